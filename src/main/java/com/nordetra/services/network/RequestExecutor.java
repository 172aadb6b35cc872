/*
 * Runs a request observable on the io scheduler, delivers its results on the Android main thread,
 * retries recoverable failures through RetryPolicy and routes the outcome to a ResultCallback.
 * Successes pass through CallbackAdapter, which turns null bodies into errors; terminal errors
 * pass through ErrorMapper.
 */
package com.nordetra.services.network;

import com.nordetra.DiariosApplication;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import callback.ResultCallback;
import okhttp3.Cache;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Executes requests on a background thread and
 * handles the retries and errors.
 */
public class RequestExecutor {

    public static RequestExecutor getInstance(){

        return DiariosApplication.getInstance().getRequestExecutor();
    }

    // Builds an id from the current time and the *Service frames of the call stack
    public final String buildRequestId(){
        List<String> stack = new LinkedList<>();

        Exception ex = new Exception();
        StackTraceElement[] stackTraceElements = ex.getStackTrace();
        for(StackTraceElement element: stackTraceElements){

            // Frames from handleRequest and access$100 methods are skipped;
            // BaseNetworkService.execute also matches, because its class name ends in Service.
            if(element.getClassName().endsWith("Service") && !element.getMethodName().endsWith("handleRequest") && !element.getMethodName().endsWith("access$100")){
                stack.add(element.getClassName() + "." + element.getMethodName());
            }
        }

        // Stack traces list the innermost frame first, so reversing puts the outermost caller
        // first, e.g. "<millis>/...MainService.fetchConfig/...BaseNetworkService.execute/".
        Collections.reverse(stack);

        StringBuilder builder = new StringBuilder();
        builder.append(System.currentTimeMillis()).append("/");
        for(String item: stack){
            builder.append(item).append("/");
        }

        return builder.toString();
    }

    public final Cache cache; //unused at the moment

    public RequestExecutor(Cache cache){

        this.cache = cache;
    }

    /**
     * Always true, so every request is moved off the calling thread.
     */
    public boolean isAsync(){
        return true;
    }

    public void execute(final Observable observable, final ResultCallback callback){

        final String requestId = buildRequestId();
        Observable observableToSubscribe = observable;

        // retryWhen is applied after this step, so each retry resubscribes the whole chain,
        // scheduling included.
        if(isAsync()){

            observableToSubscribe = observable
                    .subscribeOn(Schedulers.io()).observeOn(
                            AndroidSchedulers.mainThread());
        }

        // A new RetryPolicy for each call keeps retry counts from carrying over between requests.
        observableToSubscribe
                .retryWhen(new RetryPolicy())
                    .subscribe(new CallbackAdapter(callback,requestId),
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Errors emitted by RetryPolicy are already ServerError and pass
                                // through ErrorMapper unchanged.
                                callback.onError(ErrorMapper.toServerError(throwable));
                            }
                        },
                        new Action0()  {

                            @Override
                            public void call() {

                            }
                        });
    }

}
