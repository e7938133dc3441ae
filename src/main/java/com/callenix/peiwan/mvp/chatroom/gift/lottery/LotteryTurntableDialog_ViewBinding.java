/*
 * Wires the lottery turntable dialog to its layout using ButterKnife. The constructor looks up
 * each required view by id in source and casts it into a field on the target dialog. For each
 * clickable view it also installs a debouncing listener that forwards the click to a method on the
 * dialog, and it keeps that view in a field here. unbind is meant to run once, after the
 * constructor: it nulls the dialog's view fields, removes every listener it installed and drops
 * the target.
 */
package com.callenix.peiwan.mvp.chatroom.gift.lottery;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.widget.TurntableView;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class LotteryTurntableDialog_ViewBinding implements Unbinder {
  /**
   * The dialog that receives the views. unbind sets it to null, and a second unbind detects that
   * null.
   */
  private LotteryTurntableDialog target;

  /**
   * These six fields hold the views that got listeners, so unbind can detach them. Recharge and
   * close are held only here, because the dialog has no field for either view.
   */
  private View tvOneView;
  private View tvTenView;
  private View tvThirtyView;
  private View pointerView;
  private View rechargeView;
  private View closeView;

  public LotteryTurntableDialog_ViewBinding(final LotteryTurntableDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with this id or if the view is not of
    // the given class. The quoted text names the field in that exception's message.
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicatorView'", FixedIndicatorView.class);
    target.turntableView = Utils.findRequiredViewAsType(source, R.id.layout_turntable, "field 'turntableView'", TurntableView.class);
    // The view is looked up once and serves two purposes: it fills ibOne and it receives the
    // listener that calls clickOne. The description covers both uses in case the lookup fails.
    view = Utils.findRequiredView(source, R.id.tv_one, "field 'ibOne' and method 'clickOne'");
    target.ibOne = Utils.castView(view, R.id.tv_one, "field 'ibOne'", TextView.class);
    tvOneView = view;
    // DebouncingOnClickListener drops a click that comes too soon after another one, so a quick
    // double tap does not call clickOne twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOne();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ten, "field 'ibTen' and method 'clickTen'");
    target.ibTen = Utils.castView(view, R.id.tv_ten, "field 'ibTen'", TextView.class);
    tvTenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTen();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_thirty, "field 'ibThirty' and method 'clickThirty'");
    target.ibThirty = Utils.castView(view, R.id.tv_thirty, "field 'ibThirty'", TextView.class);
    tvThirtyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickThirty();
      }
    });
    target.tvPointer = Utils.findRequiredViewAsType(source, R.id.tv_pointer, "field 'tvPointer'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.ivLight = Utils.findRequiredViewAsType(source, R.id.iv_light, "field 'ivLight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ib_pointer, "field 'ibPointer' and method 'clickBegin'");
    target.ibPointer = Utils.castView(view, R.id.ib_pointer, "field 'ibPointer'", ImageButton.class);
    pointerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBegin();
      }
    });
    // Only a listener is bound here. No field on the dialog receives this view.
    view = Utils.findRequiredView(source, R.id.ib_recharge, "method 'clickRecharge'");
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRecharge();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    LotteryTurntableDialog target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest of the work makes any later call fail at the check above.
    this.target = null;

    target.indicatorView = null;
    target.turntableView = null;
    target.ibOne = null;
    target.ibTen = null;
    target.ibThirty = null;
    target.tvPointer = null;
    target.tvBalance = null;
    target.ivLight = null;
    target.ibPointer = null;

    // Removing the listeners means these views no longer hold the anonymous listeners, and each of
    // those listeners references the dialog.
    tvOneView.setOnClickListener(null);
    tvOneView = null;
    tvTenView.setOnClickListener(null);
    tvTenView = null;
    tvThirtyView.setOnClickListener(null);
    tvThirtyView = null;
    pointerView.setOnClickListener(null);
    pointerView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
