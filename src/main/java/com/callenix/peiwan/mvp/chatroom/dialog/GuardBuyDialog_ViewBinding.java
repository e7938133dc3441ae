/*
 * Binds the guard dialog's three view fields from its root view and clears them again on unbind.
 * Every lookup is required, so a layout missing one of the ids fails at bind time rather than
 * later.
 */
package com.callenix.peiwan.mvp.chatroom.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.viewpager.SViewPager;

public class GuardBuyDialog_ViewBinding implements Unbinder {
    private GuardBuyDialog target;

    public GuardBuyDialog_ViewBinding(GuardBuyDialog target, View source) {
        this.target = target;

        target.layoutBuy = Utils.findRequiredViewAsType(source, R.id.layout_guard_buy, "field 'layoutBuy'", LinearLayout.class);
        target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicatorView'", FixedIndicatorView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_guard, "field 'viewPager'", SViewPager.class);
    }

    @Override
    public void unbind() {
        GuardBuyDialog target = this.target;
        // A second unbind throws instead of passing silently, since the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutBuy = null;
        target.indicatorView = null;
        target.viewPager = null;
    }
}
