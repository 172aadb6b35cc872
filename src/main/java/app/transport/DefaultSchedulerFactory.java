/*
 * Dagger factory for DefaultScheduler built from five raw providers. Each get resolves all five
 * and constructs a new scheduler. newInstance lets callers build one from objects they already
 * have.
 */
package app.transport;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class DefaultSchedulerFactory implements Factory<DefaultScheduler> {
    public final Provider executor;
    public final Provider backendRegistry;
    public final Provider workScheduler;
    public final Provider eventStore;
    public final Provider synchronizationGuard;

    /**
     * Arguments bind by position: executor, backend registry, work scheduler, event store,
     * synchronization guard. A provider in the wrong slot surfaces as a ClassCastException when
     * get is called, not here.
     */
    public DefaultSchedulerFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        this.executor = provider;
        this.backendRegistry = provider2;
        this.workScheduler = provider3;
        this.eventStore = provider4;
        this.synchronizationGuard = provider5;
    }

    public static DefaultSchedulerFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        return new DefaultSchedulerFactory(provider, provider2, provider3, provider4, provider5);
    }

    public static DefaultScheduler newInstance(Executor executor, BackendRegistry backendRegistry, WorkScheduler workScheduler, EventStore eventStore, SynchronizationGuard synchronizationGuard) {
        return new DefaultScheduler(executor, backendRegistry, workScheduler, eventStore, synchronizationGuard);
    }

    @Override
    public DefaultScheduler get() {
        // Each provider's get is called again on every call, so a provider that makes new objects
        // gives each scheduler its own executor, store and guard.
        return newInstance((Executor) this.executor.get(), (BackendRegistry) this.backendRegistry.get(), (WorkScheduler) this.workScheduler.get(), (EventStore) this.eventStore.get(), (SynchronizationGuard) this.synchronizationGuard.get());
    }
}
