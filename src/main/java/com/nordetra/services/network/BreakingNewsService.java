/*
 * Fetches breaking-news categories and posts through BreakingNewsApi and hands the caller only the
 * wrapper's data field. Each call wraps the caller's callback in a typed ResultCallback: errors go
 * straight through, and successes are unwrapped before they are forwarded.
 */
package com.nordetra.services.network;

import com.nordetra.DiariosApplication;
import com.nordetra.services.network.types.ServerError;

import java.util.Locale;

import breakingnews.CategoriesPayload;
import breakingnews.ApiResponseWrapper;
import breakingnews.PostsPayload;
import callback.ResultCallback;

public class BreakingNewsService extends BaseNetworkService {

    public static BreakingNewsService getInstance(){
        return DiariosApplication.getInstance().getBreakingNewsService();
    }

    public void fetchCategories(ResultCallback callback){
        // Lowercases the fixed country code, which gives "hol".
        String country = "HOL".toLowerCase(Locale.getDefault());

        execute(ServiceFactory.getInstance().getBreakingNewsApi().getCategories(country),
                new ResultCallback<ApiResponseWrapper<CategoriesPayload>, ServerError>() {

                    @Override
                    public void onError(ServerError error) {
                        callback.onError(error);
                    }

                    @Override
                    public void onSuccess(ApiResponseWrapper result) {

                        // A null wrapper calls neither onSuccess nor onError, so the caller hears
                        // nothing for that response.
                        if(result != null){
                            callback.onSuccess(result.data);
                        }

                    }
                });
    }
    /**
     * category, after, before and hash are forwarded unchanged to getPosts; no paging logic is
     * applied here.
     */
    public void fetchPosts(String category, String after, String before, String hash, ResultCallback callback){


        execute(ServiceFactory.getInstance().getBreakingNewsApi().getPosts(category, after, before, hash),
                new ResultCallback<ApiResponseWrapper<PostsPayload>, ServerError>() {

                    @Override
                    public void onError(ServerError error) {
                        callback.onError(error);
                    }

                    @Override
                    public void onSuccess(ApiResponseWrapper result) {

                        // Same unwrapping as fetchCategories: a null wrapper is dropped silently,
                        // and otherwise only data reaches the caller.
                        if(result != null){
                            callback.onSuccess(result.data);
                        }

                    }
                });


    }
}
