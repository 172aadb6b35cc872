/*
 * Thin wrappers over MainApi. Each method builds the request observable from ServiceFactory and
 * sends it through the shared executor. All of them except fetchMarquees pass the caller's
 * callback directly, so it receives the raw response type. Several calls pass fixed literals such
 * as 623, "322" and "500", which are forwarded unchanged.
 */
package com.nordetra.services.network;

import android.os.Build;

import com.nordetra.DiariosApplication;
import com.nordetra.services.network.types.ServerError;

import java.util.Map;

import callback.ResultCallback;
import models.MarqueeResponse;

public class MainService extends BaseNetworkService {

    public static MainService getInstance(){
        return DiariosApplication.getInstance().getMainService();
    }

    /**
     * lat and lon are forwarded as boxed Doubles together with url and the fixed 623.
     */
    public void fetchByLocation(String url, Double lat, Double lon, ResultCallback callback) {
        execute(ServiceFactory.getInstance()
                        .getMainApi()
                        .getByLocation(url, lat, lon, 623),
               callback);
    }

    public void fetchIdiomas(ResultCallback callback) {

        execute(ServiceFactory.getInstance()
                .getMainApi()
                .getIdiomas(623, Build.VERSION.SDK_INT, 623),
                callback);

    }

    public void fetchConfig(final ResultCallback callback){

        execute(ServiceFactory.getInstance()
                        .getMainApi()
                        .getConfig("322", 623),
                callback);

    }

    public void fetchDiarios(ResultCallback callback) {

        execute(ServiceFactory.getInstance()
                        .getMainApi()
                        .getDiarios("322", 623),
                callback);
    }

    public void fetchEstantes(ResultCallback callback){

        execute(ServiceFactory.getInstance()
                .getMainApi()
                .getEstantes(623),
                callback);

    }

    /**
     * Reduces the MarqueeResponse to its first marquee; the caller never sees the list itself.
     */
    public void fetchMarquees(final ResultCallback callback){

        execute(ServiceFactory.getInstance().getMainApi().getMarquees("500", 623), new ResultCallback<MarqueeResponse, ServerError>() {

            @Override
            public void onSuccess(MarqueeResponse marqueeResponse) {

                // An empty list still reports success, with null, so callers must handle a null
                // marquee.
                if(marqueeResponse.getMarquesinas().size() > 0){
                    callback.onSuccess(marqueeResponse.getMarquesinas().get(0));
                }else {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(ServerError error){

                callback.onError(error);
            }

        });
    }

    /**
     * url, params and lang are forwarded unchanged to getWithParams together with the fixed 623.
     */
    public void fetchWithParams(String url, Map params, String lang, ResultCallback callback){
        execute(ServiceFactory.getInstance()
                        .getMainApi()
                        .getWithParams(url, params, lang, 623),
                callback);
    }

}
