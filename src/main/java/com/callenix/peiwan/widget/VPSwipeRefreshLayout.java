/*
 * Changes SwipeRefreshLayout's touch interception so horizontal drags go to child views. A gesture
 * whose horizontal distance from the down point exceeds its vertical distance is not intercepted.
 * Once it has moved at least 100 px horizontally, the rest of that gesture is not intercepted
 * either. Other gestures get the normal SwipeRefreshLayout handling.
 */
package com.callenix.peiwan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.view.MotionEventCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class VPSwipeRefreshLayout extends SwipeRefreshLayout {
    float lastx = 0L;
    float lasty = 0L;
    boolean ismovepic = false;

    public VPSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VPSwipeRefreshLayout(Context context) {
        super(context);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Records the down point and clears the flag, and still lets the parent see the
                // down event so it can track a later pull.
                lastx = ev.getX();
                lasty = ev.getY();
                ismovepic = false;
                return super.onInterceptTouchEvent(ev);
            default:
                MotionEventCompat.getActionMasked(ev);
                // 横向滑动时不拦截，交给子控件处理
                int movex = (int) Math.abs(ev.getX() - lastx);
                int movey = (int) Math.abs(ev.getY() - lasty);
                // Example: down at (0,0) and a move to (120,30) gives 120 > 30, which sets the
                // flag and returns false; a later move to (120,200) is vertical but is still not
                // intercepted.
                if (movex > movey) {
                    if (movex >= 100) {
                        ismovepic = true;
                    }
                    return false;
                }
                if (ismovepic) {
                    return false;
                }
                return super.onInterceptTouchEvent(ev);
        }
    }


}
