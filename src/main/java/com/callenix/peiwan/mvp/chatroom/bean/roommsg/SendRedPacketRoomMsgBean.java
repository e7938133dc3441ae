/*
 * Represents a message that a member sent a red packet, built from the sender's MemberInfo. Its
 * text is an empty SpannableString rendered only through includeNick, the packet payload is kept
 * public, and the item type is 5.
 */
package com.callenix.peiwan.mvp.chatroom.bean.roommsg;

import android.text.SpannableString;

import com.callenix.peiwan.mvp.chatroom.bean.MemberInfo;
import com.callenix.peiwan.mvp.chatroom.bean.RedPacketMessageBean;

/**
 * @Describe 发送了红包
 */
public class SendRedPacketRoomMsgBean extends BaseRoomMsgBean {
    public RedPacketMessageBean messageBean;

    public SendRedPacketRoomMsgBean(MemberInfo memberInfo, RedPacketMessageBean messageBean) {
        super("", memberInfo);
        this.messageBean = messageBean;
    }

    @Override
    public int getItemType() {
        return 5;
    }

    @Override
    public SpannableString getContentSpan() {
        SpannableString spannableString = new SpannableString("");
        return includeNick(spannableString);
    }
}
