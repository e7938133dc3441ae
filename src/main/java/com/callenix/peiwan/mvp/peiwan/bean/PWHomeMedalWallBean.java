/*
 * Read-only medal entry listed by PWHomeMedalWallListBean; is_have is an int flag, so an absent
 * value is 0, reading as not owned.
 */
package com.callenix.peiwan.mvp.peiwan.bean;

import com.callenix.peiwan.base.BaseBean;

/**
 * One medal of a companion's medal wall; is_have 1 when owned.
 */
public class PWHomeMedalWallBean extends BaseBean {
    private String title;
    private String picture;
    private int is_have;

    public String getTitle() {
        return title;
    }

    public String getPicture() {
        return picture;
    }

    public int getIs_have() {
        return is_have;
    }
}
