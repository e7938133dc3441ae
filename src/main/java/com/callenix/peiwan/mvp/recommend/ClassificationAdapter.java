/*
 * BaseQuickAdapter for the category grid: each item inflates item_all_service and convert writes
 * the service name into tv_name.
 */
package com.callenix.peiwan.mvp.recommend;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.home.bean.HomeBean;

import java.util.List;

/**
 * The home feed's category grid: each service's name, the last cell being "all categories".
 */
public class ClassificationAdapter extends BaseQuickAdapter<HomeBean.ServiceBean, BaseViewHolder> {

    public ClassificationAdapter(List<HomeBean.ServiceBean> data) {
        super(R.layout.item_all_service, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.ServiceBean item) {
        // Only the name is set; other views in the item keep their layout defaults, and recycled
        // holders get their text overwritten on each bind.
        helper.setText(R.id.tv_name, item.getName());
    }
}
