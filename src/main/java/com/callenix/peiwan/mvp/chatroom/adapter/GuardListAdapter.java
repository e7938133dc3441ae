/*
 * Renders item_guard_list rows from GuardRecord entries: a rank badge or number, name, noble icon,
 * avatar, remaining-time text, up to three medal slots and a vip uid label. convert sets each
 * view's visibility per record and hands every guard id to controlMedal, which picks the slot's
 * ImageView and gets the drawable from GuardConfigCollection. Avatar taps are reported as child
 * clicks.
 */
package com.callenix.peiwan.mvp.chatroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.baselibrary.DFImage;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.bean.GuardConfigCollection;
import com.callenix.peiwan.util.DrawableUtils;
import com.callenix.peiwan.util.LevelUtils;
import com.callenix.peiwan.widget.rclayout.RCImageView;

public class GuardListAdapter extends BaseQuickAdapter<GuardConfigCollection.GuardRecord, BaseViewHolder> {

    /**
     * Only the layout is given here; no record list is passed in at construction.
     */
    public GuardListAdapter() {
        super(R.layout.item_guard_list);
    }

    @Override
    protected void convert(BaseViewHolder mHelper, GuardConfigCollection.GuardRecord mBean) {
        ImageView mImgJiangP = mHelper.getView(R.id.img_jiangp);
        TextView mTvNo = mHelper.getView(R.id.tv_no);
        mHelper.addOnClickListener(R.id.circle_head);
        // The badge follows the record's own rank, not the row's place in the list.
        int position = mBean.getRank();
        if (position == 1) {
            mImgJiangP.setVisibility(View.VISIBLE);
            mTvNo.setVisibility(View.GONE);
            mImgJiangP.setBackgroundResource(R.mipmap.icon_rank_first);
        } else if (position == 2) {
            mImgJiangP.setVisibility(View.VISIBLE);
            mTvNo.setVisibility(View.GONE);
            mImgJiangP.setBackgroundResource(R.mipmap.icon_rank_second);
        } else if (position == 3) {
            mImgJiangP.setVisibility(View.VISIBLE);
            mTvNo.setVisibility(View.GONE);
            mImgJiangP.setBackgroundResource(R.mipmap.icon_rank_threed);
        } else {
            mImgJiangP.setVisibility(View.INVISIBLE);
            mTvNo.setVisibility(View.VISIBLE);
            mTvNo.setText("" + mBean.getRank());
        }
        mHelper.setText(R.id.tv_name, mBean.getNickname());
        //爵位图标
        ImageView mImgJue = mHelper.getView(R.id.img_jue);
        // A noble value of 1 hides the icon; any other value shows the drawable that
        // LevelUtils.getJueDrawable returns for it.
        if (mBean.getNoble() != 1) {
            mImgJue.setVisibility(View.VISIBLE);
            DFImage.getInstance().display(mImgJue, LevelUtils.getJueDrawable(String.valueOf(mBean.getNoble())));
        } else {
            mImgJue.setVisibility(View.GONE);
        }
        DFImage.getInstance().display((RCImageView) mHelper.getView(R.id.circle_head), mBean.getAvatar());
        mHelper.setText(R.id.tv_surplus, mBean.getName() + "剩余" + mBean.surplus2String());
        mHelper.getView(R.id.tv_surplus).setBackground(DrawableUtils.buildPaintDrawable("#f5f5f5", 8));
        int[] guard_id = mBean.getGuard_id();
        int count = guard_id.length;
        // setGone(id, true) shows a slot and false hides it, so two guard ids show gold and silver
        // and hide bronze, and an empty array hides all three.
        mHelper.setGone(R.id.img_gold, count > 0);
        mHelper.setGone(R.id.img_silver, count > 1);
        mHelper.setGone(R.id.img_bronze, count > 2);
        for (int i = 0; i < count; i++) {
            controlMedal(mHelper, i, guard_id[i]);
        }
        if (mBean.getVip_uid() != 0) {
            mHelper.setVisible(R.id.tv_liang, true);
            mHelper.setText(R.id.tv_liang, String.valueOf(mBean.getVip_uid()));
        } else {
            mHelper.setVisible(R.id.tv_liang, false);
        }

    }

    /**
     * The index picks the ImageView and the guard id picks the image, so slot 0 shows whatever
     * guardId2MedalImg returns for the first id. An index above 2 leaves mImg null, so nothing is
     * set.
     */
    private void controlMedal(BaseViewHolder mHelper, int i, int guard_id) {
        ImageView mImg = null;
        switch (i) {
            case 0:
                mImg = mHelper.getView(R.id.img_gold);
                break;
            case 1:
                mImg = mHelper.getView(R.id.img_silver);
                break;
            case 2:
                mImg = mHelper.getView(R.id.img_bronze);
                break;
        }
        int imgRes = GuardConfigCollection.guardId2MedalImg(guard_id);
        if (null != mImg) mImg.setImageResource(imgRes);
    }

}
