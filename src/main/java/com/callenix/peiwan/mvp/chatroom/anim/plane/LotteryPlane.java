/*
 * Shows a lucky-turntable win as a banner in the chat room. getPlaneView inflates the banner
 * layout, styles its tv_see button, and fixes the banner's height and top margin. bindData puts
 * the coloured sentence from data2SpanStr into tv_content and then calls
 * AnimationUtil.alphaVisible. Both methods set the same tap handler, which joins the room in
 * data.room_id.
 */
package com.callenix.peiwan.mvp.chatroom.anim.plane;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.callenix.peiwan.IApp;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.RoomUtil;
import com.callenix.peiwan.socket.requestbean.TurntableResult;
import com.callenix.peiwan.util.AnimationUtil;
import com.callenix.peiwan.util.DrawableUtils;

/**
 * 幸运转盘中奖飞屏信息
 */
public class LotteryPlane extends StaticPlaneView<TurntableResult> {
    public LotteryPlane(TurntableResult data) {
        super(PLANE_LOTTERY, data);
    }

    @Override
    public View getPlaneView(Activity activity) {
        // The layout is inflated with a null parent, so it takes no layout params from a
        // container. The FrameLayout params set below give it its width and height.
        View view = LayoutInflater.from(activity).inflate(R.layout.plane_lucky_turntable, null);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IApp.getInstance().roomEngine.joinRoom(data.room_id);
            }
        });
        TextView tv_see = view.findViewById(R.id.tv_see);
        tv_see.setBackground(DrawableUtils.buildPaintDrawable("#FF9C00", 10));
        // The banner fills the parent's width and has a fixed height from dp_150 with a dp_10 top
        // margin. Both values are turned into whole pixels by dimen.
        FrameLayout.LayoutParams topMargin = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dimen(R.dimen.dp_150));
        topMargin.topMargin = dimen(R.dimen.dp_10);
        view.setLayoutParams(topMargin);
        return view;
    }

    private SpannableString data2SpanStr() {
        // The cut nickname is written back into data, so later readers of data.nickName see the
        // shortened form.
        data.nickName = RoomUtil.cutString(data.nickName, 3);
        // For example, nickname "Tom", award "Rose" and count 2 give " 恭喜 Tom 抽中 Rose X2".
        String all = " 恭喜 " + data.nickName + " 抽中 " + data.awardName + " X" + data.awardNum;
        SpannableString spannableString = new SpannableString(all);

        // One span object can hold only one range on a SpannableString, and setting it again moves
        // it. So the second use of #FFDE00 and of #FFFFFF builds a fresh span instead of reusing
        // these.
        ForegroundColorSpan yellowSpan = new ForegroundColorSpan(Color.parseColor("#FFDE00"));
        ForegroundColorSpan whiteSpan = new ForegroundColorSpan(Color.parseColor("#FFFFFF"));
        ForegroundColorSpan bluewSpan = new ForegroundColorSpan(Color.parseColor("#00FFD2"));
        //恭喜
        spannableString.setSpan(yellowSpan, all.indexOf("恭喜"), all.indexOf("恭喜") + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        //抽中
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFDE00")), all.indexOf("抽中"), all.indexOf("抽中") + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        //X数量
        spannableString.setSpan(whiteSpan, all.indexOf("X"), all.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Each range is found with indexOf, which returns the first match in the string. In the
        // example, the nickname "Tom" starts at index 4 and ends at 7.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), all.indexOf(data.nickName), all.indexOf(data.nickName) + data.nickName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        //礼物
        spannableString.setSpan(bluewSpan, all.indexOf(data.awardName), all.indexOf(data.awardName) + data.awardName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public void bindData(View view) {
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);

        tvContent.setText(data2SpanStr());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IApp.getInstance().roomEngine.joinRoom(data.room_id);
            }
        });
        AnimationUtil.alphaVisible(view, 1000);
    }

    /**
     * Returns the dimension resource as whole pixels, resolved through the application context
     * rather than the activity passed to getPlaneView.
     */
    protected int dimen(int id) {
        return IApp.getInstance().getContext().getResources().getDimensionPixelSize(id);
    }
}
