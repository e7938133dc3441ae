/*
 * Shows LotteryBean results through its own holder type, LotteryRsHolder, whose views ButterKnife
 * binds when the holder is built. convert only passes each bean to the holder's setData, so all
 * display logic sits in the holder.
 */
package com.callenix.peiwan.mvp.chatroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.baselibrary.DFImage;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.bean.LotteryBean;

import java.util.List;

public class LotteryResultAdapter extends BaseQuickAdapter<LotteryBean, LotteryResultAdapter.LotteryRsHolder> {
    public LotteryResultAdapter(List<LotteryBean> data) {
        super(R.layout.item_lottery_result, data);
    }

    @Override
    protected void convert(LotteryRsHolder helper, LotteryBean item) {
        helper.setData(item);
    }

    static class LotteryRsHolder extends BaseViewHolder{
        @BindView(R.id.iv_lottery)
        ImageView ivLottery;
        @BindView(R.id.tv_lottery)
        TextView tvLottery;
        @BindView(R.id.layout_lottery_result)
        LinearLayout layoutResult;

        /**
         * The holder takes just the item View, and binding happens here once per holder, not on
         * every convert call.
         */
        public LotteryRsHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }

        /**
         * Loads the icon path into ivLottery and writes the name, then "x ", then the count.
         */
        void setData(LotteryBean data){
            DFImage.getInstance().display(ivLottery,data.getIcon_path());
            tvLottery.setText(data.getName()+"x "+data.getNum());
        }

    }
}
