/*
 * Connects OrderDetailActivity's view fields to its layout and routes its clicks, and undoes both
 * on unbind. Each required id is looked up under the given root and cast to the field's type, so a
 * missing or mismatched view fails when binding rather than later. Four buttons share
 * onOrderButtonClicked and three other views share onViewClicked, each passing the clicked view so
 * the handler can tell them apart by id. The clickable views are also kept in fields of this
 * class, so unbind can remove their listeners after the activity's fields are nulled; unbind may
 * run only once.
 */
package com.callenix.peiwan.mvp.order.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;
import com.callenix.peiwan.widget.rclayout.RCImageView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind's null check relies on it.
   */
  private OrderDetailActivity target;

  /**
   * This and the six View fields below each keep one clickable view, apart from the activity's
   * field for it, so unbind can remove its listener.
   */
  private View btnBlackView;

  private View btnThemeHollowView;

  private View btnThemeSolidView;

  private View btnGreenView;

  private View rlPersonView;

  private View tvContactView;

  private View tvKefuView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // With no root given, the decor view is searched, which holds the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable id: fetched uncast, cast into the activity field, kept here, then
    // given a listener.
    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // The id is rc_iv_head though the field is ivHead, and the view must be an RCImageView.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.rc_iv_head, "field 'ivHead'", RCImageView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // The four buttons are TextViews sharing onOrderButtonClicked, which gets the clicked view and
    // so must tell them apart by its id.
    view = Utils.findRequiredView(source, R.id.btn_black, "field 'btnBlack' and method 'onOrderButtonClicked'");
    target.btnBlack = Utils.castView(view, R.id.btn_black, "field 'btnBlack'", TextView.class);
    btnBlackView = view;
    // Clicks arriving in immediate succession are filtered before the handler runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderButtonClicked(p0);
      }
    });
    // btnThemeHollow here and btnThemeSolid next repeat btnBlack's four steps with their own ids.
    view = Utils.findRequiredView(source, R.id.btn_theme_hollow, "field 'btnThemeHollow' and method 'onOrderButtonClicked'");
    target.btnThemeHollow = Utils.castView(view, R.id.btn_theme_hollow, "field 'btnThemeHollow'", TextView.class);
    btnThemeHollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_theme_solid, "field 'btnThemeSolid' and method 'onOrderButtonClicked'");
    target.btnThemeSolid = Utils.castView(view, R.id.btn_theme_solid, "field 'btnThemeSolid'", TextView.class);
    btnThemeSolidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderButtonClicked(p0);
      }
    });
    // btnGreen is the last of the four order buttons.
    view = Utils.findRequiredView(source, R.id.btn_green, "field 'btnGreen' and method 'onOrderButtonClicked'");
    target.btnGreen = Utils.castView(view, R.id.btn_green, "field 'btnGreen'", TextView.class);
    btnGreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderButtonClicked(p0);
      }
    });
    // tvOrderNum and rlDiscount are bound without listeners.
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.rlDiscount = Utils.findRequiredViewAsType(source, R.id.rl_discount, "field 'rlDiscount'", RelativeLayout.class);
    // rlPerson, tvContact and tvKefu share onViewClicked, a handler apart from the buttons' one,
    // which also receives the clicked view.
    view = Utils.findRequiredView(source, R.id.rl_person, "field 'rlPerson' and method 'onViewClicked'");
    target.rlPerson = Utils.castView(view, R.id.rl_person, "field 'rlPerson'", RelativeLayout.class);
    rlPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvContact and tvKefu repeat rlPerson's steps with their own ids.
    view = Utils.findRequiredView(source, R.id.tv_contact, "field 'tvContact' and method 'onViewClicked'");
    target.tvContact = Utils.castView(view, R.id.tv_contact, "field 'tvContact'", TextView.class);
    tvContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kefu, "field 'tvKefu' and method 'onViewClicked'");
    target.tvKefu = Utils.castView(view, R.id.tv_kefu, "field 'tvKefu'", TextView.class);
    tvKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Six order times follow, each bound twice: a text field here and a RelativeLayout field
    // below, in the same order of place order, pay, receipt, finish, evaluate and cancel.
    target.tvPlaceorderTime = Utils.findRequiredViewAsType(source, R.id.tv_placeorder_time, "field 'tvPlaceorderTime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvReceiptTime = Utils.findRequiredViewAsType(source, R.id.tv_receipt_time, "field 'tvReceiptTime'", TextView.class);
    target.tvFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tvFinishTime'", TextView.class);
    target.tvEvaluateTime = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_time, "field 'tvEvaluateTime'", TextView.class);
    target.tvCancelTime = Utils.findRequiredViewAsType(source, R.id.tv_cancel_time, "field 'tvCancelTime'", TextView.class);
    // Layout fields for the six times, matching the text fields above one for one.
    target.layoutPlaceorderTime = Utils.findRequiredViewAsType(source, R.id.layout_placeorder_time, "field 'layoutPlaceorderTime'", RelativeLayout.class);
    target.layoutPayTime = Utils.findRequiredViewAsType(source, R.id.layout_pay_time, "field 'layoutPayTime'", RelativeLayout.class);
    target.layoutReceiptTime = Utils.findRequiredViewAsType(source, R.id.layout_receipt_time, "field 'layoutReceiptTime'", RelativeLayout.class);
    target.layoutFinishTime = Utils.findRequiredViewAsType(source, R.id.layout_finish_time, "field 'layoutFinishTime'", RelativeLayout.class);
    target.layoutEvaluateTime = Utils.findRequiredViewAsType(source, R.id.layout_evaluate_time, "field 'layoutEvaluateTime'", RelativeLayout.class);
    target.layoutCancelTime = Utils.findRequiredViewAsType(source, R.id.layout_cancel_time, "field 'layoutCancelTime'", RelativeLayout.class);
    // The only LinearLayout fields; binding fails if either view has another type.
    target.layoutService = Utils.findRequiredViewAsType(source, R.id.layout_service, "field 'layoutService'", LinearLayout.class);
    target.layoutContract = Utils.findRequiredViewAsType(source, R.id.layout_contract, "field 'layoutContract'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied first because this.target is nulled before the fields are cleared.
    OrderDetailActivity target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the activity keeps no views after unbind.
    target.scrollView = null;
    target.ivHead = null;
    target.ivSex = null;
    target.tvStatus = null;
    target.tvTimer = null;
    target.tvNick = null;
    target.tvMoney = null;
    target.tvPrice = null;
    target.tvService = null;
    target.tvNum = null;
    target.tvDiscount = null;
    target.tvRemark = null;
    // The clickable views' activity fields are nulled here like the rest; their listeners are
    // removed below through the views this class kept.
    target.btnBlack = null;
    target.btnThemeHollow = null;
    target.btnThemeSolid = null;
    target.btnGreen = null;
    target.tvOrderNum = null;
    target.rlDiscount = null;
    target.rlPerson = null;
    target.tvContact = null;
    target.tvKefu = null;
    target.tvPlaceorderTime = null;
    target.tvPayTime = null;
    target.tvReceiptTime = null;
    target.tvFinishTime = null;
    target.tvEvaluateTime = null;
    target.tvCancelTime = null;
    target.layoutPlaceorderTime = null;
    target.layoutPayTime = null;
    target.layoutReceiptTime = null;
    target.layoutFinishTime = null;
    target.layoutEvaluateTime = null;
    target.layoutCancelTime = null;
    target.layoutService = null;
    target.layoutContract = null;

    // Removed through the kept views, since the activity's fields are already null; these are the
    // same seven views wired in the constructor.
    btnBlackView.setOnClickListener(null);
    btnBlackView = null;
    btnThemeHollowView.setOnClickListener(null);
    btnThemeHollowView = null;
    btnThemeSolidView.setOnClickListener(null);
    btnThemeSolidView = null;
    btnGreenView.setOnClickListener(null);
    btnGreenView = null;
    rlPersonView.setOnClickListener(null);
    rlPersonView = null;
    tvContactView.setOnClickListener(null);
    tvContactView = null;
    tvKefuView.setOnClickListener(null);
    // After this the binding holds no views and no activity.
    tvKefuView = null;
  }
}
