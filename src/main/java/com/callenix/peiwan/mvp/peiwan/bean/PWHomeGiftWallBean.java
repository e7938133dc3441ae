/*
 * Read-only entry of the gift-wall list; PWHomeGiftWallListBean holds these in its data list.
 */
package com.callenix.peiwan.mvp.peiwan.bean;

import com.callenix.peiwan.base.BaseBean;

/**
 * One gift of a companion's gift wall and how many were received (0: not yet).
 */
public class PWHomeGiftWallBean extends BaseBean {
    private String gift_name;
    private String icon_path;
    private String tag_name;
    /**
     * Kept as an int, so a missing count is 0 and reads the same as not received.
     */
    private int gift_num;

    public String getGift_name() {
        return gift_name;
    }

    public String getIcon_path() {
        return icon_path;
    }

    public String getTag_name() {
        return tag_name;
    }

    public int getGift_num() {
        return gift_num;
    }
}
