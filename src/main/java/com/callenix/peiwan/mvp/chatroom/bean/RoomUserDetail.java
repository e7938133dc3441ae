/*
 * Holds a user's profile as shown inside a room, including follow and fan counts and whether the
 * viewer follows the user. Three fields carry @SerializedName so that their JSON keys keep the
 * underscore form while the Java fields use camelCase. castMemberInfo copies a subset of the
 * profile into a MemberInfo.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;
import com.google.gson.annotations.SerializedName;

public class RoomUserDetail extends BaseBean {
    private String nickname;
    private String uid;
    private int noble_id;
    private String sex;
    /**
     * The JSON key follow_num maps to followNum. Renaming the Java field does not change the key,
     * but changing the annotation string does.
     */
    @SerializedName("follow_num")
    private int followNum;
    @SerializedName("fans_num")
    private int fansNum;
    @SerializedName("is_follow")
    private int isFollow;
    private String avatar;
    private String age;
    private String pw_status;
    private String vip_uid;
    private String body;
    private String desc;
    private String level;
    private String top;


    /**
     * Reads every value from the argument userDetail, not from this, so callers usually pass the
     * same object. A null argument throws a NullPointerException on its first getter call. Seven
     * fields are copied: nickname, level, avatar, noble_id, sex, vip_uid and uid. noble_id is
     * turned from int into text by string concatenation, so 5 becomes "5". The rest are copied as
     * the same String references, and a null stays null.
     */
    public MemberInfo castMemberInfo(RoomUserDetail userDetail) {
        MemberInfo memberInfo = new MemberInfo();
        memberInfo.nickname = userDetail.getNickname();
        memberInfo.level = userDetail.getLevel();
        memberInfo.avatar = userDetail.getAvatar();
        // Concatenating with an empty string converts the int to its decimal text, for example 12
        // becomes "12" and 0 becomes "0". Because noble_id is an int, the result is never null.
        memberInfo.noble_id = "" + userDetail.getNoble_id();
        memberInfo.sex = userDetail.getSex();
        memberInfo.vip_uid = userDetail.getVip_uid();
        memberInfo.uid = userDetail.getUid();

        return memberInfo;
    }


    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPw_status() {
        return pw_status;
    }

    public void setPw_status(String pw_status) {
        this.pw_status = pw_status;
    }

    public String getVip_uid() {
        return vip_uid;
    }

    public void setVip_uid(String vip_uid) {
        this.vip_uid = vip_uid;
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


    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }


    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }



    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }



    public int getFollowNum() {
        return followNum;
    }

    public int getFansNum() {
        return fansNum;
    }

    public int getIsFollow() {
        return isFollow;
    }


    public String getTop() {
        return top;
    }

    public void setTop(String top) {
        this.top = top;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
