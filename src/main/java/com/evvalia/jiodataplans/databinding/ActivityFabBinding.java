package com.evvalia.jiodataplans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvalia.jiodataplans.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding for the activity_fab layout. Its only exposed view is fabAdd, the view with that id.
 */
public abstract class ActivityFabBinding extends ViewDataBinding {
  public final FloatingActionButton fabAdd;

  protected ActivityFabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fabAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabAdd = fabAdd;
  }

  @NonNull
  public static ActivityFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, so callers don't have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * light-data-binding is disabled.
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_fab. When attachToRoot is true, the inflated tree is added to
    // root.
    return ViewDataBinding.<ActivityFabBinding>inflateInternal(inflater, R.layout.activity_fab, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * light-data-binding is disabled.
   * @Deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a hierarchy itself.
    return ViewDataBinding.<ActivityFabBinding>inflateInternal(inflater, R.layout.activity_fab, null, false, component);
  }

  @NonNull
  public static ActivityFabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * light-data-binding is disabled.
   * @Deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  @Nullable
  public static ActivityFabBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The layout id tells the base class which binding to
    // build. The result is Nullable, so callers should check it.
    return (ActivityFabBinding)bind(component, view, R.layout.activity_fab);
  }
}
