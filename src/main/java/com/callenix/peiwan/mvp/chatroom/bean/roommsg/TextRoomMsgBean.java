/*
 * Renders a user's chat text. The whole content is colored white, and XhsFilter.spannableFilter is
 * applied with the original content and the dp_20 size. includeNick with its single-argument form
 * finishes the text, and the item type is 1, the same as the join notice.
 */
package com.callenix.peiwan.mvp.chatroom.bean.roommsg;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.callenix.peiwan.IApp;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.bean.RoomUserProperty;
import com.callenix.peiwan.mvp.chatsocket.XhsFilter;

/**
 * @Describe 聊天消息
 */
public class TextRoomMsgBean extends BaseRoomMsgBean {


    public TextRoomMsgBean(String content, String uid, RoomUserProperty userProperty) {
        super(content, uid, userProperty);
    }

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public SpannableString getContentSpan() {
        SpannableString spannableString = new SpannableString(content);
        // spannableString.length() equals content.length() here, because the SpannableString was
        // built from content.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        XhsFilter.spannableFilter(IApp.getInstance().getContext(), spannableString, content, dimen(R.dimen.dp_20), null);
         return includeNick(spannableString);
    }




}
