/*
 * Helpers that build a link into an installed app's page view, cut a URL down to the part after
 * .com/, and list packages that have a launcher activity. getFacebookUrl picks the link form from
 * the installed app's versionCode and calls splitUrl to get the page id for the older form.
 */
package com.evvalia.jiodataplans.utility;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class Utils {

    public static String getFacebookUrl(FragmentActivity mActivity, String url) {
        // Returns null when the activity is null or finishing.
        if (mActivity != null && !mActivity.isFinishing()) {
            PackageManager packageManager = mActivity.getPackageManager();
            try {
                // If the package is not installed, NameNotFoundException makes the method return
                // the plain url unchanged.
                PackageInfo info = packageManager.getPackageInfo("com.facebook.katana", 0);
                int versionCode = info.versionCode;
                // A versionCode of 3002850 or higher gives the facewebmodal link, which carries
                // the full url; a lower versionCode gives a page link with only the part after
                // .com/.
                if (versionCode >= 3002850) { // newer versions of the fb app
                    Log.d("facebook api", "new");
                    return "fb://facewebmodal/f?href=" + url;
                } else {
                    Log.d("facebook api", "old");// fb://page/ is used for older versions of the fb app
                    String id = splitUrl(mActivity, url);
                    return "fb://page/" + id;
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.d("facebook api", "exception");
                return url;//normal web url
            }
        }
        return null;
    }


    /**
     * The list has one entry per launcher activity, so a package with several launcher activities
     * appears more than once, and apps without a launcher activity are left out.
     */
    protected List<String> getInstalledAppsPackageNameList(Context con) {
        final Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        final List<ResolveInfo> pkgAppsList = con.getPackageManager().queryIntentActivities(intent, 0);
        List<String> packageNameList = new ArrayList<String>();
        for (ResolveInfo resolveInfo : pkgAppsList) {
            packageNameList.add(resolveInfo.activityInfo.applicationInfo.packageName);
        }
        return packageNameList;
    }

    public static String splitUrl(Context mContext, String url) {
        if (mContext == null) {
            return null;
        }
        Log.d("Split string: ", url + " ");

        try {
            // split treats ".com/" as a regular expression. With exactly one match, the result has
            // two parts and the second is returned. With no match, split[1] throws, and the catch
            // returns the url unchanged; a null url ends up in the same catch.
            final String[] split = url.split(".com/");
            Log.d("Split string: ", split[1] + " ");
            if (split.length == 2) {
                return split[1];
            } else {
                return url;
            }
        } catch (Exception e) {
            return url;
        }
    }
}
