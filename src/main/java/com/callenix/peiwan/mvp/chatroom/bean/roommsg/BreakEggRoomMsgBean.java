/*
 * Builds the room line announcing a prize hit from a TurntableResult: "恭喜 <nick> 砸中 [<award>]
 * X<count>", with the winner's nickname and the award name tinted #fed95e. It does not call
 * includeNick, so the line has no badge icons and no click span. Its item type is 22.
 */
package com.callenix.peiwan.mvp.chatroom.bean.roommsg;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.callenix.peiwan.socket.requestbean.TurntableResult;

public class BreakEggRoomMsgBean extends BaseRoomMsgBean {
    public TurntableResult turntableResult;

    public BreakEggRoomMsgBean(TurntableResult turntableResult) {
        // Passes empty content, since all the text comes from turntableResult.
        super("");
        this.turntableResult = turntableResult;
    }

    @Override
    public int getItemType() {
        return 22;
    }

    @Override
    public SpannableString getContentSpan() {
        SpannableStringBuilder builder = new SpannableStringBuilder("恭喜 ");
        SpannableString nickName = new SpannableString(turntableResult.nickName);
        setColorSpan(nickName);
        builder.append(nickName)
                .append(" 砸中 [");
        SpannableString awardName = new SpannableString(turntableResult.awardName);
        setColorSpan(awardName);
        builder.append(awardName)
                .append("] X")
                .append(turntableResult.awardNum);
        return new SpannableString(builder);
    }

    private void setColorSpan(SpannableString spannableString) {
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#fed95e")), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
