/*
 * Registers a callback on a future so that, once the future completes, a Runnable listener reads
 * its result without interruption and routes it to onSuccess or onFailure. Method a wraps future
 * and callback in the listener and attaches it with the given executor. The listener's run calls
 * b, which requires the future to be already done.
 */
package com.google.common.util.concurrent;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public abstract class b_2 extends GwtFuturesCatchingSpecialization {
    public static void a(ListenableFuture future, com.google.common.util.concurrent.a_2 callback, Executor executor) {
        Preconditions.checkNotNull(callback);
        future.addListener(new a_2<>(future, callback), executor);
    }

    public static final class a_2<V> implements Runnable {
        public final com.google.common.util.concurrent.a_2 e;
        public final Future c;

        public a_2(Future c, com.google.common.util.concurrent.a_2 e) {
            this.c = c;
            this.e = e;
        }

        @Override
        public void run() {
            Object result;
            try {
                result = b_2.b(this.c);
            } catch (ExecutionException ex) {
                // ExecutionException wraps the future's own failure, so the callback receives the
                // unwrapped cause.
                this.e.onFailure(ex.getCause());
                return;
            } catch (RuntimeException | Error ex) {
                this.e.onFailure(ex);
                return;
            }
            // Reached only when b returned normally; the returns above ensure the callback is told
            // exactly once.
            this.e.onSuccess(result);
        }

        @Override
        public String toString() {
            return MoreObjects.toStringHelper(this).addValue(this.e).toString();
        }
    }

    public static Object b(Future future) throws ExecutionException {
        // If the future is not done, checkState throws IllegalStateException, which run delivers
        // to onFailure as a RuntimeException.
        Preconditions.checkState(future.isDone(), "Future was expected to be done: %s", future);
        return Uninterruptibles.getUninterruptibly(future);
    }
}
