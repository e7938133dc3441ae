/*
 * Declares the comment count row's single text view as tvCommentCount, plus the static ways to get
 * a binding for it. Callers either inflate R.layout.layout_dynamic_comment_title through one of
 * the inflate overloads or attach to an already inflated view with bind. Both paths hand the
 * layout id to ViewDataBinding, which builds the concrete subclass.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;

/**
 * Binding for the comment count row above the comments.
 */
public abstract class LayoutDynamicCommentTitleBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and final, so it refers to the same TextView for the whole life of
   * the binding.
   */
  @NonNull
  public final TextView tvCommentCount;

  protected LayoutDynamicCommentTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCommentCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCommentCount = tvCommentCount;
  }

  @NonNull
  public static LayoutDynamicCommentTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default binding component; call this overload when no custom component
    // has been set up.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDynamicCommentTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDynamicCommentTitleBinding>inflateInternal(inflater, R.layout.layout_dynamic_comment_title, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDynamicCommentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDynamicCommentTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutDynamicCommentTitleBinding>inflateInternal(inflater, R.layout.layout_dynamic_comment_title, null, false, component);
  }

  public static LayoutDynamicCommentTitleBinding bind(@NonNull View view) {
    // Use this when the view was already inflated from this layout, instead of inflating a second
    // copy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDynamicCommentTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutDynamicCommentTitleBinding)bind(component, view, R.layout.layout_dynamic_comment_title);
  }
}
