/*
 * Feeds a RecyclerView with stake records that appear to scroll without end: the item count is
 * fixed at Integer.MAX_VALUE and each position is wrapped back onto the real data by modulo.
 */
package com.callenix.peiwan.mvp.sweet.adapter;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.sweet.bean.StakeListsBean;

import java.util.List;

public class AutoItemScrollAdapter extends BaseItemDraggableAdapter<StakeListsBean,BaseViewHolder>{
    public AutoItemScrollAdapter(List<StakeListsBean> list) {
        super(R.layout.item_autoscroll,list);
    }
    @Override
    public StakeListsBean getItem(int position) {
        // Wrapping makes position 7 over 3 records read record 1. The data must be non-empty,
        // since a size of zero would make this a division by zero.
        position %= getData().size();
        return getData().get(position);
    }

    @Override
    public int getItemViewType(int position) {
        int itemCount = getHeaderLayoutCount() + getData().size();
        // The floor of 1 keeps the modulo below from dividing by zero when there are no headers
        // and no data.
        if (itemCount <= 0) {
            itemCount = 1;
        }
        // With 2 headers and 3 records, itemCount is 5, so position 7 maps to 2 before the base
        // class picks the view type.
        return super.getItemViewType(position % itemCount);
    }

    @Override
    protected void convert(BaseViewHolder helper, StakeListsBean item) {
        helper.setText(R.id.autoscroll_date,item.getPeriod_number());
        helper.setText(R.id.autoscroll_name,item.getNickname());
        helper.setText(R.id.autoscroll_prize,item.getMagic_bean()+"");
    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }
}
