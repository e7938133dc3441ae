/*
 * The host's settings menu. On a click, it picks the setting screen by the clicked row's id and
 * starts it with the room id, the room bean and a text type. Both values are read from the intent
 * in initData and passed on unchanged.
 */
package com.callenix.peiwan.mvp.chatroom.ui;

import android.content.Intent;

import butterknife.OnClick;

import com.callenix.baselibrary.base.BaseActivity;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.bean.RoomBean;

/**
 * Describe: 房间设置 (the host's settings: room name, notice and greeting, background, hosts, and the operation logs)
 * Extras: roomInfo (the RoomBean) and roomid; each setting screen takes the room id as "roomInfo".
 */
public class RoomSettingActivity extends BaseActivity {
    /**
     * Null when the caller gave no "roomInfo" extra. It is forwarded as is.
     */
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

    @OnClick({R.id.tv_setting_room_name, R.id.tv_setting_room_notice, R.id.tv_setting_room_greeting, R.id.tv_setting_room_bg,
            R.id.tv_setting_host, R.id.tv_setting_oper_record, R.id.tv_setting_single_record})
    void onSettingClick(android.view.View view) {
        Class<?> target;
        int id = view.getId();
        // SetRoomNameActivity's text: 1 the name, 2 the notice, 3 the greeting
        int type = id == R.id.tv_setting_room_notice ? 2 : id == R.id.tv_setting_room_greeting ? 3 : 1;
        // The type test sends the notice and greeting rows to the same screen as the room name.
        if (id == R.id.tv_setting_room_name || type != 1) {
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
        // Here "roomInfo" carries the room id string, while this activity's own "roomInfo" extra
        // held the bean. The bean goes on as "roomInfobean".
        intent.putExtra("roomInfo", roomid);
        intent.putExtra("roomInfobean", roomBean);
        intent.putExtra("type", type);
        startActivity(intent);
    }
}
