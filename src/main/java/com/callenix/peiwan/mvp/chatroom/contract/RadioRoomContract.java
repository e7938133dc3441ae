/*
 * Declares the radio room contract: a host check, shangmaiCheck, a red packet check and the user's
 * guard list. It also has hostUpMicNotice and enableMicLocation, which have no view callback.
 * hostCheck takes a MemberInfo, and its success callback receives a MemberInfo together with the
 * guard list.
 */
package com.callenix.peiwan.mvp.chatroom.contract;

import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.callenix.baselibrary.base.ibase.IBaseView;
import com.callenix.peiwan.mvp.chatroom.bean.GuardCheckBean;
import com.callenix.peiwan.mvp.chatroom.bean.MemberInfo;
import com.callenix.peiwan.mvp.chatroom.bean.RedPacketMessageBean;
import com.callenix.peiwan.mvp.chatroom.bean.RedPacketPickBean;
import com.callenix.peiwan.mvp.chatroom.bean.UserAllGuards;

import java.util.List;
import java.util.Map;

public interface RadioRoomContract {
    interface RadioRoomView extends IBaseView {
        void hostCheckSuccess(List<GuardCheckBean> data, MemberInfo member);

        void hostCheckNoData();

        void hostFail(String msg);

        void shangmaiCheckSuccess(List<GuardCheckBean> data);

        void shangmaiCheckFail(String msg);

        void shangmaiCheckNoData();
        /**
         * These red packet overloads match those in PlayRoomContract and ReceptionContract: one
         * carries a picked flag and a result, the other a code and a message, and each carries the
         * packet message.
         */
        void onCheckRedPacket(boolean isPicked, RedPacketPickBean result, RedPacketMessageBean bean);
        void onCheckRedPacket(int code, String msg, RedPacketMessageBean bean);
        void allGuardsSuccess(List<UserAllGuards> data);
    }

    interface RadioRoomPresenter extends IBasePresenter {
        void hostCheck(Map<String, String> paramMap, MemberInfo member);

        void hostUpMicNotice(Map<String, String> paramMap);

        void shangmaiCheck(Map<String, String> paramMap);

        void checkIsPick(Map<String, String> paramMap, String roomId, RedPacketMessageBean messageBean);

        void userAllGuards(Map<String, String> paramMap);

        void enableMicLocation(Map<String, String> paramMap);
    }
}
