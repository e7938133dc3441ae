/*
 * Binds LotteryView's start button field from a view tree and clears it on unbind;
 * ButterKnife.bind(this) in initLotteryGridList reaches it through the one-argument constructor.
 */
package com.callenix.peiwan.mvp.chatroom.view;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;

public class LotteryView_ViewBinding implements Unbinder {
  private LotteryView target;

  @UiThread
  public LotteryView_ViewBinding(LotteryView target) {
    // The view is its own source, so ib_start is looked up among LotteryView's children.
    this(target, target);
  }

  @UiThread
  public LotteryView_ViewBinding(LotteryView target, View source) {
    this.target = target;

    target.ibStart = Utils.findRequiredViewAsType(source, R.id.ib_start, "field 'ibStart'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LotteryView target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibStart = null;
  }
}
