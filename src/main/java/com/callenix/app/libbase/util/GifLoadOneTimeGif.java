/*
 * Loads a GIF into an ImageView through Glide, sets how many times it loops, and reports start and
 * end through GifListener. Start is posted once the resource is ready. End is posted after the
 * summed frame delays times the loop count, or at once if loading fails or the reflective read of
 * Glide's decoder throws. Listener calls go through the view's post methods, so they run on the UI
 * thread. Both Glide callbacks return false, so Glide still places the result into the view.
 */
package com.callenix.app.libbase.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 按指定循环次数播放gif动图，并回调开始与结束。
 *
 */
public class GifLoadOneTimeGif {

    /**
     * loopCount goes to GifDrawable.setLoopCount, and also scales the completion delay. The
     * listener may be null.
     */
    public static void loadOneTimeGif(final Context context, String url, final ImageView imageView, final int loopCount, final GifListener listener) {
        Glide.with(context).asGif().load(url).listener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                imageView.post(new Runnable() {
                    @Override
                    public void run() {
                        // A load failure is reported as completion, so a caller waiting on
                        // gifPlayComplete still receives it. gifPlayStart is never sent in this
                        // case.
                        if (listener != null) {//播放失败。
                            listener.gifPlayComplete();
                        }
                    }
                });
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                try {
                    imageView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {//开始播放。
                                listener.gifPlayStart();
                            }
                        }
                    });
                    // Frame delays sit inside Glide's private GIF decoder. Reflection walks
                    // GifDrawable.state, then GifState.frameLoader, then
                    // GifFrameLoader.gifDecoder, and then calls GifDecoder.getDelay(int). If any
                    // of these members cannot be found, control jumps to the catch.
                    Field gifStateField = GifDrawable.class.getDeclaredField("state");
                    gifStateField.setAccessible(true);
                    Class gifStateClass = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                    Field gifFrameLoaderField = gifStateClass.getDeclaredField("frameLoader");
                    gifFrameLoaderField.setAccessible(true);
                    Class gifFrameLoaderClass = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                    Field gifDecoderField = gifFrameLoaderClass.getDeclaredField("gifDecoder");
                    gifDecoderField.setAccessible(true);
                    Class gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                    Object gifDecoder = gifDecoderField.get(gifFrameLoaderField.get(gifStateField.get(resource)));
                    Method getDelay = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                    getDelay.setAccessible(true);
                    resource.setLoopCount(loopCount);
                    // Delays are in milliseconds. For example, 10 frames of 100 ms each sum to
                    // 1000 ms for one pass.
                    int duration = 0;
                    int frameCount = resource.getFrameCount();
                    //累加每一帧的延时得到总时长
                    for (int i = 0; i < frameCount; i++) {
                        duration += (int) getDelay.invoke(gifDecoder, i);
                    }
                    // A loopCount of 0 or 1 keeps one pass. A loopCount of 3 turns that 1000 ms
                    // into 3000 ms.
                    if (loopCount > 1) duration *= loopCount;

                    // Completion comes from this timer, not from the drawable, so it follows the
                    // computed duration rather than actual playback.
                    imageView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.gifPlayComplete();
                            }
                        }
                    }, duration);

                } catch (Exception e) {
                    // gifPlayStart has already been posted at this point, so a matching completion
                    // is posted at once.
                    e.printStackTrace();
                    imageView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.gifPlayComplete();
                            }
                        }
                    });
                }

                return false;
            }

        }).into(imageView);
    }

    /**
     * gifPlayStart fires only after a successful load. gifPlayComplete fires after success, after
     * a load failure, and after a reflection error.
     */
    public interface GifListener {
        void gifPlayComplete();
        void gifPlayStart();
    }
}
