/*
 * Wraps the single text view of an index letter row in the rent index and provides the inflate and
 * bind entry points. Each entry point gives R.layout.layout_rent_index_item_index to the data
 * binding library, which returns the concrete subclass. There are no variables, so the caller
 * writes the letter straight into tvIndex.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;

/**
 * Binding for one index letter row of the rent index.
 */
public abstract class LayoutRentIndexItemIndexBinding extends ViewDataBinding {
  /**
   * The index text view, mapped by id; the binding itself never writes its text.
   */
  @NonNull
  public final TextView tvIndex;

  protected LayoutRentIndexItemIndexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvIndex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvIndex = tvIndex;
  }

  /**
   * Default-component inflate; attachToRoot decides whether root also receives the view as a
   * child.
   */
  @NonNull
  public static LayoutRentIndexItemIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form with an explicit component; the three-argument form delegates here.
   */
  @NonNull
  @Deprecated
  public static LayoutRentIndexItemIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRentIndexItemIndexBinding>inflateInternal(inflater, R.layout.layout_rent_index_item_index, root, attachToRoot, component);
  }

  /**
   * No parent: no container layout parameters are applied and nothing is attached.
   */
  @NonNull
  public static LayoutRentIndexItemIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRentIndexItemIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRentIndexItemIndexBinding>inflateInternal(inflater, R.layout.layout_rent_index_item_index, null, false, component);
  }

  /**
   * Wraps an already inflated root of this layout.
   */
  public static LayoutRentIndexItemIndexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRentIndexItemIndexBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutRentIndexItemIndexBinding)bind(component, view, R.layout.layout_rent_index_item_index);
  }
}
