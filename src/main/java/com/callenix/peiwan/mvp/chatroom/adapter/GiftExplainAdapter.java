/*
 * Lists gifts with their name, the commission rate after a fixed prefix and their icon, striping
 * the rows by position.
 */
package com.callenix.peiwan.mvp.chatroom.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.baselibrary.DFImage;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.bean.GiftListBean;

import java.util.List;

public class GiftExplainAdapter extends BaseQuickAdapter<GiftListBean.GiftEntity, BaseViewHolder> {
  public GiftExplainAdapter(List<GiftListBean.GiftEntity> list) {
    super(R.layout.giftexplain_item, list);
  }

  @Override protected void convert(BaseViewHolder helper, GiftListBean.GiftEntity info) {
    helper.setText(R.id.tv_name, info.getName())
        .setText(R.id.tv_cell, "抽成：" + info.getCompanyRate());
    DFImage.getInstance().display((ImageView) helper.getView(R.id.item_img), info.getIconPath());

    LinearLayout layout = helper.getView(R.id.item_llbg);
    int pos = helper.getPosition();
    // Even positions get rgb(244, 248, 248) and odd positions get white. Both branches set a
    // colour, so a recycled row never keeps the wrong stripe.
    if (pos % 2 == 0) {
      layout.setBackgroundColor(Color.rgb(244, 248, 248));
    } else {
      layout.setBackgroundColor(Color.rgb(255, 255, 255));
    }
  }
}
