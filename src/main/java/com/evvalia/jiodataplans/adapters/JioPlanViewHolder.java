/*
 * Parent row of the expandable plans list; bind writes the group name of a JioPlans into the
 * cached text view.
 */
package com.evvalia.jiodataplans.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bignerdranch.expandablerecyclerview.ParentViewHolder;
import com.evvalia.jiodataplans.R;
import com.evvalia.jiodataplans.model.JioPlans;

public class JioPlanViewHolder extends ParentViewHolder {
    private TextView jioPlanText;
    public JioPlanViewHolder(@NonNull View itemView) {
        super(itemView);
        jioPlanText = itemView.findViewById(R.id.plan_text);
    }
    public void bind(JioPlans jioPlans){
        jioPlanText.setText(jioPlans.getName());
    }
}
