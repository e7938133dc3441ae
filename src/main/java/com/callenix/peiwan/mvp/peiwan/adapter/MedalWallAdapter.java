/*
 * Binds medal-wall cells with the medal picture and title. A medal with is_have equal to 1 is
 * drawn in full color with black_word text, and any other value is drawn in grayscale with
 * black_content text.
 */
package com.callenix.peiwan.mvp.peiwan.adapter;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.baselibrary.DFImage;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.peiwan.bean.PWHomeMedalWallBean;

import java.util.List;

public class MedalWallAdapter extends BaseQuickAdapter<PWHomeMedalWallBean, BaseViewHolder> {
    public MedalWallAdapter(List<PWHomeMedalWallBean> data) {
        super(R.layout.item_home_medalwall, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PWHomeMedalWallBean item) {

        ImageView userIconIV = helper.getView(R.id.item_medalwall_picture_iv);
        TextView userName = helper.getView(R.id.item_medalwall_name_tv);
        DFImage.getInstance().display(userIconIV, item.getPicture());

        // Saturation 0 gives a grayscale filter, which is applied only to medals that are not
        // held.
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0F);
        ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(colorMatrix);
        // Both branches reset the icon filter and the text color, so a recycled cell never carries
        // over the state of the medal it showed before.
        if (item.getIs_have() == 1) {
            userIconIV.setColorFilter(null);
            userName.setTextColor(mContext.getResources().getColor(R.color.black_word));
        } else {
            userIconIV.setColorFilter(colorMatrixColorFilter);
            userName.setTextColor(mContext.getResources().getColor(R.color.black_content));
        }
        userName.setText(item.getTitle());
    }
}
