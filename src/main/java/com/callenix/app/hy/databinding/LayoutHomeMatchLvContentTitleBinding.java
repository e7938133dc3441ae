/*
 * Declares the binding for the match list title row layout. It exposes no views as fields and
 * keeps a single bindable click listener. The concrete subclass implements the setter and applies
 * the listener to its view, while the getter just returns the stored field. Static inflate and
 * bind factories all target layout_home_match_lv_content_title, and the non-deprecated ones
 * forward the default binding component.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;

/**
 * Binding for the match list title row; its calendar icon takes the click listener.
 */
public abstract class LayoutHomeMatchLvContentTitleBinding extends ViewDataBinding {
  /**
   * Null until a listener is set. Setting null is allowed and is stored as is.
   */
  @Bindable
  protected View.OnClickListener mOnCalendarClickListener;

  /**
   * Takes no view arguments, so the subclass keeps the views it needs privately.
   */
  protected LayoutHomeMatchLvContentTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the value in mOnCalendarClickListener, which the getter reads.
   */
  public abstract void setOnCalendarClickListener(@Nullable View.OnClickListener onCalendarClickListener);

  @Nullable
  public View.OnClickListener getOnCalendarClickListener() {
    return mOnCalendarClickListener;
  }

  @NonNull
  public static LayoutHomeMatchLvContentTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeMatchLvContentTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root.
    return ViewDataBinding.<LayoutHomeMatchLvContentTitleBinding>inflateInternal(inflater, R.layout.layout_home_match_lv_content_title, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeMatchLvContentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeMatchLvContentTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent; the caller must attach the returned view.
    return ViewDataBinding.<LayoutHomeMatchLvContentTitleBinding>inflateInternal(inflater, R.layout.layout_home_match_lv_content_title, null, false, component);
  }

  public static LayoutHomeMatchLvContentTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeMatchLvContentTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout.
    return (LayoutHomeMatchLvContentTitleBinding)bind(component, view, R.layout.layout_home_match_lv_content_title);
  }
}
