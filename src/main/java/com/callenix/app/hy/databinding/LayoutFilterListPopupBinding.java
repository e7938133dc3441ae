/*
 * Holds a single-list filter popup's RecyclerView and one bindable close click listener. Callers
 * pass the listener to setOnCloseClickListener, whose subclass implementation stores it in
 * mOnCloseClickListener, and getOnCloseClickListener reads that field back. The static inflate and
 * bind methods build the binding for R.layout.layout_filter_list_popup through ViewDataBinding.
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

/**
 * Binding for a filter popup; the shade below the lists closes it.
 */
public abstract class LayoutFilterListPopupBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerList;

  @Bindable
  protected View.OnClickListener mOnCloseClickListener;

  protected LayoutFilterListPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerList = recyclerList;
  }

  /**
   * Go through this setter instead of writing mOnCloseClickListener, so the subclass can record
   * the change and update the view.
   */
  public abstract void setOnCloseClickListener(@Nullable View.OnClickListener onCloseClickListener);

  @Nullable
  public View.OnClickListener getOnCloseClickListener() {
    // Returns the last listener passed to the setter, or null before any call.
    return mOnCloseClickListener;
  }

  @NonNull
  public static LayoutFilterListPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFilterListPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFilterListPopupBinding>inflateInternal(inflater, R.layout.layout_filter_list_popup, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFilterListPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller decides where the root goes,
    // for example as popup content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFilterListPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The component argument is passed straight to inflateInternal; the non-deprecated overload
    // supplies the default one.
    return ViewDataBinding.<LayoutFilterListPopupBinding>inflateInternal(inflater, R.layout.layout_filter_list_popup, null, false, component);
  }

  public static LayoutFilterListPopupBinding bind(@NonNull View view) {
    // Attaches to a popup view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFilterListPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates with this layout id so the binding returned is the one for
    // R.layout.layout_filter_list_popup.
    return (LayoutFilterListPopupBinding)bind(component, view, R.layout.layout_filter_list_popup);
  }
}
