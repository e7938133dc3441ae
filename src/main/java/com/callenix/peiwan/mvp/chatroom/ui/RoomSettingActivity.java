package com.callenix.peiwan.mvp.chatroom.ui;

import android.content.Intent;

import butterknife.OnClick;

import com.callenix.baselibrary.base.BaseActivity;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.bean.RoomBean;

/**
 * Describe: 房间设置 (the host's settings: room name, background, hosts, and the operation logs)
 * Extras: roomInfo (the RoomBean) and roomid; each setting screen takes the room id as "roomInfo".
 */
public class RoomSettingActivity extends BaseActivity {
    private RoomBean roomBean;
    private String roomid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_room_setting;
    }

    @Override
    public void initData() {
        mTitleBar.setTitle("房间设置");
        roomBean = (RoomBean) getIntent().getSerializableExtra("roomInfo");
        roomid = getIntent().getStringExtra("roomid");
    }

    @Override
    public void initListener() {
    }

    @OnClick({R.id.tv_setting_room_name, R.id.tv_setting_room_bg, R.id.tv_setting_host,
            R.id.tv_setting_oper_record, R.id.tv_setting_single_record})
    void onSettingClick(android.view.View view) {
        Class<?> target;
        int id = view.getId();
        if (id == R.id.tv_setting_room_name) {
            target = SetRoomNameActivity.class;
        } else if (id == R.id.tv_setting_room_bg) {
            target = SetBgMapActivity.class;
        } else if (id == R.id.tv_setting_host) {
            target = SettingHostActivity.class;
        } else if (id == R.id.tv_setting_oper_record) {
            target = HostOperRecordActivity.class;
        } else {
            target = SingleRecordActivity.class;
        }
        Intent intent = new Intent(this, target);
        intent.putExtra("roomInfo", roomid);
        intent.putExtra("roomInfobean", roomBean);
        startActivity(intent);
    }
}
