/*
 * Runs the voice call screen on top of VoiceChatManager. initData reads the peer uid and direction
 * from the intent and shows the peer's locally stored nickname. It then either restores an ongoing
 * call's controls or starts an outgoing or incoming call. Clicks become manager actions, and
 * speaker and mic are also set directly on the RTC engine of the worker thread. Call progress
 * arrives as CallUpdateUIEvent on the main thread and changes the status text or timer, or closes
 * the screen; the EventBus registration made in initData is undone in onDestroy.
 */
package com.callenix.peiwan.mvp.chatsocket.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.callenix.peiwan.IApp;
import com.callenix.peiwan.R;
import com.callenix.peiwan.base.BaseActivity;
import com.callenix.peiwan.mvp.chatsocket.VoiceChatConstant;
import com.callenix.peiwan.mvp.chatsocket.bean.ChatUserBean;
import com.callenix.peiwan.mvp.chatsocket.event.CallUpdateUIEvent;
import com.callenix.peiwan.mvp.chatsocket.manager.VoiceChatManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

/**
 * 语音通话界面。extra：uid 对方，type 1 拨打 / 2 接听；calling 为 true 时是从悬浮窗回来，
 * 通话已在进行，带回 speaker、openMic、timer。通话本身由 VoiceChatManager 管理。
 */
public class CallActivity extends BaseActivity {

    private TextView tvName, tvStatus, tvTime, tvSpeaker, tvMic;
    private Button btnAnswer;
    private boolean speaker, openMic;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_call);
    }

    @Override
    public void initData() {
        // Registered before any action is sent below, so events produced by starting the call can
        // reach this screen.
        EventBus.getDefault().register(this);
        tvName = findViewById(R.id.tv_call_name);
        tvStatus = findViewById(R.id.tv_call_status);
        tvTime = findViewById(R.id.tv_call_time);
        tvSpeaker = findViewById(R.id.tv_call_speaker);
        tvMic = findViewById(R.id.tv_call_mic);
        btnAnswer = findViewById(R.id.btn_call_answer);

        String uid = getIntent().getStringExtra("uid");
        // With no type extra an outgoing call is placed.
        int type = getIntent().getIntExtra("type", VoiceChatConstant.TAG_CALL_TYPE_CALL);
        // A null uid is queried as an empty string; with no match or a null nickname the uid
        // itself is shown.
        ChatUserBean user = LitePal.where("pw_uid=?", uid == null ? "" : uid).findFirst(ChatUserBean.class);
        tvName.setText(user != null && user.pw_nick != null ? user.pw_nick : uid);

        if (getIntent().getBooleanExtra("calling", false)) {
            // Back from the floating window: the call goes on, only the screen is rebuilt.
            speaker = getIntent().getBooleanExtra("speaker", false);
            openMic = getIntent().getBooleanExtra("openMic", false);
            tvSpeaker.setSelected(speaker);
            tvMic.setSelected(openMic);
            tvTime.setText(getIntent().getStringExtra("timer"));
            tvStatus.setText(R.string.call_talking);
            btnAnswer.setVisibility(View.GONE);
            return;
        }
        // For an incoming call the answer button stays; ACTIONANSWER is sent now, and
        // ACTIONCONNECT only when the user presses answer.
        if (type == VoiceChatConstant.TAG_CALL_TYPE_ANSWER) {
            tvStatus.setText(R.string.call_invite);
            VoiceChatManager.single().setParam(type, uid).onVoiceChatAction(VoiceChatConstant.Action.ACTIONANSWER);
        } else {
            // Any other type counts as outgoing: the answer button is hidden and ACTIONCALL is
            // sent.
            tvStatus.setText(R.string.call_calling);
            btnAnswer.setVisibility(View.GONE);
            VoiceChatManager.single().setParam(type, uid).onVoiceChatAction(VoiceChatConstant.Action.ACTIONCALL);
        }
    }

    @Override
    public void initListener() {
        btnAnswer.setOnClickListener(v -> {
            // Hidden at once so a second tap cannot send ACTIONCONNECT again.
            btnAnswer.setVisibility(View.GONE);
            VoiceChatManager.single().onVoiceChatAction(VoiceChatConstant.Action.ACTIONCONNECT);
        });
        findViewById(R.id.btn_call_hangup).setOnClickListener(v -> endCall());
        tvSpeaker.setOnClickListener(v -> {
            speaker = !speaker;
            tvSpeaker.setSelected(speaker);
            // The engine is changed here; ACTIONMUTE carries no value, so the manager learns only
            // that a change happened.
            IApp.getInstance().getWorkerThread().getRtcEngine().setEnableSpeakerphone(speaker);
            VoiceChatManager.single().onVoiceChatAction(VoiceChatConstant.Action.ACTIONMUTE);
        });
        // Pressed, the mic switch makes this side a listener (role 2), so no voice is sent.
        tvMic.setOnClickListener(v -> {
            openMic = !openMic;
            tvMic.setSelected(openMic);
            // Released, the switch sets role 1 again.
            IApp.getInstance().getWorkerThread().getRtcEngine().setClientRole(openMic ? 2 : 1);
            VoiceChatManager.single().onVoiceChatAction(VoiceChatConstant.Action.ACTIONMICSWITCH);
        });
        findViewById(R.id.tv_call_window).setOnClickListener(v -> minimize());
    }

    /**
     * Sends ACTIONENDCALL only while a call runs but closes the screen either way, so hangup still
     * closes a screen whose call is already over.
     */
    private void endCall() {
        if (VoiceChatManager.isRunning()) {
            VoiceChatManager.single().onVoiceChatAction(VoiceChatConstant.Action.ACTIONENDCALL);
        }
        finish();
    }

    /** The call continues in the floating window; the window's click brings this screen back. */
    private void minimize() {
        // With no running call it just closes, sending nothing.
        if (VoiceChatManager.isRunning()) {
            VoiceChatManager.single().onVoiceChatAction(VoiceChatConstant.Action.ACTIONWINDOWCHAT);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back never hangs up; it acts like the window button.
        minimize();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallUpdate(CallUpdateUIEvent event) {
        // Other event kinds are ignored; two different statuses share the talking text.
        switch (event.event) {
            case CallUpdateUIEvent.UPDATE_TIME:
                tvTime.setText(event.content);
                break;
            case CallUpdateUIEvent.END_CALL:
                // Closes without sending ACTIONENDCALL, since the end came from the manager.
                finish();
                break;
            case CallUpdateUIEvent.FROM_STATUS_JOIN_SUCCESS:
                tvStatus.setText(R.string.call_waiting);
                break;
            case CallUpdateUIEvent.RECIEVE_STATUS_JOING:
                tvStatus.setText(R.string.call_connecting);
                break;
            case CallUpdateUIEvent.FROM_STATUS_RECIEVE:
            case CallUpdateUIEvent.RECIEVE_STATUS_JOIN_SUCCESS:
                tvStatus.setText(R.string.call_talking);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before the superclass teardown so no later event updates this screen's
        // views.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
