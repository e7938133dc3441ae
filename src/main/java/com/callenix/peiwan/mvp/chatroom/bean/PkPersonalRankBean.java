/*
 * Holds one person's row in the PK ranking and is the type of PkRankBean's self entry. It only
 * stores fields and prints them in toString.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;

/**
 * Describe：pk排行榜单个人数据
 */
public class PkPersonalRankBean extends BaseBean {

    /**
     * The types differ from PKUpdateScoreBean.PKCapacity: here rankNo is a String while there it
     * is an int, and this class uses the name noble where that one reads nobel. Data therefore
     * cannot be copied between them field for field.
     */
    private int uid;
    private String fight_val;
    private String nickname;
    private String avatar;
    /**
     * noble_score is the only int besides uid, and it reads as 0 when unset.
     */
    private int noble_score;
    private String rankNo;
    private String noble;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getFight_val() {
        return fight_val;
    }

    public void setFight_val(String fight_val) {
        this.fight_val = fight_val;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getNoble_score() {
        return noble_score;
    }

    public void setNoble_score(int noble_score) {
        this.noble_score = noble_score;
    }

    public String getRankNo() {
        return rankNo;
    }

    public void setRankNo(String rankNo) {
        this.rankNo = rankNo;
    }

    public String getNoble() {
        return noble;
    }

    public void setNoble(String noble) {
        this.noble = noble;
    }

    @Override
    public String toString() {
        return "PkPersonalRankBean{" +
                "uid=" + uid +
                ", fight_val=" + fight_val +
                ", nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", noble_score=" + noble_score +
                ", rankNo=" + rankNo +
                ", noble='" + noble + '\'' +
                '}';
    }
}
