/*
 * A reception room contract with three requests: gift list, room collection and a red packet
 * check. The first two take string maps and each has a success and a failure callback. The red
 * packet check uses the same two onCheckRedPacket overloads as the play room and radio room
 * contracts.
 */
package com.callenix.peiwan.mvp.chatroom.contract;

import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.callenix.baselibrary.base.ibase.IBaseView;
import com.callenix.peiwan.mvp.chatroom.bean.GiftListBean;
import com.callenix.peiwan.mvp.chatroom.bean.RedPacketMessageBean;
import com.callenix.peiwan.mvp.chatroom.bean.RedPacketPickBean;

import java.util.Map;

public interface ReceptionContract {
    interface ReceptionView extends IBaseView {
        void onGiftListSuccess(GiftListBean data);

        void onGiftListFail(String msg);

        void onCollectRoomSuccess();

        void onCollectRoomFail(String msg);

        void onCheckRedPacket(boolean isPicked, RedPacketPickBean result, RedPacketMessageBean bean);

        void onCheckRedPacket(int code, String msg, RedPacketMessageBean bean);
    }

    interface ReceptionPresenter extends IBasePresenter {
        void getGiftList(Map<String, String> map);
        void collectRoom(Map<String, String> paramMap);

        void checkIsPick(Map<String, String> paramMap, String roomId, RedPacketMessageBean messageBean);
    }
}
