/*
 * Draws two white rings that grow from 70% to 100% of half the smaller side while fading out. Each
 * cycle lasts one second, and the two rings are half a cycle apart. start2Second sets an end time
 * two seconds ahead, and onDraw keeps posting redraws until that time passes.
 */
package com.callenix.peiwan.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Rings that spread out from the centre and fade, shown while someone on a seat speaks.
 */
public class RippleView extends View {
    private static final long SHOW_MILLIS = 2000;
    private static final long RING_MILLIS = 1000;
    private static final int RINGS = 2;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 0 until the first start, so nothing is drawn before then.
     */
    private long mEndTime;

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mPaint.setColor(0xFFFFFFFF);
    }

    /** Ripples for two seconds from now (a later call extends the time). */
    public void start2Second() {
        mEndTime = SystemClock.uptimeMillis() + SHOW_MILLIS;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long now = SystemClock.uptimeMillis();
        // Returning here without posting another frame is what stops the animation loop.
        if (now >= mEndTime) {
            return;
        }
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        float minRadius = maxRadius * 0.7f;
        for (int i = 0; i < RINGS; i++) {
            // Ring i is shifted by i times 500ms. At now%1000 = 200, ring 0 has fraction 0.2
            // (alpha 204) and ring 1 has fraction 0.7 (alpha 76).
            float fraction = ((now + i * RING_MILLIS / RINGS) % RING_MILLIS) / (float) RING_MILLIS;
            mPaint.setAlpha((int) (255 * (1 - fraction)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, minRadius + (maxRadius - minRadius) * fraction, mPaint);
        }
        postInvalidateOnAnimation();
    }
}
