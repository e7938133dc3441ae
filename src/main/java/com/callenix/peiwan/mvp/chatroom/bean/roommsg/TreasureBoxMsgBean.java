/*
 * Builds the broadcast for opening a treasure box. It fills a template with the nickname, reward
 * name and count, colors it in parts, and draws a box icon over the first character, choosing the
 * icon by box_type. Like the turntable message, it returns the string directly without
 * includeNick, and the item type is 21.
 */
package com.callenix.peiwan.mvp.chatroom.bean.roommsg;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.blankj.utilcode.util.ImageUtils;
import com.callenix.peiwan.R;
import com.callenix.peiwan.socket.requestbean.TreasureBoxResult;
import com.callenix.peiwan.widget.CreateImageSpan;

/**
 * @Describe 恭喜 {nickname} 打开宝箱获得 {reward}
 */
public class TreasureBoxMsgBean extends BaseRoomMsgBean {
    private TreasureBoxResult boxBean;

    public TreasureBoxMsgBean(TreasureBoxResult boxBean) {
        super("");
        this.boxBean = boxBean;
    }

    @Override
    public int getItemType() {
        return 21;
    }

    @Override
    public SpannableString getContentSpan() {
        // Example: nickname "ab", reward "cd" and count 2 give "  恭喜 ab 打开宝箱获得 cd X2", of length
        // 20. The color spans cover 2..4, 8..14, 18..20, 5..7 and 15..17, and the icon covers
        // index 0.
        String needShow = "  恭喜 " + boxBean.nickname + " 打开宝箱获得 " + boxBean.relate_name + " X" + boxBean.num;
        SpannableString spannableString = new SpannableString(needShow);
        ForegroundColorSpan grayColor = new ForegroundColorSpan(Color.parseColor("#FFDE00"));
        ForegroundColorSpan whiteColor = new ForegroundColorSpan(Color.parseColor("#FFFFFF"));
        ForegroundColorSpan greenColor = new ForegroundColorSpan(Color.parseColor("#00FFD2"));

        spannableString.setSpan(grayColor, needShow.indexOf("恭喜"), needShow.indexOf("恭喜") + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The +6 is the character count of "打开宝箱获得".
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFDE00")), needShow.indexOf("打开宝箱获得"), needShow.indexOf("打开宝箱获得") + 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(whiteColor, needShow.indexOf("X"), needShow.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), needShow.indexOf(boxBean.nickname), needShow.indexOf(boxBean.nickname) + boxBean.nickname.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(greenColor, needShow.indexOf(boxBean.relate_name), needShow.indexOf(boxBean.relate_name) + boxBean.relate_name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        Bitmap bitmap;
        // Only box_type "1" picks the red icon resource; any other non-null value, including an
        // empty string, picks the violet one.
        if (boxBean.box_type.equals("1")) {
            bitmap = ImageUtils.getBitmap(R.mipmap.room_activity_box_msg_red_icon);
        } else {
            bitmap = ImageUtils.getBitmap(R.mipmap.room_activity_box_msg_violet_icon);
        }

        CreateImageSpan imageSpan = new CreateImageSpan(bitmap);
        // The icon starts dp_1 from the left and is dp_23 plus dp_3 in both width and height.
        imageSpan.getDrawable().setBounds(dimen(R.dimen.dp_1), 0, dimen(R.dimen.dp_23) + dimen(R.dimen.dp_3), dimen(R.dimen.dp_23) + dimen(R.dimen.dp_3));
        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, the same flag the red-packet messages pass by
        // name.
        spannableString.setSpan(imageSpan, 0, 1, 33);

        return spannableString;
    }
}
