/*
 * Abstract typed handle for the rent-account details content layout. It exposes twenty-six views
 * as final public fields: an image view, five RatioRadioButton options inside a RadioGroup, a
 * RecyclerView, a NestedScrollView and a set of text views for names, prices, tags and hints. It
 * declares no binding variables, so callers fill the views and attach listeners themselves. Every
 * inflate and bind overload ends at R.layout.layout_rent_account_details_content, and overloads
 * without a component argument pass DataBindingUtil's default component to the deprecated
 * overloads that take it.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callenix.app.hy.R;
import com.callenix.app.hy.misc.view.RatioRadioButton;

public abstract class LayoutRentAccountDetailsContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  /**
   * This option and the four RatioRadioButton fields after it are typed as the app's own view
   * class, so callers can use its members without casting.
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
   * Only the RecyclerView itself is exposed; the caller must supply its adapter and layout
   * manager.
   */
  @NonNull
  public final RecyclerView recyclerAccountInfo;

  /**
   * The group is held separately from its buttons, so checked-state changes can be observed on the
   * group rather than on each button.
   */
  @NonNull
  public final RadioGroup rgRentPackage;

  /**
   * Exposed so the caller can control scrolling of the content directly.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAccountDescribe;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvForbidRankHint;

  @NonNull
  public final TextView tvGameZoneServer;

  @NonNull
  public final TextView tvLoginWay;

  @NonNull
  public final TextView tvPriceDeprecated;

  @NonNull
  public final TextView tvPriceLabel;

  @NonNull
  public final TextView tvPriceMain;

  @NonNull
  public final TextView tvRecentRentTimesHours;

  @NonNull
  public final TextView tvRentableTime;

  @NonNull
  public final TextView tvTagCompensate;

  @NonNull
  public final TextView tvTagDepositFree;

  @NonNull
  public final TextView tvTagFast;

  @NonNull
  public final TextView tvTagMerchant;

  @NonNull
  public final TextView tvTagRentIn2Hour;

  @NonNull
  public final TextView tvTagTop;

  @NonNull
  public final TextView tvYuanSign;

  /**
   * Each argument is stored in the field with the same name. The subclass must pass views in
   * exactly this order, because several neighbouring parameters share a type, and a swap would
   * compile but attach the wrong views.
   */
  protected LayoutRentAccountDetailsContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, RatioRadioButton rbRentDay,
      RatioRadioButton rbRentHour, RatioRadioButton rbRentOvernight,
      RatioRadioButton rbRentTenHour, RatioRadioButton rbRentWeek, RecyclerView recyclerAccountInfo,
      RadioGroup rgRentPackage, NestedScrollView scrollView, TextView tvAccountDescribe,
      TextView tvAccountName, TextView tvForbidRankHint, TextView tvGameZoneServer,
      TextView tvLoginWay, TextView tvPriceDeprecated, TextView tvPriceLabel, TextView tvPriceMain,
      TextView tvRecentRentTimesHours, TextView tvRentableTime, TextView tvTagCompensate,
      TextView tvTagDepositFree, TextView tvTagFast, TextView tvTagMerchant,
      TextView tvTagRentIn2Hour, TextView tvTagTop, TextView tvYuanSign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.rbRentDay = rbRentDay;
    this.rbRentHour = rbRentHour;
    this.rbRentOvernight = rbRentOvernight;
    this.rbRentTenHour = rbRentTenHour;
    this.rbRentWeek = rbRentWeek;
    this.recyclerAccountInfo = recyclerAccountInfo;
    this.rgRentPackage = rgRentPackage;
    this.scrollView = scrollView;
    this.tvAccountDescribe = tvAccountDescribe;
    this.tvAccountName = tvAccountName;
    this.tvForbidRankHint = tvForbidRankHint;
    this.tvGameZoneServer = tvGameZoneServer;
    this.tvLoginWay = tvLoginWay;
    this.tvPriceDeprecated = tvPriceDeprecated;
    this.tvPriceLabel = tvPriceLabel;
    this.tvPriceMain = tvPriceMain;
    this.tvRecentRentTimesHours = tvRecentRentTimesHours;
    this.tvRentableTime = tvRentableTime;
    this.tvTagCompensate = tvTagCompensate;
    this.tvTagDepositFree = tvTagDepositFree;
    this.tvTagFast = tvTagFast;
    this.tvTagMerchant = tvTagMerchant;
    this.tvTagRentIn2Hour = tvTagRentIn2Hour;
    this.tvTagTop = tvTagTop;
    this.tvYuanSign = tvYuanSign;
  }

  @NonNull
  public static LayoutRentAccountDetailsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRentAccountDetailsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller is responsible for adding the
    // root.
    return ViewDataBinding.<LayoutRentAccountDetailsContentBinding>inflateInternal(inflater, R.layout.layout_rent_account_details_content, null, false, component);
  }

  @NonNull
  public static LayoutRentAccountDetailsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so that callers do not need the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRentAccountDetailsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root becomes the parent; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<LayoutRentAccountDetailsContentBinding>inflateInternal(inflater, R.layout.layout_rent_account_details_content, root, attachToRoot, component);
  }

  public static LayoutRentAccountDetailsContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRentAccountDetailsContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this class, so view must be the root of this layout for the cast to
    // hold.
    return (LayoutRentAccountDetailsContentBinding)bind(component, view, R.layout.layout_rent_account_details_content);
  }
}
