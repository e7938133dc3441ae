/*
 * Glide bitmap transformation that crops the image to a circle and can stroke a ring on top of it.
 * equals, hashCode and updateDiskCacheKey are all derived from the border width and color, so
 * Glide caches each combination separately and treats transforms with equal settings as the same.
 */
package com.callenix.baselibrary.image.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 圆形裁剪，可带一圈边框（宽度单位 px）。
 */
public class GlideCircleTransform extends BitmapTransformation {
    private static final String ID = "com.callenix.baselibrary.image.glide.GlideCircleTransform";
    private final int borderWidth;
    private final int borderColor;

    public GlideCircleTransform(Context context) {
        // A zero width turns off the ring in transform, so this gives a plain circle crop.
        this(context, 0, 0);
    }

    public GlideCircleTransform(Context context, int borderWidth, int borderColor) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap result = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        if (borderWidth > 0) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(borderWidth);
            paint.setColor(borderColor);
            // The stroke is centred on its path, so the radius shrinks by half the width to keep
            // the whole ring inside the bitmap: a 100 px result with width 4 strokes a circle of
            // radius 48, which covers 46 to 50.
            float r = Math.min(result.getWidth(), result.getHeight()) / 2f;
            new Canvas(result).drawCircle(result.getWidth() / 2f, result.getHeight() / 2f, r - borderWidth / 2f, paint);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircleTransform && ((GlideCircleTransform) o).borderWidth == borderWidth
                && ((GlideCircleTransform) o).borderColor == borderColor;
    }

    @Override
    public int hashCode() {
        // Must agree with equals; the underscore keeps width 1 with color 23 apart from width 12
        // with color 3.
        return (ID + borderWidth + "_" + borderColor).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + borderWidth + "_" + borderColor).getBytes(Charset.forName("UTF-8")));
    }
}
