/*
 * The presenter's sendRedPacket takes a map, while its getMoney takes no arguments. The view
 * reports send and balance results, and it also supplies string values through getMoney,
 * getRedNum, getRoomId, getPayType and getNote.
 */
package com.callenix.peiwan.mvp.chatroom.contract;

import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.callenix.baselibrary.base.ibase.IBaseView;
import com.callenix.peiwan.bean.MoneyBean;
import com.callenix.peiwan.mvp.chatroom.bean.RedPacketSendBean;

import java.util.Map;

public interface SendRedPacketContract {
    interface Presenter extends IBasePresenter {
        void sendRedPacket(Map<String,String> packetMap);
        void getMoney();
    }

    interface View extends IBaseView {
        void onSendSuccess(RedPacketSendBean data);

        void onSendFail(String msg);

        void onGetMoneySuccess(MoneyBean data);

        void onGetMoneyFail(String msg);

        /**
         * This getMoney belongs to the view and returns a string; the presenter's getMoney is a
         * separate request with no result value.
         */
        String getMoney();

        String getRedNum();

        String getRoomId();

        String getPayType();

        String getNote();
    }
}
