/*
 * Wires a PlaceOrderActivity to its layout with ButterKnife helpers. The constructor looks up each
 * view by id, stores it in the activity's fields and routes five clickable views to the activity's
 * single onViewClicked. The binder keeps its own references to those clickable views so unbind can
 * remove their listeners, and unbind clears everything and may run only once.
 */
package com.callenix.peiwan.mvp.detail.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;
import com.callenix.peiwan.widget.NumberButton;
import com.callenix.peiwan.widget.RedPacketView;
import com.callenix.peiwan.widget.rclayout.RCImageView;

public class PlaceOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null marks the bindings as already cleared.
   */
  private PlaceOrderActivity target;

  /**
   * These five references exist so unbind can detach the click listeners; tv_discount and
   * backImageView have no activity field, so these are the only handles on them.
   */
  private View tvServiceView;
  private View tvSubmitView;
  private View tvYouhuiquanView;
  private View tvDiscountView;
  private View backImageViewView;

  public PlaceOrderActivity_ViewBinding(PlaceOrderActivity target) {
    // Searches from the window's decor view, so the activity's content must be set before this
    // runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PlaceOrderActivity_ViewBinding(final PlaceOrderActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the found view while its field, binder reference
    // and listener are set.
    View view;
    // Each findRequired call throws IllegalStateException when the id is absent from the source
    // hierarchy, naming the quoted field in the message; the AsType form also fails when the view
    // is not of the given class.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RCImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    // Found first and cast separately because the same object is also kept in tvServiceView and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onViewClicked'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
    tvServiceView = view;
    // DebouncingOnClickListener blocks further clicks on any debounced view until the main thread
    // has handled the first, so a double tap reaches onViewClicked once; the handler gets the
    // clicked view and must tell sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.numberButton = Utils.findRequiredViewAsType(source, R.id.number_button, "field 'numberButton'", NumberButton.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.etQq = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'etQq'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etWechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'etWechat'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_youhuiquan, "field 'tvYouhuiquan' and method 'onViewClicked'");
    target.tvYouhuiquan = Utils.castView(view, R.id.tv_youhuiquan, "field 'tvYouhuiquan'", TextView.class);
    tvYouhuiquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.sumTextView = Utils.findRequiredViewAsType(source, R.id.sumTextView, "field 'sumTextView'", TextView.class);
    // zkLayout and yhLayout are stored as plain views, so no type check is made on them.
    target.zkLayout = Utils.findRequiredView(source, R.id.zk_layout, "field 'zkLayout'");
    target.yhLayout = Utils.findRequiredView(source, R.id.yh_layout, "field 'yhLayout'");
    target.playerOrderNumberTv = Utils.findRequiredViewAsType(source, R.id.player_order_number_tv, "field 'playerOrderNumberTv'", TextView.class);
    target.tvNoRedPacketHint = Utils.findRequiredViewAsType(source, R.id.tv_no_red_packet_hint, "field 'tvNoRedPacketHint'", TextView.class);
    target.redPacketView = Utils.findRequiredViewAsType(source, R.id.red_packet_view, "field 'redPacketView'", RedPacketView.class);
    target.expCardLayout = Utils.findRequiredView(source, R.id.exp_card_layout, "field 'expCardLayout'");
    target.tvExpCardDeductMoney = Utils.findRequiredViewAsType(source, R.id.tv_exp_card_deduct_money, "field 'tvExpCardDeductMoney'", TextView.class);
    target.tvTotalDeductHint = Utils.findRequiredViewAsType(source, R.id.tv_total_deduct_hint, "field 'tvTotalDeductHint'", TextView.class);
    // Bound for its click only; tvDiscountView is the sole reference kept to it.
    view = Utils.findRequiredView(source, R.id.tv_discount, "method 'onViewClicked'");
    tvDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like tv_discount, the back image only gets the shared click handler and no activity field.
    view = Utils.findRequiredView(source, R.id.backImageView, "method 'onViewClicked'");
    backImageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PlaceOrderActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding the views after unbinding; activity code
    // that touches them later sees null.
    target.ivHead = null;
    target.tvNick = null;
    target.ivSex = null;
    target.tvId = null;
    target.tvService = null;
    target.numberButton = null;
    target.tvPrice = null;
    target.tvUnit = null;
    target.etQq = null;
    target.etMobile = null;
    target.etWechat = null;
    target.etRemark = null;
    target.tvSubmit = null;
    target.tvYouhuiquan = null;
    target.tvMoney = null;
    target.sumTextView = null;
    target.zkLayout = null;
    target.yhLayout = null;
    target.playerOrderNumberTv = null;
    target.tvNoRedPacketHint = null;
    target.redPacketView = null;
    target.expCardLayout = null;
    target.tvExpCardDeductMoney = null;
    target.tvTotalDeductHint = null;

    // Removing each listener breaks the path from the view back to the activity through the
    // anonymous listener, and nulling the binder's reference releases the view.
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvYouhuiquanView.setOnClickListener(null);
    tvYouhuiquanView = null;
    tvDiscountView.setOnClickListener(null);
    tvDiscountView = null;
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
  }
}
