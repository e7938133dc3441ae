/*
 * Runs a full-screen penalty-wheel dialog. It highlights the given nickname in a prompt, shows an
 * 8-second countdown, and spins the wheel when the wheel's own trigger fires or when the countdown
 * runs out. isMvp is passed to the wheel's setCanClick and also gates the spin on timeout and the
 * onClose callback. Each local spin picks a random slot, reports it through WheelListener.onStart,
 * and then rotates. start(int) rotates to a slot chosen elsewhere without reporting it. The
 * CountDownTimer is shared state that is cancelled when a spin begins or when the dialog stops.
 */
package com.callenix.peiwan.mvp.chatroom.view;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.callenix.peiwan.R;
import com.callenix.peiwan.widget.wheelsurfview.WheelSurfView;
import com.callenix.peiwan.widget.wheelsurfview.listener.RotateListener;

import java.util.Random;

public class TurntableDialog extends Dialog implements View.OnClickListener {

    /**
     * Countdown length in milliseconds. The constructor passes it to countDown.
     */
    private static final long TIME=8000;
    private WheelSurfView wheelSurfView2;
    private WheelListener listener;
    private ImageView ivClose;
    private Context mContext;
    private TextView textView;
    private String nickName;
    private TextView timeTv;
    private CountDownTimer mTimer;
    /**
     * This is a boxed Boolean that the if checks unbox, so passing null makes those checks throw.
     */
    private Boolean isMvp;

    public TurntableDialog(Context context, String nickName, Boolean isMvp) {
        super(context, R.style.custom_dialog_type);
        mContext = context;
        this.nickName= nickName;
        this.isMvp=isMvp;
        // init reads nickName and isMvp, so both fields are assigned before it runs. The countdown
        // starts inside the constructor, so it is already running before show is called.
        init();
        countDown(TIME);
        Window window = this.getWindow();
        Display d = window.getWindowManager().getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        // Stretches the window to the display's full width and height, using the Display size
        // getters.
        p.width = d.getWidth();    //宽度设置为屏幕
        p.height = d.getHeight();    //高度设置为屏幕
        window.setAttributes(p);
        window.setGravity(Gravity.CENTER);
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_turntable_dialog, null);
        wheelSurfView2 = (WheelSurfView) view.findViewById(R.id.wheelSurfView2);
        ivClose = (ImageView) view.findViewById(R.id.image_close);
        textView = (TextView) view.findViewById(R.id.turntable_tv);
        timeTv = (TextView) view.findViewById(R.id.turntable_time_tv);
        SpannableString sp = new SpannableString("请"+nickName+" 转动惩罚转盘并指向对方中的一人接受惩罚");
        // The span runs from index 1 to nickName.length()+1, which covers exactly the nickname
        // after the one-character prefix. For "Bob" that is indexes 1 to 4. A null nickName throws
        // here.
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#FFDE00")), 1, nickName.length()+1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(sp);
        ivClose.setOnClickListener(this);
        wheelSurfView2.setCanClick(isMvp);
        wheelSurfView2.setRotateListener(new RotateListener() {
            @Override
            public void rotateBefore(ImageView goImg) {
                // Cancelling and nulling the timer when a spin starts stops onFinish from starting
                // a second spin. If the countdown has already finished, the null check skips this
                // step.
                if (mTimer!=null){
                    mTimer.cancel();
                    mTimer=null;
                    timeTv.setVisibility(View.GONE);
                }
                startWheel();
            }

            @Override
            public void rotating(ValueAnimator valueAnimator) {

            }

            @Override
            public void rotateEnd(int position, String des) {

            }
        });
        setContentView(view);
    }

    public void start(int pos) {
        wheelSurfView2.startRotate(pos);
    }

    public void startWheel() {
        // nextInt(9) returns 0 to 8, so pos is between 1 and 9 inclusive.
        int pos = new Random().nextInt(9)+1;
        // The slot is reported before the wheel rotates. Without a listener, the wheel still
        // spins.
        if (listener != null) {
            listener.onStart(pos);
        }
        wheelSurfView2.startRotate(pos);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_close:
                // onClose fires only when isMvp is true, but the dialog dismisses itself in every
                // case.
                if (isMvp){
                    if (listener != null) {
                        listener.onClose();
                    }
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    private void countDown(long millisInFuture) {

        // This guard keeps at most one timer. Calling countDown while a timer exists does nothing.
        if (mTimer == null) {
            mTimer = new CountDownTimer(millisInFuture, 1000) {
                @Override
                public void onTick(long l) {
                    // Integer division truncates the remaining time, so 7400 ms left is shown as
                    // 7.
                    int second= (int) (l/1000);
                    SpannableString sp = new SpannableString("剩余"+second+"秒");
                    // The red span covers index 2 to 3, which is the whole number only while it
                    // has a single digit. With TIME at 8000 the count never reaches two digits.
                    sp.setSpan(new ForegroundColorSpan(Color.parseColor("#FE0000")), 2, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    timeTv.setText(sp);
                }
                @Override
                public void onFinish() {
                    timeTv.setVisibility(View.GONE);
                    // When time runs out, a non-MVP dialog only hides the label.
                    if (isMvp){
                        startWheel();
                    }
                }
            };
            mTimer.start();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mTimer!=null){
            mTimer.cancel();
            mTimer=null;
        }
    }

    public void setListener(WheelListener listener) {
        this.listener = listener;
    }

    public interface WheelListener {
        void onStart(int pos);

        void onClose();
    }
}
