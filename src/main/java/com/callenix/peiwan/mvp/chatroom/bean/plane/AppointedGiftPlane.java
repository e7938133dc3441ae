/*
 * Holds the data for one large appointed-gift entry in the plane queue and turns it into the
 * banner text shown for it. The setters fill the fields, and getPlaneText reads nickname,
 * pw_nickname and number to build a styled line. The two public fields and the three string
 * constants carry no logic here.
 */
package com.callenix.peiwan.mvp.chatroom.bean.plane;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.callenix.peiwan.mvp.chatroom.PlaneAnimHelper;

/**
 *  飞机队列中，指定打赏，大的
 */

public class AppointedGiftPlane extends PlaneAnimHelper.PlaneSerialize{


    private int uid;
    private String pw_uid;
    private int gift_id;
    private String nickname;
    private String pw_nickname;
    private int number;
    private String gift_img;
    private String g_alias;
    private String room_id;
    private String animation;
    private String explain;
    public String animation_type;
    public String static_img;
    /**
     * Passes an empty string and 4 to the PlaneSerialize constructor, so every instance starts
     * with those same base values whatever data is set later.
     */
    public AppointedGiftPlane() {
        super("",4);
    }

    public static final String PLANE_STATIC="static";
    public static final String PLANE_ANIM_BIG="big_dynamic";
    public static final String PLANE_ANIM_SMALL="small_dynamic";

    /**
     * uid 打赏人id
     */
    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getPw_uid() {
        return pw_uid;
    }

    public void setPw_uid(String pw_uid) {
        this.pw_uid = pw_uid;
    }

    public int getGift_id() {
        return gift_id;
    }

    public void setGift_id(int gift_id) {
        this.gift_id = gift_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPw_nickname() {
        return pw_nickname;
    }

    public void setPw_nickname(String pw_nickname) {
        this.pw_nickname = pw_nickname;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getGift_img() {
        return gift_img;
    }

    public void setGift_img(String gift_img) {
        this.gift_img = gift_img;
    }

    public String getG_alias() {
        return g_alias;
    }

    public void setG_alias(String g_alias) {
        this.g_alias = g_alias;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getAnimation() {
        return animation;
    }

    public void setAnimation(String animation) {
        this.animation = animation;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    /**
     * Builds the banner as sender, "送给", receiver, count and "个", with two spaces between the
     * parts and both names tinted by setColorSpan. For nickname "A", pw_nickname "B" and number 3
     * the text is "A  送给  B  3个": "A" and "B" are yellow and the rest keeps the view's default
     * color.
     */
    public SpannableStringBuilder getPlaneText(){
        SpannableStringBuilder stringBuilder=new SpannableStringBuilder();
        stringBuilder.append(setColorSpan(nickname))
                .append("  ")
                .append("送给")
                .append("  ");
        stringBuilder.append(setColorSpan(pw_nickname))
                .append("  ")
                .append(String.valueOf(number))
                .append("个");
        return stringBuilder;
    }

    private SpannableString setColorSpan(String str){
        SpannableString spannableString=new SpannableString(str);
        // The color span covers the whole string, from 0 to its length, in #fff62b. An empty name
        // gives an empty range and adds no visible text.
        ForegroundColorSpan colorSpan=new ForegroundColorSpan(Color.parseColor("#fff62b"));
        spannableString.setSpan(colorSpan,0,spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }
}
