/*
 * Shows a centered dialog for the room's rich seat holder, with the holder's avatar, nickname and
 * a text line built around getDeity, and counts down to getEnd_time. A null RichUpBean leaves an
 * empty nickname and hides tvNow and the timer. The countdown subscription is kept in disposable
 * and disposed in dismiss, so ticks stop with the dialog.
 */
package com.callenix.peiwan.mvp.chatroom.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.callenix.baselibrary.DFImage;
import com.callenix.peiwan.IApp;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.bean.RichUpBean;
import com.callenix.peiwan.util.RxCountDown;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 神豪座位弹窗
 */
@SuppressLint("SetTextI18n")
public class RichSeatDialog extends Dialog {
    private Context mContext;
    private RichUpBean bean;
    private TextView tvNickName;
    private TextView tvNow;
    private TextView tvTimer;
    private ImageView ivAvatar;
    private TextView text_view1;
    private Disposable disposable;

    public RichSeatDialog(Context context, RichUpBean richUpBean) {
        super(context, R.style.custom_dialog_type);
        this.mContext = context;
        this.bean = richUpBean;
        init();
        Window dialogWindow = this.getWindow();
        Display d = dialogWindow.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // 宽度设置为屏幕的4/5
        p.width = d.getWidth() * 4 / 5;
        dialogWindow.setAttributes(p);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_shenhao, null);
        ivAvatar = view.findViewById(R.id.iv_avatar);
        tvNow = view.findViewById(R.id.tv_now);
        tvTimer = view.findViewById(R.id.tv_timer);
        text_view1 = view.findViewById(R.id.text_view1);
        tvNickName = view.findViewById(R.id.tv_nick);
        ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bean may be null, so the click is checked again; a non-null holder opens that
                // user's home through the external call, with the uid as a string.
                if (bean == null) {
                    return;
                }
                IApp.getExternalCall().jumpPWHome(mContext, bean.getUid() + "");
            }
        });
        tvNickName.setText(bean == null ? "" : bean.getNickname());
        if (bean == null) {
            ivAvatar.setImageResource(0);
            tvTimer.setVisibility(View.GONE);
            tvNow.setVisibility(View.GONE);
        } else {
            // The same fixed text around the value is repeated in setMaxDiamond.
            String text = "1.\u672c\u623f\u95f4\u9001\u793c\u5355\u6b21\u6ee1" + bean.getDeity()
                    + "\u94bb\u77f3 \u4e14\u6d88\u8d39\u6700\u9ad8\u8005 \u53ef\u4eab\u7528\u795e\u8c6a\u5ea7\u4f4d";
            text_view1.setText(text);
            setTimer();
            DFImage.getInstance().displayCircleImg(ivAvatar, bean.getAvatar());
        }


        setContentView(view);
    }

    /**
     * Replaces the text line with a new amount after construction; it relies on init having set
     * text_view1, which the constructor does.
     */
    public void setMaxDiamond(String deity) {
        String text = "1.\u672c\u623f\u95f4\u9001\u793c\u5355\u6b21\u6ee1" + deity
                + "\u94bb\u77f3 \u4e14\u6d88\u8d39\u6700\u9ad8\u8005 \u53ef\u4eab\u7528\u795e\u8c6a\u5ea7\u4f4d";
        text_view1.setText(text);
    }


    @Override
    public void dismiss() {
        // Disposing before super.dismiss stops the countdown writing to tvTimer after the dialog
        // is gone; disposable is null when no countdown started.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.dismiss();
    }

    private void setTimer() {
        // Remaining time is getEnd_time minus the current epoch second. With an end time 90
        // seconds ahead, countdown gets 90; an end time now or in the past starts nothing, and
        // tvTimer keeps its layout text.
        int nowTime = (int) (System.currentTimeMillis() / 1000);
        if (bean.getEnd_time() - nowTime > 0) {
            disposable = RxCountDown.countdown(bean.getEnd_time() - nowTime).subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer integer) throws Exception {
                    tvTimer.setText(formatLongToTimeStr(Long.valueOf(integer)));
                }
            });
        }
    }

    /**
     * Splits a second count into hours, minutes and seconds without zero padding: 3725 gives 62
     * minutes and 5 seconds, then 1 hour and 2 minutes, so the result is 1:2:5.
     */
    public String formatLongToTimeStr(Long l) {
        int minute = 0;
        int hour = 0;
        int second = l.intValue();
        if (second > 60) {
            minute = second / 60;         //取整
            second = second % 60;         //取余
        }
        if (minute > 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        return (hour + ":" + minute + ":" + second);
    }
}
