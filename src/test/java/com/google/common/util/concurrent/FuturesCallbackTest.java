/*
 * Records each callback outcome as a tagged string after two SettableFutures are hooked up on the
 * direct executor. One future then gets a value and the other an IOException. The failure entry
 * carries the exception's own message. The second test expects an IllegalStateException saying the
 * future was expected to be done when a pending future is passed in.
 */
package com.google.common.util.concurrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class FuturesCallbackTest {
    /**
     * Entries are prefixed 'success:' or 'failure:' so one list keeps both kinds and their order.
     */
    private final List<Object> events = new ArrayList<>();
    private final a_2<Object> callback = new a_2<Object>() {
        public void onFailure(Throwable throwable) { events.add("failure:" + throwable.getMessage()); }
        public void onSuccess(Object result) { events.add("success:" + result); }
    };

    @Test
    public void callbackGetsTheValueOrTheUnwrappedFailureOnceTheFutureCompletes() {
        SettableFuture<String> ok = SettableFuture.create();
        SettableFuture<String> failed = SettableFuture.create();
        b_2.a(ok, callback, MoreExecutors.directExecutor());
        b_2.a(failed, callback, MoreExecutors.directExecutor());
        // Still empty while both futures are pending.
        assertEquals(List.of(), events);

        ok.set("token");
        failed.setException(new java.io.IOException("offline"));

        // Entries follow completion order, set before setException, and the failure text is
        // 'offline' itself rather than a wrapping exception's message.
        assertEquals(List.of("success:token", "failure:offline"), events);
    }

    @Test
    public void readingAPendingFutureIsRefused() throws Exception {
        try {
            b_2.b(SettableFuture.create());
            fail();
        } catch (IllegalStateException e) {
            assertEquals(true, e.getMessage().startsWith("Future was expected to be done"));
        }
    }
}
