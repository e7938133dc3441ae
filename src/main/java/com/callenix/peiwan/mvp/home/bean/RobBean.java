/*
 * Data holder for a grab-order entry: free flag, service price, sex, order count, age, uid,
 * nickname, media path and avatar, each with a getter and setter.
 */
package com.callenix.peiwan.mvp.home.bean;

import com.callenix.peiwan.base.BaseBean;

/**
 * 抢单
 */

public class RobBean extends BaseBean {
    /**
     * Every field, including sex, age and uid, is a String here, unlike the int fields of
     * PWListBean. Numeric use or comparison needs parsing, and an unset field is null, not 0.
     */
    private String free;
    private String service_price;
    private String sex;
    private String pw_order_num;
    private String age;
    private String uid;
    private String nickname;
    private String media_path;
    private String avatar;

    public String getFree() {
        return free;
    }

    public void setFree(String free) {
        this.free = free;
    }

    public String getService_price() {
        return service_price;
    }

    public void setService_price(String service_price) {
        this.service_price = service_price;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPw_order_num() {
        return pw_order_num;
    }

    public void setPw_order_num(String pw_order_num) {
        this.pw_order_num = pw_order_num;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMedia_path() {
        return media_path;
    }

    public void setMedia_path(String media_path) {
        this.media_path = media_path;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
