/*
 * Binds the recharge dialog's two buttons and wires them, plus the background, to one click
 * method. Each goes through a debouncing listener that ignores rapid repeat taps. All three views
 * are kept in fields so unbind can detach every listener after clearing the button fields.
 */
package com.callenix.peiwan.mvp.chatroom.dialog;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;

public class RechargeDialog_ViewBinding implements Unbinder {
    private RechargeDialog target;
    private View view2131427846;
    private View view2131427850;
    private View view2131427968;

    public RechargeDialog_ViewBinding(final RechargeDialog target, View source) {
        this.target = target;


        View view;
        view = Utils.findRequiredView(source, R.id.ib_cancel, "field 'ibCancel' and method 'onViewClicked'");
        target.ibCancel = Utils.castView(view, R.id.ib_cancel, "field 'ibCancel'", ImageButton.class);
        view2131427846 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_ok, "field 'ibOk' and method 'onViewClicked'");
        target.ibOk = Utils.castView(view, R.id.ib_ok, "field 'ibOk'", ImageButton.class);
        view2131427850 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The background gets only a listener and no field. Attaching the listener makes the view
        // clickable, so taps on it are consumed.
        view = Utils.findRequiredView(source, R.id.iv_bg, "method 'onViewClicked'");
        view2131427968 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RechargeDialog target = this.target;
        // A second unbind throws, since the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibCancel = null;
        target.ibOk = null;

        // Detaching the listeners here means the views no longer call back into the dialog after
        // unbinding.
        view2131427846.setOnClickListener(null);
        view2131427846 = null;
        view2131427850.setOnClickListener(null);
        view2131427850 = null;
        view2131427968.setOnClickListener(null);
        view2131427968 = null;
    }
}
