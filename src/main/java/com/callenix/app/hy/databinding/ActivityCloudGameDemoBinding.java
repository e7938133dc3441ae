/*
 * Declares the typed view holder for the activity_cloud_game_demo layout: the constructor receives
 * each view the subclass has already located and stores it in a final field, so callers reach
 * widgets by field instead of searching the tree. Two nullable Boolean variables, showBannerVideo
 * and canTrial, are held here with plain getters. Their setters are abstract, so the subclass
 * decides how a change is recorded and when views are refreshed. The static inflate and bind
 * overloads are the ways to get an instance. Their short forms pass DataBindingUtil's default
 * component and delegate to the longer forms, which hand this layout id to ViewDataBinding.
 */
package com.callenix.app.hy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callenix.app.hy.R;
import com.callenix.app.hy.misc.view.DetailsVideoPlayer;
import com.callenix.app.libcommon.view.FixedWebView;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityCloudGameDemoBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnShare;

  @NonNull
  public final Button btnStartGame;

  @NonNull
  public final ConstraintLayout containerHeader;

  @NonNull
  public final LinearLayout containerTotal;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final FrameLayout layoutTitle;

  @NonNull
  public final RecyclerView recyclerGameTag;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Space spaceVideo;

  @NonNull
  public final Space spaceVideoBottom;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameNameEnglish;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTrialNum;

  @NonNull
  public final DetailsVideoPlayer videoPlayer;

  @NonNull
  public final View viewTabBottom;

  @NonNull
  public final FixedWebView webViewIntro;

  /**
   * Stays null until setShowBannerVideo is called; the implementation unboxes it with safeUnbox,
   * which turns null into false.
   */
  @Bindable
  protected Boolean mShowBannerVideo;

  /**
   * Same null rule as mShowBannerVideo: a null value is treated as false when the views are
   * updated.
   */
  @Bindable
  protected Boolean mCanTrial;

  /**
   * Views arrive in field order, and several share a type (two ImageButtons, two Spaces, five
   * TextViews), so a caller that swaps two same-typed arguments gets no cast error, only the wrong
   * widget in a field.
   */
  protected ActivityCloudGameDemoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, ImageButton btnShare, Button btnStartGame,
      ConstraintLayout containerHeader, LinearLayout containerTotal, ImageView ivBanner,
      FrameLayout layoutTitle, RecyclerView recyclerGameTag, NestedScrollView scrollView,
      Space spaceVideo, Space spaceVideoBottom, TabLayout tabLayout, TextView tvGameName,
      TextView tvGameNameEnglish, TextView tvTitle, TextView tvTrialNum,
      DetailsVideoPlayer videoPlayer, View viewTabBottom, FixedWebView webViewIntro) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnShare = btnShare;
    this.btnStartGame = btnStartGame;
    this.containerHeader = containerHeader;
    this.containerTotal = containerTotal;
    this.ivBanner = ivBanner;
    this.layoutTitle = layoutTitle;
    this.recyclerGameTag = recyclerGameTag;
    this.scrollView = scrollView;
    this.spaceVideo = spaceVideo;
    this.spaceVideoBottom = spaceVideoBottom;
    this.tabLayout = tabLayout;
    this.tvGameName = tvGameName;
    this.tvGameNameEnglish = tvGameNameEnglish;
    this.tvTitle = tvTitle;
    this.tvTrialNum = tvTrialNum;
    this.videoPlayer = videoPlayer;
    this.viewTabBottom = viewTabBottom;
    this.webViewIntro = webViewIntro;
  }

  /**
   * Abstract so the implementation can mark its dirty state and schedule a rebind in addition to
   * storing the value.
   */
  public abstract void setShowBannerVideo(@Nullable Boolean showBannerVideo);

  @Nullable
  public Boolean getShowBannerVideo() {
    return mShowBannerVideo;
  }

  public abstract void setCanTrial(@Nullable Boolean canTrial);

  @Nullable
  public Boolean getCanTrial() {
    return mCanTrial;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityCloudGameDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_cloud_game_demo, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCloudGameDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_cloud_game_demo and returns the binding built for
    // it; the type argument only fixes the return type.
    return ViewDataBinding.<ActivityCloudGameDemoBinding>inflateInternal(inflater, R.layout.activity_cloud_game_demo, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so nothing is attached and no parent layout parameters are applied.
   */
  @NonNull
  public static ActivityCloudGameDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_cloud_game_demo, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCloudGameDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCloudGameDemoBinding>inflateInternal(inflater, R.layout.activity_cloud_game_demo, null, false, component);
  }

  /**
   * Wraps an already inflated hierarchy rooted at view instead of inflating a new one.
   */
  public static ActivityCloudGameDemoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityCloudGameDemoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_cloud_game_demo, since the
    // layout id decides which binding class is built.
    return (ActivityCloudGameDemoBinding)bind(component, view, R.layout.activity_cloud_game_demo);
  }
}
