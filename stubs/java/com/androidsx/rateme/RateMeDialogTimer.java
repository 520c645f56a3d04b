// Stand-in for the rating-dialog library com.androidsx.rateme (not served here): a small working rating
// dialog and its launch/day timer, written from what the app calls.
package com.androidsx.rateme;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

/**
 * Counts the app's starts and the days since it was installed, and says when to ask for a rating.
 */
public class RateMeDialogTimer {
    private static final String PREFS = "rateme_timer";
    private static final String STARTS = "starts";
    private static final String OPT_OUT = "opt_out";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Call once per start of the app's main screen. */
    public static void onStart(Context context) {
        SharedPreferences prefs = prefs(context);
        prefs.edit().putInt(STARTS, prefs.getInt(STARTS, 0) + 1).apply();
    }

    /** True once installDays days and launchTimes starts have passed, unless the user opted out. */
    public static boolean shouldShowRateDialog(Context context, int installDays, int launchTimes) {
        SharedPreferences prefs = prefs(context);
        long installed;
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return !prefs.getBoolean(OPT_OUT, false)
                && prefs.getInt(STARTS, 0) >= launchTimes
                && System.currentTimeMillis() - installed >= installDays * DAY_MILLIS;
    }

    /** The user rated or said never: the dialog is not offered again. */
    public static void setOptOut(Context context, boolean optOut) {
        prefs(context).edit().putBoolean(OPT_OUT, optOut).apply();
    }

    /** The user said later: the starts are counted again from none. */
    public static void resetTimer(Context context) {
        prefs(context).edit().putInt(STARTS, 0).apply();
    }
}
