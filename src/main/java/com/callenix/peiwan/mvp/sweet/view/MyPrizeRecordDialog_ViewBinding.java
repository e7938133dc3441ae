/*
 * Connects MyPrizeRecordDialog's close view and RecyclerView from the inflated layout to its
 * fields. The close view gets a debouncing click listener that calls onViewClicked, and is kept so
 * that unbind can detach it. unbind clears the fields and the listener, and throws if called a
 * second time.
 */
package com.callenix.peiwan.mvp.sweet.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;

public class MyPrizeRecordDialog_ViewBinding implements Unbinder {
    private MyPrizeRecordDialog target;

    private View view2131428401;

    public MyPrizeRecordDialog_ViewBinding(final MyPrizeRecordDialog target, View source) {
        this.target = target;

        View view;
        // Throws with this description if the layout has no close view, so a missing id fails when
        // the views are bound.
        view = Utils.findRequiredView(source, R.id.my_prize_record_close, "field 'myPrizeRecordClose' and method 'onViewClicked'");
        target.myPrizeRecordClose = Utils.castView(view, R.id.my_prize_record_close, "field 'myPrizeRecordClose'", TextView.class);
        view2131428401 = view;
        // Drops a repeat click that arrives before the previous click has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.myPrizeRecordRv = Utils.findRequiredViewAsType(source, R.id.my_prize_record_rv, "field 'myPrizeRecordRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyPrizeRecordDialog target = this.target;
        // A null target marks bindings that have already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myPrizeRecordClose = null;
        target.myPrizeRecordRv = null;

        view2131428401.setOnClickListener(null);
        view2131428401 = null;
    }
}
