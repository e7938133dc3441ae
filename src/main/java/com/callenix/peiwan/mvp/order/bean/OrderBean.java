/*
 * Models one row of the order list: either a header that carries only a label, or an order parsed
 * from JSON. The JSON constructor leaves itemType at its empty default, so getItemType reports 0
 * and PWOrderAdapter binds the order layout. The label constructor makes it 1, so the header
 * layout is used. serverTime is not read from JSON and must be supplied through setTime before an
 * order with a positive second is bound, because the countdown is measured from it.
 */
package com.callenix.peiwan.mvp.order.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.callenix.peiwan.base.BaseBean;

import org.json.JSONObject;

public class OrderBean extends BaseBean implements MultiItemEntity {

    public String id;
    public String uid;
    public String pw_uid;
    public String order_id;
    public String order_type;
    public String order_money;
    public String pay_money;
    public String order_num;
    public String order_status;
    public String cancel_order_status;
    public String pay_status;
    public String place_order_time;
    public String user_contact;
    public String is_appraise;
    public String wechat;
    public String mobile;
    public String avatar;
    public String avatar_frame;
    public String nickname;
    public String qq;
    public String name;
    public String unit;
    public String hours;
    public String app_icon_path;
    public int second;
    public String cancel_order_cause;
    public int appeal_status;
    public int order_class;
    public String order_remark;
    public int free_flash_money_status;
    /**
     * An empty string marks an order row; any other value, including null, marks a header.
     */
    public String itemType = "";
    public String serverTime;

    /**
     * Only itemType is set here; every order field stays null or 0.
     */
    public OrderBean(String itemType) {
        this.itemType = itemType;
    }

    public OrderBean(JSONObject data) {
        id = data.optString("id");
        uid = data.optString("uid");
        pw_uid = data.optString("pw_uid");
        order_id = data.optString("order_id");
        order_type = data.optString("order_type");
        order_money = data.optString("order_money");
        pay_money = data.optString("pay_money");
        order_num = data.optString("order_num");
        order_status = data.optString("order_status");
        cancel_order_status = data.optString("cancel_order_status");
        pay_status = data.optString("pay_status");
        place_order_time = data.optString("place_order_time");
        user_contact = data.optString("user_contact");
        is_appraise = data.optString("is_appraise");
        wechat = data.optString("wechat");
        mobile = data.optString("mobile");
        avatar = data.optString("avatar");
        avatar_frame = data.optString("avatar_frame");
        nickname = data.optString("nickname");
        qq = data.optString("qq");
        name = data.optString("name");
        unit = data.optString("unit");
        hours = data.optString("hours");
        app_icon_path = data.optString("app_icon_path");
        // optInt yields 0 when the key is missing or not numeric, which makes the adapter hide the
        // countdown.
        second = data.optInt("second");
        cancel_order_cause = data.optString("cancel_order_cause");
        appeal_status = data.optInt("appeal_status");
        order_class = data.optInt("order_class");
        order_remark = data.optString("order_remark");
        free_flash_money_status = data.optInt("free_flash_money_status");
    }


    /**
     * Expected in whole seconds, since the adapter multiplies it by 1000 and compares it with the
     * current time in milliseconds.
     */
    public void setTime(String serverTime) {
        this.serverTime = serverTime;
    }

    @Override
    public int getItemType() {
        // "".equals is used so that a null itemType does not throw; null counts as a header and
        // returns 1.
        return "".equals(itemType) ? 0 : 1;
    }
}
