/*
 * Plays image-sequence animations over the activity's content layout: a victory animation that
 * also shows up to four winners, and a countdown. Both inflate an overlay and load the frame files
 * of a folder alias through FileObservable.getWuqiFiles. They size the frame view to full screen
 * width and half screen height, play the frames once, add the overlay when the files arrive, and
 * remove it on the UI thread when playback ends. In the victory run, the winners' row fades in
 * halfway through the frames and sits just below the frame view's middle. The victory listener is
 * told only after the overlay is gone.
 */
package com.callenix.peiwan.mvp.chatroom.anim;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.core.view.ViewCompat;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.callenix.baselibrary.DFImage;
import com.callenix.peiwan.IApp;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.bean.MemberInfo;
import com.callenix.peiwan.net.subscreber.MSubscriber;
import com.callenix.peiwan.util.AnimationUtil;
import com.callenix.peiwan.widget.imageframe.ImageFrameHandler;
import com.callenix.peiwan.widget.imageframe.ImageFrameView;

import java.io.File;
import java.util.List;

/**
 * 房间内对战胜利与倒计时帧动画
 */

public class FightAnimHelper {
    private static final String TAG = "FightAnimHelper";
    /**
     * Folder alias for the countdown frames, passed to getWuqiFiles.
     */
    private static final String COUNDOWN_ALIAS = "djs";//倒计时动画文件夹别名
    /**
     * Folder alias for the victory frames.
     */
    private static final String FIGHTWIN_ALIAS = "sl";//胜利动画文件夹别名


    /**
     * Frame view size recorded when the winners' row appears; being static, it holds the values
     * from the last victory run.
     */
    static int width, Height;
    /**
     * Frames shown so far in a victory run; all calls share it, and each fightWinAnim resets it at
     * the start.
     */
    private static int index;

