/*
 * Connects each annotated field of OrderProgressAdapter to its view in the source tree by id. It
 * attaches click listeners that send appeal and complete clicks to clickAppeal and clickComplete.
 * unbind reverses this: it clears the fields and removes the two listeners, and it may run only
 * once.
 */
package com.callenix.peiwan.mvp.chatsocket.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.peiwan.ui.OrderProgressView;

public class OrderProgressAdapter_ViewBinding implements Unbinder {
  private OrderProgressAdapter target;

  /**
   * Kept so unbind can detach the listener.
   */
  private View appealClickView;

  private View completeClickView;

  public OrderProgressAdapter_ViewBinding(final OrderProgressAdapter target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has a different type; the quoted text names the
    // field in that error message.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    View view;
    // Looked up as a plain View first because the same view serves both as the field and as the
    // listener's owner.
    view = Utils.findRequiredView(source, R.id.bt_appeal, "field 'btAppeal' and method 'clickAppeal'");
    target.btAppeal = Utils.castView(view, R.id.bt_appeal, "field 'btAppeal'", Button.class);
    appealClickView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not start two appeals.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickAppeal();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_complete, "field 'btComplete' and method 'clickComplete'");
    target.btComplete = Utils.castView(view, R.id.bt_complete, "field 'btComplete'", Button.class);
    completeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickComplete();
      }
    });
    target.btRefund = Utils.findRequiredViewAsType(source, R.id.bt_refund, "field 'btRefund'", Button.class);
    target.orderProgressView = Utils.findRequiredViewAsType(source, R.id.order_progress_view, "field 'orderProgressView'", OrderProgressView.class);
    target.tvWait = Utils.findRequiredViewAsType(source, R.id.tv_wait, "field 'tvWait'", TextView.class);
    target.tvOngoing = Utils.findRequiredViewAsType(source, R.id.tv_ongoing, "field 'tvOngoing'", TextView.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderProgressAdapter target = this.target;
    // A second unbind call fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvName = null;
    target.tvNum = null;
    target.btAppeal = null;
    target.btComplete = null;
    target.btRefund = null;
    target.orderProgressView = null;
    target.tvWait = null;
    target.tvOngoing = null;
    target.tvComplete = null;

    // Removing the listeners stops the buttons from keeping the adapter reachable once it is
    // unbound.
    appealClickView.setOnClickListener(null);
    appealClickView = null;
    completeClickView.setOnClickListener(null);
    completeClickView = null;
  }
}
