/*
 * Gives typed access to one item of the calendar dialog: a year-and-month label and a
 * MaterialCalendarView. The item layout has no bindable variables, so after inflate or bind the
 * caller fills both views through these fields. Each inflate and bind overload resolves the
 * binding for R.layout.layout_match_calendar_dialog_item, and the overloads that take a component
 * are deprecated.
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
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public abstract class LayoutMatchCalendarDialogItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCalendarView calendarView;

  @NonNull
  public final TextView tvYearMonth;

  /**
   * Stores the calendar view and the label that the subclass resolved; both stay fixed for the
   * life of the binding.
   */
  protected LayoutMatchCalendarDialogItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCalendarView calendarView, TextView tvYearMonth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.tvYearMonth = tvYearMonth;
  }

  /**
   * Uses the default binding component; with attachToRoot true the hierarchy is added under root.
   */
  @NonNull
  public static LayoutMatchCalendarDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMatchCalendarDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMatchCalendarDialogItemBinding>inflateInternal(inflater, R.layout.layout_match_calendar_dialog_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static LayoutMatchCalendarDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMatchCalendarDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMatchCalendarDialogItemBinding>inflateInternal(inflater, R.layout.layout_match_calendar_dialog_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this item layout.
   */
  public static LayoutMatchCalendarDialogItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMatchCalendarDialogItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutMatchCalendarDialogItemBinding)bind(component, view, R.layout.layout_match_calendar_dialog_item);
  }
}
