/*
 * Connects HomeFragmentChild's annotated fields and click method to the views of a layout, and
 * undoes that on unbind. The constructor looks up each required view by id, assigns it to the
 * fragment's field, and forwards clicks on three views to onViewClicked. unbind clears those
 * fields and listeners exactly once.
 */
package com.callenix.peiwan.mvp.home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.viewpager.SViewPager;
import com.youth.banner.Banner;

public class HomeFragmentChild_ViewBinding implements Unbinder {
  private HomeFragmentChild target;

  /**
   * Kept so that unbind can remove the click listeners from these views.
   */
  private View ivCancelView;
  private View ivJoinRoomView;
  private View searchView;

  public HomeFragmentChild_ViewBinding(HomeFragmentChild target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type throws at bind time. The string names the field in
    // the error message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recyclerClassification = Utils.findRequiredViewAsType(source, R.id.recycler_classification, "field 'recyclerClassification'", RecyclerView.class);
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicator_view, "field 'indicatorView'", ScrollIndicatorView.class);
    target.sViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'sViewPager'", SViewPager.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    ivCancelView = view;
    // The debouncing wrapper drops rapid repeat clicks before forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_joinRoom, "field 'ivJoinRoom' and method 'onViewClicked'");
    target.ivJoinRoom = Utils.castView(view, R.id.iv_joinRoom, "field 'ivJoinRoom'", ImageView.class);
    ivJoinRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlFastDispatch = Utils.findRequiredViewAsType(source, R.id.rl_fast_dispatch, "field 'rlFastDispatch'", RelativeLayout.class);
    // The search view has no field in the fragment, only the click binding, so just its listener
    // is stored.
    view = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragmentChild target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.recyclerClassification = null;
    target.indicatorView = null;
    target.sViewPager = null;
    target.appBar = null;
    target.swipeContainer = null;
    target.ivCancel = null;
    target.ivJoinRoom = null;
    target.rlFastDispatch = null;

    // Detaching the listeners stops the views from holding onto the fragment after unbinding.
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    ivJoinRoomView.setOnClickListener(null);
    ivJoinRoomView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
