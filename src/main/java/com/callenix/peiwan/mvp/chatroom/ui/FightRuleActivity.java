/*
 * Shows a fixed-layout screen with a hard-coded title and a translucent status bar, and the back
 * icon closes it. The title view and the click handler are wired by FightRuleActivity_ViewBinding.
 */
package com.callenix.peiwan.mvp.chatroom.ui;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callenix.baselibrary.base.BaseActivity;
import com.callenix.baselibrary.util.statusbar.StatusBarCompat;
import com.callenix.peiwan.R;

public class FightRuleActivity extends BaseActivity {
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
        return R.layout.activity_fight_rule;
    }

    @Override
    public void initData() {
        getWindow().setSoftInputMode(32);
        // The title is set in code rather than taken from a string resource, so changing it means
        // editing this line.
        this.tvTitle.setText("团战规则");
    }

    @Override
    public void initListener() {
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
