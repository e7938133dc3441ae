/*
 * Declares the typed view holder for the diamond top-up wallet screen: a subclass constructor
 * hands in one view per id and each is kept in a final public field, next to the bindable Boolean
 * isHYBean that the subclass turns into labels, visibility and radio-button check states. The
 * inflate overloads create a new binding from the activity_wallet_diamond_top_up layout and the
 * bind overloads attach one to an already inflated view. The overloads without a component pass
 * DataBindingUtil's default component on to the deprecated overloads, which do the actual work.
 * Subclasses implement setIsHYBean so that a change both stores the value and schedules a rebind.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callenix.app.hy.R;

public abstract class ActivityWalletDiamondTopUpBinding extends ViewDataBinding {
  @NonNull
  public final View bgDiamondBalance;

  @NonNull
  public final View bgOtherAmountInput;

  @NonNull
  public final View bgPayType;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView btnDetails;

  @NonNull
  public final Button btnTopUp;

  @NonNull
  public final EditText etOtherAmountInput;

  @NonNull
  public final ImageView ivAlipay;

  /**
   * Hidden by the subclass whenever isHYBean is true and shown otherwise, on every rebind, so
   * visibility set by hand lasts only until the next pass.
   */
  @NonNull
  public final ImageView ivBalance;

  @NonNull
  public final ImageView ivOtherAmountInputBgEnd;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final FrameLayout layoutTitle;

  /**
   * Checked by the subclass when isHYBean is true and unchecked otherwise, each time bindings run.
   */
  @NonNull
  public final RadioButton rbAlipay;

  /**
   * Both its checked state and its visibility are driven by isHYBean in the subclass, always
   * opposite to rbAlipay's check state, so direct changes are overwritten on the next rebind.
   */
  @NonNull
  public final RadioButton rbBalance;

  @NonNull
  public final RadioButton rbWechat;

  @NonNull
  public final RecyclerView recyclerAmount;

  @NonNull
  public final RadioGroup rgPayType;

  @NonNull
  public final Space spacePayTypeBottomMargin;

  /**
   * Shown or hidden together with the balance pay-type row in the subclass's executeBindings,
   * which rewrites its visibility on every pass.
   */
  @NonNull
  public final Space spacePayTypeMargin1;

  @NonNull
  public final TextView tvAlipayLabel;

  @NonNull
  public final TextView tvAmountInputLabel;

  @NonNull
  public final TextView tvAmountSelectLabel;

  @NonNull
  public final TextView tvBalanceHint;

  @NonNull
  public final TextView tvBalanceLabel;

  /**
   * Its text is replaced on each rebind with one of two string resources chosen by isHYBean.
   */
  @NonNull
  public final TextView tvDiamondBalanceLabel;

  @NonNull
  public final TextView tvDiamondBalanceValue;

  @NonNull
  public final TextView tvFeedbackHint;

  @NonNull
  public final TextView tvInputYuanSign;

  @NonNull
  public final TextView tvWechatLabel;

  /**
   * Holds the value last passed to setIsHYBean; it stays null until then, and the subclass unboxes
   * null as false.
   */
  @Bindable
  protected Boolean mIsHYBean;

  protected ActivityWalletDiamondTopUpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bgDiamondBalance, View bgOtherAmountInput, View bgPayType,
      ImageButton btnBack, TextView btnDetails, Button btnTopUp, EditText etOtherAmountInput,
      ImageView ivAlipay, ImageView ivBalance, ImageView ivOtherAmountInputBgEnd,
      ImageView ivWechat, FrameLayout layoutTitle, RadioButton rbAlipay, RadioButton rbBalance,
      RadioButton rbWechat, RecyclerView recyclerAmount, RadioGroup rgPayType,
      Space spacePayTypeBottomMargin, Space spacePayTypeMargin1, TextView tvAlipayLabel,
      TextView tvAmountInputLabel, TextView tvAmountSelectLabel, TextView tvBalanceHint,
      TextView tvBalanceLabel, TextView tvDiamondBalanceLabel, TextView tvDiamondBalanceValue,
      TextView tvFeedbackHint, TextView tvInputYuanSign, TextView tvWechatLabel) {
    // _localFieldCount is the number of observable fields the binding will watch; the subclass
    // passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgDiamondBalance = bgDiamondBalance;
    this.bgOtherAmountInput = bgOtherAmountInput;
    this.bgPayType = bgPayType;
    this.btnBack = btnBack;
    this.btnDetails = btnDetails;
    this.btnTopUp = btnTopUp;
    this.etOtherAmountInput = etOtherAmountInput;
    this.ivAlipay = ivAlipay;
    this.ivBalance = ivBalance;
    this.ivOtherAmountInputBgEnd = ivOtherAmountInputBgEnd;
    this.ivWechat = ivWechat;
    this.layoutTitle = layoutTitle;
    this.rbAlipay = rbAlipay;
    this.rbBalance = rbBalance;
    this.rbWechat = rbWechat;
    this.recyclerAmount = recyclerAmount;
    this.rgPayType = rgPayType;
    this.spacePayTypeBottomMargin = spacePayTypeBottomMargin;
    this.spacePayTypeMargin1 = spacePayTypeMargin1;
    this.tvAlipayLabel = tvAlipayLabel;
    this.tvAmountInputLabel = tvAmountInputLabel;
    this.tvAmountSelectLabel = tvAmountSelectLabel;
    this.tvBalanceHint = tvBalanceHint;
    this.tvBalanceLabel = tvBalanceLabel;
    this.tvDiamondBalanceLabel = tvDiamondBalanceLabel;
    this.tvDiamondBalanceValue = tvDiamondBalanceValue;
    this.tvFeedbackHint = tvFeedbackHint;
    this.tvInputYuanSign = tvInputYuanSign;
    this.tvWechatLabel = tvWechatLabel;
  }

  public abstract void setIsHYBean(@Nullable Boolean isHYBean);

  @Nullable
  public Boolean getIsHYBean() {
    return mIsHYBean;
  }

  @NonNull
  public static ActivityWalletDiamondTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so every inflate path ends in inflateInternal with the
    // same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletDiamondTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, adds it to root only when attachToRoot is true, and
    // returns the binding created for the inflated view.
    return ViewDataBinding.<ActivityWalletDiamondTopUpBinding>inflateInternal(inflater, R.layout.activity_wallet_diamond_top_up, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWalletDiamondTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletDiamondTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<ActivityWalletDiamondTopUpBinding>inflateInternal(inflater, R.layout.activity_wallet_diamond_top_up, null, false, component);
  }

  public static ActivityWalletDiamondTopUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletDiamondTopUpBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for this layout id on the given view; the cast assumes
    // the view belongs to activity_wallet_diamond_top_up.
    return (ActivityWalletDiamondTopUpBinding)bind(component, view, R.layout.activity_wallet_diamond_top_up);
  }
}
