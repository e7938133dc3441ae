/*
 * Shows a swipeable three-tab pager in which each tab is labelled from the names array and backed
 * by a new BossChildFragment that carries a "type" argument. initView connects the scroll
 * indicator, the underline slide bar and the SViewPager through an IndicatorViewPager, then
 * installs TabAdapter. The adapter reads the fragment's names array and inflate field, so inflate
 * must be assigned before setAdapter is called.
 */
package com.callenix.peiwan.mvp.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.callenix.app.libbase.util.ResourcesUtil;
import com.callenix.peiwan.R;
import com.callenix.peiwan.base.LazyFragment;
import com.callenix.peiwan.mvp.order.ui.BossChildFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.TextWidthColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.shizhefei.view.viewpager.SViewPager;

public class BossFragment extends LazyFragment {
    private ScrollIndicatorView indicator;
    private IndicatorViewPager indicatorViewPager;
    private LayoutInflater inflate;
    /**
     * The array length sets the tab count, and its indices 0 to 2 line up with the cases in
     * getFragmentForPage. It is built when the field is initialised, so ResourcesUtil must already
     * be able to resolve strings when the fragment object is constructed.
     */
    private String[] names = new String[]{ResourcesUtil.getString(R.string.all), ResourcesUtil.getString(R.string.wait_evaluate), "已完成"};


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_boss;
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        SViewPager viewPager = (SViewPager) findViewById(R.id.moretab_viewPager);
        // Allows the user to swipe between the three pages as well as tap the tabs.
        viewPager.setCanScroll(true);
        indicator = (ScrollIndicatorView) findViewById(R.id.moretab_indicator);
        int selectColor = R.color.colorTheme;
        int unSelectColor = R.color.black_content;
        // setColorId takes colour resource ids and a context, while the slide bar below is given
        // an already resolved colour value.
        indicator.setOnTransitionListener(new OnTransitionTextListener().setColorId(mContext, selectColor, unSelectColor));
        //计算长度+颜色
        TextWidthColorBar slideBar = new TextWidthColorBar(mContext, indicator, getResources().getColor(R.color.colorTheme), 5);
        indicator.setScrollBar(slideBar);
        //设置标签
        indicatorViewPager = new IndicatorViewPager(indicator, viewPager);
        // Must be set before setAdapter, because the adapter's getViewForTab inflates tab views
        // with this inflater.
        inflate = LayoutInflater.from(mContext);
        //绑定适配器
        indicatorViewPager.setAdapter(new TabAdapter(getChildFragmentManager()));
        indicator.setSplitAuto(true);
    }



    @Override
    protected void onFirstUserVisible() {


    }

    @Override
    protected void onUserVisible() {
    }


    /**
     * 适配器
     */
    private class TabAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        TabAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            // Tab and page count both follow names, so adding a label needs a matching case in
            // getFragmentForPage.
            return names.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Reuses the recycled tab view when there is one. The tab_textview root must itself be
            // a TextView, because of the cast below.
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.tab_textview, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(names[position]);

            int pad = dimen(R.dimen.dp_10);
            textView.setPadding(pad, 0, pad, 0);

            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Builds a fresh child fragment on every call and maps positions 0, 1 and 2 to type
            // "", "1" and "4". A position outside 0 to 2 would get a fragment with no arguments.
            Fragment fragmentList = new BossChildFragment();
            Bundle bundle = new Bundle();
            switch (position) {
                case 0:
                    bundle.putString("type", "");
                    fragmentList.setArguments(bundle);
                    break;
                case 1:
                    bundle.putString("type", "1");
                    fragmentList.setArguments(bundle);
                    break;
                case 2:
                    bundle.putString("type", "4");
                    fragmentList.setArguments(bundle);
                    break;

            }

            return fragmentList;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every existing page as changed, so pages are
            // rebuilt on a data-set change instead of being reused.
            return FragmentPagerAdapter.POSITION_NONE;
        }
    }
}
