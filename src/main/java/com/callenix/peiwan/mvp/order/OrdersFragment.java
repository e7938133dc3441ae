/*
 * Top-level orders screen: a non-swipeable pager whose tabs depend on LoginUtils.isPW(). When it
 * is true there are two tabs backed by PWFragment and BossFragment, and otherwise a single
 * BossFragment tab. Badge counts come from newInstance arguments read in onCreate. In
 * onActivityCreated, initBadge binds new badges to the tab text views that initView created, and
 * the counts are then applied. onUserVisible swaps in a new adapter when isPW() no longer matches
 * the value the current adapter was built with.
 */
package com.callenix.peiwan.mvp.order;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.callenix.peiwan.R;
import com.callenix.peiwan.base.LazyFragment;
import com.callenix.peiwan.util.LoginUtils;
import com.callenix.peiwan.widget.OnTransitionTextBoldListener;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.viewpager.SViewPager;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class OrdersFragment extends LazyFragment {

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    public static String ARG_ORDER_PW = "arg_order_pw";
    public static String ARG_ORDER_BOSS = "arg_order_boss";

    private ScrollIndicatorView indicator;

    private IndicatorViewPager indicatorViewPager;
    private LayoutInflater inflate;
    private SViewPager viewPager;
    private TabAdapter tabAdapter;


    /**
     * Counts shown on the badges, overwritten from the arguments in onCreate.
     */
    private int bossOrders = 0;
    private int peiwanOrders = 0;
    private Badge bossBadge;
    private Badge peiwanBadge;

    public static OrdersFragment newInstance(int bossOrders, int pwOrders) {

        Bundle args = new Bundle();
        args.putInt(ARG_ORDER_BOSS, bossOrders);
        args.putInt(ARG_ORDER_PW, pwOrders);
        OrdersFragment fragment = new OrdersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // getArguments() is dereferenced without a check, so the fragment has to be created
        // through newInstance or otherwise given arguments.
        bossOrders = arguments.getInt(ARG_ORDER_BOSS);
        peiwanOrders = arguments.getInt(ARG_ORDER_PW);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_orders;
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        viewPager = (SViewPager) findViewById(R.id.moretab_viewPager);
        // Swiping is turned off, so pages change only when a tab is tapped.
        viewPager.setCanScroll(false);
        indicator = (ScrollIndicatorView) findViewById(R.id.moretab_indicator);
        int selectColor = R.color.main_indicator_select_textcolor;
        int unSelectColor = R.color.main_indicator_unselect_textcolor;
        // The bold-transition listener needs the TextView inside each tab item. findTextView does
        // a depth-first search and returns the first TextView found, or null when there is none.
        indicator.setOnTransitionListener(new OnTransitionTextBoldListener() {

            @Override
            public TextView getTextView(View tabItemView, int position) {
                return findTextView(tabItemView);
            }

            private TextView findTextView(View tabItemView) {
                if (tabItemView instanceof TextView) {
                    return (TextView) tabItemView;
                }
                if (tabItemView instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) tabItemView;
                    int size = viewGroup.getChildCount();
                    for (int i = 0; i < size; i++) {
                        View childView = viewGroup.getChildAt(i);
                        TextView find = findTextView(childView);
                        if (find != null) {
                            return find;
                        }
                    }
                }
                return null;
            }
        }.setColor(selectColor, unSelectColor));


        //设置标签
        indicatorViewPager = new IndicatorViewPager(indicator, viewPager);
        inflate = LayoutInflater.from(mContext);
        //绑定适配器
        tabAdapter = new TabAdapter(getChildFragmentManager(), LoginUtils.isPW());
        indicatorViewPager.setAdapter(tabAdapter);
        indicator.setSplitAuto(true);
        findViewById(R.id.iv_back).setOnClickListener(v -> mActivity.finish());
        // Unbound badges are created so both fields are non-null. initBadge then replaces them
        // with badges attached to the tab text.
        bossBadge = new QBadgeView(mContext);
        peiwanBadge = new QBadgeView(mContext);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs before the setBadgeNumber calls below, so the counts go to the badges bound to the
        // tab views and not to the unbound ones from initView.
        initBadge();

        bossBadge.setBadgeNumber(bossOrders);
        peiwanBadge.setBadgeNumber(peiwanOrders);
    }

    @Override
    protected void onFirstUserVisible() {

    }


    @Override
    protected void onUserVisible() {
        // A change of role since the adapter was built installs a new adapter with the other tab
        // set. Because getItemPosition returns POSITION_NONE, the pages are rebuilt.
        if (tabAdapter.getIsPW() != LoginUtils.isPW()) {
            tabAdapter = new TabAdapter(getChildFragmentManager(), LoginUtils.isPW());
            indicatorViewPager.setAdapter(tabAdapter);
        }
    }

    //=======其他===============


    private void initBadge() {
        // Expects the indicator's first child to be a FixedIndicatorView whose children are
        // LinearLayouts with a TextView first. The casts fail on any other structure.
        View item_tabs = indicator.getChildAt(0);

        FixedIndicatorView tabLayout = (FixedIndicatorView) item_tabs;

        int tabCount = tabLayout.getChildCount();

        for (int i = 0; i < tabCount; i++) {
            View childAt = tabLayout.getChildAt(i);
            LinearLayout ll_tab = (LinearLayout) childAt;
            TextView tab_name = (TextView) ll_tab.getChildAt(0);
            // Each tab gets a small badge pinned to the top-end corner of its text. Only the badge
            // chosen below is kept in a field.
            Badge badgeqb = new QBadgeView(mContext).bindTarget(tab_name).setBadgeTextSize(9, true)
                    .setBadgePadding(2, true).setBadgeGravity(Gravity.TOP | Gravity.END);
            // With one tab the only badge is the boss badge; with two, tab 0 is PW and tab 1 is
            // boss. Badges are not rebound when onUserVisible swaps the adapter.
            if (tabCount == 1) {
                bossBadge = badgeqb;
            } else {
                if (i == 0) {
                    peiwanBadge = badgeqb;
                } else {
                    bossBadge = badgeqb;
                }
            }
        }

    }

    /**
     * 适配器
     */
    private class TabAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        /**
         * Used when isPW is true: tab 0 pairs with PWFragment and tab 1 with BossFragment in
         * getFragmentForPage.
         */
        private String[] pwNames = new String[]{"我接的单", "我下的单"};
        private String[] lbNames = new String[]{"我的订单"};

        private String[] names;
        private Boolean isPW;

        TabAdapter(FragmentManager fragmentManager, Boolean isPW) {

            super(fragmentManager);
            this.isPW = isPW;
            if (isPW) {
                names = pwNames;
            } else {
                names = lbNames;
            }
        }

        Boolean getIsPW() {
            return isPW;
        }

        @Override
        public int getCount() {
            return names.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.tab_textview, container, false);
            }
            TextView textView = (TextView) convertView;
            // Unlike the inner tab pagers, these tabs are centred and use 16sp text.
            textView.setGravity(Gravity.CENTER);
            textView.setText(names[position]);
            textView.setTextSize(16f);
            int pad = dimen(R.dimen.dp_10);
            textView.setPadding(pad, 0, pad, 0);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            Fragment fragmentList;
            // When not PW there is one tab, and it is always a BossFragment.
            if (!isPW) {
                fragmentList = new BossFragment();
                return fragmentList;
            }

            switch (position) {
                case 0:
                    fragmentList = new PWFragment();
                    break;
                case 1:
                    fragmentList = new BossFragment();
                    break;
                // With two names the position never exceeds 1, and the fallback also yields a
                // BossFragment.
                default:
                    fragmentList = new BossFragment();

                    break;
            }

            return fragmentList;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE lets a replaced adapter rebuild all pages instead of keeping fragments
            // from the old tab set.
            return FragmentPagerAdapter.POSITION_NONE;
        }

    }
}
