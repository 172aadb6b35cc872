package app.transport;

import app.transport.config.ConfigSource;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

public abstract class SchedulerConfigModule {
    public static SchedulerConfig provideSchedulerConfig(ConfigSource configSource) {
        return SchedulerConfig.f(configSource);
    }
}
