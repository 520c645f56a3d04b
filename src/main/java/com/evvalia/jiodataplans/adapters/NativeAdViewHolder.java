/*
 * Holds the ad slot row for DataPlanAdapter and OffersAdapter, keeping the card that
 * NativeAdUtils.showNativeBannerAds fills with a native banner on each bind.
 */
package com.evvalia.jiodataplans.adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.evvalia.jiodataplans.R;

public class NativeAdViewHolder extends RecyclerView.ViewHolder {
    private CardView cardView;
    public NativeAdViewHolder(@NonNull View itemView) {
        super(itemView);
        cardView = itemView.findViewById(R.id.native_ad_container);
    }

    public CardView getCardView() {
        return cardView;
    }
}
