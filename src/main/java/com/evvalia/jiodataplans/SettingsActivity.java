/*
 * Binds one switch to the boolean "notifications" in the private "settings" preferences. The
 * switch starts from the saved value, which is false when nothing has been saved. Each change is
 * saved and then either schedules or cancels the notification through NotificationAlarmHelper.
 */
package com.evvalia.jiodataplans;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.evvalia.jiodataplans.utility.NotificationAlarmHelper;

/**
 * Turns the repeating plan notification on or off; the choice is kept across starts.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        SharedPreferences preferences = getSharedPreferences("settings", MODE_PRIVATE);
        SwitchCompat notificationSwitch = findViewById(R.id.notification_switch);
        // The saved state is set before the listener is attached, so restoring it does not
        // schedule or cancel anything.
        notificationSwitch.setChecked(preferences.getBoolean("notifications", false));
        notificationSwitch.setOnCheckedChangeListener((button, checked) -> {
            preferences.edit().putBoolean("notifications", checked).apply();
            NotificationAlarmHelper helper = new NotificationAlarmHelper(this);
            if (checked) {
                helper.scheduleNotification();
            } else {
                helper.cancelJob();
            }
        });
    }
}
