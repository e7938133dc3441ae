/*
 * Declares the radio-room event callbacks that RadioRoomHandler calls after decoding a socket
 * message; each receives a bean built from the message's "data" object, and sendRedPacket and
 * redPacketWarn take the same RedPacketMessageBean type.
 */
package com.callenix.peiwan.socket;

import com.callenix.peiwan.mvp.chatroom.bean.GuardPlaneBean;
import com.callenix.peiwan.mvp.chatroom.bean.RedPacketGoneBean;
import com.callenix.peiwan.mvp.chatroom.bean.RedPacketMessageBean;
import com.callenix.peiwan.mvp.chatroom.bean.RedPacketReceiveBean;
import com.callenix.peiwan.socket.requestbean.GuardMsgBean;
import com.callenix.peiwan.socket.requestbean.TurntableResult;

/**
 * RadioRoomHandler calls these methods directly from inside otherMessage, on whatever thread runs
 * that method.
 */
public interface RadioRoomInterface {
    /**
     * 收到从后台发送过来的红包
     *
     * @param redPacketReceiveBean
     */
    void receiveRedPacket(RedPacketReceiveBean redPacketReceiveBean);

    /**
     * 发送红包成功的回调
     */
    void sendRedPacket(RedPacketMessageBean redPacketMessageBean);

    /**
     * 红包被抢完的通知
     *
     * @param redPacketGoneBean
     */
    void redPacketGone(RedPacketGoneBean redPacketGoneBean);

    /**
     * 红包倒计时开始警告
     *
     * @param redPacketMessageBean
     */
    void redPacketWarn(RedPacketMessageBean redPacketMessageBean);

    //收到幸运转盘抽奖结果
    void turntableResult(TurntableResult turntableResult);

    //触发守护的广播消息
    void guardMsg(GuardMsgBean guardMsgBean);

    //守护飞屏
    void guardPlaneShow(GuardPlaneBean guardPlaneBean);
}
