/*
 * Exposes typed references to eight views of activity_message_notice_detail: the back button, the
 * title bar, the content container, two icons and three text views. A subclass passes the views in
 * through the constructor in parameter order, and they stay fixed for the binding's life. The
 * static inflate overloads without a component fill in DataBindingUtil's default component and
 * forward to the deprecated ones, which call inflateInternal with this layout id. bind wraps a
 * view already inflated from the same layout.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;

/**
 * Binding for the notice detail screen; it declares no variables.
 */
public abstract class ActivityMessageNoticeDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View containerContent;

  @NonNull
  public final ImageView ivNoticeIcon;

  @NonNull
  public final ImageView ivNoticeVip;

  @NonNull
  public final FrameLayout layoutTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvDate;

  protected ActivityMessageNoticeDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnBack, View containerContent, ImageView ivNoticeIcon,
      ImageView ivNoticeVip, FrameLayout layoutTitle, TextView tvContent, TextView tvContentTitle,
      TextView tvDate) {
    // The final view fields are assigned exactly once here, after the parent has been initialised.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.containerContent = containerContent;
    this.ivNoticeIcon = ivNoticeIcon;
    this.ivNoticeVip = ivNoticeVip;
    this.layoutTitle = layoutTitle;
    this.tvContent = tvContent;
    this.tvContentTitle = tvContentTitle;
    this.tvDate = tvDate;
  }

  @NonNull
  public static ActivityMessageNoticeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageNoticeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root is added to the given parent; with false the parent only
    // supplies layout params.
    return ViewDataBinding.<ActivityMessageNoticeDetailBinding>inflateInternal(inflater, R.layout.activity_message_notice_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMessageNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageNoticeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the root is created without parent layout params and is left unattached.
    return ViewDataBinding.<ActivityMessageNoticeDetailBinding>inflateInternal(inflater, R.layout.activity_message_notice_detail, null, false, component);
  }

  public static ActivityMessageNoticeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageNoticeDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Has ViewDataBinding build the binding for this layout id on an existing view and casts the
    // result to this type.
    return (ActivityMessageNoticeDetailBinding)bind(component, view, R.layout.activity_message_notice_detail);
  }
}
