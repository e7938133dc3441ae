/*
 * Plain record pairing a user side with a pw side. The user side holds uid, nickname, avatar,
 * noble and a VIP level; the pw side holds pw_uid, nickname, avatar and a VIP flag. Room id and
 * name, guard_cfg_id, end_time and icon_path complete the record. Every method is a plain getter
 * or setter, so values come back exactly as stored.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;

public class GuardRankBean extends BaseBean {

    private String uid;
    private String pw_uid;
    private String room_id;
    /**
     * Kept as a string. Nothing here maps it to a guard level, unlike GuardPlaneBean, which
     * switches on its own guard_id.
     */
    private String guard_cfg_id;
    /**
     * Stored as received text; this class does no date parsing or comparison.
     */
    private String end_time;
    private String user_nickname;
    private String user_avatar;
    /**
     * user_noble is a string, while the two VIP fields below are ints.
     */
    private String user_noble;
    private String pw_nickname;
    private String pw_avatar;
    /**
     * One icon path for the whole record, not one per side.
     */
    private String icon_path;
    private String room_name;
    private int user_vip_uid;//用户vip等级
    private int pw_vip_uid;//陪玩vip标识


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

    public String getGuard_cfg_id() {
        return guard_cfg_id;
    }

    public void setGuard_cfg_id(String guard_cfg_id) {
        this.guard_cfg_id = guard_cfg_id;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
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

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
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
}
