package com.callenix.peiwan.mvp.chatroom.adapter;

import android.view.Gravity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.bean.HostMenuBean;

import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class HostMenuAdapter extends BaseQuickAdapter<HostMenuBean, BaseViewHolder> {
    public HostMenuAdapter(List<HostMenuBean> data) {
        super(R.layout.item_host_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HostMenuBean item) {
        helper.setText(R.id.tv_name, item.getName() + "");
        helper.setImageResource(R.id.img_icon,item.getResId());
        // A new badge view is bound on every bind, and the count is set only when above zero, so a
        // recycled row can keep an earlier count.
        Badge qBadge = new QBadgeView(mContext).bindTarget(helper.getView(R.id.img_icon))
                .setBadgeGravity(Gravity.END | Gravity.TOP)
                .setGravityOffset(0,0,true);
        if (item.getRedNum()>0){
            qBadge.setBadgeNumber(item.getRedNum());
        }
    }

}
