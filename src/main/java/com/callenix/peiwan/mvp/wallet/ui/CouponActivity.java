/*
 * Shows the user's coupons in three swipeable tabs and lets the user redeem a coupon code from a
 * dialog. initData sets up the title bar, the tab indicator and a pager whose adapter creates one
 * CouponFragment per tab, passing that tab's status code as an argument. The title bar button
 * opens the dialog, whose button sends the token and code through ExChangePresenter. On success,
 * loadSuccess closes the dialog and refreshes the pager.
 */
package com.callenix.peiwan.mvp.wallet.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.callenix.baselibrary.base.BaseMvpActivity;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.wallet.Presenter.ExChangePresenter;
import com.callenix.peiwan.mvp.wallet.contract.ExChangeContract;
import com.callenix.peiwan.util.LoginUtils;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.shizhefei.view.viewpager.SViewPager;

import java.util.HashMap;
import java.util.Map;

public class CouponActivity extends BaseMvpActivity<ExChangePresenter> implements ExChangeContract.ExChangeView {
    /**
     * Tab titles in pager order; indexes 0, 1 and 2 get status "1", "2" and "3" in
     * getFragmentForPage, and the array length sets the tab count.
     */
    private String names[] = { "未使用", "已使用" ,"已过期"};
    private LayoutInflater inflate;
    private ScrollIndicatorView indicator;
    private IndicatorViewPager indicatorViewPager;
    /**
     * Replaced on each click of the title bar button; loadSuccess dismisses the latest one.
     */
    private Dialog myDialog;
    @Override
    protected Boolean isHeader() {
        return true;
    }

    @Override
    public void initData() {

        mTitleBar.setRightText("兑换优惠券", v -> {
            myDialog = new Dialog(mContext, R.style.Translucent_NoTitle);
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_exchange, null);
            myDialog.setContentView(view);
            // 点击对话框以外的地方时关闭
            myDialog.setCanceledOnTouchOutside(true);
            Window window = myDialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER);
            }
            WindowManager m = mActivity.getWindowManager();
            Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
            // The dialog takes the full screen width and a quarter of the height; for example, a
            // 1080 by 1920 display gives a 1080 by 480 dialog.
            int width = d.getWidth();
            int height = d.getHeight();
            if (window != null) {
                window.setLayout(width, height / 4);  //设置dialog宽高
            }
            EditText et_exchange = (EditText) view.findViewById(R.id.et_exchange);
            TextView tv_exchange = (TextView) view.findViewById(R.id.tv_exchange);
            tv_exchange.setOnClickListener(v1 -> {
                // An empty field only shows a toast; otherwise the code goes out with the login
                // token, and the reply arrives in loadSuccess or loadFail.
                if(et_exchange.getText().toString().equals("")){
                    showErrorToast("请填写CDK");
                }else {
                    Map<String, String> params = new HashMap<>();
                    params.put("token",LoginUtils.getToken());
                    params.put("coupons_cdk",et_exchange.getText().toString());
                    mPresenter.loadContent(params);
                }
            });
            myDialog.show();
        });
        mTitleBar.setTitle(getString(R.string.discount_coupon));

        mTitleBar.getRightTextView().setTextSize(12);
        mTitleBar.getRightTextView().setTextColor(getResources().getColor(R.color.white));
        mTitleBar.getRightTextView().setPadding(dimen(R.dimen.dp_7),dimen(R.dimen.dp_3),dimen(R.dimen.dp_7),dimen(R.dimen.dp_3));
        mTitleBar.getRightTextView().setBackground(getResources().getDrawable(R.drawable.bg_exchange));

        SViewPager viewPager = (SViewPager) findViewById(R.id.moretab_viewPager);

        viewPager.setCanScroll(true);
        indicator = (ScrollIndicatorView) findViewById(R.id.moretab_indicator);

        // The indicator bar is black, 5 high and 40 wide.
        ColorBar slideBar = new ColorBar(mContext, getResources().getColor(R.color.black), 5);
        slideBar.setWidth(40);
        indicator.setScrollBar(slideBar);

        // The selected tab text is black at size 16 and the other tabs are light_black at size 14.
        indicator.setOnTransitionListener(new OnTransitionTextListener().setColorId(mContext, R.color.black, R.color.light_black).setSize(16, 14));

        // A limit of 3 covers every other page of the three tabs, so swiping keeps their fragments
        // instead of recreating them.
        viewPager.setOffscreenPageLimit(3);

        indicatorViewPager = new IndicatorViewPager(indicator, viewPager);
        inflate = LayoutInflater.from(mContext);

        indicatorViewPager.setAdapter(new TabAdapter(getSupportFragmentManager()));

        indicator.setSplitAuto(true);

    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    public void loadSuccess(String string) {
        // Waits 500 ms on the current thread's looper before closing the dialog, showing the
        // message, moving to the first tab and refreshing the pager.
        new Handler().postDelayed(() -> {
            myDialog.dismiss();
            msgToast(string);
            indicatorViewPager.setCurrentItem(0,true);
            // The refresh relies on TabAdapter.getItemPosition returning POSITION_NONE so the
            // pages are rebuilt rather than kept.
            indicatorViewPager.notifyDataSetChanged();
        }, 500);

    }

    @Override
    public void loadFail(String string) {
        showErrorToast(string);
    }

    @Override
    protected ExChangePresenter createPresenter() {
        return new ExChangePresenter(this);
    }

    /**
     * Supplies a title view for each tab and a new CouponFragment for each page, both counted from
     * names.
     */
    private class TabAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {


        TabAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return names.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // A recycled tab view is reused, and only its text and padding are reset.
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.tab_top_textview, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(names[position]);
            int padding = dimen(R.dimen.dp_10);
            textView.setPadding(padding, 0, padding, 0);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Position 0 gets status "1" and position 1 gets "2", while every later position gets
            // "3"; the fragment reads this argument in initView.
            Fragment fragment= new CouponFragment();
            Bundle bundle=new Bundle();
            if(position==0){
                bundle.putString("status","1");
                fragment.setArguments(bundle);
                return fragment;
            }else if(position==1){
                bundle.putString("status","2");
                fragment.setArguments(bundle);
                return fragment;
            }else {
                bundle.putString("status","3");
                fragment.setArguments(bundle);
                return fragment;
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE tells a ViewPager that no existing page keeps its place, so a data
            // change rebuilds every page.
            return PagerAdapter.POSITION_NONE;
        }

    }
}
