/*
 * Base binding for the follow notice row. It holds the follow button, avatar, time and username
 * views as final fields and offers static factories for them. Every inflate and bind overload ends
 * in ViewDataBinding with this one layout resource, and the shorter forms pass DataBindingUtil's
 * default component. It declares no variables, so callers fill the views directly through these
 * fields.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;
import com.callenix.app.hy.misc.view.FollowButton;

/**
 * Binding for one follow notice row: avatar, name, time and the follow button; no variables.
 */
public abstract class LayoutMessageConcernListItemBinding extends ViewDataBinding {
  @NonNull
  public final FollowButton btnConcern;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvConcernTime;

  @NonNull
  public final TextView tvUsername;

  /**
   * The views arrive already looked up by the subclass; this constructor only stores them after
   * the base class is set up.
   */
  protected LayoutMessageConcernListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FollowButton btnConcern, ImageView ivAvatar, TextView tvConcernTime, TextView tvUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConcern = btnConcern;
    this.ivAvatar = ivAvatar;
    this.tvConcernTime = tvConcernTime;
    this.tvUsername = tvUsername;
  }

  @NonNull
  public static LayoutMessageConcernListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so this overload behaves like the four-argument form with no
    // custom component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMessageConcernListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params. A null root gives a view with no parent.
    return ViewDataBinding.<LayoutMessageConcernListItemBinding>inflateInternal(inflater, R.layout.layout_message_concern_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMessageConcernListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMessageConcernListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // somewhere itself.
    return ViewDataBinding.<LayoutMessageConcernListItemBinding>inflateInternal(inflater, R.layout.layout_message_concern_list_item, null, false, component);
  }

  public static LayoutMessageConcernListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMessageConcernListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout resource.
    return (LayoutMessageConcernListItemBinding)bind(component, view, R.layout.layout_message_concern_list_item);
  }
}
