/*
 * Shows a full-screen rules page with a translucent status bar, a fixed title and a back button
 * that closes the activity.
 */
package com.callenix.peiwan.mvp.chatroom.ui;

import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callenix.baselibrary.base.BaseActivity;
import com.callenix.baselibrary.util.statusbar.StatusBarCompat;
import com.callenix.peiwan.R;

public class ActivityRulesActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void setStatusBar() {
        StatusBarCompat.setTranslucent(getWindow(), true);
    }

    @Override
    protected Boolean isHeader() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rules;
    }

    @Override
    public void initData() {
        // ADJUST_PAN pans the window to keep a focused input visible instead of resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        tvTitle.setText("活动规则");
    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
