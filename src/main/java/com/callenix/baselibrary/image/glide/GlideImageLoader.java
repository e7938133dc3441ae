/*
 * Loads images into ImageViews with Glide. Each public display method first resolves a context
 * from the view and returns early if none is found. It then builds a request through loadImage,
 * which uses applyBuilder to add placeholder and error drawables and then the optional hook.
 * Circle or rounded transforms are added before into(). Shorter overloads fill in default
 * drawables or a radius of 4 and delegate to the fullest form. Exceptions thrown while building or
 * starting a request are caught and printed.
 */
package com.callenix.baselibrary.image.glide;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.callenix.baselibrary.image.IRequestBuilder;
import com.callenix.baselibrary.image.ImageLoader;
import com.callenix.peiwan.R;

/**
 * ================================================
 * 方法描述：glide加载图片
 * ================================================
 */

public class GlideImageLoader implements ImageLoader<RequestBuilder> {
    /**
     * Defaults used only by displayRoundImg(url, radius); both stay 0, meaning no placeholder or
     * error image, until the setters are called.
     */
    private int loadingId; // 正在加载id。
    private int errorId; // 显示错误图片的id。

    /**
     * Optional hook set through setBuilder; applyBuilder runs it last on each request, after the
     * placeholder and error ids.
     */
    private IRequestBuilder<RequestBuilder> builder;

    /**
     * 设置全局的图片默认配置。
     */
    private RequestBuilder applyBuilder(RequestBuilder builder, int loadingId, int errorId) {
        // An id of 0 means "none", so displayCircleImgBorder, which passes 0 and 0, gets neither a
        // placeholder nor an error image.
        if (loadingId != 0)
            builder.placeholder(loadingId); // 设置占位图
        if (errorId != 0)
            builder.error(errorId); // 加载出错的图

        // Runs after the ids are set, so a hook such as DefaultRequestBuilder adds its options on
        // top of them and can override them.
        if (this.builder != null) {
            builder = this.builder.applyBuilder(builder);
        }

        return builder;
    }

    /**
     * Walks the chain of ContextWrappers from the view's context to find the hosting Activity, so
     * that Glide ties the request to that Activity.
     */
    public static Context getContextByActivity(View childView) {
        Context context = childView.getContext();
        // For example, a view inflated with a theme wrapper around an Activity is unwrapped once
        // and the Activity is returned. If no Activity is found, the loop ends at the first
        // context that is not a wrapper and returns it.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    private RequestBuilder loadImage(Context context, String url, int loadingId, int errorId) {
        return applyBuilder(Glide.with(context).load(url), loadingId, errorId);
    }

    private RequestBuilder loadImage(Context context, int resId, int loadingId, int errorId) {
        return applyBuilder(Glide.with(context).load(resId), loadingId, errorId);
    }


    @Override
    public void display(ImageView imageView, int resId) {
        // Null is returned only when the view's context or a base context in the chain is null;
        // the lookup is then repeated to get the context used.
        if (getContextByActivity(imageView) == null) return;
        try {
            Context context = getContextByActivity(imageView);
            // Resource loads use preload_default both while loading and on error, ignoring the
            // loadingId and errorId fields.
            loadImage(context, resId, R.drawable.preload_default, R.drawable.preload_default)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void display(ImageView imageView, String url) {
        // URL loads without explicit ids fall back to preload_default for both states.
        display(imageView, url, R.drawable.preload_default, R.drawable.preload_default);
    }

    @Override
    public void display(ImageView imageView, String url, int loadingResId, int errorResId) {
        if (getContextByActivity(imageView) == null) return;
        try {
            Context context = getContextByActivity(imageView);
            loadImage(context, url, loadingResId, errorResId)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void displayCircleImg(ImageView imageView, int resId) {
        if (getContextByActivity(imageView) == null) return;
        Context context = getContextByActivity(imageView);
        try {
            // Circle images use the circle-shaped default drawable so that the placeholder matches
            // the cropped result.
            loadImage(context, resId, R.drawable.preload_default_circle, R.drawable.preload_default_circle)
                    .apply(RequestOptions.bitmapTransform(new GlideCircleTransform(context)))
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void displayCircleImg(ImageView imageView, String url) {
        displayCircleImg(imageView, url, R.drawable.preload_default_circle, R.drawable.preload_default_circle);
    }

    @Override
    public void displayCircleImg(ImageView imageView, String url, int loadingResId, int errorResId) {
        if (getContextByActivity(imageView) == null) return;
        Context context = getContextByActivity(imageView);
        try {
            loadImage(context, url, loadingResId, errorResId)
                    .apply(RequestOptions.bitmapTransform(new GlideCircleTransform(context)))
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void displayCircleImgBorder(ImageView imageView, String url, int borderWidth, int borderColor) {
        if (getContextByActivity(imageView) == null) return;
        Context context = getContextByActivity(imageView);
        try {
            // Passes 0 and 0 so that no placeholder or error image is set; the border width and
            // color go straight to GlideCircleTransform.
            loadImage(context, url, 0, 0)
                    .apply(RequestOptions.bitmapTransform(new GlideCircleTransform(context, borderWidth, borderColor)))
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void displayRoundImg(ImageView imageView, int resId) {
        // A rounded image without a radius uses 4.
        displayRoundImg(imageView, resId, 4);
    }

    @Override
    public void displayRoundImg(ImageView imageView, int resId, int radius) {
        if (getContextByActivity(imageView) == null) return;
        Context context = getContextByActivity(imageView);
        try {
            // The crop option is applied before the rounding transform; this resource path also
            // calls thumbnail(1f), which the URL path does not.
            loadImage(context, resId, R.drawable.preload_default, R.drawable.preload_default)
                    .apply(RequestOptions.centerCropTransform())
                    .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(context, radius)))
                    .thumbnail(1f)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void displayRoundImg(ImageView imageView, String url) {
        displayRoundImg(imageView, url, 4);
    }

    @Override
    public void displayRoundImg(ImageView imageView, String url, int radius) {
        // Takes its ids from the fields set by setloadingId and setErrorId, so these stay 0 (none)
        // until the setters are called.
        displayRoundImg(imageView, url, radius, loadingId, errorId);
    }

    @Override
    public void displayRoundImg(ImageView imageView, String url, int loadingResId, int errorResId) {
        displayRoundImg(imageView, url, 4, loadingResId, errorResId);
    }

    @Override
    public void displayRoundImg(ImageView imageView, String url, int radius, int loadingResId, int errorResId) {
        if (getContextByActivity(imageView) == null) return;
        Context context = getContextByActivity(imageView);
        try {
            loadImage(context, url, loadingResId, errorResId)
                    .apply(RequestOptions.centerCropTransform())
                    .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(context, radius)))
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置正在加载时显示的资源图。
     */
    @Override
    public void setloadingId(int resId) {
        this.loadingId = resId;
    }

    /**
     * 设置加载出错时显示的资源图。
     */
    @Override
    public void setErrorId(int resId) {

        this.errorId = resId;
    }

    @Override
    public void setBuilder(IRequestBuilder<RequestBuilder> builder) {
        this.builder = builder;
    }

    @Override
    public void clearMemoryCache(Context context) {
        // Clears the memory cache only when called on the main thread; on any other thread the
        // call does nothing.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(context).clearMemory();
        }
    }

    @Override
    public void clearDiskCache(Context context) {
        // Clears the disk cache only off the main thread; a call from the main thread does
        // nothing, so callers must run it on a background thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Glide.get(context).clearDiskCache();
        }
    }
}
