/*
 * Connects LotteryDialog's annotated fields to views found in the layout by id, and routes clicks
 * on the three count buttons to clickOne, clickTen and clickThirty. A view that is missing or of
 * the wrong type fails during construction. unbind undoes all of it.
 */
package com.callenix.peiwan.mvp.chatroom.gift.lottery;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.view.LotteryView;

public class LotteryDialog_ViewBinding implements Unbinder {
    private LotteryDialog target;

    /**
     * The count buttons are kept here so unbind can remove their listeners.
     */
    private View viewOne;

    private View viewTen;

    private View viewThirty;

    public LotteryDialog_ViewBinding(LotteryDialog target, View source) {
        this.target = target;

        target.lotteryView = Utils.findRequiredViewAsType(source, R.id.lv_lottery, "field 'lotteryView'", LotteryView.class);
        target.ibClose = Utils.findRequiredViewAsType(source, R.id.ib_close, "field 'ibClose'", ImageButton.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.ibRecharge = Utils.findRequiredViewAsType(source, R.id.ib_recharge, "field 'ibRecharge'", ImageButton.class);
        View view;
        // Looked up as a plain View first, so the same reference serves both the field cast and
        // the click listener.
        view = Utils.findRequiredView(source, R.id.ib_one, "field 'ibOne' and method 'clickOne'");
        target.ibOne = Utils.castView(view, R.id.ib_one, "field 'ibOne'", ImageButton.class);
        viewOne = view;
        // A debouncing listener, so rapid repeat taps are filtered before they reach clickOne.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickOne();
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_ten, "field 'ibTen' and method 'clickTen'");
        target.ibTen = Utils.castView(view, R.id.ib_ten, "field 'ibTen'", ImageButton.class);
        viewTen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickTen();
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_thirty, "field 'ibThirty' and method 'clickThirty'");
        target.ibThirty = Utils.castView(view, R.id.ib_thirty, "field 'ibThirty'", ImageButton.class);
        viewThirty = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickThirty();
            }
        });
    }

    @Override
    public void unbind() {
        LotteryDialog target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field and detaches the button listeners, so this binding no longer
        // holds the dialog or its views.
        target.lotteryView = null;
        target.ibClose = null;
        target.tvBalance = null;
        target.ibRecharge = null;
        target.ibOne = null;
        target.ibTen = null;
        target.ibThirty = null;

        viewOne.setOnClickListener(null);
        viewOne = null;
        viewTen.setOnClickListener(null);
        viewTen = null;
        viewThirty.setOnClickListener(null);
        viewThirty = null;
    }
}
