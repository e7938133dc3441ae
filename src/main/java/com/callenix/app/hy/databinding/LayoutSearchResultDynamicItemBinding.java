/*
 * Holds the content text view of one dynamic search result and the DynamicItem that fills it.
 * Callers create the binding with inflate or bind, which pass
 * R.layout.layout_search_result_dynamic_item to the data binding library. They then hand over an
 * item through setDynamicItem. The subclass stores the item, marks it dirty and later copies its
 * content into searchResultItemContentTv.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;
import com.callenix.app.hy.home.model.vo.DynamicItem;

/**
 * Binding for one dynamic search result; the content text comes from the dynamicItem variable.
 */
public abstract class LayoutSearchResultDynamicItemBinding extends ViewDataBinding {
  /**
   * Content text view; its text is rewritten from the item on each pass, so text set here directly
   * is replaced once the item changes or the binding is invalidated.
   */
  @NonNull
  public final TextView searchResultItemContentTv;

  /**
   * Item last given to setDynamicItem, or null before any; a null item empties the text on the
   * next pass.
   */
  @Bindable
  protected DynamicItem mDynamicItem;

  protected LayoutSearchResultDynamicItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView searchResultItemContentTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchResultItemContentTv = searchResultItemContentTv;
  }

  /**
   * The subclass stores the item and schedules a pass that copies its content.
   */
  public abstract void setDynamicItem(@Nullable DynamicItem dynamicItem);

  @Nullable
  public DynamicItem getDynamicItem() {
    return mDynamicItem;
  }

  /**
   * Default-component inflate; root supplies layout parameters and adopts the view only when
   * attachToRoot is true.
   */
  @NonNull
  public static LayoutSearchResultDynamicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form with an explicit component; the three-argument form delegates here.
   */
  @NonNull
  @Deprecated
  public static LayoutSearchResultDynamicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSearchResultDynamicItemBinding>inflateInternal(inflater, R.layout.layout_search_result_dynamic_item, root, attachToRoot, component);
  }

  /**
   * No parent, so no layout parameters from a container and no attachment.
   */
  @NonNull
  public static LayoutSearchResultDynamicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchResultDynamicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSearchResultDynamicItemBinding>inflateInternal(inflater, R.layout.layout_search_result_dynamic_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static LayoutSearchResultDynamicItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchResultDynamicItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutSearchResultDynamicItemBinding)bind(component, view, R.layout.layout_search_result_dynamic_item);
  }
}
