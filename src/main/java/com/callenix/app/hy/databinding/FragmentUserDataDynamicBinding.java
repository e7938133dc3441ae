/*
 * Gives typed access to three views of fragment_user_data_dynamic: a FrameLayout named
 * containerEmpty, a RecyclerView and a SmartRefreshLayout. An instance comes either from an
 * inflate overload, which creates the view tree, or from bind, which wraps a tree that is already
 * inflated. In both cases ViewDataBinding builds the implementation, and the implementation hands
 * the found views to the protected constructor. The three fields are assigned only there, in the
 * parameter order shown.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callenix.app.hy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for the user data dynamic page.
 */
public abstract class FragmentUserDataDynamicBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerEmpty;

  @NonNull
  public final RecyclerView recyclerDynamic;

  @NonNull
  public final SmartRefreshLayout refreshDynamic;

  /**
   * The implementation passes 0 for _localFieldCount because the layout observes nothing. The
   * views arrive already cast from the slots of its lookup table.
   */
  protected FragmentUserDataDynamicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout containerEmpty, RecyclerView recyclerDynamic,
      SmartRefreshLayout refreshDynamic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerEmpty = containerEmpty;
    this.recyclerDynamic = recyclerDynamic;
    this.refreshDynamic = refreshDynamic;
  }

  @NonNull
  public static FragmentUserDataDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls through to the four-argument overload with the default component from DataBindingUtil,
    // which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserDataDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. With false, root only lends layout
    // parameters, and null is allowed.
    return ViewDataBinding.<FragmentUserDataDynamicBinding>inflateInternal(inflater, R.layout.fragment_user_data_dynamic, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserDataDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserDataDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root view is detached and has no parent layout
    // parameters until the caller adds it.
    return ViewDataBinding.<FragmentUserDataDynamicBinding>inflateInternal(inflater, R.layout.fragment_user_data_dynamic, null, false, component);
  }

  public static FragmentUserDataDynamicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserDataDynamicBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from fragment_user_data_dynamic. Any other layout would fail
    // the cast.
    return (FragmentUserDataDynamicBinding)bind(component, view, R.layout.fragment_user_data_dynamic);
  }
}
