/*
 * Declares the binding for one match list row. It exposes the MatchItemLayout container and the
 * date TextView, set once in the constructor, with no bindable variables. Static inflate and bind
 * factories all target layout_home_match_lv_item. The non-deprecated ones pass the default binding
 * component to the deprecated overloads that do the work.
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
import com.callenix.app.hy.home.ui.widget.MatchItemLayout;

/**
 * Binding for one match list row.
 */
public abstract class LayoutHomeMatchLvItemBinding extends ViewDataBinding {
  @NonNull
  public final MatchItemLayout containerHomeMatchItem;

  @NonNull
  public final TextView tvHomeMatchItemDate;

  /**
   * Views are stored as passed, without checks; the subclass must give the container first and the
   * date TextView second.
   */
  protected LayoutHomeMatchLvItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MatchItemLayout containerHomeMatchItem, TextView tvHomeMatchItemDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerHomeMatchItem = containerHomeMatchItem;
    this.tvHomeMatchItemDate = tvHomeMatchItemDate;
  }

  @NonNull
  public static LayoutHomeMatchLvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeMatchLvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the row is added to root.
    return ViewDataBinding.<LayoutHomeMatchLvItemBinding>inflateInternal(inflater, R.layout.layout_home_match_lv_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeMatchLvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeMatchLvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given; the caller must attach the returned row itself.
    return ViewDataBinding.<LayoutHomeMatchLvItemBinding>inflateInternal(inflater, R.layout.layout_home_match_lv_item, null, false, component);
  }

  public static LayoutHomeMatchLvItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeMatchLvItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a row view already inflated from this layout.
    return (LayoutHomeMatchLvItemBinding)bind(component, view, R.layout.layout_home_match_lv_item);
  }
}
