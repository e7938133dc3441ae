/*
 * Binds PWListBean entries into item_home_pw cards and tracks the one row that shows the audio
 * playing icon. convert fills the avatar, nickname, login time, price and unit, shows the audio
 * block only when a media path exists, and picks the icon by comparing the row position with the
 * stored play position. setPlayPosition toggles that position and refreshes every row, and iv_mp3
 * taps reach the listener through the library's child-click registration. The from value, fixed at
 * construction, chooses the unit label.
 */
package com.callenix.peiwan.mvp.home;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.baselibrary.DFImage;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.home.bean.PWListBean;
import com.callenix.peiwan.widget.NamingView;

public class HomePWAdapter extends BaseQuickAdapter<PWListBean, BaseViewHolder> {
    public static final int FROM_HOME = 1;
    /**
     * Row that shows the playing icon; -1 means no row does.
     */
    private int position = -1;
    /**
     * Stays 0 unless the second constructor sets it; only FROM_HOME changes the unit text.
     */
    private int from = 0;

    public HomePWAdapter() {
        super(R.layout.item_home_pw);
    }
    public HomePWAdapter(int from) {
        super(R.layout.item_home_pw);
        this.from = from;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final PWListBean item) {
        View v = helper.getView(R.id.item_home_cv);
        ImageView ivMp3 = helper.getView(R.id.iv_mp3);
        LinearLayout ll = helper.getView(R.id.ll_mp3);
        NamingView nick = helper.getView(R.id.tv_nick);

        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        // Adapter positions 0 and 1 get the dp_15 top margin and every later row gets dp_4, e.g.
        // position 2 gets dp_4.
        p.topMargin = dimen(helper.getAdapterPosition() <= 1 ? R.dimen.dp_15 : R.dimen.dp_4);
        v.setLayoutParams(p);

        DFImage.getInstance().display((ImageView) helper.getView(R.id.iv_pic),item.getAvatar());
        nick.setTypeface(Typeface.BOLD);
        nick.setMaxLines(2);
        nick.setTextColor(Color.parseColor("#333333"));
        nick.setNaming(item.getSp_nickname(), item.getIcon_path(), item.getNickname());
        helper.setText(R.id.tv_time,item.getLast_login_time());
        // Null or empty both hide the audio block; INVISIBLE keeps its space, so card sizes stay
        // the same. With a null path, "".equals(null) is false, so no exception is raised.
        if (item.getMedia_path()==null|"".equals(item.getMedia_path())) {
            ll.setVisibility(View.INVISIBLE);
        } else {
            ll.setVisibility(View.VISIBLE);
        }
        // Both branches set the icon, so a recycled view never keeps the previous row's icon.
        if (helper.getPosition() == position) {

            ivMp3.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.home_sy_zt));

        } else {

            ivMp3.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.home_sy));

        }
        // Registers iv_mp3 so taps on it go to the item-child click listener instead of the row
        // click.
        helper.addOnClickListener(R.id.iv_mp3);
        helper.setText(R.id.tv_price,""+item.getPrice());
        if(from==FROM_HOME){
            helper.setText(R.id.tv_unit,R.string.lease);
        }else{
            helper.setText(R.id.tv_unit,"/"+item.getUnit());
        }

    }

    /**
     * Calling with the current position clears it: with 3 playing, setPlayPosition(3) sets -1,
     * while setPlayPosition(5) moves it to 5. The full refresh redraws both the old and the new
     * row's icon.
     */
    public void setPlayPosition(int position) {
        if (this.position == position) {
            this.position = -1;
        } else {
            this.position = position;
        }
        notifyDataSetChanged();
    }

    public int getPlayPosition() {
        return this.position;
    }

    private int dimen(int dimenRes) {
        return mContext.getResources().getDimensionPixelSize(dimenRes);
    }
}
