/*
 * Shows four ranking pages under a tab strip with love, rich, charm and guard labels, opening on
 * the tab named by the "type" intent extra. initData builds the strip and pager, selects the
 * starting tab and sets the title bar background for it. After that, each page change swaps the
 * title background through viewPageBg. Tab labels, page fragments and title backgrounds all follow
 * the same position order, 0 to 3.
 */
package com.callenix.peiwan.mvp.chatroom.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.callenix.app.libcommon.utils.ScreenUtil;
import com.callenix.baselibrary.base.BaseActivity;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.fragment.CharmFragment;
import com.callenix.peiwan.mvp.chatroom.fragment.GuardFragment;
import com.callenix.peiwan.mvp.chatroom.fragment.LoveWallFragment;
import com.callenix.peiwan.mvp.chatroom.fragment.VolvoFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.shizhefei.view.viewpager.SViewPager;

public class ChatRoomLoveWallActivity extends BaseActivity {

    @BindView(R.id.chat_room_love_title_rl)
    View chatRoomLoveTitleRl;
    @BindView(R.id.indicator_view)
    ScrollIndicatorView indicatorView;
    IndicatorViewPager indicatorViewPager;
    @BindView(R.id.view_pager)
    SViewPager viewPager;
    /**
     * Starting tab index from the "type" extra, 0 when absent; only 0 to 3 match a page and a
     * title background.
     */
    private int item = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_room_love_wall;
    }

    @Override
    protected Boolean isHeader() {
        return false;
    }

    @Override
    protected void setStatusBar() {
        // With a transparent status bar the layout draws under it, which is why initData pads the
        // title bar by the status-bar height.
        setTransparentStatusBar();
    }


    @Override
    public void initData() {
        chatRoomLoveTitleRl.setPadding(0, ScreenUtil.getTranslucentStatusBarHeight(this), 0, 0);
        item = getIntent().getIntExtra("type", 0);
        DrawableBar drawableBar = new DrawableBar(mContext, R.mipmap.love_wall_line_bg);
        indicatorView.setScrollBar(drawableBar);
        int sizeId = R.dimen.dp_18;
        int sizeId2 = R.dimen.dp_14;
        int selectColor = getResources().getColor(R.color.white);
        int normalColor = Color.parseColor("#ffffff");
        // Both colours are white, so tabs differ only by size, 18dp when selected and 14dp
        // otherwise.
        OnTransitionTextListener onTransitionTextListener = new OnTransitionTextListener().setColor(selectColor, normalColor).setSizeId(this, sizeId, sizeId2);
        indicatorView.setOnTransitionListener(onTransitionTextListener);
        indicatorViewPager = new IndicatorViewPager(indicatorView, viewPager);
        indicatorViewPager.setAdapter(new TabAdapter(getSupportFragmentManager()));
        indicatorViewPager.setCurrentItem(item, false);//默认选中项
        // A limit of 4 covers all four pages, so none is destroyed when moving between tabs.
        indicatorViewPager.setPageOffscreenLimit(4);
        // The page-change listener is registered only afterwards, so the starting background is
        // set here directly.
        viewPageBg(item);
        viewPager.setCanScroll(true);
        indicatorViewPager.setOnIndicatorPageChangeListener((preItem, currentItem) -> {
            viewPageBg(currentItem);
        });
    }

    /**
     * An index outside 0 to 3 leaves the background unchanged; the null checks skip the change
     * when the title view field is null.
     */
    private void viewPageBg(int currentItem) {
        switch (currentItem) {
            case 0:
                if (chatRoomLoveTitleRl != null) {
                    chatRoomLoveTitleRl.setBackgroundResource(R.mipmap.header_love_wall_title_bg);
                }
                break;
            case 1:
                if (chatRoomLoveTitleRl != null) {
                    chatRoomLoveTitleRl.setBackgroundResource(R.mipmap.header_volvo_rank_title_bg);
                }
                break;
            case 2:
                if (chatRoomLoveTitleRl != null) {
                    chatRoomLoveTitleRl.setBackgroundResource(R.mipmap.header_charm_rank_title_bg);
                }
                break;
            case 3:
                if (chatRoomLoveTitleRl != null) {
                    chatRoomLoveTitleRl.setBackgroundResource(R.mipmap.header_guard_rank_title_bg);
                }
                break;
        }
    }

    @OnClick(R.id.head_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void initListener() {

    }

    private class TabAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        /**
         * This order fixes the tab positions and must match the cases in getFragmentForPage and
         * viewPageBg.
         */
        private int[] nameResArray = {R.string.square_top_list_love, R.string.square_top_list_rich, R.string.square_top_list_charm, R.string.square_top_list_guard};

        TabAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return nameResArray.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.tab_textview, null);
            }
            TextView textView = (TextView) convertView;
            textView.setText(nameResArray[position]);
            // setWidth fixes the text view at dp_80 even though the layout params below ask for
            // WRAP_CONTENT.
            textView.setWidth(dimen(R.dimen.dp_80));
            textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            textView.setLayoutParams(params);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Position 0 and any unknown position get the love wall fragment with an empty
            // arguments bundle; the other three pages are created without arguments.
            LoveWallFragment loveWallFragment = new LoveWallFragment();
            Bundle bundle = new Bundle();
            loveWallFragment.setArguments(bundle);
            switch (position) {
                case 0:
                default:
                    return loveWallFragment;
                case 1:
                    return new VolvoFragment();
                case 2:
                    return new CharmFragment();
                case 3:
                    return new GuardFragment();
            }
        }

        /**
         * The tab set here is fixed, so POSITION_NONE only matters if the adapter is notified of a
         * change, when every page would be rebuilt.
         */
        @Override
        public int getItemPosition(Object object) {
            //这里注意一定要返回POSITION_NONE
            return PagerAdapter.POSITION_NONE;
        }
    }
}
