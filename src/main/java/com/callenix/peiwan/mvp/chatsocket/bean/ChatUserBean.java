/*
 * Holds a chat partner's profile as a LitePal record. It is built either from an id, nickname and
 * avatar by ChatBean.createBeanBySocket, or from a profile JSON object. The JSON constructor
 * copies string fields with optString, so missing keys become empty strings, and it parses a
 * nested order string with Gson.
 */
package com.callenix.peiwan.mvp.chatsocket.bean;

import android.text.TextUtils;

import com.callenix.peiwan.mvp.order.bean.OrderBean;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.litepal.crud.LitePalSupport;

public class ChatUserBean extends LitePalSupport {

    public String avatar_frame;
    public String pw_status;
    public String avatar;
    public String login_status_msg;
    public String pw_uid;
    public String order_num;
    public String pw_nick;
    public String welcome;

    public Boolean is_follow;
    public String is_call;
    public int sex;
    public String user_source;  //ug  app
    public String openid;  //用户open id

    /**
     * True only when user_source equals "ug". A null source gives false.
     */
    public boolean isUgUser() {
        if ("ug".equals(user_source)) return true;
        else return false;
    }

    public OrderBean order;

    public ChatUserBean(String pw_uid, String pw_nick, String avatar) {
        this.avatar = avatar;
        this.pw_nick = pw_nick;
        this.pw_uid = pw_uid;
    }

    public ChatUserBean() {
    }

    public ChatUserBean(JSONObject data) {
        // A null object leaves every field at its default.
        if (data == null) return;
        this.pw_status = data.optString("pw_status");
        this.avatar = data.optString("avatar");
        // The JSON key nickname maps to pw_nick.
        this.pw_nick = data.optString("nickname");
        this.avatar_frame = data.optString("avatar_frame");
        this.login_status_msg = data.optString("login_status_msg");
        this.order_num = data.optString("order_num");
        this.pw_uid = data.optString("pw_uid");
        this.welcome = data.optString("welcome");
        this.is_call = data.optString("is_call");
        // A missing key becomes false, so this field is never null on this path.
        this.is_follow = Boolean.valueOf(data.optBoolean("is_follow"));
        this.user_source = data.optString("user_source");
        this.openid = data.optString("openid");
        String order = data.optString("order");
        // An empty order string leaves order null. A parse failure also leaves it null after the
        // stack trace is printed.
        if (TextUtils.isEmpty(order)) return;
        try {
            this.order = new Gson().fromJson(order, OrderBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
