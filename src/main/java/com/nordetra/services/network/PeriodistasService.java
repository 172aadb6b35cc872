/*
 * Fetches the latest entries for an id through PeriodistasApi. It does not extend
 * BaseNetworkService, so it has its own execute that hands the work to RequestExecutor. The
 * country code is sent here as "HOL", in uppercase.
 */
package com.nordetra.services.network;

import com.nordetra.DiariosApplication;

import callback.ResultCallback;
import rx.Observable;

public class PeriodistasService {

    public static PeriodistasService getInstance(){
        return DiariosApplication.getInstance().getPeriodistasService();
    }

    public void fetchLatest(String id, ResultCallback callback) {
        execute(ServiceFactory.getInstance().getPeriodistasApi().getLatest(id, "HOL"), callback);


    }

    public final void execute(Observable obs, ResultCallback handler){
        RequestExecutor.getInstance().execute(obs, handler);

    }
}
