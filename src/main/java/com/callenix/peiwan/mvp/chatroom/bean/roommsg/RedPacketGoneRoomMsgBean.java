/*
 * Builds the notice that a member's red packet has been fully claimed. It shows "你" when the
 * sender is the current user and f_nickname otherwise, with a white span and a red-packet icon
 * drawn over the leading space.
 */
package com.callenix.peiwan.mvp.chatroom.bean.roommsg;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.blankj.utilcode.util.ImageUtils;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.PWBitmapSpan;
import com.callenix.peiwan.mvp.chatroom.bean.RedPacketGoneBean;
import com.callenix.peiwan.util.LoginUtils;

/**
 * @Describe 抢完红包的消息广播
 */
public class RedPacketGoneRoomMsgBean extends BaseRoomMsgBean {
    private RedPacketGoneBean redPacketGoneBean;

    public RedPacketGoneRoomMsgBean(RedPacketGoneBean redPacketGoneBean) {
        super("");
        this.redPacketGoneBean = redPacketGoneBean;
    }

    @Override
    public int getItemType() {
        return 7;
    }

    @Override
    public SpannableString getContentSpan() {
        // A null f_uid skips the comparison with LoginUtils.getUid() and uses f_nickname. A
        // non-null f_uid equal to the viewer's uid keeps "你".
        String nickName = "你";
        if (redPacketGoneBean.f_uid != null) {
            if (!redPacketGoneBean.f_uid.equals(LoginUtils.getUid())) {
                nickName = redPacketGoneBean.f_nickname;
            }
        } else {
            nickName = redPacketGoneBean.f_nickname;
        }
        SpannableString spannableString = new SpannableString(" " + nickName + "的红包已经被领完");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.WHITE);
        // The end index is the text length without the leading space, one less than the full
        // string length.
        spannableString.setSpan(foregroundColorSpan, 0, (nickName + "的红包已经被领完").length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        Bitmap bitmap = ImageUtils.getBitmap(R.mipmap.hongbao_xiao);
        PWBitmapSpan span = new PWBitmapSpan(bitmap, 0);
        // The icon is dp_18 wide and dp_20 tall, with its top-left corner at the origin. The
        // SPAN_EXCLUSIVE_EXCLUSIVE flag keeps text inserted beside it out of the span.
        span.getDrawable().setBounds(0, 0, dimen(R.dimen.dp_18), dimen(R.dimen.dp_20));
        spannableString.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
