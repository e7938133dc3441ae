/*
 * Holds plain notice text with no spans and no nickname. The item type is whatever the caller
 * passes, so this one class can back several list row types.
 */
package com.callenix.peiwan.mvp.chatroom.bean.roommsg;

import android.text.SpannableString;

public class NoticeRoomMsgBean extends BaseRoomMsgBean {
    private int type;

    public NoticeRoomMsgBean(String content, int itemType) {
        super(content);
        this.type = itemType;
    }

    @Override
    public int getItemType() {
        return type;
    }

    @Override
    public SpannableString getContentSpan() {
        SpannableString spannableString = new SpannableString(content);
        return spannableString;
    }
}
