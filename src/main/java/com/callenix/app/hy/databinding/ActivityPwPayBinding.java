/*
 * Exposes typed references to eight views of activity_pw_pay: the back image, the amount and
 * balance texts, the pay text, and a radio group with three radio buttons. A subclass passes the
 * views in through the constructor in parameter order, and they stay fixed for the binding's life.
 * Inflate overloads without a component fill in DataBindingUtil's default component and forward to
 * the deprecated ones, which call inflateInternal with this layout id. bind wraps a view already
 * inflated from that layout.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;

/**
 * Binding for the companion pay screen: amount, balance and pay views.
 */
public abstract class ActivityPwPayBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton aliRadioButton;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final TextView balanceNumberTextView;

  @NonNull
  public final RadioButton balanceRadioButton;

  @NonNull
  public final TextView moneyTextView;

  @NonNull
  public final RadioGroup payRadioGroup;

  @NonNull
  public final TextView payTextView;

  /**
   * Bound to the view whose id is WXRadioButton; the field name starts with a lower-case w.
   */
  @NonNull
  public final RadioButton wXRadioButton;

  protected ActivityPwPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton aliRadioButton, ImageView backImageView, TextView balanceNumberTextView,
      RadioButton balanceRadioButton, TextView moneyTextView, RadioGroup payRadioGroup,
      TextView payTextView, RadioButton wXRadioButton) {
    // The final view fields are assigned once, after the parent constructor has run.
    super(_bindingComponent, _root, _localFieldCount);
    this.aliRadioButton = aliRadioButton;
    this.backImageView = backImageView;
    this.balanceNumberTextView = balanceNumberTextView;
    this.balanceRadioButton = balanceRadioButton;
    this.moneyTextView = moneyTextView;
    this.payRadioGroup = payRadioGroup;
    this.payTextView = payTextView;
    this.wXRadioButton = wXRadioButton;
  }

  @NonNull
  public static ActivityPwPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPwPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root is added to the given parent; with false the parent is used
    // only for layout params.
    return ViewDataBinding.<ActivityPwPayBinding>inflateInternal(inflater, R.layout.activity_pw_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPwPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPwPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false return the root unattached and without parent layout params.
    return ViewDataBinding.<ActivityPwPayBinding>inflateInternal(inflater, R.layout.activity_pw_pay, null, false, component);
  }

  public static ActivityPwPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPwPayBinding bind(@NonNull View view, @Nullable Object component) {
    // Has ViewDataBinding build the binding for this layout id on an existing view and casts the
    // result to this type.
    return (ActivityPwPayBinding)bind(component, view, R.layout.activity_pw_pay);
  }
}
