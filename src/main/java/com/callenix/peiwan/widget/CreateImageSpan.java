/*
 * An ImageSpan over a bitmap that draws the image with its vertical centre on the text's
 * ascent-descent midpoint, whatever the image's height.
 */
package com.callenix.peiwan.widget;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An image span drawn centred on the text line; the caller sets the drawable's bounds.
 */
public class CreateImageSpan extends ImageSpan {

    public CreateImageSpan(Bitmap bitmap) {
        // Resources.getSystem() supplies the system density; the size actually used is the bounds
        // the caller sets.
        super(new BitmapDrawable(Resources.getSystem(), bitmap));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable d = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Text midpoint minus bounds midpoint. With y 100, ascent -28, descent 8 and bounds top 0,
        // bottom 40, this gives 90 - 20 = 70.
        int transY = y + (fm.descent + fm.ascent) / 2 - (d.getBounds().bottom + d.getBounds().top) / 2;
        canvas.save();
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }
}
