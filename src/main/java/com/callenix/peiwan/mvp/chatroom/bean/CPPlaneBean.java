/*
 * Holds a pairing notice parsed from JSON, with every field read by optString. toCPSpan turns the
 * notice into banner text and colours both nicknames #FFDD23.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.callenix.peiwan.base.BaseBean;
import com.callenix.peiwan.mvp.chatroom.RoomUtil;

import org.json.JSONObject;

public class CPPlaneBean extends BaseBean {
    public String room_id;
    public String room_name;
    public String op_uid;
    public String to_uid;
    public String op_nickname;
    public String to_nickname;
    public String cp;
    public String cp_score;
    public String cp_scene;

    public CPPlaneBean(JSONObject obj) {
        room_id = obj.optString("room_id");
        room_name = obj.optString("room_name");
        op_uid = obj.optString("op_uid");
        to_uid = obj.optString("to_uid");
        op_nickname = obj.optString("op_nickname");
        to_nickname = obj.optString("to_nickname");
        cp = obj.optString("cp");
        cp_score = obj.optString("cp_score");
        cp_scene = obj.optString("cp_scene");
    }

    public SpannableString toCPSpan() {
        // Both nicknames are cut by RoomUtil.cutString with 3 before use, so the span ranges are
        // measured on the cut forms.
        String uid1 = RoomUtil.cutString(op_nickname, 3);
        String uid2 = RoomUtil.cutString(to_nickname, 3);
        // For example, "Ann" and "Bob" in room "R1" give "Ann和Bob在R1甜蜜牵手". The first name covers 0
        // to 3 and the second starts at index 4.
        String content = uid1 + "和" + uid2 + "在" + room_name + "甜蜜牵手";
        SpannableString sp = new SpannableString(content);
        ForegroundColorSpan yellowSpan = new ForegroundColorSpan(Color.parseColor("#FFDD23"));
        sp.setSpan(yellowSpan, 0, uid1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The second name is located with indexOf, which returns the first match. When both cut
        // names are equal, this colours the first name's range again.
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#FFDD23")), content.indexOf(uid2), content.indexOf(uid2) + uid2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return sp;
    }
}
