/*
 * Represents an image chat message from a user given by uid and room properties. Its text part is
 * an empty SpannableString, so all visible text comes from includeNick, and the item type is 15.
 */
package com.callenix.peiwan.mvp.chatroom.bean.roommsg;

import android.text.SpannableString;

import com.callenix.peiwan.mvp.chatroom.bean.RoomUserProperty;

/**
 * @Describe 聊天消息
 */
public class ImageRoomMsgBean extends BaseRoomMsgBean  {

    public ImageRoomMsgBean(String content, String uid, RoomUserProperty userProperty) {
        super(content, uid, userProperty);
    }

    @Override
    public int getItemType() {
        return 15;
    }

    @Override
    public SpannableString getContentSpan() {
        SpannableString spannableString = new SpannableString("");
         return includeNick(spannableString);
    }




}
