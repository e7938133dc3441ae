// Stand-in for MNImageBrowser: a container that follows a vertical drag and reports a swipe-to-close.
package com.maning.imagebrowserlibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

public class MNGestureView extends RelativeLayout {
    public interface OnCanSwipeListener {
        boolean canSwipe();
    }

    public interface OnSwipeListener {
        void onSwiping(float alpha);

        void downSwipe();

        void overSwipe();
    }

    private final int touchSlop;
    private OnCanSwipeListener onCanSwipeListener;
    private OnSwipeListener onSwipeListener;
    private float downX, downY;

    public MNGestureView(Context context) {
        this(context, null);
    }

    public MNGestureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnGestureListener(OnCanSwipeListener listener) {
        onCanSwipeListener = listener;
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        onSwipeListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getRawX();
            downY = ev.getRawY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getPointerCount() == 1) {
            float dx = ev.getRawX() - downX, dy = ev.getRawY() - downY;
            return Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)
                    && (onCanSwipeListener == null || onCanSwipeListener.canSwipe());
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getRawY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                setTranslationY(dy);
                float alpha = 1 - Math.min(1f, Math.abs(dy) / Math.max(1, getHeight()));
                if (onSwipeListener != null) onSwipeListener.onSwiping(alpha);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Past a quarter of the height the swipe closes; short of it the view springs back.
                if (Math.abs(dy) > getHeight() / 4f) {
                    if (onSwipeListener != null) onSwipeListener.downSwipe();
                } else {
                    animate().translationY(0).setDuration(200).start();
                    if (onSwipeListener != null) onSwipeListener.overSwipe();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
