/*
 * Fills the four sort-option TextView fields of DialogUtils.PopSortHolder from an inflated view
 * and clears them again on unbind. ButterKnife.bind on the holder creates this binding, and the
 * lookup fails if an id is absent or is not a TextView.
 */
package com.callenix.peiwan.util;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;

public class DialogUtils$PopSortHolder_ViewBinding implements Unbinder {
  private DialogUtils.PopSortHolder target;

  public DialogUtils$PopSortHolder_ViewBinding(DialogUtils.PopSortHolder target, View source) {
    this.target = target;

    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
    target.tvSevenDay = Utils.findRequiredViewAsType(source, R.id.tv_seven_day, "field 'tvSevenDay'", TextView.class);
    target.tvThirtyDay = Utils.findRequiredViewAsType(source, R.id.tv_thirty_day, "field 'tvThirtyDay'", TextView.class);
    target.tvLowPrice = Utils.findRequiredViewAsType(source, R.id.tv_low_price, "field 'tvLowPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogUtils.PopSortHolder target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of repeating
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNew = null;
    target.tvSevenDay = null;
    target.tvThirtyDay = null;
    target.tvLowPrice = null;
  }
}
