/*
 * checkIsPick takes the request map, a room id and the red packet message, and the view answers
 * through one of two onCheckRedPacket overloads.
 */
package com.callenix.peiwan.mvp.chatroom.contract;

import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.callenix.baselibrary.base.ibase.IBaseView;
import com.callenix.peiwan.mvp.chatroom.bean.RedPacketMessageBean;
import com.callenix.peiwan.mvp.chatroom.bean.RedPacketPickBean;

import java.util.Map;

public interface PlayRoomContract {
    interface PlayRoomView extends IBaseView {

        /**
         * This overload carries a picked flag and a result, and the other carries a code and a
         * message. Both also pass a RedPacketMessageBean.
         */
        void onCheckRedPacket(boolean isPicked, RedPacketPickBean result, RedPacketMessageBean bean);

        void onCheckRedPacket(int code, String msg, RedPacketMessageBean bean);
    }

    interface PlayRoomPresenter extends IBasePresenter {
        void checkIsPick(Map<String, String> paramMap, String roomId, RedPacketMessageBean messageBean);
    }
}
