/*
 * Declares the binding for the user data header layout. It holds nine view references taken from
 * the inflated layout and six bindable variable fields that subclasses write through the abstract
 * setters. The getters return whatever value a setter last stored, or null before any setter has
 * run. The static inflate and bind methods go through ViewDataBinding with
 * R.layout.layout_user_data_header, using DataBindingUtil's default component when the caller
 * gives none.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;
import com.callenix.app.hy.misc.view.FollowButton;

public abstract class LayoutUserDataHeaderBinding extends ViewDataBinding {
  @NonNull
  public final FollowButton btnFollowHeader;

  @NonNull
  public final View dividerConcern;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvConcernLabel;

  @NonNull
  public final TextView tvConcernNum;

  @NonNull
  public final TextView tvFansLabel;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvUsername;

  /**
   * The bindable fields are protected so the implementing subclass can assign them in its setters;
   * all are boxed types and may be null.
   */
  @Bindable
  protected Float mConvertAlpha;

  @Bindable
  protected Integer mFollowState;

  @Bindable
  protected View.OnClickListener mOnBackClickListener;

  @Bindable
  protected View.OnClickListener mOnFollowClickListener;

  @Bindable
  protected Boolean mShowOthers;

  @Bindable
  protected String mUsername;

  protected LayoutUserDataHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FollowButton btnFollowHeader, View dividerConcern, ImageView ivAvatar,
      TextView tvConcernLabel, TextView tvConcernNum, TextView tvFansLabel, TextView tvFansNum,
      TextView tvSign, TextView tvUsername) {
    // The view fields are final and set once here from whatever views the caller mapped;
    // _localFieldCount tells the base class how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFollowHeader = btnFollowHeader;
    this.dividerConcern = dividerConcern;
    this.ivAvatar = ivAvatar;
    this.tvConcernLabel = tvConcernLabel;
    this.tvConcernNum = tvConcernNum;
    this.tvFansLabel = tvFansLabel;
    this.tvFansNum = tvFansNum;
    this.tvSign = tvSign;
    this.tvUsername = tvUsername;
  }

  /**
   * Implementations store the value and decide whether a rebind is scheduled; the matching getter
   * only reads the field.
   */
  public abstract void setConvertAlpha(@Nullable Float convertAlpha);

  @Nullable
  public Float getConvertAlpha() {
    return mConvertAlpha;
  }

  public abstract void setFollowState(@Nullable Integer followState);

  public abstract void setUsername(@Nullable String username);

  public abstract void setShowOthers(@Nullable Boolean showOthers);

  @Nullable
  public String getUsername() {
    return mUsername;
  }

  @Nullable
  public Integer getFollowState() {
    return mFollowState;
  }

  @Nullable
  public Boolean getShowOthers() {
    return mShowOthers;
  }

  public abstract void setOnBackClickListener(@Nullable View.OnClickListener OnBackClickListener);

  public abstract void setOnFollowClickListener(
      @Nullable View.OnClickListener OnFollowClickListener);

  @Nullable
  public View.OnClickListener getOnBackClickListener() {
    return mOnBackClickListener;
  }

  @Nullable
  public View.OnClickListener getOnFollowClickListener() {
    return mOnFollowClickListener;
  }

  /**
   * Uses the default component from DataBindingUtil, which stays null unless the app has set one;
   * when attachToRoot is true the inflated layout is added to root.
   */
  @NonNull
  public static LayoutUserDataHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(
   *                     inflater, R.layout.layout_user_data_header, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutUserDataHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout resource and returns its binding, typed by the
    // explicit generic argument.
    return ViewDataBinding.<LayoutUserDataHeaderBinding>inflateInternal(inflater, R.layout.layout_user_data_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUserDataHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(
   *                     inflater, R.layout.layout_user_data_header, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutUserDataHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutUserDataHeaderBinding>inflateInternal(inflater, R.layout.layout_user_data_header, null, false, component);
  }

  /**
   * The view must be the root of an inflated layout_user_data_header, so the binding found for it
   * can be cast to this type.
   */
  public static LayoutUserDataHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutUserDataHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutUserDataHeaderBinding)bind(component, view, R.layout.layout_user_data_header);
  }
}
