package com.google.common.util.concurrent;

import com.google.common.base.g_2;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public abstract class b_2 extends c_2 {
    public static void a(d_2 future, com.google.common.util.concurrent.a_2 callback, Executor executor) {
        g_2.k(callback);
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
                this.e.onFailure(ex.getCause());
                return;
            } catch (RuntimeException | Error ex) {
                this.e.onFailure(ex);
                return;
            }
            this.e.onSuccess(result);
        }

        @Override
        public String toString() {
            return com.google.common.base.d_2.b(this).h(this.e).toString();
        }
    }

    public static Object b(Future future) throws ExecutionException {
        g_2.s(future.isDone(), "Future was expected to be done: %s", future);
        return e_2.a(future);
    }
}
