/*
 * Hosts OrdersFragment in fragment_container on a screen without a header and with a translucent
 * status bar. The fragment gets two int extras read from the starting intent.
 */
package com.callenix.peiwan.mvp.order.ui;

import android.content.Intent;

import com.blankj.utilcode.util.FragmentUtils;
import com.callenix.baselibrary.base.BaseActivity;
import com.callenix.baselibrary.util.statusbar.StatusBarCompat;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.order.OrdersFragment;

public class MyOrderActivity extends BaseActivity {
    @Override
    protected Boolean isHeader() {
        return false;
    }

    @Override
    protected void setStatusBar() {
        // Makes the status bar translucent, so the layout is drawn beneath it.
        StatusBarCompat.setTranslucent(getWindow(), true);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    public void initData() {
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null) {
            return;
        }
        Intent intent = getIntent();
        // An extra that is absent reads as 0, so a plain launch passes 0 for both arguments.
        OrdersFragment ordersFragment = OrdersFragment.newInstance(intent.getIntExtra(OrdersFragment.ARG_ORDER_BOSS, 0), intent.getIntExtra(OrdersFragment.ARG_ORDER_PW, 0));
        // Adds the fragment only when the container is empty. After recreation the restored
        // copy is kept instead.
        FragmentUtils.add(getSupportFragmentManager(), ordersFragment, R.id.fragment_container);
    }

    @Override
    public void initListener() {

    }
}
