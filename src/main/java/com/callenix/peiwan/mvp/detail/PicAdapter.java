/*
 * Binds gallery entries to item_detail_pic rows and loads each row's picture through DFImage. It
 * shows the iv_bofang view only for entries whose ext is mp4.
 */
package com.callenix.peiwan.mvp.detail;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.baselibrary.DFImage;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.detail.bean.BannerBean;

import java.util.List;

public class PicAdapter extends BaseQuickAdapter<BannerBean, BaseViewHolder> {

    private String avatar;

    public PicAdapter(List<BannerBean> data, String avatar) {
        super(R.layout.item_detail_pic,data);
        this.avatar = avatar;
    }

    @Override
    protected void convert(BaseViewHolder helper, BannerBean item) {
        // The match is exact and case-sensitive, so "MP4" takes the image branch; mp4 entries
        // display the avatar passed at construction instead of their own path.
        if(item.ext.equals("mp4")){
            helper.getView(R.id.iv_bofang).setVisibility(View.VISIBLE);
            DFImage.getInstance().display((ImageView) helper.getView(R.id.iv_pic),avatar);

        }else {
            helper.getView(R.id.iv_bofang).setVisibility(View.GONE);
            DFImage.getInstance().display((ImageView) helper.getView(R.id.iv_pic),item.path);

        }
    }
}
