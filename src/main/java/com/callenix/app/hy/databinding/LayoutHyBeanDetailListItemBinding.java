/*
 * Declares the view fields of a list item layout with four text views, plus static factories that
 * inflate or bind that layout. Each overload without a component argument fills in
 * DataBindingUtil's default component and delegates to the overload that takes one. A subclass
 * such as LayoutHyBeanDetailListItemBindingImpl finds the views and passes them to the
 * constructor.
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

public abstract class LayoutHyBeanDetailListItemBinding extends ViewDataBinding {
  public final TextView tvAmount;

  public final TextView tvDate1;

  public final TextView tvDate2;

  public final TextView tvDesc;

  /**
   * The fields are final and set once here. _localFieldCount is the number of observed fields,
   * passed on to ViewDataBinding.
   */
  protected LayoutHyBeanDetailListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvAmount, TextView tvDate1, TextView tvDate2,
      TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAmount = tvAmount;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvDesc = tvDesc;
  }

  @NonNull
  public static LayoutHyBeanDetailListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when it is true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHyBeanDetailListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHyBeanDetailListItemBinding>inflateInternal(inflater, R.layout.layout_hy_bean_detail_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHyBeanDetailListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHyBeanDetailListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so no parent layout params are applied to the
    // root view.
    return ViewDataBinding.<LayoutHyBeanDetailListItemBinding>inflateInternal(inflater, R.layout.layout_hy_bean_detail_list_item, null, false, component);
  }

  public static LayoutHyBeanDetailListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHyBeanDetailListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id and casts it to this abstract type.
    return (LayoutHyBeanDetailListItemBinding)bind(component, view, R.layout.layout_hy_bean_detail_list_item);
  }
}
