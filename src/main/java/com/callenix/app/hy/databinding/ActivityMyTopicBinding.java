/*
 * Exposes typed references to the title bar, back button, tab strip and pager of
 * activity_my_topic, with no bindable variables. A subclass supplies the four views through the
 * constructor, and they stay fixed afterwards. Inflate overloads without a component fill in
 * DataBindingUtil's default component and forward to the deprecated ones, which call
 * inflateInternal with this layout id. bind wraps a view already inflated from that layout.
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
 * Binding for the my-topic screen: title bar, tabs and pager.
 */
public abstract class ActivityMyTopicBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final FrameLayout layoutTitle;

  /**
   * Material TabLayout; nothing in this binding links it to viewPager.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  protected ActivityMyTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, FrameLayout layoutTitle, TabLayout tabLayout, ViewPager viewPager) {
    // The views are assigned after the parent constructor, so each final field is set exactly
    // once.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.layoutTitle = layoutTitle;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityMyTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root is added to the given parent; with false the parent only
    // supplies layout params.
    return ViewDataBinding.<ActivityMyTopicBinding>inflateInternal(inflater, R.layout.activity_my_topic, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the root unattached and without parent layout params.
    return ViewDataBinding.<ActivityMyTopicBinding>inflateInternal(inflater, R.layout.activity_my_topic, null, false, component);
  }

  public static ActivityMyTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // Has ViewDataBinding build the binding for this layout id on the given view and casts the
    // result to this type.
    return (ActivityMyTopicBinding)bind(component, view, R.layout.activity_my_topic);
  }
}
