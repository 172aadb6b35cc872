/*
 * Checks how ErrorMapper turns failures into ServerError values. An HTTP error keeps its status
 * code and is not recoverable. An IOException becomes a recoverable network error, and any other
 * exception becomes an unknown error. The second test puts RetryPolicy on an always-failing source
 * and counts its subscriptions, to show that only recoverable errors are retried.
 */
package com.nordetra.services.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.nordetra.services.network.types.ServerError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;
import rx.Observable;
import rx.observers.TestSubscriber;

// Robolectric: rx schedulers need android.os.Build under android-all
@RunWith(RobolectricTestRunner.class)
public class ErrorMapperTest {

    private static HttpException http(int code) {
        // Builds an HTTP error with an empty body; only the status code matters to these tests.
        return new HttpException(Response.error(code, ResponseBody.create(null, "")));
    }

    @Test
    public void mapsHttpIoAndOtherErrors() {
        ServerError notFound = ErrorMapper.toServerError(http(404));
        // The status code is carried as a string, so 404 becomes "404".
        assertEquals("404", notFound.getError().getCode());
        assertFalse(notFound.isRecoverable());

        ServerError offline = ErrorMapper.toServerError(new IOException("offline"));
        assertTrue(offline.isNetworkError());
        assertTrue(offline.isRecoverable());

        ServerError unknown = ErrorMapper.toServerError(new IllegalStateException());
        assertFalse(unknown.isNetworkError());
        assertEquals("unknown error", unknown.getError().getMessage());

        // An error that is already a ServerError is returned as the same instance.
        assertSame(notFound, ErrorMapper.toServerError(notFound));
    }

    // Subscribes to a source failing with the error each time; returns how often it was subscribed
    private static int attempts(Throwable error, TestSubscriber<Object> subscriber) {
        // An AtomicInteger is used because the deferred lambda can only capture effectively final
        // values and may run on another thread.
        AtomicInteger count = new AtomicInteger();
        Observable.defer(() -> {
            count.incrementAndGet();
            return Observable.error(error);
        }).retryWhen(new RetryPolicy(3, 1)).subscribe(subscriber);
        // Blocks until the error finally reaches the subscriber, so the count is complete.
        subscriber.awaitTerminalEvent();
        return count.get();
    }

    @Test
    public void retriesOnlyRecoverableErrors() {
        TestSubscriber<Object> network = new TestSubscriber<>();
        assertEquals(4, attempts(new IOException("offline"), network));
        // The error that comes out after the retries are used up is still mapped to a ServerError.
        assertTrue(((ServerError) network.getOnErrorEvents().get(0)).isNetworkError());

        TestSubscriber<Object> server = new TestSubscriber<>();
        assertEquals(1, attempts(http(500), server));
        assertEquals("500", ((ServerError) server.getOnErrorEvents().get(0)).getError().getCode());
    }
}
