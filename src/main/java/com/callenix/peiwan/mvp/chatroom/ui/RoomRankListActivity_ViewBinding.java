/*
 * Finds the rank page's pager, indicator, seat area, rule icon and close icon by id and assigns
 * them to RoomRankListActivity's fields; unbind nulls them, and it may be called only once.
 */
package com.callenix.peiwan.mvp.chatroom.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class RoomRankListActivity_ViewBinding implements Unbinder {
  private RoomRankListActivity target;

  @UiThread
  public RoomRankListActivity_ViewBinding(RoomRankListActivity target) {
    // Searches the whole window through the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomRankListActivity_ViewBinding(RoomRankListActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, naming the
    // field in the error.
    target.vpRank = Utils.findRequiredViewAsType(source, R.id.vp_rank, "field 'vpRank'", ViewPager.class);
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicator_view, "field 'indicatorView'", FixedIndicatorView.class);
    target.llSeat = Utils.findRequiredViewAsType(source, R.id.ll_seat, "field 'llSeat'", LinearLayout.class);
    target.ivRule = Utils.findRequiredViewAsType(source, R.id.iv_rule, "field 'ivRule'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomRankListActivity target = this.target;
    // A second unbind throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpRank = null;
    target.indicatorView = null;
    target.llSeat = null;
    target.ivRule = null;
    target.ivClose = null;
  }
}
