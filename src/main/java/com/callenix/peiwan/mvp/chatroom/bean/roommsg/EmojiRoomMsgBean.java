/*
 * Message item for an emoji sent in the room. Its text span is only the sender's nickname prefix
 * with a colon. getItemType returns 19 when shake is set and 16 otherwise, which lets the list
 * choose between two layouts.
 */
package com.callenix.peiwan.mvp.chatroom.bean.roommsg;

import android.text.SpannableString;

import com.callenix.peiwan.mvp.chatroom.bean.RoomUserProperty;

public class EmojiRoomMsgBean extends BaseRoomMsgBean {
    public Boolean animPlay = false;
    private Boolean shake = false;

    public EmojiRoomMsgBean(String content, String nickName, RoomUserProperty property) {
        super(content, nickName, property);

    }

    @Override
    public int getItemType() {
        return shake ? 19 : 16;
    }

    public EmojiRoomMsgBean(String content, String nickName, RoomUserProperty property, Boolean shake) {
        super(content, nickName, property);
        this.shake = shake;
    }

    @Override
    public SpannableString getContentSpan() {
        String content = "";
        return includeNick(new SpannableString(content));
    }
}
