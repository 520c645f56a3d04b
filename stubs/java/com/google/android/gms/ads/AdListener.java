// Stand-in for the Google Mobile Ads SDK (not served here): it never fills, so the app shows no ad.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }
}
