/*
 * Throwable that carries an optional server error body and a network-failure flag, which defaults
 * to false; in this class isAuth always returns false.
 */
package com.nordetra.services.network.types;

import errors.ErrorBody;

public class ServerError extends Throwable{

    private boolean networkError = false;

    private ErrorBody error;

    public ServerError() {
    }

    public ErrorBody getError() {
        return error;
    }

    public boolean isAuth() {
        return false;
    }

    public boolean isNetworkError() {
        return networkError;
    }

    /**
     * Only a network failure counts as recoverable; a server error body alone does not.
     */
    public boolean isRecoverable(){
        return isNetworkError();
    }

    public void setError(ErrorBody error) {
        this.error = error;
    }

    public void setNetworkError(boolean networkError) {
        this.networkError = networkError;
    }

    public ServerError(ErrorBody error) {
        this.error = error;
    }
}
