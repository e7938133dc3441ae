/*
 * Single-choice list of report reasons. Each row shows its reason text, and its check icon is
 * visible only when the row's position equals checkPostion.
 */
package com.callenix.peiwan.mvp.accusation;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.peiwan.R;

import java.util.List;

public class AccusationAdapter extends BaseQuickAdapter<AccusationBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first reason is already selected before any tap. It is not checked
     * against the data size.
     */
    private int checkPostion = 0;

    public AccusationAdapter(List<AccusationBean> data) {
        super(R.layout.item_accusation, data);
    }

    public AccusationAdapter() {
        super(R.layout.item_accusation);

    }

    @Override
    protected void convert(BaseViewHolder helper, AccusationBean item) {
        helper.setText(R.id.tv_content, item.content);
        ImageView ivCheck = helper.getView(R.id.iv_check);
        if (checkPostion == helper.getPosition()) {
            ivCheck.setVisibility(View.VISIBLE);
        } else {
            ivCheck.setVisibility(View.GONE);
        }
    }


    public void setCheckPostion(int checkPostion) {
        this.checkPostion = checkPostion;
        // Rebinds every row, so the previously checked row hides its icon and the new one shows
        // it.
        notifyDataSetChanged();

    }

    public int getCheckPostion() {
        return checkPostion;
    }
}
