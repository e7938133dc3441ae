/*
 * Describes one user's own entry in a ranking period: the same nine string fields and two ints as
 * a VolvoRankListBean row, plus rank, diff_rank and diff_value as strings. The two classes declare
 * their fields separately, so a field added to one must be added to the other by hand. No toString
 * override appears here, unlike the list row.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;

public class VolvoRankUserInfoBean extends BaseBean {

    private String uid;
    private String nickname;
    private String pw_status;
    private String avatar;
    private String level_score;
    private String noble_score;
    private String value;
    private String hide_contribute;
    private String level;
    /**
     * rank, diff_rank and diff_value are kept as text with no parsing, so any arithmetic on them
     * needs conversion by the caller, and an unset one is null.
     */
    private String rank;
    private String diff_rank;
    private String diff_value;
    /**
     * These two primitive ints read 0 when never set, the same as in VolvoRankListBean.
     */
    private int noble_id;
    private int vip_uid;

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getDiff_rank() {
        return diff_rank;
    }

    public void setDiff_rank(String diff_rank) {
        this.diff_rank = diff_rank;
    }

    public String getDiff_value() {
        return diff_value;
    }

    public void setDiff_value(String diff_value) {
        this.diff_value = diff_value;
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

    public String getPw_status() {
        return pw_status;
    }

    public void setPw_status(String pw_status) {
        this.pw_status = pw_status;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getLevel_score() {
        return level_score;
    }

    public void setLevel_score(String level_score) {
        this.level_score = level_score;
    }

    public String getNoble_score() {
        return noble_score;
    }

    public void setNoble_score(String noble_score) {
        this.noble_score = noble_score;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getHide_contribute() {
        return hide_contribute;
    }

    public void setHide_contribute(String hide_contribute) {
        this.hide_contribute = hide_contribute;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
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
