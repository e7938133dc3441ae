/*
 * Connects each bound field of SingleDialogActivity to its view by id, and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches any given root.
 */
package com.callenix.peiwan.mvp.chatroom.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class SingleDialogActivity_ViewBinding implements Unbinder {
  private SingleDialogActivity target;

  public SingleDialogActivity_ViewBinding(SingleDialogActivity target) {
    // Searching the decor view needs the content layout to be set already, or the required lookups
    // below fail.
    this(target, target.getWindow().getDecorView());
  }

  public SingleDialogActivity_ViewBinding(SingleDialogActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // field name goes into that error message.
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    target.rbBx = Utils.findRequiredViewAsType(source, R.id.rb_bx, "field 'rbBx'", RadioButton.class);
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.llOlddetails = Utils.findRequiredViewAsType(source, R.id.ll_olddetails, "field 'llOlddetails'", LinearLayout.class);
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicator_view, "field 'indicatorView'", FixedIndicatorView.class);
  }

  @Override
  public void unbind() {
    SingleDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of clearing twice; nulling each
    // field below drops the activity's references to the views.
    this.target = null;

    target.llOther = null;
    target.rbBx = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.radiogroup = null;
    target.edContent = null;
    target.tvSubmit = null;
    target.tvCancle = null;
    target.tvOk = null;
    target.llOlddetails = null;
    target.indicatorView = null;
  }
}
