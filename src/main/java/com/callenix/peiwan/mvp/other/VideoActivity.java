/*
 * Shows the activity_video layout, whose ids videoplayer and iv_back the two @BindView fields
 * expect, and wires the back image to close the screen.
 */
package com.callenix.peiwan.mvp.other;

import android.widget.ImageView;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayerStandard;

import com.callenix.peiwan.R;
import com.callenix.peiwan.base.BaseActivity;

/**
 * Full-screen player for a companion's profile video (extras "url", "pic"), opened from
 * PWHomeActivity's picture pager.
 */
public class VideoActivity extends BaseActivity {
    @BindView(R.id.videoplayer)
    JZVideoPlayerStandard videoplayer;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_video);
    }

    @Override
    public void initData() {
        // The JiaoZi player stand-in takes no source yet, so "url" and "pic" are not handed to it.
    }

    @Override
    public void initListener() {
        // finish() only closes this activity, returning to whatever opened it.
        ivBack.setOnClickListener(v -> finish());
    }
}
