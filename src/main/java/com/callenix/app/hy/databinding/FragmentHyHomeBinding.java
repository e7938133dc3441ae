/*
 * Holds typed references to the views of the fragment_hy_home layout, so fragment code can reach
 * them without looking each one up by id. The static inflate overloads build that layout through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view that is already inflated, and
 * every path returns the concrete binding the data binding library creates for that layout id.
 * Views come in once through the protected constructor and stay in final public fields, so a
 * caller can keep a field reference for as long as it keeps the binding.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.callenix.app.hy.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentHyHomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout homeFragmentContentLayout;

  @NonNull
  public final ConstraintLayout homeMessageBtn;

  @NonNull
  public final TextView homeMessageCountTv;

  @NonNull
  public final View homeMessageIcon;

  /**
   * Declared as plain View, like homeMessageIcon, so only View methods such as setVisibility are
   * available without a cast.
   */
  @NonNull
  public final View homeNetworkErrorLayout;

  @NonNull
  public final Button homePostDynamicBtn;

  @NonNull
  public final LinearLayout homeSearchFrameLayout;

  @NonNull
  public final FrameLayout homeTopTabContainerLayout;

  @NonNull
  public final TabLayout homeTopTabLayout;

  @NonNull
  public final ViewPager homeTopViewPager;

  /**
   * A subclass passes each view already cast to its field type, and _localFieldCount, the number
   * of observable fields it tracks, goes straight to the ViewDataBinding constructor.
   */
  protected FragmentHyHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout homeFragmentContentLayout, ConstraintLayout homeMessageBtn,
      TextView homeMessageCountTv, View homeMessageIcon, View homeNetworkErrorLayout,
      Button homePostDynamicBtn, LinearLayout homeSearchFrameLayout,
      FrameLayout homeTopTabContainerLayout, TabLayout homeTopTabLayout, ViewPager homeTopViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeFragmentContentLayout = homeFragmentContentLayout;
    this.homeMessageBtn = homeMessageBtn;
    this.homeMessageCountTv = homeMessageCountTv;
    this.homeMessageIcon = homeMessageIcon;
    this.homeNetworkErrorLayout = homeNetworkErrorLayout;
    this.homePostDynamicBtn = homePostDynamicBtn;
    this.homeSearchFrameLayout = homeSearchFrameLayout;
    this.homeTopTabContainerLayout = homeTopTabContainerLayout;
    this.homeTopTabLayout = homeTopTabLayout;
    this.homeTopViewPager = homeTopViewPager;
  }

  @NonNull
  public static FragmentHyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil. With attachToRoot false, a non-null root
    // only supplies layout parameters. With attachToRoot true, the inflated tree is also added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link DataBindingUtil#setDefaultComponent} to set the default binding
   * component if needed.
   */
  @NonNull
  @Deprecated
  public static FragmentHyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate path produces a fragment_hy_home binding,
    // whatever the caller passes as component.
    return ViewDataBinding.<FragmentHyHomeBinding>inflateInternal(inflater, R.layout.fragment_hy_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout parameters from a container and is
    // not attached anywhere; the caller must add getRoot() to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link DataBindingUtil#setDefaultComponent} to set the default binding
   * component if needed.
   */
  @NonNull
  @Deprecated
  public static FragmentHyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHyHomeBinding>inflateInternal(inflater, R.layout.fragment_hy_home, null, false, component);
  }

  public static FragmentHyHomeBinding bind(@NonNull View view) {
    // view must be the root of an inflated fragment_hy_home layout, because the lookup below is
    // keyed to that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link DataBindingUtil#setDefaultComponent} to set the default binding
   * component if needed.
   */
  @Deprecated
  public static FragmentHyHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library returning a binding made for R.layout.fragment_hy_home, the
    // same id the inflate overloads use.
    return (FragmentHyHomeBinding)bind(component, view, R.layout.fragment_hy_home);
  }
}
