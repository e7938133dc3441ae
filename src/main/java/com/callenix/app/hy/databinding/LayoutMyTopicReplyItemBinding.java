/*
 * Abstract typed handle for the topic-reply item layout. It exposes nine views as final public
 * fields and one bindable click-listener variable. Instances come only from the static inflate and
 * bind factories, and each of them ends at R.layout.layout_my_topic_reply_item and returns the
 * concrete subclass. Overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated overloads that take it. Subclasses must implement
 * setOnTopicClickListener so that a new listener schedules a rebind.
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

public abstract class LayoutMyTopicReplyItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivReply;

  @NonNull
  public final ImageView ivTopic;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvMonthDay;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final TextView tvYear;

  /**
   * Backing field read by getOnTopicClickListener and written by the concrete setter; it stays
   * null until a listener is set.
   */
  @Bindable
  protected View.OnClickListener mOnTopicClickListener;

  /**
   * Takes views that the subclass has already located and cast, and stores them unchanged;
   * _localFieldCount goes to ViewDataBinding as the number of observable fields to track.
   */
  protected LayoutMyTopicReplyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivReply, ImageView ivTopic, TextView tvCommentCount, TextView tvContent,
      TextView tvFrom, TextView tvMonthDay, TextView tvReply, TextView tvTopic, TextView tvYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivReply = ivReply;
    this.ivTopic = ivTopic;
    this.tvCommentCount = tvCommentCount;
    this.tvContent = tvContent;
    this.tvFrom = tvFrom;
    this.tvMonthDay = tvMonthDay;
    this.tvReply = tvReply;
    this.tvTopic = tvTopic;
    this.tvYear = tvYear;
  }

  /**
   * The shown implementation stores the listener and requests a rebind; null is accepted and
   * removes the click handler on the next binding pass.
   */
  public abstract void setOnTopicClickListener(@Nullable View.OnClickListener onTopicClickListener);

  @Nullable
  public View.OnClickListener getOnTopicClickListener() {
    return mOnTopicClickListener;
  }

  @NonNull
  public static LayoutMyTopicReplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMyTopicReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // parent itself.
    return ViewDataBinding.<LayoutMyTopicReplyItemBinding>inflateInternal(inflater, R.layout.layout_my_topic_reply_item, null, false, component);
  }

  @NonNull
  public static LayoutMyTopicReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMyTopicReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated root and, when attachToRoot is true, also
    // becomes its parent.
    return ViewDataBinding.<LayoutMyTopicReplyItemBinding>inflateInternal(inflater, R.layout.layout_my_topic_reply_item, root, attachToRoot, component);
  }

  public static LayoutMyTopicReplyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMyTopicReplyItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this class, so the view is expected to be the root of this layout.
    return (LayoutMyTopicReplyItemBinding)bind(component, view, R.layout.layout_my_topic_reply_item);
  }
}
