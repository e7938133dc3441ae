/*
 * Declares the view holder for a single tag label layout, exposing its one TextView, tvTag. The
 * static factories inflate R.layout.layout_cloud_game_tag_item or bind an existing view of it, and
 * cast the result to this type. The concrete subclass finds the label and passes it through the
 * protected constructor.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;

/**
 * Binding for one cloud game tag.
 */
public abstract class LayoutCloudGameTagItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTag;

  /**
   * The subclass passes the label already cast to TextView; the field is final and set only here.
   */
  protected LayoutCloudGameTagItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTag = tvTag;
  }

  @NonNull
  public static LayoutCloudGameTagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCloudGameTagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout parameters; the label is added to it only when attachToRoot is
    // true.
    return ViewDataBinding.<LayoutCloudGameTagItemBinding>inflateInternal(inflater, R.layout.layout_cloud_game_tag_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCloudGameTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCloudGameTagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflating with no parent means the root's layout_ attributes are not applied.
    return ViewDataBinding.<LayoutCloudGameTagItemBinding>inflateInternal(inflater, R.layout.layout_cloud_game_tag_item, null, false, component);
  }

  public static LayoutCloudGameTagItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCloudGameTagItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding the mapper creates, and that binding extends this class,
    // so the cast holds.
    return (LayoutCloudGameTagItemBinding)bind(component, view, R.layout.layout_cloud_game_tag_item);
  }
}
