/*
 * Lists offers from the 'offers' argument in a vertical RecyclerView through OffersAdapter, also
 * handing the adapter the RecyclerView itself and the 'moreapps' list. Both lists come from the
 * Bundle the caller sets on the fragment.
 */
package com.evvalia.jiodataplans.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvalia.jiodataplans.R;
import com.evvalia.jiodataplans.adapters.OffersAdapter;
import com.evvalia.jiodataplans.model.MoreAppInfo;
import com.evvalia.jiodataplans.model.Offer;

import java.util.List;

public class OffersFragment extends Fragment {

    private OffersAdapter offersAdapter;
    private RecyclerView recyclerView;
    private List<Offer> offerList;
    View root_view;
    private List<MoreAppInfo> moreAppInfoList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root_view = inflater.inflate(R.layout.recycler_view, container, false);
        // Unchecked casts: a list holding another element type fails only later, when an item is
        // read.
        offerList = (List<Offer>) getArguments().getSerializable("offers");
        moreAppInfoList = (List<MoreAppInfo>) getArguments().getSerializable("moreapps");
        recyclerView = root_view.findViewById(R.id.jio_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The layout manager is set before the adapter so the first layout pass can measure items.
        offersAdapter = new OffersAdapter(recyclerView, getActivity(), offerList,moreAppInfoList);
        recyclerView.setAdapter(offersAdapter);
        return root_view;
    }


}
