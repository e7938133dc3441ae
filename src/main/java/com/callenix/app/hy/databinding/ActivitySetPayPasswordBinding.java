/*
 * Exposes typed references to six views of activity_set_pay_password: the back image, the OK
 * button, two password fields and their two visibility checkboxes. It also holds a bindable
 * SetPayPasswordViewModel slot. A subclass supplies the views through the constructor and
 * implements setViewmodel. getViewmodel just returns the protected field, so it yields null until
 * something assigns it. Inflate overloads without a component fill in DataBindingUtil's default
 * component and forward to the deprecated ones, which call inflateInternal with this layout id.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;
import com.callenix.app.hy.mine.viewmodel.SetPayPasswordViewModel;

/**
 * Binding for the set-pay-password screen: two password inputs and the OK button, driven by the
 * view model.
 */
public abstract class ActivitySetPayPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final CheckBox passwordInvisibleCheckBox;

  @NonNull
  public final EditText repeatPasswordEditText;

  @NonNull
  public final CheckBox repeatPasswordInvisibleCheckBox;

  @Bindable
  protected SetPayPasswordViewModel mViewmodel;

  protected ActivitySetPayPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backImageView, Button okButton, EditText passwordEditText,
      CheckBox passwordInvisibleCheckBox, EditText repeatPasswordEditText,
      CheckBox repeatPasswordInvisibleCheckBox) {
    // The views are assigned once, after the parent constructor; the view model field starts out
    // null.
    super(_bindingComponent, _root, _localFieldCount);
    this.backImageView = backImageView;
    this.okButton = okButton;
    this.passwordEditText = passwordEditText;
    this.passwordInvisibleCheckBox = passwordInvisibleCheckBox;
    this.repeatPasswordEditText = repeatPasswordEditText;
    this.repeatPasswordInvisibleCheckBox = repeatPasswordInvisibleCheckBox;
  }

  /**
   * Abstract here, so how the view model is stored, and whether storing it triggers a rebind,
   * depends on the subclass.
   */
  public abstract void setViewmodel(@Nullable SetPayPasswordViewModel viewmodel);

  @Nullable
  public SetPayPasswordViewModel getViewmodel() {
    // Returns whatever was last stored, or null before any assignment.
    return mViewmodel;
  }

  @NonNull
  public static ActivitySetPayPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetPayPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySetPayPasswordBinding>inflateInternal(inflater, R.layout.activity_set_pay_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetPayPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetPayPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false return the root unattached and without parent layout params.
    return ViewDataBinding.<ActivitySetPayPasswordBinding>inflateInternal(inflater, R.layout.activity_set_pay_password, null, false, component);
  }

  public static ActivitySetPayPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetPayPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Has ViewDataBinding build the binding for this layout id on the given view and casts the
    // result to this type.
    return (ActivitySetPayPasswordBinding)bind(component, view, R.layout.activity_set_pay_password);
  }
}
