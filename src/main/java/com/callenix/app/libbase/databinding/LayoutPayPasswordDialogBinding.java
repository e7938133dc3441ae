/*
 * Holds typed references to the views of the pay-password dialog layout and the two click
 * listeners that layout binds, on top of the data binding runtime's ViewDataBinding. Callers get
 * an instance through the static inflate or bind factories, which all resolve to the same layout
 * resource and return the subclass the runtime registers for it. The listener setters are abstract
 * so that subclass can mark which listener changed and apply it on its next binding pass. The
 * getters return the last value stored in the protected fields.
 */
package com.callenix.app.libbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.libbase.R;

public abstract class LayoutPayPasswordDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final Space spaceBegin;

  @NonNull
  public final Space spaceButtonMargin;

  @NonNull
  public final Space spaceEnd;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvTitle;

  /**
   * Last listener passed to setOnPositiveClickListener; it stays null until set, and the getter
   * returns it as is.
   */
  @Bindable
  protected OnClickListener mOnPositiveClickListener;

  @Bindable
  protected OnClickListener mOnNegativeClickListener;

  /**
   * Receives views already located by the subclass, plus the count of observable local fields,
   * which the base class uses to size its field-listener slots.
   */
  protected LayoutPayPasswordDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNegative, Button btnPositive, EditText etPassword, LinearLayout layoutButton,
      Space spaceBegin, Space spaceButtonMargin, Space spaceEnd, TextView tvContent,
      TextView tvForgetPassword, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.etPassword = etPassword;
    this.layoutButton = layoutButton;
    this.spaceBegin = spaceBegin;
    this.spaceButtonMargin = spaceButtonMargin;
    this.spaceEnd = spaceEnd;
    this.tvContent = tvContent;
    this.tvForgetPassword = tvForgetPassword;
    this.tvTitle = tvTitle;
  }

  /**
   * The button does not get the listener during this call; the concrete binding flags the change
   * and attaches it when bindings next execute.
   */
  public abstract void setOnPositiveClickListener(@Nullable OnClickListener onPositiveClickListener);

  @Nullable
  public OnClickListener getOnPositiveClickListener() {
    return mOnPositiveClickListener;
  }

  public abstract void setOnNegativeClickListener(@Nullable OnClickListener onNegativeClickListener);

  @Nullable
  public OnClickListener getOnNegativeClickListener() {
    return mOnNegativeClickListener;
  }

  @NonNull
  public static LayoutPayPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_pay_password_dialog, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutPayPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and lets the runtime choose the binding class registered
    // for this layout id; with attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<LayoutPayPasswordDialogBinding>inflateInternal(inflater, R.layout.layout_pay_password_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPayPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_pay_password_dialog, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutPayPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view that has no parent layout
    // params.
    return ViewDataBinding.<LayoutPayPasswordDialogBinding>inflateInternal(inflater, R.layout.layout_pay_password_dialog, null, false, component);
  }

  public static LayoutPayPasswordDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutPayPasswordDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works on a view that is already inflated; the runtime resolves the binding for this layout
    // id, and the result is cast to this type.
    return (LayoutPayPasswordDialogBinding)bind(component, view, R.layout.layout_pay_password_dialog);
  }
}
