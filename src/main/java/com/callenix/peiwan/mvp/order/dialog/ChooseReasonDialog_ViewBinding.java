/*
 * Connects ChooseReasonDialog's fields to views in the dialog window, routes commit taps to
 * clickCommit, and undoes all of it in unbind. Each lookup throws if its id is missing or has the
 * wrong view type, and the quoted field description goes into that message. unbind may run once,
 * clearing the target reference, every bound field and the commit listener.
 */
package com.callenix.peiwan.mvp.order.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;

public class ChooseReasonDialog_ViewBinding implements Unbinder {
  private ChooseReasonDialog target;

  private View view7f0b0086;

  /**
   * Searches the dialog window's decor view, so it finds the views only once setContentView has
   * run.
   */
  public ChooseReasonDialog_ViewBinding(ChooseReasonDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseReasonDialog_ViewBinding(final ChooseReasonDialog target, View source) {
    this.target = target;

    View view;
    target.layoutReason = Utils.findRequiredViewAsType(source, R.id.design_bottom_sheet, "field 'layoutReason'", FrameLayout.class);
    target.tvReason1 = Utils.findRequiredViewAsType(source, R.id.tv_reason_1, "field 'tvReason1'", CheckedTextView.class);
    target.tvReason2 = Utils.findRequiredViewAsType(source, R.id.tv_reason_2, "field 'tvReason2'", CheckedTextView.class);
    target.tvReason3 = Utils.findRequiredViewAsType(source, R.id.tv_reason_3, "field 'tvReason3'", CheckedTextView.class);
    target.tvReason4 = Utils.findRequiredViewAsType(source, R.id.tv_reason_4, "field 'tvReason4'", CheckedTextView.class);
    target.tvReason5 = Utils.findRequiredViewAsType(source, R.id.tv_reason_5, "field 'tvReason5'", CheckedTextView.class);
    target.tvReason6 = Utils.findRequiredViewAsType(source, R.id.tv_reason_6, "field 'tvReason6'", CheckedTextView.class);
    // Looked up once as a plain View so the same reference serves both the btCommit field and the
    // click hookup.
    view = Utils.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'clickCommit'");
    target.btCommit = Utils.castView(view, R.id.bt_commit, "field 'btCommit'", Button.class);
    view7f0b0086 = view;
    // Debounced listener: further taps are dropped until the main thread re-enables it, so quick
    // repeats do not reach clickCommit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCommit();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseReasonDialog target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutReason = null;
    target.tvReason1 = null;
    target.tvReason2 = null;
    target.tvReason3 = null;
    target.tvReason4 = null;
    target.tvReason5 = null;
    target.tvReason6 = null;
    target.btCommit = null;

    // The listener is removed through the saved view because btCommit was already nulled above.
    view7f0b0086.setOnClickListener(null);
    view7f0b0086 = null;
  }
}
