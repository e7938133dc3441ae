/*
 * Wraps the icon and name views of one game in the rent index header and offers the inflate and
 * bind entry points. Every entry point passes R.layout.layout_rent_index_header_item to the data
 * binding library, which returns the concrete subclass. The binding has no variables, so the
 * caller sets the icon image and name text directly on ivIcon and tvName.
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

/**
 * Binding for one game of the rent index header: icon and name.
 */
public abstract class LayoutRentIndexHeaderItemBinding extends ViewDataBinding {
  /**
   * Icon view found by its id; nothing in the binding writes to it.
   */
  @NonNull
  public final ImageView ivIcon;

  /**
   * Name text view; it keeps the layout's text until something sets it through this field.
   */
  @NonNull
  public final TextView tvName;

  protected LayoutRentIndexHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  /**
   * Uses the default component. With attachToRoot false the view gets root's layout parameters but
   * is not added to it.
   */
  @NonNull
  public static LayoutRentIndexHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form with an explicit component; the three-argument form delegates here.
   */
  @NonNull
  @Deprecated
  public static LayoutRentIndexHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRentIndexHeaderItemBinding>inflateInternal(inflater, R.layout.layout_rent_index_header_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no container layout parameters are applied and the view is not
   * attached.
   */
  @NonNull
  public static LayoutRentIndexHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRentIndexHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRentIndexHeaderItemBinding>inflateInternal(inflater, R.layout.layout_rent_index_header_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout; the layout id is passed so the library builds
   * the matching subclass.
   */
  public static LayoutRentIndexHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRentIndexHeaderItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutRentIndexHeaderItemBinding)bind(component, view, R.layout.layout_rent_index_header_item);
  }
}
