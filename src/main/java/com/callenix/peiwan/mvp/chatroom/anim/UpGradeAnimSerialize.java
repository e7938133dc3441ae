/*
 * Shows a user-upgrade banner with avatar, level icon and congratulation text, plays a one-shot
 * frame animation in it, then removes it. The frames are listed from a local folder on an IO
 * thread and delivered on the main thread. start must come first because it stores the
 * AnimDestroyListener. Both the finish path and the error path call onAnimEnd, so the caller
 * learns that this animation is over either way. Tapping the banner joins the room named in the
 * bean.
 */
package com.callenix.peiwan.mvp.chatroom.anim;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.blankj.utilcode.util.ScreenUtils;
import com.callenix.baselibrary.DFImage;
import com.callenix.baselibrary.util.LogUtils;
import com.callenix.peiwan.Constants;
import com.callenix.peiwan.IApp;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.bean.UserUpGradeBean;
import com.callenix.peiwan.net.subscreber.MSubscriber;
import com.callenix.peiwan.util.LevelUtils;
import com.callenix.peiwan.widget.imageframe.ImageFrameHandler;
import com.callenix.peiwan.widget.imageframe.ImageFrameView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * Implements AnimSerialize so a caller can start it through start(listener) and be told when it
 * ends.
 */
public class UpGradeAnimSerialize implements AnimSerialize {
    private final String TAG = getClass().getSimpleName();
    private UserUpGradeBean userUpGradeBean;
    private Activity activity;
    private AnimDestroyListener animDestroyListener;


    /**
     * The constructor only stores state; nothing is shown until start is called.
     */
    public UpGradeAnimSerialize(Activity activity,UserUpGradeBean userUpGradeBean) {
        this.activity = activity;
        this.userUpGradeBean = userUpGradeBean;
    }

    @Override
    public void start(AnimDestroyListener listener) {
        // The listener must be stored before userUpGradeAnim runs, because its asynchronous
        // callbacks call it.
        animDestroyListener = listener;
        userUpGradeAnim();
    }

    /**
     * 用户升级
     */
    private void userUpGradeAnim(){
        // A destroyed activity returns here without calling onAnimEnd.
        if (activity.isDestroyed()) {
            return;
        }
        final ViewGroup rootView = activity.findViewById(android.R.id.content);
        // Inflated with a null parent, so the root's layout attributes from XML are dropped and
        // addView later gives it rootView's default params.
        final View upgradeView = LayoutInflater.from(activity).inflate(R.layout.user_upgrade_text, null);
        upgradeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IApp.getInstance().roomEngine.joinRoom(userUpGradeBean.room_id);
            }
        });
        final ImageFrameView imageFrameView = upgradeView.findViewById(R.id.iv_frame_view);
        TextView tvNoble = upgradeView.findViewById(R.id.tv_noble);
        TextView tvContent = upgradeView.findViewById(R.id.tv_content);
        ImageView ivAvatar = upgradeView.findViewById(R.id.iv_avatar);
        ImageView ivLevel = upgradeView.findViewById(R.id.iv_level);
        // The level icon is chosen from the noble id the user has just reached.
        ivLevel.setImageResource(LevelUtils.getJueDrawable(userUpGradeBean.after_noble_id));
        DFImage.getInstance().displayCircleImg(ivAvatar, userUpGradeBean.avatar);
        tvContent.setText("恭喜 " + userUpGradeBean.nickname + " 晋升为 ");
        tvNoble.setText(userUpGradeBean.after);
        //读本地文件
        Observable.create(new ObservableOnSubscribe<File[]>() {
            @Override
            public void subscribe(ObservableEmitter<File[]> e) throws Exception {
                // If this path is not a readable directory, File.list returns null and the stream
                // ends in onError.
                String path = Constants.ZIP_DOWNPATH + "gift/sj/";
                String[] files = new File(path).list();
                List<String> names = null;
                if (files != null) {
                    names = Arrays.asList(files);
                }
                if (names != null) {
                    // Each listed name is turned into a full File. An empty folder emits an empty
                    // array rather than an error.
                    File[] res = new File[names.size()];
                    for (int i = 0; i < names.size(); i++) {
                        File file = new File(path + names.get(i));
                        res[i] = file;
                    }
                    e.onNext(res);
                } else {
                    e.onError(new Throwable("file not exists"));
                }
                // Calling onComplete after onError has no effect, because the emitter has already
                // terminated.
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MSubscriber<File[]>() {
                    @Override
                    public void onSuccess(File[] files) {
                        // The frame view is a square 80% of the screen width; for example, a
                        // 1080px-wide screen gives 864x864.
                        int width = (int) (ScreenUtils.getScreenWidth() * 0.8);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);
                        imageFrameView.setLayoutParams(layoutParams);
                        // With looping off, onPlayFinish is reached once, which drives the removal
                        // and onAnimEnd.
                        imageFrameView.setLoop(false);
                        imageFrameView.loadImage(files, 20, new ImageFrameHandler.OnImageLoadListener() {
                            @Override
                            public void onImageLoad(BitmapDrawable drawable) {
                                // Each loaded frame becomes the view's background rather than its
                                // image content.
                                ViewCompat.setBackground(imageFrameView, drawable);
                            }

                            @Override
                            public void onPlayFinish() {
                                // Posted to the UI thread so that removeView and the listener run
                                // on the main thread.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        animDestroyListener.onAnimEnd();
                                        rootView.removeView(upgradeView);
                                    }
                                });
                            }
                        });
                        // The banner is added only after the frame files arrive, so on the error
                        // path it never appears.
                        rootView.addView(upgradeView);
                    }

                    // On error the banner is never added, and the listener is still told that
                    // this animation has ended.
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.iTag(TAG, "升级动画错误 原因： " + e.getMessage());
                        animDestroyListener.onAnimEnd();
                    }
                });
    }
}
