/*
 * Builds the broadcast shown when someone claims a red packet, worded from the current user's view
 * through LoginUtils.getUid(). The receiver is "你" when the viewer received it, otherwise
 * t_nickname. The sender part reads "自己的", "你的" or f_nickname followed by "的". A red-packet icon
 * is drawn over the leading space.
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
import com.callenix.peiwan.mvp.chatroom.bean.RedPacketReceiveBean;
import com.callenix.peiwan.util.LoginUtils;

/**
 * @Describe 抢红包的消息广播
 */
public class PickRedPacketRoomMsgBean extends BaseRoomMsgBean {
    private RedPacketReceiveBean receiveBean;

    public PickRedPacketRoomMsgBean(RedPacketReceiveBean redPacketReceiveBean) {
        super("");
        this.receiveBean = redPacketReceiveBean;
    }

    @Override
    public int getItemType() {
        return 6;
    }

    @Override
    public SpannableString getContentSpan() {
        String sendByWho;
        String to = "你";
        // There are four cases: the viewer sent and received it, the viewer sent it to another,
        // another sent it to the viewer, or neither. Only the first two cases use the
        // viewer-relative sender words.
        if (receiveBean.f_uid.equals(LoginUtils.getUid())) {
            if (receiveBean.t_uid.equals(LoginUtils.getUid())) {
                to = "你";
                sendByWho = "自己的";
            } else {
                to = receiveBean.t_nickname;
                sendByWho = "你的";
            }
        } else {
            sendByWho = receiveBean.f_nickname + "的";
            if (receiveBean.t_uid.equals(LoginUtils.getUid())) {
                to = "你";
            } else {
                to = receiveBean.t_nickname;
            }
        }
        SpannableString spannableString = new SpannableString(" " + to + "领取了" + sendByWho + "红包");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.WHITE);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#FFAF23"));
        // Example: when the viewer both sends and receives, the text is " 你领取了自己的红包" and the
        // prefix length without the space is 7. The white span therefore covers 0..7 and the
        // orange span covers 7..10, the final three characters.
        spannableString.setSpan(foregroundColorSpan, 0, (to + "领取了" + sendByWho).length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(redSpan, (to + "领取了" + sendByWho).length(), spannableString.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        Bitmap bitmap = ImageUtils.getBitmap(R.mipmap.hongbao_xiao);
        PWBitmapSpan span = new PWBitmapSpan(bitmap, 0);
        // The icon is dp_18 wide and dp_20 tall from the top-left corner, covering index 0 only.
        span.getDrawable().setBounds(0, 0, dimen(R.dimen.dp_18), dimen(R.dimen.dp_20));
        spannableString.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
