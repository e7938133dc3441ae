/*
 * Holds the full detail of one order, read from the "data" object nested inside the given JSON
 * rather than from its top level. Almost every field is kept as the raw string from optString, so
 * absent keys become empty strings and no numeric checks happen when parsing. Only appeal_status
 * is converted to an int. second2MS is the one helper that turns a field into a number, and it
 * falls back to 0 when the string is not a whole number.
 */
package com.callenix.peiwan.mvp.order.bean;

import com.callenix.peiwan.base.BaseBean;

import org.json.JSONObject;

public class OrderDetailBean extends BaseBean {

    public String id;
    public String uid;
    public String pw_uid;
    public String order_id;
    public String order_type;
    public String order_money;
    public String discount_way;
    public String discount_money;
    public String pay_money;
    public String channel;
    public String order_num;
    public String order_status;
    public String cancel_order_status;
    public String do_status;
    public String pay_status;
    public String place_order_time;
    public String pay_order_time;
    public String receipt_order_time;
    public String cancel_order_time;
    public String complete_order_time;
    public String refunds_order_time;
    public String order_start_time;
    public String order_end_time;
    public String order_expiration_time;
    public String relatedid;
    public String order_remark;
    public String user_contact;
    public String is_appraise;
    public String cancel_order_remark;
    public String wechat;
    public String mobile;
    public String nickname;
    public String sex;
    public String name;
    public String unit;
    public String hours;
    public String pw_nickname;
    public String pw_sex;
    public String pw_qq;
    public String appraise_id;
    public String scoring;
    public String appraise_content;
    public String appraise_time;
    public String pw_avatar;
    public String pw_avatar_frame;
    public String avatar;
    public String avatar_frame;
    /**
     * Kept as the raw string from the JSON; no conversion is applied.
     */
    public String timestamp;
    /**
     * Stored as text here, unlike the int second in OrderBean; second2MS converts it when needed.
     */
    public String second;
    public String age;
    public String price;
    public String pw_mobile;
    public String cancel_order_cause;
    public int appeal_status;

    public OrderDetailBean(JSONObject data) {
        // The argument is expected to carry a "data" object; when it is absent, optJSONObject
        // returns null and the field reads below throw.
        JSONObject dataJSONObject = data.optJSONObject("data");
        data.optJSONObject("ry_info");

        // From here on every value comes from the nested object, so a key present only at the
        // outer level stays empty.
        id = dataJSONObject.optString("id");
        uid = dataJSONObject.optString("uid");
        pw_uid = dataJSONObject.optString("pw_uid");
        order_id = dataJSONObject.optString("order_id");
        order_type = dataJSONObject.optString("order_type");
        order_money = dataJSONObject.optString("order_money");
        discount_way = dataJSONObject.optString("discount_way");
        discount_money = dataJSONObject.optString("discount_money");
        pay_money = dataJSONObject.optString("pay_money");
        channel = dataJSONObject.optString("channel");
        order_num = dataJSONObject.optString("order_num");
        order_status = dataJSONObject.optString("order_status");
        cancel_order_status = dataJSONObject.optString("cancel_order_status");
        do_status = dataJSONObject.optString("do_status");
        pay_status = dataJSONObject.optString("pay_status");
        // Time fields are copied as they are; nothing here parses or checks their format.
        place_order_time = dataJSONObject.optString("place_order_time");
        pay_order_time = dataJSONObject.optString("pay_order_time");
        receipt_order_time = dataJSONObject.optString("receipt_order_time");
        cancel_order_time = dataJSONObject.optString("cancel_order_time");
        complete_order_time = dataJSONObject.optString("complete_order_time");
        refunds_order_time = dataJSONObject.optString("refunds_order_time");
        order_start_time = dataJSONObject.optString("order_start_time");
        order_end_time = dataJSONObject.optString("order_end_time");
        order_expiration_time = dataJSONObject.optString("order_expiration_time");
        relatedid = dataJSONObject.optString("relatedid");
        order_remark = dataJSONObject.optString("order_remark");
        user_contact = dataJSONObject.optString("user_contact");
        is_appraise = dataJSONObject.optString("is_appraise");
        cancel_order_remark = dataJSONObject.optString("cancel_order_remark");
        wechat = dataJSONObject.optString("wechat");
        mobile = dataJSONObject.optString("mobile");
        nickname = dataJSONObject.optString("nickname");
        sex = dataJSONObject.optString("sex");
        name = dataJSONObject.optString("name");
        unit = dataJSONObject.optString("unit");
        hours = dataJSONObject.optString("hours");
        pw_nickname = dataJSONObject.optString("pw_nickname");
        pw_sex = dataJSONObject.optString("pw_sex");
        pw_qq = dataJSONObject.optString("pw_qq");
        appraise_id = dataJSONObject.optString("appraise_id");
        scoring = dataJSONObject.optString("scoring");
        appraise_content = dataJSONObject.optString("appraise_content");
        appraise_time = dataJSONObject.optString("appraise_time");
        pw_avatar = dataJSONObject.optString("pw_avatar");
        pw_avatar_frame = dataJSONObject.optString("pw_avatar_frame");
        avatar = dataJSONObject.optString("avatar");
        avatar_frame = dataJSONObject.optString("avatar_frame");
        timestamp = dataJSONObject.optString("timestamp");
        second = dataJSONObject.optString("second");
        age = dataJSONObject.optString("age");
        price = dataJSONObject.optString("price");
        pw_mobile = dataJSONObject.optString("pw_mobile");
        cancel_order_cause = dataJSONObject.optString("cancel_order_cause");
        // optInt yields 0 for a missing or non-numeric appeal_status.
        appeal_status = dataJSONObject.optInt("appeal_status");
    }

    /**
     * Parses second with Long.valueOf and returns the value unchanged, with no scaling. Example:
     * "90" gives 90. An empty string from a missing key, or a value such as "1.5", throws
     * NumberFormatException; its stack trace is printed and 0 is returned.
     */
    public long second2MS() {
        try {
            return Long.valueOf(second);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
