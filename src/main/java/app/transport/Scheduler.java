package app.transport;

import app.transport.callback.TransportCallback;
import app.transport.runtime.EventInternal;
import app.transport.runtime.TransportContext;

public interface Scheduler {
    void schedule(TransportContext transportContext, EventInternal eventInternal, TransportCallback callback);
}
