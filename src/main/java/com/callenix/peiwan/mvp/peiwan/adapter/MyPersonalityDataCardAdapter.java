/*
 * Binds personality items for a data card. The layout depends on the typeName fixed at
 * construction. For "头衔", each cell is resized from dimension resources, the item image moves into
 * the left tag view, and the main image shows the logged-in user's head with rounded corners.
 * Other types show just the item image. The validity text, the selected background and the in-use
 * tag follow the same rules for every type.
 */
package com.callenix.peiwan.mvp.peiwan.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.baselibrary.DFImage;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.peiwan.bean.PersonalityListBean;
import com.callenix.peiwan.util.LoginUtils;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * 陪玩个性数据卡
 */
public class MyPersonalityDataCardAdapter extends BaseQuickAdapter<PersonalityListBean, BaseViewHolder> {
    /**
     * Must be non-null, because convert calls equals on it for every row.
     */
    private String typeName = "";

    public MyPersonalityDataCardAdapter(List<PersonalityListBean> data, String typeName) {
        super(R.layout.item_my_personality_data_card, data);
        this.typeName = typeName;
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalityListBean item) {
        GifImageView personality_iv = helper.getView(R.id.personality_iv);
        RelativeLayout item_personality_rl = helper.getView(R.id.item_personality_rl);
        TextView personality_tv = helper.getView(R.id.personality_tv);
        ImageView personality_left_tag_iv = helper.getView(R.id.personality_left_tag_iv);
        TextView personality_time_tv = helper.getView(R.id.personality_time_tv);
        ImageView personality_tag_iv = helper.getView(R.id.personality_tag_iv);

        // Loaded before the type check. The "头衔" branch then replaces this image in personality_iv
        // with the user's head.
        DFImage.getInstance().display(personality_iv, item.getPath());
        personality_tag_iv.setVisibility(View.INVISIBLE);
        // typeName is fixed for the adapter's life, so every row takes the same branch. Cells
        // resized here are never reused for another type.
        if (typeName.equals("头衔")) {
            // The fixed cell size comes from dimension resources, which dimen reads as pixels.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dimen(R.dimen.dp_160), dimen(R.dimen.dp_159));
            layoutParams.gravity = Gravity.CENTER;
            item_personality_rl.setLayoutParams(layoutParams);
            item_personality_rl.setPadding(dimen(R.dimen.dp_1), dimen(R.dimen.dp_2), dimen(R.dimen.dp_1), dimen(R.dimen.dp_0));
            personality_left_tag_iv.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(dimen(R.dimen.dp_150), dimen(R.dimen.dp_150));
            layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams1.setMargins(dimen(R.dimen.dp_10), 0, 0, 0);
            // The main image is centred horizontally, with a left margin taken from dp_10.
            personality_iv.setLayoutParams(layoutParams1);
            // An empty path leaves the left tag image unloaded.
            if (!item.getPath().equals("")) {
                DFImage.getInstance().display(personality_left_tag_iv, item.getPath());
            }
            // The head comes from LoginUtils, so every "头衔" cell shows the same user picture.
            DFImage.getInstance().displayRoundImg(personality_iv, LoginUtils.getHead(), 8);
        } else {
            DFImage.getInstance().display(personality_iv, item.getPath());
        }
        // Clears the background first. Only selected items get the hover background below.
        item_personality_rl.setBackgroundResource(0);
        personality_time_tv.setVisibility(View.VISIBLE);
        // "永久" is shown as it is, and any other value is prefixed with "剩余", as in "剩余3天".
        if ("永久".equals(item.getValid_time())) {
            personality_time_tv.setText(item.getValid_time());
        } else {
            personality_time_tv.setText("剩余" + item.getValid_time());
        }
        // The tag depends only on use_status. isselect changes only the background.
        if (item.getIsselect() == 1) {
            item_personality_rl.setBackgroundResource(R.mipmap.gexing_fangkuai_hover_datacard);
            if (item.getUse_status() == 1) {
                personality_tag_iv.setVisibility(View.VISIBLE);
            }
        } else {
            if (item.getUse_status() == 1) {
                personality_tag_iv.setVisibility(View.VISIBLE);
            }
        }
        personality_tv.setText(item.getTitle());

        // Routes container clicks to BaseQuickAdapter's item child click callback.
        helper.addOnClickListener(R.id.item_personality_rl);
    }

    /**
     * Reads a dimension resource as whole pixels for this context's display.
     */
    private int dimen(int resid) {
        return mContext.getResources().getDimensionPixelSize(resid);
    }
}
