/*
 * Event that carries a gift send's request parameters, its two result objects, the gift count and
 * a giftType code. All fields are public and are set only by the constructor.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseEvent;
import com.callenix.peiwan.socket.requestbean.SendGiftSuccess;

import java.util.Map;

public class BeginDoubleHintEvent extends BaseEvent {

    /**
     * 礼物类型--普通
     */
    public static final int GIFT_NORMAL = 1;
    /**
     * 礼物类型--礼包
     */
    public static final int GIFT_BAG = 2;
    /**
     * 礼物类型--免费礼物
     */
    public static final int GIFT_FREE = 4;
    /**
     * 礼物类型--免费礼包
     */
    public static final int GIFT_BAG_FREE = 5;


    public Map<String, String> param;
    public GiftSuccessBean giftSuccessBean;
    public SendGiftSuccess sendGiftSuccess;
    public int giftNum;
    /**
     * The GIFT_ constants defined here are 1, 2, 4 and 5; no 3 is defined.
     */
    public int giftType;
    public BeginDoubleHintEvent(Map<String, String> param, GiftSuccessBean giftSuccessBean, SendGiftSuccess sendGiftSuccess, int giftNum, int giftType) {
        this.param = param;
        this.giftSuccessBean = giftSuccessBean;
        this.sendGiftSuccess = sendGiftSuccess;
        this.giftNum = giftNum;
        this.giftType = giftType;
    }
}
