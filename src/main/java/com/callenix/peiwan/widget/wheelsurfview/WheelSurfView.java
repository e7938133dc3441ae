/*
 * Draws a nine-sector wheel beneath a centered go button and spins it with an ObjectAnimator on
 * the wheel's rotation. A tap on the button only notifies the listener through rotateBefore. The
 * spin itself starts when startRotate is called: it animates from the current angle to four turns
 * minus the chosen sector's offset, reports every frame through rotating and the stop through
 * rotateEnd. mRotating stays set for the length of one spin, so taps and further startRotate calls
 * are ignored until onAnimationEnd clears it.
 */
package com.callenix.peiwan.widget.wheelsurfview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.callenix.peiwan.widget.wheelsurfview.listener.RotateListener;

/**
 * A prize wheel of numbered sectors (1 at the top, clockwise) with a go button in the middle.
 * startRotate(n) spins a few turns and stops with sector n under the pointer at the top.
 */
public class WheelSurfView extends FrameLayout {
    private static final int SECTORS = 9;
    private static final int TURNS = 4;
    private static final long DURATION = 3000;

    private final WheelView mWheel;
    private final ImageView mGoButton;
    private RotateListener mListener;
    /**
     * Gates only the go button; startRotate ignores this flag.
     */
    private boolean mCanClick = true;
    private boolean mRotating;

    public WheelSurfView(Context context) {
        this(context, null);
    }

    public WheelSurfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWheel = new WheelView(context);
        addView(mWheel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mGoButton = new ImageView(context);
        mGoButton.setImageResource(android.R.drawable.ic_media_play);
        // 56 dp converted to pixels, e.g. 112 px at density 2.
        int size = (int) (56 * getResources().getDisplayMetrics().density);
        addView(mGoButton, new LayoutParams(size, size, Gravity.CENTER));
        mGoButton.setOnClickListener(v -> {
            if (mCanClick && !mRotating && mListener != null) {
                mListener.rotateBefore(mGoButton);
            }
        });
    }

    public void setCanClick(boolean canClick) {
        mCanClick = canClick;
    }

    public void setRotateListener(RotateListener listener) {
        mListener = listener;
    }

    /** Spins to sector position (1..SECTORS). */
    public void startRotate(final int position) {
        if (mRotating) {
            return;
        }
        mRotating = true;
        // 40° per sector with nine sectors.
        float sector = 360f / SECTORS;
        // Normalized so each spin starts within one turn of zero instead of from an ever-growing
        // angle; a wheel left at 1360° restarts from 280°.
        float start = mWheel.getRotation() % 360;
        // Sector n's middle is drawn (n-1)·40° clockwise of the top, so rotating back by that much
        // brings it under the pointer: n = 3 gives 1440 − 80 = 1360°, which rests at −80°. The
        // lowest target, 1120° for sector 9, is above any start, so the wheel always turns
        // forward.
        float target = 360f * TURNS - (position - 1) * sector;
        ObjectAnimator animator = ObjectAnimator.ofFloat(mWheel, View.ROTATION, start, target);
        animator.setDuration(DURATION);
        // Decelerates so the wheel slows into its stop.
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> {
            if (mListener != null) mListener.rotating(a);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mRotating = false;
                if (mListener != null) mListener.rotateEnd(position, String.valueOf(position));
            }
        });
        animator.start();
    }

    /** The sectors, alternating colours, each with its number. */
    private static class WheelView extends View {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF mRect = new RectF();

        WheelView(Context context) {
            super(context);
            mPaint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float radius = Math.min(getWidth(), getHeight()) / 2f;
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            mRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
            float sector = 360f / SECTORS;
            mPaint.setTextSize(radius / 6);
            for (int i = 0; i < SECTORS; i++) {
                // Sector i is centered at −90 + 40·i degrees, and −90 points up in canvas angles,
                // so sector 1 sits at the top and the numbers run clockwise.
                float startAngle = -90 - sector / 2 + i * sector;
                // Colors alternate by index; with nine sectors, the first and last sectors share a
                // color.
                mPaint.setColor(i % 2 == 0 ? 0xFFFFD54F : 0xFFFF8A65);
                canvas.drawArc(mRect, startAngle, sector, true, mPaint);
                double middle = Math.toRadians(startAngle + sector / 2);
                // The text color overwrites the fill color, which is why each sector sets its fill
                // color again.
                mPaint.setColor(0xFF5D4037);
                // Labels sit at 70% of the radius along the sector's middle angle, centered
                // horizontally by the text align set in the constructor.
                canvas.drawText(String.valueOf(i + 1), (float) (cx + radius * 0.7 * Math.cos(middle)),
                        (float) (cy + radius * 0.7 * Math.sin(middle)), mPaint);
            }
        }
    }
}
