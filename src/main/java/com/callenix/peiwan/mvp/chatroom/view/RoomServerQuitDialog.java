/*
 * Shows a dialog from its layout that closes when the btn_know view is tapped.
 */
package com.callenix.peiwan.mvp.chatroom.view;

import android.view.View;

import com.callenix.peiwan.R;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;

/**
 * 找不到服务弹窗
 */
public class RoomServerQuitDialog extends BaseNiceDialog {
    @Override
    public int intLayoutId() {
        return R.layout.dialog_room_server_quit;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        // No other view is wired, so this tap is the only close action the code adds.
        holder.getView(R.id.btn_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
