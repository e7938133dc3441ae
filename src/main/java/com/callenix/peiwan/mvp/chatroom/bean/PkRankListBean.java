/*
 * Holds one PK ranking entry that pairs a room (room_id, room_name, thumb, tag_note) with a user
 * (uid, nickname, avatar, noble), plus that entry's fight_val, win and rankNo. All state sits in
 * private fields behind plain getters and setters, and the class does no parsing or validation of
 * its own.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;

public class PkRankListBean extends BaseBean{
    /**
     * room_id and uid are the only int fields, and they read as 0 until a setter fills them.
     */
    private int room_id ;
    /**
     * fight_val, win and rankNo are kept as text, so parse them before sorting or arithmetic;
     * compared as strings, "10" sorts before "9".
     */
    private String fight_val ;
    private String win ;
    private String room_name ;
    private String thumb ;
    private String tag_note ;
    private int uid ;
    private String nickname ;
    private String avatar ;
    private String noble ;
    private String rankNo ;

    public int getRoom_id() {
        return room_id;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    public String getFight_val() {
        return fight_val;
    }

    public void setFight_val(String fight_val) {
        this.fight_val = fight_val;
    }

    public String getWin() {
        return win;
    }

    public void setWin(String win) {
        this.win = win;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getTag_note() {
        return tag_note;
    }

    public void setTag_note(String tag_note) {
        this.tag_note = tag_note;
    }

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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNoble() {
        return noble;
    }

    public void setNoble(String noble) {
        this.noble = noble;
    }

    public String getRankNo() {
        return rankNo;
    }

    public void setRankNo(String rankNo) {
        this.rankNo = rankNo;
    }
}
