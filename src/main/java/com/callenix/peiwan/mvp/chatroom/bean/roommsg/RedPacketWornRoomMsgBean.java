/*
 * Builds the prompt that a member's red packet still has shares left. The nickname text is white,
 * "红包" is orange and the tap prompt is white, with a red-packet icon over the leading space, and
 * the item type is 8.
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
import com.callenix.peiwan.mvp.chatroom.bean.RedPacketMessageBean;

/**
 * @Describe 红包未领完
 */
public class RedPacketWornRoomMsgBean extends BaseRoomMsgBean {
    /**
     * Public payload whose nickname fills the prompt.
     */
    public RedPacketMessageBean messageBean;


    public RedPacketWornRoomMsgBean(RedPacketMessageBean messageBean) {
        super("");
        this.messageBean = messageBean;
    }

    @Override
    public SpannableString getContentSpan() {
        // A leading space holds the place for the icon at 0..1, so the nickname stays whole.
        String msg = " " + messageBean.nickname + "的";
        SpannableString spannableString = new SpannableString(msg + "红包还没有领完，点击抢红包");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.WHITE);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#FFAF23"));
        // These offsets come from msg, which already includes the leading space, so the orange
        // span lands exactly on "红包". For example, nickname "ab" gives msg " ab的" of length 4, and
        // the orange span covers 4..6.
        spannableString.setSpan(foregroundColorSpan, 0, msg.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(redSpan, msg.length(), (msg + "红包").length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpan, (msg + "红包").length(), (msg + "红包还没有领完，点击抢红包").length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        Bitmap bitmap = ImageUtils.getBitmap(R.mipmap.hongbao_xiao);
        PWBitmapSpan span = new PWBitmapSpan(bitmap, 0);
        // The icon is dp_18 wide and dp_20 tall, with its top-left corner at the origin, placed
        // over index 0 with exclusive flags.
        span.getDrawable().setBounds(0, 0, dimen(R.dimen.dp_18), dimen(R.dimen.dp_20));
        spannableString.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public int getItemType() {
        return 8;
    }
}
