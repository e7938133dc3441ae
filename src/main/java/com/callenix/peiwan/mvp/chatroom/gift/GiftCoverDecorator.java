/*
 * Draws a gift icon with a count over a seat's avatar by adding views to the layout_gift_cover
 * layer, positioned over the seat's visible rectangle on screen. Seats are found by uid: the host
 * seat directly by its id, the others by searching the seat grids with each given adapter. One
 * CoverHolder per uid is kept in coverMap. downMike detaches its views but keeps the last gift and
 * count, so upMike can rebuild the overlay at the user's current seat, while a count of zero or
 * less removes the entry entirely.
 */
package com.callenix.peiwan.mvp.chatroom.gift;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.callenix.baselibrary.DFImage;
import com.callenix.baselibrary.util.LogUtils;
import com.callenix.peiwan.IApp;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.bean.AvatarGiftInfo;
import com.callenix.peiwan.mvp.chatroom.bean.MemberInfo;
import com.callenix.peiwan.mvp.chatroom.bean.RoomBean;
import com.callenix.peiwan.util.DrawableUtils;
import com.callenix.peiwan.widget.AvatarFrameView;
import com.callenix.peiwan.widget.GridViewNoScroll;

import java.util.HashMap;
import java.util.Map;

public class GiftCoverDecorator {
    private Activity activity;
    private FrameLayout layoutRoot;

    private RoomBean roomBean;
    private BaseAdapter[] adapterArray;
    /**
     * Keyed by uid; an entry whose layoutCover is null had its views removed by downMike but still
     * caches its gift and count.
     */
    private Map<String, CoverHolder> coverMap = new HashMap<>();

    /**
     * @param roomBean 房间信息
     * @param adapters 房间麦位适配器
     */
    public GiftCoverDecorator(Activity activity, RoomBean roomBean, BaseAdapter... adapters) {
        this.activity = activity;
        this.roomBean = roomBean;
        this.adapterArray = adapters;
        layoutRoot = activity.findViewById(R.id.layout_gift_cover);
    }

    /**
     * 接收 上麦 送礼物 下麦 信息，刷新礼物覆盖区域的view
     *
     * @param info see {@link AvatarGiftInfo}
     */
    public void showCover(AvatarGiftInfo info) {
        if (info != null) {
            String uid = info.getUid();
            int num = info.getNum();
            String coverUrl = info.getPath();
            this.showCover(uid, coverUrl, num);
        }
    }

    /**
     * 展示礼物覆盖效果
     *
     * @param uid      上麦用户uid
     * @param giftImg  礼物图片
     * @param num 礼物数目
     */
    private void showCover(String uid, String giftImg, int num) {
        // A count of zero or less removes the overlay and forgets the cached gift, so a later
        // upMike for this uid shows nothing.
        if (num <= 0) {
            downMike(uid);
            coverMap.remove(uid);
            return;
        }
        View seat = null;
        // The host is matched against roomBean.preside, and when its view is an AvatarFrameView
        // the overlay is aligned to the frame's first child, not to the whole frame.
        if (roomBean != null && uid.equals(roomBean.preside)) {
            seat = this.activity.findViewById(R.id.iv_host);
            if (seat instanceof AvatarFrameView) { //取出内部头像视图
                seat = ((AvatarFrameView) seat).getChildAt(0);
            }
        } else {
            // The adapters are tried in order, and the first seat found wins.
            for (BaseAdapter adapter : adapterArray) {
                seat = getSeatView(activity, uid, adapter);
                if (seat != null)
                    break;
            }
        }
        // A uid with no seat view is only logged; coverMap is left unchanged, so a previously
        // cached gift survives.
        if (seat == null) {
            LogUtils.w("礼物覆盖uid不在座位上！");
            return;
        }

        //已有该座位上的礼物
        CoverHolder coverHolder = coverMap.get(uid);
        // A holder is rebuilt when it is new and also after downMike cleared its views, since the
        // seat may have moved in the meantime.
        if (coverHolder == null || coverHolder.layoutCover == null) {
            //初始化该座位的对象view
            coverHolder = buildCoverViewHolder(seat, num);
            coverMap.put(uid, coverHolder);
        }
        //更新该座位的礼物icon、数目
        coverHolder.setData(giftImg, num);
    }

