/*
 * Sets the three view fields of LotteryResultAdapter.LotteryRsHolder from its item view and clears
 * them again. ButterKnife.bind in the holder's constructor is what creates this binding.
 */
package com.callenix.peiwan.mvp.chatroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;

public class LotteryResultAdapter$LotteryRsHolder_ViewBinding implements Unbinder {
  private LotteryResultAdapter.LotteryRsHolder target;

  public LotteryResultAdapter$LotteryRsHolder_ViewBinding(LotteryResultAdapter.LotteryRsHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the given type,
    // so a bad layout fails when the holder is built.
    target.ivLottery = Utils.findRequiredViewAsType(source, R.id.iv_lottery, "field 'ivLottery'", ImageView.class);
    target.tvLottery = Utils.findRequiredViewAsType(source, R.id.tv_lottery, "field 'tvLottery'", TextView.class);
    target.layoutResult = Utils.findRequiredViewAsType(source, R.id.layout_lottery_result, "field 'layoutResult'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LotteryResultAdapter.LotteryRsHolder target = this.target;
    // Because the first call sets target to null, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLottery = null;
    target.tvLottery = null;
    target.layoutResult = null;
  }
}
