/*
 * Builds the room line for a sent gift from a SendGiftSuccessBack, with item type 3. After the
 * sender prefix from includeNick come a red "赠送给", the receiver's name in white, the gift icon and
 * a gold "X<count>". The combo gift message extends this class and shares its giftSuccess field.
 */
package com.callenix.peiwan.mvp.chatroom.bean.roommsg;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.blankj.utilcode.util.ImageUtils;
import com.callenix.peiwan.Constants;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.PWBitmapSpan;
import com.callenix.peiwan.mvp.chatroom.bean.MemberInfo;
import com.callenix.peiwan.socket.requestbean.SendGiftSuccessBack;

public class GiftRoomMsgBean extends BaseRoomMsgBean {

    protected SendGiftSuccessBack giftSuccess;

    public GiftRoomMsgBean(String content, MemberInfo memberInfo, SendGiftSuccessBack giftSuccess) {
        super(content, memberInfo);
        this.giftSuccess = giftSuccess;
    }

    @Override
    public int getItemType() {
        return 3;
    }


    @Override
    public SpannableString getContentSpan() {
        // Overwrites the base content field with the plain line text; every span index below is
        // found in this string.
        content = " 赠送给 " + giftSuccess.user_nickname + "  X" + giftSuccess.gift_numbers;
        SpannableString ss = new SpannableString(" 赠送给 " + giftSuccess.user_nickname + "  X" + giftSuccess.gift_numbers);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), content.indexOf("赠送给"), content.indexOf("赠送给") + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), content.indexOf(giftSuccess.user_nickname), content.indexOf(giftSuccess.user_nickname) + giftSuccess.user_nickname.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Bitmap bitmap = ImageUtils.getBitmap(Constants.ZIP_FRAME_RESOURCES + "img/" + giftSuccess.g_alias + ".png");
        // the "X" before the gift count is the last one; the nickname may contain an "X" too
        int countIndex = content.lastIndexOf("X");
        if (bitmap != null) {
            PWBitmapSpan span = new PWBitmapSpan(bitmap, -100);
            span.getDrawable().setBounds(0, 0, dimen(R.dimen.dp_50), dimen(R.dimen.dp_50));
            // For receiver "Amy" and count "5" the text is " 赠送给 Amy  X5": countIndex is 10, the
            // icon covers the space at 9, and the gold span runs from 10 to 12 over "X5".
            ss.setSpan(span, countIndex - 1, countIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFD34D")), countIndex, countIndex + giftSuccess.gift_numbers.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return includeNick(ss, false, "#ffffff");
    }

}
