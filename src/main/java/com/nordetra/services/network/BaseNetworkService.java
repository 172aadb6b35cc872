/*
 * Base for the network services; it passes each request observable and its callback to the shared
 * RequestExecutor.
 */
package com.nordetra.services.network;

import callback.ResultCallback;
import rx.Observable;

public abstract class BaseNetworkService {


    public void execute(Observable obs, ResultCallback handler){
        RequestExecutor.getInstance().execute(obs, handler);

    }
}
