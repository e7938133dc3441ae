/*
 * Exposes the tab strip and pager of R.layout.fragment_hy_experience as typed fields. Unlike the
 * sibling bindings, it has only one inflate and one bind. Each passes
 * DataBindingUtil.getDefaultComponent() straight to ViewDataBinding together with the layout id,
 * so no caller can choose a component.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.callenix.app.hy.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for R.layout.fragment_hy_experience: the experience tab's top tabs and their pager.
 */
public abstract class FragmentHyExperienceBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout expTopTabLayout;

  @NonNull
  public final ViewPager expTopViewPager;

  protected FragmentHyExperienceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout expTopTabLayout, ViewPager expTopViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expTopTabLayout = expTopTabLayout;
    this.expTopViewPager = expTopViewPager;
  }

  @NonNull
  public static FragmentHyExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, a non-null root only supplies layout params. The caller then
    // adds the returned root itself.
    return ViewDataBinding.<FragmentHyExperienceBinding>inflateInternal(inflater, R.layout.fragment_hy_experience, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHyExperienceBinding bind(@NonNull View view) {
    return (FragmentHyExperienceBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_hy_experience);
  }
}
