/*
 * Binds the success dialog's button and container, and routes button clicks to clickKnow through a
 * debouncing listener that drops rapid repeat taps. unbind clears both fields and removes the
 * listener.
 */
package com.callenix.peiwan.mvp.chatroom.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;

public class GuardSuccessDialog_ViewBinding implements Unbinder {
    private GuardSuccessDialog target;
    /**
     * Holds the button so unbind can still detach its listener after the field has been cleared.
     */
    private View view2131427466;

    public GuardSuccessDialog_ViewBinding(final GuardSuccessDialog target, View source) {
        this.target = target;

        View view;
        // The button serves as both a field and a click target, so one required lookup feeds both.
        view = Utils.findRequiredView(source, R.id.bt_know, "field 'btKnow' and method 'clickKnow'");
        target.btKnow = Utils.castView(view, R.id.bt_know, "field 'btKnow'", Button.class);
        view2131427466 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickKnow();
            }
        });
        target.layoutSuccess = Utils.findRequiredViewAsType(source, R.id.layout_guard_success, "field 'layoutSuccess'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GuardSuccessDialog target = this.target;
        // Stops a second unbind, since the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btKnow = null;
        target.layoutSuccess = null;

        view2131427466.setOnClickListener(null);
        view2131427466 = null;
    }
}
