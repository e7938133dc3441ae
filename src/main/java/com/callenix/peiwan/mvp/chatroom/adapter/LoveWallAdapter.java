/*
 * Fills item_love_wall_bang rows from LoveWitnessListBean entries: two circular avatars plus an
 * icon image, the user and pw nicknames, room name, noble icon, gift total and time text. An lh
 * layout is shown only for a nonzero vip uid. Taps on the row container are reported as child
 * clicks.
 */
package com.callenix.peiwan.mvp.chatroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.baselibrary.DFImage;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.bean.LoveWitnessListBean;
import com.callenix.peiwan.util.LevelUtils;
import com.callenix.peiwan.widget.rclayout.RCImageView;

import java.util.List;

public class LoveWallAdapter extends BaseQuickAdapter<LoveWitnessListBean, BaseViewHolder> {
    public LoveWallAdapter(List<LoveWitnessListBean> datas) {
        super(R.layout.item_love_wall_bang,datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoveWitnessListBean item) {
        helper.addOnClickListener(R.id.loave_zajz_content_rl);
        RCImageView boy = (RCImageView) helper.getView(R.id.love_zajz_boy);
        RCImageView girl = (RCImageView) helper.getView(R.id.love_zajz_girl);
        RCImageView jp = (RCImageView) helper.getView(R.id.love_aqjz_jp_iv);
        RelativeLayout lh = (RelativeLayout) helper.getView(R.id.love_aqjz_lh_rl);
        ImageView jw = (ImageView) helper.getView(R.id.love_aqjz_jw_iv);
        // The layout is hidden first and shown only for a nonzero vip uid, so a recycled row does
        // not carry it over from an earlier item.
        lh.setVisibility(View.GONE);
        if(item.getUser_vip_uid()!=0){
            lh.setVisibility(View.VISIBLE);
            helper.setText(R.id.love_aqjz_lh_tv,item.getUser_vip_uid()+"");
        }
        helper.setText(R.id.love_aqjz_name_tv,item.getUser_nickname());
        jw.setImageResource(LevelUtils.getJueDrawable(item.getUser_noble()));
        helper.setText(R.id.love_aqjz_tv,item.getPw_nickname());
        helper.setText(R.id.love_aqjz_room_tv,item.getRoom_name());
        // All three images go through DFImage.displayCircleImg: the icon path into jp and each
        // avatar into its own view.
        DFImage.getInstance().displayCircleImg(jp, item.getIcon_path());
        DFImage.getInstance().displayCircleImg(boy,item.getUser_avatar());
        DFImage.getInstance().displayCircleImg(girl,item.getPw_avatar());
        helper.setText(R.id.love_aqjz_gift_num_tv,item.getTotal_num());
        helper.setText(R.id.love_aqjz_gift_time_tv,item.getTime_trans());
    }
}
