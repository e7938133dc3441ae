/*
 * Wraps the gift wall's entries with two totals; Gson's SerializedName maps the JSON key
 * have_count onto haveCount, while data and count use their own names.
 */
package com.callenix.peiwan.mvp.peiwan.bean;

import com.callenix.peiwan.base.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of the gift wall with how many gifts exist (count) and how many were received.
 */
public class PWHomeGiftWallListBean extends BaseBean {
    private List<PWHomeGiftWallBean> data;
    private int count;
    @SerializedName("have_count")
    private int haveCount;

    public List<PWHomeGiftWallBean> getData() {
        return data;
    }

    public int getCount() {
        return count;
    }

    public int getHaveCount() {
        return haveCount;
    }
}
