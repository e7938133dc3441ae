/*
 * Banner for an appointed-gift item. getPlaneView builds the view through
 * AppointedPlaneViewHolder.createView, and bindData fills it through a fresh holder on every call.
 * bindData then sets a tap that moves the user to the item's room.
 */
package com.callenix.peiwan.mvp.chatroom.anim.plane;

import android.app.Activity;
import android.view.View;

import com.callenix.peiwan.IApp;
import com.callenix.peiwan.mvp.chatroom.ChatRoomEngine;
import com.callenix.peiwan.mvp.chatroom.bean.plane.AppointedGiftPlane;

public class StaticAppointedView extends StaticPlaneView<AppointedGiftPlane> {
    public StaticAppointedView(AppointedGiftPlane data) {
        super(PLANE_APPOINT_GIFT, data);
    }

    @Override
    public View getPlaneView(Activity activity) {
        return AppointedPlaneViewHolder.createView(data, activity);
    }

    @Override
    public void bindData(View view) {
        new AppointedPlaneViewHolder(view).setData(data);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String roomId = data.getRoom_id();
                ChatRoomEngine roomEngine = IApp.getInstance().roomEngine;
                // The tap does nothing when the user is already in that room. Otherwise the
                // current room is closed first, and only then is the target room joined.
                if (roomEngine.roomBean.room_id.equals(roomId))
                    return;
                roomEngine.close("飞机跳转需要关闭当前聊天室！");
                roomEngine.joinRoom(roomId);
            }
        });
    }
}
