/*
 * Resolves the activity_fab layout to its binding class by checking both the layout id and the
 * root view's tag against the single layout this mapper knows; anything else is reported as
 * unknown, with null or 0.
 */
package com.evvalia.jiodataplans;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvalia.jiodataplans.databinding.ActivityFabBindingImpl;

/**
 * Maps the app's one data-binding layout, activity_fab, to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String ACTIVITY_FAB_TAG = "layout/activity_fab_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Layouts other than activity_fab are not handled here, so null means this mapper has no
        // binding for them.
        if (layoutId != R.layout.activity_fab) {
            return null;
        }
        Object tag = view.getTag();
        // Calling equals on the constant means a null tag is rejected with the exception too,
        // instead of throwing a NullPointerException.
        if (!ACTIVITY_FAB_TAG.equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_fab is invalid. Received: " + tag);
        }
        return new ActivityFabBindingImpl(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // This is the reverse of the tag check: only the exact tag maps back, and any other tag,
        // including null, gives 0.
        return ACTIVITY_FAB_TAG.equals(tag) ? R.layout.activity_fab : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Only id 0 has a name here.
        return id == 0 ? "_all" : null;
    }
}
