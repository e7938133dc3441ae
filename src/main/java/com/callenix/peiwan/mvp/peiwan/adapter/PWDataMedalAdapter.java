/*
 * Binds each medal-wall entry of the data page info to an item_pw_data_medalwall cell. The only
 * per-row content is the medal picture, which DFImage loads into data_medalwall_pictrue_iv. No
 * owned or not-owned styling is applied.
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
 * 陪玩中心-数据
 */

public class PWDataMedalAdapter extends BaseQuickAdapter<PWHomeInfoBean.MedalWall, BaseViewHolder> {
    public PWDataMedalAdapter(List<PWHomeInfoBean.MedalWall> data) {
        super(R.layout.item_pw_data_medalwall, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PWHomeInfoBean.MedalWall item) {
        ImageView giftWallPictrue = helper.getView(R.id.data_medalwall_pictrue_iv);
        DFImage.getInstance().display(giftWallPictrue, item.getPicture());
    }
}
