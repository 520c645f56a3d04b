/*
 * Reports whether there is an active network that is connected, and shows the matching offline
 * toast.
 */
package com.evvalia.jiodataplans.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // With no active network the result is null, so the method returns false instead of
        // throwing.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void showNoNetworkToast(Context context) {
        CommonUtils.showToast(context, "No internet connection");
    }
}
