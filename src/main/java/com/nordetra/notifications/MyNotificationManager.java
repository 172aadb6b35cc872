/*
 * Posts a notification that opens MenuPrincipalActivity when tapped and then dismisses itself.
 * getInstance hands out one shared instance, which keeps the first Context it received.
 * displayNotification works in a fixed order: it builds the tap intent, then the notification,
 * then, on Android 8.0 and later, the high-importance channel that the notification is posted to.
 */
package com.nordetra.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.nordetra.ui.activities.MenuPrincipalActivity;
import com.tachanfil.nederlandsekranten.R;

import java.util.Random;

public class MyNotificationManager {

    private final Context mCtx;
    private static MyNotificationManager mInstance;


    private MyNotificationManager(Context context){
        mCtx = context;

    }

    /**
     * Synchronized so that two threads calling at once cannot each create an instance; calls after
     * the first ignore their context argument.
     */
    public static synchronized  MyNotificationManager getInstance(Context context){

        if(mInstance == null) {
            mInstance =  new MyNotificationManager(context);
        }
        return mInstance;

    }

    public void displayNotification(String title, String body){


        Intent mainActivity =  new Intent(mCtx, MenuPrincipalActivity.class);

        int flag;
        // Android 12 (S) and later reject a PendingIntent that has no mutability flag, so
        // FLAG_IMMUTABLE is added there; FLAG_UPDATE_CURRENT makes each call refresh the single
        // intent shared through request code 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        } else {
            flag =  PendingIntent.FLAG_UPDATE_CURRENT;

        }

        PendingIntent pendingIntent = PendingIntent.getActivity(mCtx, 0, mainActivity,flag);
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // The builder's channel id must match channelId below, or on Android 8.0 and later the
        // notification has no channel to post to.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mCtx, "diarios_app_channel")
                .setSmallIcon(R.drawable.ic_stat_notification)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setSound(sound)
                .setContentIntent(pendingIntent);


        String channelId = "diarios_app_channel";
        NotificationManager nm = (NotificationManager) mCtx.getSystemService(Context.NOTIFICATION_SERVICE);


        // Runs on every call; registering an existing channel id again keeps the importance and
        // user settings it already has.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String channelName = mCtx.getString(R.string.app_name);

            final NotificationChannel notificationChannel = new NotificationChannel(channelId,
                    channelName,
                    NotificationManager.IMPORTANCE_HIGH);


            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                notificationChannel.setAllowBubbles(true);
            }
            nm.createNotificationChannel(notificationChannel);


        }


        if (nm != null) {
            // A random id keeps each notification from replacing the one before it, though two
            // calls can rarely draw the same id.
            nm.notify(new Random().nextInt(), mBuilder.build());
        }



    }

}
