/*
 * Draws a three-segment progress bar from image drawables. The constructor loads three filled
 * segment images and one shared empty image, then reads an initial progress from the
 * android:progress attribute. Both the constructor and setProgress clamp progress to 0..3.
 * onSizeChanged divides the width into three rectangles, and onDraw draws segment i filled when
 * progress exceeds i and the empty image otherwise.
 */
package com.callenix.peiwan.mvp.chatsocket.widget;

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

    private Drawable[] progressDrawables;
    private Drawable defaultDrawable;

    private int progress;
    private List<Rect> rectList = new ArrayList<>();

    public OrderProgressView(Context context) {
        this(context, null);
    }

    public OrderProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        progressDrawables = new Drawable[] {
          DrawableUtils.buildDrawable(context, R.mipmap.img_order_progress_1),
          DrawableUtils.buildDrawable(context, R.mipmap.img_order_progress_2),
          DrawableUtils.buildDrawable(context, R.mipmap.img_order_progress_3)
        };
        defaultDrawable = DrawableUtils.buildDrawable(context, R.mipmap.img_order_progress_4);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OrderProgressView);
        // Defaults to 0 when the attribute is absent; the TypedArray is recycled only after the
        // value has been read.
        progress = typedArray.getInt(R.styleable.OrderProgressView_android_progress, 0);
        checkProgress();
        typedArray.recycle();
    }

    /**
     * 设置进度
     * @param progress
     */
    public void setProgress(int progress) {
        this.progress = progress;
        checkProgress();
        // Requests a redraw so onDraw paints the new segment states.
        invalidate();
    }

    /**
     * 返回进度
     * @return
     */
    public int getProgress() {
        return progress;
    }

    /**
     * Clamps progress to 0..3 so it always stays within the three segments.
     */
    private void checkProgress() {
        if (this.progress < 0)
            this.progress = 0;
        if (this.progress > 3)
            this.progress = 3;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Integer division: a 301px width gives perW 100, so segments end at 100, 200 and 300 and
        // the last pixel is left undrawn.
        int perW = w / 3;

        rectList.clear();
        for (int i = 0; i < 3; i++) {
            int x1 = i * perW;

            // Segments after the first start dp_2 pixels earlier so they overlap the previous one;
            // with perW 100 the second segment starts at 100 minus dp_2.
            if (i > 0)
                x1 += -dimen(R.dimen.dp_2);

            Rect rect = new Rect(x1, 0, perW * (i+1), h);
            rectList.add(rect);

            progressDrawables[i].setBounds(rect);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawn from last to first so the earlier segment lands on top of each overlap; onDraw
        // needs rectList already filled by onSizeChanged.
        for (int i = 2; i > -1; i--) {

            if (progress > i) {
                progressDrawables[i].draw(canvas);
            } else {
                // One default drawable is shared by all empty segments, so its bounds are reset to
                // each segment's rectangle just before it is drawn.
                defaultDrawable.setBounds(rectList.get(i));
                defaultDrawable.draw(canvas);
            }
        }
    }

    protected int dimen(int dimen) {
        return getResources().getDimensionPixelSize(dimen);
    }
}
