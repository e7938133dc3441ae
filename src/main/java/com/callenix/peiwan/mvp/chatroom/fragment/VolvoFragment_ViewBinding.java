/*
 * Connects a VolvoFragment to its inflated layout: the constructor looks up each view by id,
 * stores it in the fragment's fields and hooks four of them to the fragment's single onViewClicked
 * handler, and unbind later clears those fields and listeners. The constructor must run against
 * the fragment's root view before any of those fields are read. unbind must run once the views are
 * no longer in use, and only once per binding object, since a second call throws.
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

public class VolvoFragment_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the fragment; unbind sets it to null, which is also how a
     * second unbind is detected.
     */
    private VolvoFragment target;
    /**
     * The four clickable views are kept in these fields so unbind can detach the click listeners
     * this constructor sets on them.
     */
    private View view7f0b07b5;
    private View view7f0b07b7;
    private View view7f0b07b4;
    private View view7f0b07b9;

    public VolvoFragment_ViewBinding(final VolvoFragment target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call throws, naming the field from the quoted description,
        // if the id is missing from source or the view has another type. A layout change that
        // drops one of these ids therefore fails at binding time instead of leaving a null field.
        target.volvoRl = Utils.findRequiredViewAsType(source, R.id.volvo_rl, "field 'volvoRl'", RecyclerView.class);
        target.volvoUserInfoRankIv = Utils.findRequiredViewAsType(source, R.id.volvo_user_info_rank_iv, "field 'volvoUserInfoRankIv'", ImageView.class);
        target.volvoUserInfoPhotoIv = Utils.findRequiredViewAsType(source, R.id.volvo_user_info_photo_iv, "field 'volvoUserInfoPhotoIv'", ImageView.class);
        target.volvoUserInfoNameTv = Utils.findRequiredViewAsType(source, R.id.volvo_user_info_name_tv, "field 'volvoUserInfoNameTv'", TextView.class);
        target.volvoUserInfoLeveIv = Utils.findRequiredViewAsType(source, R.id.volvo_user_info_leve_iv, "field 'volvoUserInfoLeveIv'", ImageView.class);
        target.volvoUserInfoRankTv = Utils.findRequiredViewAsType(source, R.id.volvo_user_info_rank_tv, "field 'volvoUserInfoRankTv'", TextView.class);
        target.volvoUserInfoLhTv = Utils.findRequiredViewAsType(source, R.id.volvo_user_info_lh_tv, "field 'volvoUserInfoLhTv'", TextView.class);
        target.volvoUserInfoLhRl = Utils.findRequiredViewAsType(source, R.id.volvo_user_info_lh_rl, "field 'volvoUserInfoLhRl'", RelativeLayout.class);
        target.volvoUserInfoNumTv = Utils.findRequiredViewAsType(source, R.id.volvo_user_info_num_tv, "field 'volvoUserInfoNumTv'", TextView.class);
        target.linearLayout3 = Utils.findRequiredViewAsType(source, R.id.linearLayout3, "field 'linearLayout3'", LinearLayout.class);
        target.volvoUserInfoRl = Utils.findRequiredViewAsType(source, R.id.volvo_user_info_rl, "field 'volvoUserInfoRl'", RelativeLayout.class);
        // Clickable views are looked up untyped first so the same View can be cast into the field,
        // saved for unbind and given a listener; the description names both the field and the
        // handler for the error message.
        view = Utils.findRequiredView(source, R.id.volvo_rank_tab_day_tv, "field 'volvoRankTabDayTv' and method 'onViewClicked'");
        target.volvoRankTabDayTv = Utils.castView(view, R.id.volvo_rank_tab_day_tv, "field 'volvoRankTabDayTv'", TextView.class);
        view7f0b07b5 = view;
        // DebouncingOnClickListener drops a click that comes right after another debounced click,
        // so a quick double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four clickable views share this handler, so the passed view is the only
                // thing that tells it which one was tapped.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.volvo_rank_tab_week_tv, "field 'volvoRankTabWeekTv' and method 'onViewClicked'");
        target.volvoRankTabWeekTv = Utils.castView(view, R.id.volvo_rank_tab_week_tv, "field 'volvoRankTabWeekTv'", TextView.class);
        view7f0b07b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.volvoRankTabRl = Utils.findRequiredViewAsType(source, R.id.volvo_rank_tab_rl, "field 'volvoRankTabRl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.volvo_rank_rule_iv, "field 'volvoRankRuleIv' and method 'onViewClicked'");
        target.volvoRankRuleIv = Utils.castView(view, R.id.volvo_rank_rule_iv, "field 'volvoRankRuleIv'", ImageView.class);
        view7f0b07b4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.volvoEmptyLl = Utils.findRequiredViewAsType(source, R.id.volvo_empty_ll, "field 'volvoEmptyLl'", LinearLayout.class);
        target.volvoRuleColseRl = Utils.findRequiredViewAsType(source, R.id.volvo_rule_colse_rl, "field 'volvoRuleColseRl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.volvo_rule_colse_iv, "field 'volvoRuleColseIv' and method 'onViewClicked'");
        target.volvoRuleColseIv = Utils.castView(view, R.id.volvo_rule_colse_iv, "field 'volvoRuleColseIv'", ImageView.class);
        view7f0b07b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VolvoFragment target = this.target;
        // A second unbind finds target already null and throws here instead of touching the
        // cleared fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding on to views of a layout that is no
        // longer in use.
        target.volvoRl = null;
        target.volvoUserInfoRankIv = null;
        target.volvoUserInfoPhotoIv = null;
        target.volvoUserInfoNameTv = null;
        target.volvoUserInfoLeveIv = null;
        target.volvoUserInfoRankTv = null;
        target.volvoUserInfoLhTv = null;
        target.volvoUserInfoLhRl = null;
        target.volvoUserInfoNumTv = null;
        target.linearLayout3 = null;
        target.volvoUserInfoRl = null;
        target.volvoRankTabDayTv = null;
        target.volvoRankTabWeekTv = null;
        target.volvoRankTabRl = null;
        target.volvoRankRuleIv = null;
        target.volvoEmptyLl = null;
        target.volvoRuleColseRl = null;
        target.volvoRuleColseIv = null;

        // Each anonymous listener captures the fragment, so leaving them set would keep the
        // fragment reachable through these views.
        view7f0b07b5.setOnClickListener(null);
        view7f0b07b5 = null;
        view7f0b07b7.setOnClickListener(null);
        view7f0b07b7 = null;
        view7f0b07b4.setOnClickListener(null);
        view7f0b07b4 = null;
        view7f0b07b9.setOnClickListener(null);
        view7f0b07b9 = null;
    }
}
