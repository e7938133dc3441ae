/*
 * Builds the broadcast line for a lucky-turntable win. It fills a fixed template with the
 * nickname, award name and award count, colors it in parts, and draws a turntable icon over the
 * first character. Unlike the nickname-based messages, it returns the string directly without
 * calling includeNick.
 */
package com.callenix.peiwan.mvp.chatroom.bean.roommsg;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.blankj.utilcode.util.ImageUtils;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.bean.MemberInfo;
import com.callenix.peiwan.socket.requestbean.TurntableResult;
import com.callenix.peiwan.widget.CreateImageSpan;

/**
 * @Describe 幸运转盘抽中 广播bean
 */
public class LuckyTurntableRoomMsgBean extends BaseRoomMsgBean {
    /**
     * Public payload whose awardName and awardNum fill the template.
     */
    public TurntableResult turntableResult;

    public LuckyTurntableRoomMsgBean(String content, MemberInfo memberInfo, TurntableResult turntableResult) {
        super(content, memberInfo);
        this.turntableResult = turntableResult;
    }

    @Override
    public int getItemType() {
        return 17;
    }

    @Override
    public SpannableString getContentSpan() {
        // Example: nickname "ab", award "cd" and count 3 give "  恭喜 ab 抽中 cd X3", of length 16.
        // The color spans then cover 2..4, 8..10, 14..16, 5..7 and 11..13, and the icon covers
        // index 0.
        String needShow = "  恭喜 " + nickName + " 抽中 " + turntableResult.awardName + " X" + turntableResult.awardNum;
        SpannableString spannableString = new SpannableString(needShow);
        ForegroundColorSpan grayColor = new ForegroundColorSpan(Color.parseColor("#FFDE00"));
        ForegroundColorSpan whiteColor = new ForegroundColorSpan(Color.parseColor("#FFFFFF"));
        ForegroundColorSpan greenColor = new ForegroundColorSpan(Color.parseColor("#00FFD2"));

        spannableString.setSpan(grayColor, needShow.indexOf("恭喜"), needShow.indexOf("恭喜") + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFDE00")), needShow.indexOf("抽中"), needShow.indexOf("抽中") + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(whiteColor, needShow.indexOf("X"), needShow.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), needShow.indexOf(nickName), needShow.indexOf(nickName) + nickName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(greenColor, needShow.indexOf(turntableResult.awardName), needShow.indexOf(turntableResult.awardName) + turntableResult.awardName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        Bitmap bitmap = ImageUtils.getBitmap(R.mipmap.lucky_turntable);
        CreateImageSpan imageSpan = new CreateImageSpan(bitmap);
        imageSpan.getDrawable().setBounds(dimen(R.dimen.dp_1), 0, dimen(R.dimen.dp_46) + dimen(R.dimen.dp_3), dimen(R.dimen.dp_18));
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. The icon covers the first of the two
        // leading spaces, and the second space keeps a gap before "恭喜".
        spannableString.setSpan(imageSpan, 0, 1, 33);

        return spannableString;
    }
}
