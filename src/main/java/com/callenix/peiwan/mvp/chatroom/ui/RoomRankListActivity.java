/*
 * Full-screen room ranking page that shows one RankListFragment per rank type as tabs in a
 * ViewPager, driven by a FixedIndicatorView. initData reads the room id and an optional host id. A
 * non-empty host id adds a guard tab and its title to the rich and charm tabs. Fragments are built
 * from the rank map's entries, and TabAdapter takes its tab count and titles from titleResArray,
 * so the two must stay the same length and in the same order. Tapping the seat area or the close
 * icon finishes the page; the rule icon opens a RankRuleDialog.
 */
package com.callenix.peiwan.mvp.chatroom.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.callenix.app.libbase.util.ResourcesUtil;
import com.callenix.baselibrary.base.BaseMvpActivity;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.ChatRoomRankConstant;
import com.callenix.peiwan.mvp.chatroom.contract.RoomRankListContract;
import com.callenix.peiwan.mvp.chatroom.fragment.RankListFragment;
import com.callenix.peiwan.mvp.chatroom.presenter.RoomRankListPresenter;
import com.callenix.peiwan.mvp.chatroom.view.RankRuleDialog;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Map;

public class RoomRankListActivity extends BaseMvpActivity<RoomRankListPresenter> implements RoomRankListContract.View {


    @BindView(R.id.vp_rank)
    ViewPager vpRank;
    @BindView(R.id.indicator_view)
    FixedIndicatorView indicatorView;
    @BindView(R.id.ll_seat)
    LinearLayout llSeat;

    @BindView(R.id.iv_rule)
    ImageView ivRule;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    /**
     * Default tabs are RICH and CHARM; an EnumMap iterates in the enum's declaration order, so
     * that order, not the put order, sets the fragment order.
     */
    private EnumMap<ChatRoomRankConstant.RankTypeFlag, String> rankMap = new EnumMap<ChatRoomRankConstant.RankTypeFlag, String>(ChatRoomRankConstant.RankTypeFlag.class) {{
        put(ChatRoomRankConstant.RankTypeFlag.RICH, ResourcesUtil.getString(R.string.square_top_list_rich));
        put(ChatRoomRankConstant.RankTypeFlag.CHARM, ResourcesUtil.getString(R.string.square_top_list_charm));
    }};
    /**
     * Tab titles indexed by page position; its length is the page count, so it must match
     * mFragments.size() or the pager reads past the fragment list.
     */
    private int[] titleResArray = {R.string.square_top_list_rich, R.string.square_top_list_charm};

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    public String roomId;
    public String hostId;

    /**
     * Passes no host id, so isGuard is false and only the two default tabs appear.
     */
    public static void startRankActivity(Activity activity, String roomId) {
        Intent intent = new Intent(activity, RoomRankListActivity.class);
        intent.putExtra("roomId", roomId);
        activity.startActivity(intent);
    }

    /**
     * Adds the host id under "extra_host_id"; a non-empty value turns on the guard tab.
     */
    public static void startRankActivityForResult(Activity activity, String roomId, String hostId, int requestCode) {
        Intent intent = new Intent(activity, RoomRankListActivity.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("extra_host_id", hostId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected RoomRankListPresenter createPresenter() {
        return new RoomRankListPresenter(this);
    }

    @Override
    protected Boolean isHeader() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_room_rank_list;
    }

    @Override
    public void initData() {
        // Resizes the window before any views are set up.
        initWindow();
        hostId = getIntent().getStringExtra("extra_host_id");
        roomId = getIntent().getStringExtra("roomId");
        // The map must be replaced before the loop below, since fragments are built from whichever
        // map is current.
        if (isGuard()) { //是否需要显示守护
            rankMap = new EnumMap<ChatRoomRankConstant.RankTypeFlag, String>(ChatRoomRankConstant.RankTypeFlag.class) {{
                put(ChatRoomRankConstant.RankTypeFlag.GUARD, getString(R.string.square_top_list_guard));
                put(ChatRoomRankConstant.RankTypeFlag.RICH, getString(R.string.square_top_list_rich));
                put(ChatRoomRankConstant.RankTypeFlag.CHARM, getString(R.string.square_top_list_charm));
            }};
            // Titles listed guard, rich, charm; fragments follow the enum order of GUARD, RICH and
            // CHARM, and tabs stay matched only if those orders agree.
            titleResArray = new int[]{R.string.square_top_list_guard, R.string.square_top_list_rich, R.string.square_top_list_charm};
        }
        // One fragment per map entry: two without a host id, three with one.
        for (Map.Entry<ChatRoomRankConstant.RankTypeFlag, String> entry : rankMap.entrySet()) {
            mFragments.add(RankListFragment.getInstance(entry.getKey()));
        }
        // Theme-coloured slide bar under the selected tab, with height 5 and width 40.
        ColorBar colorBar = new ColorBar(mContext, mContext.getResources().getColor(R.color.colorTheme), 5);
        colorBar.setWidth(40);
        indicatorView.setScrollBar(colorBar);
        int selectColor = mContext.getResources().getColor(R.color.colorTheme);
        int unSelectColor = mContext.getResources().getColor(R.color.black_content);
        // Both states use size 13, so only the colour changes as the pager moves between tabs.
        indicatorView.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(13, 13));

        // IndicatorViewPager keeps the tab strip and the ViewPager in step; the adapter supplies
        // both the tab views and the pages.
        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(indicatorView, vpRank);
        indicatorViewPager.setAdapter(new TabAdapter(getSupportFragmentManager()));
    }

    @Override
    public void initListener() {
        // Tapping the seat area and tapping the close icon both finish the page.
        llSeat.setOnClickListener(v -> finish());
        ivClose.setOnClickListener(v -> finish());
        ivRule.setOnClickListener(v -> new RankRuleDialog(this, R.style.DeliverGoodsDialog).show());
    }

    /**
     * Sets the window's layout size to the display's full pixel width and height, e.g. a 1080×2340
     * display gives a 1080×2340 window.
     */
    private void initWindow() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        WindowManager.LayoutParams windowManagerParams = getWindow().getAttributes();
        windowManagerParams.height = displayMetrics.heightPixels;
        windowManagerParams.width = displayMetrics.widthPixels;
        getWindow().setAttributes(windowManagerParams);
    }

    private class TabAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        TabAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return titleResArray.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // A recycled tab view is reused; the tab_textview layout's root must be a TextView
            // because of the cast below.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.tab_textview, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(titleResArray[position]);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Returns the instance already built in initData, so pages keep their fragments
            // instead of creating new ones.
            return mFragments.get(position);
        }

        /**
         * POSITION_NONE makes the ViewPager treat every page as changed on a data-set change, so
         * all pages are rebuilt.
         */
        @Override
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_NONE;
        }
    }

    /**
     * True when a host id was passed and is not empty; TextUtils.isEmpty treats null as empty, so
     * startRankActivity callers get false.
     */
    public boolean isGuard() {
        return !TextUtils.isEmpty(hostId);
    }

}
