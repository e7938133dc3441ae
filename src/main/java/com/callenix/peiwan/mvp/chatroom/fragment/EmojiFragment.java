/*
 * Shows an emoji pager: a ViewPager filled by MainViewPagerAdapter, plus a page indicator that
 * follows the selected page. initData reads the isGame flag from the fragment arguments and sizes
 * the indicator from the adapter's page count. A page change listener then keeps the indicator in
 * step with the pager.
 */
package com.callenix.peiwan.mvp.chatroom.fragment;

import androidx.viewpager.widget.ViewPager;

import com.callenix.baselibrary.base.BaseFragment;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.adapter.MainViewPagerAdapter;
import com.callenix.peiwan.mvp.chatroom.widget.PageIndicatorView;

public class EmojiFragment extends BaseFragment {
    private ViewPager viewPager;
    private PageIndicatorView indicatorView;
    private Boolean isGame;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_emoji;
    }

    @Override
    protected void initData() {
        // Fragment arguments must be set before initData runs. With no isGame entry, the flag
        // defaults to false and is passed to the adapter as false.
        isGame = getArguments().getBoolean("isGame", false);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        indicatorView = (PageIndicatorView) findViewById(R.id.indicator_view);
        MainViewPagerAdapter adapter = new MainViewPagerAdapter(mContext, isGame);
        viewPager.setAdapter(adapter);
        // The indicator is sized only once, here, from the count the adapter reports at this
        // moment.
        indicatorView.initIndicator(adapter.getCount());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only page selection moves the indicator; scroll offsets and scroll state changes
                // are ignored.
                indicatorView.setSelectedPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    @Override
    protected void initListener() {

    }

}
