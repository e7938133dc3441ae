/*
 * Shows a grid of background images and draws a stroke and a tick on the one whose own pos matches
 * the selection passed at construction.
 */
package com.callenix.peiwan.mvp.chatroom.adapter;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.bean.BgMapBean;

import java.util.List;

public class BgMapAdapter extends BaseQuickAdapter<BgMapBean, BaseViewHolder> {
    private int selectPosition;

    public BgMapAdapter(List<BgMapBean> data, int position) {
        super(R.layout.bgmap_item, data);
        selectPosition = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, BgMapBean item) {
        View v = helper.getView(R.id.view_stroke);
        ImageView img = helper.getView(R.id.img_select);
        // Compares against the item's pos rather than the adapter position, so the highlight
        // follows the data and not the row index.
        if (selectPosition == item.getPos()) {
            v.setVisibility(View.VISIBLE);
            img.setVisibility(View.VISIBLE);
        } else {
            v.setVisibility(View.GONE);
            img.setVisibility(View.GONE);
        }

        // The image is decoded with a cap of 90 by 150 dp converted to pixels, so large files are
        // sampled down instead of loaded at full size.
        helper.setImageBitmap(R.id.img_bg,
                ImageUtils.getBitmap(item.getFile(),
                        dimen(R.dimen.dp_90), dimen(R.dimen.dp_150)));

    }

    private int dimen(int resId) {
        return mContext.getResources().getDimensionPixelSize(resId);
    }
}
