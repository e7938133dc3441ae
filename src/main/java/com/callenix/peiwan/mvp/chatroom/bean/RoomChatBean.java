/*
 * Turns one chat-room message JSON object into string fields, a bubble flag and a
 * RoomUserProperty.
 */
package com.callenix.peiwan.mvp.chatroom.bean;

import com.callenix.peiwan.base.BaseBean;

import org.json.JSONObject;

public class RoomChatBean extends BaseBean {
    public String room_id;
    public String uid;
    public String nickname;
    public String message;
    public String identity;
    public String time;
    public String type;
    public String font_color;
    public String guard ;

    public int bubble; // 0 默认 1 气泡背景

    public  RoomUserProperty userProperty; // 各种用户的属性

    public RoomChatBean(JSONObject jsonObject) {
            // With a null object, every string field stays null and bubble stays 0. With an
            // object, each absent key becomes an empty string and a missing bubble gives 0.
            if(jsonObject != null){
        this.room_id = jsonObject.has("room_id")?jsonObject.optString("room_id"):"";    //房间id
        this.uid = jsonObject.has("uid")?jsonObject.optString("uid"):"";    //用户uid
        this.nickname = jsonObject.has("nickname")?jsonObject.optString("nickname"):"";    //用户昵称
        this.message = jsonObject.has("message")?jsonObject.optString("message"):"";    //信息
                this.identity = jsonObject.has("identity")?jsonObject.optString("identity"):"";    //用户身份
                this.time = jsonObject.has("time")?jsonObject.optString("time"):"";
                this.type = jsonObject.has("type")?jsonObject.optString("type"):"";
                this.font_color = jsonObject.has("font_color")?jsonObject.optString("font_color"):"";
                this.guard = jsonObject.has("guard")?jsonObject.optString("guard"):"";
                this.bubble = jsonObject.optInt("bubble")  ;
            }

            // userProperty is built outside the null check, so it is created on every call from
            // the same object, null included.
            userProperty = new RoomUserProperty(jsonObject);


    }
}
