/*
 * Binds each ServiceBean.GameEntity to an item_all_service row, loading its app icon into iv_pic
 * and its name into tv_name.
 */
package com.callenix.peiwan.mvp.home;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.baselibrary.DFImage;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.bean.ServiceBean;

import java.util.List;

/**
 * 全部游戏adapter
 */

public class AllServiceAdapter extends BaseQuickAdapter<ServiceBean.GameEntity,BaseViewHolder>{



    /**
     * The given list becomes the adapter's data, with item_all_service as the layout for every
     * row.
     */
    public AllServiceAdapter(List<ServiceBean.GameEntity> data) {
        super(R.layout.item_all_service, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceBean.GameEntity item) {
        DFImage.getInstance().display((ImageView) helper.getView(R.id.iv_pic),item.getApp_icon_path());
        helper.setText(R.id.tv_name,item.getName());
    }


}
