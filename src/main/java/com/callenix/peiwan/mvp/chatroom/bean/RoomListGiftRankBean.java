/*
 * Groups four ranking categories for the room list: love, contribute, charm and guard. Each
 * category is a nested static class that extends BaseBean. Each outer field holds a single record
 * rather than a list, so a category carries at most one entry. Any of the four may stay null when
 * it is never set. The nested classes hold only data with paired accessors. Love and Guard
 * describe a relation between a user side and a pw_ side, each with its own nickname and avatar.
 * Contribute and Charm describe one person with a score value.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;

public class RoomListGiftRankBean extends BaseBean {

    /**
     * There is one object per category rather than a collection, so callers read a single record
     * through getLove, getContribute, getCharm and getGuard, and must handle null for any of them.
     */
    private Love love;
    private Contribute contribute;
    private Charm charm;
    private Guard guard;

    public Love getLove() {
        return love;
    }

    public void setLove(Love love) {
        this.love = love;
    }

    public Contribute getContribute() {
        return contribute;
    }

    public void setContribute(Contribute contribute) {
        this.contribute = contribute;
    }

    public Charm getCharm() {
        return charm;
    }

    public void setCharm(Charm charm) {
        this.charm = charm;
    }

    public Guard getGuard() {
        return guard;
    }

    public void setGuard(Guard guard) {
        this.guard = guard;
    }



    /**
     * Describes one gift event between two people. The uid, nickname, avatar, noble and vip fields
     * come in user_ and pw_ pairs, so the same kind of value is kept once for each side. The event
     * also records the gift, the room it happened in and a creation time.
     */
    public static class Love extends BaseBean {

        private int uid;
        private int pw_uid;
        private int gift_id;
        private int room_id;
        /**
         * create_time is an int and no conversion is applied here. It is formatted separately, if
         * at all, through the time_trans string.
         */
        private int create_time;
        /**
         * The count and the price are strings, not numbers, so arithmetic or sorting on them needs
         * explicit parsing and must cope with non-numeric text.
         */
        private String total_num;
        private String total_price;
        /**
         * combo_orderid is kept as an opaque string and is never interpreted by this class.
         */
        private String combo_orderid;
        private String express;
        private String user_nickname;
        private String user_avatar;
        private int user_level;
        private int user_noble;
        private int pw_noble;
        private String pw_nickname;
        private String pw_avatar;
        private String icon_path;
        private String room_name;
        /**
         * time_trans is a ready-made display string that sits beside create_time. Nothing in the
         * class keeps the two consistent.
         */
        private String time_trans;
        /**
         * The vip ids mirror the user_ and pw_ pairing used for the other fields: one id belongs
         * to each side of the event.
         */
        private int user_vip_uid;
        private int pw_vip_uid;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getPw_uid() {
            return pw_uid;
        }

        public void setPw_uid(int pw_uid) {
            this.pw_uid = pw_uid;
        }

        public int getGift_id() {
            return gift_id;
        }

        public void setGift_id(int gift_id) {
            this.gift_id = gift_id;
        }

        public int getRoom_id() {
            return room_id;
        }

        public void setRoom_id(int room_id) {
            this.room_id = room_id;
        }

        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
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

        public int getUser_level() {
            return user_level;
        }

        public void setUser_level(int user_level) {
            this.user_level = user_level;
        }

        public int getUser_noble() {
            return user_noble;
        }

        public void setUser_noble(int user_noble) {
            this.user_noble = user_noble;
        }

        public int getPw_noble() {
            return pw_noble;
        }

        public void setPw_noble(int pw_noble) {
            this.pw_noble = pw_noble;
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

        public String getTime_trans() {
            return time_trans;
        }

        public void setTime_trans(String time_trans) {
            this.time_trans = time_trans;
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

    /**
     * Describes one ranked person with a numeric value. Its fields match Charm except for two
     * extras, hide_contribute and noble_id, which Charm does not have.
     */
    public static class Contribute extends BaseBean {

        private int uid;
        private String nickname;
        /**
         * pw_status is an int here, while RoomUserDetail keeps a field of the same name as a
         * String. A value copied between the two classes needs an explicit conversion.
         */
        private int pw_status;
        private String avatar;
        private int level_score;
        private int noble_score;
        /**
         * value is the ranked number and is an int, so it cannot hold fractional amounts or values
         * beyond the int range.
         */
        private int value;
        /**
         * hide_contribute is stored as a plain int flag. Nothing in this class acts on it, so any
         * hiding has to be done by the code that reads it.
         */
        private int hide_contribute;
        private int level;
        private int noble_id;
        private int vip_uid;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getPw_status() {
            return pw_status;
        }

        public void setPw_status(int pw_status) {
            this.pw_status = pw_status;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getLevel_score() {
            return level_score;
        }

        public void setLevel_score(int level_score) {
            this.level_score = level_score;
        }

        public int getNoble_score() {
            return noble_score;
        }

        public void setNoble_score(int noble_score) {
            this.noble_score = noble_score;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public int getHide_contribute() {
            return hide_contribute;
        }

        public void setHide_contribute(int hide_contribute) {
            this.hide_contribute = hide_contribute;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getNoble_id() {
            return noble_id;
        }

        public void setNoble_id(int noble_id) {
            this.noble_id = noble_id;
        }

        public int getVip_uid() {
            return vip_uid;
        }

        public void setVip_uid(int vip_uid) {
            this.vip_uid = vip_uid;
        }
    }

    /**
     * Has the same shape as Contribute but without hide_contribute and noble_id. Code that handles
     * both classes cannot read those two values from a Charm.
     */
    public static class Charm extends BaseBean {

        private int uid;
        private String nickname;
        private int pw_status;
        private String avatar;
        private int level_score;
        private int noble_score;
        /**
         * value is an int score, the same as in Contribute.
         */
        private int value;
        private int level;
        private int vip_uid;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getPw_status() {
            return pw_status;
        }

        public void setPw_status(int pw_status) {
            this.pw_status = pw_status;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getLevel_score() {
            return level_score;
        }

        public void setLevel_score(int level_score) {
            this.level_score = level_score;
        }

        public int getNoble_score() {
            return noble_score;
        }

        public void setNoble_score(int noble_score) {
            this.noble_score = noble_score;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getVip_uid() {
            return vip_uid;
        }

        public void setVip_uid(int vip_uid) {
            this.vip_uid = vip_uid;
        }
    }

    /**
     * Describes a guard relation between a user and a pw_ side within a room. Each side has its
     * own nickname and avatar, and there is one configuration id.
     */
    public static class Guard extends BaseBean {

        private int uid;
        private int pw_uid;
        private int room_id;
        /**
         * guard_cfg_id is kept as a bare int and is not resolved to anything in this class.
         */
        private int guard_cfg_id;
        /**
         * end_time is a String here, unlike the long end_time in RoomListBean, so the two cannot
         * be compared without conversion.
         */
        private String end_time;
        private String user_nickname;
        private String user_avatar;
        private String pw_nickname;
        private String pw_avatar;
        private String room_name;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getPw_uid() {
            return pw_uid;
        }

        public void setPw_uid(int pw_uid) {
            this.pw_uid = pw_uid;
        }

        public int getRoom_id() {
            return room_id;
        }

        public void setRoom_id(int room_id) {
            this.room_id = room_id;
        }

        public int getGuard_cfg_id() {
            return guard_cfg_id;
        }

        public void setGuard_cfg_id(int guard_cfg_id) {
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

        public String getRoom_name() {
            return room_name;
        }

        public void setRoom_name(String room_name) {
            this.room_name = room_name;
        }
    }
}
