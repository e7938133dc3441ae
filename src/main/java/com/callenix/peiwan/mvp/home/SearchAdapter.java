/*
 * Binds each SearchBean to an item_search row: a rounded avatar, nickname, last login time, the
 * uid after an "ID: " prefix, and a sex icon.
 */
package com.callenix.peiwan.mvp.home;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.baselibrary.DFImage;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.main.bean.SearchBean;

/**
 * 搜索
 */

public class SearchAdapter extends BaseQuickAdapter<SearchBean, BaseViewHolder> {
    public SearchAdapter() {
        super(R.layout.item_search);

    }

    @Override
    protected void convert(BaseViewHolder helper, SearchBean item) {
        DFImage.getInstance().displayRoundImg((ImageView) helper.getView(R.id.iv_pic),item.getAvatar());
        helper.setText(R.id.tv_nick, item.getNickname());
        helper.setText(R.id.tv_login, item.getLast_login_time());
        helper.setText(R.id.tv_id, "ID: " + item.getUid());

        // Only "1" and "2" set an icon; for any other sex value neither line runs and iv_sex is
        // not touched.
        if("1".equals(item.getSex()))helper.setImageResource(R.id.iv_sex,R.mipmap.nan_search);
        if("2".equals(item.getSex()))helper.setImageResource(R.id.iv_sex,R.mipmap.nv_search);
    }
}
