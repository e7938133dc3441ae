/*
 * Links HtmlActivity's webView field to the R.id.web_view view and clears that field on unbind.
 * With no source view given, it searches the activity window's decor view.
 */
package com.callenix.peiwan.mvp.other;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;
import com.callenix.peiwan.widget.MWebView;

public class HtmlActivity_ViewBinding implements Unbinder {
  private HtmlActivity target;

  public HtmlActivity_ViewBinding(HtmlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HtmlActivity_ViewBinding(HtmlActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", MWebView.class);
  }

  @Override
  public void unbind() {
    HtmlActivity target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
