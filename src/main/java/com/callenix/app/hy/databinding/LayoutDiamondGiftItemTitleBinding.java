/*
 * Gives typed access to the title TextView in layout_diamond_gift_item_title and provides the ways
 * to inflate or attach the binding. The overloads without a component look up DataBindingUtil's
 * default component and call the overloads that take one. Those overloads give this layout id to
 * the library. The protected constructor receives the view that the concrete subclass has already
 * found.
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
 * Binding for a diamond gift group title row.
 */
public abstract class LayoutDiamondGiftItemTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  protected LayoutDiamondGiftItemTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvTitle) {
    // The base class keeps the component, the root view and the number of observed fields. This
    // layout watches no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutDiamondGiftItemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A caller with no component of its own should use this overload. It supplies the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDiamondGiftItemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot values go to the library unchanged. A null root with attachToRoot
    // true therefore has nothing to attach to.
    return ViewDataBinding.<LayoutDiamondGiftItemTitleBinding>inflateInternal(inflater, R.layout.layout_diamond_gift_item_title, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDiamondGiftItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDiamondGiftItemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned view is unattached and its
    // root layout parameters from the XML are not applied.
    return ViewDataBinding.<LayoutDiamondGiftItemTitleBinding>inflateInternal(inflater, R.layout.layout_diamond_gift_item_title, null, false, component);
  }

  public static LayoutDiamondGiftItemTitleBinding bind(@NonNull View view) {
    // Used for a view that is already inflated. The default component is added before delegating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDiamondGiftItemTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns the binding already recorded on the view, or builds one for this layout
    // id. The result is cast to this type.
    return (LayoutDiamondGiftItemTitleBinding)bind(component, view, R.layout.layout_diamond_gift_item_title);
  }
}
