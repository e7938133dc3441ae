/*
 * Shows a dialog at the bottom of the screen that collects a room password through a code-entry
 * widget and passes the finished string to a Consumer set by the caller. The argument bundle's
 * "type" key decides whether the title and tip switch to the change-password form. The caller
 * supplies the listener through setCompleteListener before the code is completed.
 */
package com.callenix.peiwan.mvp.chatroom.view;

import android.view.View;
import android.widget.TextView;

import com.callenix.peiwan.R;
import com.callenix.peiwan.widget.VerificationCodeInput;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;

import io.reactivex.functions.Consumer;

/**
 * 文件描述：设置房间密码弹窗
 */

public class SetRoomPasswordDialog extends BaseNiceDialog {
    @Override
    public int intLayoutId() {
        setShowBottom(true);
        return R.layout.dialog_set_room_password;
    }
    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
        // The dialog needs an arguments bundle, or getArguments() returns null and this line
        // throws. Any type other than "change", including a missing key, keeps the layout's
        // default title and leaves the tip hidden.
        String type= getArguments().getString("type");
        if("change".equals(type)){
            TextView tvTitle=holder.getView(R.id.tv_title);
            tvTitle.setText("修改密码");
            holder.getView(R.id.tv_tip).setVisibility(View.VISIBLE);
        }
        VerificationCodeInput verificationCodeInput = holder.getView(R.id.verificationcodeinput);
        verificationCodeInput.setOnCompleteListener(new VerificationCodeInput.Listener() {
            @Override
            public void onComplete(String content) {
                // The dialog is dismissed before the listener runs. Any exception thrown by accept
                // is only printed and never reaches the widget.
                dismiss();
                if(listener !=null){
                    try {
                        listener.accept(content);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });
        holder.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        holder.getView(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
    /**
     * This listener is optional. When it is null, completing the code just closes the dialog.
     */
    private Consumer<String> listener;

    public void setCompleteListener(Consumer<String> listener) {
        this.listener = listener;
    }
}
