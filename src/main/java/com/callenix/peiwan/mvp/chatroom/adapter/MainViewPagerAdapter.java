/*
 * Pages a grid of animated emoji for a chat room, fifteen per page, from the entries in
 * DefXhsEmoticons.gifEmojiArray. The constructor fixes the page count. ViewPager then calls
 * instantiateItem, which takes a page view from a small recycle list or inflates one, and
 * initItemData fills that page's slots through ivpicPicAdd. destroyItem puts detached pages back
 * on that list. Tapping a slot posts an EmojiClickEvent on the default EventBus, carrying the
 * slot's tag. In game mode one extra slot follows the last emoji and opens the shake entry.
 */
package com.callenix.peiwan.mvp.chatroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.bean.EmojiClickEvent;
import com.callenix.peiwan.mvp.chatsocket.DefXhsEmoticons;
import com.callenix.peiwan.widget.GifView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pl.droidsonroids.gif.GifDrawable;

public class MainViewPagerAdapter extends PagerAdapter implements View.OnClickListener {
    //上下文
    private Context mContext;
    //每页条目个数
    private double itemInCount = 15;
    //总页数
    private int pagerCount = 0;
    //Inflater加载器
    private LayoutInflater mInflater;
    //视图缓存集合
    private List<View> cacheViews = new ArrayList<>();
    /**
     * Read by both the constructor and initItemData, and the two must agree on whether the extra
     * slot exists. A null value would throw NullPointerException when unboxed in the constructor's
     * if.
     */
    private Boolean isGame;

    public MainViewPagerAdapter(Context mContext, Boolean isGame) {
        this.mContext = mContext;
        this.isGame = isGame;

        // Game mode counts one more item for the shake slot. For example, with 30 emoji, normal
        // mode gives ceil(30/15) = 2 pages. Game mode gives ceil(31/15) = 3 pages, and the third
        // page holds only the shake slot.
        if (isGame) {
            pagerCount = (int) Math.ceil(((DefXhsEmoticons.gifEmojiArray.length + 1) / itemInCount));
        } else {
            pagerCount = (int) Math.ceil((DefXhsEmoticons.gifEmojiArray.length / itemInCount));
        }
        mInflater = LayoutInflater.from(this.mContext);
    }

    /**
     * 获取总页数
     */
    @Override
    public int getCount() {
        return pagerCount;
    }

