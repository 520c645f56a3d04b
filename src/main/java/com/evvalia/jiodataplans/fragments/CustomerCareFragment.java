/*
 * Shows the customer care screen: a button that dials a fixed number once call permission is
 * granted, a title in the default font, and a button that opens a game site in a Custom Tab.
 * Dialing goes through BaseFragment's permission helpers and CellularUtils, which is created in
 * onCreateView and so exists before any tap reaches callCustomerCare.
 */
package com.evvalia.jiodataplans.fragments;

import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;

import com.evvalia.jiodataplans.R;
import com.evvalia.jiodataplans.utility.CellularUtils;
import com.evvalia.jiodataplans.utility.FontUtils;

public class CustomerCareFragment extends BaseFragment {

    private Typeface defaultFont;
    private CellularUtils cellularUtils;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.customer_care,container, false);
        defaultFont = FontUtils.getDefaultFont(getActivity());
        cellularUtils = new CellularUtils(getActivity());
        view.findViewById(R.id.customer_care).setOnClickListener(v -> callCustomerCare());
        TextView textView = view.findViewById(R.id.customer_care_title);
        textView.setTypeface(defaultFont);
        runGamezop(view);
        return view;
    }

    /**
     * Call jio customer care number
     */
    public void callCustomerCare() {
        if (getCallPermission()) {
            // Dials only when permission is already granted; this class does not override
            // onCallPermissionGranted, so after granting the user taps again to dial.
            cellularUtils.callPhone("18008899999");
        }
    }

    private void runGamezop(View view) {
        Button button = view.findViewById(R.id.openGamezopButton);
        button.setOnClickListener(v -> {
            // Builds a Custom Tab with default styling; getContext is null once the fragment is
            // detached.
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
            customTabsIntent.launchUrl(getContext(), Uri.parse("https://GAMEZOP_PARTNER_ID.play.gamezop.com/"));
        });
    }

}
