/*
 * Declares the typed view handles for one rentable-account row and the static ways to obtain them.
 * Both inflate paths end in ViewDataBinding.inflateInternal with layout_rent_account_item, and
 * both bind paths wrap a view already inflated from that layout. The concrete subclass supplies
 * the views through the protected constructor. No variables are declared, so text and images are
 * set on these fields directly.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;

/**
 * Binding for one rentable account row; the adapter fills every view.
 */
public abstract class LayoutRentAccountItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRecentRentTimes;

  @NonNull
  public final TextView tvTagDepositFree;

  @NonNull
  public final TextView tvTagRentIn2Hour;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZone;

  /**
   * Argument order, not field order, is the contract with the subclass. It passes the icon, price,
   * recent-rent-times, deposit-free tag, rent-in-2-hour tag, title and zone views in exactly this
   * sequence.
   */
  protected LayoutRentAccountItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, TextView tvPrice, TextView tvRecentRentTimes, TextView tvTagDepositFree,
      TextView tvTagRentIn2Hour, TextView tvTitle, TextView tvZone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvPrice = tvPrice;
    this.tvRecentRentTimes = tvRecentRentTimes;
    this.tvTagDepositFree = tvTagDepositFree;
    this.tvTagRentIn2Hour = tvTagRentIn2Hour;
    this.tvTitle = tvTitle;
    this.tvZone = tvZone;
  }

  @NonNull
  public static LayoutRentAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component. With attachToRoot false, root only supplies layout
    // params and the row is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRentAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRentAccountItemBinding>inflateInternal(inflater, R.layout.layout_rent_account_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRentAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRentAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflater returns the row unattached and builds no
    // layout params from a parent.
    return ViewDataBinding.<LayoutRentAccountItemBinding>inflateInternal(inflater, R.layout.layout_rent_account_item, null, false, component);
  }

  /**
   * The view must be the root of a layout_rent_account_item inflation, because the overload below
   * casts the result to this type.
   */
  public static LayoutRentAccountItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRentAccountItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutRentAccountItemBinding)bind(component, view, R.layout.layout_rent_account_item);
  }
}
