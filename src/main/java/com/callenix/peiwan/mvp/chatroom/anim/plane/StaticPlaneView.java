/*
 * Base for queued banners. It pairs a data item with a planeType code, which PlaneConsumer
 * compares to decide whether a view can be reused. Subclasses build the view in getPlaneView and
 * fill it in bindData.
 */
package com.callenix.peiwan.mvp.chatroom.anim.plane;

import android.app.Activity;
import android.view.View;

public abstract class StaticPlaneView<T> {
    public static final int PLANE_LOTTERY = 1;
    public static final int PLANE_BREAK_EGG = 2;
    public static final int PLANE_APPOINT_GIFT = 3;

    public int planeType;

    protected T data;

    public StaticPlaneView(int planeType, T data) {
        this.planeType = planeType;
        this.data = data;
    }

    abstract public View getPlaneView(Activity activity);

    abstract public void bindData(View view);
}
