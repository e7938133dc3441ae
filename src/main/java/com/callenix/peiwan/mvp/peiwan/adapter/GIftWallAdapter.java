/*
 * Renders gift-wall cells. Every cell shows the gift icon, tag and name. Whether gift_num is above
 * zero decides if the count is visible, which tag background is used and whether the icon is drawn
 * in grayscale.
 */
package com.callenix.peiwan.mvp.peiwan.adapter;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.baselibrary.DFImage;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.peiwan.bean.PWHomeGiftWallBean;

import java.util.List;

public class GIftWallAdapter extends BaseQuickAdapter<PWHomeGiftWallBean, BaseViewHolder> {
    public GIftWallAdapter(List<PWHomeGiftWallBean> data) {
        super(R.layout.item_home_giftwall, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PWHomeGiftWallBean item) {
        ImageView giftWallPictrue = helper.getView(R.id.item_gift_wall_picture_iv);
        TextView giftTagTv= helper.getView(R.id.item_gift_wall_tag_tv);
        TextView giftNUmberTv= helper.getView(R.id.item_gift_wall_number_tv);

        DFImage.getInstance().display(giftWallPictrue, item.getIcon_path());

        // A saturation of 0 makes the matrix a grayscale filter. It is built on every bind, though
        // only the branch for gifts not owned uses it.
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0F);
        ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(colorMatrix);
        // Both branches set the icon filter and the tag background, so a recycled cell never keeps
        // the look of another gift. A count of 3 shows "3" and the icon in color, and a count of 0
        // hides the count and grays the icon.
        if (item.getGift_num() > 0) {

            giftNUmberTv.setVisibility(View.VISIBLE);
            giftNUmberTv.setTextColor(mContext.getResources().getColor(R.color.darkTheme));
            giftTagTv.setBackgroundResource(R.mipmap.pw_home_giftwall_tag_have_bg);

            giftWallPictrue.setColorFilter(null);
        } else {
            giftNUmberTv.setVisibility(View.INVISIBLE);
            giftWallPictrue.setColorFilter(colorMatrixColorFilter);
            giftTagTv.setBackgroundResource(R.mipmap.pw_home_giftwall_tag_no_have_bg);
        }
        // The count text is set in both cases. For 0 it is set but stays invisible.
        giftNUmberTv.setText(item.getGift_num() + "");
        giftTagTv.setText(item.getTag_name());

        helper.setText(R.id.item_gift_wall_name_tv,item.getGift_name());
    }
}
