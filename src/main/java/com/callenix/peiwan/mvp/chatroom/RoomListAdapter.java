/*
 * Binds room entries to cards with a square cover sized so that two fit across the screen after a
 * dp_30 margin. Each card shows the tag text, name, id and member count. The tag background is
 * chosen from the item's colour code.
 */
package com.callenix.peiwan.mvp.chatroom;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.baselibrary.DFImage;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.bean.RoomListBean;

import java.util.List;

/**
 * 房间列表适配器
 */

public class RoomListAdapter extends BaseQuickAdapter<RoomListBean, BaseViewHolder> {

    public RoomListAdapter(List<RoomListBean> data) {
        super(R.layout.item_roomlist, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomListBean item) {

        ImageView ivPic = helper.getView(R.id.iv_pic);
        // Half of the screen width minus the margin. For example, on a 1080 px screen with dp_30
        // at 90 px, (1080 - 90) / 2 gives a 495 px square.
        int width = (ScreenUtils.getScreenWidth() - dimen(R.dimen.dp_30)) / 2;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, width);
        ivPic.setLayoutParams(lp);
        helper.setText(R.id.tv_type, item.getTag_note());
        helper.setText(R.id.tv_name, item.getRoom_name());
        helper.setText(R.id.tv_id, "ID:" + item.getRoom_id());
        // Codes "1" to "5" pick the matching tag background, and any other code falls back to the
        // first.
        switch (item.getColor()) {
            case "1":
                helper.setBackgroundRes(R.id.tv_type, R.mipmap.chat_room_tag1);
                break;
            case "2":
                helper.setBackgroundRes(R.id.tv_type, R.mipmap.chat_room_tag2);
                break;
            case "3":
                helper.setBackgroundRes(R.id.tv_type, R.mipmap.chat_room_tag3);
                break;
            case "4":
                helper.setBackgroundRes(R.id.tv_type, R.mipmap.chat_room_tag4);
                break;
            case "5":
                helper.setBackgroundRes(R.id.tv_type, R.mipmap.chat_room_tag5);
                break;
            default:
                helper.setBackgroundRes(R.id.tv_type, R.mipmap.chat_room_tag1);
                break;
        }
        // Appending "" passes the count as text rather than as an int, which setText would take as
        // a string resource id.
        helper.setText(R.id.tv_num, item.getRoom_number() + "");
        DFImage.getInstance().display((ImageView) helper.getView(R.id.iv_pic), item.getRoom_img());

    }

    /**
     * Converts a dimension resource to pixels through the adapter's context.
     */
    protected int dimen(int resId) {
        return mContext.getResources().getDimensionPixelSize(resId);
    }
}
