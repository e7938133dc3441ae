/*
 * Shows the reported user's nickname from the intent and two rows that both open
 * AccusationActivity with the same uid. The rows differ only in the "type" extra they pass.
 */
package com.callenix.peiwan.mvp.accusation.ui;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callenix.baselibrary.base.BaseActivity;
import com.callenix.peiwan.R;

/**
 * 细分出举报和拉黑的入口
 */
public class AccusationHomeActivity extends BaseActivity {


    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.block_info)
    RelativeLayout blockInfo;
    @BindView(R.id.block_chat)
    RelativeLayout blockChat;
    /**
     * Taken from the "uid" extra in initData and forwarded unchanged to the report screen.
     */
    String pw_uid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_block_home;
    }

    @Override
    public void initData() {
        mTitleBar.setTitle(getString(R.string.report));
        String nick = getIntent().getStringExtra("nickname");
        pw_uid = getIntent().getStringExtra("uid");
        tvNick.setText(nick);
    }

    @Override
    public void initListener() {

    }


    @OnClick({R.id.block_info, R.id.block_chat})
    public void onViewClicked(View view) {
        Intent intent = new Intent(mContext, AccusationActivity.class);
        intent.putExtra("uid", pw_uid);
        // block_info passes type "1" and block_chat passes "2". AccusationActivity treats both as
        // user reports, shows the block checkbox, and sends the value as source.
        switch (view.getId()) {
            case R.id.block_info://举报详细信息
                intent.putExtra("type", "1");
                break;
            case R.id.block_chat://拉黑
                intent.putExtra("type", "2");
                break;
            default:
                break;
        }
        startActivity(intent);
    }
}
