/*
 * Connects OrderCompleteCouponActivity's ivCheck field to the iv_check view and sets it back to
 * null on unbind.
 */
package com.callenix.peiwan.mvp.order.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;

public class OrderCompleteCouponActivity_ViewBinding implements Unbinder {
  private OrderCompleteCouponActivity target;

  public OrderCompleteCouponActivity_ViewBinding(OrderCompleteCouponActivity target) {
    // When no root is given, the activity's decor view is used as the root.
    this(target, target.getWindow().getDecorView());
  }

  public OrderCompleteCouponActivity_ViewBinding(OrderCompleteCouponActivity target, View source) {
    this.target = target;

    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderCompleteCouponActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheck = null;
  }
}
