/*
 * Gives typed access to the one TextView in layout_custom_tab_item2 and offers the ways to create
 * or attach that binding. Each inflate overload that takes no component passes DataBindingUtil's
 * default component to the overload that does take one. That overload gives this layout id to
 * ViewDataBinding.inflateInternal. The bind overloads work the same way for a view that is already
 * inflated. A concrete subclass passes the mapped TextView into the protected constructor.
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
 * Binding for the second custom tab item: one text view.
 */
public abstract class LayoutCustomTabItem2Binding extends ViewDataBinding {
  @NonNull
  public final TextView tvMessageTab;

  protected LayoutCustomTabItem2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMessageTab) {
    // The base class stores the component, the root and the number of observed fields. The
    // implementation passes zero for that number, so no observable field is watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessageTab = tvMessageTab;
  }

  @NonNull
  public static LayoutCustomTabItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This is the usual entry point. A caller that has no component of its own gets the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCustomTabItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot values are passed on unchanged. With attachToRoot true the
    // inflated view is added to root, and with false root only supplies layout parameters.
    return ViewDataBinding.<LayoutCustomTabItem2Binding>inflateInternal(inflater, R.layout.layout_custom_tab_item2, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCustomTabItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCustomTabItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the inflated view is returned with no
    // parent and without layout parameters taken from one.
    return ViewDataBinding.<LayoutCustomTabItem2Binding>inflateInternal(inflater, R.layout.layout_custom_tab_item2, null, false, component);
  }

  public static LayoutCustomTabItem2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCustomTabItem2Binding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up or creates the binding for this view under this layout id, and the
    // result is narrowed to this type.
    return (LayoutCustomTabItem2Binding)bind(component, view, R.layout.layout_custom_tab_item2);
  }
}
