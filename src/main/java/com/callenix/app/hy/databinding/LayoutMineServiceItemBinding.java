/*
 * Base binding for one cell of the mine-page service grid. It holds the icon and label views as
 * final fields and offers static factories. Each inflate and bind overload goes to ViewDataBinding
 * with this layout resource, and the shorter ones pass DataBindingUtil's default component. With
 * no variables declared, callers set the icon and text directly.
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
 * Binding for one cell of the mine-page service grid: icon and label.
 */
public abstract class LayoutMineServiceItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvLabel;

  /**
   * The subclass looks up both views and passes them in; this constructor only stores them.
   */
  protected LayoutMineServiceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvLabel = tvLabel;
  }

  @NonNull
  public static LayoutMineServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The usual entry point; it passes the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMineServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view.
    return ViewDataBinding.<LayoutMineServiceItemBinding>inflateInternal(inflater, R.layout.layout_mine_service_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMineServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMineServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the cell's root layout params are not resolved against
    // a container.
    return ViewDataBinding.<LayoutMineServiceItemBinding>inflateInternal(inflater, R.layout.layout_mine_service_item, null, false, component);
  }

  public static LayoutMineServiceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMineServiceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this grid cell layout.
    return (LayoutMineServiceItemBinding)bind(component, view, R.layout.layout_mine_service_item);
  }
}
