/*
 * Declares the binding type for the user-data screen layout. It holds final references to the
 * layout's views and its included header binding, eight bindable values with getters, and abstract
 * setters left to a concrete subclass. The static inflate and bind methods resolve
 * R.layout.activity_user_data through ViewDataBinding and cast the result to this type, so callers
 * get a working binding without naming the subclass. Views are fixed once the constructor has run,
 * while the bindable fields hold whatever a setter last stored.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.callenix.app.hy.R;
import com.callenix.app.hy.misc.view.FollowButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityUserDataBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBar;

  @NonNull
  public final Button btnChat;

  @NonNull
  public final FollowButton btnFollowTitle;

  @NonNull
  public final FrameLayout containerBtnChat;

  /**
   * The nested binding of the included header layout. The constructor registers it as a contained
   * binding.
   */
  @NonNull
  public final LayoutUserDataHeaderBinding containerHeader;

  @NonNull
  public final FrameLayout containerTitle;

  @NonNull
  public final FrameLayout containerToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton fabInterestNo;

  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton fabInterestYes;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The bindable values start as null, and each getter returns the field as last stored by the
   * subclass setter, with no copying or unboxing.
   */
  @Bindable
  protected Float mConvertAlpha;

  @Bindable
  protected String mUsername;

  @Bindable
  protected Integer mFollowState;

  @Bindable
  protected Boolean mShowOthers;

  @Bindable
  protected Boolean mShowTeam;

  @Bindable
  protected android.view.View.OnClickListener mOnMoreClickListener;

  @Bindable
  protected android.view.View.OnClickListener mOnBackClickListener;

  @Bindable
  protected android.view.View.OnClickListener mOnFollowClickListener;

  /**
   * _localFieldCount is handed to the base class and sets how many observed fields the subclass
   * can track.
   */
  protected ActivityUserDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Button btnChat, FollowButton btnFollowTitle,
      FrameLayout containerBtnChat, LayoutUserDataHeaderBinding containerHeader,
      FrameLayout containerTitle, FrameLayout containerToolbar, CoordinatorLayout coordinatorLayout,
      FloatingActionButton fabInterestNo, FloatingActionButton fabInterestYes, TabLayout tabLayout,
      Toolbar toolbar, CollapsingToolbarLayout toolbarLayout, TextView tvTitle,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnChat = btnChat;
    this.btnFollowTitle = btnFollowTitle;
    this.containerBtnChat = containerBtnChat;
    this.containerHeader = containerHeader;
    // Registers the included binding with this one, so its rebinds are driven through this parent
    // binding.
    setContainedBinding(this.containerHeader);
    this.containerTitle = containerTitle;
    this.containerToolbar = containerToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.fabInterestNo = fabInterestNo;
    this.fabInterestYes = fabInterestYes;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  /**
   * The setters are abstract, so the concrete binding decides how each new value reaches the
   * views.
   */
  public abstract void setConvertAlpha(@Nullable Float convertAlpha);

  public Float getConvertAlpha() {
    return mConvertAlpha;
  }

  public abstract void setUsername(@Nullable String username);

  public String getUsername() {
    return mUsername;
  }

  public abstract void setFollowState(@Nullable Integer followState);

  public Integer getFollowState() {
    return mFollowState;
  }

  public abstract void setShowOthers(@Nullable Boolean showOthers);

  public Boolean getShowOthers() {
    return mShowOthers;
  }

  public abstract void setShowTeam(@Nullable Boolean showTeam);

  public Boolean getShowTeam() {
    return mShowTeam;
  }

  public abstract void setOnMoreClickListener(@Nullable OnClickListener onMoreClickListener);

  public OnClickListener getOnMoreClickListener() {
    return mOnMoreClickListener;
  }

  public abstract void setOnBackClickListener(@Nullable OnClickListener onBackClickListener);

  public OnClickListener getOnBackClickListener() {
    return mOnBackClickListener;
  }

  public abstract void setOnFollowClickListener(@Nullable OnClickListener onFollowClickListener);

  public OnClickListener getOnFollowClickListener() {
    return mOnFollowClickListener;
  }

  /**
   * Uses the default binding component. With attachToRoot true and a non-null root, the inflated
   * view is added to root.
   */
  @NonNull
  public static ActivityUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_user_data and returns its binding typed as this class.
    return ViewDataBinding.<ActivityUserDataBinding>inflateInternal(inflater, R.layout.activity_user_data, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the root view is not added to any container.
   */
  @NonNull
  public static ActivityUserDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserDataBinding>inflateInternal(inflater, R.layout.activity_user_data, null, false, component);
  }

  /**
   * Binds a view that was already inflated from activity_user_data, using the default binding
   * component.
   */
  public static ActivityUserDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call takes the component first and the layout id last, and its result is cast
    // to this type.
    return (ActivityUserDataBinding)bind(component, view, R.layout.activity_user_data);
  }
}
