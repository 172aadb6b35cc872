/*
 * Checks that the messaging service is declared for the messaging event and that a push message
 * handed to it posts a notification. The notification must sit on the diarios_app_channel channel,
 * carry the push's title and body, and open the main screen when tapped. The service is built with
 * Robolectric and fed a RemoteMessage directly.
 */
package com.nordetra.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.nordetra.ui.activities.MenuPrincipalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyNotificationManagerTest {

    @Test
    public void aPushMessagePostsANotificationOnItsChannelThatOpensTheMainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // Limiting the intent to the app's own package makes resolveService find the app's
        // service.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        assertEquals(MyFirebaseMessagingService.class.getName(),
                app.getPackageManager().resolveService(event, 0).serviceInfo.name); // declared in the manifest
        Bundle push = new Bundle();
        // RemoteMessage reads the notification title and body from these gcm.notification keys.
        push.putString("gcm.notification.title", "Nieuws");
        push.putString("gcm.notification.body", "Het laatste nieuws");
        Robolectric.buildService(MyFirebaseMessagingService.class, event).create().get()
                .onMessageReceived(new RemoteMessage(push)); // as the messaging host hands it on

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The channel must exist after the message, because the notification is posted on it.
        assertNotNull(manager.getNotificationChannel("diarios_app_channel"));
        // Only one message was sent, so the first posted notification is the one under test.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("diarios_app_channel", notification.getChannelId());
        assertEquals("Nieuws", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Het laatste nieuws", notification.extras.getString(Notification.EXTRA_TEXT));
        // The tap intent saved in the pending intent targets MenuPrincipalActivity.
        assertEquals(MenuPrincipalActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
