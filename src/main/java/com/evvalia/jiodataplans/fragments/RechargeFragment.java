/*
 * Shows six recharge plan categories as cards; tapping a card or its label opens
 * JioRechargePlansFragment with that category's plans. The plans arrive under 'rechargeplans' as a
 * map from category name to list, and each category is looked up by its JioPlanTypes enum name.
 * Opening a category hides MainActivity's tabs and replaces the fragment_container content without
 * adding to the back stack.
 */
package com.evvalia.jiodataplans.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.evvalia.jiodataplans.MainActivity;
import com.evvalia.jiodataplans.R;
import com.evvalia.jiodataplans.model.JioPlanTypes;
import com.evvalia.jiodataplans.model.JioPlans;
import com.evvalia.jiodataplans.utility.FontUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RechargeFragment extends Fragment {
    private View root_view;
    private HashMap<String, List<JioPlans>> jioRechPlans;
    private Typeface defaultFont;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root_view = inflater.inflate(R.layout.recharge_plans, container, false);
        defaultFont = FontUtils.getDefaultFont(getActivity());
        // The map must be a HashMap keyed by enum names; the generic cast itself is unchecked.
        jioRechPlans = (HashMap<String, List<JioPlans>>) getArguments().getSerializable("rechargeplans");
        setPlansClickListener(R.id.all_plans_grid,R.id.all_plans, JioPlanTypes.ALL_PLANS);
        setPlansClickListener(R.id.cricket_plan_grid,R.id.cricket_plans, JioPlanTypes.CRICKET);
        setPlansClickListener(R.id.data_voucher_grid,R.id.data_voucher, JioPlanTypes.DATA_VOUCHER);
        setPlansClickListener(R.id.jio_phone_grid,R.id.jio_phone, JioPlanTypes.JIO_PHONE);
        setPlansClickListener(R.id.isd_grid,R.id.isd, JioPlanTypes.ISD);
        setPlansClickListener(R.id.top_up_grid,R.id.top_up, JioPlanTypes.TOP_UP);
        return root_view;
    }

    /**
     * id is the card and tv its label; both get the same listener so either tap opens the list.
     */
    private void setPlansClickListener(int id,int tv, JioPlanTypes jioPlanTypes) {
        CardView cardView = root_view.findViewById(id);
        TextView textView = root_view.findViewById(tv);
        textView.setTypeface(defaultFont);
        // The lookup happens at tap time, e.g. CRICKET reads key 'CRICKET'; a missing key gives
        // null, which is passed on as the plans list.
        cardView.setOnClickListener(v -> showJioRechargePlansFragment(jioRechPlans.get(jioPlanTypes.name())));
        textView.setOnClickListener(v -> showJioRechargePlansFragment(jioRechPlans.get(jioPlanTypes.name())));
    }


    /**
     * Show the recharge plans fragment for the given plans
     * @param jioPlansList
     */
    private void showJioRechargePlansFragment(List<JioPlans> jioPlansList) {
        JioRechargePlansFragment fragment = new JioRechargePlansFragment();
        Bundle bundle = new Bundle();
        // The cast needs an ArrayList value or throws ClassCastException; null passes the cast and
        // is stored as is.
        bundle.putSerializable("plans", (ArrayList<JioPlans>)jioPlansList);
        fragment.setArguments(bundle);
        ((MainActivity) getActivity()).hideTabs();
        // No addToBackStack, so pressing back does not return to the categories; the host must be
        // a MainActivity for the cast above.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment, "collapsing_toolbar").commit();
    }

}
