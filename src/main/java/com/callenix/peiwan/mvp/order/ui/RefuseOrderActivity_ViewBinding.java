/*
 * Binds RefuseOrderActivity's reason group and commit button from the activity's window and routes
 * commit taps through a debouncing listener to clickCommit. unbind() clears both fields and the
 * listener, and a second call throws.
 */
package com.callenix.peiwan.mvp.order.ui;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;

public class RefuseOrderActivity_ViewBinding implements Unbinder {
    private RefuseOrderActivity target;

    /**
     * The same view stored in btCommit, kept here so unbind() can detach its listener.
     */
    private View view7f0b0086;

    public RefuseOrderActivity_ViewBinding(RefuseOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RefuseOrderActivity_ViewBinding(final RefuseOrderActivity target, View source) {
        this.target = target;

        target.rgRefuseReason = Utils.findRequiredViewAsType(source, R.id.rg_refuse_reason, "field 'rgRefuseReason'", RadioGroup.class);
        View view;
        view = Utils.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'clickCommit'");
        target.btCommit = Utils.castView(view, R.id.bt_commit, "field 'btCommit'", TextView.class);
        view7f0b0086 = view;
        // Taps that arrive before the main thread next runs are dropped, so two taps in the same
        // frame open one confirmation dialog, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // clickCommit takes no argument because this is the only view bound to it.
                target.clickCommit();
            }
        });
    }

    @Override
    public void unbind() {
        RefuseOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rgRefuseReason = null;
        target.btCommit = null;

        view7f0b0086.setOnClickListener(null);
        view7f0b0086 = null;
    }
}
