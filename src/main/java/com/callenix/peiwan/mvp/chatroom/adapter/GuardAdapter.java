/*
 * Fills item_guard_bang rows from GuardRankBean entries with two circular avatars, names, an end
 * time, a grade icon chosen from the guard config id and a rank number derived from the row's
 * adapter position. Taps on the row container are reported through the adapter's child-click
 * listener.
 */
package com.callenix.peiwan.mvp.chatroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.baselibrary.DFImage;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.bean.GuardRankBean;
import com.callenix.peiwan.util.LevelUtils;

import java.util.List;

public class GuardAdapter extends BaseQuickAdapter<GuardRankBean, BaseViewHolder> {
    public GuardAdapter(List<GuardRankBean> datas) {
        super(R.layout.item_guard_bang, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuardRankBean item) {
        helper.addOnClickListener(R.id.guard_bang_rank_content_rl);
        ImageView girl = (ImageView) helper.getView(R.id.love_guard_girl);
        ImageView boy = (ImageView) helper.getView(R.id.love_guard_boy);
        ImageView jw = (ImageView) helper.getView(R.id.love_guard_jw);
        ImageView gradeIv = (ImageView) helper.getView(R.id.love_guard_iv);
        RelativeLayout lh = (RelativeLayout) helper.getView(R.id.love_guard_lh_rl);
        // The lh layout is reset to GONE on every bind because rows are recycled; without this, a
        // row that once showed it would keep it for an item whose vip uid is 0.
        lh.setVisibility(View.GONE);
        helper.setText(R.id.love_guard_pwname_tv, item.getPw_nickname());
        helper.setText(R.id.love_guard_time_tv, item.getEnd_time());
        DFImage.getInstance().displayCircleImg(girl, item.getUser_avatar());
        DFImage.getInstance().displayCircleImg(boy, item.getPw_avatar());
        // Config id "3" picks the jin icon and "2" the yin icon, and any other value falls back to
        // the tong icon.
        if (item.getGuard_cfg_id().equals("3")) {
            gradeIv.setImageResource(R.mipmap.love_wall_guard_jin_icon);
        } else if (item.getGuard_cfg_id().equals("2")) {
            gradeIv.setImageResource(R.mipmap.love_wall_guard_yin_icon);
        } else {
            gradeIv.setImageResource(R.mipmap.love_wall_guard_tong_icon);
        }
        // The shown rank is the adapter position plus three, so the row at position 0 shows "3"
        // and position 4 shows "7"; the +"" makes it text.
        helper.setText(R.id.guard_bang_rank_num, (helper.getAdapterPosition() + 3) + "");
        helper.setText(R.id.love_guard_name, item.getUser_nickname());
        jw.setImageResource(LevelUtils.getJueDrawable(String.valueOf(item.getUser_noble())));
        if (item.getUser_vip_uid() != 0) {
            lh.setVisibility(View.VISIBLE);
            helper.setText(R.id.love_guard_lh_tv, item.getUser_vip_uid() + "");
        }
    }
}
