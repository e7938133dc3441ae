/*
 * Draws a bitmap inside text, centred vertically in its line, and reports line metrics that size
 * the line around the image. getSize sets the ascent and descent the layout uses, and draw then
 * centres the drawable between the top and bottom it is given.
 */
package com.callenix.peiwan.mvp.chatroom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class PWBitmapSpan extends ImageSpan {

    public PWBitmapSpan(Context context, Bitmap b, int verticalAlignment) {
        super(context, b, verticalAlignment);
    }

    public PWBitmapSpan(Bitmap b, int verticalAlignment) {
        super(b, verticalAlignment);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        // image to draw
        Drawable b = getDrawable();
        canvas.save();
        // Centres the image in the line box: with top 0, bottom 60 and an image 40 high, transY is
        // (60 - 40) / 2 + 0 = 10.
        int transY = (bottom - top - b.getBounds().bottom) / 2 + top;
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();

    }

    /**
     * 重写父方法，使得最低对齐方式可以自定义
     */
    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();

        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;

            //控制上下高度
            fm.ascent = -(drHeight / 2 + fontHeight / 4);
            fm.top = fm.ascent;
            fm.bottom = drHeight / 2 - fontHeight / 4;
            fm.descent = fm.bottom;
        }

        // The advance width is the bounds' right edge, which equals the image width when the
        // bounds start at x = 0.
        return rect.right;
    }

}
