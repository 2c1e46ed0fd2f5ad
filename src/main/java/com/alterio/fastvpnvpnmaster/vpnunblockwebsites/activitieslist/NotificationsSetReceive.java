/*
 * Turns a broadcast that carries "type" and "message" extras into a high-importance notification
 * that opens ActivitySplash when tapped. onReceive maps the type to one of two titles and ids, so
 * a one-time notice and a repeating notice can be shown together, each replacing its own earlier
 * copy. showNotification builds the notification; on Android O and later it also creates the
 * channel before posting.
 */
package com.alterio.fastvpnvpnmaster.vpnunblockwebsites.activitieslist;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import androidx.core.content.ContextCompat;

import com.alterio.fastvpn.vpnmaster.vpnunblockwebsites.R;

public class NotificationsSetReceive extends BroadcastReceiver {
    private static final CharSequence channelName = "Alarm Channel";

    /**
     * Posting again with the same notificationId replaces the shown notification instead of adding
     * a new one.
     */
    private void showNotification(Context context, String type, String msg, int notificationId) {
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        Intent notificationIntent = new Intent(context, ActivitySplash.class);
        // With request code 1 and FLAG_UPDATE_CURRENT, every notification from here shares one
        // PendingIntent, which is updated rather than duplicated.
        final PendingIntent contentIntent = PendingIntent.getActivity(context, 1,
                notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        String NOTIFICATION_CHANNEL_ID = "channel_notif_alarm";

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);

        // The pattern alternates wait and vibrate durations in milliseconds: wait 1000, vibrate
        // 1000, wait 1000, vibrate 1000.
        long[] pattern = {1000, 1000, 1000, 1000};
        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        mBuilder.setContentTitle(type);
        mBuilder.setContentText(msg);
        mBuilder.setVibrate(pattern);
        mBuilder.setColor(ContextCompat.getColor(context, android.R.color.transparent));
        mBuilder.setSound(defaultSoundUri);
        mBuilder.setAutoCancel(true);
        mBuilder.setContentIntent(contentIntent);

        // If OS version is Android Oreo or higher then
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            int importance = NotificationManager.IMPORTANCE_HIGH;

            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, importance);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(pattern);

            mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);


            if (mNotificationManager != null) {
                mNotificationManager.createNotificationChannel(notificationChannel);
            }
        }

        Notification notification = mBuilder.build();

        // getSystemService may return null, so the notification is posted only when a manager was
        // obtained.
        if (mNotificationManager != null) {
            mNotificationManager.notify(notificationId, notification);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        String type = intent.getStringExtra("type");
        String msg = intent.getStringExtra("message");


        // type must be non-null. For example, "one time" gives the title "One Time" and id 100,
        // while any other value, such as "daily", gives "Repeating" and id 101.
        showNotification(context, type.equalsIgnoreCase("One Time") ? "One Time" : "Repeating", msg, type.equalsIgnoreCase("One Time") ? 100 : 101);
    }
}
