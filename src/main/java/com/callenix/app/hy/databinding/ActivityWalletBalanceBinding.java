/*
 * Declares the typed view handle for the wallet balance layout: seventeen final view fields, three
 * click-listener variables, and static factories that either inflate
 * R.layout.activity_wallet_balance or attach to a view already built from it. A concrete subclass
 * fills the fields once through the constructor and supplies the three abstract setters, which
 * store a listener and schedule a rebind. The getters here only return whatever was last stored.
 * Every factory overload ends in ViewDataBinding's inflateInternal or bind with the same layout
 * id, using the default binding component when none is passed.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;

public abstract class ActivityWalletBalanceBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageView btnBalanceBlockedQuestion;

  @NonNull
  public final TextView btnFeedback;

  @NonNull
  public final Button btnTopUp;

  @NonNull
  public final View dividerRecord;

  @NonNull
  public final ImageView ivFinanceDetails;

  @NonNull
  public final ImageView ivTopUpRecord;

  @NonNull
  public final TextView tvBalanceAvailableHint;

  @NonNull
  public final TextView tvBalanceAvailableLabel;

  @NonNull
  public final TextView tvBalanceBlocked;

  @NonNull
  public final TextView tvBalanceValue;

  @NonNull
  public final TextView tvFeedbackHint;

  @NonNull
  public final TextView tvFinanceDetails;

  @NonNull
  public final TextView tvMonthWithdrawTimes;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopUpRecord;

  @NonNull
  public final View viewBalanceBg;

  @Bindable
  protected OnClickListener mOnFinanceDetailsClickListener;

  @Bindable
  protected OnClickListener mOnTopUpRecordClickListener;

  @Bindable
  protected OnClickListener mOnFeedbackClickListener;

  /**
   * The view arguments arrive in the order the subclass casts them from its mapped-view array. A
   * swapped pair of same-typed views would wire the wrong view to a field without any error, so
   * this parameter order and those casts must stay in step. _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected ActivityWalletBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, ImageView btnBalanceBlockedQuestion, TextView btnFeedback,
      Button btnTopUp, View dividerRecord, ImageView ivFinanceDetails, ImageView ivTopUpRecord,
      TextView tvBalanceAvailableHint, TextView tvBalanceAvailableLabel, TextView tvBalanceBlocked,
      TextView tvBalanceValue, TextView tvFeedbackHint, TextView tvFinanceDetails,
      TextView tvMonthWithdrawTimes, TextView tvTitle, TextView tvTopUpRecord, View viewBalanceBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnBalanceBlockedQuestion = btnBalanceBlockedQuestion;
    this.btnFeedback = btnFeedback;
    this.btnTopUp = btnTopUp;
    this.dividerRecord = dividerRecord;
    this.ivFinanceDetails = ivFinanceDetails;
    this.ivTopUpRecord = ivTopUpRecord;
    this.tvBalanceAvailableHint = tvBalanceAvailableHint;
    this.tvBalanceAvailableLabel = tvBalanceAvailableLabel;
    this.tvBalanceBlocked = tvBalanceBlocked;
    this.tvBalanceValue = tvBalanceValue;
    this.tvFeedbackHint = tvFeedbackHint;
    this.tvFinanceDetails = tvFinanceDetails;
    this.tvMonthWithdrawTimes = tvMonthWithdrawTimes;
    this.tvTitle = tvTitle;
    this.tvTopUpRecord = tvTopUpRecord;
    this.viewBalanceBg = viewBalanceBg;
  }

  /**
   * Returns the last listener stored, which may be null because every setter accepts null.
   */
  public OnClickListener getOnFinanceDetailsClickListener() {
    return mOnFinanceDetailsClickListener;
  }

  public OnClickListener getOnTopUpRecordClickListener() {
    return mOnTopUpRecordClickListener;
  }

  public OnClickListener getOnFeedbackClickListener() {
    return mOnFeedbackClickListener;
  }

  /**
   * The subclass implements this so a change marks only the views tied to this listener as dirty;
   * null is accepted and clears the handler on the next binding pass.
   */
  public abstract void setOnFinanceDetailsClickListener(@Nullable OnClickListener onClick);

  public abstract void setOnTopUpRecordClickListener(@Nullable OnClickListener onClick);

  public abstract void setOnFeedbackClickListener(@Nullable OnClickListener onClick);

  /**
   * Uses the default binding component; passing a parent lets the inflated root take layout params
   * from it even when attachToRoot is false.
   */
  @NonNull
  public static ActivityWalletBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletBalanceBinding>inflateInternal(inflater, R.layout.activity_wallet_balance, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static ActivityWalletBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletBalanceBinding>inflateInternal(inflater, R.layout.activity_wallet_balance, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_wallet_balance instead of creating new
   * views; the cast relies on that layout id.
   */
  public static ActivityWalletBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletBalanceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWalletBalanceBinding)bind(component, view, R.layout.activity_wallet_balance);
  }
}
