/*
 * Converts any Throwable from a request into a ServerError that callers and RetryPolicy can
 * inspect. The checks run in a fixed order: an existing ServerError is returned unchanged, then
 * HTTP errors are handled, then I/O errors, then everything else. Each branch gets a fresh
 * ErrorBody.
 */
package com.nordetra.services.network;

import com.nordetra.services.network.types.ServerError;

import java.io.IOException;

import errors.ErrorBody;
import retrofit2.adapter.rxjava.HttpException;

public abstract  class ErrorMapper {

    public static ServerError toServerError(Throwable e){

        // Pass-through
        if(e instanceof ServerError){

            return (ServerError)e;        }

        // Else, map it
        ServerError result  = new ServerError();


        // The HTTP status becomes the string code; for example, a 404 response gives code "404".
        if(e instanceof HttpException) {

            HttpException exception = ((HttpException) e);
            try {

                ErrorBody errorBody = new ErrorBody();
                errorBody.setCode("" + exception.code());
                errorBody.setMessage(exception.getMessage());
                errorBody.setDescription("Http Exception");
                result.setError(errorBody);

            } catch (Exception ex) {
                ErrorBody errorBody = new ErrorBody();
                errorBody.setCode("400");
                errorBody.setMessage("Parser error");
                errorBody.setDescription("Parser error");

                result.setError(errorBody);
            }
        }else if(e instanceof IOException){
            // Only this branch sets the network-error flag.
            result.setNetworkError(true);
            ErrorBody errorBody = new ErrorBody();
            errorBody.setCode("400");
            errorBody.setMessage("A network or conversion error happened");
            errorBody.setDescription("A network or conversion error happened");

            result.setError(errorBody);
        }
        else{
            ErrorBody errorBody = new ErrorBody();
            errorBody.setCode("400");
            errorBody.setMessage("unknown error");
            errorBody.setDescription("unknown error");

            result.setError(errorBody);
        }



        return result;
    }
}
