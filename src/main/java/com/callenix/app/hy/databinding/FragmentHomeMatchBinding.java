/*
 * Exposes the two views of R.layout.fragment_home_match as typed public fields. It also offers
 * static entry points that either inflate that layout or wrap a view already inflated from it.
 * Each inflate or bind overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin. That twin hands the layout id to
 * ViewDataBinding, which builds the concrete binding for that layout. Both fields are final and
 * set once in the protected constructor, so a subclass must supply the views when it is
 * constructed.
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
 * Binding for the match tab: refresh layout and list.
 */
public abstract class FragmentHomeMatchBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerMatch;

  @NonNull
  public final SmartRefreshLayout refreshMatch;

  /**
   * The views arrive already looked up by the subclass. _localFieldCount goes straight to
   * ViewDataBinding, and FragmentHomeMatchBindingImpl passes 0 because it observes nothing.
   */
  protected FragmentHomeMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerMatch, SmartRefreshLayout refreshMatch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerMatch = recyclerMatch;
    this.refreshMatch = refreshMatch;
  }

  @NonNull
  public static FragmentHomeMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeMatchBinding>inflateInternal(inflater, R.layout.fragment_home_match, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the returned root view has no parent, so the caller
    // must add it to a container itself.
    return ViewDataBinding.<FragmentHomeMatchBinding>inflateInternal(inflater, R.layout.fragment_home_match, null, false, component);
  }

  public static FragmentHomeMatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeMatchBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeMatchBinding)bind(component, view, R.layout.fragment_home_match);
  }
}
