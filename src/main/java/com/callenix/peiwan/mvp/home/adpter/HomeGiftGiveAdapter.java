/*
 * Feeds a looping horizontal broadcast of HomeBean.LoveWall entries. getItemCount reports
 * Integer.MAX_VALUE, and getItem and getItemViewType take each position modulo the real size, so
 * the same few entries repeat without end. convert fills each card with both nicknames, the gift
 * icon, the user avatar and the count, and hands the entry's room id to the clickListener passed
 * in when a card is tapped.
 */
package com.callenix.peiwan.mvp.home.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.baselibrary.DFImage;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.home.bean.HomeBean;

import java.util.List;

//循环播放广播
public class HomeGiftGiveAdapter extends BaseItemDraggableAdapter<HomeBean.LoveWall, BaseViewHolder> {
    /**
     * Supplied through the constructor and called on every card tap; it must not be null, because
     * onClick calls it directly.
     */
    private clickListener linsters;

    public HomeGiftGiveAdapter(List<HomeBean.LoveWall> data, clickListener li) {
        super(R.layout.item_home_gift_give, data);
        this.linsters = li;
    }

    /**
     * Wraps any position onto the real data: with 3 entries, position 7 gives index 1. An empty
     * list returns null.
     */
    @Override
    public HomeBean.LoveWall getItem(int position) {
        if (getData().size() > 0) {
            return getData().get(position % getData().size());
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Counts headers together with data before wrapping; with 0 headers and 3 entries,
        // position 7 passes 1 to the superclass. When both are zero it divides by 1, so there is
        // no division by zero and every position maps to 0.
        int dataSize = getHeaderLayoutCount() + getData().size();
        return super.getItemViewType(position % (dataSize > 0 ? dataSize : 1));
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeBean.LoveWall data) {
        RelativeLayout layout = (RelativeLayout) helper.getView(R.id.give_gift_cl);
        // The listener is set again on each bind and captures this bind's data, so a recycled card
        // reports the room id of the entry it currently shows.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linsters.accep(data.getRoom_id());
            }
        });
        ImageView user_icon = (ImageView) helper.getView(R.id.main_love_wall_user_avatar);
        ImageView gift_icon = (ImageView) helper.getView(R.id.main_love_wall_gift_iv);
        helper.setText(R.id.main_love_wall_user_nickname, data.getUser_nickname());
        helper.setText(R.id.main_love_wall_pw_nickname, data.getPw_nickname());
        DFImage.getInstance().display(gift_icon, data.getIcon_path());
        DFImage.getInstance().displayCircleImg(user_icon, data.getUser_avatar());
        // The count is concatenated into a String so it is shown as text.
        helper.setText(R.id.main_love_wall_gift_num_tv, data.getNum() + "");
    }

    @Override
    public int getItemCount() {
        // Reports a nearly endless length so scrolling never reaches an end.
        return Integer.MAX_VALUE;
    }

    /**
     * Receives the room id of the tapped card.
     */
    public interface clickListener {
        void accep(String id);
    }
}
