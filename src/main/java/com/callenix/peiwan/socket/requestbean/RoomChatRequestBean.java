/*
 * Chat message payload holding room id, text, a bubble number, a message type and a guard string.
 * setGuard fills guard by concatenating the guard config ids that a given pw_uid still holds.
 */
package com.callenix.peiwan.socket.requestbean;

import com.callenix.peiwan.mvp.chatroom.bean.UserAllGuards;

import java.util.List;

public class RoomChatRequestBean extends BaseRequestBean {

    public String room_id;
    public String message;
    public int bubble;
    public String type;
    public String guard = "";
        /*{"action":"room_chat",
        "device_id":"<device_id>",
        "room_id":"5aa02fa12beb1d250a78eaeb",
        "termtyp":"android",
        "type":"text",
        "message":"我是聊天信息",
        "token":"<token>",
        "nickname":"sample_user"}*/

    public RoomChatRequestBean(String room_id, String message,int bubble) {
        this.room_id = room_id;
        this.message = message;
        // The three-argument constructor fixes type to "text"; the other constructor takes the
        // type from the caller.
        this.type = "text";
        this.bubble = bubble;
    }

    public RoomChatRequestBean(String room_id, String message, String type, int bubble) {
        this.room_id = room_id;
        this.message = message;
        this.type = type;
        this.bubble = bubble;
    }

    /**
     * A null list leaves guard unchanged. Otherwise guard is rebuilt, so no matching unexpired
     * entry gives an empty string. pw_uid must not be null, since equals is called on it. End
     * times are taken as seconds and scaled to milliseconds. Ids are joined with no separator, so
     * ids 3 and 12 give "312".
     */
    public void setGuard(List<UserAllGuards> uPlusGuards,String pw_uid){
        if(uPlusGuards == null)
            return;
        StringBuilder stringBuilder = new StringBuilder();
        for(UserAllGuards da : uPlusGuards){
            if(pw_uid.equals(""+da.getPw_uid())){
                if(da.getGuard() != null){
                    for (UserAllGuards.GuardBean bean : da.getGuard()){
                        // only guards that have not expired yet
                        if((bean.getMax_end_time() * 1000L) >= System.currentTimeMillis())
                            stringBuilder.append(bean.getGuard_cfg_id());
                    }
                }
            }
        }
        guard = stringBuilder.toString();
    }
}
