/*
 * Shows the chat-room list screen. It has a collapsing header whose background, icon tint and text
 * colour follow the app bar's scroll, a horizontal carousel filled with gift-rank data, and a tab
 * strip with one child list page per room tag. Loading starts in onFirstUserVisible, which asks
 * the presenter for page 1; the presenter answers through the view callbacks, and onTagsSuccess or
 * onRankSuccess set isLoad. Until isLoad is set, each onResume and each network reconnection runs
 * the first load again. The network listener is registered in onResume and removed in onPause, so
 * reconnections are only heard while the fragment is resumed.
 */
package com.callenix.peiwan.mvp.chatroom.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.azoft.carousellayoutmanager.CarouselLayoutManager;
import com.azoft.carousellayoutmanager.CenterScrollListener;
import com.blankj.utilcode.util.NetworkUtils;
import com.callenix.app.libbase.widget.CituanRefreshHeader;
import com.callenix.app.libcommon.utils.ScreenUtil;
import com.callenix.baselibrary.base.LazyMvpFragment;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.baselibrary.util.LogUtils;
import com.callenix.peiwan.Api;
import com.callenix.peiwan.R;
import com.callenix.peiwan.adapter.Adapter;
import com.callenix.peiwan.mvp.chatroom.bean.ChatRoomTagsBean;
import com.callenix.peiwan.mvp.chatroom.bean.RoomListBean;
import com.callenix.peiwan.mvp.chatroom.bean.RoomListGiftRankBean;
import com.callenix.peiwan.mvp.chatroom.contract.RoomListContract;
import com.callenix.peiwan.mvp.chatroom.presenter.RoomListPresenter;
import com.callenix.peiwan.mvp.chatroom.widget.SquareCardPostLayoutListener;
import com.callenix.peiwan.mvp.other.HtmlActivity;
import com.callenix.peiwan.widget.OnTransitionTextBoldListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.viewpager.SViewPager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ChatRoomListFragment extends LazyMvpFragment<RoomListPresenter> implements RoomListContract.RoomListView, NetworkUtils.OnNetworkStatusChangedListener {

    @BindView(R.id.header_bg)
    View headerBg;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;

    @BindView(R.id.indicator_view)
    ScrollIndicatorView indicatorView;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.view_pager)
    SViewPager sViewPager;
    @BindView(R.id.room_title_bg_rl)
    View roomTitleBgRl;
    @BindView(R.id.container_toolbar)
    View containerToolbar;
    @BindView(R.id.container_header)
    View containerHeader;
    @BindView(R.id.room_rule)
    ImageView room_rule;
    @BindView(R.id.message)
    ImageView message;
    @BindView(R.id.message_count)
    protected TextView messageCount;//消息气泡
    @BindView(R.id.roomTextView)
    TextView roomTextView;

    /**
     * Binds the tab strip to the pager; it is created in initData and only gets its TabAdapter
     * once tags arrive.
     */
    private IndicatorViewPager indicatorViewPager;
    /**
     * Set when tags or rank data arrive; while it is false, onResume and onConnected request the
     * first page again.
     */
    private boolean isLoad = false;
    /**
     * Carousel adapter; it is created with no data in initListener and filled by onRankSuccess.
     */
    private Adapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chatroom;
    }

    @Override
    protected void initListener() {
        appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            int total = appBarLayout.getTotalScrollRange();
            int offset = Math.abs(verticalOffset);
            // A fully expanded bar gives offset 0, which is raised to 1 here, so in that state the
            // header background sits 1px up instead of at 0.
            offset = offset == 0 ? 1 : offset;
            if (verticalOffset <= total) {
                // A negative top margin moves the header background up in step with the collapse,
                // e.g. 120px scrolled gives topMargin -120.
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) headerBg.getLayoutParams();
                params.topMargin = -offset;
                headerBg.setLayoutParams(params);
            }
            // There are three states: fully expanded keeps the title bar transparent with white
            // icons, fully collapsed makes it opaque white with dark icons, and anything in
            // between fades in.
            if (verticalOffset == 0) {
                roomTitleBgRl.setBackgroundColor(Color.TRANSPARENT);
                indicatorView.setBackgroundResource(R.drawable.bg_shap_corner_top_violet);
                setHeadTextAndIconColor(Color.WHITE);
            } else if (offset >= total) {
                roomTitleBgRl.setBackgroundColor(Color.WHITE);
                indicatorView.setBackgroundColor(Color.WHITE);
                setHeadTextAndIconColor(0xff333333);
            } else {
                // Icons switch to dark once past half the range; with total 300, offset 150 stays
                // white and offset 151 turns dark.
                setHeadTextAndIconColor(offset > (total / 2) ? 0xff333333 : Color.WHITE);

                // This branch needs 0 < offset < total, so total is positive here; with total 300
                // and offset 150 the alpha is 255*150/300 = 127, a half-opaque white.
                int alpha = (int) ((255 * offset) / total);
                int rgb = Color.argb(alpha, 255, 255, 255);
                roomTitleBgRl.setBackgroundColor(rgb);
                indicatorView.setBackgroundResource(R.drawable.bg_shap_corner_top_violet);
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.list);
        final CarouselLayoutManager layoutManager =
                new CarouselLayoutManager(CarouselLayoutManager.HORIZONTAL, true) {
                    @Override
                    protected int getCardOffsetByPositionDiff(final float itemPositionDiff) {
                        return 0;
                    }
                };
        layoutManager.setMaxVisibleItems(6);
        layoutManager.setPostLayoutListener(new SquareCardPostLayoutListener());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.addOnScrollListener(new CenterScrollListener());
        // Starts with null data; onRankSuccess supplies the rank bean later.
        adapter = new Adapter(getActivity(), null);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Runs on every app-bar offset change, so both tinted drawables are rebuilt each time. Only
     * Color.WHITE counts as the light scheme; any other colour gets the dark-text badge styling.
     */
    private void setHeadTextAndIconColor(int textColor) {
        Drawable drawable1 = tintDrawable(R.mipmap.icon_important, textColor);
        room_rule.setImageDrawable(drawable1);
        Drawable drawable4 = tintDrawable(R.mipmap.icon_message, textColor);
        message.setImageDrawable(drawable4);
        roomTextView.setTextColor(textColor);
        if (textColor == Color.WHITE) {
            messageCount.setTextColor(0xffff3363);
            messageCount.setBackgroundResource(R.drawable.shape_main_message_count_bg_light);
            // White header text sits on a dark background, so the hook gets false; dark text gets
            // true.
            onStatusBarChange(false);
        } else {
            messageCount.setTextColor(Color.WHITE);
            messageCount.setBackgroundResource(R.drawable.shape_main_message_count_bg_red);
            onStatusBarChange(true);
        }

    }

    /**
     * Empty hook for subclasses, told after each recolouring whether the header uses dark text; it
     * can be called many times during one scroll.
     */
    protected void onStatusBarChange(boolean light) {
    }

    /**
     * If the fragment has no activity or the resource is missing, requireNonNull throws, the error
     * is printed and null is returned, and setImageDrawable then clears the icon.
     */
    private Drawable tintDrawable(@DrawableRes int id, int color) {
        try {
            Drawable drawable = DrawableCompat.wrap(Objects.requireNonNull(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), id)));
            DrawableCompat.setTint(drawable, color);
            return drawable;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void initData() {
        DrawableBar drawableBar=new DrawableBar(mContext,R.drawable.tab_indicator2);
        indicatorView.setScrollBar(drawableBar);
        int sizeId = R.dimen.dp_18;
        int sizeId2 = R.dimen.dp_16;
        // Selected and normal colours are the same, so tabs differ only by the two sizes passed
        // below, 18dp and 16dp.
        int selectColor = Color.parseColor("#333333");
        int normalColor = Color.parseColor("#333333");
        OnTransitionTextBoldListener onTransitionTextListener = new OnTransitionTextBoldListener().setColor(normalColor, selectColor).setSizeId(Objects.requireNonNull(getContext()),sizeId,sizeId2);
        indicatorView.setOnTransitionListener(onTransitionTextListener);
        sViewPager.setCanScroll(true);
        indicatorViewPager = new IndicatorViewPager(indicatorView, sViewPager);
        // A tab tap moves the pager to that page with a smooth scroll.
        indicatorViewPager.setOnIndicatorItemClickListener((clickItemView, position) -> {
            indicatorViewPager.setCurrentItem(position, true);
            return true;
        });
        // Each of the three title containers gets the status-bar height added to its top padding,
        // so its content clears the status bar.
        initTitleLayout(containerHeader);
        initTitleLayout(containerToolbar);
        initTitleLayout(roomTitleBgRl);

        if (getContext() != null) {
            int value = ScreenUtil.getStatusBarHeight(getContext());
            CituanRefreshHeader header = new CituanRefreshHeader(getContext());
            header.getView().setPadding(0, value, 0, 0);
        }
    }

    /**
     * Adds to the existing padding instead of replacing it, so calling it twice on one view
     * doubles the offset; it throws if there is no context.
     */
    private void initTitleLayout(View v) {
        v.setPadding(v.getPaddingLeft(), v.getPaddingTop() + ScreenUtil.getStatusBarHeight(Objects.requireNonNull(getContext())),
                v.getPaddingRight(), v.getPaddingBottom());
    }

    @Override
    public void onConnected(NetworkUtils.NetworkType networkType) {
        // A reconnection retries the first load only while no data has arrived yet.
        if (!isLoad) {
            onFirstUserVisible();
        }
    }

    @Override
    public void onDisconnected() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered here and removed in onPause, so network callbacks only arrive while the
        // fragment is resumed.
        NetworkUtils.registerNetworkStatusChangedListener(this);
        if (!isLoad) {
            onFirstUserVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        NetworkUtils.unregisterNetworkStatusChangedListener(this);
    }

    @Override
    protected void onFirstUserVisible() {
        // The request always asks for page 1.
        Map<String, String> map = new HashMap<>();
        map.put("page", "1");
        // Makes a presenter if none exists yet, so the load can run even when mPresenter has not
        // been set.
        if (mPresenter == null) {
            mPresenter = new RoomListPresenter(this);
        }
        mPresenter.refreshList(map);
        LogUtils.iTag("LazyFragment", "聊天室加载了数据");
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected RoomListPresenter createPresenter() {
        return new RoomListPresenter(this);
    }

    /**
     * These list callbacks do nothing here; only the tag and rank results change this screen.
     */
    @Override
    public void refreshSuccess(List<RoomListBean> datas) {

    }

    @Override
    public void loadMoreEnd() {

    }

    @Override
    public void loadMoreFail(ApiException e) {

    }

    @Override
    public void loadMoreSuccess(List<RoomListBean> datas) {

    }

    @Override
    public void refreshFail(ApiException e) {

    }

    @Override
    public void refreshNoData() {

    }

    @Override
    public void onTagsSuccess(List<ChatRoomTagsBean> list) {
        // Any tag reply, even a null one, counts as loaded, so later resumes do not request again.
        isLoad = true;
        if (list != null) {
            // Inserts a follow tab with tag_id "0" at the front of the received list, changing
            // that list. For example, tags [A, B] become [follow, A, B], and A at index 1 is
            // marked selected and shown first. At least one server tag is expected, since index 1
            // is read.
            ChatRoomTagsBean title = new ChatRoomTagsBean();
            title.setName(getString(R.string.follow));//添加关注为第一名
            title.setTag_id("0");
            list.add(0, title);
            list.get(1).setSelect(true);
            TabAdapter tabAdapter = new TabAdapter(getChildFragmentManager(), list);
            indicatorViewPager.setAdapter(tabAdapter);
            indicatorViewPager.setCurrentItem(1, false);//默认选中项
            // On each page change every flag is cleared and only the current tab's flag is set.
            // The same list is then handed back to refresh the adapter.
            indicatorViewPager.setOnIndicatorPageChangeListener((preItem, currentItem) -> {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(false);
                }
                list.get(currentItem).setSelect(true);
                tabAdapter.setList(list);//刷新痛
            });
        }
    }

    @Override
    public void onRankSuccess(RoomListGiftRankBean bean) {
        // Rank data also marks the screen as loaded, whether or not tags came.
        isLoad = true;
        adapter.setBean(bean);
    }

    @OnClick({R.id.room_rule, R.id.room_title_bg_rl, R.id.message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.room_rule:
                Intent intent = new Intent();
                intent.setClass(mContext, HtmlActivity.class);
                // Passes the pact page address and title as the "url" and "title" extras.
                intent.putExtra("url", Api.HTML_ROOM_CONVENTION);
                intent.putExtra("title", getString(R.string.room_pact));
                startActivity(intent);
                break;
            case R.id.room_title_bg_rl:
                // Taps on the title bar are taken with no action.
                break;
            case R.id.message:
                // Opens the message screen through its ARouter path.
                ARouter.getInstance().build("/mine/message").navigation();
                break;
            default:
        }
    }

    /**
     * Holds the same list object that onTagsSuccess changes, so select flags set in the page
     * listener are seen here.
     */
    private class TabAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        private List<ChatRoomTagsBean> list;

        TabAdapter(FragmentManager fragmentManager, List<ChatRoomTagsBean> list) {
            super(fragmentManager);
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        public void setList(List<ChatRoomTagsBean> list) {
            this.list = list;
            notifyDataSetChanged();//更新数据源
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Reuses the tab view when one is given; the root of tab_top_list must be a TextView
            // for the cast below.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.tab_top_list, null);
            }
            TextView textView = (TextView) convertView;
            textView.setText(list.get(position).getName());
            textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            // Every tab gets a fixed dp_58 width and the full strip height.
            ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(dimen(R.dimen.dp_58), ViewGroup.LayoutParams.MATCH_PARENT);
            textView.setLayoutParams(params);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Each page receives its index and its tag's id as strings; the follow page gets
            // tag_id "0".
            Bundle bundle = new Bundle();
            bundle.putString("position", String.valueOf(position));
            bundle.putString("tag_id", list.get(position).getTag_id());
            ChatRoomListChildFragment fragment = new ChatRoomListChildFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        /**
         * POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged, so
         * setList rebuilds the pages from the current list.
         */
        @Override
        public int getItemPosition(Object object) {
            //这里注意一定要返回POSITION_NONE
            return PagerAdapter.POSITION_NONE;
        }
    }
}
