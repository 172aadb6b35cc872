package com.nordetra.services.network;

import com.nordetra.DiariosApplication;
import com.nordetra.services.network.types.ServerError;

import java.util.Locale;

import breakingnews.ApiPayload;
import breakingnews.ApiResponseWrapper;
import breakingnews.SignInPayload;
import callback.ResultCallback;

public class BreakingNewsService extends BaseNetworkService {

    public static BreakingNewsService getInstance(){
        return DiariosApplication.getInstance().getBreakingNewsService();
    }

    public void fetchCategories(ResultCallback callback){
        String country = "HOL".toLowerCase(Locale.getDefault());

        execute(ServiceFactory.getInstance().getBreakingNewsApi().getCategories(country),
                new ResultCallback<ApiResponseWrapper<ApiPayload>, ServerError>() {

                    @Override
                    public void onError(ServerError error) {
                        callback.onError(error);
                    }

                    @Override
                    public void onSuccess(ApiResponseWrapper result) {

                        if(result != null){
                            callback.onSuccess(result.data);
                        }

                    }
                });
    }
    public void fetchPosts(String category, String after, String before, String hash, ResultCallback callback){


        execute(ServiceFactory.getInstance().getBreakingNewsApi().signIn(category, after, before, hash),
                new ResultCallback<ApiResponseWrapper<SignInPayload>, ServerError>() {

                    @Override
                    public void onError(ServerError error) {
                        callback.onError(error);
                    }

                    @Override
                    public void onSuccess(ApiResponseWrapper result) {

                        if(result != null){
                            callback.onSuccess(result.data);
                        }

                    }
                });


    }
}
