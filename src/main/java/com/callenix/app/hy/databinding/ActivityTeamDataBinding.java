/*
 * Holds typed references to the four id-bearing views of the team data layout: a back button, a
 * title frame, a tab strip and a view pager. It also offers static factories that either inflate
 * that layout or attach to a view that is already inflated. Every inflate and bind overload ends
 * in ViewDataBinding's inflateInternal or bind with the activity_team_data resource, and fills in
 * DataBindingUtil's default component when none is given. A concrete subclass finds the views and
 * passes them to the protected constructor.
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

public abstract class ActivityTeamDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final FrameLayout layoutTitle;

  @NonNull
  public final TabLayout tabLayoutTeamData;

  @NonNull
  public final ViewPager viewPagerTeamData;

  /**
   * The constructor only stores the views it receives, and finding them in the hierarchy is the
   * subclass's job. _localFieldCount is passed to the base class unchanged.
   */
  protected ActivityTeamDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, FrameLayout layoutTitle, TabLayout tabLayoutTeamData,
      ViewPager viewPagerTeamData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.layoutTitle = layoutTitle;
    this.tabLayoutTeamData = tabLayoutTeamData;
    this.viewPagerTeamData = viewPagerTeamData;
  }

  @NonNull
  public static ActivityTeamDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeamDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When parent is given, it supplies the layout params for the inflated root. The root is added
    // to parent only when attachToParent is true.
    return ViewDataBinding.<ActivityTeamDataBinding>inflateInternal(inflater, R.layout.activity_team_data, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityTeamDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeamDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToParent false, so the root is left detached and has
    // no parent layout params.
    return ViewDataBinding.<ActivityTeamDataBinding>inflateInternal(inflater, R.layout.activity_team_data, null, false, component);
  }

  public static ActivityTeamDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeamDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Reaches the base class bind with this layout's id. The view should be the root of an
    // activity_team_data hierarchy for the cast to hold.
    return (ActivityTeamDataBinding)bind(component, view, R.layout.activity_team_data);
  }
}
