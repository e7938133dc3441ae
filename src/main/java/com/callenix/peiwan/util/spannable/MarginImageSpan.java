/*
 * Draws an image span with extra space on its left and right and an optional vertical shift.
 * getSize adds both margins to the width it reports, and draw moves the canvas down by the offset
 * and the image right by the left margin.
 */
package com.callenix.peiwan.util.spannable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

/**
 * Desc:支持间距及偏移的ImageSpan
 */
public class MarginImageSpan extends AlignMiddleImageSpan {

    private int mSpanMarginLeft = 0;
    private int mSpanMarginRight = 0;

    private int mOffsetY = 0;

    public MarginImageSpan(Drawable d, int verticalAlignment,int spanMarginLeft, int spanMarginRight) {
        super(d, verticalAlignment);
        mSpanMarginLeft = spanMarginLeft;
        mSpanMarginRight = spanMarginRight;

    }

    public MarginImageSpan(Drawable d, int verticalAlignment,int spanMarginLeft, int spanMarginRight, int offset) {
        this(d, verticalAlignment, spanMarginLeft, spanMarginRight);
        mOffsetY = offset;
    }

    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fm) {
        // With both margins zero the span reports exactly what the superclass reports.
        if (mSpanMarginLeft != 0 || mSpanMarginRight != 0) {
            super.getSize(paint, text, start, end, fm);
            // The superclass result is dropped here; for example, a 40px-wide drawable with
            // margins 4 and 6 reports 50.
            return getDrawable().getIntrinsicWidth() + mSpanMarginLeft + mSpanMarginRight;
        }
        return super.getSize(paint, text, start, end, fm);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {

        // save and restore wrap the translate, so the vertical offset does not carry over to later
        // drawing on this canvas.
        canvas.save();
        canvas.translate(0, mOffsetY);
        // Only the left margin moves the image; the right margin just leaves blank space after it
        // through getSize.
        super.draw(canvas, text, start, end, x + mSpanMarginLeft, top, y, bottom, paint);
        canvas.restore();

    }

}
