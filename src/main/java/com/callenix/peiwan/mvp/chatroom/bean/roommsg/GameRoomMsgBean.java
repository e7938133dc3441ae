/*
 * Message item for a room game, whose text span is only the sender's nickname prefix with a colon.
 * The constructor maps the type string to an item type: "dice" to 11, "cyclesl" to 12 and "card"
 * to 13. Any other string leaves type at its default of 0.
 */
package com.callenix.peiwan.mvp.chatroom.bean.roommsg;

import android.text.SpannableString;

import com.callenix.peiwan.mvp.chatroom.bean.RoomUserProperty;

public class GameRoomMsgBean extends BaseRoomMsgBean {


    private int type;


    public GameRoomMsgBean(String content, String nickName, RoomUserProperty property, String type) {
        super(content, nickName, property);
        switch (type) {
            case "dice":
                this.type = 11;
                break;
            case "cyclesl":
                this.type = 12;
                break;
            case "card":
                this.type = 13;
                break;
        }
    }


    @Override
    public int getItemType() {
        return type;
    }

    @Override
    public SpannableString getContentSpan() {
        String content = "";
        return includeNick(new SpannableString(content));
    }
}
