/*
 * Connects MbkPropGiveDialog's annotated fields and click handler to views in its inflated layout.
 * The constructor finds each required view by id, casts it to the field's type and stores it on
 * the target. The close and commit views also get a debouncing click listener that forwards to
 * onViewClicked, and are kept in fields so unbind can remove those listeners. unbind clears every
 * target field and listener, and works only once.
 */
package com.callenix.peiwan.mvp.sweet.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;
import com.callenix.peiwan.widget.PowerfulEditText;

public class MbkPropGiveDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then uses it as the "already cleared" marker.
     */
    private MbkPropGiveDialog target;

    private View view2131428401;
    private View view2131428402;

    public MbkPropGiveDialog_ViewBinding(final MbkPropGiveDialog target, View source) {
        this.target = target;

        View view;
        // Throws with the given description if the layout has no view with this id. A missing view
        // therefore fails at bind time, not at first use.
        view = Utils.findRequiredView(source, R.id.my_prize_record_close, "field 'myPrizeRecordClose' and method 'onViewClicked'");
        target.myPrizeRecordClose = Utils.castView(view, R.id.my_prize_record_close, "field 'myPrizeRecordClose'", ImageView.class);
        view2131428401 = view;
        // The debouncing listener drops a repeat click that arrives before the previous click has
        // been handled, so a quick double tap on commit reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_prize_record_commit, "field 'myPrizeRecordCommit' and method 'onViewClicked'");
        target.myPrizeRecordCommit = Utils.castView(view, R.id.my_prize_record_commit, "field 'myPrizeRecordCommit'", TextView.class);
        view2131428402 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.sweet_et_search, "field 'etSearch'", PowerfulEditText.class);
        target.propGiveName = Utils.findRequiredViewAsType(source, R.id.prop_give_name, "field 'propGiveName'", TextView.class);
    }

    @Override
    public void unbind() {
        MbkPropGiveDialog target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myPrizeRecordClose = null;
        target.myPrizeRecordCommit = null;
        target.etSearch = null;
        target.propGiveName = null;

        // The listeners are removed so that the views no longer hold a reference to the dialog.
        view2131428401.setOnClickListener(null);
        view2131428401 = null;
        view2131428402.setOnClickListener(null);
        view2131428402 = null;
    }
}
