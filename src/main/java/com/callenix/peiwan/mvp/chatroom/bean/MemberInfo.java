/*
 * Holds a room member's profile in public fields, filled either by hand after the empty
 * constructor or from a JSON object whose keys match the field names.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;

import org.json.JSONObject;

public class MemberInfo extends BaseBean {

    public int pn_score;
    public String uid;
    public String nickname;
    public String avatar;
    public String zuowei;
    public String speak;
    public String identity;
    public String age;
    public String sex;
    public String level;
    public String noble_id;
    public String vip_uid;
    public String mounts_alias;
    public String medal;
    public String room_id;


    public MemberInfo() {

    }

    /**
     * A null argument returns at once and leaves every String null and pn_score 0. Otherwise
     * optString turns each missing key into an empty string, so parsed instances hold "" rather
     * than null.
     */
    public MemberInfo(JSONObject message_head) {
        if (message_head == null) {
            return;
        }
        uid = message_head.optString("uid");
        nickname = message_head.optString("nickname");
        avatar = message_head.optString("avatar");
        identity = message_head.optString("identity");
        age = message_head.optString("age");
        sex = message_head.optString("sex");
        level = message_head.optString("level");
        noble_id = message_head.optString("noble_id");
        vip_uid = message_head.optString("vip_uid");
        mounts_alias = message_head.optString("mounts_alias");
        medal = message_head.optString("medal");
        room_id = message_head.optString("room_id");
        zuowei = message_head.optString("zuowei");
        speak = message_head.optString("speak");
        // pn_score arrives as text: an empty value is skipped and leaves 0, "12" becomes 12, and
        // text such as "abc" makes parseInt throw, which is caught and sets 0.
        try {
            if (!message_head.optString("pn_score").equals("")) {
                pn_score = Integer.parseInt(message_head.optString("pn_score"));
            }
        } catch (Exception e) {
            pn_score = 0;
        }

    }
}
