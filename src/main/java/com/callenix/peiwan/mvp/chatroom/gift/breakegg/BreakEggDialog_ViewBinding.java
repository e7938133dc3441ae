/*
 * Connects the egg dialog's three smash buttons and its close button to its click methods. It
 * keeps each view so unbind can remove the listeners. Construction fails if a view id is missing
 * from the layout.
 */
package com.callenix.peiwan.mvp.chatroom.gift.breakegg;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;

public class BreakEggDialog_ViewBinding implements Unbinder {
  private BreakEggDialog target;

  private View btEggOneView;

  private View btEggTenView;

  private View btEggHundredView;

  private View ibCloseView;

  public BreakEggDialog_ViewBinding(final BreakEggDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_egg_one, "method 'clickSmash'");
    btEggOneView = view;
    // The debouncing listener drops repeat clicks that arrive almost at once, so fast taps do not
    // send several smash requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSmash(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_egg_ten, "method 'clickSmash'");
    btEggTenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSmash(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_egg_hundred, "method 'clickSmash'");
    btEggHundredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSmash(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_close, "method 'clickClose'");
    ibCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClose();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners and dropping the references lets the dialog and its views be
    // collected after unbind.
    btEggOneView.setOnClickListener(null);
    btEggOneView = null;
    btEggTenView.setOnClickListener(null);
    btEggTenView = null;
    btEggHundredView.setOnClickListener(null);
    btEggHundredView = null;
    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
  }
}
