/*
 * Parsed result of a gift send. Every field is read through a getter except the public
 * giftHotScore. Three fields take their JSON names from @SerializedName, and the others use their
 * field names.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;
import com.google.gson.annotations.SerializedName;

/**
 * Result of sending a gift: the order, donor and recipients (pw_uid, comma separated when several),
 * the gift, the diamonds earned and left, and the heat it adds to the room.
 */
public class GiftSuccessBean extends BaseBean {
    private String orderid;
    private int room_id;
    private String uid;
    private String pw_uid;
    private String nickname;
    private String g_alias;
    private int number;
    private int price;
    /**
     * diamond and diamond_after are separate server values, and nothing here works one out from
     * the other.
     */
    private int diamond;
    private int diamond_after;
    @SerializedName("hot_score")
    private int hotScore;
    /**
     * Public, unannotated and separate from hotScore, so other code can set it directly.
     */
    public int giftHotScore;
    @SerializedName("time_interval")
    private int timeInterval;
    @SerializedName("is_recharge")
    private boolean recharge;

    public String getOrderid() {
        return orderid;
    }

    public int getRoom_id() {
        return room_id;
    }

    public String getUid() {
        return uid;
    }

    public String getPw_uid() {
        return pw_uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getG_alias() {
        return g_alias;
    }

    public int getNumber() {
        return number;
    }

    public int getPrice() {
        return price;
    }

    public int getDiamond() {
        return diamond;
    }

    public int getDiamond_after() {
        return diamond_after;
    }

    public int getHotScore() {
        return hotScore;
    }

    public int getTimeInterval() {
        return timeInterval;
    }

    public boolean isRecharge() {
        return recharge;
    }
}
