/*
 * Lists gift records. The send flag given at construction decides which nickname goes in the
 * person column. The time column uses the date string when it is present and otherwise formats
 * create_time.
 */
package com.callenix.peiwan.mvp.peiwan.adapter;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.peiwan.bean.GiftDetailBean;

import java.util.List;

/**
 * 礼物信息列表
 */

public class GiftDetailAdapter extends BaseQuickAdapter<GiftDetailBean, BaseViewHolder> {
    /**
     * True shows pw_nickname and false shows nickname, the same for every row.
     */
    private boolean send;

    public GiftDetailAdapter(List<GiftDetailBean> data, boolean send) {
        super(R.layout.item_gift_detail, data);
        this.send = send;
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftDetailBean item) {
        helper.setText(R.id.tv_name, item.gift_name);
        if (send) {
            helper.setText(R.id.tv_person, item.pw_nickname);
        } else {
            helper.setText(R.id.tv_person, item.nickname);
        }
        helper.setText(R.id.tv_num, item.num);
        if (item.date != null) {
            helper.setText(R.id.tv_time, item.date);
        } else {
            // create_time is treated as seconds and scaled to milliseconds, so 1500 becomes
            // 1500000 before TimeUtils formats it. The 1000L keeps the product in long.
            helper.setText(R.id.tv_time, TimeUtils.millis2String(item.create_time * 1000L));
        }
    }
}
