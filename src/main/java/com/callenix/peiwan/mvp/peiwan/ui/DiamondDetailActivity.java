/*
 * Shows the diamond ledger as three swipeable tabs (all, income and expense), each a
 * WalletCommonFragment pointed at the same Api.WALLET_DIAMOND_DETAIL url. initData joins an
 * SViewPager and a ScrollIndicatorView through an IndicatorViewPager and gives it a TabAdapter.
 * The adapter reads names for both the page count and the tab labels, and picks each fragment's
 * "type" argument from the page position. The inflate field must be set before the adapter is
 * attached, because getViewForTab builds tab views with it.
 */
package com.callenix.peiwan.mvp.peiwan.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.callenix.baselibrary.base.BaseActivity;
import com.callenix.peiwan.Api;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.peiwan.fragment.WalletCommonFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.shizhefei.view.viewpager.SViewPager;

/**
 * 钻石明细
 */

public class DiamondDetailActivity extends BaseActivity {

    private ScrollIndicatorView indicator;
    private IndicatorViewPager indicatorViewPager;
    /**
     * Tab labels in page order. Their count drives getCount, so adding a label adds a page, and
     * getFragmentForPage sends any position it does not list to its default branch.
     */
    private String[] names = {"全部", "收入", "支出"};
    //获取布局填充器 避免重复创建
    private LayoutInflater inflate ;

    @Override
    public int getLayoutId() {
        return R.layout.activity_diamond_detail;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        //title
        mTitleBar.setTitle("钻石明细");
        //tab
        SViewPager viewPager = (SViewPager) this.findViewById(R.id.moretab_viewPager);
        // Lets the user swipe between pages as well as tap the tabs.
        viewPager.setCanScroll(true);
        indicator = (ScrollIndicatorView) this.findViewById(R.id.moretab_indicator);

        // Colors the selected tab title with colorTheme and the other titles with light_black as
        // the page changes.
        indicator.setOnTransitionListener(new OnTransitionTextListener().setColorId(mContext, R.color.colorTheme, R.color.light_black));
        // With three pages, a limit of 2 keeps every page within reach of the current one, so no
        // fragment is torn down while swiping.
        viewPager.setOffscreenPageLimit(2);
        indicatorViewPager = new IndicatorViewPager(indicator, viewPager);
        // Must run before setAdapter below, because the adapter's getViewForTab inflates tab views
        // through this field.
        inflate = LayoutInflater.from(mContext);
        indicatorViewPager.setAdapter(new TabAdapter(getSupportFragmentManager()));
        indicator.setSplitAuto(true);
    }

    /**
     * Supplies both the tab views and the page fragments for the indicator pager, indexing names
     * by position.
     */
    private class TabAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter{


        TabAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return names.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // A recycled convertView is reused. The tab_top_textview layout's root must be a
            // TextView for the cast below to succeed.
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.tab_top_textview, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(names[position]);
            // Padding is applied again on every call, including for reused views, with dp_10 on
            // the left and right and none on the top and bottom.
            int padding = dimen(R.dimen.dp_10);
            textView.setPadding(padding, 0, padding, 0);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Builds a new fragment on every call. Position 1 (收入) sends type "2" and position 2
            // (支出) sends type "1". Position 0 and any other position send an empty type, and all
            // of them send the same url.
            WalletCommonFragment commonFragment = new WalletCommonFragment();
            Bundle bundle = new Bundle();
            switch (position){
                case 0:
                    bundle.putString("type", "");
                    bundle.putString("url", Api.WALLET_DIAMOND_DETAIL);
                    commonFragment.setArguments(bundle);
                    return commonFragment;
                case 1:
                    bundle.putString("type", "2");
                    bundle.putString("url", Api.WALLET_DIAMOND_DETAIL);
                    commonFragment.setArguments(bundle);
                    return commonFragment;
                case 2:
                    bundle.putString("type", "1");
                    bundle.putString("url", Api.WALLET_DIAMOND_DETAIL);
                    commonFragment.setArguments(bundle);
                    return commonFragment;
                default:
                    bundle.putString("type", "");
                    bundle.putString("url", Api.WALLET_DIAMOND_DETAIL);
                    commonFragment.setArguments(bundle);
                    return commonFragment;
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every existing page as stale when the data set changes, so the
            // pager rebuilds pages instead of keeping the old fragments.
            return PagerAdapter.POSITION_NONE;
        }

    }
}
