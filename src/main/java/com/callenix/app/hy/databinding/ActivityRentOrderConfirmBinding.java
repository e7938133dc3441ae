/*
 * Exposes the views of the rent order confirmation layout as typed, non-null fields. These are the
 * account header and tag labels, the rgRentPackage radio group and its five RatioRadioButton
 * options, a NumberButton, a RedPacketView, the layoutExpCard section, price and deposit texts,
 * and the rent button. No field is marked bindable, so callers set all content directly on these
 * views after obtaining an instance. The static inflate and bind methods select the
 * activity_rent_order_confirm layout resource and return the binding typed as this class.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;
import com.callenix.app.hy.misc.view.RatioRadioButton;
import com.callenix.peiwan.widget.NumberButton;
import com.callenix.peiwan.widget.RedPacketView;

public abstract class ActivityRentOrderConfirmBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnRent;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout layoutExpCard;

  @NonNull
  public final FrameLayout layoutTitle;

  /**
   * Each rental option button is exposed on its own, so callers can check or change one option
   * without going through rgRentPackage.
   */
  @NonNull
  public final RatioRadioButton rbRentDay;

  @NonNull
  public final RatioRadioButton rbRentHour;

  @NonNull
  public final RatioRadioButton rbRentOvernight;

  @NonNull
  public final RatioRadioButton rbRentTenHour;

  @NonNull
  public final RatioRadioButton rbRentWeek;

  /**
   * RedPacketView and NumberButton come from com.callenix.peiwan.widget, and RatioRadioButton
   * comes from the app's misc.view package. Their behaviour is defined in those classes, not by
   * this binding.
   */
  @NonNull
  public final RedPacketView redPacketView;

  @NonNull
  public final NumberButton rentalNumberButton;

  @NonNull
  public final RadioGroup rgRentPackage;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvActualDeductHint;

  @NonNull
  public final TextView tvActualPayLabel;

  @NonNull
  public final TextView tvDepositMoneyContent;

  @NonNull
  public final TextView tvExpCardDeductMoney;

  @NonNull
  public final TextView tvNoRedPacketHint;

  @NonNull
  public final TextView tvPricePay;

  @NonNull
  public final TextView tvRecentRentTimesHours;

  @NonNull
  public final TextView tvRentMoneyContent;

  @NonNull
  public final TextView tvRentableTimeContent;

  @NonNull
  public final TextView tvRentalDurationValue2;

  /**
   * The four tvTag labels are independent fields; this class sets no text or visibility on them,
   * so that is left to callers.
   */
  @NonNull
  public final TextView tvTagCompensate;

  @NonNull
  public final TextView tvTagFast;

  @NonNull
  public final TextView tvTagMerchant;

  @NonNull
  public final TextView tvTagTop;

  @NonNull
  public final TextView tvYuanSign;

  /**
   * Views are received by position, in the order the fields are declared. A caller must keep this
   * order exactly: several neighbouring parameters share a type (five RatioRadioButtons and many
   * TextViews), so a swap would still compile but wire the wrong view to a field.
   */
  protected ActivityRentOrderConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnBack, Button btnRent, ImageView ivIcon,
      LinearLayout layoutExpCard, FrameLayout layoutTitle, RatioRadioButton rbRentDay,
      RatioRadioButton rbRentHour, RatioRadioButton rbRentOvernight, RatioRadioButton rbRentTenHour,
      RatioRadioButton rbRentWeek, RedPacketView redPacketView, NumberButton rentalNumberButton,
      RadioGroup rgRentPackage, TextView tvAccountName, TextView tvActualDeductHint,
      TextView tvActualPayLabel, TextView tvDepositMoneyContent, TextView tvExpCardDeductMoney,
      TextView tvNoRedPacketHint, TextView tvPricePay, TextView tvRecentRentTimesHours,
      TextView tvRentMoneyContent, TextView tvRentableTimeContent, TextView tvRentalDurationValue2,
      TextView tvTagCompensate, TextView tvTagFast, TextView tvTagMerchant, TextView tvTagTop,
      TextView tvYuanSign) {
    // The local field count is forwarded to ViewDataBinding unchanged; this class observes nothing
    // itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnRent = btnRent;
    this.ivIcon = ivIcon;
    this.layoutExpCard = layoutExpCard;
    this.layoutTitle = layoutTitle;
    this.rbRentDay = rbRentDay;
    this.rbRentHour = rbRentHour;
    this.rbRentOvernight = rbRentOvernight;
    this.rbRentTenHour = rbRentTenHour;
    this.rbRentWeek = rbRentWeek;
    this.redPacketView = redPacketView;
    this.rentalNumberButton = rentalNumberButton;
    this.rgRentPackage = rgRentPackage;
    this.tvAccountName = tvAccountName;
    this.tvActualDeductHint = tvActualDeductHint;
    this.tvActualPayLabel = tvActualPayLabel;
    this.tvDepositMoneyContent = tvDepositMoneyContent;
    this.tvExpCardDeductMoney = tvExpCardDeductMoney;
    this.tvNoRedPacketHint = tvNoRedPacketHint;
    this.tvPricePay = tvPricePay;
    this.tvRecentRentTimesHours = tvRecentRentTimesHours;
    this.tvRentMoneyContent = tvRentMoneyContent;
    this.tvRentableTimeContent = tvRentableTimeContent;
    this.tvRentalDurationValue2 = tvRentalDurationValue2;
    this.tvTagCompensate = tvTagCompensate;
    this.tvTagFast = tvTagFast;
    this.tvTagMerchant = tvTagMerchant;
    this.tvTagTop = tvTagTop;
    this.tvYuanSign = tvYuanSign;
  }

  /**
   * Uses the default component. root supplies layout parameters, and it receives the inflated view
   * only when attachToRoot is true.
   */
  @NonNull
  public static ActivityRentOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload that takes an explicit component. Every inflate overload ends in one of the two
   * inflateInternal calls for activity_rent_order_confirm.
   */
  @NonNull
  @Deprecated
  public static ActivityRentOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRentOrderConfirmBinding>inflateInternal(inflater, R.layout.activity_rent_order_confirm, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout parameters declared on the root are not applied until the
   * view is attached somewhere.
   */
  @NonNull
  public static ActivityRentOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRentOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRentOrderConfirmBinding>inflateInternal(inflater, R.layout.activity_rent_order_confirm, null, false, component);
  }

  /**
   * Binds an existing view tree inflated from activity_rent_order_confirm, supplying the default
   * component.
   */
  public static ActivityRentOrderConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind for this layout to this type.
   */
  @Deprecated
  public static ActivityRentOrderConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityRentOrderConfirmBinding)bind(component, view, R.layout.activity_rent_order_confirm);
  }
}
