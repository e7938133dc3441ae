/*
 * Binds each InviteGameEntityBean to an item_game_service row, showing its class name and marking
 * rows whose seletType is 1 as selected.
 */
package com.callenix.peiwan.mvp.home.adpter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.home.bean.InviteGameEntityBean;

import java.util.List;

public class PlayerAdapter extends BaseQuickAdapter<InviteGameEntityBean, BaseViewHolder> {

    public PlayerAdapter(List<InviteGameEntityBean> data) {
        super(R.layout.item_game_service, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteGameEntityBean item) {
        TextView tv_name=(TextView) helper.getView(R.id.tv_name);
        tv_name.setText(item.getClass_name());
        // Only seletType 1 gets the gray rounded background with black text; every other value
        // takes the else branch.
        if (item.getSeletType()==1){
            helper.setBackgroundRes(R.id.ll_bg,R.drawable.gray_rount_bt);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.black));

        }else {
            // Resource 0 removes the background. Setting both properties in both branches keeps a
            // recycled row from showing a stale selection.
            helper.setBackgroundRes(R.id.ll_bg,0);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.light_black));
        }
    }


}