    /**
     * 胜利成员动画展示
     */
    public static void fightWinAnim(final Activity activity, List<MemberInfo> dataList, final AnimEndListener listener) {
        index = 0;
        // With a null or destroyed activity nothing is shown and the listener is never called.
        if (activity != null && !activity.isDestroyed()) {
            final ViewGroup rootView = (ViewGroup) activity.findViewById(android.R.id.content);
            // Inflated with no parent; the overlay is attached later, once the frame files have
            // loaded.
            final View contentView = LayoutInflater.from(activity).inflate(R.layout.item_fight_win, null);
            final ImageFrameView imageFrameView = (ImageFrameView) contentView.findViewById(R.id.iv_frame_view);
            final RelativeLayout photoRl = contentView.findViewById(R.id.photo_ll);
            ImageView zuowei1 = contentView.findViewById(R.id.iv_zuowei1);
            ImageView zuowei2 = contentView.findViewById(R.id.iv_zuowei2);
            ImageView zuowei3 = contentView.findViewById(R.id.iv_zuowei3);
            ImageView zuowei4 = contentView.findViewById(R.id.iv_zuowei4);
            TextView tv_zuowei1 = contentView.findViewById(R.id.tv_zuowei1);
            TextView tv_zuowei2 = contentView.findViewById(R.id.tv_zuowei2);
            TextView tv_zuowei3 = contentView.findViewById(R.id.tv_zuowei3);
            TextView tv_zuowei4 = contentView.findViewById(R.id.tv_zuowei4);
            // Members fill seats in list order; entries after the fourth are ignored, and unfilled
            // seats keep the layout's defaults.
            for (int i = 0; i < dataList.size(); i++) {
                switch (i) {
                    case 0:
                        DFImage.getInstance().displayCircleImg(zuowei1, dataList.get(i).avatar);
                        tv_zuowei1.setText(dataList.get(i).nickname);
                        break;
                    case 1:
                        DFImage.getInstance().displayCircleImg(zuowei2, dataList.get(i).avatar);
                        tv_zuowei2.setText(dataList.get(i).nickname);
                        break;
                    case 2:
                        DFImage.getInstance().displayCircleImg(zuowei3, dataList.get(i).avatar);
                        tv_zuowei3.setText(dataList.get(i).nickname);
                        break;
                    case 3:
                        DFImage.getInstance().displayCircleImg(zuowei4, dataList.get(i).avatar);
                        tv_zuowei4.setText(dataList.get(i).nickname);
                        break;
                    default:
                        break;
                }
            }

            FileObservable.getWuqiFiles(FIGHTWIN_ALIAS)
                    .subscribe(new MSubscriber<File[]>() {
                        @Override
                        public void onSuccess(final File[] files) {
                            final int w = ScreenUtils.getScreenWidth();
                            final int h = ScreenUtils.getScreenHeight();
                            // For example, on a 1080 by 1920 screen the frame view is 1080 by 960
                            // with a 320 top margin, covering y 320 to 1280.
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(w, h / 2);
                            layoutParams.setMargins(0, h / 6, 0, 0);
                            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                            imageFrameView.setLayoutParams(layoutParams);
                            imageFrameView.setLoop(false);
                            imageFrameView.loadImage(files, 25, new ImageFrameHandler.OnImageLoadListener() {
                                @Override
                                public void onImageLoad(BitmapDrawable bitmapDrawable) {
                                    // The row appears on the frame whose count equals half the
                                    // file count: with 40 files that is the 20th frame. With 0 or
                                    // 1 file the half is 0, which the count never equals, so the
                                    // row keeps its layout visibility.
                                    index += 1;
                                    ViewCompat.setBackground(imageFrameView, bitmapDrawable);
                                    if (files.length / 2 == index) {
                                        photoRl.setVisibility(View.VISIBLE);
                                        photoRl.setAnimation(AnimationUtil.AlphaView());
                                        width = imageFrameView.getWidth();
                                        Height = imageFrameView.getHeight();
                                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                                                (ViewGroup.LayoutParams.MATCH_PARENT, Height);
                                        // The row's top is the frame view's top plus half its
                                        // height plus dp_10; with h of 1920 and a 960-high frame
                                        // view, that is 320 + 480, plus dp_10.
                                        layoutParams.setMargins(0, h / 6 + Height / 2 + dimen(R.dimen.dp_10), 0, 0);
                                        photoRl.setLayoutParams(layoutParams);
                                        photoRl.setGravity(Gravity.CENTER_HORIZONTAL);

                                    }
                                }

                                @Override
                                public void onPlayFinish() {
                                    // Removal is posted through runOnUiThread, so the view change
                                    // happens on the UI thread whichever thread reports the end.
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            rootView.removeView(contentView);
                                            if (listener != null) {
                                                listener.onEnd();
                                            }
                                        }
                                    });
                                }
                            });
                            // The overlay is added only here, after loadImage is set up, so
                            // nothing appears until the frame files arrive.
                            rootView.addView(contentView);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure only a log line is written; no overlay is added and the
                            // listener is not called.
                            LogUtils.iTag(TAG, "胜利动画错误 原因： " + e.getMessage());
                        }
                    });
        }
    }

    /*
     *  倒计时动画
     */
    public static void counDownAnim(final Activity activity) {
        if (activity != null && !activity.isDestroyed()) {
            final ViewGroup rootView = (ViewGroup) activity.findViewById(android.R.id.content);
            final View contentView = LayoutInflater.from(activity).inflate(R.layout.item_coundown_anim, null);
            final ImageFrameView imageFrameView = (ImageFrameView) contentView.findViewById(R.id.iv_frame_view);
            FileObservable.getWuqiFiles(COUNDOWN_ALIAS)
                    .subscribe(new MSubscriber<File[]>() {
                        @Override
                        public void onSuccess(final File[] files) {
                            final int w = ScreenUtils.getScreenWidth();
                            final int h = ScreenUtils.getScreenHeight();
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(w, h / 2);
                            // The countdown frames are centred in the overlay instead of offset
                            // from the top, and no winners' row or frame counter is involved.
                            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                            imageFrameView.setLayoutParams(layoutParams);
                            imageFrameView.setLoop(false);
                            imageFrameView.loadImage(files, 25, new ImageFrameHandler.OnImageLoadListener() {
                                @Override
                                public void onImageLoad(BitmapDrawable bitmapDrawable) {
                                    ViewCompat.setBackground(imageFrameView, bitmapDrawable);
                                }

                                @Override
                                public void onPlayFinish() {
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The countdown end only removes the overlay; there is
                                            // no listener to notify.
                                            rootView.removeView(contentView);
                                        }
                                    });
                                }
                            });
                            rootView.addView(contentView);
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.iTag(TAG, "倒计时动画错误 原因： " + e.getMessage());
                        }
                    });
        }
    }

    /**
     * Converts a dimension resource to whole pixels through the application context's resources.
     */
    private static int dimen(@DimenRes int resId) {
        return IApp.getInstance().getContext().getResources().getDimensionPixelSize(resId);
    }

    /**
     * Told once, after the victory overlay has been removed at the end of playback.
     */
    public interface AnimEndListener {
        void onEnd();
    }

}
