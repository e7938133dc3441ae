/*
 * Base binding for one label/content row of the rent account info card. It holds the two text
 * views as final fields and offers static factories for them. Each inflate and bind overload goes
 * to ViewDataBinding with this layout resource, and the shorter forms pass DataBindingUtil's
 * default component. No variables are declared, so callers write the label and content text
 * straight to the fields.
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
 * Binding for one label/content row of the rent account info card.
 */
public abstract class LayoutRentAccountInfoItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLabel;

  /**
   * The subclass passes in views it has already looked up; this constructor only stores them after
   * the base class is set up.
   */
  protected LayoutRentAccountInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent, TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvLabel = tvLabel;
  }

  @NonNull
  public static LayoutRentAccountInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The usual entry point from a list adapter; it passes the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRentAccountInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new row is added to root or only sized by root's layout
    // params.
    return ViewDataBinding.<LayoutRentAccountInfoItemBinding>inflateInternal(inflater, R.layout.layout_rent_account_info_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRentAccountInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRentAccountInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent; the caller places the returned root.
    return ViewDataBinding.<LayoutRentAccountInfoItemBinding>inflateInternal(inflater, R.layout.layout_rent_account_info_item, null, false, component);
  }

  public static LayoutRentAccountInfoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRentAccountInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this info row layout.
    return (LayoutRentAccountInfoItemBinding)bind(component, view, R.layout.layout_rent_account_info_item);
  }
}
