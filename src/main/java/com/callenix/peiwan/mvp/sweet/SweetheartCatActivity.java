package com.callenix.peiwan.mvp.sweet;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.callenix.baselibrary.base.BaseActivity;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.sweet.fragment.CCLFragment;
import com.callenix.peiwan.mvp.sweet.fragment.MBKFragment;

/**
 * 甜心喵活动：两个页签，猜猜乐（种豆）和喵宝库（兑换）。页签切换只显示/隐藏碎片，
 * 猜猜乐重新显示时自己刷新本期数据。
 */
public class SweetheartCatActivity extends BaseActivity {
    private final Fragment ccl = new CCLFragment();
    private final Fragment mbk = new MBKFragment();
    private View tabCcl, tabMbk;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sweetheart_cat;
    }

    @Override
    public void initData() {
        mTitleBar.setTitle(getString(R.string.sweetheart_cat));
        tabCcl = findViewById(R.id.sweetheart_tab_ccl);
        tabMbk = findViewById(R.id.sweetheart_tab_mbk);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.sweetheart_container, ccl).add(R.id.sweetheart_container, mbk).hide(mbk).commitNow();
        tabCcl.setSelected(true);
    }

    @Override
    public void initListener() {
        tabCcl.setOnClickListener(v -> show(ccl, mbk));
        tabMbk.setOnClickListener(v -> show(mbk, ccl));
    }

    private void show(Fragment shown, Fragment hidden) {
        tabCcl.setSelected(shown == ccl);
        tabMbk.setSelected(shown == mbk);
        getSupportFragmentManager().beginTransaction().show(shown).hide(hidden).commit();
    }
}
