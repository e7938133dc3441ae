/*
 * Central image helpers built on Glide: each display method builds one request for a URL,
 * optionally adds a placeholder, a crop or rounding transform and a cross-fade, and binds it to a
 * Fragment or Context so that Glide ties it to that lifecycle. Placeholders come from
 * createEmptyDrawable, which caches one plain drawable per corner radius, and all circles share a
 * single key. Other helpers open a full-screen image browser through ARouter, start or stop
 * animated drawables, and build timestamped file paths under the app cache. They also extract a
 * frame near the start of a video, either synchronously or through an RxJava Observable that
 * writes the frame to a JPEG file.
 */
package com.callenix.app.hy.misc.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseArray;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.callenix.app.hy.R;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ImageUtil {

    private static final String TAG = ImageUtil.class.getSimpleName();

    private ImageUtil() {
    }

    /**
     * 图片浏览配置：切换效果、指示器样式、图片加载引擎、屏幕方向
     */
    private static final ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    private static final ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    private static final ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.Screenorientation_Default;
    private static final ImageEngine imageEngine = new GlideImageEngine();

    //空白背景图缓存，用于加载默认背景图片
    private static final SparseArray<GradientDrawable> emptyDrawableCache = new SparseArray<>();

    /**
     * 查看图片
     *
     * @param activity   上下文
     * @param imageView 触发大图Activity的ImageView
     * @param curPosition 当前图片索引
     * @param allImages 所有图片集合（作用：查看大图可滑动查看多张）
     */
    public static void startBrowserImage(Context activity, ImageView imageView, int curPosition, ArrayList<String> allImages, Intent intent) {
        // Navigation carries over any extras the intent already has. An intent with no extras
        // starts from an empty bundle.
        Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
        if (extras != null) {
            // Whatever handles the route receives the list and the index under these two key
            // strings, alongside the intent's existing extras.
            extras.putStringArrayList("image_list", allImages);
            extras.putInt("cur_position", curPosition);

            // ARouter resolves the path to its registered destination and starts it from the given
            // context; a null intent throws NullPointerException earlier, at getExtras.
            ARouter
                    .getInstance()
                    .build("/common/simple_image_browser")
                    .with(extras)
                    .navigation(activity);
        }
    }

    public static void displayRoundImage(Fragment fragment, ImageView imageView, String url, Integer roundPx) {

        // roundPx is unboxed here, so a null radius throws NullPointerException; Glide's
        // RoundedCorners also rejects a radius of 0 or less.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(roundPx));

        Glide
                .with(fragment)
                .load(url)
                .placeholder(createEmptyDrawable(roundPx, false))
                .apply(requestOptions)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * Same as the Fragment variant, but the request follows the given Context instead of a
     * fragment's lifecycle.
     */
    public static void displayRoundImage(Context context, ImageView imageView, String url, Integer roundPx) {

        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(roundPx));

        Glide
                .with(context)
                .load(url)
                .placeholder(createEmptyDrawable(roundPx, false))
                .apply(requestOptions)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    public static void displayCircleImage(Fragment fragment, ImageView imageView, String url) {

        // CircleCrop cuts a centred circle, and the oval placeholder keeps the empty state round
        // as well.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop());

        Glide
                .with(fragment)
                .load(url)
                .placeholder(createEmptyDrawable(0, true))
                .apply(requestOptions)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }


    /**
     * Same circle transform, but the view shows nothing until the image arrives.
     */
    public static void displayCircleImageNoPlaceHolder(Fragment fragment, ImageView imageView, String url) {

        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop());

        Glide
                .with(fragment)
                .load(url)
                .apply(requestOptions)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    public static void displayCircleImage(Context context, ImageView imageView, String url) {

        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop());

        Glide
                .with(context)
                .load(url)
                .placeholder(createEmptyDrawable(0, true))
                .apply(requestOptions)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }



    public static void displayImage(Fragment fragment, ImageView imageView, String url) {
        // Defaults the placeholder to a colour resource, which resource lookup turns into a plain
        // colour drawable.
        displayImage(fragment, imageView, url, R.color.colorF6F6F6);
    }

    /**
     * @param placeholderRes 资源ID，如 R.drawable.bg
     */
    public static void displayImage(Fragment fragment, ImageView imageView, String url, int placeholderRes) {
        Glide
                .with(fragment)
                .load(url)
                .placeholder(placeholderRes)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }


    public static void displayImage(Context context, ImageView imageView, String url) {
        displayImage(context, imageView, url, R.color.colorF6F6F6);
    }

    /**
     * @param placeholderRes 资源ID，为 0 时不使用过渡动画
     */
    public static void displayImage(Context context, ImageView imageView, String url, int placeholderRes) {
        // A value of 0 selects the branch without the cross-fade; the placeholder call there still
        // receives 0.
        if (placeholderRes != 0) {
            Glide
                    .with(context)
                    .load(url)
                    .placeholder(placeholderRes)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView);
        } else {
            Glide
                    .with(context)
                    .load(url)
                    .placeholder(placeholderRes)
                    .into(imageView);
        }
    }


    /**
     * Neither a placeholder nor an explicit transition is set, so Glide's defaults apply.
     */
    public static void displayImageNoAnim(Context context, ImageView imageView, String url) {
        Glide
                .with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * @param cornerRadius 圆角大小
     */
    public static void displayImageCenterCrop(Fragment fragment, ImageView imageView, String url, int cornerRadius) {
        // CenterCrop runs before RoundedCorners, so the corners are cut on the already-cropped
        // bitmap and stay visible at the view's edges; cornerRadius must be positive for
        // RoundedCorners.
        Glide
                .with(fragment)
                .load(url)
                .placeholder(createEmptyDrawable(cornerRadius, false))
                .transform(
                        new CenterCrop(),
                        new RoundedCorners(cornerRadius)
                )
                .into(imageView);
    }

    /**
     * @param cornerRadius 圆角大小
     */
    public static void displayImageCenterCrop(Context context, ImageView imageView, String url, int cornerRadius) {
        Glide
                .with(context)
                .load(url)
                .placeholder(createEmptyDrawable(cornerRadius, false))
                .transform(
                        new CenterCrop(),
                        new RoundedCorners(cornerRadius)
                )
                .into(imageView);
    }

    /**
     * Crop only; the placeholder is the square-cornered radius-0 cache entry.
     */
    public static void displayImageCenterCrop(Context context, ImageView imageView, String url) {
        Glide
                .with(context)
                .load(url)
                .placeholder(createEmptyDrawable(0, false))
                .transform(
                        new CenterCrop()
                )
                .into(imageView);
    }

    /**
     * description：加载图片[不用占位图和动画]
     */
    public static void displayImageNoPlaceHolder(Context context, ImageView imageView, String url) {
        // Passing 0 takes the branch of displayImage without the cross-fade.
        displayImage(context, imageView, url, 0);
    }

    /**
     * 加载占位图
     */
    private static Drawable createEmptyDrawable(int cornerRadius, boolean isCircular) {

        //以圆角或圆形大小作为缓存区分

        int cornerKey = isCircular ? -1 : cornerRadius;
        // Circles use key -1 whatever the radius, and rectangles use the radius itself: radius 8
        // maps to key 8, and any circle maps to -1. One drawable instance is handed to every
        // caller that uses the same key.
        GradientDrawable cacheDrawable = emptyDrawableCache.get(cornerKey);
        if (cacheDrawable != null) {
            return cacheDrawable;
        }

        GradientDrawable drawable = new GradientDrawable();
        if (isCircular) {
            // An OVAL drawable fills its bounds as an ellipse, which is a circle when the view is
            // square.
            drawable.setShape(GradientDrawable.OVAL);
        } else {
            drawable.setCornerRadius(cornerRadius);
        }
        drawable.setColor(0xFFF6F6F6);
        // Built only on a cache miss, so each key gets one drawable for the life of the process.
        emptyDrawableCache.put(cornerKey, drawable);
        return drawable;
    }

    public static void stopImageAnimatable(ImageView imageView) {

        if (imageView != null) {
            Drawable drawable = imageView.getDrawable();
            // Only drawables that implement Animatable, such as Glide's GIF drawables, are
            // touched; any other drawable is left alone.
            if (drawable instanceof Animatable) {
                Animatable animatable = (Animatable) drawable;
                if (animatable.isRunning()) {
                    animatable.stop();
                }
            }
        }
    }

    public static void startImageAnimatable(ImageView imageView) {

        if (imageView != null) {
            Drawable drawable = imageView.getDrawable();
            if (drawable instanceof Animatable) {
                Animatable animatable = (Animatable) drawable;
                // The running check keeps an animation that is already playing from being
                // restarted.
                if (!animatable.isRunning()) {
                    animatable.start();
                }
            }
        }
    }


    /**
     * 显示头像
     */
    public static void displayAvatarImageView(Context context,
                                              ImageView imageView,
                                              String url) {

        // A null view makes this a no-op rather than an error.
        if (imageView != null) {

            //显示为圆形，无动画
            RequestOptions avatarOption = RequestOptions
                    .bitmapTransform(new CircleCrop())
                    .dontAnimate()
                    .placeholder(createEmptyDrawable(0, true));

            Glide
                    .with(context)
                    .load(url)
                    .apply(avatarOption)
                    .into(imageView);
        }
    }

    /**
     * 显示头像
     */
    public static void displayAvatarImageView(Fragment fragment,
                                              ImageView imageView,
                                              String url) {

        // Fragment variant: Glide pauses and clears this request with the fragment's lifecycle.
        if (imageView != null) {

            //显示为圆形，无动画
            RequestOptions avatarOption = RequestOptions
                    .bitmapTransform(new CircleCrop())
                    .dontAnimate()
                    .placeholder(createEmptyDrawable(0, true));

            Glide
                    .with(fragment)
                    .load(url)
                    .apply(avatarOption)
                    .into(imageView);
        }
    }

    /**
     * 预加载图片
     */
    public static void preloadImage(Context context, String url, RequestListener<Bitmap> listener) {
        //noinspection ResultOfMethodCallIgnored
        Glide.with(context)
                .asBitmap()
                .listener(listener)
                .load(url)
                .preload();
    }

    /**
     * 获取压缩后的图片路径
     *
     * @param dirName 缓存目录下的子目录名
     * @param prefix 文件名前缀
     * @param suffix 文件扩展名
     */
    public static String getTrimmedImagePath(Context context, String dirName, String prefix, String suffix) {
        // Uses the external cache while external storage is mounted and the internal cache
        // otherwise; in both cases the file sits in a subdirectory named dirName.
        String fileDir;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // 保存在应用缓存
            fileDir = context.getExternalCacheDir() + File.separator + dirName;
        } else {
            fileDir = context.getCacheDir() + File.separator + dirName;
        }
        File dirFile = new File(fileDir);
        if (!dirFile.exists()) {
            // mkdirs also creates any missing parent directories.
            dirFile.mkdirs();
        }

        String path = dirFile.getAbsolutePath();
        // Timestamps have one-second resolution, so two calls in the same second with the same
        // prefix and suffix return the same path; for prefix "IMG_" and suffix "jpg" the name is
        // IMG_, then yyyyMMdd_HHmmss, then .jpg.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String fileName = prefix + timeStamp + "." + suffix;
        // Only the directory is created here; the file itself is not.
        return path + File.separator + fileName;
    }



    public static Bitmap getVideoThumbnailSync(String videoPath) throws Throwable {
        MediaMetadataRetriever mMmr = null;
        try {
            mMmr = new MediaMetadataRetriever();
            // setDataSource(String) opens a local file path; a bad path throws and is rethrown
            // below as a Throwable.
            mMmr.setDataSource(videoPath);
            // 取视频开头附近的一帧
            Bitmap temp = mMmr.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST);

            // getFrameAtTime takes microseconds, so 1 asks for the frame nearest the very start;
            // OPTION_CLOSEST may return a frame that is not a key frame, and the result is null if
            // no frame can be retrieved.
            return temp;
        } catch (Exception e) {
            e.printStackTrace();
            // Wraps any failure, with the path and the original message, in a checked Throwable
            // that callers must declare or catch.
            throw new Throwable("Exception in retriveVideoFrameFromVideo video path = " + videoPath + e.getMessage());
        } finally {
            if (mMmr != null) {
                // Runs on both the return path and the throw path, releasing the retriever either
                // way.
                mMmr.release();
            }
        }
    }

    /**
     * 保存视频缩略图到本地固定路径
     */
    public static Observable<String> getVideoThumbnail(String videoPath, final String imgPath) {
        // Nothing runs until subscription, and each subscriber triggers its own extraction and
        // write; the work runs on the io scheduler and the path is delivered on the main thread.
        return Observable
                .create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                BufferedOutputStream bos = null;
                try {
                    // A null frame makes compress throw below, and that exception lands in the
                    // catch and reaches onError.
                    Bitmap videoThumbnail = getVideoThumbnailSync(videoPath);
                    File imgFile = new File(imgPath);
                    if (imgFile.exists()) {
                        imgFile.createNewFile();
                    }
                    // FileOutputStream creates the file if it is absent and truncates it if it is
                    // present.
                    bos = new BufferedOutputStream(
                            new FileOutputStream(imgFile));
                    // Writes JPEG at quality 100 whatever extension imgPath has.
                    videoThumbnail.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    bos.flush();
                    // Emits the destination path once the bytes have been flushed.
                    emitter.onNext(imgPath);

                } catch (Throwable t) {
                    t.printStackTrace();
                    emitter.onError(t);

                } finally {
                    if (bos != null) {
                        // The stream is closed after both success and failure.
                        bos.close();
                    }
                }

            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
