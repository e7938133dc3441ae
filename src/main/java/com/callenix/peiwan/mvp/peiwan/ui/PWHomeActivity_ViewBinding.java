/*
 * Connects PWHomeActivity to its layout. It looks up each required view by id under a root view,
 * casts it and stores it in the activity's fields. It also attaches debounced click listeners to
 * eight of them, and all eight call the same onViewClicked(View), so that method must tell the
 * tapped view apart by its argument. A missing id or a view of the wrong type throws at bind time,
 * with the quoted field and method description in the message. unbind nulls every field, detaches
 * the listeners and may run only once.
 */
package com.callenix.peiwan.mvp.peiwan.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;
import com.callenix.peiwan.widget.NamingView;
import com.google.android.material.appbar.AppBarLayout;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.viewpager.SViewPager;

public class PWHomeActivity_ViewBinding implements Unbinder {
  private PWHomeActivity target;

  /**
   * The clickable views are also held here, apart from the activity fields, so unbind can still
   * reach them to remove their listeners after those fields are nulled.
   */
  private View rankLayoutClick;
  private View constraintLayoutClick;
  private View tvContactClick;
  private View tvSendClick;
  private View tvBuyClick;
  private View backImageViewClick;
  private View ivFollowClick;
  private View topFollowClick;

  /**
   * Searches the whole window from its decor view, so the activity's layout must already be in
   * place when this runs.
   */
  public PWHomeActivity_ViewBinding(PWHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PWHomeActivity_ViewBinding(final PWHomeActivity target, View source) {
    this.target = target;

    View view;
    target.bannerViewPager = Utils.findRequiredViewAsType(source, R.id.banner_viewPager, "field 'bannerViewPager'", ViewPager.class);
    // rankLayout is kept as a plain View, so no cast is made. The description names both the field
    // and the handler, so a missing view reports both.
    view = Utils.findRequiredView(source, R.id.rank_layout, "field 'rankLayout' and method 'onViewClicked'");
    target.rankLayout = view;
    rankLayoutClick = view;
    // Every click listener calls onViewClicked with the tapped view as p0. The debouncing listener
    // ignores further taps until it re-enables itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mConstraintLayout, "field 'mConstraintLayout' and method 'onViewClicked'");
    // findRequiredView followed by castView is used where one view is both a field and a click
    // target: the cast result goes to the field, and the uncast view goes to the listener
    // reference.
    target.mConstraintLayout = Utils.castView(view, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    constraintLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bannerIndicator = Utils.findRequiredViewAsType(source, R.id.banner_indicator, "field 'bannerIndicator'", FixedIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.tv_contact, "field 'tvContact' and method 'onViewClicked'");
    target.tvContact = Utils.castView(view, R.id.tv_contact, "field 'tvContact'", TextView.class);
    tvContactClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    tvBuyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are bound with findRequiredViewAsType, which finds and casts in one step
    // and attaches no listener.
    target.iv_age = Utils.findRequiredViewAsType(source, R.id.iv_age, "field 'iv_age'", ImageView.class);
    target.iv_age_top = Utils.findRequiredViewAsType(source, R.id.iv_age_top, "field 'iv_age_top'", ImageView.class);
    target.topNamingView = Utils.findRequiredViewAsType(source, R.id.topNamingView, "field 'topNamingView'", NamingView.class);
    target.namingView = Utils.findRequiredViewAsType(source, R.id.nv, "field 'namingView'", NamingView.class);
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shareImageView = Utils.findRequiredViewAsType(source, R.id.shareImageView, "field 'shareImageView'", ImageView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.top_age = Utils.findRequiredViewAsType(source, R.id.top_age, "field 'top_age'", TextView.class);
    // ivLevel, and below it ivFollow and topFollow, are bound as TextView, so their fields must be
    // declared with a compatible type for the cast to succeed.
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.tvLastLoginTime = Utils.findRequiredViewAsType(source, R.id.tv_last_login_time, "field 'tvLastLoginTime'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    // ivFollow and topFollow each get their own listener but reach the same handler, so
    // onViewClicked must handle either id.
    view = Utils.findRequiredView(source, R.id.iv_follow, "field 'ivFollow' and method 'onViewClicked'");
    target.ivFollow = Utils.castView(view, R.id.iv_follow, "field 'ivFollow'", TextView.class);
    ivFollowClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_follow, "field 'topFollow' and method 'onViewClicked'");
    target.topFollow = Utils.castView(view, R.id.top_follow, "field 'topFollow'", TextView.class);
    topFollowClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivChatRoom, pwhomeBuyLl, the indicator and pager views and appBar have no click handler
    // here; only their references are set.
    target.ivChatRoom = Utils.findRequiredViewAsType(source, R.id.iv_chatroom, "field 'ivChatRoom'", ImageView.class);
    target.pwhomeBuyLl = Utils.findRequiredViewAsType(source, R.id.pwhome_buy_ll, "field 'pwhomeBuyLl'", RelativeLayout.class);
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicator_view, "field 'indicatorView'", ScrollIndicatorView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", SViewPager.class);
    // v1 and v2 are stored as plain View with no cast.
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
  }

  @Override
  public void unbind() {
    PWHomeActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of acting on a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbinding; any later use
    // of them sees null.
    target.bannerViewPager = null;
    target.rankLayout = null;
    target.mConstraintLayout = null;
    target.bannerIndicator = null;
    target.tvContact = null;
    target.tvSend = null;
    target.tvBuy = null;
    target.iv_age = null;
    target.iv_age_top = null;
    target.topNamingView = null;
    target.namingView = null;
    target.backImageView = null;
    target.shareImageView = null;
    target.tvAge = null;
    target.top_age = null;
    target.ivLevel = null;
    target.tvAddress = null;
    target.tvLogin = null;
    target.tvLastLoginTime = null;
    target.tvFans = null;
    target.ivFollow = null;
    target.topFollow = null;
    target.ivChatRoom = null;
    target.pwhomeBuyLl = null;
    target.indicatorView = null;
    target.appBar = null;
    target.viewPager = null;
    target.v1 = null;
    target.v2 = null;

    // Each listener is removed from the stored view before the reference is dropped, so the views
    // no longer call back into the activity.
    rankLayoutClick.setOnClickListener(null);
    rankLayoutClick = null;
    constraintLayoutClick.setOnClickListener(null);
    constraintLayoutClick = null;
    tvContactClick.setOnClickListener(null);
    tvContactClick = null;
    tvSendClick.setOnClickListener(null);
    tvSendClick = null;
    tvBuyClick.setOnClickListener(null);
    tvBuyClick = null;
    backImageViewClick.setOnClickListener(null);
    backImageViewClick = null;
    ivFollowClick.setOnClickListener(null);
    ivFollowClick = null;
    topFollowClick.setOnClickListener(null);
    topFollowClick = null;
  }
}
