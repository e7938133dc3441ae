/*
 * Provides typed handles to the fragment_my_topic_list layout's RecyclerView (recycler) and
 * SmartRefreshLayout (refresh). Every inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout id, and every bind overload ends in ViewDataBinding.bind with the same id.
 * Callers that give no component get DataBindingUtil.getDefaultComponent(). The concrete instance
 * comes from the library, and this class only fixes the field set and the layout id.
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

public abstract class FragmentMyTopicListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Each view is assigned exactly once; the parameter order, recycler then refresh, is what the
   * subclass's casts must follow.
   */
  protected FragmentMyTopicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler, SmartRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.refresh = refresh;
  }

  @NonNull
  public static FragmentMyTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters; with true, the tree is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link DataBindingUtil#setDefaultComponent} to set the default binding
   * component if needed.
   */
  @NonNull
  @Deprecated
  public static FragmentMyTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyTopicListBinding>inflateInternal(inflater, R.layout.fragment_my_topic_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link DataBindingUtil#setDefaultComponent} to set the default binding
   * component if needed.
   */
  @NonNull
  @Deprecated
  public static FragmentMyTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach flag build the view tree on its own.
    return ViewDataBinding.<FragmentMyTopicListBinding>inflateInternal(inflater, R.layout.fragment_my_topic_list, null, false, component);
  }

  public static FragmentMyTopicListBinding bind(@NonNull View view) {
    // view should be the root of a fragment_my_topic_list tree, since the binding is resolved by
    // that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link DataBindingUtil#setDefaultComponent} to set the default binding
   * component if needed.
   */
  @Deprecated
  public static FragmentMyTopicListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyTopicListBinding)bind(component, view, R.layout.fragment_my_topic_list);
  }
}
