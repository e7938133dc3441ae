/*
 * Binds each comment record to an item_detail_comment row, showing the avatar, nickname, time,
 * comment text and a star rating.
 */
package com.callenix.peiwan.mvp.peiwan;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.baselibrary.DFImage;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.peiwan.bean.CommentsBean;
import com.callenix.peiwan.widget.XLHRatingBar;

import java.util.List;

/**
 * 评论adapter
 */

public class CommentsAdapter extends BaseQuickAdapter<CommentsBean, BaseViewHolder> {

    public CommentsAdapter(List<CommentsBean> data) {
        super(R.layout.item_detail_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentsBean item) {
        DFImage.getInstance().display((ImageView) helper.getView(R.id.iv_head), item.getAvatar());
        helper.setText(R.id.tv_nick, item.getNickname());
        helper.setText(R.id.tv_time, item.getAdd_time());
        helper.setText(R.id.tv_content, item.getAppraise_content());
        XLHRatingBar ratingBar = helper.getView(R.id.ratingBar);
        // The selected star count comes straight from the record's score. setDirection(0) runs on
        // every bind, so a recycled row always gets the same direction.
        ratingBar.setCountSelected(item.getScoring());
        ratingBar.setDirection(0);
    }
}
