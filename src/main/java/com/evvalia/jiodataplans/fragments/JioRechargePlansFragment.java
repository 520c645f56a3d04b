/*
 * Shows recharge plans from the 'plans' argument in a vertical RecyclerView through
 * PlansListAdapter, and asks AdUtils for an interstitial ad whenever its view is created.
 * RechargeFragment supplies the list for one plan category.
 */
package com.evvalia.jiodataplans.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvalia.jiodataplans.R;
import com.evvalia.jiodataplans.adapters.PlansListAdapter;
import com.evvalia.jiodataplans.model.JioPlans;
import com.evvalia.jiodataplans.utility.AdUtils;
import com.evvalia.jiodataplans.utility.FontUtils;

import java.util.List;

public class JioRechargePlansFragment extends Fragment {

    private RecyclerView recyclerView;
    private Typeface defaultFont;
    View root_view;
    private List<JioPlans> jioPlansList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root_view = inflater.inflate(R.layout.recycler_view, container, false);
        defaultFont = FontUtils.getDefaultFont(getActivity());
        // The list is null when the chosen category had no entry in RechargeFragment's map; it is
        // passed to the adapter as is.
        jioPlansList = (List<JioPlans>) getArguments().getSerializable("plans");
        // Runs on every onCreateView, so each recreation of the view asks for an interstitial
        // again.
        AdUtils.showInterstitialAds(getActivity());
        recyclerView = root_view.findViewById(R.id.jio_recyclerView);
        PlansListAdapter plansListAdapter = new PlansListAdapter(getActivity(),jioPlansList);
        recyclerView.setAdapter(plansListAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return root_view;
    }


}
