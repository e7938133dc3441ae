/*
 * An ImageSpan whose own ALIGN_MIDDLE mode draws the drawable centred on the midpoint between the
 * text's ascent and descent; every other alignment falls back to ImageSpan. As an option, getSize
 * reports the paint's own font metrics, so the image's height never enlarges the line.
 */
package com.callenix.peiwan.util.spannable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * ImageSpan that can center the image on the text line (verticalAlignment ALIGN_MIDDLE, -100).
 * With setAvoidSuperChangeFontMetrics(true) the image does not change the line height.
 */
public class AlignMiddleImageSpan extends ImageSpan {
    /**
     * Chosen to differ from the platform alignment constants, so only this class handles it.
     */
    public static final int ALIGN_MIDDLE = -100;

    private boolean mAvoidSuperChangeFontMetrics = false;

    public AlignMiddleImageSpan(Drawable d, int verticalAlignment) {
        super(d, verticalAlignment);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (mAvoidSuperChangeFontMetrics) {
            if (fm != null) {
                paint.getFontMetricsInt(fm);
            }
            // The width comes from the drawable's right bound; for example, bounds (0,0,40,40)
            // give 40.
            return getDrawable().getBounds().right;
        }
        return super.getSize(paint, text, start, end, fm);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        if (mVerticalAlignment != ALIGN_MIDDLE) {
            super.draw(canvas, text, start, end, x, top, y, bottom, paint);
            return;
        }
        Drawable d = getDrawable();
        Rect bounds = d.getBounds();
        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        // ascent is negative. With y 100, ascent -28 and descent 8, centerY is 90, so a 40px-high
        // image is drawn from 70 to 110.
        int centerY = y + (fmi.descent + fmi.ascent) / 2;
        canvas.save();
        canvas.translate(x, centerY - bounds.height() / 2f);
        d.draw(canvas);
        canvas.restore();
    }

    public void setAvoidSuperChangeFontMetrics(boolean avoidSuperChangeFontMetrics) {
        mAvoidSuperChangeFontMetrics = avoidSuperChangeFontMetrics;
    }
}
