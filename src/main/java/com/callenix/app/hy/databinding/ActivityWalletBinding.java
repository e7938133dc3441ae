/*
 * Typed view handle for the wallet overview layout. It exposes twelve views (a title bar, a back
 * button, six section rows and four value labels) and four String variables holding the amounts
 * shown. A subclass supplies the abstract setters and turns each assigned string into label text
 * on the next binding pass; the getters only return the stored value. The static inflate and bind
 * overloads all resolve R.layout.activity_wallet through ViewDataBinding, using the default
 * binding component when none is given.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;

public abstract class ActivityWalletBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LinearLayout layoutBalance;

  @NonNull
  public final LinearLayout layoutDiamond;

  @NonNull
  public final LinearLayout layoutGift;

  @NonNull
  public final LinearLayout layoutHyBean;

  @NonNull
  public final LinearLayout layoutIntegral;

  @NonNull
  public final LinearLayout layoutRedPacket;

  @NonNull
  public final FrameLayout layoutTitle;

  @NonNull
  public final TextView tvBalanceValue;

  @NonNull
  public final TextView tvBeanValue;

  @NonNull
  public final TextView tvDiamondValue;

  @NonNull
  public final TextView tvHbValue;

  @Bindable
  protected String mBalance;

  @Bindable
  protected String mDiamond;

  @Bindable
  protected String mPacket;

  @Bindable
  protected String mBean;

  /**
   * The parameter order must match the subclass constructor's casts, which take these views from
   * fixed slots of the mapped array; two LinearLayouts in the wrong order would swap without
   * error.
   */
  protected ActivityWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, LinearLayout layoutBalance, LinearLayout layoutDiamond,
      LinearLayout layoutGift, LinearLayout layoutHyBean, LinearLayout layoutIntegral,
      LinearLayout layoutRedPacket, FrameLayout layoutTitle, TextView tvBalanceValue,
      TextView tvBeanValue, TextView tvDiamondValue, TextView tvHbValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.layoutBalance = layoutBalance;
    this.layoutDiamond = layoutDiamond;
    this.layoutGift = layoutGift;
    this.layoutHyBean = layoutHyBean;
    this.layoutIntegral = layoutIntegral;
    this.layoutRedPacket = layoutRedPacket;
    this.layoutTitle = layoutTitle;
    this.tvBalanceValue = tvBalanceValue;
    this.tvBeanValue = tvBeanValue;
    this.tvDiamondValue = tvDiamondValue;
    this.tvHbValue = tvHbValue;
  }

  public String getBalance() {
    return mBalance;
  }

  public String getDiamond() {
    return mDiamond;
  }

  public String getPacket() {
    return mPacket;
  }

  public String getBean() {
    return mBean;
  }

  /**
   * The subclass records which string changed so only its label is rewritten; packet is shown in
   * tvHbValue, so setter names do not all match label names.
   */
  public abstract void setBalance(@Nullable String balance);

  public abstract void setDiamond(@Nullable String diamond);

  public abstract void setPacket(@Nullable String packet);

  public abstract void setBean(@Nullable String bean);

  /**
   * Passing a parent gives the inflated root layout params even when attachToRoot is false; the
   * shorter overloads differ only in which defaults they fill in.
   */
  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletBinding>inflateInternal(inflater, R.layout.activity_wallet, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller places the returned root itself.
   */
  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletBinding>inflateInternal(inflater, R.layout.activity_wallet, null, false, component);
  }

  /**
   * Attaches to a view already inflated from activity_wallet rather than creating new views.
   */
  public static ActivityWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWalletBinding)bind(component, view, R.layout.activity_wallet);
  }
}
