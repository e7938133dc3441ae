/*
 * Exposes the views of the rent index layout as typed, non-null fields: a title bar with a back
 * button and title text, and a SmartRefreshLayout next to an IndexableLayout. It declares no
 * bindable variables, so a caller inflates or binds it through the static methods and then works
 * with the views directly. Each field is set once in the constructor, from views the subclass has
 * already located.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callenix.app.hy.R;
import com.callenix.app.hy.misc.indexablerv.IndexableLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityRentIndexBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final IndexableLayout indexableLayout;

  @NonNull
  public final FrameLayout layoutTitle;

  @NonNull
  public final SmartRefreshLayout refreshIndex;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive already cast, in the order of these parameters; the constructor only stores them.
   */
  protected ActivityRentIndexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, IndexableLayout indexableLayout, FrameLayout layoutTitle,
      SmartRefreshLayout refreshIndex, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.indexableLayout = indexableLayout;
    this.layoutTitle = layoutTitle;
    this.refreshIndex = refreshIndex;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the default binding component. root and attachToRoot behave as in LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityRentIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRentIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRentIndexBinding>inflateInternal(inflater, R.layout.activity_rent_index, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent to supply layout parameters.
   */
  @NonNull
  public static ActivityRentIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRentIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRentIndexBinding>inflateInternal(inflater, R.layout.activity_rent_index, null, false, component);
  }

  /**
   * Wraps an already inflated activity_rent_index view tree, using the default component.
   */
  public static ActivityRentIndexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRentIndexBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRentIndexBinding)bind(component, view, R.layout.activity_rent_index);
  }
}
