/*
 * Gives typed access to the calendar dialog layout: a reset button, a confirm button and a
 * RecyclerView for the calendar. The layout declares no bindable variables, so once inflate or
 * bind has returned, callers work with the three view fields directly. The inflate overloads
 * differ in whether a parent is given and which binding component is used; the overloads that take
 * a component are deprecated.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callenix.app.hy.R;

public abstract class LayoutMatchCalendarDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final RecyclerView recyclerCalendar;

  /**
   * Receives views the subclass has already looked up; the binding keeps nothing beyond these
   * three final references.
   */
  protected LayoutMatchCalendarDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirm, Button btnReset, RecyclerView recyclerCalendar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.recyclerCalendar = recyclerCalendar;
  }

  /**
   * Uses the default binding component; with attachToRoot true the inflated hierarchy becomes a
   * child of root.
   */
  @NonNull
  public static LayoutMatchCalendarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMatchCalendarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMatchCalendarDialogBinding>inflateInternal(inflater, R.layout.layout_match_calendar_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the root view itself.
   */
  @NonNull
  public static LayoutMatchCalendarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMatchCalendarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMatchCalendarDialogBinding>inflateInternal(inflater, R.layout.layout_match_calendar_dialog, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than creating a new one.
   */
  public static LayoutMatchCalendarDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMatchCalendarDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutMatchCalendarDialogBinding)bind(component, view, R.layout.layout_match_calendar_dialog);
  }
}
