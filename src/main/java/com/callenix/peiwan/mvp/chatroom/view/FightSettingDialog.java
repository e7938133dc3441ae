/*
 * Bottom sheet for managing a team battle in the live room, with a close button and start, delay
 * and end rows. Each row reports to the ControlCoreClickListener given through setListener. The
 * constructor inflates and wires the views in init and paints the given state with selectStatus.
 * It then sizes the window to full display width and a fixed height at the bottom of the screen.
 * Each action row calls the listener, repaints the state and dismisses the sheet.
 */
package com.callenix.peiwan.mvp.chatroom.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DimenRes;

import com.callenix.peiwan.R;

/**
 * 直播间-更多-战斗管理
 */

public class FightSettingDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    /**
     * selectStatus also takes 0 as the not-started state; only 0 and 1 change the rows.
     */
    private int status;//-- 1开始 2延迟 3结束

    private TextView tvTip;
    private ImageView closeIv;//关闭
    private RelativeLayout startLl;//开始
    private RelativeLayout delayedLl;//延迟
    private RelativeLayout endLl;//结束

    public FightSettingDialog(Context context, int status) {
        super(context, R.style.custom_dialog_type);
        mContext = context;
        this.status = status;
        // init must run first, because selectStatus writes to the views it looks up.
        init();
        selectStatus(status);

        Window w = getWindow();
        Display d = w.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.width = d.getWidth();
        // dp_210 resolved to whole pixels for the current screen density.
        lp.height = dimen(R.dimen.dp_210);
        w.setAttributes(lp);
        w.setGravity(Gravity.BOTTOM);
        w.setWindowAnimations(R.style.dialog_bottom_anim);
    }

    private int dimen(@DimenRes int resid){
        return getContext().getResources().getDimensionPixelSize(resid);
    }

    private void init(){
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_controlcore, null);
        tvTip = (TextView) view.findViewById(R.id.tv_tip);
        closeIv = view.findViewById(R.id.control_close_iv);
        startLl = view.findViewById(R.id.control_start_ll);
        delayedLl = view.findViewById(R.id.control_delayed_ll);
        endLl = view.findViewById(R.id.control_end_ll);

        closeIv.setOnClickListener(this);
        startLl.setOnClickListener(this);
        delayedLl.setOnClickListener(this);
        endLl.setOnClickListener(this);

        setContentView(view);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.control_close_iv:
                dismiss();
                break;
            case R.id.control_start_ll:
                // The listener is called before the sheet repaints and closes, so it has to be set
                // before any action row is tapped.
                listener.onStartClick();
                selectStatus(1);
                dismiss();
                break;
            case R.id.control_delayed_ll:
                listener.onDelayedClick();
                selectStatus(2);
                dismiss();
                break;
            case R.id.control_end_ll:
                listener.onEndClick();
                selectStatus(3);
                dismiss();
                break;
        }
    }

    /**
     * Case 0 makes only start clickable and gives delay and end the select background. Case 1
     * locks start and opens delay and end; its tip says delaying adds five minutes. Values 2 and 3
     * match no case and leave the rows as they were.
     */
    private void selectStatus(int status){
        switch (status){
            case 0:
                tvTip.setText("(点击开始进行本次团战)");
                startLl.setBackgroundResource(R.drawable.dialog_control_common);
                delayedLl.setBackgroundResource(R.drawable.dialog_control_select);
                endLl.setBackgroundResource(R.drawable.dialog_control_select);

                startLl.setClickable(true);
                delayedLl.setClickable(false);
                endLl.setClickable(false);
                break;
            case 1:
                tvTip.setText("(点击延迟本次团战增加5分钟)");
                startLl.setBackgroundResource(R.drawable.dialog_control_select);
                delayedLl.setBackgroundResource(R.drawable.dialog_control_common);
                endLl.setBackgroundResource(R.drawable.dialog_control_common);

                startLl.setClickable(false);
                delayedLl.setClickable(true);
                endLl.setClickable(true);
                break;
        }
    }

    //监听
    private ControlCoreClickListener listener;

    public interface ControlCoreClickListener{
        //开始战斗
        void onStartClick();
        //延迟战斗
        void onDelayedClick();
        //结束战斗
        void onEndClick();
    }

    public void setListener(ControlCoreClickListener listener) {
        this.listener = listener;
    }
}
