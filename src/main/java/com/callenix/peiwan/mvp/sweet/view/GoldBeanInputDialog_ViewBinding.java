/*
 * ButterKnife binder for GoldBeanInputDialog. The constructor fills the panel, text field and OK
 * button fields and attaches a TextWatcher that forwards each text change to onInput. It also
 * sends clicks on the OK and close buttons to clickOk and clickClose. unbind clears the fields and
 * removes the watcher and both click listeners, and it throws if called a second time.
 */
package com.callenix.peiwan.mvp.sweet.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;

public class GoldBeanInputDialog_ViewBinding implements Unbinder {
  private GoldBeanInputDialog target;

  private View view2131427680;

  /**
   * The watcher is kept in a field because removeTextChangedListener needs the same instance that
   * was added.
   */
  private TextWatcher view2131427680TextWatcher;

  private View view2131427467;

  private View view2131427847;

  public GoldBeanInputDialog_ViewBinding(final GoldBeanInputDialog target, View source) {
    this.target = target;

    View view;
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.layout_gold_bean, "field 'constraintLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.et_gb, "field 'etGb' and method 'onInput'");
    target.etGb = Utils.castView(view, R.id.et_gb, "field 'etGb'", EditText.class);
    view2131427680 = view;
    // Only onTextChanged forwards anything, and p0 is the field's full new text; the before and
    // after callbacks are left empty.
    view2131427680TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onInput(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131427680TextWatcher);
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'clickOk'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", ImageView.class);
    view2131427467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOk();
      }
    });
    // ib_close is bound only for its click and has no field in the dialog.
    view = Utils.findRequiredView(source, R.id.ib_close, "method 'clickClose'");
    view2131427847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClose();
      }
    });
  }

  @Override
  public void unbind() {
    GoldBeanInputDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind fails at the null check above.
    this.target = null;

    target.constraintLayout = null;
    target.etGb = null;
    target.btOk = null;

    ((TextView) view2131427680).removeTextChangedListener(view2131427680TextWatcher);
    // The watcher was removed just above, so after unbinding, later edits to the field no longer
    // reach onInput.
    view2131427680TextWatcher = null;
    view2131427680 = null;
    view2131427467.setOnClickListener(null);
    view2131427467 = null;
    view2131427847.setOnClickListener(null);
    view2131427847 = null;
  }
}
