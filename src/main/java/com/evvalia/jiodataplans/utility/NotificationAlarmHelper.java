/*
 * Schedules and cancels a repeating alarm that broadcasts to NotificationReceiver. Both methods
 * act on the one PendingIntent built in the constructor, so cancelJob finds the alarm that
 * scheduleNotification set.
 */
package com.evvalia.jiodataplans.utility;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.evvalia.jiodataplans.R;
import com.evvalia.jiodataplans.network.NotificationReceiver;

public class NotificationAlarmHelper {

    private Context mContext;
    private PendingIntent pendingIntent;
    private AlarmManager alarmManager;

    public NotificationAlarmHelper(Context context) {
        mContext = context;
        // Because request code 0 and the same explicit intent resolve to an equal PendingIntent,
        // any instance of this helper can cancel an alarm that another instance set.
        pendingIntent = PendingIntent.getBroadcast(mContext, 0, new Intent(mContext, NotificationReceiver.class), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    public void scheduleNotification() {
        // Cancelling first keeps only one repeating alarm registered, however often this method is
        // called.
        alarmManager.cancel(pendingIntent);
        SharedPreferences sharedPref = mContext.getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
        // The default is one day.
        long interval = sharedPref.getLong(mContext.getString(R.string.notification_interval), AlarmManager.INTERVAL_DAY);
        // First fire comes after the interval, then it repeats every interval. Inexact, so the
        // system may shift it.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + interval, interval, pendingIntent);
        Log.i("job", "scheduled for " + interval);
    }

    public void cancelJob() {
        alarmManager.cancel(pendingIntent);
        Log.i("job", "cancelled");
    }

}
