/*
 * Plays a one-shot GIF over a given view and removes it shortly after. The string "1" to "9" picks
 * one of nine GIF drawables. The GIF is placed as a child of the activity's content FrameLayout at
 * the view's window position. It plays a single loop, and one second after that loop completes the
 * overlay is removed.
 */
package com.callenix.peiwan.mvp.chatroom.anim;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.callenix.peiwan.R;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class MikeAnimHelper {

    /**
     * The GIF is 60% of the view's size and inset by 20% on each side, so it sits centred over the
     * view. For example, a 100x100 view at window position (300, 500) gets a 60x60 GIF with
     * margins (320, 520).
     */
    public static void startTakeMikeAnimation(Activity activity, View view, String num) {
        int id = 0;
        // Only the exact strings "1" to "9" match a case; any other value leaves id at 0.
        switch (num){
            case "1":
                id = R.drawable.haoyao1;
                break;
            case "2":
                id = R.drawable.haoyao2;
                break;
            case "3":
                id = R.drawable.haoyao3;
                break;
            case "4":
                id = R.drawable.haoyao4;
                break;
            case "5":
                id = R.drawable.haoyao5;
                break;
            case "6":
                id = R.drawable.haoyao6;
                break;
            case "7":
                id = R.drawable.haoyao7;
                break;
            case "8":
                id = R.drawable.haoyao8;
                break;
            case "9":
                id = R.drawable.haoyao9;
                break;
        }
        int[] lcoation = new int[2];
        // The view must already be laid out, because before layout its width and height are 0 and
        // so is the overlay size.
        view.getLocationInWindow(lcoation);

        final FrameLayout rootView = activity.findViewById(android.R.id.content);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (view.getWidth() * 0.6), (int) (view.getHeight() * 0.6));
        layoutParams.leftMargin = (int) (lcoation[0] + view.getWidth() * 0.2);
        layoutParams.topMargin = (int) (lcoation[1] + view.getHeight() * 0.2);

        final GifImageView gifImageView = new GifImageView(activity);
        rootView.addView(gifImageView, layoutParams);
        // The cast on the next line depends on setImageResource producing a GifDrawable for a GIF
        // resource.
        gifImageView.setImageResource(id);
        GifDrawable gifFromResource = (GifDrawable) gifImageView.getDrawable();
        // A loop count of 1 makes the GIF play once, so onAnimationCompleted fires after the first
        // pass.
        gifFromResource.setLoopCount(1);
        gifFromResource.addAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationCompleted(int i) {
                // If the activity is finishing, no timer is started and the overlay is left where
                // it is.
                if (activity.isFinishing())
                    return;
                // The one-second delay keeps the last frame visible before removal. Observing on
                // the main thread keeps removeView on the UI thread.
                Flowable.timer(1000, TimeUnit.MILLISECONDS)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                rootView.removeView(gifImageView);
                            }
                        });
            }
        });
    }

}
