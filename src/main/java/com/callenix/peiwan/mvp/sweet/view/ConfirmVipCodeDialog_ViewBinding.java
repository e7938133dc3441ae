/*
 * ButterKnife binder for ConfirmVipCodeDialog. Its constructor looks up the background layout, the
 * OK button and the account label in the inflated view and stores them in the dialog's fields. It
 * also sends clicks on the OK and cancel buttons to clickOk and clickCancel. unbind reverses all
 * of this by clearing the fields and both listeners, and it can be called only once.
 */
package com.callenix.peiwan.mvp.sweet.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;

public class ConfirmVipCodeDialog_ViewBinding implements Unbinder {
  private ConfirmVipCodeDialog target;

  private View view2131427467;

  private View view2131427460;

  public ConfirmVipCodeDialog_ViewBinding(final ConfirmVipCodeDialog target, View source) {
    this.target = target;

    View view;
    target.layoutConfirm = Utils.findRequiredViewAsType(source, R.id.layout_confirm, "field 'layoutConfirm'", ConstraintLayout.class);
    // findRequiredView throws an exception that names the field and method when the id is missing
    // from the layout, so a layout without bt_ok fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'clickOk'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    view2131427467 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // rapid double tap does not run clickOk twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOk();
      }
    });
    target.tvVipAccount = Utils.findRequiredViewAsType(source, R.id.tv_vip_account, "field 'tvVipAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'clickCancel'");
    view2131427460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmVipCodeDialog target = this.target;
    // target is set to null right after this check, so a second unbind call reaches the check with
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutConfirm = null;
    target.btOk = null;
    target.tvVipAccount = null;

    view2131427467.setOnClickListener(null);
    view2131427467 = null;
    view2131427460.setOnClickListener(null);
    view2131427460 = null;
  }
}
