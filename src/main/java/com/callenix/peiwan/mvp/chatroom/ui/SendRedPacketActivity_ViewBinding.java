/*
 * Binds SendRedPacketActivity's eight input and display views to its fields, and sends clicks on
 * back, send and recharge to onViewClicked. unbind clears those fields and listeners; neither
 * method reads the content of any view.
 */
package com.callenix.peiwan.mvp.chatroom.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;

public class SendRedPacketActivity_ViewBinding implements Unbinder {
  private SendRedPacketActivity target;

  /**
   * These three views have no field on the activity, so these refs are the only handle unbind has
   * on them.
   */
  private View tvBackViewRef;
  private View btnSendViewRef;
  private View tvToRechargeViewRef;

  /**
   * Uses the decor view, so it must run after the activity's content view is set.
   */
  public SendRedPacketActivity_ViewBinding(SendRedPacketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendRedPacketActivity_ViewBinding(final SendRedPacketActivity target, View source) {
    this.target = target;

    View view;
    target.edRedNum = Utils.findRequiredViewAsType(source, R.id.ed_red_num, "field 'edRedNum'", EditText.class);
    target.edRedMoney = Utils.findRequiredViewAsType(source, R.id.ed_red_money, "field 'edRedMoney'", EditText.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvPayTip = Utils.findRequiredViewAsType(source, R.id.tv_pay_tip, "field 'tvPayTip'", TextView.class);
    target.edRedNote = Utils.findRequiredViewAsType(source, R.id.ed_red_note, "field 'edRedNote'", EditText.class);
    target.tvRedMoney = Utils.findRequiredViewAsType(source, R.id.tv_red_money, "field 'tvRedMoney'", TextView.class);
    target.tvUserMoney = Utils.findRequiredViewAsType(source, R.id.tv_user_money, "field 'tvUserMoney'", TextView.class);
    target.checkType = Utils.findRequiredViewAsType(source, R.id.check_type, "field 'checkType'", CheckBox.class);
    // A required lookup: a layout without tv_back throws IllegalStateException naming
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackViewRef = view;
    // All three clickable views share onViewClicked, which switches on the view id. The debouncing
    // listener drops a repeat click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onViewClicked'");
    btnSendViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_recharge, "method 'onViewClicked'");
    tvToRechargeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SendRedPacketActivity target = this.target;
    // A second unbind throws here instead of failing later on the nulled refs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edRedNum = null;
    target.edRedMoney = null;
    target.tvPayMoney = null;
    target.tvPayTip = null;
    target.edRedNote = null;
    target.tvRedMoney = null;
    target.tvUserMoney = null;
    target.checkType = null;

    // Detaching each listener releases the activity reference that the anonymous listener
    // captured.
    tvBackViewRef.setOnClickListener(null);
    tvBackViewRef = null;
    btnSendViewRef.setOnClickListener(null);
    btnSendViewRef = null;
    tvToRechargeViewRef.setOnClickListener(null);
    tvToRechargeViewRef = null;
  }
}
