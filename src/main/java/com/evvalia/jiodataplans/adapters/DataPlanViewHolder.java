/*
 * Caches the plan row's container layout and text view, looked up once when the row is inflated,
 * so DataPlanAdapter can set the text and click listener without searching the views again.
 */
package com.evvalia.jiodataplans.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvalia.jiodataplans.R;

public class DataPlanViewHolder extends RecyclerView.ViewHolder {
    private TextView plan_text;
    private LinearLayout linearLayout;
    public DataPlanViewHolder(@NonNull View itemView) {
        super(itemView);
        linearLayout = itemView.findViewById(R.id.plan_layout);
        plan_text = itemView.findViewById(R.id.plan_text);
    }

    public TextView getPlan_text() {
        return plan_text;
    }

    /**
     * The setters replace only the cached reference; the inflated row itself is left as it was.
     */
    public void setPlan_text(TextView plan_text) {
        this.plan_text = plan_text;
    }

    public LinearLayout getLinearLayout() {
        return linearLayout;
    }

    public void setLinearLayout(LinearLayout linearLayout) {
        this.linearLayout = linearLayout;
    }
}
