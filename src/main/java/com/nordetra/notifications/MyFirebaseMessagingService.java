/*
 * Firebase message handler that shows an incoming message's title and body through the shared
 * MyNotificationManager; messages that carry no notification part are ignored.
 */
package com.nordetra.notifications;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage){

        RemoteMessage.Notification notification = remoteMessage.getNotification();
        if(notification != null) {
            MyNotificationManager.getInstance(this).displayNotification(notification.getTitle(), notification.getBody());
        }

    }

}
