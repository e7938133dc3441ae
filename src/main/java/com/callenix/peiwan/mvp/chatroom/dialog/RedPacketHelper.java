/*
 * Shows a red-packet dialog in a chat room, lets the user try to grab the packet over the network,
 * and reports a successful grab to a caller-supplied listener. A single shared instance holds the
 * dialog, its views, the message and pick beans and the listener, so each initWindow call replaces
 * what the previous one set up. initWindow must run before show, or show does nothing. Tapping the
 * open button starts the request and a looping spin, and the dialog closes once the request
 * finishes and a short minimum delay has passed.
 */
package com.callenix.peiwan.mvp.chatroom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.callenix.baselibrary.DFImage;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.bean.RedPacketMessageBean;
import com.callenix.peiwan.mvp.chatroom.bean.RedPacketPickBean;
import com.callenix.peiwan.mvp.chatroom.ui.LedRedPacketActivity;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.peiwan.util.DisplayUtil;
import com.callenix.peiwan.util.LoginUtils;
import com.callenix.peiwan.util.ToastUtils;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class RedPacketHelper {
    private static RedPacketHelper helper;
    private TextView selectOther, tvUserName, tvUserNote;
    private RedPacketMessageBean messageBean;
    private ImageView openPacket, userHeader;
    private RedPacketPickBean pickBean;
    private Dialog dialog;
    private long systemTime = 0L;
    OnPickRedPacketListener listener;

    /**
     * Lazily creates the one shared instance with no locking, so it is meant to be called from the
     * UI thread.
     */
    public static RedPacketHelper getHelper() {
        if (helper == null) {
            helper = new RedPacketHelper();
        }
        return helper;
    }

    private RedPacketHelper() {
    }

    /**
     * 根据领取信息初始化红包界面
     */
    public void initWindow(Context context, RedPacketPickBean redPacketPickBean, RedPacketMessageBean messageBean, OnPickRedPacketListener listener) {
        this.pickBean = redPacketPickBean;
        initWindow(context, TextUtils.isEmpty(redPacketPickBean.redNum) ? 0 : Integer.valueOf(redPacketPickBean.redNum),
                redPacketPickBean.data.redInfo.avatar,
                messageBean,
                listener);
    }

    /**
     * 初始化界面
     */
    public void initWindow(final Context context, int num, String avatar, final RedPacketMessageBean bean, OnPickRedPacketListener listener) {
        this.listener = listener;
        this.messageBean = bean;
        View view = View.inflate(context, R.layout.dialog_red_packet, null);
        tvUserName = view.findViewById(R.id.tv_user_name);
        tvUserNote = view.findViewById(R.id.tv_user_note);
        selectOther = view.findViewById(R.id.tv_select_other);
        openPacket = view.findViewById(R.id.img_open_packet);
        userHeader = view.findViewById(R.id.img_user_avatar);
        DFImage.getInstance().displayRoundImg(userHeader, avatar);
        openPacket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click time is the reference that checkTimeAndFinish measures against.
                systemTime = System.currentTimeMillis();
                pickRedPacket(bean.red_order_id, bean.userid);
                start3DAnim();
                // Disabling the button stops a second tap from sending a duplicate grab request
                // while the first is in flight.
                openPacket.setEnabled(false);
            }
        });
        selectOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // Hands over whichever pick bean is stored at this point, either the one given to
                // initWindow or the latest grab result.
                context.startActivity(new Intent(context, LedRedPacketActivity.class).putExtra("pickBean", pickBean));
            }
        });
        view.findViewById(R.id.image_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dialog = new Dialog(context, R.style.custom_dialog2);
        dialog.setCancelable(true);
        // Fixes the dialog content at 270 by 357 dp, converted to pixels for the current density.
        dialog.setContentView(view, new ViewGroup.LayoutParams(DisplayUtil.dip2px(context, 270), DisplayUtil.dip2px(context, 357)));
        dialog.getWindow().setWindowAnimations(R.style.NoticeDialogAnimation);

        if (bean != null) {
            tvUserName.setText(bean.nickname);
            if (num > 0) {
                openPacket.setVisibility(View.VISIBLE);
                selectOther.setVisibility(View.GONE);
                tvUserNote.setText(bean.message);
            } else {
                openPacket.setVisibility(View.GONE);
                selectOther.setVisibility(View.VISIBLE);
                tvUserNote.setText("手速慢了些，红包都被抢完了哟");
            }
        }
    }

    public interface OnPickRedPacketListener {
        void pickRedPacket(RedPacketPickBean pickBean, RedPacketMessageBean bean);
    }


    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Posts token, order id and sender uid on an IO thread and handles the reply on the main
     * thread. Both the success and the error path end in checkTimeAndFinish, so the dialog closes
     * either way.
     */
    private void pickRedPacket(String order_id, String f_uid) {
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("order_id", order_id);
        map.put("f_uid", f_uid);
        RetrofitEngine.getInstence().API().pickRedPacket(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        Log.e("抢红包", "accept: " + jsonObject);
                        // Overwrites the bean from initWindow, so next() sees a non-null pickBean
                        // on success; on error it is cleared.
                        pickBean = new RedPacketPickBean(jsonObject.toString());
                        checkTimeAndFinish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("抢红包", "throwable: " + throwable);
                        pickBean = null;
                        checkTimeAndFinish();
                    }
                });
    }

    /**
     * Keeps the spin visible for a while before the outcome is shown. If more than 2000 ms have
     * passed since the tap, next runs at once. Otherwise it runs 1000 ms after the response, so a
     * reply at 500 ms closes the dialog at about 1500 ms.
     */
    private void checkTimeAndFinish() {
        if ((System.currentTimeMillis() - systemTime) > 2000L) {
            next();
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    next();
                }
            }, 1000L);
        }
    }

    /**
     * Stops the spin and closes the dialog, then shows a failure toast when the grab failed, or
     * passes the grab result and the original message to the listener when it succeeded.
     */
    private void next() {
        stop3DAnim();
        dismiss();
        if (pickBean == null) {
            ToastUtils.show("领取红包失败！");
            return;
        }
        listener.pickRedPacket(pickBean, messageBean);
    }

    private Rotate3DAnimation animation;

    /**
     * Reuses the cached animation if one exists and builds a new one from the button's current
     * size if not.
     */
    private void start3DAnim() {
        if (animation == null) {
            init3DAnim();
        }
        openPacket.startAnimation(animation);
    }

    private void stop3DAnim() {
        if (animation != null) {
            // Clearing the animation ends the restart loop set up in onAnimationEnd, and nulling
            // the field makes the next start rebuild it.
            openPacket.clearAnimation();
            animation = null;
        }
    }

    private void init3DAnim() {
        // The pivot is the centre of the button as measured now, which is why the animation is
        // built lazily after layout rather than in initWindow.
        final float centerX = openPacket.getWidth() / 2.0f;
        final float centerY = openPacket.getHeight() / 2.0f;
        animation =
                new Rotate3DAnimation(0, 360 * 2, centerX, centerY, 0,
                        Rotate3DAnimation.ROTATE_Y_AXIS, true);

        animation.setDuration(1500);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Restarting on every end makes the spin repeat until stop3DAnim clears it.
                openPacket.startAnimation(animation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }
}
