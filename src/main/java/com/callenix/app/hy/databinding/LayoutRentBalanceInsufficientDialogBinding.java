/*
 * Holds typed handles for the balance-insufficient dialog's top-up button, payment-choice controls
 * and message, plus one bindable close listener. Calling code obtains an instance through inflate
 * or bind, then sets the listener. The concrete subclass stores it and schedules a pass that
 * attaches it to the close control. Payment choice and top-up are wired on these fields directly.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;

/**
 * Binding for the balance-insufficient dialog; the close listener variable drives the close button.
 */
public abstract class LayoutRentBalanceInsufficientDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTopUp;

  /**
   * Each Group is a ConstraintLayout helper, so changing its visibility shows or hides every view
   * it references at once.
   */
  @NonNull
  public final Group groupAlipay;

  @NonNull
  public final Group groupWechat;

  @NonNull
  public final RadioButton rbAlipay;

  @NonNull
  public final RadioButton rbWechat;

  @NonNull
  public final RadioGroup rgPayType;

  @NonNull
  public final TextView tvContent;

  /**
   * Written only by the subclass's setter and applied to the view during executeBindings. Reading
   * it back therefore returns the last value set, even before the next pass has attached it.
   */
  @Bindable
  protected View.OnClickListener mOnCloseClickListener;

  protected LayoutRentBalanceInsufficientDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnTopUp, Group groupAlipay, Group groupWechat, RadioButton rbAlipay,
      RadioButton rbWechat, RadioGroup rgPayType, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTopUp = btnTopUp;
    this.groupAlipay = groupAlipay;
    this.groupWechat = groupWechat;
    this.rbAlipay = rbAlipay;
    this.rbWechat = rbWechat;
    this.rgPayType = rgPayType;
    this.tvContent = tvContent;
  }

  /**
   * The subclass marks the listener dirty and notifies property id 2. Passing null removes the
   * click handler at the next pass.
   */
  public abstract void setOnCloseClickListener(@Nullable View.OnClickListener onCloseClickListener);

  @Nullable
  public View.OnClickListener getOnCloseClickListener() {
    return mOnCloseClickListener;
  }

  @NonNull
  public static LayoutRentBalanceInsufficientDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRentBalanceInsufficientDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All four inflate paths end here with layout_rent_balance_insufficient_dialog; the
    // non-deprecated overloads pass the default component.
    return ViewDataBinding.<LayoutRentBalanceInsufficientDialogBinding>inflateInternal(inflater, R.layout.layout_rent_balance_insufficient_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRentBalanceInsufficientDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRentBalanceInsufficientDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRentBalanceInsufficientDialogBinding>inflateInternal(inflater, R.layout.layout_rent_balance_insufficient_dialog, null, false, component);
  }

  public static LayoutRentBalanceInsufficientDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRentBalanceInsufficientDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the dialog's root view; the result is cast to this type.
    return (LayoutRentBalanceInsufficientDialogBinding)bind(component, view, R.layout.layout_rent_balance_insufficient_dialog);
  }
}
