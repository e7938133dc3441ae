/*
 * Exposes the eleven views of layout_dynamic_comment_item, including a Lottie animation view and
 * an ImageView for the praise button, plus one bindable click listener. The listener is set
 * through the abstract setter. Its implementation stores the listener in mOnReplyClickListener and
 * schedules a rebind that installs it on the root view. The getter returns what was stored, which
 * is null until set. The inflate and bind overloads pass this layout id to the library and use
 * DataBindingUtil's default component when the caller gives none.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.callenix.app.hy.R;

/**
 * Binding for one comment row; a tap on the row replies to it.
 */
public abstract class LayoutDynamicCommentItemBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationPraise;

  @NonNull
  public final FrameLayout btnPraise;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivPraise;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPraiseNum;

  @NonNull
  public final TextView tvReplyContent;

  @NonNull
  public final TextView tvTime;

  @Bindable
  protected View.OnClickListener mOnReplyClickListener;

  protected LayoutDynamicCommentItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationPraise, FrameLayout btnPraise,
      View dividerBottom, ImageView ivAvatar, ImageView ivPraise, ImageView ivSex,
      TextView tvContent, TextView tvName, TextView tvPraiseNum, TextView tvReplyContent,
      TextView tvTime) {
    // The base class keeps the component, root and observed-field count. The concrete class
    // decides which mapped slot fills each of the fields below.
    super(_bindingComponent, _root, _localFieldCount);
    this.animationPraise = animationPraise;
    this.btnPraise = btnPraise;
    this.dividerBottom = dividerBottom;
    this.ivAvatar = ivAvatar;
    this.ivPraise = ivPraise;
    this.ivSex = ivSex;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvPraiseNum = tvPraiseNum;
    this.tvReplyContent = tvReplyContent;
    this.tvTime = tvTime;
  }

  /**
   * Implementations must store the listener and trigger a rebind, because executeBindings reads
   * only the stored field.
   */
  public abstract void setOnReplyClickListener(@Nullable View.OnClickListener onReplyClickListener);

  @Nullable
  public View.OnClickListener getOnReplyClickListener() {
    // Returns the stored listener without any check, so it can be null.
    return mOnReplyClickListener;
  }

  @NonNull
  public static LayoutDynamicCommentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component so callers without their own component can inflate a row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDynamicCommentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The parent and attachToRoot values are passed through. A list adapter would normally pass
    // its parent with false.
    return ViewDataBinding.<LayoutDynamicCommentItemBinding>inflateInternal(inflater, R.layout.layout_dynamic_comment_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDynamicCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component for the parentless inflate path.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDynamicCommentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the row is returned detached, and the layout parameters of its root
    // are left for the caller to set.
    return ViewDataBinding.<LayoutDynamicCommentItemBinding>inflateInternal(inflater, R.layout.layout_dynamic_comment_item, null, false, component);
  }

  public static LayoutDynamicCommentItemBinding bind(@NonNull View view) {
    // For a row view that is already inflated. The default component is added before delegating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDynamicCommentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The library finds or creates the binding for this view under this layout id, and the result
    // is cast to this type.
    return (LayoutDynamicCommentItemBinding)bind(component, view, R.layout.layout_dynamic_comment_item);
  }
}
