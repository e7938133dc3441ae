/*
 * Binds the views of MBKFragment's layout to the fragment's fields and wires nine clickable views
 * to its single onViewClicked handler, using ButterKnife's Unbinder contract. The constructor runs
 * once with the inflated root view. It fills the target's fields and keeps its own reference to
 * each view that gets a listener. unbind reverses this by nulling the target's fields and
 * detaching every click listener, and it may be called only once per binding.
 */
package com.callenix.peiwan.mvp.sweet.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;

public class MBKFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null as its already-cleared check.
   */
  private MBKFragment target;

  /**
   * These fields hold the views that get a click listener. unbind needs its own references because
   * it nulls the target's matching fields before it detaches the listeners, so by then it can no
   * longer reach the views through the target.
   */
  private View view7fd0;

  private View view7fd2;

  private View view7fd4;

  private View view7fd5;

  private View view7fd6;

  private View view7fd7;

  private View view7fd8;

  private View view7fda;

  private View view7fd9;

  /**
   * Each view is looked up under source by id. findRequiredView and findRequiredViewAsType throw
   * an IllegalStateException naming the quoted field if the id is absent, and castView does the
   * same if the view has another type. A layout change therefore fails here rather than leaving a
   * null field.
   */
  public MBKFragment_ViewBinding(final MBKFragment target, View source) {
    this.target = target;

    View view;
    target.mbkMyGoldNumber = Utils.findRequiredViewAsType(source, R.id.mbk_my_gold_number, "field 'mbkMyGoldNumber'", TextView.class);
    target.mbkMyModouNumber = Utils.findRequiredViewAsType(source, R.id.mbk_my_modou_number, "field 'mbkMyModouNumber'", TextView.class);
    // A clickable view is found first as a plain View and stored in the binding's own field, then
    // cast for the target. This way the listener set here and the one cleared in unbind are on the
    // same object.
    view = Utils.findRequiredView(source, R.id.mbk_deckout_exchange_tab_tv, "field 'mbkDeckoutExchangeTabTv' and method 'onViewClicked'");
    target.mbkDeckoutExchangeTabTv = Utils.castView(view, R.id.mbk_deckout_exchange_tab_tv, "field 'mbkDeckoutExchangeTabTv'", TextView.class);
    view7fd0 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. Every
    // clickable view here calls the same onViewClicked, so that method must tell them apart by the
    // passed view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mbk_vip_exchange_tab_tv, "field 'mbkVipExchangeTabTv' and method 'onViewClicked'");
    target.mbkVipExchangeTabTv = Utils.castView(view, R.id.mbk_vip_exchange_tab_tv, "field 'mbkVipExchangeTabTv'", TextView.class);
    view7fd2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mbk_gift_exchange_tab_tv, "field 'mbkGiftExchangeTabTv' and method 'onViewClicked'");
    target.mbkGiftExchangeTabTv = Utils.castView(view, R.id.mbk_gift_exchange_tab_tv, "field 'mbkGiftExchangeTabTv'", TextView.class);
    view7fd4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mbkRv, the plain text views and the layout containers get no listener, so they have no field
    // in the binding and unbind only nulls them on the target.
    target.mbkRv = Utils.findRequiredViewAsType(source, R.id.mbk_rv, "field 'mbkRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mbk_page_lift, "field 'mbkPageLift' and method 'onViewClicked'");
    target.mbkPageLift = Utils.castView(view, R.id.mbk_page_lift, "field 'mbkPageLift'", ImageView.class);
    view7fd5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mbk_page_right, "field 'mbkPageRight' and method 'onViewClicked'");
    target.mbkPageRight = Utils.castView(view, R.id.mbk_page_right, "field 'mbkPageRight'", ImageView.class);
    view7fd6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mbk_exchange_iv, "field 'mbkExchangeIv' and method 'onViewClicked'");
    target.mbkExchangeIv = Utils.castView(view, R.id.mbk_exchange_iv, "field 'mbkExchangeIv'", ImageView.class);
    view7fd7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mbk_give_iv, "field 'mbkGiveIv' and method 'onViewClicked'");
    target.mbkGiveIv = Utils.castView(view, R.id.mbk_give_iv, "field 'mbkGiveIv'", ImageView.class);
    view7fd8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myPrizeRecordLl = Utils.findRequiredViewAsType(source, R.id.my_prize_record_ll, "field 'myPrizeRecordLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_vip_record, "field 'tvVipRecord' and method 'onViewClicked'");
    target.tvVipRecord = Utils.castView(view, R.id.tv_vip_record, "field 'tvVipRecord'", TextView.class);
    view7fda = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id ends in _et and the view is cast to EditText while the field name ends in Tv.
    // castView checks against EditText, so the layout must keep an EditText under this id.
    target.mbkVipExchangeCodeTv = Utils.findRequiredViewAsType(source, R.id.mbk_vip_exchange_code_et, "field 'mbkVipExchangeCodeTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mbk_vip_exchange_commit_iv, "field 'mbkVipExchangeCommitIv' and method 'onViewClicked'");
    target.mbkVipExchangeCommitIv = Utils.castView(view, R.id.mbk_vip_exchange_commit_iv, "field 'mbkVipExchangeCommitIv'", ImageView.class);
    view7fd9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mbkVipExchangeRl = Utils.findRequiredViewAsType(source, R.id.mbk_vip_exchange_rl, "field 'mbkVipExchangeRl'", RelativeLayout.class);
    target.mbkPageLL = Utils.findRequiredViewAsType(source, R.id.mbk_page_ll, "field 'mbkPageLL'", LinearLayout.class);
    target.mbkExchangeLL = Utils.findRequiredViewAsType(source, R.id.mbk_exchange_ll, "field 'mbkExchangeLL'", LinearLayout.class);
    target.mbkExchangeNoDataTv = Utils.findRequiredViewAsType(source, R.id.mbk_exchange_no_data_tv, "field 'mbkExchangeNoDataTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MBKFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mbkMyGoldNumber = null;
    target.mbkMyModouNumber = null;
    target.mbkDeckoutExchangeTabTv = null;
    target.mbkVipExchangeTabTv = null;
    target.mbkGiftExchangeTabTv = null;
    target.mbkRv = null;
    target.mbkPageLift = null;
    target.mbkPageRight = null;
    target.mbkExchangeIv = null;
    target.mbkGiveIv = null;
    target.myPrizeRecordLl = null;
    target.tvVipRecord = null;
    target.mbkVipExchangeCodeTv = null;
    target.mbkVipExchangeCommitIv = null;
    target.mbkVipExchangeRl = null;
    target.mbkPageLL = null;
    target.mbkExchangeLL = null;
    target.mbkExchangeNoDataTv = null;

    // Setting each listener to null drops the anonymous listener that captured the fragment, so a
    // view that outlives the binding no longer keeps the fragment reachable.
    view7fd0.setOnClickListener(null);
    view7fd0 = null;
    view7fd2.setOnClickListener(null);
    view7fd2 = null;
    view7fd4.setOnClickListener(null);
    view7fd4 = null;
    view7fd5.setOnClickListener(null);
    view7fd5 = null;
    view7fd6.setOnClickListener(null);
    view7fd6 = null;
    view7fd7.setOnClickListener(null);
    view7fd7 = null;
    view7fd8.setOnClickListener(null);
    view7fd8 = null;
    view7fda.setOnClickListener(null);
    view7fda = null;
    view7fd9.setOnClickListener(null);
    view7fd9 = null;
  }
}
