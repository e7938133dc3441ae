/*
 * Declares the binding for the match list header layout: five TextViews for date, stage, both
 * teams and title, with no bindable variables. The concrete subclass finds those views and passes
 * them to the constructor, which stores each in a final field once. Static inflate and bind
 * factories all target layout_home_match_lv_header. The non-deprecated ones forward the default
 * binding component to their deprecated overloads.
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
 * Binding for the match list header.
 */
public abstract class LayoutHomeMatchLvHeaderBinding extends ViewDataBinding {
  /**
   * These TextViews are exposed for code to fill directly, as the binding declares no variables
   * for them.
   */
  @NonNull
  public final TextView tvMatchHeadDate;

  @NonNull
  public final TextView tvMatchHeadStage;

  @NonNull
  public final TextView tvMatchHeadTeamA;

  @NonNull
  public final TextView tvMatchHeadTeamB;

  @NonNull
  public final TextView tvMatchHeadTitle;

  /**
   * Arguments come in field-name order, not layout order. A subclass passing them in another order
   * would store a view under the wrong field.
   */
  protected LayoutHomeMatchLvHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvMatchHeadDate, TextView tvMatchHeadStage,
      TextView tvMatchHeadTeamA, TextView tvMatchHeadTeamB, TextView tvMatchHeadTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMatchHeadDate = tvMatchHeadDate;
    this.tvMatchHeadStage = tvMatchHeadStage;
    this.tvMatchHeadTeamA = tvMatchHeadTeamA;
    this.tvMatchHeadTeamB = tvMatchHeadTeamB;
    this.tvMatchHeadTitle = tvMatchHeadTitle;
  }

  @NonNull
  public static LayoutHomeMatchLvHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeMatchLvHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new header is added to root.
    return ViewDataBinding.<LayoutHomeMatchLvHeaderBinding>inflateInternal(inflater, R.layout.layout_home_match_lv_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeMatchLvHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeMatchLvHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller adds the returned root view itself.
    return ViewDataBinding.<LayoutHomeMatchLvHeaderBinding>inflateInternal(inflater, R.layout.layout_home_match_lv_header, null, false, component);
  }

  public static LayoutHomeMatchLvHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeMatchLvHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a header view already inflated from this layout.
    return (LayoutHomeMatchLvHeaderBinding)bind(component, view, R.layout.layout_home_match_lv_header);
  }
}
