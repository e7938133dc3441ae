/*
 * Binds GiftBean items into a gift list in which exactly one position is highlighted. select
 * stores that position and refreshes all rows. convert then gives the matching row the highlight
 * background and clears the background on every other row.
 */
package com.callenix.peiwan.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.baselibrary.DFImage;
import com.callenix.peiwan.R;
import com.callenix.peiwan.bean.GiftBean;

import java.util.List;

public class GiftAdapter extends BaseQuickAdapter<GiftBean, BaseViewHolder> {
    public GiftAdapter( List<GiftBean> data) {
        super(R.layout.item_send_gift,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftBean item) {
        DFImage.getInstance().display( (ImageView) helper.getView( R.id.iv_gift ), item.icon_path );
        helper.setText(R.id.tv_name,item.name);
        helper.setText(R.id.tv_price,item.price+"");
        LinearLayout llAll = helper.getView(R.id.ll_all);

        // position starts at 0, so the first gift is highlighted until select is called.
        if (position == helper.getPosition()){
            llAll.setBackgroundResource(R.drawable.gift_colortheme_background);

        }else {
            // Clearing the background matters because recycled rows would otherwise keep an
            // earlier highlight.
            llAll.setBackgroundResource(0);

        }
    }


    private int position;
    /**
     * No range check is made; a position with no matching row simply leaves every row
     * unhighlighted.
     */
    public void select(int position){
        this.position = position;
        notifyDataSetChanged();
    }

}
