/*
 * Base binding for fragment_cloud_game_home. It holds a SmartRefreshLayout and a RecyclerView and
 * offers static factories that inflate the layout or bind an existing view. The overloads without
 * a component pass DataBindingUtil's default component to the deprecated ones, and those call
 * ViewDataBinding.inflateInternal or bind with this layout's id.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callenix.app.hy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for the cloud game home tab: refresh layout and list.
 */
public abstract class FragmentCloudGameHomeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerCloud;

  @NonNull
  public final SmartRefreshLayout refreshCloud;

  /**
   * Keeps the two views that the subclass passes in after finding them by slot index.
   */
  protected FragmentCloudGameHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerCloud, SmartRefreshLayout refreshCloud) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerCloud = recyclerCloud;
    this.refreshCloud = refreshCloud;
  }

  @NonNull
  public static FragmentCloudGameHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCloudGameHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCloudGameHomeBinding>inflateInternal(inflater, R.layout.fragment_cloud_game_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCloudGameHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCloudGameHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the view is built standalone and not attached.
    return ViewDataBinding.<FragmentCloudGameHomeBinding>inflateInternal(inflater, R.layout.fragment_cloud_game_home, null, false, component);
  }

  public static FragmentCloudGameHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCloudGameHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by this layout's id, so the result can be cast to this type.
    return (FragmentCloudGameHomeBinding)bind(component, view, R.layout.fragment_cloud_game_home);
  }
}
