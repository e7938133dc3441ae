/*
 * A Scroller for ViewPager that replaces any requested duration with a fixed one, so every page
 * move takes the same time.
 */
package com.callenix.app.hy.misc.view;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * A Scroller whose page moves always take the set duration, whatever distance ViewPager asks.
 */
public class FixedSpeedScroller extends Scroller {
    /**
     * The duration in milliseconds; a new value applies from the next scroll.
     */
    private int mDuration = 250;

    public FixedSpeedScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setAnimationDuration(int duration) {
        mDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // Without this override, the four-argument form would fall back to Scroller's default
        // duration.
        super.startScroll(startX, startY, dx, dy, mDuration);
    }
}
