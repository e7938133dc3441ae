/*
 * Sets CrownDialog's four ButterKnife view fields: the constructor looks each one up in the
 * inflated view, and unbind sets them back to null.
 */
package com.callenix.peiwan.util.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;

public class CrownDialog_ViewBinding implements Unbinder {
  private CrownDialog target;

  public CrownDialog_ViewBinding(CrownDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has the wrong type, so both layouts
    // CrownDialog inflates need all four ids.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.etCrown = Utils.findRequiredViewAsType(source, R.id.et_crown, "field 'etCrown'", EditText.class);
    target.tvPeiwan = Utils.findRequiredViewAsType(source, R.id.tv_peiwan, "field 'tvPeiwan'", TextView.class);
  }

  @Override
  public void unbind() {
    CrownDialog target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvSubmit = null;
    target.etCrown = null;
    target.tvPeiwan = null;
  }
}
