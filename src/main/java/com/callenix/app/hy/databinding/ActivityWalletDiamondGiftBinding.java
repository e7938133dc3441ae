/*
 * Typed view handle for the diamond gift wallet layout. It has six views: a back button, a details
 * text, an exchange button, a title bar, a RecyclerView for the gift list and a
 * SmartRefreshLayout. It declares no bindable variables, so this class has no setters or dirty
 * flags. Every inflate and bind overload resolves R.layout.activity_wallet_diamond_gift through
 * ViewDataBinding, using the default binding component when none is given.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callenix.app.hy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityWalletDiamondGiftBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView btnDetails;

  @NonNull
  public final Button btnExchangeBalance;

  @NonNull
  public final FrameLayout layoutTitle;

  @NonNull
  public final RecyclerView recyclerGift;

  @NonNull
  public final SmartRefreshLayout refreshGift;

  /**
   * The views are stored unchanged into the final fields; the arguments must keep this order,
   * because views of the same type passed in the wrong order would swap without error.
   */
  protected ActivityWalletDiamondGiftBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnBack, TextView btnDetails, Button btnExchangeBalance,
      FrameLayout layoutTitle, RecyclerView recyclerGift, SmartRefreshLayout refreshGift) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnDetails = btnDetails;
    this.btnExchangeBalance = btnExchangeBalance;
    this.layoutTitle = layoutTitle;
    this.recyclerGift = recyclerGift;
    this.refreshGift = refreshGift;
  }

  /**
   * Passing a parent gives the inflated root its layout params even when attachToRoot is false.
   */
  @NonNull
  public static ActivityWalletDiamondGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletDiamondGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletDiamondGiftBinding>inflateInternal(inflater, R.layout.activity_wallet_diamond_gift, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with a null parent, leaving placement of the returned root to the caller.
   */
  @NonNull
  public static ActivityWalletDiamondGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletDiamondGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWalletDiamondGiftBinding>inflateInternal(inflater, R.layout.activity_wallet_diamond_gift, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_wallet_diamond_gift instead of creating one.
   */
  public static ActivityWalletDiamondGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletDiamondGiftBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityWalletDiamondGiftBinding)bind(component, view, R.layout.activity_wallet_diamond_gift);
  }
}
