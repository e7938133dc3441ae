/*
 * Builds the room line for a combo gift. After the sender prefix from includeNick come a red
 * "赠送给", the receiver's name, an optional count, the gift icon, "连击" with the combo count, and for
 * free gifts the room heat gained. It reuses GiftRoomMsgBean's constructor and its giftSuccess
 * field, and keeps that class's item type.
 */
package com.callenix.peiwan.mvp.chatroom.bean.roommsg;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.blankj.utilcode.util.ImageUtils;
import com.callenix.peiwan.Constants;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.PWBitmapSpan;
import com.callenix.peiwan.mvp.chatroom.bean.MemberInfo;
import com.callenix.peiwan.socket.requestbean.SendGiftSuccessBack;

/**
 * 连击
 */
public class DoubleHitGiftRoomMsgBean extends GiftRoomMsgBean {

    public DoubleHitGiftRoomMsgBean(String content, String fromUid, MemberInfo info, SendGiftSuccessBack giftSuccess) {
        super(content, info, giftSuccess);
    }

    @Override
    public SpannableString getContentSpan() {
        SpannableStringBuilder contentBuilder = new SpannableStringBuilder("  ");
        String giveStr = "赠送给";
        SpannableString give = new SpannableString(giveStr);
        give.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), 0, give.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentBuilder.append(give);
        contentBuilder.append("  ")
                .append(giftSuccess.user_nickname)
                .append("  ");
        // gift_numbers is a string. The "N个" count appears only when it parses to more than 1; if
        // parsing fails the count is simply left out.
        String gift_numbers = giftSuccess.gift_numbers;

        try {
            int i = Integer.parseInt(gift_numbers);
            if (i > 1) {
                ForegroundColorSpan numberColor = new ForegroundColorSpan(Color.parseColor("#FFD34D"));
                SpannableString numberSpanString = new SpannableString(" " + i + "个");
                numberSpanString.setSpan(numberColor, 0, numberSpanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                contentBuilder.append(numberSpanString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String giftName = giftSuccess.g_alias;
        SpannableString giftIcon = new SpannableString(giftName);
        int size = dimen(R.dimen.dp_50);
        // The icon loads from ZIP_DOWNPATH + "gift/img/<g_alias>.png" and is drawn 50 dp square
        // over the alias characters. If no bitmap loads, three spaces are appended instead and the
        // alias text is not shown.
        Bitmap bitmap = ImageUtils.getBitmap(Constants.ZIP_DOWNPATH + "gift/img/" + giftName + ".png");
        if (bitmap != null) {
            PWBitmapSpan what = new PWBitmapSpan(bitmap, 0);
            what.getDrawable().setBounds(0, 0, size, size);
            giftIcon.setSpan(what, 0, giftName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            contentBuilder.append(giftIcon);
        } else {
            contentBuilder.append("   ");
        }
        contentBuilder.append("连击 ");
        ForegroundColorSpan numberColor = new ForegroundColorSpan(Color.parseColor("#FFD34D"));
        SpannableString doubleHitBuilder = new SpannableString("X" + giftSuccess.doubleHitNumber);
        doubleHitBuilder.setSpan(numberColor, 0, doubleHitBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentBuilder.append(doubleHitBuilder);
        handleFreeGift(contentBuilder);
        SpannableString content = new SpannableString(contentBuilder);
        // The sender prefix is drawn without a colon and in white.
        return super.includeNick(content, false, "#ffffff");
    }

    /**
     * Appends "  房间热度值+N" only when is_free is 1. N is the hot score alone when doubleHitNumber is
     * 0, and otherwise combo × hot score × gift count. For example, gift_numbers "2",
     * doubleHitNumber 3 and giftHotScore 10 give N = 60. A gift_numbers that fails to parse counts
     * as 1.
     */
    private void handleFreeGift(SpannableStringBuilder contentBuilder) {
        if (giftSuccess.is_free != 1) {
            return;
        }
        int number = 1;
        int doubleHit = giftSuccess.doubleHitNumber;
        try {
            number = Integer.parseInt(giftSuccess.gift_numbers);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (doubleHit == 0) {
            number = giftSuccess.giftHotScore;
        } else number = doubleHit * giftSuccess.giftHotScore * number;
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FFD800"));
        SpannableString spannableString = new SpannableString("  房间热度值+" + number);
        spannableString.setSpan(foregroundColorSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentBuilder.append(spannableString);
    }

}
