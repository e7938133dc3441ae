/*
 * Binds AppointedPlaneViewHolder's four view fields from a source view and sends debounced button
 * clicks to clickPlane; unbind clears them again. Each required lookup throws if the id is missing
 * or the view has another type.
 */
package com.callenix.peiwan.mvp.chatroom.anim.plane;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenix.peiwan.R;
import com.callenix.peiwan.widget.imageframe.AnimImageView;

public class AppointedPlaneViewHolder_ViewBinding implements Unbinder {
    private AppointedPlaneViewHolder target;

    /**
     * The button is kept so unbind can detach its click listener.
     */
    private View btPlaneView;

    @UiThread
    public AppointedPlaneViewHolder_ViewBinding(final AppointedPlaneViewHolder target, View source) {
        this.target = target;

        View view;
        target.ivFrame = Utils.findRequiredViewAsType(source, R.id.iv_frame, "field 'ivFrame'", AnimImageView.class);
        target.tvPlane = Utils.findRequiredViewAsType(source, R.id.tv_plane, "field 'tvPlane'", TextView.class);
        target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.bt_plane, "field 'btPlane' and method 'clickPlane'");
        target.btPlane = Utils.castView(view, R.id.bt_plane, "field 'btPlane'", Button.class);
        btPlaneView = view;
        // DebouncingOnClickListener ignores clicks that arrive right after a handled one, so rapid
        // taps do not call clickPlane twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickPlane();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AppointedPlaneViewHolder target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivFrame = null;
        target.tvPlane = null;
        target.ivGift = null;
        target.btPlane = null;

        // Detaching the listener drops its reference to the target, so the holder can be released.
        btPlaneView.setOnClickListener(null);
        btPlaneView = null;
    }
}
