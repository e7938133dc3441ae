/*
 * Shared holder for lottery prizes and bag items. Gift id, names, icon, price and count are read
 * through getters, while g_type and gold_bean are public fields with no getters.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;

/**
 * A gift won in the lottery, or one held in the gift bag, with its count.
 */
public class LotteryBean extends BaseBean {
    private int gift_id;
    private String name;
    private String g_alias;
    private String icon_path;
    private int price;
    private int num;
    /**
     * Returned as sent; this class gives its values no meaning.
     */
    private int open;
    public int g_type;
    public int gold_bean;

    public int getGift_id() {
        return gift_id;
    }

    public String getName() {
        return name;
    }

    public String getG_alias() {
        return g_alias;
    }

    public String getIcon_path() {
        return icon_path;
    }

    public int getPrice() {
        return price;
    }

    public int getNum() {
        return num;
    }

    public int getOpen() {
        return open;
    }
}
