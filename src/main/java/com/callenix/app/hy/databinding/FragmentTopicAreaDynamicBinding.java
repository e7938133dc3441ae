/*
 * Exposes the list and refresh layout of R.layout.fragment_topic_area_dynamic as typed public
 * fields. It provides static entry points that either inflate that layout or wrap an existing view
 * from it. The overloads without a component fill in DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated ones. Only the deprecated ones reach ViewDataBinding with the layout
 * id. The two fields are final and set once by the protected constructor.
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
 * Binding for the topic area dynamic page: refresh layout and list.
 */
public abstract class FragmentTopicAreaDynamicBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerDynamic;

  @NonNull
  public final SmartRefreshLayout refreshDynamic;

  /**
   * The subclass passes views it has already resolved. The order is recycler first, then the
   * refresh layout.
   */
  protected FragmentTopicAreaDynamicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerDynamic, SmartRefreshLayout refreshDynamic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerDynamic = recyclerDynamic;
    this.refreshDynamic = refreshDynamic;
  }

  @NonNull
  public static FragmentTopicAreaDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopicAreaDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends its layout params. When it is true, the view is
    // added to root.
    return ViewDataBinding.<FragmentTopicAreaDynamicBinding>inflateInternal(inflater, R.layout.fragment_topic_area_dynamic, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTopicAreaDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopicAreaDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentTopicAreaDynamicBinding>inflateInternal(inflater, R.layout.fragment_topic_area_dynamic, null, false, component);
  }

  public static FragmentTopicAreaDynamicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTopicAreaDynamicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_topic_area_dynamic. Any other layout
    // yields a binding of a different type, and the cast fails.
    return (FragmentTopicAreaDynamicBinding)bind(component, view, R.layout.fragment_topic_area_dynamic);
  }
}
