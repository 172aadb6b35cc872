/*
 * Tests DefaultScheduler with a direct executor, a backend lookup that knows only 'cct', and
 * dynamic proxies for the work scheduler and event store. The proxies write each call's name and
 * then its arguments into one shared list. The asserted list fixes the order: the backend
 * decorates the raw event, the guard is entered, the decorated event is persisted, then work is
 * scheduled for the context with the argument 1. The callback receives null on success, an
 * IllegalArgumentException for an unknown backend name, and the guard's own exception when storing
 * fails.
 */
package app.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public class DefaultSchedulerTest {
    /**
     * Method names, arguments and marker strings from every collaborator in the order they happen,
     * so one equality check proves the sequence.
     */
    private final List<Object> calls = new ArrayList<>();
    /**
     * Values passed to the schedule callback; the success case expects null.
     */
    private final List<Exception> results = new ArrayList<>();
    private final TransportContext context = TransportContext.builder().setBackendName("cct").build();
    private final EventInternal event = event("raw");
    private final EventInternal decorated = event("decorated");

    private static EventInternal event(String name) {
        return EventInternal.builder().setTransportName(name).setEventMillis(1).setUptimeMillis(2)
                .setEncodedPayload(new EncodedPayload(Encoding.of("proto"), new byte[0])).build();
    }

    // records "method" then its arguments
    @SuppressWarnings("unchecked")
    private <T> T recorder(Class<T> type) {
        // Each call is recorded and then answered with null.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (p, m, args) -> {
            calls.add(m.getName());
            calls.addAll(List.of(args));
            return null;
        });
    }

    /**
     * When set, the guard throws it before recording or running the section.
     */
    private RuntimeException guardFailure;
    private final SynchronizationGuard guard = new SynchronizationGuard() {
        @Override
        public <T> T runCriticalSection(CriticalSection<T> section) {
            if (guardFailure != null) throw guardFailure;
            calls.add("guard");
            // The section's result is returned unchanged, so whatever runs inside it shows in
            // calls after the 'guard' marker.
            return section.execute();
        }
    };

    private DefaultScheduler scheduler(TransportBackend backend) {
        // Runnable::run executes the scheduler's task on the calling thread, so all effects are
        // visible once schedule returns.
        return new DefaultScheduler(Runnable::run, name -> "cct".equals(name) ? backend : null,
                recorder(WorkScheduler.class), recorder(EventStore.class), guard);
    }

    @Test
    public void registeredBackendPersistsTheDecoratedEventUnderTheGuardAndSchedulesWork() {
        TransportBackend backend = new TransportBackend() {
            public EventInternal decorate(EventInternal e) { calls.add("decorate"); calls.add(e); return decorated; }
            public com.google.android.datatransport.runtime.backends.BackendResponse send(
                    com.google.android.datatransport.runtime.backends.BackendRequest r) { return null; }
        };

        scheduler(backend).schedule(context, event, results::add);

        // Decoration sees the raw event and happens before the guard; persist receives the
        // decorated event; schedule follows persist.
        assertEquals(List.of("decorate", event, "guard", "persist", context, decorated, "schedule", context, 1), calls);
        assertEquals(1, results.size());
        assertNull(results.get(0));
    }

    @Test
    public void unregisteredBackendIsReportedAndNothingIsStored() {
        // The lookup returns null for every name but 'cct', so 'other' has no backend.
        scheduler(null).schedule(TransportContext.builder().setBackendName("other").build(), event, results::add);

        // Nothing is decorated, guarded or stored, and the error message names the missing
        // backend.
        assertTrue(calls.isEmpty());
        assertTrue(results.get(0) instanceof IllegalArgumentException);
        assertEquals("Transport backend 'other' is not registered", results.get(0).getMessage());
    }

    @Test
    public void failureWhileStoringIsReportedToTheCallback() {
        guardFailure = new IllegalStateException("db locked");

        // The backend is itself a recorder, so its decorate call is logged and answers null.
        scheduler(recorder(TransportBackend.class)).schedule(context, event, results::add);

        // The callback gets the very exception thrown by the guard, not a wrapper.
        assertSame(guardFailure, results.get(0));
        // Only decoration was recorded; the guard threw before persist or schedule could run.
        assertEquals(List.of("decorate", event), calls);
    }
}
