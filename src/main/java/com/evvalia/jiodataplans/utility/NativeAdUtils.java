/*
 * Loads one native ad into a card layout and binds its headline, body, call-to-action, icon and
 * first image to views found inside that card. The ad view is made invisible before the request
 * and becomes visible only in onAdLoaded. The forNativeAd callback fills the views and moves the
 * ad view into the container. Nothing is requested unless the container is already visible, so
 * callers suppress ads by hiding the container. In the dev environment, test device ids are
 * registered before the request is sent.
 */
package com.evvalia.jiodataplans.utility;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.evvalia.jiodataplans.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class NativeAdUtils {

    public static void showNativeBannerAds(CardView adViewCard, Context context) {
        // Every one of these ids must exist in the card's layout. mAdContainer is read
        // immediately, so a missing container throws before any request is made.
        NativeAdView mNativeAppInstallAdView = adViewCard.findViewById(R.id.nativeAppInstallAdView);
        CardView mAdContainer = adViewCard.findViewById(R.id.native_ad_container);
        ImageView appInstallImage = adViewCard.findViewById(R.id.appinstall_image);
        ImageView iconView = adViewCard.findViewById(R.id.appinstall_app_icon);
        TextView headlineView = adViewCard.findViewById(R.id.appinstall_headline);
        TextView descriptionTv = adViewCard.findViewById(R.id.appinstall_body);
        Button actionBtn = adViewCard.findViewById(R.id.appinstall_call_to_action);
        if (mAdContainer.getVisibility() == View.VISIBLE) {
            AdLoader adLoader = new AdLoader.Builder(context, context.getResources().getString(R.string.ad_id_native))
                    .forNativeAd(nativeAd -> {
                        // Registering the child views tells the ad view which view shows which
                        // asset, which lets the SDK track clicks on them.
                        mNativeAppInstallAdView.setImageView(appInstallImage);
                        mNativeAppInstallAdView.setIconView(iconView);
                        mNativeAppInstallAdView.setHeadlineView(headlineView);
                        mNativeAppInstallAdView.setBodyView(descriptionTv);
                        mNativeAppInstallAdView.setCallToActionView(actionBtn);

                        try {

                            ((TextView) Objects.requireNonNull(mNativeAppInstallAdView.getHeadlineView())).setText(nativeAd.getHeadline());
                            ((TextView) Objects.requireNonNull(mNativeAppInstallAdView.getBodyView())).setText(nativeAd.getBody());
                            ((Button) Objects.requireNonNull(mNativeAppInstallAdView.getCallToActionView())).setText(nativeAd.getCallToAction());

                            // requireNonNull makes an ad without an icon throw here; the catch
                            // below logs it, and the ad is never attached to the container.
                            Drawable mDrawable = Objects.requireNonNull(nativeAd.getIcon()).getDrawable();
                            ((ImageView) Objects.requireNonNull(mNativeAppInstallAdView.getIconView())).setImageDrawable(mDrawable);

                            List<NativeAd.Image> aList = nativeAd.getImages();
                            // When the ad has no images, the image view keeps whatever it showed
                            // before.
                            if (aList.size() > 0){

                                ((ImageView) Objects.requireNonNull(mNativeAppInstallAdView.getImageView())).setImageDrawable(aList.get(0).getDrawable());

                            }

                            // setNativeAd runs after the views are filled so the ad is registered
                            // with its assets in place. The container is then cleared so the ad
                            // view becomes its only child.
                            mNativeAppInstallAdView.setNativeAd(nativeAd);
                            mAdContainer.removeAllViews();
                            mAdContainer.addView(mNativeAppInstallAdView);


                        } catch (Exception e) {
                            Log.e(Tags.NATIVE_ADS, "Failed! exception while loading ads" + e.getMessage());
                        }


                    }).withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                    // A failure is only logged, and the ad view stays invisible because only
                    // onAdLoaded makes it visible.
                    Log.e(Tags.NATIVE_ADS, "failed to load native ad " + loadAdError.getMessage() + "code:" + loadAdError.getCode() + "cause:" + loadAdError.getCause());
                }

                @Override
                public void onAdLoaded() {
                    Log.i(Tags.NATIVE_ADS, "loaded native ad");
                    mNativeAppInstallAdView.setVisibility(View.VISIBLE);
                }
            }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();
            // code to hide the views Until ads loads
            mNativeAppInstallAdView.setVisibility(View.INVISIBLE);
            // The configuration is set before loadAd so the test device ids apply to this request.
            if (AppConstants.DEV_ENVIRONMENT) {
                RequestConfiguration configuration =
                        new RequestConfiguration.Builder()
                                .setTestDeviceIds(Collections.singletonList("7941FEC5D4D953D06235427D9C6948A5"))
                                .build();
                MobileAds.setRequestConfiguration(configuration);
            }

            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }
}
