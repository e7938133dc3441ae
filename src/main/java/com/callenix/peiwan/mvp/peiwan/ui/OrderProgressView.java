/*
 * Draws a three-segment progress bar from images. Segments whose index is below progress use their
 * own image, and the rest use one shared default image. Progress is clamped to 0..3 whether it
 * comes from XML or setProgress. onSizeChanged must compute the segment bounds before onDraw,
 * which reads them from rectList.
 */
package com.callenix.peiwan.mvp.peiwan.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.callenix.peiwan.R;
import com.callenix.peiwan.util.DrawableUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderProgressView extends View {

    private int progress;

    private Drawable[] progressDrawables;
    private Drawable defaultDrawable;

    /**
     * Holds one rectangle per segment and is rebuilt on each size change; onDraw uses it to place
     * the shared default image.
     */
    private List<Rect> rectList = new ArrayList<>();

    public OrderProgressView(Context context) {
        this(context, null);
    }

    public OrderProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        progressDrawables = new Drawable[]{
                DrawableUtils.buildDrawable(context, R.mipmap.img_order_progress_1),
                DrawableUtils.buildDrawable(context, R.mipmap.img_order_progress_2),
                DrawableUtils.buildDrawable(context, R.mipmap.img_order_progress_3)
        };
        defaultDrawable = DrawableUtils.buildDrawable(context, R.mipmap.img_order_progress_4);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OrderProgressView);
        // Read from android:progress, defaulting to 0, then clamped to 0..3.
        progress = typedArray.getInt(R.styleable.OrderProgressView_android_progress, 0);
        checkProgress();
        typedArray.recycle();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        checkProgress();
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Keeps progress between 0 and 3 whether it comes from XML or setProgress.
     */
    private void checkProgress() {
        if (progress < 0) {
            progress = 0;
        }
        if (progress > 3) {
            progress = 3;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        rectList.clear();
        // Each segment spans a third of the width, and all but the first start dp_2 pixels earlier
        // so neighbours overlap. For w = 300, segment 1 spans from 100 minus dp_2 to 200. Integer
        // division can leave up to 2 pixels unused at the right edge.
        int gap = w / 3;
        for (int i = 0; i < 3; i++) {
            int l = gap * i;
            if (i > 0) {
                l -= dimen(R.dimen.dp_2);
            }
            Rect rect = new Rect(l, 0, gap * (i + 1), h);
            rectList.add(rect);
            progressDrawables[i].setBounds(rect);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 从右往左画，左边的段盖住与右边段的重叠部分
        for (int i = 2; i > -1; i--) {
            // For progress = 2, segment 2 takes the default image and segments 1 and 0 take their
            // own. The shared default image is given its segment's bounds just before each draw.
            if (progress > i) {
                progressDrawables[i].draw(canvas);
            } else {
                defaultDrawable.setBounds(rectList.get(i));
                defaultDrawable.draw(canvas);
            }
        }
    }

    protected int dimen(int id) {
        return getResources().getDimensionPixelSize(id);
    }
}
