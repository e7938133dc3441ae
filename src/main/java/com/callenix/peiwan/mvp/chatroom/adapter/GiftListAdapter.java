/*
 * Binds the gift grid: a privilege header, a lock icon, the name with its count, the price, the
 * icon and a cover on the selected cell. Free gifts show a status driven by FreeGiftHelper's
 * state. The adapter also acts as an RxJava Consumer of remaining milliseconds, turning each value
 * into the wait text and redrawing every cell. Gold-bean gifts show their amount behind an inline
 * icon.
 */
package com.callenix.peiwan.mvp.chatroom.adapter;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.baselibrary.DFImage;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.FreeGiftHelper;
import com.callenix.peiwan.mvp.chatroom.bean.GiftListBean;
import com.callenix.peiwan.util.LevelUtils;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.List;

public class GiftListAdapter extends BaseQuickAdapter<GiftListBean.GiftEntity, BaseViewHolder> implements Consumer<Long> {
  /**
   * -1 means no cell is selected, so no cover is shown.
   */
  private int selectPosition = -1;
  /**
   * Text shown on free gifts while the helper reports state 2. It stays empty until the first
   * countdown value arrives.
   */
  private String freeGiftWaitTime = "";
  public GiftListAdapter(List<GiftListBean.GiftEntity> list) {
    super(R.layout.gift_item, list);
  }

  @Override protected void convert(BaseViewHolder helper, GiftListBean.GiftEntity info) {
    LinearLayout llTop = helper.getView(R.id.layout_top);
    llTop.setVisibility(info.isPrivilege() ? View.VISIBLE : View.GONE);
    if (info.isPrivilege()) {
      helper.setText(R.id.tv_experience, info.getExperienceMultiple());
      helper.setText(R.id.tv_level, LevelUtils.getNolbeName(String.valueOf(info.getEnableNobleId())));
    }

    ImageView lockImg = helper.getView(R.id.img_suo);
    if (info.getOpen() == 1) {
      lockImg.setVisibility(View.VISIBLE);
    } else {
      lockImg.setVisibility(View.GONE);
    }

    // A count of 0 shows the bare name; otherwise "X" and the count follow it, so a count of 3
    // gives the name plus "X3".
    if (info.getNum() == 0) {
      helper.setText(R.id.tv_name, info.getName());
    } else {
      helper.setText(R.id.tv_name, info.getName() + "X" + info.getNum());
    }

    TextView tv_name = helper.getView(R.id.tv_name);

    // Selecting the TextView is what lets a marquee ellipsize scroll, if the layout sets one.
    tv_name.setSelected(true);
    helper.setText(R.id.tv_price, info.getPrice() + "");
    DFImage.getInstance().display((ImageView) helper.getView(R.id.img_gift), info.getIconPath());

    FreeGiftHelper freeGiftHelper = FreeGiftHelper.getInstance();
    TextView tv_price = helper.getView(R.id.tv_price);
    // Free gifts clear the price drawable and replace the price with status text. States other
    // than 0, 1 and 2 leave the price number set above.
    if (info.is_free==1){
      tv_price.setCompoundDrawables(null,null,null,null);
      int freeGiftState = freeGiftHelper.getFreeGiftState();
      switch (freeGiftState){
        case 2://不可免费赠送
          tv_price.setText(freeGiftWaitTime);
          break;
        case 1://可以
          tv_price.setText("可赠送");
          break;
        case 0://次数不足
          tv_price.setText("免费次数已用完");
          break;
      }
    }else if (info.getGType() == 6){//处理金豆礼物
      handleGoldBeanGift(tv_price,info);
    }else {
      Drawable drawable= helper.itemView.getResources().getDrawable(R.mipmap.icon_room_gift_diamond_small);
      drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    }

    //选中的背景
    helper.setVisible(R.id.img_conver, (helper.getLayoutPosition() == selectPosition));
  }

  /**
   * Redraws the whole grid. The value is compared with each cell's layout position to decide where
   * the cover shows.
   */
  public void setSelectPosition(int selectPosition) {
    this.selectPosition = selectPosition;
    notifyDataSetChanged();
  }

  /**
   * Called for each countdown value. 0 switches the text to the giftable message, and other values
   * are formatted as minutes and seconds, so 65000 becomes "01:05". Any hours are not shown.
   */
  @Override public void accept(Long time) throws Exception {
    if (time == 0) {
      freeGiftWaitTime = "可赠送";
    } else {
      freeGiftWaitTime = TimeUtils.millis2String(time, new SimpleDateFormat("mm:ss"));
    }
    notifyDataSetChanged();
  }

  /**
   * 处理金豆礼物
   */
  private void handleGoldBeanGift(TextView tvPrice, GiftListBean.GiftEntity entity) {
    tvPrice.setCompoundDrawables(null, null, null, null);
    SpannableString spannableString = new SpannableString("金豆 " + entity.gold_bean);
    Drawable drawable = tvPrice.getResources().getDrawable(R.mipmap.mbk_gold);
    int dp_10 = dimen(R.dimen.dp_10);
    drawable.setBounds(0, 0, dp_10, dp_10);
    ImageSpan span = new ImageSpan(drawable);
    // The span replaces the first two characters, the label before the space, with a 10 dp square
    // icon, leaving the space and the amount visible.
    spannableString.setSpan(span, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    tvPrice.setText(spannableString);
  }

  private int dimen(int resId) {
    return mContext.getResources().getDimensionPixelSize(resId);
  }
}
