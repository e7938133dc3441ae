/*
 * Draws STAR_COUNT stars, lit from the start side up to mCountSelected, and turns taps and drags
 * into a new count when editing is on. Touches map an x position to a star index, mirrored when
 * mDirection is 1. setCountSelected clamps the count, redraws and tells the listener. onDraw
 * rebuilds one shared star path per slot.
 */
package com.callenix.peiwan.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars, the first countSelected of them lit; when editable a tap picks the count.
 * Direction 0 lays them out left to right, 1 right to left.
 */
public class XLHRatingBar extends View {
    private static final int STAR_COUNT = 5;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();
    private int mCountSelected;
    private boolean mCanEdit = true;
    private int mDirection;
    private OnRatingChangeListener mListener;

    public interface OnRatingChangeListener {
        void onRatingChanged(int countSelected);
    }

    public XLHRatingBar(Context context) {
        this(context, null);
    }

    public XLHRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCountSelected() {
        return mCountSelected;
    }

    public void setCountSelected(int countSelected) {
        // Clamps to 0..5, so 7 becomes 5 and -1 becomes 0. An unchanged count returns early, so a
        // drag over one star notifies the listener only once.
        int count = Math.max(0, Math.min(STAR_COUNT, countSelected));
        if (count == mCountSelected) return;
        mCountSelected = count;
        invalidate();
        if (mListener != null) mListener.onRatingChanged(count);
    }

    public void setCanEdit(boolean canEdit) {
        mCanEdit = canEdit;
    }

    public void setDirection(int direction) {
        mDirection = direction;
        invalidate();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 20 dp per star, a square cell for each, so the preferred size is five cells
        // wide and one cell high.
        int star = (int) (20 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(star * STAR_COUNT, widthMeasureSpec), resolveSize(star, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With editing off, returning false lets the touch go to other views. The width check
        // keeps the division below from running before layout.
        if (!mCanEdit || getWidth() == 0) return false;
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            // Maps x to 1..5. With width 500 and x 230, 230*5/500 = 2.3, truncated to 2, plus 1
            // gives 3. Dragging past the right edge gives 6 or more, which the clamp turns into 5.
            // Past the left edge the cast truncates toward zero, so the result is still 1.
            int index = (int) (event.getX() * STAR_COUNT / getWidth()) + 1;
            // Right to left mirrors the index: index 1 becomes 5 and 3 stays 3.
            setCountSelected(mDirection == 1 ? STAR_COUNT + 1 - index : index);
        }
        // Consuming the touch keeps the MOVE events coming, so a drag updates the count.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) STAR_COUNT;
        // Uses the smaller of cell width and height so the star fits both ways, then keeps 90% of
        // that half as a margin.
        float radius = Math.min(cell, getHeight()) / 2f * 0.9f;
        for (int i = 0; i < STAR_COUNT; i++) {
            // i counts stars from the start side, so the first mCountSelected stars are lit. With
            // direction 1, star i goes to slot 4 - i and the lit stars fill from the right.
            int slot = mDirection == 1 ? STAR_COUNT - 1 - i : i;
            mPaint.setColor(i < mCountSelected ? 0xFFFFB400 : 0xFFDDDDDD);
            star(cell * slot + cell / 2f, getHeight() / 2f, radius);
            canvas.drawPath(mStar, mPaint);
        }
    }

    /**
     * Rebuilds the shared path as ten points 36 degrees apart, alternating outer radius r and
     * inner radius 0.4r. It starts at -90 degrees, so the first point is straight above the
     * centre.
     */
    private void star(float cx, float cy, float r) {
        mStar.reset();
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float radius = i % 2 == 0 ? r : r * 0.4f;
            float x = (float) (cx + radius * Math.cos(angle));
            float y = (float) (cy + radius * Math.sin(angle));
            if (i == 0) mStar.moveTo(x, y);
            else mStar.lineTo(x, y);
        }
        mStar.close();
    }
}
