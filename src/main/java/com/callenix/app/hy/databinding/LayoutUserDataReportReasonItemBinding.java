/*
 * Declares the binding for one report reason item: a RatioFrameLayout container, its content text
 * and a nullable selected flag. The subclass implements setSelected, and getSelected returns the
 * stored flag, which is null until set. Every static inflate and bind method resolves to
 * R.layout.layout_user_data_report_reason_item through ViewDataBinding, using DataBindingUtil's
 * default component when the caller passes none.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;
import com.callenix.app.hy.misc.view.RatioFrameLayout;

public abstract class LayoutUserDataReportReasonItemBinding extends ViewDataBinding {
  @NonNull
  public final RatioFrameLayout container;

  @NonNull
  public final TextView tvContent;

  /**
   * Protected so the implementing subclass can assign it; because it is a Boolean, null is a state
   * distinct from false.
   */
  @Bindable
  protected Boolean mSelected;

  protected LayoutUserDataReportReasonItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RatioFrameLayout container, TextView tvContent) {
    // The implementing class maps container to slot 0, the layout's root view, so it is both a
    // named field and the binding root.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tvContent = tvContent;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  @NonNull
  public static LayoutUserDataReportReasonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(
   *                     inflater, R.layout.layout_user_data_report_reason_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutUserDataReportReasonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed item layout and returns its binding, typed by the
    // explicit generic argument.
    return ViewDataBinding.<LayoutUserDataReportReasonItemBinding>inflateInternal(inflater, R.layout.layout_user_data_report_reason_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUserDataReportReasonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(
   *                     inflater, R.layout.layout_user_data_report_reason_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutUserDataReportReasonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutUserDataReportReasonItemBinding>inflateInternal(inflater, R.layout.layout_user_data_report_reason_item, null, false, component);
  }

  /**
   * The view must be the root of this item layout so the binding found for it can be cast to this
   * type.
   */
  public static LayoutUserDataReportReasonItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutUserDataReportReasonItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutUserDataReportReasonItemBinding)bind(component, view, R.layout.layout_user_data_report_reason_item);
  }
}
