/*
 * Renders a mic up/down notice, coloring the whole content pink, filtering it through XhsFilter
 * and finishing it with includeNick. The constructor calls only super(xml) and then copies the
 * member's nickname, medal, uid and numeric VIP and noble ids into the fields itself.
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

/**
 * @Describe 上下麦通知
 */
public class MicUpDownRoomMsgBean extends BaseRoomMsgBean {


    public MicUpDownRoomMsgBean(String xml, MemberInfo memberInfo) {
        super(xml);
        // With a null memberInfo, none of these fields is assigned here.
        if (memberInfo != null){
            nickName = memberInfo.nickname;
            medal = memberInfo.medal;
            // Both ids are parsed inside one try block. If either is not a number, both end up 0,
            // even when vip_uid alone parsed.
            try {
                vipUid = Integer.parseInt(memberInfo.vip_uid);
                noble_id = Integer.parseInt(memberInfo.noble_id);
            } catch (Exception e) {
                e.printStackTrace();
                vipUid = 0;
                noble_id = 0;
            }
            uid = memberInfo.uid;

        }
    }

    @Override
    public int getItemType() {
        return 9;
    }

    @Override
    public SpannableString getContentSpan() {
        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4071")), 0, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        XhsFilter.spannableFilter(IApp.getInstance().getContext(), spannableString, content, dimen(R.dimen.dp_20), null);
        return includeNick(spannableString, false);
    }
}
