/*
 * Binds GuardShowFragment's annotated fields to views in an inflated layout and routes taps on
 * tv_price to clickPrice. The constructor does all lookups and unbind reverses them. Each required
 * lookup throws if its id is missing, and the string argument names the field for that error.
 */
package com.callenix.peiwan.mvp.chatroom.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.widget.GuardItemView;
import com.callenix.peiwan.widget.rclayout.RCImageView;

public class GuardShowFragment_ViewBinding implements Unbinder {
  private GuardShowFragment target;

  /**
   * Keeps the tv_price view so unbind can detach its listener.
   */
  private View tvPriceView;

  public GuardShowFragment_ViewBinding(final GuardShowFragment target, View source) {
    this.target = target;

    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", RCImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.guardSeat = Utils.findRequiredViewAsType(source, R.id.guard_seat, "field 'guardSeat'", GuardItemView.class);
    target.guardMedal = Utils.findRequiredViewAsType(source, R.id.guard_medal, "field 'guardMedal'", GuardItemView.class);
    // Looked up as a plain View first because the same view serves both the field and the click
    // handler; castView then checks its type.
    View view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'clickPrice'");
    target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
    tvPriceView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before clickPrice adds its own
    // double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPrice(p0);
      }
    });
    target.tvSurplus = Utils.findRequiredViewAsType(source, R.id.tv_surplus, "field 'tvSurplus'", TextView.class);
  }

  @Override
  public void unbind() {
    GuardShowFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civAvatar = null;
    target.tvTips = null;
    target.guardSeat = null;
    target.guardMedal = null;
    target.tvPrice = null;
    target.tvSurplus = null;

    // Removing the listener lets the view stop referring to the fragment through the anonymous
    // handler.
    tvPriceView.setOnClickListener(null);
    tvPriceView = null;
  }
}
