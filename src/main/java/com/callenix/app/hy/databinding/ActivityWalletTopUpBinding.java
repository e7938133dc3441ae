/*
 * Declares the typed view holder for the plain wallet top-up layout: a subclass constructor hands
 * in one view per id and each is kept in a final public field. It declares no bindable variables,
 * so callers set text, checks and visibility on these views directly. The inflate overloads create
 * the layout and the bind overloads attach to an already inflated view; those without a component
 * pass DataBindingUtil's default component on to the deprecated overloads, which call
 * inflateInternal or the base bind with the activity_wallet_top_up layout id.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callenix.app.hy.R;

public abstract class ActivityWalletTopUpBinding extends ViewDataBinding {
  @NonNull
  public final View bgOtherAmountInput;

  @NonNull
  public final View bgPayType;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnTopUp;

  @NonNull
  public final EditText etOtherAmountInput;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivOtherAmountInputBgEnd;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final FrameLayout layoutTitle;

  /**
   * Only Alipay and WeChat radio buttons exist here, and no variable drives their check state, so
   * the selection is whatever the layout or the caller sets.
   */
  @NonNull
  public final RadioButton rbAlipay;

  @NonNull
  public final RadioButton rbWechat;

  @NonNull
  public final RecyclerView recyclerAmount;

  @NonNull
  public final RadioGroup rgPayType;

  @NonNull
  public final Space spacePayTypeBottomMargin;

  @NonNull
  public final TextView tvAlipayLabel;

  @NonNull
  public final TextView tvAmountInputLabel;

  @NonNull
  public final TextView tvAmountSelectLabel;

  @NonNull
  public final TextView tvFeedbackHint;

  @NonNull
  public final TextView tvInputYuanSign;

  @NonNull
  public final TextView tvWechatLabel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will watch.
   */
  protected ActivityWalletTopUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgOtherAmountInput, View bgPayType, ImageButton btnBack, Button btnTopUp,
      EditText etOtherAmountInput, ImageView ivAlipay, ImageView ivOtherAmountInputBgEnd,
      ImageView ivWechat, FrameLayout layoutTitle, RadioButton rbAlipay, RadioButton rbWechat,
      RecyclerView recyclerAmount, RadioGroup rgPayType, Space spacePayTypeBottomMargin,
      TextView tvAlipayLabel, TextView tvAmountInputLabel, TextView tvAmountSelectLabel,
      TextView tvFeedbackHint, TextView tvInputYuanSign, TextView tvWechatLabel) {
    // The base constructor runs first, and the view fields are assigned only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgOtherAmountInput = bgOtherAmountInput;
    this.bgPayType = bgPayType;
    this.btnBack = btnBack;
    this.btnTopUp = btnTopUp;
    this.etOtherAmountInput = etOtherAmountInput;
    this.ivAlipay = ivAlipay;
    this.ivOtherAmountInputBgEnd = ivOtherAmountInputBgEnd;
    this.ivWechat = ivWechat;
    this.layoutTitle = layoutTitle;
    this.rbAlipay = rbAlipay;
    this.rbWechat = rbWechat;
    this.recyclerAmount = recyclerAmount;
    this.rgPayType = rgPayType;
    this.spacePayTypeBottomMargin = spacePayTypeBottomMargin;
    this.tvAlipayLabel = tvAlipayLabel;
    this.tvAmountInputLabel = tvAmountInputLabel;
    this.tvAmountSelectLabel = tvAmountSelectLabel;
    this.tvFeedbackHint = tvFeedbackHint;
    this.tvInputYuanSign = tvInputYuanSign;
    this.tvWechatLabel = tvWechatLabel;
  }

  @NonNull
  public static ActivityWalletTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so every inflate path reaches inflateInternal with the
    // same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, adds it to root only when attachToRoot is true, and
    // returns the binding created for the inflated view.
    return ViewDataBinding.<ActivityWalletTopUpBinding>inflateInternal(inflater, R.layout.activity_wallet_top_up, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWalletTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<ActivityWalletTopUpBinding>inflateInternal(inflater, R.layout.activity_wallet_top_up, null, false, component);
  }

  public static ActivityWalletTopUpBinding bind(@NonNull View view) {
    // Uses the default component, so this and the deprecated overload look the binding up in the
    // same way.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletTopUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id on the given view; the cast assumes
    // the view belongs to activity_wallet_top_up.
    return (ActivityWalletTopUpBinding)bind(component, view, R.layout.activity_wallet_top_up);
  }
}
