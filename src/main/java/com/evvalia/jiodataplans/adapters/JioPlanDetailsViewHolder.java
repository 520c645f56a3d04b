/*
 * Shows one plan's rate, validity and benefits as a child row in the expandable plans list. bind
 * fills the texts, stores the context and wires two taps. Tapping the rate opens a yes/no recharge
 * dialog; Yes opens JIORechargeWebActivity when online, or shows a no-network toast otherwise.
 * Tapping the description icon opens a plain dialog with the plan's description.
 */
package com.evvalia.jiodataplans.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;
import com.evvalia.jiodataplans.JIORechargeWebActivity;
import com.evvalia.jiodataplans.R;
import com.evvalia.jiodataplans.model.JioPlanDetails;
import com.evvalia.jiodataplans.utility.NetworkUtils;

public class JioPlanDetailsViewHolder extends ChildViewHolder {
    private TextView validity,planRate,data;
    private ImageView desc;
    /**
     * Set only in bind, and used by alert, recharge and createRechargeActivity, so none of them
     * may run before the first bind.
     */
    private Context context;
    public JioPlanDetailsViewHolder(@NonNull View itemView) {
        super(itemView);
        planRate = itemView.findViewById(R.id.plan_rate);
        validity = itemView.findViewById(R.id.validity);
        data = itemView.findViewById(R.id.data);
        desc = itemView.findViewById(R.id.plan_desc);
    }

    public void bind(JioPlanDetails jioPlanDetails, Context ctx){
        context = ctx;
        planRate.setText(jioPlanDetails.getPlan());
        validity.setText(jioPlanDetails.getValidity());
        data.setText(jioPlanDetails.getBenifits());
        planRate.setOnClickListener(view -> recharge("Jio Prepaid Recharge"
                ,"Payment & Recharge will be processed by JIO Web"));
        // The dialog title is "Plan " followed by the plan's rate text.
        desc.setOnClickListener(view -> alert("Plan "+jioPlanDetails.getPlan(),jioPlanDetails.getDesc()));
    }
    public void alert(String title,String message){
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setTitle(title);
        alert.setMessage(message);
        // The OK handler is empty; pressing the button still closes the dialog.
        alert.setPositiveButton("OK", (dialogInterface, i) -> {});
        alert.create().show();
    }
    public void recharge(String title,String message){
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setTitle(title);
        alert.setMessage(message);
        alert.setPositiveButton("yes", (dialogInterface, i) -> createRechargeActivity());
        alert.setNegativeButton("No", (dialogInterface, i) -> {});
        alert.create().show();
    }
    private void createRechargeActivity(){
        // Connectivity is checked when Yes is pressed, not when the row is bound.
        if(NetworkUtils.isOnline(context)){
            Intent intent = new Intent(context, JIORechargeWebActivity.class);
            context.startActivity(intent);
        }else{
            NetworkUtils.showNoNetworkToast(context);
        }
    }
}
