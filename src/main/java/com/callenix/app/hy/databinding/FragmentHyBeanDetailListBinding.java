/*
 * Exposes the list and refresh layout of R.layout.fragment_hy_bean_detail_list as typed public
 * fields. It offers static inflate and bind entry points that end in ViewDataBinding with that
 * layout id. The overloads without a component fill in DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated ones. This keeps a single path from caller to
 * ViewDataBinding.inflateInternal or bind. The final fields are assigned once in the protected
 * constructor, which a subclass calls with views it has already resolved.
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

/**
 * Binding for one HY bean detail page: refresh layout and list.
 */
public abstract class FragmentHyBeanDetailListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * The caller decides _localFieldCount, the number of observable fields.
   * FragmentHyBeanDetailListBindingImpl passes 0.
   */
  protected FragmentHyBeanDetailListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycler, SmartRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.refresh = refresh;
  }

  @NonNull
  public static FragmentHyBeanDetailListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHyBeanDetailListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHyBeanDetailListBinding>inflateInternal(inflater, R.layout.fragment_hy_bean_detail_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHyBeanDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHyBeanDetailListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root is null and attachToRoot is false, so the inflated root comes back without a parent
    // and must be attached by the caller.
    return ViewDataBinding.<FragmentHyBeanDetailListBinding>inflateInternal(inflater, R.layout.fragment_hy_bean_detail_list, null, false, component);
  }

  public static FragmentHyBeanDetailListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHyBeanDetailListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of fragment_hy_bean_detail_list. A view from another
    // layout yields a binding of a different type, and the cast fails.
    return (FragmentHyBeanDetailListBinding)bind(component, view, R.layout.fragment_hy_bean_detail_list);
  }
}
