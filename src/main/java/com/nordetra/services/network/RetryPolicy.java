/*
 * Retry function for retryWhen. Each upstream error is mapped to a ServerError, and recoverable
 * ones trigger a resubscription after a fixed delay until the retry budget runs out.
 */
package com.nordetra.services.network;

import com.nordetra.services.network.types.ServerError;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

public class RetryPolicy implements Func1<Observable<? extends Throwable>, Observable<?>> {

    public final int maxRetries;
    public final long delayMillis;
    public int retryCount;

    public RetryPolicy() {
        this(3, 1000); // 3 retries, 1-second delay
    }

    public RetryPolicy(int maxRetries, long delayMillis) {
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
        this.retryCount = 0;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> errors) {
        return errors.flatMap(new Func1<Throwable, Observable<?>>() {
            @Override
            public Observable<?> call(Throwable throwable) {

                ServerError error = ErrorMapper.toServerError(throwable);

                // The && means unrecoverable errors do not use up the budget. With maxRetries 3,
                // the first three recoverable failures see counts 0, 1 and 2 and are retried; the
                // fourth sees 3 and fails.
                if (error.isRecoverable() && retryCount++ < maxRetries) {
                    onRetryAttempt();
                    // The timer's emission tells retryWhen to resubscribe after delayMillis.
                    return Observable.timer(delayMillis, TimeUnit.MILLISECONDS);
                }
                // Give up retrying
                return Observable.error(error);
            }
        });
    }

    public final void onRetryAttempt() {
    }
}
