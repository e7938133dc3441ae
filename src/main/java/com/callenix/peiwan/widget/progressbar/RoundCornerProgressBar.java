/*
 * Draws a fully rounded track, then on top of it a filled bar whose width is progress / max of the
 * view's width, capped at full. Setters store a value and redraw.
 */
package com.callenix.peiwan.widget.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A progress bar with fully rounded ends: a light track and a filled part of progress / max.
 */
public class RoundCornerProgressBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mMax = 100;
    private float mProgress;
    private int mBackgroundColor = 0x33FFFFFF;
    private int mProgressColor = 0xFFFF6A8B;

    public RoundCornerProgressBar(Context context) {
        this(context, null);
    }

    public RoundCornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMax(float max) {
        // A max of 0 or less becomes 1, so the later division never divides by zero.
        mMax = max <= 0 ? 1 : max;
        invalidate();
    }

    public void setProgress(float progress) {
        // Negative progress becomes 0. There is no upper cap here; onDraw caps the fraction at 1.
        mProgress = Math.max(0, progress);
        invalidate();
    }

    public void setProgressColor(int color) {
        mProgressColor = color;
        invalidate();
    }

    public void setProgressBackgroundColor(int color) {
        mBackgroundColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of half the height makes both ends full semicircles.
        float radius = getHeight() / 2f;
        mRect.set(0, 0, getWidth(), getHeight());
        mPaint.setColor(mBackgroundColor);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        // Progress 30 with max 100 gives 0.3, and 250 with max 100 is capped at 1.
        float fraction = Math.min(1f, mProgress / mMax);
        // Zero progress draws no fill at all.
        if (fraction > 0) {
            // The fill is at least as wide as the view is high, so it stays a whole pill. With
            // width 300, height 20 and fraction 0.03, 9 becomes 20.
            mRect.right = Math.max(getHeight(), getWidth() * fraction);
            mPaint.setColor(mProgressColor);
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
        }
    }
}
