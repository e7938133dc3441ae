/*
 * Gives typed access to the fragment_rent_home layout's RecyclerView (recyclerRentHome) and
 * SmartRefreshLayout (refreshRent), which callers read after inflating or binding. The inflate
 * overloads go through ViewDataBinding.inflateInternal and the bind overloads through
 * ViewDataBinding.bind, both with R.layout.fragment_rent_home. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentRentHomeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerRentHome;

  @NonNull
  public final SmartRefreshLayout refreshRent;

  /**
   * Both views are set once here, in the order recyclerRentHome then refreshRent, which a subclass
   * must follow when it casts its mapped views.
   */
  protected FragmentRentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerRentHome, SmartRefreshLayout refreshRent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerRentHome = recyclerRentHome;
    this.refreshRent = refreshRent;
  }

  @NonNull
  public static FragmentRentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated tree
    // is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link DataBindingUtil#setDefaultComponent} to set the default binding
   * component if needed.
   */
  @NonNull
  @Deprecated
  public static FragmentRentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRentHomeBinding>inflateInternal(inflater, R.layout.fragment_rent_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller has to add getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link DataBindingUtil#setDefaultComponent} to set the default binding
   * component if needed.
   */
  @NonNull
  @Deprecated
  public static FragmentRentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach flag build the tree standalone.
    return ViewDataBinding.<FragmentRentHomeBinding>inflateInternal(inflater, R.layout.fragment_rent_home, null, false, component);
  }

  public static FragmentRentHomeBinding bind(@NonNull View view) {
    // view must be the root of a fragment_rent_home tree, because the lookup is keyed to that
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link DataBindingUtil#setDefaultComponent} to set the default binding
   * component if needed.
   */
  @Deprecated
  public static FragmentRentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRentHomeBinding)bind(component, view, R.layout.fragment_rent_home);
  }
}
