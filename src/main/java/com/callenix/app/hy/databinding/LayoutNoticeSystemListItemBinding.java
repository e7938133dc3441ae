/*
 * Abstract typed handle for the system-notice list item layout. It exposes title, content and time
 * text views plus two image views as final public fields. It declares no binding variables, so
 * callers write to the views directly. Every static inflate or bind overload ends at
 * R.layout.layout_notice_system_list_item, and overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads that take it.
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

public abstract class LayoutNoticeSystemListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView v1;

  @NonNull
  public final ImageView v2;

  /**
   * Stores the views that the subclass has already located and cast; _localFieldCount is forwarded
   * to ViewDataBinding unchanged.
   */
  protected LayoutNoticeSystemListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView contentTextView, TextView timeTextView, TextView titleTextView,
      ImageView v1, ImageView v2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTextView = contentTextView;
    this.timeTextView = timeTextView;
    this.titleTextView = titleTextView;
    this.v1 = v1;
    this.v2 = v2;
  }

  @NonNull
  public static LayoutNoticeSystemListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNoticeSystemListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller adds the returned root to a parent itself.
    return ViewDataBinding.<LayoutNoticeSystemListItemBinding>inflateInternal(inflater, R.layout.layout_notice_system_list_item, null, false, component);
  }

  @NonNull
  public static LayoutNoticeSystemListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNoticeSystemListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root becomes the parent of the inflated view; otherwise root only
    // supplies layout params.
    return ViewDataBinding.<LayoutNoticeSystemListItemBinding>inflateInternal(inflater, R.layout.layout_notice_system_list_item, root, attachToRoot, component);
  }

  public static LayoutNoticeSystemListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNoticeSystemListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this class, so view is expected to be the root of this layout.
    return (LayoutNoticeSystemListItemBinding)bind(component, view, R.layout.layout_notice_system_list_item);
  }
}
