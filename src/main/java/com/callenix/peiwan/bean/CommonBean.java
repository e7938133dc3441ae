/*
 * One bean shared by several list and popup items; each response fills only the fields it carries.
 * The constructor reads every field from a JSONObject, so a key absent from a given response
 * leaves that field as an empty string.
 */
package com.callenix.peiwan.bean;

import com.callenix.peiwan.base.BaseBean;

import org.json.JSONObject;

/**
 * 玩手无忧/打赏玩手/最近游玩/陪玩随机弹窗
 */
public class CommonBean extends BaseBean {
    //陪玩随机弹窗
    public String uid;
    public String avatar;
    public String nickname;
    public String login_status;
    public String order_count;
    public String grade;
    public String sp_nickname;
    public String icon_path;
    //<租号list
    public String price;
    public String unit;
    public String class_id;

    //打赏玩手list
    public String last_login_time;
    public String id;
    public String discount;



    //弹窗item
    public Boolean compensation;//老板是否购买了无忧赔付，true:已购买

    /**
     * optString gives "" for missing keys, and optBoolean gives false, so compensation is never
     * null after construction.
     */
    public CommonBean(JSONObject b) {
        this.uid = b.optString("uid");
        this.id = b.optString("id");
        this.class_id = b.optString("class_id");
        this.price = b.optString("price");
        this.unit = b.optString("unit");
        this.avatar = b.optString("avatar");
        this.nickname = b.optString("nickname");
        this.login_status = b.optString("login_status");
        this.order_count = b.optString("order_count");
        this.discount = b.optString("discount");
        this.grade = b.optString("grade");
        this.sp_nickname = b.optString("sp_nickname");
        this.icon_path = b.optString("icon_path");
        this.last_login_time = b.optString("last_login_time");
        this.compensation = b.optBoolean("compensation");
    }
}
