/*
 * Lists the data plans passed in the 'jioplans' argument in a vertical RecyclerView through
 * DataPlanAdapter. When that list is null or empty it starts NoInternetActivity and finishes the
 * host activity.
 */
package com.evvalia.jiodataplans.fragments;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvalia.jiodataplans.NoInternetActivity;
import com.evvalia.jiodataplans.R;
import com.evvalia.jiodataplans.adapters.DataPlanAdapter;
import com.evvalia.jiodataplans.model.JioData;
import com.evvalia.jiodataplans.utility.FontUtils;

import java.util.List;

public class JioDataPlansFragment extends Fragment {

    private RecyclerView recyclerView;
    private Typeface defaultFont;
    View root_view;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root_view = inflater.inflate(R.layout.recycler_view, container, false);
        defaultFont = FontUtils.getDefaultFont(getActivity());
        // getArguments returns null if the caller set none, which would throw here; the cast to
        // List is unchecked.
        List<JioData> jioDataList = (List<JioData>) getArguments().getSerializable("jioplans");
        // This does not return early: the RecyclerView is still built and given the null or empty
        // list while the host finishes.
        if (jioDataList == null || jioDataList.isEmpty()) {
            loadNoInternetActivity();
        }
        recyclerView = root_view.findViewById(R.id.jio_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DataPlanAdapter dataPlanAdapter = new DataPlanAdapter(recyclerView, getActivity(), jioDataList);
        recyclerView.setAdapter(dataPlanAdapter);
        return root_view;
    }

    private void loadNoInternetActivity() {
        Intent intent = new Intent(getActivity(), NoInternetActivity.class);
        startActivity(intent);
        // Finishing the host removes it from the back stack, so the new activity takes its place.
        getActivity().finish();
    }


}
