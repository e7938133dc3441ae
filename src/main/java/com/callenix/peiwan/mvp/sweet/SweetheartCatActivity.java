/*
 * Hosts the sweetheart event's two fragments in a ViewPager: initData attaches a
 * FragmentPagerAdapter built on the support fragment manager, page 0 being CCLFragment and page 1
 * MBKFragment.
 */
package com.callenix.peiwan.mvp.sweet;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.callenix.baselibrary.base.BaseActivity;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.sweet.fragment.CCLFragment;
import com.callenix.peiwan.mvp.sweet.fragment.MBKFragment;

/**
 * The sweetheart event the dress-up screens' "buy more" opens: its two pages, betting gold beans
 * (CCLFragment) and exchanging them (MBKFragment).
 */
public class SweetheartCatActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_sweetheart_cat;
    }

    @Override
    public void initData() {
        ViewPager viewPager = findViewById(R.id.viewPager);
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed
        // state; the off-screen one stays started.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 yields MBKFragment; getItem is called only when the
                // manager has no fragment for that position yet.
                return position == 0 ? new CCLFragment() : new MBKFragment();
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
    }

    @Override
    public void initListener() {
    }
}
