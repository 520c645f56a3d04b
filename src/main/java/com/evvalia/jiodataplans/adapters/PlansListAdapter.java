/*
 * Drives an expandable list in which each JioPlans group is a parent row and each JioPlanDetails
 * under it is a child row. The ExpandableRecyclerAdapter base handles expansion and position
 * mapping. Parent rows reuse the jio_plan layout that DataPlanAdapter also uses, while child rows
 * use plan_row.
 */
package com.evvalia.jiodataplans.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.evvalia.jiodataplans.R;
import com.evvalia.jiodataplans.model.JioPlanDetails;
import com.evvalia.jiodataplans.model.JioPlans;

import java.util.List;

public class PlansListAdapter extends ExpandableRecyclerAdapter<JioPlans, JioPlanDetails, JioPlanViewHolder, JioPlanDetailsViewHolder> {
    /**
     * Created once from the constructor's context and reused for every row inflation.
     */
    private LayoutInflater mInflater;
    private Context context;

    public PlansListAdapter(Context context,@NonNull List<JioPlans> parentItemList) {
        super(parentItemList);
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public JioPlanViewHolder onCreateParentViewHolder(@NonNull ViewGroup parentViewGroup, int viewType) {
        View planView = mInflater.inflate(R.layout.jio_plan, parentViewGroup, false);
        return new JioPlanViewHolder(planView);
    }

    @NonNull
    @Override
    public JioPlanDetailsViewHolder onCreateChildViewHolder(@NonNull ViewGroup childViewGroup, int viewType) {
        View planDesView = mInflater.inflate(R.layout.plan_row, childViewGroup, false);
        return new JioPlanDetailsViewHolder(planDesView);
    }

    @Override
    public void onBindParentViewHolder(@NonNull JioPlanViewHolder parentViewHolder, int parentPosition, @NonNull JioPlans parent) {
        parentViewHolder.bind(parent);
    }

    @Override
    public void onBindChildViewHolder(@NonNull JioPlanDetailsViewHolder childViewHolder, int parentPosition, int childPosition, @NonNull JioPlanDetails child) {
        // Child rows receive the adapter's context because their dialogs and the recharge activity
        // launch both need one.
        childViewHolder.bind(child,context);
    }
}
