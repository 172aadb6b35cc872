/*
 * Builds the work scheduler as the transport library's JobInfoScheduler, which receives the
 * context, the event store and the scheduler config. Each call returns a new instance.
 */
package app.transport;

import android.content.Context;

import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

public abstract class WorkSchedulerModule {
    public static WorkScheduler createWorkScheduler(Context context, EventStore eventStore, SchedulerConfig schedulerConfig, Clock configSource) {
        return new JobInfoScheduler(context, eventStore, schedulerConfig);
    }
}
