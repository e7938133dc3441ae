/*
 * Holds typed references to the views of the reset-pay-password layout together with a bindable
 * ResetPayPasswordViewModel. Its static inflate and bind factories produce an instance by
 * inflating that layout or by wrapping a view tree already inflated from it. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads, which
 * hand the layout id to the ViewDataBinding helpers. The constructor fixes every view field,
 * leaving mViewmodel as the only field that changes later.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;
import com.callenix.app.hy.mine.viewmodel.ResetPayPasswordViewModel;

public abstract class ActivityResetPayPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final ImageView cleanPhoneImageView;

  @NonNull
  public final EditText codeEditText;

  @NonNull
  public final TextView codeTextView;

  @NonNull
  public final TextView getCodeTextView;

  @NonNull
  public final ConstraintLayout mConstraintLayout;

  @NonNull
  public final Button okButton;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final CheckBox passwordInvisibleCheckBox;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final ImageView v1;

  /**
   * Null until a model is set. Being protected lets a subclass store into it, and getViewmodel
   * only reads it.
   */
  @Bindable
  protected ResetPayPasswordViewModel mViewmodel;

  /**
   * Stores views that the caller has already located in the inflated tree. _localFieldCount tells
   * ViewDataBinding how many observable slots to reserve.
   */
  protected ActivityResetPayPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backImageView, ImageView cleanPhoneImageView,
      EditText codeEditText, TextView codeTextView, TextView getCodeTextView,
      ConstraintLayout mConstraintLayout, Button okButton, EditText passwordEditText,
      CheckBox passwordInvisibleCheckBox, EditText phoneEditText, ImageView v1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImageView = backImageView;
    this.cleanPhoneImageView = cleanPhoneImageView;
    this.codeEditText = codeEditText;
    this.codeTextView = codeTextView;
    this.getCodeTextView = getCodeTextView;
    this.mConstraintLayout = mConstraintLayout;
    this.okButton = okButton;
    this.passwordEditText = passwordEditText;
    this.passwordInvisibleCheckBox = passwordInvisibleCheckBox;
    this.phoneEditText = phoneEditText;
    this.v1 = v1;
  }

  /**
   * Declared abstract here, so storing a model and reacting to it is left to a concrete subclass.
   */
  public abstract void setViewmodel(@Nullable ResetPayPasswordViewModel viewmodel);

  @Nullable
  public ResetPayPasswordViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityResetPayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers do not need to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityResetPayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters, and the caller adds the returned
    // root view.
    return ViewDataBinding.<ActivityResetPayPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_pay_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResetPayPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityResetPayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the root view detached until the caller places it.
    return ViewDataBinding.<ActivityResetPayPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_pay_password, null, false, component);
  }

  @NonNull
  public static ActivityResetPayPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityResetPayPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view tree that already exists rather than inflating a new one.
    return (ActivityResetPayPasswordBinding)bind(component, view, R.layout.activity_reset_pay_password);
  }
}
