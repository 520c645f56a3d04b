/*
 * Feeds a RecyclerView of offers the same way DataPlanAdapter feeds plans. getItemViewType marks
 * one slot as an ad, and onCreateViewHolder inflates either an offer card or the native banner.
 * onBindViewHolder maps the other rows back to offerList through getActualPosition. An offer card
 * shows an icon loaded by Picasso, the app name, the description and a button whose label depends
 * on the offer type. Tapping the card or the button hides MainActivity's tabs, opens an
 * OfferDetailsFragment carrying the offer and the whole more-apps list, and loads an interstitial.
 */
package com.evvalia.jiodataplans.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.evvalia.jiodataplans.MainActivity;
import com.evvalia.jiodataplans.R;
import com.evvalia.jiodataplans.fragments.OfferDetailsFragment;
import com.evvalia.jiodataplans.model.MoreAppInfo;
import com.evvalia.jiodataplans.model.Offer;
import com.evvalia.jiodataplans.utility.AdUtils;
import com.evvalia.jiodataplans.utility.FontUtils;
import com.evvalia.jiodataplans.utility.NativeAdUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists offers with one native ad row inserted at position 2, so the row count is the offer count
 * plus one once there are two offers.
 */
public class OffersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private List<Offer> offerList;
    /**
     * Not shown in any row; it is handed unchanged to every details fragment opened from this
     * list.
     */
    private List<MoreAppInfo> moreAppInfoList;
    private Typeface defaultFont;
    private static final int MENU = 1;
    private static final int AD = 2;
    private Context context;
    public OffersAdapter(RecyclerView recyclerView,Activity activity, List<Offer> offerList,List<MoreAppInfo> moreAppInfoList) {
        this.activity = activity;
        defaultFont = FontUtils.getDefaultFont(activity);
        this.offerList = offerList;
        this.context = activity;
        this.moreAppInfoList = moreAppInfoList;

        // The listener only forwards to the default onScrolled, so scrolling triggers no extra
        // work here.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if(viewType == MENU){
            View view = LayoutInflater.from(activity)
                    .inflate(R.layout.offer_unit,viewGroup,false);
            holder = new OfferViewHolder(view);
        }else{
            View view = LayoutInflater.from(activity).inflate(R.layout.native_banner,viewGroup,false);
            holder = new NativeAdViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if(viewHolder instanceof OfferViewHolder) {
            OfferViewHolder offerViewHolder = (OfferViewHolder) viewHolder;
            // Example with four offers: rows 0 and 1 map to offers 0 and 1, row 2 is the ad, and
            // rows 3 and 4 map to offers 2 and 3.
            Offer offer = offerList.get(getActualPosition(position));
            // If the icon fails to load, Picasso shows the bundled fallback drawable instead.
            Picasso.with(activity).load(offer.getIcon())
                    .error(R.drawable.eminentappz_min_icon).into(offerViewHolder.appIcon);
            offerViewHolder.appName.setText(offer.getAppName());
            offerViewHolder.appName.setTypeface(defaultFont);
            offerViewHolder.offer_desc.setText(offer.getDesc());
            offerViewHolder.offer_desc.setTypeface(defaultFont);
            // Type 1 marks a coupon offer; every other type value gets the generic details label.
            offerViewHolder.couponBtn.setText(offer.getType() == 1 ? "GET COUPON CODE" : "GET OFFER DETAILS");
            offerViewHolder.couponBtn.setOnClickListener(view -> openOfferDetailsFragment(offer));
            // The whole card and the button both open the same details screen.
            offerViewHolder.offerUnit.setOnClickListener(view -> {
                openOfferDetailsFragment(offer);
            });
        }else if (viewHolder instanceof NativeAdViewHolder) {
            NativeAdViewHolder nativeAdViewHolder = (NativeAdViewHolder) viewHolder;
            NativeAdUtils.showNativeBannerAds(nativeAdViewHolder.getCardView(),activity);
        }
    }

    private void openOfferDetailsFragment(Offer offer){
        OfferDetailsFragment offerDetailsFragment = new OfferDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("details",offer);
        // The cast requires moreAppInfoList to be an ArrayList; any other List implementation
        // throws ClassCastException here, when the offer is tapped.
        bundle.putSerializable("moreapps",(ArrayList)moreAppInfoList);
        offerDetailsFragment.setArguments(bundle);
        ((MainActivity)activity).hideTabs();
        ((MainActivity)context).getSupportFragmentManager()
                .beginTransaction().replace(R.id.fragment_container,offerDetailsFragment).commit();
        // Unlike DataPlanAdapter, this transaction carries no tag, and the interstitial is only
        // loaded here, not shown.
        AdUtils.loadInterstitialAds(activity);
    }
    /**
     * As a non-static inner class, each holder keeps a reference to its adapter, and
     * onBindViewHolder reads its private fields directly.
     */
    public class OfferViewHolder extends RecyclerView.ViewHolder{
        private TextView appName,offer_desc,couponBtn;
        private ImageView appIcon;
        private CardView offerUnit;
        public OfferViewHolder(@NonNull View itemView) {
            super(itemView);
            appIcon = itemView.findViewById(R.id.app_icon);
            appName = itemView.findViewById(R.id.offer_title);
            offer_desc = itemView.findViewById(R.id.offer_desc);
            couponBtn = itemView.findViewById(R.id.btn_coupon);
            offerUnit = itemView.findViewById(R.id.offer_unit);
        }
    }

    @Override
    public int getItemCount() {
        // Fewer than two offers means no ad row: one offer gives one row, two give three, and five
        // give six.
        return offerList.size() >= 2 ? offerList.size() + 1 : offerList.size();
    }
    // Positions after the ad slot are shifted back by one
    private int getActualPosition(int position) {
        if(position > 2){
            return position - 1;
        }
        return position;
    }
    @Override
    public int getItemViewType(int position) {
        int viewType;
        // Only position 2 becomes AD.
        if (position != 0 && position == 2) {
            viewType = AD;
        }else {
            viewType = MENU;
        }
        return viewType;
    }
}
