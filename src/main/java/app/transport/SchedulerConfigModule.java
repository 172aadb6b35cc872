/*
 * Supplies the transport library's default scheduler config, using the given Clock as its time
 * source.
 */
package app.transport;

import com.google.android.datatransport.runtime.time.Clock;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

public abstract class SchedulerConfigModule {
    public static SchedulerConfig provideSchedulerConfig(Clock configSource) {
        return SchedulerConfig.getDefault(configSource);
    }
}
