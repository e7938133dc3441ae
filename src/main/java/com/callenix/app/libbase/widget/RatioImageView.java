/*
 * Image view whose measured height follows its width times a ratio, read from the RatioView ratio
 * attribute or set through setRatio.
 */
package com.callenix.app.libbase.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.callenix.app.libbase.R;

public class RatioImageView extends androidx.appcompat.widget.AppCompatImageView {
    private float mRatio = 0.0f;

    public RatioImageView(Context context) {
        this(context, null);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RatioView);
        // Without the attribute the ratio defaults to 0, which leaves measuring to the normal
        // height spec.
        mRatio = a.getFloat(R.styleable.RatioView_ratio, 0.0f);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a positive ratio the height spec becomes EXACTLY the width size times the ratio,
        // truncated, so the ratio acts as height over width: width 400 and ratio 0.75 give height
        // 300.
        super.onMeasure(widthMeasureSpec, mRatio > 0.0f ? MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(widthMeasureSpec) * mRatio), MeasureSpec.EXACTLY) : heightMeasureSpec);
    }

    /**
     * 获取当前比例
     *
     * @return the ratio
     */
    public float getRatio() {
        return mRatio;
    }

    /**
     * 设置宽高比
     *
     * @param ratio widthPx / heightPx
     */
    public void setRatio(final float ratio) {
        float old = mRatio;
        mRatio = ratio;
        // Layout is requested only on a real change, so setting the same value costs nothing.
        if (old != ratio) {
            requestLayout();
        }
    }

}
