/*
 * Adapts an Rx success emission to a ResultCallback and turns a null emission into an error
 * instead of a success.
 */
package com.nordetra.services.network;

import com.nordetra.services.network.types.ServerError;

import callback.ResultCallback;
import errors.ErrorBody;
import rx.functions.Action1;

public class CallbackAdapter<T>  implements Action1<T> {

    public final ResultCallback callback;
    /**
     * Holds the request id built by RequestExecutor.buildRequestId.
     */
    public final String tag;

    public CallbackAdapter(ResultCallback callback, String tag){

        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public void call(Object object) {

        // With a null callback, every emission is ignored.
        if (this.callback != null) {
            // A null body becomes a ServerError with code "400", so onSuccess never receives null
            // from here.
            if (object == null) {

                ServerError error = new ServerError();
                ErrorBody errorBody = new ErrorBody();
                errorBody.setCode("400");
                errorBody.setMessage("body empty or null");
                errorBody.setDescription("body empty or null");
                error.setError(errorBody);

                this.callback.onError(error);
                return;

            }

            this.callback.onSuccess(object);
        }
    }
}
