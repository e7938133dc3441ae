/*
 * Holds the views of the rent home section-title layout and the two values that drive it: a
 * Boolean that shows the "more" view and that view's click listener. Callers get an instance
 * through inflate or bind, and each path ends in the data binding library, which builds the
 * concrete subclass for R.layout.layout_rent_home_item_title. The setters are abstract so the
 * subclass can mark the value dirty and schedule a rebind. The getters only read the last stored
 * value.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;

/**
 * Binding for a section title of the rent home list; the variables show the "more" button and take its clicks.
 */
public abstract class LayoutRentHomeItemTitleBinding extends ViewDataBinding {
  /**
   * Icon view of the title row, found by its layout id and never null once the binding is built.
   */
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  /**
   * Last value given to setShowMoreBtn; it is null until set, and the subclass treats null as
   * false.
   */
  @Bindable
  protected Boolean mShowMoreBtn;

  /**
   * Listener last given to setOnMoreClickListener; null leaves the "more" view with no click
   * handler after the next pass.
   */
  @Bindable
  protected View.OnClickListener mOnMoreClickListener;

  protected LayoutRentHomeItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented in the subclass so that storing the value also schedules the views to be updated.
   */
  public abstract void setShowMoreBtn(@Nullable Boolean showMoreBtn);

  @Nullable
  public Boolean getShowMoreBtn() {
    return mShowMoreBtn;
  }

  public abstract void setOnMoreClickListener(@Nullable View.OnClickListener onMoreClickListener);

  @Nullable
  public View.OnClickListener getOnMoreClickListener() {
    return mOnMoreClickListener;
  }

  /**
   * Inflates with the default component; root still supplies layout parameters, but the view is
   * added to it only when attachToRoot is true.
   */
  @NonNull
  public static LayoutRentHomeItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit binding component; the three-argument form delegates
   * here.
   */
  @NonNull
  @Deprecated
  public static LayoutRentHomeItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRentHomeItemTitleBinding>inflateInternal(inflater, R.layout.layout_rent_home_item_title, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no layout parameters from a container and is
   * not attached.
   */
  @NonNull
  public static LayoutRentHomeItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRentHomeItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRentHomeItemTitleBinding>inflateInternal(inflater, R.layout.layout_rent_home_item_title, null, false, component);
  }

  /**
   * Wraps a view that must already be the root of this same layout; the layout id picks the
   * matching subclass.
   */
  public static LayoutRentHomeItemTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRentHomeItemTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutRentHomeItemTitleBinding)bind(component, view, R.layout.layout_rent_home_item_title);
  }
}
