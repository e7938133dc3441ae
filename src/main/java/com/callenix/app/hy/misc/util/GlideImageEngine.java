/*
 * Adapts the image browser library's ImageEngine to Glide, loading each URL straight into the
 * given ImageView and ignoring the extra View argument.
 */
package com.callenix.app.hy.misc.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.maning.imagebrowserlibrary.ImageEngine;

public class GlideImageEngine implements ImageEngine
{
    @Override
    public void loadImage(Context context, String url, ImageView imageView,View view) {
        Glide.with(context).load(url).into(imageView);
    }

}
