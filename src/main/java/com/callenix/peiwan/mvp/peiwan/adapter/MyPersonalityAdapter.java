/*
 * Shows one cell per personality item with its image, title and remaining validity. The cell gets
 * the hover background when isselect is 1 and the tag icon when use_status is 1. Clicks on the
 * cell's container go to the adapter's child-click listener.
 */
package com.callenix.peiwan.mvp.peiwan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.baselibrary.DFImage;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.peiwan.bean.PersonalityListBean;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class MyPersonalityAdapter extends BaseQuickAdapter<PersonalityListBean, BaseViewHolder> {
    public MyPersonalityAdapter(List<PersonalityListBean> data) {
        super(R.layout.item_my_personality, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalityListBean item) {
        GifImageView personality_iv = helper.getView(R.id.personality_iv);
        RelativeLayout item_personality_rl = helper.getView(R.id.item_personality_rl);
        TextView personality_tv = helper.getView(R.id.personality_tv);
        TextView personality_time_tv = helper.getView(R.id.personality_time_tv);
        ImageView personality_tag_iv = helper.getView(R.id.personality_tag_iv);
        DFImage.getInstance().display(personality_iv, item.getPath());
        // Resets to the defaults first, so a recycled cell shows no tag and the plain background
        // unless this item turns them on.
        personality_tag_iv.setVisibility(View.INVISIBLE);
        item_personality_rl.setBackgroundResource(R.mipmap.gexing_fangkuai);
        personality_time_tv.setVisibility(View.VISIBLE);
        // The value "永久" is shown as it is. Any other value gets the "剩余" prefix, so "3天" becomes
        // "剩余3天".
        if ("永久".equals(item.getValid_time())) {
            personality_time_tv.setText(item.getValid_time());
        } else {
            personality_time_tv.setText("剩余" + item.getValid_time());
        }
        // The tag depends only on use_status, so it appears in both branches. isselect changes
        // only the background.
        if (item.getIsselect() == 1) {
            item_personality_rl.setBackgroundResource(R.mipmap.gexing_fangkuai_hover);
            if (item.getUse_status() == 1) {
                personality_tag_iv.setVisibility(View.VISIBLE);
            }
        } else {
            if (item.getUse_status() == 1) {
                personality_tag_iv.setVisibility(View.VISIBLE);
            }
        }
        personality_tv.setText(item.getTitle());
        // Registers the container so its clicks reach BaseQuickAdapter's item child click
        // callback.
        helper.addOnClickListener(R.id.item_personality_rl);
    }
}
