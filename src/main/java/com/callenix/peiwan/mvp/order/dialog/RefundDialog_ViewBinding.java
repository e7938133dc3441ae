/*
 * Fills RefundDialog's view fields from the given root view and routes taps on the refuse and
 * agree buttons to clickRefuse and clickAgree through debounced listeners; unbind reverses this
 * once. A missing id, or a view of the wrong type, makes the lookup throw with the quoted field
 * description.
 */
package com.callenix.peiwan.mvp.order.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;

public class RefundDialog_ViewBinding implements Unbinder {
  private RefundDialog target;

  private View view7f0b0093;

  private View view7f0b0081;

  public RefundDialog_ViewBinding(final RefundDialog target, View source) {
    this.target = target;

    View view;
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.layoutRefund = Utils.findRequiredViewAsType(source, R.id.layout_refund, "field 'layoutRefund'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_refuse, "field 'btRefuse' and method 'clickRefuse'");
    target.btRefuse = Utils.castView(view, R.id.bt_refuse, "field 'btRefuse'", Button.class);
    view7f0b0093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRefuse();
      }
    });
    // bt_agree has no field, only a click method, so this saved reference is the sole handle used
    // to detach its listener later.
    view = Utils.findRequiredView(source, R.id.bt_agree, "method 'clickAgree'");
    view7f0b0081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAgree();
      }
    });
  }

  @Override
  public void unbind() {
    RefundDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReason = null;
    target.layoutRefund = null;
    target.btRefuse = null;

    // Both listeners are cleared through the saved views, then those references are dropped.
    view7f0b0093.setOnClickListener(null);
    view7f0b0093 = null;
    view7f0b0081.setOnClickListener(null);
    view7f0b0081 = null;
  }
}
