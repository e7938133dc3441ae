/*
 * Static plane banner for an egg-breaking prize. It is a full-width, wrap-content view 60dp from
 * the top that shows a bold, shortened nickname, the prize icon and the prize count. Tapping it
 * switches to the prize's room unless that room is already open.
 */
package com.callenix.peiwan.mvp.chatroom.anim.plane;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DimenRes;

import com.callenix.baselibrary.DFImage;
import com.callenix.peiwan.IApp;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.ChatRoomEngine;
import com.callenix.peiwan.mvp.chatroom.RoomUtil;
import com.callenix.peiwan.mvp.chatroom.gift.breakegg.BreakEggPresenter.Prize;

public class BreakEggPlane extends StaticPlaneView<Prize> {

    public BreakEggPlane(Prize data) {
        super(2, data);
    }

    @Override
    public View getPlaneView(Activity activity) {
        // Inflated without a parent, so the params set below alone decide its placement in a
        // FrameLayout.
        View converView = View.inflate(activity, R.layout.layout_break_egg_plane, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = dimen(R.dimen.dp_60);
        converView.setLayoutParams(params);
        return converView;
    }

    @Override
    public void bindData(View planeView) {
        TextView tvName = planeView.findViewById(R.id.tv_name);
        tvName.setText(getNameSpanStr());
        ImageView ivPrize = planeView.findViewById(R.id.iv_prize);
        DFImage.getInstance().display(ivPrize, data.getIcon_path());
        TextView tvNumber = planeView.findViewById(R.id.tv_number);
        // The count is prefixed with " X"; for example, a total of 3 shows " X3".
        tvNumber.setText(" X" + data.getTotal_num());

        planeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String roomId = data.room_id;
                ChatRoomEngine roomEngine = IApp.getInstance().roomEngine;
                // Same room: nothing happens. Otherwise the current room is closed and then the
                // prize's room is joined.
                if (roomEngine.roomBean.room_id.equals(roomId))
                    return;
                String msg = "飞机跳转需要关闭当前聊天室！";
                roomEngine.close(msg);// 关闭当前房间，跳转其他房间
                roomEngine.joinRoom(roomId);
            }
        });
    }

    public SpannableStringBuilder getNameSpanStr() {
        String congratulation = "恭喜 ";
        String posfix = " 砸中";
        // The nickname is passed through RoomUtil.cutString with a limit of 4 before styling.
        String nickName = RoomUtil.cutString(data.nickname, 4);
        SpannableStringBuilder builder = new SpannableStringBuilder(congratulation);
        SpannableString span = new SpannableString(nickName);
        // Bold covers only the nickname. SPAN_EXCLUSIVE_EXCLUSIVE keeps the suffix appended
        // afterwards from being bolded, giving "恭喜 " + bold name + " 砸中".
        span.setSpan(new StyleSpan(Typeface.BOLD), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(span);
        builder.append(posfix);
        return builder;
    }

    /**
     * Converts a dimension resource to whole pixels through the application context, as the top
     * margin above needs.
     */
    private int dimen(@DimenRes int resId) {
        return IApp.getInstance().getContext().getResources().getDimensionPixelSize(resId);
    }

}