    /**
     * 页面销毁回调
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is removed from the pager before it is cached, so instantiateItem can add it to
        // the container again. The cast of its tag assumes the view came from instantiateItem,
        // which always sets a ViewHolder tag.
        View view = (View) object;
        ((ViewPager) container).removeView(view);
        clearViewContent((ViewHolder) view.getTag());
        cacheViews.add(view);
    }

    /**
     * 对应position 的页面需要创建，在此回调
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView;
        ViewHolder viewHolder;
        // A fresh inflate happens only when nothing is cached. The ViewHolder is stored as the
        // view's tag, so the fifteen findViewById lookups run once per inflated view, not once per
        // page bind.
        if (cacheViews.isEmpty()) {
            itemView = mInflater.inflate(R.layout.item_viewpager_emoji, container, false);
            viewHolder = new ViewHolder(itemView);
            itemView.setTag(viewHolder);
        } else {
            itemView = cacheViews.remove(0);
            viewHolder = (ViewHolder) itemView.getTag();
        }
        initItemData(viewHolder, itemView, position);
        container.addView(itemView);
        return itemView;
    }

    /**
     * 填充每个页面的内容
     */
    private void initItemData(ViewHolder viewHolder, View contentView, int position) {
        GifView ivPic = null;
        TextView tvName = null;
        LinearLayout itemLayout = null;
        int count;
        // The total number of fillable items must match the constructor's count, so the last page
        // stops at the same place in both modes.
        if (isGame) {
            count = DefXhsEmoticons.gifEmojiArray.length + 1;
        } else {
            count = DefXhsEmoticons.gifEmojiArray.length;
        }

        // Slot m on page position shows item position*15+m. For example, page 2, slot 3 shows item
        // 33. On the last page the loop stops at the first index at or past count, and later slots
        // keep whatever the view already held.
        for (int m = 0; m < (int) itemInCount; ++m) {
            int index = position * (int) itemInCount + m;

            // 到了最后一个直接退出
            if (index >= count) {
                break;
            }

            // Maps the slot number to its three views. Slot 0 falls to the default branch and uses
            // the first set, so cases 1 to 14 map to sets 2 to 15.
            switch (m) {
                case 1:
                    ivPic = viewHolder.ivPic2;
                    tvName = viewHolder.tvName2;
                    itemLayout = viewHolder.itemLayout2;
                    break;
                case 2:
                    ivPic = viewHolder.ivPic3;
                    tvName = viewHolder.tvName3;
                    itemLayout = viewHolder.itemLayout3;
                    break;
                case 3:
                    ivPic = viewHolder.ivPic4;
                    tvName = viewHolder.tvName4;
                    itemLayout = viewHolder.itemLayout4;
                    break;
                case 4:
                    ivPic = viewHolder.ivPic5;
                    tvName = viewHolder.tvName5;
                    itemLayout = viewHolder.itemLayout5;
                    break;
                case 5:
                    ivPic = viewHolder.ivPic6;
                    tvName = viewHolder.tvName6;
                    itemLayout = viewHolder.itemLayout6;
                    break;
                case 6:
                    ivPic = viewHolder.ivPic7;
                    tvName = viewHolder.tvName7;
                    itemLayout = viewHolder.itemLayout7;
                    break;
                case 7:
                    ivPic = viewHolder.ivPic8;
                    tvName = viewHolder.tvName8;
                    itemLayout = viewHolder.itemLayout8;
                    break;
                case 8:
                    ivPic = viewHolder.ivPic9;
                    tvName = viewHolder.tvName9;
                    itemLayout = viewHolder.itemLayout9;
                    break;
                case 9:
                    ivPic = viewHolder.ivPic10;
                    tvName = viewHolder.tvName10;
                    itemLayout = viewHolder.itemLayout10;
                    break;
                case 10:
                    ivPic = viewHolder.ivPic11;
                    tvName = viewHolder.tvName11;
                    itemLayout = viewHolder.itemLayout11;
                    break;
                case 11:
                    ivPic = viewHolder.ivPic12;
                    tvName = viewHolder.tvName12;
                    itemLayout = viewHolder.itemLayout12;
                    break;
                case 12:
                    ivPic = viewHolder.ivPic13;
                    tvName = viewHolder.tvName13;
                    itemLayout = viewHolder.itemLayout13;
                    break;
                case 13:
                    ivPic = viewHolder.ivPic14;
                    tvName = viewHolder.tvName14;
                    itemLayout = viewHolder.itemLayout14;
                    break;
                case 14:
                    ivPic = viewHolder.ivPic15;
                    tvName = viewHolder.tvName15;
                    itemLayout = viewHolder.itemLayout15;
                    break;
                default:
                    ivPic = viewHolder.ivPic1;
                    tvName = viewHolder.tvName1;
                    itemLayout = viewHolder.itemLayout1;
                    break;
            }

            // 游戏模式下表情之后多出的一项是摇麦序入口
            if (index == DefXhsEmoticons.gifEmojiArray.length) {
                // This index equals the array length only in game mode, because otherwise the
                // break above stops the loop first. The slot's tag is the string that onClick will
                // send in place of an emoji name.
                ivPic.setImageResource(R.mipmap.shake_result_1);
                tvName.setText("摇麦序");
                itemLayout.setTag("摇号");
                itemLayout.setOnClickListener(this);
            } else {
                // Every other index is a real array position below gifEmojiArray.length, so
                // ivpicPicAdd can read the array without a bounds check.
                ivpicPicAdd(index, m, ivPic, tvName, itemLayout);
            }
        }

    }

