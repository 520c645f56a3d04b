/*
 * Feeds a RecyclerView of data plans. onCreateViewHolder inflates either a plan row or a native ad
 * banner, depending on getItemViewType. onBindViewHolder fills plan rows from jioDataList through
 * getActualPosition, which skips over the ad slot. Tapping a plan hides MainActivity's tabs, puts
 * a JioPlanDetailsFragment carrying that plan into the fragment container, and shows an
 * interstitial ad. getItemCount, getItemViewType and getActualPosition must agree on where the ad
 * sits, so moving the slot means changing all three.
 */
package com.evvalia.jiodataplans.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evvalia.jiodataplans.MainActivity;
import com.evvalia.jiodataplans.R;
import com.evvalia.jiodataplans.fragments.JioPlanDetailsFragment;
import com.evvalia.jiodataplans.model.JioData;
import com.evvalia.jiodataplans.utility.AdUtils;
import com.evvalia.jiodataplans.utility.FontUtils;
import com.evvalia.jiodataplans.utility.NativeAdUtils;
import com.evvalia.jiodataplans.utility.Tags;

import java.util.List;

/**
 * Lists data plans with one native ad row inserted at position 2, so the row count is one more
 * than the plan count once there are two plans.
 */
public class DataPlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Both activity and context hold the same object, and it must be a MainActivity, because click
     * handling casts it to that type.
     */
    private final Activity activity;
    private final Context context;
    private final List<JioData> jioDataList;
    private final Typeface defaultFont;
    /**
     * These are the view type codes returned by getItemViewType and tested in onCreateViewHolder;
     * any type other than MENU gets the ad layout.
     */
    private static final int MENU = 1;
    private static final int AD = 2;

    public DataPlanAdapter(RecyclerView recyclerView,Activity activity,List<JioData> jioDataList) {
        this.activity = activity;
        this.jioDataList = jioDataList;
        this.context = activity;
        defaultFont = FontUtils.getDefaultFont(activity);
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if(viewType == MENU){
            View view = LayoutInflater.from(activity)
                    .inflate(R.layout.jio_plan,viewGroup,false);
            holder = new DataPlanViewHolder(view);
        }else{
            View view = LayoutInflater.from(activity).inflate(R.layout.native_banner,viewGroup,false);
            holder = new NativeAdViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if(viewHolder instanceof DataPlanViewHolder){
            // Example with five plans: rows 0 and 1 show plans 0 and 1, row 2 is the ad, and rows
            // 3 to 5 show plans 2 to 4.
            JioData jioData = jioDataList.get(getActualPosition(position));
            DataPlanViewHolder dataPlanViewHolder = (DataPlanViewHolder) viewHolder;
            dataPlanViewHolder.getPlan_text().setText(jioData.getData()+" - "+jioData.getValidity());
            dataPlanViewHolder.getPlan_text().setTypeface(defaultFont);
            // The listener captures the plan from this bind, so a recycled holder opens whichever
            // plan it was last bound to.
            dataPlanViewHolder.getLinearLayout().setOnClickListener(view -> createPlanDetailsFragment(jioData));
        }else if(viewHolder instanceof NativeAdViewHolder){
            Log.i(Tags.NATIVE_ADS,"in onBindViewHolder invocation");
            NativeAdUtils.showNativeBannerAds(((NativeAdViewHolder) viewHolder).getCardView(),activity);
        }

    }
    /**
     * Replaces whatever is in fragment_container under the tag "collapsing_toolbar", then asks
     * AdUtils to show an interstitial once the commit is scheduled.
     */
    private void createPlanDetailsFragment(JioData jioData){
        ((MainActivity)activity).hideTabs();
        ((AppCompatActivity)context).getSupportFragmentManager()
                .beginTransaction().replace(R.id.fragment_container
                ,getPlanDetailsFragment(jioData),"collapsing_toolbar").commit();
        AdUtils.showInterstitialAds(activity);
    }
    private JioPlanDetailsFragment getPlanDetailsFragment(JioData jioData){
        JioPlanDetailsFragment jioPlanDetailsFragment = new JioPlanDetailsFragment();
        Bundle bundle = new Bundle();
        // The plan travels as a Serializable under the key "jiodata", and the details fragment has
        // to read it with the same key.
        bundle.putSerializable("jiodata",jioData);
        jioPlanDetailsFragment.setArguments(bundle);
        return jioPlanDetailsFragment;
    }
    @Override
    public int getItemCount() {
        // With fewer than two plans no ad row is counted, so position 2 never exists and no plan
        // is skipped; one plan gives one row, two plans give three.
        return jioDataList.size() >= 2 ? jioDataList.size() + 1 : jioDataList.size();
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
        if(position == 2){
            viewType = AD;
        }else{
            viewType = MENU;
        }
        return viewType;

    }
}
