/*
 * Declares the view holder for a group title row with an icon and a title text, together with
 * static factories that inflate or bind that layout. All four inflate overloads go through
 * inflateInternal with R.layout.layout_cloud_game_home_item_title, and the two bind overloads cast
 * the library's result to this type. The concrete subclass fills the two view fields through the
 * protected constructor.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;

/**
 * Binding for a cloud game home group title row.
 */
public abstract class LayoutCloudGameHomeItemTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass passes the views in this order, icon then title, already cast.
   */
  protected LayoutCloudGameHomeItemTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutCloudGameHomeItemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCloudGameHomeItemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The parent only lends layout parameters unless attachToRoot is true, in which case the row
    // is added to it.
    return ViewDataBinding.<LayoutCloudGameHomeItemTitleBinding>inflateInternal(inflater, R.layout.layout_cloud_game_home_item_title, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCloudGameHomeItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCloudGameHomeItemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the layout_ attributes on the title row's root are not applied.
    return ViewDataBinding.<LayoutCloudGameHomeItemTitleBinding>inflateInternal(inflater, R.layout.layout_cloud_game_home_item_title, null, false, component);
  }

  public static LayoutCloudGameHomeItemTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCloudGameHomeItemTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, which holds because the binding built for this layout id extends this
    // class.
    return (LayoutCloudGameHomeItemTitleBinding)bind(component, view, R.layout.layout_cloud_game_home_item_title);
  }
}
