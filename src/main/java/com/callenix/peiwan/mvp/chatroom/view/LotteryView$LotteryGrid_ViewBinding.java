/*
 * Binds one lottery cell of LotteryView. initLotteryGridList calls ButterKnife.bind(lotteryGrid,
 * child), which fills the four image and text fields of a LotteryGrid from that FrameLayout;
 * unbind nulls them again.
 */
package com.callenix.peiwan.mvp.chatroom.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;

public class LotteryView$LotteryGrid_ViewBinding implements Unbinder {
  private LotteryView.LotteryGrid target;

  @UiThread
  public LotteryView$LotteryGrid_ViewBinding(LotteryView.LotteryGrid target, View source) {
    this.target = target;

    // Each lookup throws if the cell lacks the id or the view is of another type, so every cell
    // must contain all four views.
    target.ivGridBg = Utils.findRequiredViewAsType(source, R.id.iv_grid_bg, "field 'ivGridBg'", ImageView.class);
    target.ivLotteryBg = Utils.findRequiredViewAsType(source, R.id.iv_lottery_bg, "field 'ivLotteryBg'", ImageView.class);
    target.ivLottery = Utils.findRequiredViewAsType(source, R.id.iv_lottery, "field 'ivLottery'", ImageView.class);
    target.tvLottery = Utils.findRequiredViewAsType(source, R.id.tv_lottery, "field 'tvLottery'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LotteryView.LotteryGrid target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGridBg = null;
    target.ivLotteryBg = null;
    target.ivLottery = null;
    target.tvLottery = null;
  }
}