    /**
     * Each entry is a comma-separated pair. The part before the first comma is a file name under
     * the gif-emoji asset folder, and the part after it is the emoji name. The picture is decoded
     * from assets and shown. The name is shown without its first and last characters, while the
     * layout tag keeps the full name, so clicks report the full form.
     */
    private void ivpicPicAdd(int index, int m, GifView ivPic, TextView tvName, LinearLayout itemLayout) {
        String aa = DefXhsEmoticons.gifEmojiArray[index];
        // Only the second field is used as the name. An entry with no comma throws
        // ArrayIndexOutOfBoundsException here, and a name shorter than two characters makes the
        // substring calls below throw.
        String name = aa.split(",")[1];
        try {
            // The GifDrawable is built before any view is touched. If it throws IOException, the
            // slot keeps its previous picture, text, tag and listener.
            GifDrawable gifFromAssets = new GifDrawable(mContext.getAssets(), "gif-emoji/" + aa.split(",")[0]);
            ivPic.setImageDrawable(gifFromAssets);
            // Cases 0 to 14 all do the same three steps, so any m in the loop's range sets the
            // text, tag and listener. Only an m outside that range would leave the text and tag as
            // they were.
            switch (m) {
                case 0:
                    tvName.setText(name.substring(1, name.length() - 1));
                    itemLayout.setTag(name);
                    itemLayout.setOnClickListener(this);
                    break;
                case 1:
                    tvName.setText(name.substring(1, name.length() - 1));
                    itemLayout.setTag(name);
                    itemLayout.setOnClickListener(this);
                    break;
                case 2:
                    tvName.setText(name.substring(1, name.length() - 1));
                    itemLayout.setTag(name);
                    itemLayout.setOnClickListener(this);
                    break;
                case 3:
                    tvName.setText(name.substring(1, name.length() - 1));
                    itemLayout.setTag(name);
                    itemLayout.setOnClickListener(this);
                    break;
                case 4:
                    tvName.setText(name.substring(1, name.length() - 1));
                    itemLayout.setTag(name);
                    itemLayout.setOnClickListener(this);
                    break;
                case 5:
                    tvName.setText(name.substring(1, name.length() - 1));
                    itemLayout.setTag(name);
                    itemLayout.setOnClickListener(this);
                    break;
                case 6:
                    tvName.setText(name.substring(1, name.length() - 1));
                    itemLayout.setTag(name);
                    itemLayout.setOnClickListener(this);
                    break;
                case 7:
                    tvName.setText(name.substring(1, name.length() - 1));
                    itemLayout.setTag(name);
                    itemLayout.setOnClickListener(this);
                    break;
                case 8:
                    tvName.setText(name.substring(1, name.length() - 1));
                    itemLayout.setTag(name);
                    itemLayout.setOnClickListener(this);
                    break;
                case 9:
                    tvName.setText(name.substring(1, name.length() - 1));
                    itemLayout.setTag(name);
                    itemLayout.setOnClickListener(this);
                    break;
                case 10:
                    tvName.setText(name.substring(1, name.length() - 1));
                    itemLayout.setTag(name);
                    itemLayout.setOnClickListener(this);
                    break;
                case 11:
                    tvName.setText(name.substring(1, name.length() - 1));
                    itemLayout.setTag(name);
                    itemLayout.setOnClickListener(this);
                    break;
                case 12:
                    tvName.setText(name.substring(1, name.length() - 1));
                    itemLayout.setTag(name);
                    itemLayout.setOnClickListener(this);
                    break;
                case 13:
                    tvName.setText(name.substring(1, name.length() - 1));
                    itemLayout.setTag(name);
                    itemLayout.setOnClickListener(this);
                    break;
                case 14:
                    tvName.setText(name.substring(1, name.length() - 1));
                    itemLayout.setTag(name);
                    itemLayout.setOnClickListener(this);
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            // Decode failures are only logged to the stack trace. Paging continues with the
            // remaining slots.
            e.printStackTrace();
        }
    }

    /**
     * The listener is attached only to slot layouts that received a tag first, so getTag() holds
     * either an emoji name or the shake string. The second argument is always "emoji", whichever
     * kind of slot was tapped.
     */
    @Override
    public void onClick(View v) {
        //点击过后发送事件
        EventBus.getDefault().post(new EmojiClickEvent(v.getTag().toString(), "emoji"));
    }

    private void clearViewContent(ViewHolder viewHolder) {
    }

    /**
     * Returning POSITION_NONE tells ViewPager that every page is stale, so a notifyDataSetChanged
     * call destroys and rebuilds all attached pages through destroyItem and instantiateItem.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * instantiateItem returns the page view itself as the key object, so identity comparison is
     * enough here.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * ViewHolder内部类用于缓存
     */
    static class ViewHolder {
        /**
         * Holds the fifteen slots of one page as parallel sets of picture, name and clickable
         * layout. Slot n uses ivPicN, tvNameN and itemLayoutN.
         */
        public GifView ivPic1;
        public GifView ivPic2;
        public GifView ivPic3;
        public GifView ivPic4;
        public GifView ivPic5;
        public GifView ivPic6;
        public GifView ivPic7;
        public GifView ivPic8;
        public GifView ivPic9;
        public GifView ivPic10;
        public GifView ivPic11;
        public GifView ivPic12;
        public GifView ivPic13;
        public GifView ivPic14;
        public GifView ivPic15;

        public TextView tvName1;
        public TextView tvName2;
        public TextView tvName3;
        public TextView tvName4;
        public TextView tvName5;
        public TextView tvName6;
        public TextView tvName7;
        public TextView tvName8;
        public TextView tvName9;
        public TextView tvName10;
        public TextView tvName11;
        public TextView tvName12;
        public TextView tvName13;
        public TextView tvName14;
        public TextView tvName15;

        public LinearLayout itemLayout1;
        public LinearLayout itemLayout2;
        public LinearLayout itemLayout3;
        public LinearLayout itemLayout4;
        public LinearLayout itemLayout5;
        public LinearLayout itemLayout6;
        public LinearLayout itemLayout7;
        public LinearLayout itemLayout8;
        public LinearLayout itemLayout9;
        public LinearLayout itemLayout10;
        public LinearLayout itemLayout11;
        public LinearLayout itemLayout12;
        public LinearLayout itemLayout13;
        public LinearLayout itemLayout14;
        public LinearLayout itemLayout15;

        /**
         * Resolves every slot view once from the inflated item_viewpager_emoji layout. A missing
         * id would leave a null field, which initItemData would then dereference when that slot is
         * filled.
         */
        public ViewHolder(View view) {
            ivPic1 = (GifView) view.findViewById(R.id.iv_pic1);
            ivPic2 = (GifView) view.findViewById(R.id.iv_pic2);
            ivPic3 = (GifView) view.findViewById(R.id.iv_pic3);
            ivPic4 = (GifView) view.findViewById(R.id.iv_pic4);
            ivPic5 = (GifView) view.findViewById(R.id.iv_pic5);
            ivPic6 = (GifView) view.findViewById(R.id.iv_pic6);
            ivPic7 = (GifView) view.findViewById(R.id.iv_pic7);
            ivPic8 = (GifView) view.findViewById(R.id.iv_pic8);
            ivPic9 = (GifView) view.findViewById(R.id.iv_pic9);
            ivPic10 = (GifView) view.findViewById(R.id.iv_pic10);
            ivPic11 = (GifView) view.findViewById(R.id.iv_pic11);
            ivPic12 = (GifView) view.findViewById(R.id.iv_pic12);
            ivPic13 = (GifView) view.findViewById(R.id.iv_pic13);
            ivPic14 = (GifView) view.findViewById(R.id.iv_pic14);
            ivPic15 = (GifView) view.findViewById(R.id.iv_pic15);

            tvName1 = (TextView) view.findViewById(R.id.tv_name1);
            tvName2 = (TextView) view.findViewById(R.id.tv_name2);
            tvName3 = (TextView) view.findViewById(R.id.tv_name3);
            tvName4 = (TextView) view.findViewById(R.id.tv_name4);
            tvName5 = (TextView) view.findViewById(R.id.tv_name5);
            tvName6 = (TextView) view.findViewById(R.id.tv_name6);
            tvName7 = (TextView) view.findViewById(R.id.tv_name7);
            tvName8 = (TextView) view.findViewById(R.id.tv_name8);
            tvName9 = (TextView) view.findViewById(R.id.tv_name9);
            tvName10 = (TextView) view.findViewById(R.id.tv_name10);
            tvName11 = (TextView) view.findViewById(R.id.tv_name11);
            tvName12 = (TextView) view.findViewById(R.id.tv_name12);
            tvName13 = (TextView) view.findViewById(R.id.tv_name13);
            tvName14 = (TextView) view.findViewById(R.id.tv_name14);
            tvName15 = (TextView) view.findViewById(R.id.tv_name15);

            itemLayout1 = (LinearLayout) view.findViewById(R.id.layout_item1);
            itemLayout2 = (LinearLayout) view.findViewById(R.id.layout_item2);
            itemLayout3 = (LinearLayout) view.findViewById(R.id.layout_item3);
            itemLayout4 = (LinearLayout) view.findViewById(R.id.layout_item4);
            itemLayout5 = (LinearLayout) view.findViewById(R.id.layout_item5);
            itemLayout6 = (LinearLayout) view.findViewById(R.id.layout_item6);
            itemLayout7 = (LinearLayout) view.findViewById(R.id.layout_item7);
            itemLayout8 = (LinearLayout) view.findViewById(R.id.layout_item8);
            itemLayout9 = (LinearLayout) view.findViewById(R.id.layout_item9);
            itemLayout10 = (LinearLayout) view.findViewById(R.id.layout_item10);
            itemLayout11 = (LinearLayout) view.findViewById(R.id.layout_item11);
            itemLayout12 = (LinearLayout) view.findViewById(R.id.layout_item12);
            itemLayout13 = (LinearLayout) view.findViewById(R.id.layout_item13);
            itemLayout14 = (LinearLayout) view.findViewById(R.id.layout_item14);
            itemLayout15 = (LinearLayout) view.findViewById(R.id.layout_item15);
        }

    }

}
