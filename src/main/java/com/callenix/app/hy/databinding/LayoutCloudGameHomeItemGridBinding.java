/*
 * Gives typed access to a Button, an ImageView and a TextView in layout_cloud_game_home_item_grid.
 * Callers either inflate the layout with an inflate overload or wrap an existing view with bind.
 * ViewDataBinding builds the implementation behind both paths, and the implementation passes the
 * three found views to the protected constructor. The fields are final and assigned only there, in
 * the parameter order btnTrial, ivIcon, tvName.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;

/**
 * Binding for a cloud game home grid cell.
 */
public abstract class LayoutCloudGameHomeItemGridBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTrial;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  /**
   * Takes views that the implementation has already cast from its lookup slots. _localFieldCount
   * is passed straight through to ViewDataBinding.
   */
  protected LayoutCloudGameHomeItemGridBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnTrial, ImageView ivIcon, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTrial = btnTrial;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @NonNull
  public static LayoutCloudGameHomeItemGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless the app has set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCloudGameHomeItemGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root. Otherwise root only provides layout parameters and
    // may be null.
    return ViewDataBinding.<LayoutCloudGameHomeItemGridBinding>inflateInternal(inflater, R.layout.layout_cloud_game_home_item_grid, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCloudGameHomeItemGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCloudGameHomeItemGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the result is detached and must be added by the caller.
    return ViewDataBinding.<LayoutCloudGameHomeItemGridBinding>inflateInternal(inflater, R.layout.layout_cloud_game_home_item_grid, null, false, component);
  }

  public static LayoutCloudGameHomeItemGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCloudGameHomeItemGridBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the looked-up binding, so the view must come from layout_cloud_game_home_item_grid.
    return (LayoutCloudGameHomeItemGridBinding)bind(component, view, R.layout.layout_cloud_game_home_item_grid);
  }
}
