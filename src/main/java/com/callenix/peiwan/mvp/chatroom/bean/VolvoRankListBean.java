/*
 * Describes one row of a ranking list: nine string fields, including numeric-looking ones such as
 * level_score, noble_score, value and level, plus the integers noble_id and vip_uid. Every field
 * has a plain getter and setter with no conversion, so comparing or adding scores needs parsing by
 * the caller. toString prints all eleven fields for logging.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;

public class VolvoRankListBean extends BaseBean {

    /**
     * The nine String fields stay null until set. Scores are held as text, so ordering value with
     * String.compareTo would put "900" after "1200"; parse to a number before ranking.
     */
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
     * noble_id and vip_uid are primitives, so an unset value reads as 0 rather than null and
     * cannot be told apart from a real 0.
     */
    private int noble_id;
    private int vip_uid;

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

    /**
     * Strings are printed quoted and the two ints unquoted, so an unset row shows, for example,
     * uid='null' and noble_id=0.
     */
    @Override
    public String toString() {
        return "VolvoRankListBean{" +
                "uid='" + uid + '\'' +
                ", nickname='" + nickname + '\'' +
                ", pw_status='" + pw_status + '\'' +
                ", avatar='" + avatar + '\'' +
                ", level_score='" + level_score + '\'' +
                ", noble_score='" + noble_score + '\'' +
                ", value='" + value + '\'' +
                ", hide_contribute='" + hide_contribute + '\'' +
                ", level='" + level + '\'' +
                ", noble_id=" + noble_id +
                ", vip_uid=" + vip_uid +
                '}';
    }
}
