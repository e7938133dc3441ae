/*
 * Carries one gift's identity, name, image path and alias. The longer constructor also sets a
 * count, a free flag and a type. It extends BaseEvent rather than BaseBean.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseEvent;

/**
 * 房间礼物
 */
public class SendGetGiftBean extends BaseEvent{
    public String giftid;
    public String giftName;
    public String gift_path;
    public String g_alias;
    public int giftNumber;
    public boolean freeGift;
    public String g_type;


    public SendGetGiftBean() {
    }

    /**
     * Leaves giftNumber at 0, freeGift at false and g_type at null. Code that needs those values
     * must use the seven-argument constructor or set the fields afterwards.
     */
    public SendGetGiftBean(String giftid, String giftName, String gift_path,String g_alias) {
        this.giftid = giftid;
        this.giftName = giftName;
        this.gift_path = gift_path;
        this.g_alias = g_alias;
    }

    /**
     * Sets all seven public fields. Because the fields stay public, they can still be changed
     * after construction.
     */
    public SendGetGiftBean(String giftid, String giftName, String gift_path, String g_alias, int giftNumber, boolean freeGift,String g_type) {
        this.giftid = giftid;
        this.giftName = giftName;
        this.gift_path = gift_path;
        this.g_alias = g_alias;
        this.giftNumber = giftNumber;
        this.freeGift = freeGift;
        this.g_type = g_type;
    }
}
