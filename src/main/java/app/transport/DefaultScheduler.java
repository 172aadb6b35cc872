/*
 * Schedules a transport event off the caller's thread. It looks up the backend named by the
 * transport context and lets that backend decorate the event. It then stores the event and
 * requests an upload job inside one guarded section, and reports the outcome through the callback.
 */
package app.transport;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public class DefaultScheduler implements Scheduler {
    /**
     * Logs under TransportRuntime's class name, so these warnings appear with the runtime's own
     * log output.
     */
    public static final Logger LOGGER = Logger.getLogger(TransportRuntime.class.getName());
    public final Executor executor;
    public final BackendRegistry backendRegistry;
    public final WorkScheduler workScheduler;
    public final EventStore eventStore;
    public final SynchronizationGuard synchronizationGuard;

    public DefaultScheduler(Executor executor, BackendRegistry backendRegistry, WorkScheduler workScheduler, EventStore eventStore, SynchronizationGuard synchronizationGuard) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.workScheduler = workScheduler;
        this.eventStore = eventStore;
        this.synchronizationGuard = synchronizationGuard;
    }

    @Override
    public void schedule(TransportContext transportContext, EventInternal eventInternal, TransportScheduleCallback callback) {
        // schedule returns at once; the lookup, the storage and the callback all run on the
        // executor.
        executor.execute(() -> {
            try {
                TransportBackend transportBackend = backendRegistry.get(transportContext.getBackendName());
                // An unknown backend name ends here. Nothing is stored, and the callback receives
                // an IllegalArgumentException that names the backend.
                if (transportBackend == null) {
                    String str = String.format("Transport backend '%s' is not registered", new Object[]{transportContext.getBackendName()});
                    LOGGER.warning(str);
                    callback.onSchedule(new IllegalArgumentException(str));
                    return;
                }
                EventInternal decoratedEvent = transportBackend.decorate(eventInternal);
                // Persisting and scheduling run together under the guard. persist runs first, so
                // if it fails, no job is requested. The 1 is passed to the work scheduler as the
                // attempt number.
                this.synchronizationGuard.runCriticalSection(() -> {
                    this.eventStore.persist(transportContext, decoratedEvent);
                    this.workScheduler.schedule(transportContext, 1);
                    return null;
                });
                callback.onSchedule(null);
            } catch (Exception e) {
                LOGGER.warning("Error scheduling event " + e.getMessage());
                callback.onSchedule(e);
            }
        });
    }
}
