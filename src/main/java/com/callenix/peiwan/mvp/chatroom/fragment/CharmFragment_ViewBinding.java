/*
 * Binds CharmFragment's view fields to views found under a root view and routes clicks on four of
 * them to the fragment's onViewClicked. The constructor fills every field on the target at once,
 * so the fragment can use those fields only after the binding is built. unbind reverses this work
 * by clearing the fields and detaching the four click listeners. Calling unbind a second time ends
 * in the IllegalStateException thrown at its start.
 */
package com.callenix.peiwan.mvp.chatroom.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;

public class CharmFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value is how unbind detects that it
   * already ran.
   */
  private CharmFragment target;

  /**
   * The four View fields keep the clickable views apart from the target's own fields, so unbind
   * can remove their listeners after it has nulled the target's fields.
   */
  private View viewDayTv;

  private View viewWeekTv;

  private View viewRuleIv;

  private View viewRuleColseIv;

  /**
   * source is the root that is searched. Each required lookup throws an exception naming the field
   * when its id is absent, so the layout must hold every id listed here.
   */
  public CharmFragment_ViewBinding(final CharmFragment target, View source) {
    this.target = target;

    View view;
    target.charmRankTabRl = Utils.findRequiredViewAsType(source, R.id.charm_rank_tab_rl, "field 'charmRankTabRl'", RelativeLayout.class);
    // Clickable views are found as a plain View first and then cast, so the same reference can get
    // a listener and be kept for unbind. The description string names both the field and the
    // method, for use in the error message.
    view = Utils.findRequiredView(source, R.id.charm_rank_tab_day_tv, "field 'charmTabDayTv' and method 'onViewClicked'");
    target.charmTabDayTv = Utils.castView(view, R.id.charm_rank_tab_day_tv, "field 'charmTabDayTv'", TextView.class);
    viewDayTv = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so rapid taps
    // reach the fragment once. All four listeners call the same onViewClicked, which must tell the
    // views apart by the clicked view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.charm_rank_tab_week_tv, "field 'charmTabWeekTv' and method 'onViewClicked'");
    target.charmTabWeekTv = Utils.castView(view, R.id.charm_rank_tab_week_tv, "field 'charmTabWeekTv'", TextView.class);
    viewWeekTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.charm_rank_rule_iv, "field 'charmRuleIv' and method 'onViewClicked'");
    target.charmRuleIv = Utils.castView(view, R.id.charm_rank_rule_iv, "field 'charmRuleIv'", ImageView.class);
    viewRuleIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.charmUserInfoRankIv = Utils.findRequiredViewAsType(source, R.id.charm_user_info_rank_iv, "field 'charmUserInfoRankIv'", ImageView.class);
    target.charmUserInfoRankTv = Utils.findRequiredViewAsType(source, R.id.charm_user_info_rank_tv, "field 'charmUserInfoRankTv'", TextView.class);
    target.charmUserInfoPhotoIv = Utils.findRequiredViewAsType(source, R.id.charm_user_info_photo_iv, "field 'charmUserInfoPhotoIv'", ImageView.class);
    target.charmUserInfoNameTv = Utils.findRequiredViewAsType(source, R.id.charm_user_info_name_tv, "field 'charmUserInfoNameTv'", TextView.class);
    target.charmUserInfoLeveIv = Utils.findRequiredViewAsType(source, R.id.charm_user_info_leve_iv, "field 'charmUserInfoLeveIv'", ImageView.class);
    target.charmUserInfoLhTv = Utils.findRequiredViewAsType(source, R.id.charm_user_info_lh_tv, "field 'charmUserInfoLhTv'", TextView.class);
    target.charmUserInfoLhRl = Utils.findRequiredViewAsType(source, R.id.charm_user_info_lh_rl, "field 'charmUserInfoLhRl'", RelativeLayout.class);
    target.charmUserInfoNumTv = Utils.findRequiredViewAsType(source, R.id.charm_user_info_num_tv, "field 'charmUserInfoNumTv'", TextView.class);
    target.linearLayout3 = Utils.findRequiredViewAsType(source, R.id.linearLayout3, "field 'linearLayout3'", LinearLayout.class);
    target.charmUserInfoRl = Utils.findRequiredViewAsType(source, R.id.charm_user_info_rl, "field 'charmUserInfoRl'", RelativeLayout.class);
    target.charmRl = Utils.findRequiredViewAsType(source, R.id.charm_rl, "field 'charmRl'", RecyclerView.class);
    target.charmEmptyLl = Utils.findRequiredViewAsType(source, R.id.charm_empty_ll, "field 'charmEmptyLl'", LinearLayout.class);
    // The close button of the rule panel is wired like the tabs and the rule icon. The plain
    // fields bound between them get no listener.
    view = Utils.findRequiredView(source, R.id.charm_rule_colse_iv, "field 'charmRuleColseIv' and method 'onViewClicked'");
    target.charmRuleColseIv = Utils.castView(view, R.id.charm_rule_colse_iv, "field 'charmRuleColseIv'", ImageView.class);
    viewRuleColseIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.charmRuleColseRl = Utils.findRequiredViewAsType(source, R.id.charm_rule_colse_rl, "field 'charmRuleColseRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CharmFragment target = this.target;
    // Guards against a second unbind: target is nulled just below, so a repeat call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.charmRankTabRl = null;
    target.charmTabDayTv = null;
    target.charmTabWeekTv = null;
    target.charmRuleIv = null;
    target.charmUserInfoRankIv = null;
    target.charmUserInfoRankTv = null;
    target.charmUserInfoPhotoIv = null;
    target.charmUserInfoNameTv = null;
    target.charmUserInfoLeveIv = null;
    target.charmUserInfoLhTv = null;
    target.charmUserInfoLhRl = null;
    target.charmUserInfoNumTv = null;
    target.linearLayout3 = null;
    target.charmUserInfoRl = null;
    target.charmRl = null;
    target.charmEmptyLl = null;
    target.charmRuleColseIv = null;
    target.charmRuleColseRl = null;

    // Detaches the listeners so these views stop holding the anonymous listeners, each of which
    // captures the target fragment.
    viewDayTv.setOnClickListener(null);
    viewDayTv = null;
    viewWeekTv.setOnClickListener(null);
    viewWeekTv = null;
    viewRuleIv.setOnClickListener(null);
    viewRuleIv = null;
    viewRuleColseIv.setOnClickListener(null);
    viewRuleColseIv = null;
  }
}
