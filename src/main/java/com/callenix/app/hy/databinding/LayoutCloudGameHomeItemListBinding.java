/*
 * Declares the view holder for a list row layout with a trial button, an icon, a name and a
 * trial-count text, plus static factories that inflate or bind that layout. Every inflate overload
 * ends in inflateInternal with R.layout.layout_cloud_game_home_item_list. Both bind overloads cast
 * the library's bind result to this type. A concrete subclass looks up the four views and passes
 * them to the protected constructor.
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
 * Binding for a cloud game home list row.
 */
public abstract class LayoutCloudGameHomeItemListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTrial;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTrialCount;

  /**
   * The subclass passes each view already cast to its type. The fields are final, so they are set
   * here once and never reassigned.
   */
  protected LayoutCloudGameHomeItemListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnTrial, ImageView ivIcon, TextView tvName,
      TextView tvTrialCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTrial = btnTrial;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvTrialCount = tvTrialCount;
  }

  @NonNull
  public static LayoutCloudGameHomeItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default component held by DataBindingUtil, which stays null unless one was
    // set on it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCloudGameHomeItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated row is
    // returned unattached.
    return ViewDataBinding.<LayoutCloudGameHomeItemListBinding>inflateInternal(inflater, R.layout.layout_cloud_game_home_item_list, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCloudGameHomeItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCloudGameHomeItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, LayoutInflater ignores the layout_ attributes on the row's root. Use the
    // three-argument form with a parent when those attributes must take effect.
    return ViewDataBinding.<LayoutCloudGameHomeItemListBinding>inflateInternal(inflater, R.layout.layout_cloud_game_home_item_list, null, false, component);
  }

  public static LayoutCloudGameHomeItemListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCloudGameHomeItemListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding the mapper builds for the view. The cast holds because
    // that binding extends this class.
    return (LayoutCloudGameHomeItemListBinding)bind(component, view, R.layout.layout_cloud_game_home_item_list);
  }
}
