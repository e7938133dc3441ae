/*
 * Turns an AppBarLayout's offset into three states and calls onStateChanged only when the state
 * differs from the last one.
 */
package com.callenix.peiwan.mvp.home;

import com.google.android.material.appbar.AppBarLayout;

/** Reports an AppBarLayout's state once per change: fully expanded, fully collapsed, or in between. */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * IDLE at start, so a first in-between offset reports nothing.
     */
    private State mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // With a scroll range of 300, offset -120 is IDLE and -300 is COLLAPSED.
        State state = i == 0 ? State.EXPANDED
                : Math.abs(i) >= appBarLayout.getTotalScrollRange() ? State.COLLAPSED : State.IDLE;
        if (state != mCurrentState) onStateChanged(appBarLayout, state);
        mCurrentState = state;
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
