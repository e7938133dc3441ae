/*
 * Declares the row binding for the filter popup item layout. It exposes the row's TextView, holds
 * the nullable select value, and offers static inflate and bind factories that all resolve to
 * layout_filter_list_popup_item. The two-argument inflate and bind pass the default binding
 * component to their deprecated overloads, which do the work through ViewDataBinding. The select
 * setter is abstract, so the concrete subclass decides whether storing a value triggers any view
 * update.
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

/**
 * Binding for one filter row with its select flag.
 */
public abstract class LayoutFilterListPopupItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvItem;

  /**
   * Null until setSelect stores a value. getSelect returns it as is, so callers must handle null
   * rather than assume false.
   */
  @Bindable
  protected Boolean mSelect;

  protected LayoutFilterListPopupItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvItem) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once here; the subclass passes the TextView it found for tv_item.
    this.tvItem = tvItem;
  }

  public abstract void setSelect(@Nullable Boolean select);

  @Nullable
  public Boolean getSelect() {
    return mSelect;
  }

  @NonNull
  public static LayoutFilterListPopupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFilterListPopupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root; root may be null.
    return ViewDataBinding.<LayoutFilterListPopupItemBinding>inflateInternal(inflater, R.layout.layout_filter_list_popup_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFilterListPopupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFilterListPopupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.<LayoutFilterListPopupItemBinding>inflateInternal(inflater, R.layout.layout_filter_list_popup_item, null, false, component);
  }

  public static LayoutFilterListPopupItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFilterListPopupItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (LayoutFilterListPopupItemBinding)bind(component, view, R.layout.layout_filter_list_popup_item);
  }
}
