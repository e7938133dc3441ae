/*
 * Holds one guard record: buyer and receiver ids and nicknames, guard_id, room, count and diamond
 * amount, all kept as strings. getPlaneSpan turns the record into a SpannableString. It picks a
 * medal bitmap and a guard name from guard_id, shortens both nicknames, colors them, and places
 * the medal image inline near the end of the text. The remaining members are plain accessors.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import com.blankj.utilcode.util.ImageUtils;
import com.callenix.peiwan.R;
import com.callenix.peiwan.base.BaseBean;
import com.callenix.peiwan.widget.CreateImageSpan;

public class GuardPlaneBean  extends BaseBean{

    private String pw_uid;
    private String guard_id;
    private String nickname;
    private String pw_nickname;
    /**
     * number and diamond stay as strings, and getPlaneSpan does not read them.
     */
    private String number;
    private String diamond;
    private String uid;
    private String room_id;
    private String room_name;

    /**
     * guard_id and both nicknames must be non-null, because switching on a null String and calling
     * length() on null both throw NullPointerException. A guard_id other than "1", "2" or "3"
     * leaves the icon null and the guard name empty.
     */
    public SpannableString getPlaneSpan(){
        String guardName = "";
        Bitmap guardIcon = null;
        switch (guard_id){
            case "1":
                //青铜
                guardIcon = ImageUtils.getBitmap(R.mipmap.img_radio_guard_bronze_medal);
                guardName = "青铜守护";

                break;
            case "2":
                //白银
                guardIcon = ImageUtils.getBitmap(R.mipmap.img_radio_guard_silver_medal);
                guardName = "白银守护";

                break;
            case "3":
                //黄金
                guardIcon = ImageUtils.getBitmap(R.mipmap.img_radio_guard_gold_medal);
                guardName = "黄金守护";

                break;
        }
        // A name longer than three characters becomes its first two characters plus "...", so
        // "abcd" turns into "ab..." while "abc" stays as is. The fields are overwritten, and a
        // second call leaves "ab..." unchanged because it again keeps "ab".
        if(nickname.length() > 3){
            nickname = nickname.substring(0, 2) + "...";
        }
        if(pw_nickname.length() > 3){
            pw_nickname = pw_nickname.substring(0, 2) + "...";
        }
        // Ends in three spaces so the image span below has a character to cover.
        String fullText =  nickname + "为" + pw_nickname + "开通了" + guardName + "   ";


        SpannableString spannableString = new SpannableString(fullText);

        // Only the leading nickname and the pw_nickname occurrence found by indexOf get the color
        // #FFDD23. The connecting words and the guard name keep the text view's own color.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFDD23")),0, nickname.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFDD23")),fullText.indexOf(pw_nickname), fullText.indexOf(pw_nickname) + pw_nickname.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


        CreateImageSpan span = new CreateImageSpan(guardIcon);
        // Sizes the drawable to dimen(R.dimen.dp_25) in both width and height before it is
        // attached.
        span.getDrawable().setBounds(0, 0, dimen(R.dimen.dp_25), dimen(R.dimen.dp_25));
        // Covers the middle one of the three trailing spaces, leaving one space on each side of
        // the image.
        spannableString.setSpan(span, fullText.length() - 2, fullText.length() - 1, ImageSpan.ALIGN_BASELINE);

        return spannableString;
    }

    public String getPw_uid() {
        return pw_uid;
    }

    public void setPw_uid(String pw_uid) {
        this.pw_uid = pw_uid;
    }

    public String getGuard_id() {
        return guard_id;
    }

    public void setGuard_id(String guard_id) {
        this.guard_id = guard_id;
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

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getDiamond() {
        return diamond;
    }

    public void setDiamond(String diamond) {
        this.diamond = diamond;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }
}
