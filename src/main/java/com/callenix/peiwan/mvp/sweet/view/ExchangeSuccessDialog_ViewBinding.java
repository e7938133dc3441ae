/*
 * ButterKnife binder for ExchangeSuccessDialog. The constructor fills the dialog's four view
 * fields from the inflated layout. It sends clicks on the background container to clickBackground
 * and clicks on the copy link to clickCopy. unbind clears the fields and detaches both click
 * listeners, and a second call throws.
 */
package com.callenix.peiwan.mvp.sweet.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;

public class ExchangeSuccessDialog_ViewBinding implements Unbinder {
  private ExchangeSuccessDialog target;

  private View view2131428414;

  private View view2131428987;

  public ExchangeSuccessDialog_ViewBinding(final ExchangeSuccessDialog target, View source) {
    this.target = target;

    View view;
    // The same container serves as the layoutBackground field and as the click target for
    // dismissing, so a tap on the container closes the dialog.
    view = Utils.findRequiredView(source, R.id.no_prize_ll, "field 'layoutBackground' and method 'clickBackground'");
    target.layoutBackground = Utils.castView(view, R.id.no_prize_ll, "field 'layoutBackground'", LinearLayout.class);
    view2131428414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBackground();
      }
    });
    // The title and content have no handlers, so they are only looked up and cast.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'clickCopy'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    view2131428987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCopy();
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeSuccessDialog target = this.target;
    // target is cleared right after this check, so a repeated unbind throws here instead of
    // detaching the listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBackground = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvCopy = null;

    // The stored view references exist only so their click listeners can be removed here.
    view2131428414.setOnClickListener(null);
    view2131428414 = null;
    view2131428987.setOnClickListener(null);
    view2131428987 = null;
  }
}
