/*
 * Gives typed access to a chat list row: an avatar image, an unread-count label, and text views
 * for content, time and title. Its one bindable value is a click listener for the row layout. The
 * setter is abstract and implemented elsewhere, while the getter returns the last stored listener.
 * Instances come from the inflate and bind overloads, which resolve the binding for
 * R.layout.layout_message_chat_list_item.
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

public abstract class LayoutMessageChatListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView rcUnreadMessage;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Last listener given to setOnLayoutClickListener; it may be null.
   */
  @Bindable
  protected View.OnClickListener mOnLayoutClickListener;

  /**
   * Stores the five row views resolved by the subclass; they stay fixed once set.
   */
  protected LayoutMessageChatListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivHead, TextView rcUnreadMessage, TextView tvContent,
      TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.rcUnreadMessage = rcUnreadMessage;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Takes a nullable listener, so passing null is allowed.
   */
  public abstract void setOnLayoutClickListener(@Nullable View.OnClickListener onLayoutClickListener);

  /**
   * Returns the listener as last stored, or null if none has been set.
   */
  @Nullable
  public View.OnClickListener getOnLayoutClickListener() {
    return mOnLayoutClickListener;
  }

  /**
   * Uses the default binding component; with attachToRoot true the row is added to root at once.
   */
  @NonNull
  public static LayoutMessageChatListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMessageChatListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMessageChatListItemBinding>inflateInternal(inflater, R.layout.layout_message_chat_list_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the row itself.
   */
  @NonNull
  public static LayoutMessageChatListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMessageChatListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMessageChatListItemBinding>inflateInternal(inflater, R.layout.layout_message_chat_list_item, null, false, component);
  }

  /**
   * Wraps a row view already inflated from this layout instead of inflating another.
   */
  public static LayoutMessageChatListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMessageChatListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutMessageChatListItemBinding)bind(component, view, R.layout.layout_message_chat_list_item);
  }
}