    private CoverHolder buildCoverViewHolder(View seat, int num) {
        // a is sin 45° ≈ 0.707, the ratio of an inscribed square's side to its circle's diameter;
        // it sizes the icon and places the count label.
        double a = Math.sin(Math.toRadians(45));

        Rect rect = new Rect();
        // The container takes the seat's measured size, and the top-left corner of its visible
        // rectangle in screen coordinates is used directly as the margins inside layoutRoot.
        seat.getGlobalVisibleRect(rect);
        int w = seat.getMeasuredWidth();
        int h = seat.getMeasuredHeight();

        //容器
        FrameLayout layoutCover = new FrameLayout(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, h);
        params.leftMargin = rect.left;
        params.topMargin = rect.top;
        layoutCover.setLayoutParams(params);
        layoutRoot.addView(layoutCover);

        //覆盖礼物
        ImageView ivCover = new ImageView(activity);
        // The icon is centred and scaled by a, so a 100 px seat gets a 70 px icon.
        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams((int) (w * a), (int) (h * a));
        layoutParams1.gravity = Gravity.CENTER;
        ivCover.setLayoutParams(layoutParams1);
        layoutCover.addView(ivCover);

        //数量
        float is = h / 2f;
        TextView tv = new TextView(activity);
        tv.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        tv.setTextColor(Color.WHITE);
        int padding = dimen(R.dimen.dp_5);
        tv.setPadding(padding, 0, padding, 0);
        tv.setText(num2String(num));
        tv.setTextSize(10);
        tv.setBackground(DrawableUtils.buildPaintDrawable("#66000000", 12));

        // (1 << 30) - 1 is the largest size a MeasureSpec can carry; with UNSPECIFIED the label is
        // measured at its natural size, so its height is known before layout.
        int measureHeight = View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.UNSPECIFIED);
        tv.measure(measureHeight, measureHeight);

        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) tv.getLayoutParams();
        // The bottom margin is is × (1 - a): for h = 100, is = 50 and the margin is 14 px.
        params2.bottomMargin = (int) (is * (1 - a));
        params2.gravity = Gravity.BOTTOM;
        {
            // Worked example: with is = 50 and a label 20 px high, f = 10, t ≈ 35.4 - 10 = 25.4, v
            // = √(2500 - 25.4) ≈ 49.7 and dd ≈ 0.3, so the left margin becomes 0.
            float f = tv.getMeasuredHeight() / 2f;
            double t = a * is - f;
            double v = Math.sqrt(Math.pow(is, 2) - t);
            double dd = is - v;
            params2.leftMargin = (int) dd;
        }
        layoutCover.addView(tv);

        CoverHolder holder = new CoverHolder();
        holder.layoutCover = layoutCover;
        holder.tvNumber = tv;
        holder.ivCover = ivCover;
        return holder;
    }

    /**
     * Searches grid_seat, then grid_left, then grid_right for uid with the same adapter and
     * returns the first match; grids absent from the current layout are skipped.
     */
    private View getSeatView(Activity activity, String uid, BaseAdapter adapter) {
        View view = null;
        GridViewNoScroll gridViewNoScroll = activity.findViewById(R.id.grid_seat);
        if (gridViewNoScroll != null) {
            view = findSeat(gridViewNoScroll, adapter, uid, 0);
        }
        if (view != null) {
            return view;
        }

        gridViewNoScroll = activity.findViewById(R.id.grid_left);
        if (gridViewNoScroll != null) {
            view = findSeat(gridViewNoScroll, adapter, uid, 0);
        }

        if (view != null) {
            return view;
        }

        gridViewNoScroll = activity.findViewById(R.id.grid_right);
        if (gridViewNoScroll != null) {
            // The right-hand grid starts at adapter position 4, so its child 0 shows item 4.
            view = findSeat(gridViewNoScroll, adapter, uid, 4);
        }
        return view;
    }

    /**
     * 在指定的GridView座位列表里面查找uid对应的座位视图
     *
     * @param gridViewNoScroll 指定座位列表
     * @param adapter          麦位适配器
     * @param uid              要查找的用户id
     * @param baseIndex        偏移下标
     * @return 座位视图，找不到时为null
     */
    private View findSeat(GridViewNoScroll gridViewNoScroll, BaseAdapter adapter, String uid, int baseIndex) {
        // Positions baseIndex to baseIndex + getCount() - 1 are scanned, and item i maps to grid
        // child i - baseIndex: with baseIndex 4 and 4 items, items 4 to 7 map to children 0 to 3.
        for (int i = baseIndex; i < adapter.getCount() + baseIndex; i++) {
            MemberInfo item = (MemberInfo) adapter.getItem(i);
            if (item == null || !item.uid.equals(uid))
                continue;
            View itemView = gridViewNoScroll.getChildAt(i - baseIndex);
            // A matching item without a child view ends the search with null instead of trying
            // further positions.
            if (itemView == null)
                return null;
            View seat = itemView.findViewById(R.id.iv_seat);
            if (seat instanceof AvatarFrameView) { //取出内部头像视图
                seat = ((AvatarFrameView) seat).getChildAt(0);
            }
            return seat;
        }
        return null;
    }

    // 下麦
    public void downMike(String uid) {
        // The holder stays in coverMap after its views are removed, keeping giftImg and number for
        // upMike.
        CoverHolder coverHolder = coverMap.get(uid);
        if (coverHolder != null && coverHolder.layoutCover != null) {
            layoutRoot.removeView(coverHolder.layoutCover);
            coverHolder.clearView();
        }
    }

    // 上麦
    public void upMike(String uid) {
        // Only uids that once had a cover are redrawn; a null holder value is passed on with count
        // 0 and is then removed.
        if (coverMap.containsKey(uid)) {
            CoverHolder coverHolder = coverMap.get(uid);
            showCover(uid, coverHolder != null ? coverHolder.giftImg : null, coverHolder != null ? coverHolder.number : 0);
        }
    }

    private static String num2String(int num) {
        // Counts above 99 are capped in the label, so 150 shows as "99+".
        return num <= 99 ? String.valueOf(num) : "99+";
    }

    protected int dimen(int res) {
        return IApp.getInstance().getContext().getResources().getDimensionPixelSize(res);
    }

    public static class CoverHolder {
        FrameLayout layoutCover;
        ImageView ivCover;
        TextView tvNumber;
        // cache
        String giftImg;
        int number;

        /**
         * Only the view references are dropped; giftImg and number stay as the cache that upMike
         * reads.
         */
        void clearView() {
            layoutCover = null;
            tvNumber = null;
            ivCover = null;
        }

        /**
         * Must be called while the views are set, because after clearView tvNumber and ivCover are
         * null; showCover makes sure of this by rebuilding the holder first.
         */
        void setData(String giftImg, int num) {
            this.giftImg = giftImg;
            this.number = num;

            DFImage.getInstance().display(ivCover, giftImg, 0, 0);
            tvNumber.setText(num2String(num));
        }
    }
}
