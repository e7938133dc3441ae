/*
 * Typed handle for the activity_bind_phone layout: final fields for its nine views, a bindable
 * BindPhoneViewModel, and the same inflate and bind factories as the activity_bind_id handle, all
 * resolving through ViewDataBinding with this layout's id. The model lives in mViewmodel, written
 * by the subclass's setViewmodel and read back by getViewmodel. The subclass also reads it when
 * turning the model's LiveData values into view state and when forwarding text and click events
 * from the views to it.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.callenix.app.hy.mine.viewmodel.BindPhoneViewModel;

public abstract class ActivityBindPhoneBinding extends ViewDataBinding {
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
  public final EditText phoneEditText;

  @NonNull
  public final ImageView v1;

  /**
   * Null until setViewmodel runs; the subclass writes it directly and then schedules a rebind, so
   * the views reflect a new model only after that rebind.
   */
  @Bindable
  protected BindPhoneViewModel mViewmodel;

  protected ActivityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImageView, ImageView cleanPhoneImageView, EditText codeEditText,
      TextView codeTextView, TextView getCodeTextView, ConstraintLayout mConstraintLayout,
      Button okButton, EditText phoneEditText, ImageView v1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImageView = backImageView;
    this.cleanPhoneImageView = cleanPhoneImageView;
    this.codeEditText = codeEditText;
    this.codeTextView = codeTextView;
    this.getCodeTextView = getCodeTextView;
    this.mConstraintLayout = mConstraintLayout;
    this.okButton = okButton;
    this.phoneEditText = phoneEditText;
    this.v1 = v1;
  }

  /**
   * In the subclass this stores the model and marks it dirty; with null, the next rebind drops the
   * LiveData observers and shows defaults, for example okButton disabled and cleanPhoneImageView
   * hidden.
   */
  public abstract void setViewmodel(@Nullable BindPhoneViewModel viewmodel);

  @Nullable
  public BindPhoneViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id so the base class inflates activity_bind_phone and returns the binding
    // for it.
    return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, null, false, component);
  }

  public static ActivityBindPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_bind_phone layout for this cast to hold.
    return (ActivityBindPhoneBinding)bind(component, view, R.layout.activity_bind_phone);
  }
}
