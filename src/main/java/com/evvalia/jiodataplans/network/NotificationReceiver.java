/*
 * On each alarm broadcast, makes sure the "plans" channel exists, then posts notification id 1.
 * Tapping it opens SplashActivity and dismisses the notification.
 */
package com.evvalia.jiodataplans.network;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.evvalia.jiodataplans.R;
import com.evvalia.jiodataplans.SplashActivity;

/**
 * Fired by the alarm that NotificationAlarmHelper schedules; posts a notification that opens the
 * app.
 */
public class NotificationReceiver extends BroadcastReceiver {
    private static final String CHANNEL_ID = "plans";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel whose id already exists does not make a second channel, so the call
        // can safely repeat on every broadcast.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Plans", NotificationManager.IMPORTANCE_DEFAULT));
        // Request code 0 with an equal intent means repeated broadcasts reuse one PendingIntent;
        // FLAG_IMMUTABLE is required from Android 12 on.
        PendingIntent openApp = PendingIntent.getActivity(context, 0, new Intent(context, SplashActivity.class),
                PendingIntent.FLAG_IMMUTABLE);
        // Because the id is fixed at 1, each new broadcast replaces the previous notification
        // instead of stacking another one.
        manager.notify(1, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText("See the latest recharge plans")
                .setContentIntent(openApp)
                .setAutoCancel(true)
                .build());
    }
}
