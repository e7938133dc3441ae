/*
 * Holds two ranking lists, day and week, each made of Bean entries, and does not extend BaseBean.
 * The getters return the lists as held, so a list that was never set is null and must be checked
 * before iterating.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import java.util.List;

public class InnerRankList {
    private List<Bean> day;
    private List<Bean> week;

    public List<Bean> getDay() {
        return day;
    }

    public void setDay(List<Bean> day) {
        this.day = day;
    }

    public List<Bean> getWeek() {
        return week;
    }

    public void setWeek(List<Bean> week) {
        this.week = week;
    }

    /**
     * One ranked user: id, avatar, nickname, font color, noble score, rank, total, noble id and
     * vip_uid, with plain accessors.
     */
    public static class Bean {

        private int uid;
        private String avatar;
        private String nickname;
        private int font_color;
        private int noble_score;
        /**
         * Held as given; nothing checks it against the entry's position in the list.
         */
        private int rank;
        /**
         * total is a string while the other numeric values are ints, so callers must parse it if
         * they need a number.
         */
        private String total;
        private int noble_id;
        private int vip_uid;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getFont_color() {
            return font_color;
        }

        public void setFont_color(int font_color) {
            this.font_color = font_color;
        }

        public int getNoble_score() {
            return noble_score;
        }

        /**
         * Stores the charm argument into noble_score.
         */
        public void setNoble_score(int charm) {
            noble_score = charm;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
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
}
