/*
 * Plain data holder for one gift-giving record: a photo, two nicknames, a gift image, a gift count
 * and a time, all stored as strings with a getter and setter each.
 */
package com.callenix.peiwan.mvp.home.bean;

import com.callenix.peiwan.base.BaseBean;

public class GiveGiftBean extends BaseBean {
    private String photo;
    private String g_nickname;
    private String o_nickname;
    private String gift_img;

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getG_nickname() {
        return g_nickname;
    }

    public void setG_nickname(String g_nickname) {
        this.g_nickname = g_nickname;
    }

    public String getO_nickname() {
        return o_nickname;
    }

    public void setO_nickname(String o_nickname) {
        this.o_nickname = o_nickname;
    }

    public String getGift_img() {
        return gift_img;
    }

    public void setGift_img(String gift_img) {
        this.gift_img = gift_img;
    }

    public String getGift_num() {
        return gift_num;
    }

    public void setGift_num(String gift_num) {
        this.gift_num = gift_num;
    }

    public String getGift_time() {
        return gift_time;
    }

    public void setGift_time(String gift_time) {
        this.gift_time = gift_time;
    }

    /**
     * These two fields are declared after their accessors, which Java allows. The count is a
     * String, not a number, so any arithmetic on it needs parsing first.
     */
    private String gift_num;
    private String gift_time;
}
