/*
 * Base binding for one notice row of the notice list. It has no child view fields; the only state
 * is the bindable click listener, which the subclass applies to the row's root. The abstract
 * setter lets the subclass record a dirty bit and schedule a rebind. All static inflate and bind
 * overloads end in ViewDataBinding with this layout resource, and the shorter ones use
 * DataBindingUtil's default component.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;

/**
 * Binding for one notice row of the notice list; its one variable is the click listener of the row.
 */
public abstract class LayoutMessageNoticeListItemBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener mOnLayoutClickListener;

  protected LayoutMessageNoticeListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Accepts null, which is passed on to the root during binding and leaves the row without a click
   * listener.
   */
  public abstract void setOnLayoutClickListener(@Nullable View.OnClickListener onLayoutClickListener);

  @Nullable
  public View.OnClickListener getOnLayoutClickListener() {
    // This may hold a listener that is not yet on the view, until the pending binding pass runs.
    return mOnLayoutClickListener;
  }

  @NonNull
  public static LayoutMessageNoticeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMessageNoticeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only takes its layout
    // params.
    return ViewDataBinding.<LayoutMessageNoticeListItemBinding>inflateInternal(inflater, R.layout.layout_message_notice_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMessageNoticeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMessageNoticeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent; the returned root is not attached anywhere.
    return ViewDataBinding.<LayoutMessageNoticeListItemBinding>inflateInternal(inflater, R.layout.layout_message_notice_list_item, null, false, component);
  }

  public static LayoutMessageNoticeListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMessageNoticeListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from the notice item layout.
    return (LayoutMessageNoticeListItemBinding)bind(component, view, R.layout.layout_message_notice_list_item);
  }
}
