package app.transport;

import app.transport.config.ConfigSource;
import app.transport.inject.Factory;
import app.transport.inject.Preconditions;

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

    public static SchedulerConfig provideSchedulerConfig(ConfigSource configSource) {
        return (SchedulerConfig) Preconditions.checkNotNull(SchedulerConfigModule.provideSchedulerConfig(configSource));
    }

    @Override
    public SchedulerConfig get() {
        return provideSchedulerConfig((ConfigSource) this.configSource.get());
    }
}
