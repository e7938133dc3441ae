/*
 * Clips the image to a circle or a rounded rect built each draw from the current size. super draws
 * the image inside that clip, and after the clip is undone an optional stroke is drawn inset by
 * half its width.
 */
package com.callenix.peiwan.widget.rclayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView clipped to a circle (setRoundAsCircle) or to rounded corners, with an optional
 * stroke drawn around the edge.
 */
public class RCImageView extends AppCompatImageView {
    private boolean mRoundAsCircle;
    private float mRadius;
    /**
     * White by default; a stroke is drawn only when mStrokeWidth is above 0.
     */
    private int mStrokeColor = 0xFFFFFFFF;
    private int mStrokeWidth;
    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();
    private final Paint mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RCImageView(Context context) {
        this(context, null);
    }

    public RCImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RCImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mStrokePaint.setStyle(Paint.Style.STROKE);
    }

    public void setRoundAsCircle(boolean roundAsCircle) {
        mRoundAsCircle = roundAsCircle;
        invalidate();
    }

    public void setRadius(float radius) {
        mRadius = radius;
        invalidate();
    }

    public void setStrokeColor(int strokeColor) {
        mStrokeColor = strokeColor;
        invalidate();
    }

    public void setStrokeWidth(int strokeWidth) {
        mStrokeWidth = strokeWidth;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mRect.set(0, 0, getWidth(), getHeight());
        // A circle uses half the shorter side, so a 200×120 view gets radius 60. Otherwise mRadius
        // is used for every corner.
        float radius = mRoundAsCircle ? Math.min(getWidth(), getHeight()) / 2f : mRadius;
        mClipPath.reset();
        if (mRoundAsCircle) {
            mClipPath.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        } else {
            // mRect was reset to the full bounds just above; the stroke step later shrinks it in
            // place.
            mClipPath.addRoundRect(mRect, radius, radius, Path.Direction.CW);
        }
        // save and restore keep the clip to the image, so the stroke drawn after it is not
        // clipped.
        canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restore();
        if (mStrokeWidth > 0) {
            mStrokePaint.setColor(mStrokeColor);
            mStrokePaint.setStrokeWidth(mStrokeWidth);
            // A stroke is centred on its path, so pulling it in by half keeps it inside the view.
            // Width 4 on a radius-50 circle draws at 48, covering 46 to 50.
            float half = mStrokeWidth / 2f;
            if (mRoundAsCircle) {
                canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius - half, mStrokePaint);
            } else {
                // Shrinks mRect in place; onDraw sets it back to full bounds at the start of the
                // next draw.
                mRect.inset(half, half);
                canvas.drawRoundRect(mRect, radius, radius, mStrokePaint);
            }
        }
    }
}
