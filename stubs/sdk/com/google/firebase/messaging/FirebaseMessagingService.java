// Stand-in for Firebase Cloud Messaging: the service that new tokens and messages are handed to. As the SDK
// does, a message with a notification part is shown as a notification.
package com.google.firebase.messaging;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    static final String CHANNEL_ID = "fcm_fallback_notification_channel";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewToken(String token) {
    }

    /**
     * This method posts the notification itself, so an override that skips super shows nothing.
     * The real method is empty, and the SDK shows notification messages on its own, only while the
     * app is in the background.
     */
    public void onMessageReceived(RemoteMessage message) {
        RemoteMessage.Notification notification = message.getNotification();
        if (notification == null) return;
        NotificationManager manager = getSystemService(NotificationManager.class);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Miscellaneous", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        int icon = getApplicationInfo().icon != 0 ? getApplicationInfo().icon : android.R.drawable.ic_dialog_info;
        builder.setSmallIcon(icon).setContentTitle(notification.getTitle()).setContentText(notification.getBody()).setAutoCancel(true);
        manager.notify((int) System.currentTimeMillis(), builder.build());
    }
}
