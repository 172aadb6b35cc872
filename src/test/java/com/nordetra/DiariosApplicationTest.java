/*
 * Drives the process lifecycle by hand and checks that the application posts an AppBackgroundEvent
 * on the default EventBus: false on start and true on stop. The test registers itself as a
 * subscriber and records each event's flag in a list.
 */
package com.nordetra;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import events.AppBackgroundEvent;

@RunWith(RobolectricTestRunner.class)
public class DiariosApplicationTest {
    private final List<Boolean> background = new ArrayList<>();

    @Subscribe
    public void onAppBackground(AppBackgroundEvent event) {
        background.add(event.background);
    }

    @Test
    public void processStartAndStopPostAppBackgroundEvents() {
        // Makes sure the application exists before the process lifecycle is driven.
        RuntimeEnvironment.getApplication();
        // The cast lets the test fire lifecycle events directly on the registry.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        EventBus.getDefault().register(this);
        try {
            process.handleLifecycleEvent(Lifecycle.Event.ON_START);
            // Reads the newest entry, since more than one event may have landed in the list.
            assertEquals(Boolean.FALSE, background.get(background.size() - 1));
            process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            assertEquals(Boolean.TRUE, background.get(background.size() - 1));
        } finally {
            // Unregisters in finally so the default bus does not keep this instance after a
            // failure.
            EventBus.getDefault().unregister(this);
        }
    }
}
