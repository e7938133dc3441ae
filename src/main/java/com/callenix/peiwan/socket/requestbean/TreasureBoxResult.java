/*
 * Carries one treasure box event as strings: the room, the sender's uid and nickname, the gift
 * name and count, a sub-action and a box type. It can be built from plain values or from a parsed
 * JSON object.
 */
package com.callenix.peiwan.socket.requestbean;

import org.json.JSONObject;

public class TreasureBoxResult extends BaseRequestBean{

    public String child_action;//请求子行为    0
    public String room_id;//房间号	1
    public String box_type;//宝箱类型	仅在上钻宝箱配置时需要传递
    public String uid;//用户id
    public String nickname;//昵称
    public String relate_name;//礼物名称
    public String num;//礼物数

    public TreasureBoxResult(String child_action, String room_id, String box_type, String uid, String nickname, String relate_name, String num) {
        this.child_action = child_action;//请求子行为    0
        this.room_id = room_id;
        this.box_type = box_type;
        this.uid = uid;
        this.nickname = nickname;
        this.relate_name = relate_name;
        this.num = num;
    }


    /**
     * Each field is read by its snake_case key with optString, so a missing key leaves an empty
     * string rather than null, and numeric values arrive as text.
     */
    public TreasureBoxResult(JSONObject jData) {
        this.child_action = jData.optString("child_action");//请求子行为    0
        this.room_id = jData.optString("room_id");
        this.box_type = jData.optString("box_type");
        this.uid = jData.optString("uid");
        this.nickname = jData.optString("nickname");
        this.relate_name = jData.optString("relate_name");
        this.num = jData.optString("num");
    }

}
