/*
 * Exposes the title bar, back button, TabLayout and ViewPager of activity_hy_bean_detail as final
 * fields. It also provides the static ways to obtain a binding. Both inflate paths end in
 * inflateInternal with this layout id. bind casts the binding that the base class creates for an
 * existing root. Overloads without a component pass DataBindingUtil's default one, and the
 * constructor only stores the views a subclass supplies.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.callenix.app.hy.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for the HY bean detail screen: title bar, tabs and pager.
 */
public abstract class ActivityHyBeanDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final FrameLayout layoutTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The views are handed over already cast, in this fixed order.
   */
  protected ActivityHyBeanDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, FrameLayout layoutTitle, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.layoutTitle = layoutTitle;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityHyBeanDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHyBeanDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHyBeanDetailBinding>inflateInternal(inflater, R.layout.activity_hy_bean_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHyBeanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHyBeanDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root stands alone.
    return ViewDataBinding.<ActivityHyBeanDetailBinding>inflateInternal(inflater, R.layout.activity_hy_bean_detail, null, false, component);
  }

  public static ActivityHyBeanDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHyBeanDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this layout. The layout id selects the binding
    // the base class builds.
    return (ActivityHyBeanDetailBinding)bind(component, view, R.layout.activity_hy_bean_detail);
  }
}
