/*
 * A GifImageView subclass that only forwards the two constructors, so it can be created from code
 * and from layout XML.
 */
package com.callenix.peiwan.widget;

import android.content.Context;
import android.util.AttributeSet;

import pl.droidsonroids.gif.GifImageView;

/**
 * An image view that plays the GifDrawable it is given.
 */
public class GifView extends GifImageView {

    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
