/*
 * Binds each CommonBean into an item_common card inside a BaseQuickAdapter list. Each card gets a
 * square image area sized to a third of the screen width after a dp_50 margin, plus a rounded
 * avatar, nickname, grade, price with unit and last login time. A special name row, a discount
 * badge and a compensation badge are shown or hidden from the bean's fields.
 */
package com.callenix.peiwan.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.baselibrary.DFImage;
import com.callenix.peiwan.R;
import com.callenix.peiwan.bean.CommonBean;

import java.util.List;

public class CommonAdapter extends BaseQuickAdapter<CommonBean, BaseViewHolder> {
    public CommonAdapter(List<CommonBean> data) {
        super(R.layout.item_common,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonBean item) {

        //手机屏幕宽度；
        int screenWidth = ScreenUtils.getScreenWidth();

        {
            FrameLayout imageLayout = helper.getView(R.id.image_layout);

            // Example: on a 1080 px wide screen where dp_50 resolves to 150 px, the size is (1080
            // - 150) / 3 = 310 px for both width and height.
            int size = (screenWidth-dimen(R.dimen.dp_50))/3;

            // Replaces the image layout's params with new LinearLayout params on every bind, so
            // the size follows the current screen width.
            imageLayout.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        }

        DFImage.getInstance().displayRoundImg(helper.getView(R.id.iv_pic),item.avatar,6);
        {//王者及荣耀
            // The row counts as absent when sp_nickname is either the empty string or the literal
            // text "null". The non-short-circuit | evaluates both comparisons.
            if (item.sp_nickname.equals("")|item.sp_nickname.equals("null")){
                helper.getView(R.id.iv_king).setVisibility(View.GONE);
                helper.getView(R.id.tv_king_name).setVisibility(View.GONE);
            }else {
                helper.getView(R.id.iv_king).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_king_name).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_king_name,item.sp_nickname);
                DFImage.getInstance().display(helper.getView(R.id.iv_king),item.icon_path);
            }
        }
        helper.setText(R.id.tv_nick,item.nickname);

        helper.setText(R.id.tv_level,item.grade);
        // Builds the price by concatenation; for example, price 20 and unit "h" give "20元/h".
        helper.setText(R.id.tv_price,item.price+"元/"+item.unit);
        helper.setText(R.id.tv_time,item.last_login_time);

        ImageView ivZheKou = helper.getView(R.id.iv_zhekou);
        ImageView ivPeiFu = helper.getView(R.id.iv_peifu);

        // Only the exact string "0" hides the badge; any other value, such as "0.0", shows it.
        if (item.discount.equals("0")){
            ivZheKou.setVisibility(View.GONE);
        }else {
            ivZheKou.setVisibility(View.VISIBLE);
        }

        if (item.compensation){
            ivPeiFu.setVisibility(View.VISIBLE);
        }else {
            ivPeiFu.setVisibility(View.GONE);
        }
    }

    /**
     * Converts a dimension resource to whole pixels using the context that BaseQuickAdapter
     * provides.
     */
    private int dimen(int resDimen){
        return mContext.getResources().getDimensionPixelSize(resDimen);
    }
}
