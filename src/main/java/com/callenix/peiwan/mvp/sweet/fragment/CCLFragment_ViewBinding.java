/*
 * Binds the fragment's view fields and click handlers to a root view and releases them again. The
 * constructor finds each required id in source, checks its type and stores it on the target. The
 * rule image and the rule layout also get debouncing click listeners that forward to
 * onViewClicked. unbind may run only once, and afterwards every bound field on the target is null.
 */
package com.callenix.peiwan.mvp.sweet.fragment;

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
import com.callenix.peiwan.widget.activity.AutoScrollRecyclerView;
import com.callenix.peiwan.widget.activity.SweetheartCatLotteryView;

public class CCLFragment_ViewBinding implements Unbinder {

    private CCLFragment target;

    private View viewSweetheartRuleLl;
    private View viewSweetheartRuleIv;

    public CCLFragment_ViewBinding(final CCLFragment target, View source) {
        this.target = target;

        View view;
        target.asrv = Utils.findRequiredViewAsType(source, R.id.asrv, "field 'asrv'", AutoScrollRecyclerView.class);
        target.lotteryView = Utils.findRequiredViewAsType(source, R.id.lv_lottery, "field 'lotteryView'", SweetheartCatLotteryView.class);
        target.sweetheartTimeTv = Utils.findRequiredViewAsType(source, R.id.sweetheart_time_tv, "field 'sweetheartTimeTv'", TextView.class);
        target.sweetheartLuckyRv = Utils.findRequiredViewAsType(source, R.id.sweetheart_lucky_rv, "field 'sweetheartLuckyRv'", RecyclerView.class);
        // The rule image is both a field and a click target, so it is looked up once and then
        // cast, and the same view is kept for unbinding.
        view = Utils.findRequiredView(source, R.id.sweetheart_rule_iv, "field 'sweetheartRuleIv' and method 'onViewClicked'");
        target.sweetheartRuleIv = Utils.castView(view, R.id.sweetheart_rule_iv, "field 'sweetheartRuleIv'", ImageView.class);
        viewSweetheartRuleIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.luckyManAv = Utils.findRequiredViewAsType(source, R.id.lucky_man_av, "field 'luckyManAv'", ImageView.class);
        target.luckyManName = Utils.findRequiredViewAsType(source, R.id.lucky_man_name, "field 'luckyManName'", TextView.class);
        target.cclMyGoldNumber = Utils.findRequiredViewAsType(source, R.id.ccl_my_gold_number, "field 'cclMyGoldNumber'", TextView.class);
        target.sweetheartLuckyRl = Utils.findRequiredViewAsType(source, R.id.sweetheart_lucky_rl, "field 'sweetheartLuckyRl'", RelativeLayout.class);
        target.sweetheartLuckyKingRl = Utils.findRequiredViewAsType(source, R.id.sweetheart_lucky_king_rl, "field 'sweetheartLuckyKingRl'", RelativeLayout.class);
        target.sweetheartLuckyTobUpLl = Utils.findRequiredViewAsType(source, R.id.sweetheart_lucky_tob_up_ll, "field 'sweetheartLuckyTobUpLl'", LinearLayout.class);
        // The rule layout has no field and only a click handler, so the view is kept here just to
        // clear its listener in unbind.
        view = Utils.findRequiredView(source, R.id.sweetheart_rule_ll, "method 'onViewClicked'");
        viewSweetheartRuleLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        CCLFragment target = this.target;
        // A second call throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.asrv = null;
        target.lotteryView = null;
        target.sweetheartTimeTv = null;
        target.sweetheartLuckyRv = null;
        target.sweetheartRuleIv = null;
        target.luckyManAv = null;
        target.luckyManName = null;
        target.cclMyGoldNumber = null;
        target.sweetheartLuckyRl = null;
        target.sweetheartLuckyKingRl = null;
        target.sweetheartLuckyTobUpLl = null;

        // Listeners are removed before the views are dropped, so the views no longer reach the
        // fragment through them.
        viewSweetheartRuleIv.setOnClickListener(null);
        viewSweetheartRuleIv = null;
        viewSweetheartRuleLl.setOnClickListener(null);
        viewSweetheartRuleLl = null;
    }
}
