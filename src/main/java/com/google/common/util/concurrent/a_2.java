/*
 * Callback interface receiving a completed future's result or its failure.
 */
package com.google.common.util.concurrent;

public interface a_2<V> {
    void onFailure(Throwable throwable);

    void onSuccess(Object result);
}
