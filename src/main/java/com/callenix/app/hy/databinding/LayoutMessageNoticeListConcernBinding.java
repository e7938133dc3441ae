/*
 * Base binding for the concern entry row of the notice list. It exposes no child views, only a
 * bindable click listener field that the subclass applies to the row's root. The setter is
 * abstract so the subclass can mark its dirty bit and request a rebind; the getter just returns
 * the stored field. The static inflate and bind overloads all go through ViewDataBinding with this
 * layout resource, and the shorter ones pass the default component.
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
 * Binding for the concern entry row of the notice list; its one variable is the click listener of the row.
 */
public abstract class LayoutMessageNoticeListConcernBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener mOnLayoutClickListener;

  protected LayoutMessageNoticeListConcernBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Null is allowed; the subclass passes it on to the root view, which leaves the root with no
   * click listener.
   */
  public abstract void setOnLayoutClickListener(@Nullable View.OnClickListener onLayoutClickListener);

  @Nullable
  public View.OnClickListener getOnLayoutClickListener() {
    // Returns the last value set, which reaches the view only after the next binding pass runs.
    return mOnLayoutClickListener;
  }

  @NonNull
  public static LayoutMessageNoticeListConcernBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this is the usual entry point from an adapter or a parent
    // layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMessageNoticeListConcernBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMessageNoticeListConcernBinding>inflateInternal(inflater, R.layout.layout_message_notice_list_concern, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMessageNoticeListConcernBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMessageNoticeListConcernBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout params; the caller adds the view.
    return ViewDataBinding.<LayoutMessageNoticeListConcernBinding>inflateInternal(inflater, R.layout.layout_message_notice_list_concern, null, false, component);
  }

  public static LayoutMessageNoticeListConcernBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMessageNoticeListConcernBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the concern entry layout.
    return (LayoutMessageNoticeListConcernBinding)bind(component, view, R.layout.layout_message_notice_list_concern);
  }
}
