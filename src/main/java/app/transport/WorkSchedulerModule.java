package app.transport;

import android.content.Context;

import app.transport.config.ConfigSource;
import app.transport.jobs.WorkScheduler;
import app.transport.jobs.WorkSchedulerImpl;
import app.transport.persistence.EventStore;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

public abstract class WorkSchedulerModule {
    public static WorkScheduler createWorkScheduler(Context context, EventStore eventStore, SchedulerConfig schedulerConfig, ConfigSource configSource) {
        return new WorkSchedulerImpl(context, eventStore, schedulerConfig);
    }
}
