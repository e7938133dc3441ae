/*
 * Draws a grey rounded track and a coloured fill whose right edge follows mProgress. starProgress
 * clamps the target to 0..100 and animates mProgress up to it over one second, redrawing on every
 * frame.
 */
package com.callenix.peiwan.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A rounded bar that fills, animated, to the given percent (0..100).
 */
public class GiftNumProcessView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mProgress;

    public GiftNumProcessView(Context context) {
        this(context, null);
    }

    public GiftNumProcessView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void starProgress(float percent) {
        // Always starts from 0, so a repeated call replays the fill from empty; a target of 150
        // becomes 100, and -5 becomes 0.
        ValueAnimator animator = ValueAnimator.ofFloat(0, Math.max(0, Math.min(100, percent)));
        animator.setDuration(1000);
        animator.addUpdateListener(a -> {
            mProgress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        mRect.set(0, 0, getWidth(), getHeight());
        mPaint.setColor(0xFFEEEEEE);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        // Reuses the track rect with only the right edge moved: a width of 300 and progress 50
        // give a fill to 150.
        mRect.right = getWidth() * mProgress / 100f;
        mPaint.setColor(0xFFFF6A8B);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
    }
}
