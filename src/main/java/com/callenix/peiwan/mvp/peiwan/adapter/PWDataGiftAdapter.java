/*
 * Binds one item_pw_data_giftwall cell per gift-wall entry of the data page info. It loads the
 * gift icon through DFImage and puts the received count in data_gfitwall_tv. Nothing else in the
 * cell changes per row.
 */
package com.callenix.peiwan.mvp.peiwan.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.baselibrary.DFImage;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.peiwan.bean.PWHomeInfoBean;

import java.util.List;

/**
 * 陪玩中心 数据页
 */

public class PWDataGiftAdapter extends BaseQuickAdapter<PWHomeInfoBean.GiftWall, BaseViewHolder> {
    public PWDataGiftAdapter(List<PWHomeInfoBean.GiftWall> data) {
        super(R.layout.item_pw_data_giftwall, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PWHomeInfoBean.GiftWall item) {
        ImageView giftWallPictrue = helper.getView(R.id.data_giftwall_pictrue_iv);
        DFImage.getInstance().display(giftWallPictrue, item.getIcon_path());
        helper.setText(R.id.data_gfitwall_tv, item.getReceived_num());
    }
}
