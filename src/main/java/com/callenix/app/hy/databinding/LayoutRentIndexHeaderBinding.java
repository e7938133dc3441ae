/*
 * Gives typed access to the RecyclerView in the rent index header layout and to the ways of
 * creating it. The inflate and bind methods all end in the data binding library, which returns the
 * concrete subclass for R.layout.layout_rent_index_header. The layout has no variables, so the
 * caller fills the list through recyclerHeader itself.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callenix.app.hy.R;

/**
 * Binding for the header of the rent index: a horizontal list of games.
 */
public abstract class LayoutRentIndexHeaderBinding extends ViewDataBinding {
  /**
   * The header's list view, taken from the bindings array by id and never null once the binding is
   * built.
   */
  @NonNull
  public final RecyclerView recyclerHeader;

  protected LayoutRentIndexHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerHeader = recyclerHeader;
  }

  /**
   * Inflates with the default component; root supplies layout parameters and gets the view as a
   * child only when attachToRoot is true.
   */
  @NonNull
  public static LayoutRentIndexHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that lets the caller pass its own binding component; the three-argument
   * form delegates here.
   */
  @NonNull
  @Deprecated
  public static LayoutRentIndexHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRentIndexHeaderBinding>inflateInternal(inflater, R.layout.layout_rent_index_header, root, attachToRoot, component);
  }

  /**
   * No parent is given, so no container layout parameters are applied and the view is not
   * attached.
   */
  @NonNull
  public static LayoutRentIndexHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRentIndexHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRentIndexHeaderBinding>inflateInternal(inflater, R.layout.layout_rent_index_header, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout; the layout id picks the matching subclass.
   */
  public static LayoutRentIndexHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRentIndexHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutRentIndexHeaderBinding)bind(component, view, R.layout.layout_rent_index_header);
  }
}
