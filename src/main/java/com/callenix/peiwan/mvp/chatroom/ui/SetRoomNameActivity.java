/*
 * Edits one text setting of a chat room (its name, notice or welcome text), selected by the "type"
 * extra. initData sets the title and hint for that type, and the confirm button sends the trimmed
 * input with the login token and room id through the presenter. When the presenter reports
 * success, settingSuccess broadcasts the new value to the room over the WebSocket, clears the
 * field and closes the screen. The entered text is kept in fields at click time, because the
 * success callback arrives later and needs the same value.
 */
package com.callenix.peiwan.mvp.chatroom.ui;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.callenix.baselibrary.base.BaseMvpActivity;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.contract.RoomSettingContract;
import com.callenix.peiwan.mvp.chatroom.presenter.RoomSettingPresenter;
import com.callenix.peiwan.socket.WebSocketManage;
import com.callenix.peiwan.socket.request.BaseSocketRequest;
import com.callenix.peiwan.socket.requestbean.RoomNameBean;
import com.callenix.peiwan.socket.requestbean.RoomNoticBean;
import com.callenix.peiwan.socket.requestbean.RoomWelcomeBean;
import com.callenix.peiwan.util.LoginUtils;

import java.util.HashMap;
import java.util.Map;

public class SetRoomNameActivity extends BaseMvpActivity<RoomSettingPresenter> implements RoomSettingContract.RoomSettingView {
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_btnok)
    TextView tvBtnok;
    private String roomid;
    /**
     * Selects the setting: 1 room name, 2 notice, 3 welcome text; any other value sets no title
     * and sends only token and room_id.
     */
    private int type;
    private String room_name = "";

    // 1 修改房间名称
//2 房间公告
//3 房间欢迎语

    @Override
    protected RoomSettingPresenter createPresenter() {
        return new RoomSettingPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setroomname);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setroomname;
    }

    @Override
    public void initData() {
        roomid = getIntent().getStringExtra("roomInfo");
        // A missing "type" extra falls back to 1, the room name.
        type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            mTitleBar.setTitle(getString(R.string.room_name));
            etTitle.setHint(getString(R.string.input_room_name_hint));
        } else if (type == 2) {
            mTitleBar.setTitle(getString(R.string.room_notice));
            etTitle.setHint(R.string.input_room_notice_hint);
        } else if (type == 3) {
            mTitleBar.setTitle(getString(R.string.room_welcome_text));
            etTitle.setHint(R.string.input_room_welcome_hint);
        }

    }

    @Override
    public void initListener() {
        tvBtnok.setOnClickListener(v -> {
            // Every request carries the token and room id; exactly one extra key is added
            // according to the type.
            Map<String, String> params = new HashMap<>();
            params.put("token", LoginUtils.getToken());
            params.put("room_id", roomid);
            if (type == 1) {
                // Trimmed text is sent even when empty; nothing here checks its length.
                room_name = etTitle.getText().toString().trim();
                params.put("room_name", room_name);
            } else if (type == 2) {
                notice = etTitle.getText().toString().trim();
                params.put("notice", notice);
            } else if (type == 3) {
                room_greeting = etTitle.getText().toString().trim();
                params.put("room_greeting", room_greeting);
            }
            // The reply arrives through the RoomSettingView contract, which calls settingSuccess.
            mPresenter.settingRoom(params);
        });
    }

    /**
     * Like room_name, these keep the submitted text until settingSuccess sends it over the socket.
     */
    private String notice = "";
    private String room_greeting = "";

    @Override
    public void settingSuccess() {
        if (type == 1) {
            // Each message carries the room id, the "change_room_info" action, the type as a
            // string ("1", "2" or "3") and the new value.
            WebSocketManage.getInstance(mContext).send(new BaseSocketRequest("user_defined", new RoomNameBean(roomid, "change_room_info", "1", room_name)));
        } else if (type == 2) {
            WebSocketManage.getInstance(mContext).send(new BaseSocketRequest("user_defined", new RoomNoticBean(roomid, "change_room_info", "2", notice)));
        } else if (type == 3) {
            WebSocketManage.getInstance(mContext).send(new BaseSocketRequest("user_defined", new RoomWelcomeBean(roomid, "change_room_info", "3", room_greeting)));
        }
        etTitle.setText("");
        this.finish();
    }
}
