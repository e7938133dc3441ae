/*
 * Lists mic seats for choosing gift recipients. Each MaiGiftBean shows a seat label, an avatar and
 * a highlight when checked, and getCheckUid gathers the uids of all checked seats for the caller.
 * Avatar taps are registered for the owner's item-child click listener.
 */
package com.callenix.peiwan.mvp.chatroom.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.baselibrary.DFImage;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.bean.MaiGiftBean;
import com.callenix.peiwan.util.CollectionUtils;
import com.callenix.peiwan.widget.rclayout.RCImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼物选择麦序适配器
 */
public class GiftMaiAdapter extends BaseQuickAdapter<MaiGiftBean, BaseViewHolder> {

  public GiftMaiAdapter() {
    super(R.layout.gift_mai_item);
  }

  @Override protected void convert(BaseViewHolder helper, MaiGiftBean entity) {
    TextView mTextView = helper.getView(R.id.tv_mai);
    RCImageView mRCImageView = helper.getView(R.id.mai_head);
    // Seat 0 is labelled as host. Other seats show the number followed by the seat suffix, so seat
    // 3 shows "3麦".
    if (entity.getPosition() == 0) {
      mTextView.setText("主持");
    } else {
      mTextView.setText(entity.getPosition() + "麦");
    }

    // Checked seats get a 1 dp theme-coloured stroke and the host-style tag background. Unchecked
    // seats reset the stroke width to 0 dp and use the plain tag.
    if (entity.isCheck()) {
      mRCImageView.setStrokeColor(mContext.getResources().getColor(R.color.colorTheme));
      mRCImageView.setStrokeWidth(dimen(R.dimen.dp_1));
      mTextView.setBackgroundResource(R.mipmap.icon_room_mai_zhuchi_tag);
    } else {
      mRCImageView.setStrokeWidth(dimen(R.dimen.dp_0));
      mTextView.setBackgroundResource(R.mipmap.icon_room_mai_tag);
    }
    DFImage.getInstance().display((ImageView) helper.getView(R.id.mai_head), entity.getMemberInfo().avatar);
    helper.addOnClickListener(R.id.mai_head);
  }

  /**
   * Scans the list in order, so the uids come back in list order. Returns null rather than an
   * empty string when nothing is checked.
   */
  public String getCheckUid() {
    List<String> ids = new ArrayList<>();
    for (int i = 0; i < mData.size(); i++) {
      if (mData.get(i).isCheck()) {
        ids.add(mData.get(i).getMemberInfo().uid);
      }
    }
    if (ids.size() == 0) {
      return null;
    } else {
      return CollectionUtils.listToString(ids);
    }
  }

  private int dimen(int resId) {
    return mContext.getResources().getDimensionPixelSize(resId);
  }
}
