/*
 * Connects GiftDetailTypeFragment's view fields to the views with matching ids in a layout and
 * releases them again.
 */
package com.callenix.peiwan.mvp.peiwan.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;

public class GiftDetailTypeFragment_ViewBinding implements Unbinder {
  private GiftDetailTypeFragment target;

  public GiftDetailTypeFragment_ViewBinding(GiftDetailTypeFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source, and the quoted text names the field in
    // that error. The typed lookups also cast the view to TextView.
    target.btnReceive = Utils.findRequiredView(source, R.id.btn_receive, "field 'btnReceive'");
    target.tvReceive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'tvReceive'", TextView.class);
    target.selectReceive = Utils.findRequiredView(source, R.id.select_receive, "field 'selectReceive'");
    target.btnSend = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend'");
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.selectSend = Utils.findRequiredView(source, R.id.select_send, "field 'selectSend'");
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
  }

  @Override
  public void unbind() {
    GiftDetailTypeFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.btnReceive = null;
    target.tvReceive = null;
    target.selectReceive = null;
    target.btnSend = null;
    target.tvSend = null;
    target.selectSend = null;
    target.tvPerson = null;
  }
}
