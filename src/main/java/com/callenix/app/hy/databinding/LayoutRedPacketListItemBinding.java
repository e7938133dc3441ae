/*
 * Abstract typed handle for the red-packet list item layout. It exposes four text views for
 * amount, date, disabled date and description as final public fields, and declares no binding
 * variables. The static inflate and bind overloads all resolve to
 * R.layout.layout_red_packet_list_item, and overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads that take it.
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

public abstract class LayoutRedPacketListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateDisable;

  @NonNull
  public final TextView tvDesc;

  /**
   * Stores the four views located by the subclass; the view arguments must be given in this
   * parameter order.
   */
  protected LayoutRedPacketListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvAmount, TextView tvDate, TextView tvDateDisable,
      TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvDateDisable = tvDateDisable;
    this.tvDesc = tvDesc;
  }

  @NonNull
  public static LayoutRedPacketListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRedPacketListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent; the caller attaches the returned root.
    return ViewDataBinding.<LayoutRedPacketListItemBinding>inflateInternal(inflater, R.layout.layout_red_packet_list_item, null, false, component);
  }

  @NonNull
  public static LayoutRedPacketListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRedPacketListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and, if attachToRoot is true, also becomes the parent.
    return ViewDataBinding.<LayoutRedPacketListItemBinding>inflateInternal(inflater, R.layout.layout_red_packet_list_item, root, attachToRoot, component);
  }

  public static LayoutRedPacketListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRedPacketListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding for view to this class, so view should be the root of this layout.
    return (LayoutRedPacketListItemBinding)bind(component, view, R.layout.layout_red_packet_list_item);
  }
}
