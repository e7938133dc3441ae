/*
 * Renders a room-join notice. The content is colored white over its full length and run through
 * XhsFilter.spannableFilter with the original content and the dp_20 size. It is then passed to
 * includeNick with the color "#fde35a", and the item type is 1.
 */
package com.callenix.peiwan.mvp.chatroom.bean.roommsg;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.callenix.peiwan.IApp;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.bean.MemberInfo;
import com.callenix.peiwan.mvp.chatsocket.XhsFilter;

public class JoinRoomMsgBean extends BaseRoomMsgBean {

    public JoinRoomMsgBean(String xml, MemberInfo memberInfo) {
        super(xml, memberInfo);
    }

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public SpannableString getContentSpan() {
        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), 0, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        XhsFilter.spannableFilter(IApp.getInstance().getContext(), spannableString, content, dimen(R.dimen.dp_20), null);
        return includeNick(spannableString, false, "#fde35a");
    }
}
