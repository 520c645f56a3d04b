// Stand-in for the Google Mobile Ads SDK (not served here): it never fills, so the app shows no ad.
package com.google.android.gms.ads;

public class MobileAds {
    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }
}
