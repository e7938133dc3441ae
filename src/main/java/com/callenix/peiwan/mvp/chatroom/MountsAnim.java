/*
 * Plays two kinds of room-entry effects over the activity's content view. MountsationAnim and
 * PersonalityMountsationAnim load a frame sequence for a gift type and add an overlay that plays
 * it once. The overlay shows the user's name on the fifth frame, moves the label on the
 * fifty-fifth, and is removed when playback finishes. The overlay, its parent, the playing flag
 * and the frame counter are static fields shared by both methods, so only one overlay is tracked
 * at a time, and a new call removes one that is still playing. AnimBuilder banners go through a
 * static queue: addAnim starts the first one, and when each banner's fade-out ends, the head is
 * removed and the next starts.
 */
package com.callenix.peiwan.mvp.chatroom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.blankj.utilcode.util.ScreenUtils;
import com.callenix.app.libbase.template.widget.ToastUtil;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.anim.FileObservable;
import com.callenix.peiwan.net.subscreber.MSubscriber;
import com.callenix.peiwan.util.AnimationUtil;
import com.callenix.peiwan.widget.imageframe.ImageFrameHandler;
import com.callenix.peiwan.widget.imageframe.ImageFrameView;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MountsAnim {
    /**
     * These fields are static, so the overlay and the content view it was added to are kept
     * between calls and shared by both mount methods; a later call or finish callback acts on
     * whatever overlay is stored here at that moment.
     */
    private static ViewGroup rootmountsView;
    private static View view;
    /**
     * This is true from a successful frame load until playback finishes or loading fails; a new
     * call removes the previous overlay only while it is set.
     */
    private static boolean startStatus;
    private static Disposable disposable;
    /**
     * Counts the frames delivered to the current overlay's listener; both mount methods reset and
     * advance this one counter, which decides when the name label appears and when it moves.
     */
    private static int index;

    public static void MountsationAnim(final Activity activity, String giftType, final String name) {
        index = 0;//默认起始索引
        // The old overlay has to be removed here, before view is reassigned below, because after
        // that nothing refers to it.
        if (rootmountsView != null && startStatus) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
            rootmountsView.removeView(view);
        }

        rootmountsView = activity.findViewById(android.R.id.content);
        view = LayoutInflater.from(activity).inflate(R.layout.item_mounts, null);
        final ImageFrameView imageFrameView = view.findViewById(R.id.iv_frame_view);
        RelativeLayout linearLayout = view.findViewById(R.id.ll);
        TextView timeTv = view.findViewById(R.id.tv);

        // Nothing is added to the screen until the frames arrive; if loading fails, only the flag
        // is cleared and a toast shows the error message.
        FileObservable.getGiftFiles(giftType)
                .subscribe(new MSubscriber<File[]>() {
                    @Override
                    public void onSuccess(final File[] files) {
                        startStatus = true;
                        index = 0;
                        final int widths = ScreenUtils.getScreenWidth();
                        final int height = ScreenUtils.getScreenHeight();
                        // The frame is as wide as the screen and width / 1.5625 high, placed one
                        // fifth of the screen down: on a 1080 x 1920 screen the frame is 1080 x
                        // 691, with a top margin of 384 (integer division).
                        int frameHeigh = (int) (widths / 1.5625);
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(widths, frameHeigh);
                        params.setMargins(0, height / 5, 0, 0);
                        imageFrameView.setLayoutParams(params);
                        imageFrameView.setLoop(false);
                        imageFrameView.loadImage(files, 20, new ImageFrameHandler.OnImageLoadListener() {
                            @Override
                            public void onImageLoad(BitmapDrawable bitmapDrawable) {
                                ViewCompat.setBackground(imageFrameView, bitmapDrawable);
                                index++;
                                // The name label is half the screen wide, and its top sits 81.56%
                                // of the frame height below the frame's top edge: with the numbers
                                // above, 691 * 0.8156 + 384 = 947.58, truncated to 947. The params
                                // are rebuilt on every frame but always come out the same.
                                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(widths / 2, frameHeigh);
                                params.setMargins(50, (int) (frameHeigh * 0.8156 + height / 5), 50, 0);
                                linearLayout.setLayoutParams(params);
                                // The label is filled and made visible only on the fifth frame, so
                                // it fades in after the animation has started. name must be
                                // non-null; a name longer than 8 characters keeps its first 8 plus
                                // "...", and the colored suffix follows.
                                if (index == 5) {
                                    if (name.length() > 8) {
                                        timeTv.setText(Html.fromHtml(name.substring(0, 8) + "..." + "<font color='#FFA500'>驾到</font>"));
                                    } else {
                                        timeTv.setText(Html.fromHtml(name + "<font color='#FFA500'>驾到</font>"));
                                    }
                                    linearLayout.setVisibility(View.VISIBLE);
                                    linearLayout.setAnimation(AnimationUtil.AlphaView());
                                }
                                // On the 55th frame the label is handed to
                                // AnimationUtil.TranslateVisible with 750; a sequence of fewer
                                // than 55 frames never reaches this step.
                                if (index == 55) {
                                    AnimationUtil.TranslateVisible(linearLayout, 750);
                                }
                            }

                            @Override
                            public void onPlayFinish() {
                                // runOnUiThread puts the removal on the UI thread whichever thread
                                // reports the end; it reads the static view at that moment, so it
                                // removes whichever overlay is stored then.
                                activity.runOnUiThread(() -> {
                                    rootmountsView.removeView(view);
                                    startStatus = false;
                                });
                            }
                        });
                        // A view can have only one parent, and addView throws if it already has
                        // one, so an earlier attachment of this same view is undone first.
                        if (rootmountsView.indexOfChild(view) != -1) {
                            rootmountsView.removeView(view);
                        }
                        rootmountsView.addView(view);
                    }

                    @Override
                    public void onError(Throwable e) {
                        startStatus = false;
                        ToastUtil.showErrorToast(activity, e.getMessage());
                    }
                });


    }


    /**
     * Same flow, layout and timing as MountsationAnim; the only difference is the translucent
     * background colour set on combination_rl before loading.
     */
    public static void PersonalityMountsationAnim(final Activity activity, String giftType, final String name) {
        index = 0;//默认起始索引
        if (rootmountsView != null && startStatus) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
            rootmountsView.removeView(view);
        }

        rootmountsView = activity.findViewById(android.R.id.content);
        view = LayoutInflater.from(activity).inflate(R.layout.item_mounts, null);
        RelativeLayout combination_rl = view.findViewById(R.id.combination_rl);
        final ImageFrameView imageFrameView = view.findViewById(R.id.iv_frame_view);
        RelativeLayout linearLayout = view.findViewById(R.id.ll);
        TextView timeTv = view.findViewById(R.id.tv);
        combination_rl.setBackgroundResource(R.color.black_transparent_30);

        FileObservable.getGiftFiles(giftType)
                .subscribe(new MSubscriber<File[]>() {
                    @Override
                    public void onSuccess(final File[] files) {
                        startStatus = true;
                        index = 0;
                        final int widths = ScreenUtils.getScreenWidth();
                        final int height = ScreenUtils.getScreenHeight();
                        int frameHeigh = (int) (widths / 1.5625);
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(widths, frameHeigh);
                        params.setMargins(0, height / 5, 0, 0);
                        imageFrameView.setLayoutParams(params);
                        imageFrameView.setLoop(false);
                        imageFrameView.loadImage(files, 20, new ImageFrameHandler.OnImageLoadListener() {
                            @Override
                            public void onImageLoad(BitmapDrawable bitmapDrawable) {
                                ViewCompat.setBackground(imageFrameView, bitmapDrawable);
                                index++;
                                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(widths / 2, frameHeigh);
                                params.setMargins(50, (int) (frameHeigh * 0.8156 + height / 5), 50, 0);
                                linearLayout.setLayoutParams(params);
                                if (index == 5) {
                                    if (name.length() > 8) {
                                        timeTv.setText(Html.fromHtml(name.substring(0, 8) + "..." + "<font color='#FFA500'>驾到</font>"));
                                    } else {
                                        timeTv.setText(Html.fromHtml(name + "<font color='#FFA500'>驾到</font>"));
                                    }
                                    linearLayout.setVisibility(View.VISIBLE);
                                    linearLayout.setAnimation(AnimationUtil.AlphaView());
                                }
                                if (index == 55) {
                                    AnimationUtil.TranslateVisible(linearLayout, 750);
                                }
                            }

                            @Override
                            public void onPlayFinish() {
                                activity.runOnUiThread(() -> {
                                    rootmountsView.removeView(view);
                                    startStatus = false;
                                });
                            }
                        });

                        if (rootmountsView.indexOfChild(view) != -1) {
                            rootmountsView.removeView(view);
                        }
                        rootmountsView.addView(view);
                    }

                    @Override
                    public void onError(Throwable e) {
                        startStatus = false;
                        ToastUtil.showErrorToast(activity, e.getMessage());
                    }
                });


    }

    /**
     * Welcome banners waiting to play; the first entry is the one on screen, and it stays in the
     * list until its fade-out ends.
     */
    private static List<AnimBuilder> animList = new ArrayList<>();

    /**
     * Starts the banner only when the queue was empty before this add; otherwise the running
     * banner's end listener starts it later.
     */
    public static void addAnim(AnimBuilder builder) {
        animList.add(builder);
        if (animList.size() == 1) {
            builder.start();
        }
    }

    /**
     * Empties the queue; a banner already animating still finishes and, finding the list empty,
     * starts nothing.
     */
    public static void clear() {
        animList.clear();
    }


    /**
     * One welcome banner: the constructor captures the activity's content view, and start
     * inflates, positions, adds and animates the banner, then hands over to the next queued
     * builder.
     */
    public static class AnimBuilder {
        private String nickName;
        private Context mContext;
        private ViewGroup rootView;
        /**
         * Vertical offset for the banner; start places it viewhight + 20 pixels from the top, so
         * 300 gives a top margin of 320.
         */
        private int viewhight = 0;

        public AnimBuilder(Activity mContext, String nickName, int height) {
            this.mContext = mContext;
            rootView = mContext.findViewById(android.R.id.content);
            this.nickName = nickName;
            this.viewhight = height;
        }

        public void start() {

            View view = LayoutInflater.from(mContext).inflate(R.layout.view_average_person, null);
            TextView averagePerson_tv = (TextView) view.findViewById(R.id.averagePerson_tv);
            RelativeLayout averagePerson_rl = (RelativeLayout) view.findViewById(R.id.averagePerson_rl);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, viewhight + 20, 0, 0);
            averagePerson_rl.setLayoutParams(params);
            averagePerson_tv.setText("欢迎 " + nickName + " 进入房间");

            //添加View
            rootView.addView(view);

            // The banner fades in over 1000 ms, stays fully visible for the 800 ms start delay set
            // on set2, then fades out over 1000 ms, about 2.8 s in total.
            ObjectAnimator oa1 = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1f);
            ObjectAnimator oa2 = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0f);

            final AnimatorSet set2 = new AnimatorSet();
            set2.playTogether(oa2);
            set2.setDuration(1000);
            set2.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The banner is removed and the first queue entry dropped only after the
                    // fade-out; starting the new head from here is what makes banners play one
                    // after another.
                    if (rootView != null) {
                        rootView.removeView(view);
                    }
                    if (animList.size() > 0) {
                        animList.remove(0);
                    }
                    if (animList.size() > 0) {
                        animList.get(0).start();
                    }
                }
            });

            AnimatorSet set1 = new AnimatorSet();
            set1.playTogether(oa1);
            set1.setDuration(1000);
            set1.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The delay is set once the fade-in ends, so the hold starts only when the
                    // banner is fully visible.
                    set2.setStartDelay(800);
                    set2.start();
                }
            });
            set1.start();
        }
    }

}
