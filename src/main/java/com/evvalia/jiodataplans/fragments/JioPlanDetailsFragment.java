/*
 * Shows one plan from the 'jiodata' argument: data, per-day data, SMS, validity, voice and price,
 * with the default font on the main fields. The recharge button opens a confirmation dialog, and
 * only Proceed calls createRechargeActivity, which opens JIORechargeWebActivity when online or
 * shows a no-network toast otherwise.
 */
package com.evvalia.jiodataplans.fragments;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evvalia.jiodataplans.JIORechargeWebActivity;
import com.evvalia.jiodataplans.R;
import com.evvalia.jiodataplans.model.JioData;
import com.evvalia.jiodataplans.utility.FontUtils;
import com.evvalia.jiodataplans.utility.NetworkUtils;

public class JioPlanDetailsFragment extends Fragment {

    private JioData jioData;
    private Typeface defaultFont;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.data_plan_details, container, false);
        defaultFont = FontUtils.getDefaultFont(getActivity());
        jioData = (JioData) getArguments().getSerializable("jiodata");
        TextView data = view.findViewById(R.id.data);
        data.setTypeface(defaultFont);
        data.setText(jioData.getData());
        TextView perday = view.findViewById(R.id.perday);
        perday.setTypeface(defaultFont);
        // An empty per-day string hides the view so it takes no space; getPerDayData must not
        // return null, or equals throws.
        if (jioData.getPerDayData().equals("")) {
            perday.setVisibility(View.GONE);

        } else {
            perday.setText(jioData.getPerDayData());
        }
        TextView sms = view.findViewById(R.id.sms);
        TextView validity = view.findViewById(R.id.validity);
        TextView voice = view.findViewById(R.id.voice);
        // These three labels keep the layout's font; only a prefix is added, e.g. an SMS value of
        // 100 shows as 'SMS : 100'.
        sms.setText("SMS : " + jioData.getSms());
        validity.setText("Validity : " + jioData.getValidity());
        voice.setText("Voice : " + jioData.getVoice());
        TextView mrp_text = view.findViewById(R.id.mrp_text);
        mrp_text.setTypeface(defaultFont);

        TextView mrp = view.findViewById(R.id.mrp);
        mrp.setTypeface(defaultFont);
        mrp.setText(jioData.getMrp());
        Button btn_recharge = view.findViewById(R.id.btn_recharge);
        btn_recharge.setTypeface(defaultFont);

        btn_recharge.setOnClickListener(v -> createRechargeActivity());
        // A view holds one click listener, so this replaces the one set above and every tap shows
        // the dialog first.
        btn_recharge.setOnClickListener(v -> alert("Mobile Recharge & Bill","Payment & Recharge will be processed by Jio Web"));

        return view;
    }

    public void alert(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("Proceed", (dialog, whichButton) -> createRechargeActivity());
        builder.setNegativeButton("Cancel", (dialog, whichButton) -> {
        });
        builder.create().show();
    }

    private void createRechargeActivity() {
        // Connectivity is checked at tap time, so the result reflects the network when Proceed is
        // pressed.
        if (NetworkUtils.isOnline(getContext())) {
            Intent intent = new Intent(getActivity(), JIORechargeWebActivity.class);
            startActivity(intent);
        } else {
            NetworkUtils.showNoNetworkToast(getActivity());
        }
    }


}
