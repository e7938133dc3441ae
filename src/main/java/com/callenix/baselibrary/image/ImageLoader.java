/*
 * Defines image display over a library-specific request type T. The overloads load a URL or a
 * resource id into an ImageView as a plain, circular, bordered circular or rounded image,
 * optionally with placeholder and error resource ids and a corner radius. Setters hold default ids
 * and an IRequestBuilder hook for later requests, and two methods clear the memory and disk
 * caches.
 */
package com.callenix.baselibrary.image;

import android.content.Context;
import android.widget.ImageView;

/**
 * ================================================
 * 方法描述：图片加载父类
 * ================================================
 */

public interface ImageLoader<T> {
    void display(ImageView imageView, String url);

    void display(ImageView imageView, int resId);

    void display(ImageView imageView, String url, int loadingResId, int errorResId);

    void displayCircleImg(ImageView imageView, String url);

    void displayCircleImg(ImageView imageView, int resId);

    void displayCircleImg(ImageView imageView, String url, int loadingResId, int errorResId);

    void displayCircleImgBorder(ImageView imageView, String url, int borderWidth, int borderColor);

    void displayRoundImg(ImageView imageView, String url);

    void displayRoundImg(ImageView imageView, String url, int radius);

    void displayRoundImg(ImageView imageView, String url, int loadingResId, int errorResId);

    void displayRoundImg(ImageView imageView, String url, int radius, int loadingResId, int errorResId);

    void displayRoundImg(ImageView imageView, int resId);

    void displayRoundImg(ImageView imageView, int resId, int radius);


    void setloadingId(int resId);

    void setErrorId(int resId);

    /**
     * GlideImageLoader runs this hook on a request after its placeholder and error ids are set, so
     * the hook can override them.
     */
    void setBuilder(IRequestBuilder<T> builder);

    void clearMemoryCache(Context context);

    void clearDiskCache(Context context);
}
