/*
 * Gson-mapped holder for two ranking lists stored under the JSON keys week and all. WeekEntity and
 * AllEntity have the same shape: total, uid, avatar, nickname, noble_id and rank. Each field's
 * @SerializedName fixes its JSON key, so renaming a Java field does not change the mapping.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContributeBean extends BaseBean {

    /**
     * Gson leaves a field unset when its key is absent, so getWeek or getAll can return null.
     */
    @SerializedName("week")
    private List<WeekEntity> week;
    @SerializedName("all")
    private List<AllEntity> all;

    public void setWeek(List<WeekEntity> week) {
        this.week = week;
    }

    public void setAll(List<AllEntity> all) {
        this.all = all;
    }

    public List<WeekEntity> getWeek() {
        return week;
    }

    public List<AllEntity> getAll() {
        return all;
    }

    /**
     * The class is static, so Gson can create instances without an enclosing ContributeBean.
     */
    public static class WeekEntity {
        @SerializedName("total")
        private String total;
        /**
         * uid and rank are ints, while total is a String. A JSON uid that is not numeric therefore
         * fails Gson's parse.
         */
        @SerializedName("uid")
        private int uid;
        /**
         * The avatar key is stored in the field named Week, which getAvatar and setAvatar read and
         * write.
         */
        @SerializedName("avatar")
        private String Week;
        @SerializedName("nickname")
        private String nickname;
        /**
         * The JSON key noble_id maps to nobleId.
         */
        @SerializedName("noble_id")
        private int nobleId;
        @SerializedName("rank")
        private int rank;

        public void setTotal(String total) {
            this.total = total;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setAvatar(String Week) {
            this.Week = Week;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setNobleId(int nobleId) {
            this.nobleId = nobleId;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public String getTotal() {
            return total;
        }

        public int getUid() {
            return uid;
        }

        public String getAvatar() {
            return Week;
        }

        public String getNickname() {
            return nickname;
        }

        public int getNobleId() {
            return nobleId;
        }

        public int getRank() {
            return rank;
        }
    }

    /**
     * Same shape and keys as WeekEntity, used for the all list.
     */
    public static class AllEntity {
        @SerializedName("total")
        private String total;
        @SerializedName("uid")
        private int uid;
        /**
         * The avatar key is stored in the field named All, which getAvatar and setAvatar read and
         * write.
         */
        @SerializedName("avatar")
        private String All;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("noble_id")
        private int nobleId;
        @SerializedName("rank")
        private int rank;

        public void setTotal(String total) {
            this.total = total;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setAvatar(String All) {
            this.All = All;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setNobleId(int nobleId) {
            this.nobleId = nobleId;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public String getTotal() {
            return total;
        }

        public int getUid() {
            return uid;
        }

        public String getAvatar() {
            return All;
        }

        public String getNickname() {
            return nickname;
        }

        public int getNobleId() {
            return nobleId;
        }

        public int getRank() {
            return rank;
        }
    }
}
