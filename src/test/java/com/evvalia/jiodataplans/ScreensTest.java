/*
 * Drives three standalone screens through Robolectric: the offline screen's retry button, the
 * recharge web screen, and the settings switch that turns the daily notification on and off. Each
 * test builds its activity with setup(), acts on its views, and checks the outcome through shadows
 * for toasts, started intents, the web view, the alarm manager and the notification manager. The
 * online state is shared through setOnline from the AppTest base, so each check follows the
 * setOnline call it depends on.
 */
package com.evvalia.jiodataplans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.SwitchCompat;

import com.evvalia.jiodataplans.utility.WebViewUtility;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

public class ScreensTest extends AppTest {

    @Test
    public void noInternetRetryOpensMainOnlyWhenOnline() {
        NoInternetActivity screen = Robolectric.buildActivity(NoInternetActivity.class).setup().get();
        // While offline, retry must only toast: it neither starts an activity nor finishes the
        // screen.
        setOnline(false);
        click(screen.findViewById(R.id.retry));
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        assertFalse(screen.isFinishing());
        // Once online, the same button starts MainActivity and finishes this screen, so back does
        // not return to it.
        setOnline(true);
        click(screen.findViewById(R.id.retry));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void rechargeWebScreenTrimsEachPageAndGoesBackInIt() {
        JIORechargeWebActivity screen = Robolectric.buildActivity(JIORechargeWebActivity.class).setup().get();
        // Child 0 of the content frame is taken as the WebView, so this lookup relies on the web
        // view being set directly as the content view.
        WebView web = (WebView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        ShadowWebView shadow = shadowOf(web);
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertEquals("https://www.jio.com/selfcare/recharge/mobility/", shadow.getLastLoadedUrl());
        // Calling onPageFinished by hand stands in for a finished load; the client then loads a
        // javascript: URL, so the shadow's last loaded URL becomes that script.
        shadow.getWebViewClient().onPageFinished(web, shadow.getLastLoadedUrl());
        String script = shadow.getLastLoadedUrl();
        assertEquals(WebViewUtility.getJavascriptChanges(), script);
        assertTrue(script.startsWith("javascript: ") && script.contains("'pre-header'") && script.contains("'sidebar'"));

        // With history available, back calls goBack once and leaves the activity open; without it,
        // back falls through to finishing the activity.
        shadow.setCanGoBack(true);
        screen.onBackPressed();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(screen.isFinishing());
        shadow.setCanGoBack(false);
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void notificationSwitchSchedulesAlarmWhoseReceiverPostsTheNotification() throws Exception {
        // The alarm shadow is taken before the click so the scheduled list can be read once the
        // switch has acted.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        SwitchCompat toggle = Robolectric.buildActivity(SettingsActivity.class).setup().get().findViewById(R.id.notification_switch);
        // The switch starts off; turning it on schedules exactly one repeating RTC_WAKEUP alarm.
        assertFalse(toggle.isChecked());
        click(toggle);
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getScheduledAlarms().get(0);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // 86400000 ms = 24 × 60 × 60 × 1000, so the alarm repeats once a day.
        assertEquals(86400000, alarm.getIntervalMs());
        // Firing the alarm's PendingIntent and idling the main looper lets the receiver run; the
        // notification it posts opens SplashActivity when tapped.
        alarm.operation.send();
        idle();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(SplashActivity.class.getName(),
                shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());

        // A second SettingsActivity shows the switch already checked, so the on state outlives the
        // first activity; turning it off must cancel the alarm and leave the list empty.
        toggle = Robolectric.buildActivity(SettingsActivity.class).setup().get().findViewById(R.id.notification_switch);
        assertTrue(toggle.isChecked());
        click(toggle);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }
}
