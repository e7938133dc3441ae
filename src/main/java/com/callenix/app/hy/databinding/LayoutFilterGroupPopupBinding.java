/*
 * Holds the views of a two-level filter popup: a group list, an item list with a
 * SmartRefreshLayout, and one bindable close click listener. Callers pass the listener to
 * setOnCloseClickListener. The subclass stores it in mOnCloseClickListener and schedules a rebind
 * that attaches it to the shade view, and getOnCloseClickListener reads the same field back. The
 * static inflate and bind methods build the binding for R.layout.layout_filter_group_popup.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callenix.app.hy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for a filter popup; the shade below the lists closes it.
 */
public abstract class LayoutFilterGroupPopupBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerGroup;

  @NonNull
  public final RecyclerView recyclerItem;

  /**
   * Kept as its own field so refresh state can be driven separately from recyclerItem's contents.
   */
  @NonNull
  public final SmartRefreshLayout refreshItem;

  @Bindable
  protected View.OnClickListener mOnCloseClickListener;

  protected LayoutFilterGroupPopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerGroup, RecyclerView recyclerItem,
      SmartRefreshLayout refreshItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerGroup = recyclerGroup;
    this.recyclerItem = recyclerItem;
    this.refreshItem = refreshItem;
  }

  /**
   * The subclass stores the listener, sets its dirty bit and requests a rebind; assigning
   * mOnCloseClickListener directly would skip that and leave the shade's listener unchanged.
   */
  public abstract void setOnCloseClickListener(@Nullable View.OnClickListener onCloseClickListener);

  @Nullable
  public View.OnClickListener getOnCloseClickListener() {
    // Returns the last value passed to the setter, or null before any call.
    return mOnCloseClickListener;
  }

  @NonNull
  public static LayoutFilterGroupPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFilterGroupPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFilterGroupPopupBinding>inflateInternal(inflater, R.layout.layout_filter_group_popup, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFilterGroupPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places the root, for example as
    // popup content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFilterGroupPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutFilterGroupPopupBinding>inflateInternal(inflater, R.layout.layout_filter_group_popup, null, false, component);
  }

  public static LayoutFilterGroupPopupBinding bind(@NonNull View view) {
    // Attaches to an already inflated popup view instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFilterGroupPopupBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutFilterGroupPopupBinding)bind(component, view, R.layout.layout_filter_group_popup);
  }
}
