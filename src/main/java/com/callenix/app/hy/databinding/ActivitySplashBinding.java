/*
 * Base binding for activity_splash. It exposes the ad group, the ad image, the skip button and the
 * preload label, and it stores the SplashActivity that handles clicks. setHandler is left to the
 * implementation so that it can mark the binding dirty. getHandler returns the stored value, which
 * is null until a handler is set.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;
import com.callenix.app.hy.main.SplashActivity;

/**
 * Binding for R.layout.activity_splash: the start ad, its group, the skip button and the Wi-Fi
 * preload label, with the handler that receives the ad and skip clicks.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final Group groupAd;

  @NonNull
  public final ImageView splashContentIv;

  @NonNull
  public final TextView splashJumpNextBtn;

  @NonNull
  public final TextView splashWifiPreloadedBtn;

  @Bindable
  protected SplashActivity mHandler;

  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupAd, ImageView splashContentIv, TextView splashJumpNextBtn,
      TextView splashWifiPreloadedBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupAd = groupAd;
    this.splashContentIv = splashContentIv;
    this.splashJumpNextBtn = splashJumpNextBtn;
    this.splashWifiPreloadedBtn = splashWifiPreloadedBtn;
  }

  public abstract void setHandler(@Nullable SplashActivity handler);

  @Nullable
  public SplashActivity getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component. attachToRoot decides whether the new view is added to
    // root or root only supplies layout parameters.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySplashBinding bind(@NonNull View view) {
    // The lookup is keyed by activity_splash, so the cast to this type holds.
    return (ActivitySplashBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_splash);
  }
}
