/*
 * Builds the chat-room line shown when a member buys a guard tier, as a SpannableString.
 * getContentSpan first turns the message's guard id into a tier label. It then colors the gift
 * keyword and the label, and swaps a slash-wrapped copy of the label for the matching medal image.
 * Last, it passes the text to the base class's includeNick. The label is written twice with
 * slashes, so the first plain name stays visible and only the "/name/" part is covered by the
 * medal.
 */
package com.callenix.peiwan.mvp.chatroom.bean.roommsg;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.blankj.utilcode.util.ImageUtils;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.bean.MemberInfo;
import com.callenix.peiwan.socket.requestbean.GuardMsgBean;
import com.callenix.peiwan.util.spannable.AlignMiddleImageSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @Describe 守护消息
 */
public class GuardRoomMsgBean extends BaseRoomMsgBean {
    /**
     * Socket payload that supplies both the guard id and the guard nickname read by
     * getContentSpan.
     */
    private GuardMsgBean guardMsgBean;

    public GuardRoomMsgBean(MemberInfo memberInfo, GuardMsgBean msgBean) {
        super("", memberInfo);
        this.guardMsgBean = msgBean;
    }

    @Override
    public int getItemType() {
        return 18;
    }

    @Override
    public SpannableString getContentSpan() {
        int id = -1;
        // The mapping has two steps. Ids "1", "2" and "3" become 0, 1 and 2. Any other id leaves
        // -1, which matches no case in the second switch and keeps the bronze default label.
        switch (guardMsgBean.getGuard_id()) {
            case "1":
                id = 0;
                break;
            case "2":
                id = 1;
                break;
            case "3":
                id = 2;
                break;
        }
        // Example: guard id "2" gives "白银守护/白银守护/". The pattern "/白银守护/" then matches the last six
        // characters of that label, so the image covers the slash, the second name and the
        // trailing slash.
        String guardLevelStr = "青铜守护/青铜守护/";
        switch (id) {
            case 0:
                guardLevelStr = "青铜守护/青铜守护/";
                break;
            case 1:
                guardLevelStr = "白银守护/白银守护/";
                break;
            case 2:
                guardLevelStr = "黄金守护/黄金守护/";
                break;
        }
        String msgStr = " 送给 " + guardMsgBean.getGuard_nickname() + guardLevelStr + " X 1";
        SpannableString spannableString = new SpannableString(" 送给 " + guardMsgBean.getGuard_nickname() + guardLevelStr + "X 1");
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#fde35a")), msgStr.indexOf("送给"),
                msgStr.indexOf("送给") + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#00ffd2")), msgStr.indexOf(guardLevelStr),
                msgStr.indexOf(guardLevelStr) + guardLevelStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Each of the three passes scans the whole string, so every occurrence of a tier's
        // slash-wrapped name gets its own medal span. Within the label itself, only the pattern
        // for the chosen tier can match.
        Pattern pattern = Pattern.compile("/黄金守护/");
        Matcher matcher = pattern.matcher(spannableString);
        while (matcher.find()) {
            Bitmap bitmap = ImageUtils.getBitmap(R.mipmap.img_radio_guard_gold_medal);
            AlignMiddleImageSpan centerImageSpan = new AlignMiddleImageSpan(new BitmapDrawable(bitmap), -100);
            centerImageSpan.setAvoidSuperChangeFontMetrics(true);
            // The bounds start at dp_3, so the medal sits that far from the left edge of its span
            // and is dp_19 wide and dp_18 tall.
            centerImageSpan.getDrawable().setBounds(dimen(R.dimen.dp_3), 0, dimen(R.dimen.dp_19) + dimen(R.dimen.dp_3), dimen(R.dimen.dp_18));
            spannableString.setSpan(centerImageSpan, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        matcher = Pattern.compile("/白银守护/").matcher(spannableString);
        while (matcher.find()) {
            Bitmap bitmap = ImageUtils.getBitmap(R.mipmap.img_radio_guard_silver_medal);
            AlignMiddleImageSpan centerImageSpan = new AlignMiddleImageSpan(new BitmapDrawable(bitmap), -100);
            centerImageSpan.setAvoidSuperChangeFontMetrics(true);
            centerImageSpan.getDrawable().setBounds(dimen(R.dimen.dp_3), 0, dimen(R.dimen.dp_19) + dimen(R.dimen.dp_3), dimen(R.dimen.dp_18));
            spannableString.setSpan(centerImageSpan, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        matcher = Pattern.compile("/青铜守护/").matcher(spannableString);
        while (matcher.find()) {
            Bitmap bitmap = ImageUtils.getBitmap(R.mipmap.img_radio_guard_bronze_medal);
            AlignMiddleImageSpan centerImageSpan = new AlignMiddleImageSpan(new BitmapDrawable(bitmap), -100);
            centerImageSpan.setAvoidSuperChangeFontMetrics(true);
            centerImageSpan.getDrawable().setBounds(dimen(R.dimen.dp_3), 0, dimen(R.dimen.dp_19) + dimen(R.dimen.dp_3), dimen(R.dimen.dp_18));
            spannableString.setSpan(centerImageSpan, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return includeNick(spannableString, false, "#ffffff");
    }
}
