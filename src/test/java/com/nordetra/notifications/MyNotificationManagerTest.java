package com.nordetra.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;

import com.nordetra.ui.activities.MenuPrincipalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyNotificationManagerTest {

    @Test
    public void postsANotificationOnItsChannelThatOpensTheMainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        MyNotificationManager.getInstance(app).displayNotification("Nieuws", "Het laatste nieuws");

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertNotNull(manager.getNotificationChannel("diarios_app_channel"));
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("diarios_app_channel", notification.getChannelId());
        assertEquals("Nieuws", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(MenuPrincipalActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
