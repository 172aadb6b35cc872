/*
 * Dagger factory for the work scheduler. Four raw providers, bound by position as context, event
 * store, scheduler config and clock, are resolved on each get. Their values go to
 * WorkSchedulerModule, and its result is checked for null.
 */
package app.transport;

import android.content.Context;

import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import javax.inject.Provider;

public final class WorkSchedulerFactory implements Factory<WorkScheduler> {
    public final Provider context;
    public final Provider eventStore;
    public final Provider schedulerConfig;
    /**
     * Despite its name, this provider supplies the Clock.
     */
    public final Provider configSource;

    public WorkSchedulerFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        this.context = provider;
        this.eventStore = provider2;
        this.schedulerConfig = provider3;
        this.configSource = provider4;
    }

    public static WorkSchedulerFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        return new WorkSchedulerFactory(provider, provider2, provider3, provider4);
    }

    public static WorkScheduler provideWorkScheduler(Context context, EventStore eventStore, SchedulerConfig schedulerConfig, Clock configSource) {
        // Throws a NullPointerException if the module returns null, so callers of get never
        // receive null.
        return (WorkScheduler) Preconditions.checkNotNull(WorkSchedulerModule.createWorkScheduler(context, eventStore, schedulerConfig, configSource));
    }

    @Override
    public WorkScheduler get() {
        // The casts assume the constructor's argument order; a provider in the wrong slot fails
        // here with a ClassCastException.
        return provideWorkScheduler((Context) this.context.get(), (EventStore) this.eventStore.get(), (SchedulerConfig) this.schedulerConfig.get(), (Clock) this.configSource.get());
    }
}
