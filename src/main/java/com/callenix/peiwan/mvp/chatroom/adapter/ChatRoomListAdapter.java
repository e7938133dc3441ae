/*
 * Binds one room list item: a tag note with a background picked from the colour code, the room
 * name, "ID:" plus the room id, a hot score shortened above 10000, the member count and a rounded
 * cover image. The container background is set again on every bind.
 */
package com.callenix.peiwan.mvp.chatroom.adapter;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.baselibrary.DFImage;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.bean.RoomListBean;

import java.text.DecimalFormat;
import java.util.List;

public class ChatRoomListAdapter extends BaseQuickAdapter<RoomListBean, BaseViewHolder> {

    public ChatRoomListAdapter(List<RoomListBean> data) {
        super(R.layout.item_chat_room_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomListBean item) {
        ConstraintLayout relativeLayout = helper.getView(R.id.room_info_rl);
        relativeLayout.setBackgroundResource(R.drawable.bg_round_white);
        helper.setText(R.id.room_type, item.getTag_note());
        helper.setText(R.id.room_name, item.getRoom_name());
        helper.setText(R.id.room_id, "ID:" + item.getRoom_id());
        // Codes "1" to "5" each pick their own tag background, and any other code falls back to
        // the same background as "1".
        switch (item.getColor()) {
            case "1":
                helper.setBackgroundRes(R.id.room_type, R.drawable.room_list_yl_bg);
                break;
            case "2":
                helper.setBackgroundRes(R.id.room_type, R.drawable.room_list_yl_bg2);
                break;
            case "3":
                helper.setBackgroundRes(R.id.room_type, R.drawable.room_list_xq_bg);
                break;
            case "4":
                helper.setBackgroundRes(R.id.room_type, R.drawable.room_list_dd_bg);
                break;
            case "5":
                helper.setBackgroundRes(R.id.room_type, R.drawable.room_list_dc_bg);
                break;
            default:
                helper.setBackgroundRes(R.id.room_type, R.drawable.room_list_yl_bg);
                break;
        }
        // Scores above 10000 are divided by 10000 and formatted to one decimal place with a "w"
        // suffix. For example, 123456 becomes 12.3456 and shows "12.3w", while exactly 10000 stays
        // "10000".
        try {
            long hot_score = Long.parseLong(item.getHot_score());
            if (hot_score > 10000) { //w为单位的热度
                double hot_score_w = (double) hot_score / 10000;
                DecimalFormat df = new DecimalFormat("#.0");
                String hot_score_str = df.format(hot_score_w);
                helper.setText(R.id.room_hot_num, hot_score_str + "w");
            } else {
                helper.setText(R.id.room_hot_num, "" + item.getHot_score());
            }
        } catch (Exception e) {
            helper.setText(R.id.room_hot_num, "" + item.getHot_score());
        }

        helper.setText(R.id.room_num, "" + item.getRoom_number());
        DFImage.getInstance().displayRoundImg((ImageView) helper.getView(R.id.room_pic), item.getRoom_img(), R.color.bg_light_gray, R.color.bg_light_gray);

    }
}
