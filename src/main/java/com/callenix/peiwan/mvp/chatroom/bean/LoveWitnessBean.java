/*
 * Plain holder for a single witness record with a user_ side and a pw_ side in a room. It has the
 * same fields as LoveWitnessListBean plus pw_noble, and every member is a private field with a
 * getter and setter; nothing is computed or checked. LoveWallListBean keeps one of these in its
 * love field alongside its list entries.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;

/**
 * 爱情见证
 */
public class LoveWitnessBean extends BaseBean {
    /**
     * Room identity is kept as two strings, id and display name, set independently, so nothing
     * keeps them consistent.
     */
    private String room_id;
    private String room_name;
    private String uid;
    private String pw_uid;
    /**
     * create_time and time_trans are both unparsed strings; no date conversion between them
     * happens in this class.
     */
    private String create_time;
    /**
     * Counts and prices are strings, so a caller summing total_num or total_price must parse them
     * and handle null or non-numeric text itself.
     */
    private String total_num;
    private String total_price;
    private String combo_orderid;
    private String express;
    /**
     * The user_ fields and the pw_ fields form two parallel groups that line up with uid and
     * pw_uid by name; nothing in this class ties the groups to those ids.
     */
    private String user_nickname;
    private String user_avatar;
    private String user_level;
    private String user_noble;
    private String pw_nickname;
    private String pw_avatar;
    private String icon_path;
    private String time_trans;
    /**
     * The two vip values are ints rather than strings like the other ids, so an unset value reads
     * as 0, not null.
     */
    private int user_vip_uid;
    private int pw_vip_uid;
    /**
     * pw_noble is the one field that LoveWitnessListBean lacks, so code copying between the two
     * classes must handle it separately.
     */
    private String pw_noble;

    public String getPw_noble() {
        return pw_noble;
    }

    public void setPw_noble(String pw_noble) {
        this.pw_noble = pw_noble;
    }

    public int getUser_vip_uid() {
        return user_vip_uid;
    }

    public void setUser_vip_uid(int user_vip_uid) {
        this.user_vip_uid = user_vip_uid;
    }

    public int getPw_vip_uid() {
        return pw_vip_uid;
    }

    public void setPw_vip_uid(int pw_vip_uid) {
        this.pw_vip_uid = pw_vip_uid;
    }

    public String getTime_trans() {
        return time_trans;
    }

    public void setTime_trans(String time_trans) {
        this.time_trans = time_trans;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPw_uid() {
        return pw_uid;
    }

    public void setPw_uid(String pw_uid) {
        this.pw_uid = pw_uid;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getTotal_num() {
        return total_num;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getCombo_orderid() {
        return combo_orderid;
    }

    public void setCombo_orderid(String combo_orderid) {
        this.combo_orderid = combo_orderid;
    }

    public String getExpress() {
        return express;
    }

    public void setExpress(String express) {
        this.express = express;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getUser_level() {
        return user_level;
    }

    public void setUser_level(String user_level) {
        this.user_level = user_level;
    }

    public String getUser_noble() {
        return user_noble;
    }

    public void setUser_noble(String user_noble) {
        this.user_noble = user_noble;
    }

    public String getPw_nickname() {
        return pw_nickname;
    }

    public void setPw_nickname(String pw_nickname) {
        this.pw_nickname = pw_nickname;
    }

    public String getPw_avatar() {
        return pw_avatar;
    }

    public void setPw_avatar(String pw_avatar) {
        this.pw_avatar = pw_avatar;
    }

    public String getIcon_path() {
        return icon_path;
    }

    public void setIcon_path(String icon_path) {
        this.icon_path = icon_path;
    }
}
