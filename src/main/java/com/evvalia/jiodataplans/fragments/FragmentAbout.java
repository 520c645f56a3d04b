/*
 * Inflates fragment_about and fills its version line with the versionName the package manager
 * reports for this app's own package.
 */
package com.evvalia.jiodataplans.fragments;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evvalia.jiodataplans.R;

/**
 * The About screen: the app's name and version.
 */
public class FragmentAbout extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        TextView version = view.findViewById(R.id.about_version);
        try {
            // With a versionName of 2.0, the line reads Version 2.0.
            version.setText("Version " + requireActivity().getPackageManager()
                    .getPackageInfo(requireActivity().getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the version line is hidden rather than left with its
            // layout text.
            version.setVisibility(View.GONE);
        }
        return view;
    }
}
