/*
 * Hosts a screen with three fixed, equally wide tabs titled from the gift, naming and guard
 * strings. Each tab shows a GiftDetailTypeFragment created with 1, 2 or 3. ButterKnife fills
 * indicatorView and viewPager, and initData then joins them through an IndicatorViewPager with a
 * GiftDetailIndicatorAdapter. The intent's "type" extra chooses the starting tab by zero-based
 * position and defaults to 0. The ib_back button closes the activity.
 */
package com.callenix.peiwan.mvp.peiwan.ui;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.callenix.app.libbase.util.ResourcesUtil;
import com.callenix.baselibrary.base.BaseActivity;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.peiwan.fragment.GiftDetailTypeFragment;
import com.callenix.peiwan.widget.OnTransitionTextBoldListener;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.viewpager.SViewPager;

import java.util.Arrays;
import java.util.List;

/**
 * Describe:礼物详情（礼物，命名，守护）
 */
public class GiftDetailActivity extends BaseActivity {


    @BindView(R.id.indicator_gift_detail)
    FixedIndicatorView indicatorView;
    @BindView(R.id.svp_gift_detail)
    SViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gift_detail;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        viewPager.setCanScroll(true);
        indicatorView.setSplitMethod(FixedIndicatorView.SPLITMETHOD_EQUAL);
        int unselect = Color.parseColor("#333333");
        // Gives the title-styling listener Color.BLACK and the unselect color, plus the dp_20 and
        // dp_16 sizes, so selected and unselected tab titles differ in both color and size.
        indicatorView.setOnTransitionListener(new OnTransitionTextBoldListener().setColor(Color.BLACK, unselect).setSizeId(this,R.dimen.dp_20,R.dimen.dp_16));
        // Draws the tab_indicator drawable as the bar under the selected tab.
        indicatorView.setScrollBar(new DrawableBar(this,R.drawable.tab_indicator));
        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(indicatorView, viewPager);
        indicatorViewPager.setAdapter(new GiftDetailIndicatorAdapter(getSupportFragmentManager()));
        // Runs after setAdapter, so the pages already exist. "type" is a page index from 0 to 2,
        // not the 1 to 3 passed to the fragments, and false skips the scroll animation.
        indicatorViewPager.setCurrentItem(getIntent().getIntExtra("type",0),false);
    }

    @Override
    protected Boolean isHeader() {
        return false;
    }

    /**
     * Tapping the layout's back button finishes the activity.
     */
    @OnClick(R.id.ib_back)
    public void clickBack(View view){
        finish();
    }
    /**
     * Static, so it holds no reference to the activity. Its three fragments and titles are created
     * once per adapter, when the field initializers run, and getFragmentForPage returns the same
     * instances every time.
     */
    static class GiftDetailIndicatorAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        List<GiftDetailTypeFragment> fragments = Arrays.asList(GiftDetailTypeFragment.newInstance(1),GiftDetailTypeFragment.newInstance(2),GiftDetailTypeFragment.newInstance(3));
        /**
         * Titles must stay in the same order and count as fragments, because getCount uses
         * fragments.size() and getViewForTab indexes titles by the same position.
         */
        List<String> titles = Arrays.asList(ResourcesUtil.getString(R.string.gift),ResourcesUtil.getString(R.string.naming),ResourcesUtil.getString(R.string.guard));

        GiftDetailIndicatorAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public View getViewForTab(int i, View view, ViewGroup viewGroup) {
            TextView textView ;
            // A new tab view is sized to fill its slot and centers its text. A recycled view
            // already has those settings, so only the text and size are set on every call.
            if(view==null){
                textView = new TextView(viewGroup.getContext());
                textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                textView.setGravity(Gravity.CENTER);
            }else {
                textView= (TextView) view;
            }
            textView.setText(titles.get(i));
            // COMPLEX_UNIT_PX is used because getDimensionPixelSize already returns pixels. The
            // default sp unit would scale the value a second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourcesUtil.getDimensionPixelSize(R.dimen.dp_16));
            return textView;
        }

        @Override
        public Fragment getFragmentForPage(int i) {
            return fragments.get(i);
        }
    }
}
