/*
 * Bottom sheet that drives a four-step matchmaking round in a chat room. The constructor inflates
 * the layout in init and highlights the room's current step from RoomBean.showLove.step. It then
 * stretches the window to display width and pins it to the bottom with a slide animation. Its
 * button does not repaint the view. Instead it sends a show_love request over the shared WebSocket
 * asking for the next step, and callers can repaint any step through the public setStep.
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
import android.widget.TextView;

import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.bean.RoomBean;
import com.callenix.peiwan.socket.WebSocketManage;
import com.callenix.peiwan.socket.request.BaseSocketRequest;
import com.callenix.peiwan.socket.requestbean.ShowLoveRequestBean;

public class LoveSettingDialog extends Dialog {
    private Context mContext;
    /**
     * Room state: room_id and showLove.step are read when the view is built and again on each
     * button tap.
     */
    private RoomBean bean;

    private TextView tvButton;
    private TextView tvTip;
    private TextView tvStep1;
    private TextView tvStep2;
    private TextView tvStep3;
    private TextView tvStep4;

    public LoveSettingDialog(Context context, RoomBean bean) {
        super(context, R.style.custom_dialog_type);
        mContext = context;
        this.bean = bean;
        init();

        Window w = getWindow();
        Display d = w.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.width = d.getWidth();
        // Only the width is changed; the height keeps whatever the window attributes already hold.
        w.setAttributes(lp);
        w.setGravity(Gravity.BOTTOM);
        w.setWindowAnimations(R.style.dialog_bottom_anim);
    }

    private void init(){
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_love_setting, null);
        tvButton = (TextView) view.findViewById(R.id.tv_button);
        tvTip = (TextView) view.findViewById(R.id.tv_tip);
        tvStep1 = (TextView) view.findViewById(R.id.tv_step1);
        tvStep2 = (TextView) view.findViewById(R.id.tv_step2);
        tvStep3 = (TextView) view.findViewById(R.id.tv_step3);
        tvStep4 = (TextView) view.findViewById(R.id.tv_step4);

        setStep(bean.showLove.step);

        // The requested step is bean.showLove.step + 1 as a string, read from the bean at tap time
        // rather than from the last setStep call; for example, step 2 sends "3".
        tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发送下一步
                WebSocketManage.getInstance(mContext)
                        .send(new BaseSocketRequest("show_love", new ShowLoveRequestBean(bean.room_id, (bean.showLove.step + 1)+"")));
            }
        });

        setContentView(view);
    }

    public void setStep(int step){
        // Each call first resets all four labels to the unselected image and half-transparent
        // white, so at most one is highlighted afterward.
        tvStep1.setBackgroundResource(R.mipmap.selected_none);
        tvStep2.setBackgroundResource(R.mipmap.selected_none);
        tvStep3.setBackgroundResource(R.mipmap.selected_none);
        tvStep4.setBackgroundResource(R.mipmap.selected_none);
        tvStep1.setTextColor(getContext().getResources().getColor(R.color.white_transparent_50));
        tvStep2.setTextColor(getContext().getResources().getColor(R.color.white_transparent_50));
        tvStep3.setTextColor(getContext().getResources().getColor(R.color.white_transparent_50));
        tvStep4.setTextColor(getContext().getResources().getColor(R.color.white_transparent_50));
        // Step 0 shows the start label and asks for all eight seats to be filled, 1 and 2 show
        // next, and 3 shows the end label. Any other step leaves all four labels unselected and
        // the tip and button text unchanged.
        switch (step){
            case 0:
                tvTip.setText("(请确保8个座位已满)");
                tvButton.setText("开始相亲");
                tvStep1.setBackgroundResource(R.mipmap.selected_img);
                tvStep1.setTextColor(getContext().getResources().getColor(R.color.white));
                break;
            case 1:
                tvTip.setText("(请确保用户进行了“充分”的沟通和礼物馈赠)");
                tvButton.setText("下一步");
                tvStep2.setBackgroundResource(R.mipmap.selected_img);
                tvStep2.setTextColor(getContext().getResources().getColor(R.color.white));
                break;
            case 2:
                tvTip.setText("(8个用户都选择了心动对象了么)");
                tvButton.setText("下一步");
                tvStep3.setBackgroundResource(R.mipmap.selected_img);
                tvStep3.setTextColor(getContext().getResources().getColor(R.color.white));
                break;
            case 3:
                tvTip.setText("(为各位嘉宾公布心动对象吧)");
                tvButton.setText("结束相亲");
                tvStep4.setBackgroundResource(R.mipmap.selected_img);
                tvStep4.setTextColor(getContext().getResources().getColor(R.color.white));
                break;
        }
    }
}
