package com.nordetra.services.network;

import com.nordetra.DiariosApplication;
import com.nordetra.services.network.types.ServerError;

import java.util.Locale;

import breakingnews.ApiPayload;
import breakingnews.ApiResponseWrapper;
import breakingnews.SignInPayload;
import callback.ResultCallback;

public class UserService extends BaseNetworkService {

    public static UserService getInstance(){
        return DiariosApplication.getInstance().getUserService();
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
    public void signIn(String email, String password, String deviceId, String token, ResultCallback callback){


        execute(ServiceFactory.getInstance().getBreakingNewsApi().signIn(email, password, deviceId, token),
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
