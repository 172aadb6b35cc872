package app.transport;

import app.transport.backends.BackendRegistry;
import app.transport.backends.TransportBackend;
import app.transport.callback.TransportCallback;
import app.transport.jobs.WorkScheduler;
import app.transport.persistence.EventStore;
import app.transport.runtime.EventInternal;
import app.transport.runtime.TransportContext;
import app.transport.runtime.TransportRuntime;
import app.transport.sync.SynchronizationGuard;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public class DefaultScheduler implements Scheduler {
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
    public void schedule(TransportContext transportContext, EventInternal eventInternal, TransportCallback callback) {
        executor.execute(() -> {
            try {
                TransportBackend transportBackend = backendRegistry.get(transportContext.getBackendName());
                if (transportBackend == null) {
                    String str = String.format("Transport backend '%s' is not registered", new Object[]{transportContext.getBackendName()});
                    LOGGER.warning(str);
                    callback.onSchedule(new IllegalArgumentException(str));
                    return;
                }
                EventInternal decoratedEvent = transportBackend.decorate(eventInternal);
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
