/*
 * Dagger factory that builds the default scheduler config from a Clock. The configSource provider
 * must yield a Clock, and it is resolved again on each get.
 */
package app.transport;

import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import javax.inject.Provider;

public final class SchedulerConfigFactory implements Factory<SchedulerConfig> {
    public final Provider configSource;

    public SchedulerConfigFactory(Provider provider) {
        this.configSource = provider;
    }

    public static SchedulerConfigFactory create(Provider provider) {
        return new SchedulerConfigFactory(provider);
    }

    public static SchedulerConfig provideSchedulerConfig(Clock configSource) {
        // Delegates to SchedulerConfigModule and throws a NullPointerException if it yields null.
        return (SchedulerConfig) Preconditions.checkNotNull(SchedulerConfigModule.provideSchedulerConfig(configSource));
    }

    @Override
    public SchedulerConfig get() {
        // A non-Clock value from the provider fails here with a ClassCastException.
        return provideSchedulerConfig((Clock) this.configSource.get());
    }
}
