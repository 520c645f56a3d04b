/*
 * Static helpers for ads and for the more-apps rows. Interstitials pass through one shared static
 * slot: loadInterstitialAds fills it asynchronously, and showInterstitialAds shows it, clears it
 * and starts the next load, so a show before any load has completed does nothing. exitApp and
 * loadMoreAppAds both build rows through addMoreAppRows, exitApp into a new layout inside the
 * dialog and loadMoreAppAds into a container the caller names.
 */
package com.evvalia.jiodataplans.utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evvalia.jiodataplans.R;
import com.evvalia.jiodataplans.model.MoreAppInfo;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Banner, interstitial and exit ads, and the rows that promote the maker's other apps.
 */
public class AdUtils {

    /**
     * The last interstitial that loaded and has not been shown yet.
     */
    private static InterstitialAd mInterstitialAd;

    /**
     * Failures are only logged and nothing retries, so a failed banner stays empty until this
     * method is called again.
     */
    public static void loadBannerAd(AdView adView, Context context) {
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.e("banner-ads", "failed to load banner ad " + loadAdError.getMessage());
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static void loadInterstitialAds(Context context) {
        // Loading is asynchronous: the slot keeps its previous value until one of the callbacks
        // below replaces it.
        InterstitialAd.load(context, context.getString(R.string.ad_id_interstitial), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // A failed load clears the slot, so showInterstitialAds does nothing until
                        // a later load succeeds.
                        mInterstitialAd = null;
                        Log.e(Tags.INTERSTITIAL_ADS, "failed to load interstitial ad " + loadAdError.getMessage());
                    }
                });
    }

    /**
     * Shows an interstitial only when one has loaded, then loads the next one.
     */
    public static void showInterstitialAds(Activity activity) {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(activity);
            // Clearing the slot right after show means the same ad is never shown twice; the new
            // load then refills it.
            mInterstitialAd = null;
            loadInterstitialAds(activity);
        }
    }

    /**
     * Asks before leaving, listing the more-apps rows. Exit finishes the activity; Cancel stays.
     */
    public static void exitApp(Context context, Activity activity, List<MoreAppInfo> moreAppInfoList) {
        // The rows stack vertically inside the dialog's custom view; an empty list leaves only the
        // title and the two buttons.
        LinearLayout moreApps = new LinearLayout(context);
        moreApps.setOrientation(LinearLayout.VERTICAL);
        addMoreAppRows(moreAppInfoList, moreApps, activity);
        new AlertDialog.Builder(context)
                .setTitle("Do you want to exit?")
                .setView(moreApps)
                .setPositiveButton("Exit", (dialog, which) -> activity.finish())
                .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                .create().show();
    }

    public static void loadMoreAppAds(List<MoreAppInfo> moreAppInfoList, View root, Activity activity, int containerId) {
        // root must contain a ViewGroup with containerId; an empty list adds no rows.
        addMoreAppRows(moreAppInfoList, root.findViewById(containerId), activity);
    }

    /**
     * One row (icon, name) per app; a tap opens the app's store page.
     */
    private static void addMoreAppRows(List<MoreAppInfo> moreAppInfoList, ViewGroup container, Activity activity) {
        for (MoreAppInfo app : moreAppInfoList) {
            // Inflating with attachToRoot false gives the row the container's layout params
            // without attaching it; addView below attaches it.
            View row = LayoutInflater.from(activity).inflate(R.layout.more_app_row, container, false);
            // Picasso loads the icon asynchronously and shows the bundled drawable if the load
            // fails.
            Picasso.with(activity).load(app.getIcon()).error(R.drawable.eminentappz_min_icon)
                    .into((ImageView) row.findViewById(R.id.more_app_icon));
            ((TextView) row.findViewById(R.id.more_app_name)).setText(app.getName());
            // Each lambda captures its own loop variable, so every row keeps its own package name.
            row.setOnClickListener(view -> CommonUtils.moreApp(activity, app.getPackage()));
            container.addView(row);
        }
    }
}
