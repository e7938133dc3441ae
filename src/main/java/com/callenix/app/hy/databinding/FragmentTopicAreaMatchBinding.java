/*
 * Gives typed access to the RecyclerView and SmartRefreshLayout in the fragment_topic_area_match
 * layout. A caller gets an instance in one of two ways: an inflate overload creates the view tree,
 * or bind wraps a view tree that already exists. Both routes go through ViewDataBinding, which
 * builds the concrete implementation, and that implementation passes the two found views to the
 * protected constructor. The view fields are set only there and never change afterwards.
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
 * Binding for the topic area match page: refresh layout and list.
 */
public abstract class FragmentTopicAreaMatchBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerMatch;

  @NonNull
  public final SmartRefreshLayout refreshMatch;

  /**
   * Receives views that the implementation has already looked up by id. _localFieldCount goes
   * straight to ViewDataBinding, and the implementation passes 0 because this layout observes no
   * fields.
   */
  protected FragmentTopicAreaMatchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerMatch, SmartRefreshLayout refreshMatch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerMatch = recyclerMatch;
    this.refreshMatch = refreshMatch;
  }

  @NonNull
  public static FragmentTopicAreaMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which stays null unless the app has
    // installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopicAreaMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new view is added to root. With false, root only supplies layout
    // parameters and may be null.
    return ViewDataBinding.<FragmentTopicAreaMatchBinding>inflateInternal(inflater, R.layout.fragment_topic_area_match, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTopicAreaMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopicAreaMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null root with attachToRoot false returns a detached view without parent layout
    // parameters, so the caller must attach it.
    return ViewDataBinding.<FragmentTopicAreaMatchBinding>inflateInternal(inflater, R.layout.fragment_topic_area_match, null, false, component);
  }

  public static FragmentTopicAreaMatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTopicAreaMatchBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that already holds this layout. The cast holds only when the
    // view came from fragment_topic_area_match.
    return (FragmentTopicAreaMatchBinding)bind(component, view, R.layout.fragment_topic_area_match);
  }
}
