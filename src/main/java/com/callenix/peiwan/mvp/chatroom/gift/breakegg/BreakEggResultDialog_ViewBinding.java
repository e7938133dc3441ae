/*
 * Connects the dialog's annotated fields and click handlers to views in its inflated layout. The
 * constructor looks up each required view, assigns rvEgg and btRepeat, and attaches debouncing
 * listeners that call clickRepeat or clickClose. It keeps references to the clicked views so
 * unbind can detach them. unbind clears the target's fields and listeners and may run only once
 * per binding.
 */
package com.callenix.peiwan.mvp.chatroom.gift.breakegg;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;

public class BreakEggResultDialog_ViewBinding implements Unbinder {
  private BreakEggResultDialog target;

  private View btRepeatView;

  private View ibCloseView;

  private View btOkView;

  public BreakEggResultDialog_ViewBinding(BreakEggResultDialog target, View source) {
    this.target = target;

    target.rvEgg = Utils.findRequiredViewAsType(source, R.id.rv_egg, "field 'rvEgg'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_repeat, "field 'btRepeat' and method 'clickRepeat'");
    target.btRepeat = Utils.castView(view, R.id.bt_repeat, "field 'btRepeat'", Button.class);
    btRepeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRepeat();
      }
    });
    // Close and OK share clickClose, but each keeps its own view reference for unbind.
    view = Utils.findRequiredView(source, R.id.ib_close, "method 'clickClose'");
    ibCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ok, "method 'clickClose'");
    btOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClose();
      }
    });
  }

  @Override
  public void unbind() {
    BreakEggResultDialog target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvEgg = null;
    target.btRepeat = null;

    btRepeatView.setOnClickListener(null);
    btRepeatView = null;
    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
    btOkView.setOnClickListener(null);
    btOkView = null;
  }
}
