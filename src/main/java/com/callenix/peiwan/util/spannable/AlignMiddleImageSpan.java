package com.callenix.peiwan.util.spannable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An ImageSpan that can sit centred on the text line (ALIGN_MIDDLE), and that can leave the line's
 * font metrics alone so a tall image does not stretch the line.
 */
public class AlignMiddleImageSpan extends ImageSpan {
    public static final int ALIGN_MIDDLE = -100;

    private boolean mAvoidSuperChangeFontMetrics = false;

    /**
     * @param verticalAlignment ALIGN_MIDDLE, or ImageSpan's ALIGN_BOTTOM / ALIGN_BASELINE
     */
    public AlignMiddleImageSpan(Drawable d, int verticalAlignment) {
        super(d.mutate(), verticalAlignment);
    }

    public void setAvoidSuperChangeFontMetrics(boolean avoidSuperChangeFontMetrics) {
        mAvoidSuperChangeFontMetrics = avoidSuperChangeFontMetrics;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (mAvoidSuperChangeFontMetrics) {
            return getDrawable().getBounds().right;
        }
        return super.getSize(paint, text, start, end, fm);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        if (mVerticalAlignment != ALIGN_MIDDLE) {
            super.draw(canvas, text, start, end, x, top, y, bottom, paint);
            return;
        }
        Drawable d = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        int textMiddle = y + (fm.descent + fm.ascent) / 2;
        int transY = textMiddle - d.getBounds().height() / 2 - d.getBounds().top;
        canvas.save();
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }
}
