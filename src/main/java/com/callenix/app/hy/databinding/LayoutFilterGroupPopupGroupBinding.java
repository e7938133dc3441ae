/*
 * Describes one row of the group list: one text view and a nullable Boolean select flag. Callers
 * set the flag through the abstract setSelect, which the subclass implements by storing it in
 * mSelect, and getSelect returns that stored value. The static inflate and bind methods build the
 * binding for R.layout.layout_filter_group_popup_group.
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
public abstract class LayoutFilterGroupPopupGroupBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvGroup;

  /**
   * A Boolean object, so it has three states: true, false, and null, which is also its value
   * before the first setSelect.
   */
  @Bindable
  protected Boolean mSelect;

  protected LayoutFilterGroupPopupGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGroup = tvGroup;
  }

  /**
   * The subclass only stores the value; it sets no dirty bit and schedules no rebind, so tvGroup
   * is not changed by this call.
   */
  public abstract void setSelect(@Nullable Boolean select);

  @Nullable
  public Boolean getSelect() {
    // Returns whatever setSelect last stored, or null if it was never called.
    return mSelect;
  }

  @NonNull
  public static LayoutFilterGroupPopupGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; pass the row's parent with attachToRoot false when creating list
    // rows.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFilterGroupPopupGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFilterGroupPopupGroupBinding>inflateInternal(inflater, R.layout.layout_filter_group_popup_group, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFilterGroupPopupGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters from the root element are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFilterGroupPopupGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutFilterGroupPopupGroupBinding>inflateInternal(inflater, R.layout.layout_filter_group_popup_group, null, false, component);
  }

  public static LayoutFilterGroupPopupGroupBinding bind(@NonNull View view) {
    // Lets a holder reuse a row view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFilterGroupPopupGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutFilterGroupPopupGroupBinding)bind(component, view, R.layout.layout_filter_group_popup_group);
  }
}
