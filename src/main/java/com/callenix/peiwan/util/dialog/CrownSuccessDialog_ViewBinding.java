/*
 * Sets CrownSuccessDialog's icon and button fields from the inflated view, and sets them back to
 * null on unbind.
 */
package com.callenix.peiwan.util.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;

public class CrownSuccessDialog_ViewBinding implements Unbinder {
  private CrownSuccessDialog target;

  public CrownSuccessDialog_ViewBinding(CrownSuccessDialog target, View source) {
    this.target = target;

    // If either id is missing from the layout or has another type, findRequiredViewAsType throws.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    CrownSuccessDialog target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvSubmit = null;
  }
}
