// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (firebase-messaging, not served):
// the service that the messaging host starts and hands each push message to. Nothing here receives
// pushes; a message arrives only when it is handed to onMessageReceived, which does nothing by default.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }
}
