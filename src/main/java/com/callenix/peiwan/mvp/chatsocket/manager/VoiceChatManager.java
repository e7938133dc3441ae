/*
 * Runs a one-to-one voice call. A single shared instance holds the call state and joins a voice
 * channel on the app's shared Agora worker thread once a token has been fetched. Call signals go
 * to the other side through the WebSocket manager. Callers get the instance from single(), then
 * call setParam, then drive it with onVoiceChatAction. Remote signals arrive as CallEvent posts on
 * EventBus, and engine callbacks arrive through the AGEventHandler methods. Three RxJava interval
 * timers (ring timeout, call length, peer-offline wait) feed savePhoneMessage and endCall, and
 * these finish in cancleCall, which tears everything down and clears the instance.
 */
package com.callenix.peiwan.mvp.chatsocket.manager;

import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.DeviceUtils;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.peiwan.IApp;
import com.callenix.peiwan.mvp.chatroom.ReJoinChatRoomEvent;
import com.callenix.peiwan.mvp.chatroom.bean.AgoraTokenBean;
import com.callenix.peiwan.mvp.chatsocket.VoiceChatConstant;
import com.callenix.peiwan.mvp.chatsocket.bean.ChatBean;
import com.callenix.peiwan.mvp.chatsocket.contract.VoiceChatControlInf;
import com.callenix.peiwan.mvp.chatsocket.event.CallEvent;
import com.callenix.peiwan.mvp.chatsocket.event.CallUpdateUIEvent;
import com.callenix.peiwan.mvp.chatsocket.event.RefreshUnreadEvent;
import com.callenix.peiwan.mvp.chatsocket.ui.CallActivity;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.peiwan.net.subscreber.ModelSubscriber;
import com.callenix.peiwan.socket.AGEventHandler;
import com.callenix.peiwan.socket.AgoraWorkerThread;
import com.callenix.peiwan.socket.MyEngineEventHandler;
import com.callenix.peiwan.socket.WebSocketManage;
import com.callenix.peiwan.util.LoginUtils;
import com.callenix.peiwan.util.ToastUtils;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VoiceChatManager implements VoiceChatControlInf, AGEventHandler {

    /**
     * The live instance. single() creates it and cancleCall sets it back to null, so isRunning
     * tells whether a call session exists.
     */
    private static VoiceChatManager voiceChatManager;

    /**
     * A value of 1 takes the calling-side branch in onJoinChannelSuccess, the ringtone choice and
     * the record type; any other value takes the answering side.
     */
    private int callType;
    /**
     * The other party's id. actionAnswer uses it as the room id, and it is the peer argument of
     * every sendCall and of the stored record.
     */
    private String UID;
    /**
     * Holds WINDOW_ACTIVITY or WINDOW_FLOAT. Only the WINDOW_FLOAT comparisons change behaviour:
     * time refresh and window removal.
     */
    private int pageType;
    private final int WINDOW_ACTIVITY = 0b01100101;
    private final int WINDOW_FLOAT = 0b01100110;
    private VoiceChatWindowManager chatWindowManager;
    private VoiceChatRingManager ringManager;

    /**
     * Disposable of the call-length ticker that beginTimer starts.
     */
    private Disposable timerDispos;
    /**
     * Disposable of the ring-timeout ticker that actionCall starts. It is disposed when the peer
     * answers.
     */
    private Disposable missCall;
    /**
     * Disposable of the countdown started when the peer drops out of the channel.
     */
    private Disposable offLineCall;
    private String currentRoomId;
    /**
     * Last formatted call length. It is shown in the floating window, passed to CallActivity and
     * written into the call record.
     */
    private String callTimeString;
    /**
     * These flags only flip here and travel to CallActivity as extras in onWindowClick.
     */
    private Boolean openMic = false, speaker = false;
    /**
     * Seconds elapsed, as set by beginTimer. A value of 0 means the timer never ticked past its
     * first value, and savePhoneMessage then writes a canceled record.
     */
    private Long callTime = 0L;
    /**
     * Set after the first record is written, so one instance stores at most one call record.
     */
    private Boolean isSave = false;


    public static VoiceChatManager single() {
        if (voiceChatManager == null) {
            voiceChatManager = new VoiceChatManager();
        }
        return voiceChatManager;
    }

    public static boolean isRunning() {
        return voiceChatManager != null;
    }


    /**
     * 设置参数
     *
     * @param callType
     * @param uid
     */
    public VoiceChatManager setParam(int callType, String uid) {
        this.callType = callType;
        this.UID = uid;
        // The subscription is needed for callEvent. cancleCall undoes it, so setParam belongs once
        // per instance, before any action.
        EventBus.getDefault().register(this);
        pageType = WINDOW_ACTIVITY;
        event().addEventHandler(this);
        // A non-empty room id means a chat-room session holds the channel. The engine leaves it so
        // the call can use the engine, and cancleCall rejoins the room afterwards.
        if (!TextUtils.isEmpty(IApp.getInstance().roomEngine.roomId)) {
            rtcEngine().leaveChannel();
        }
        ringManager = new VoiceChatRingManager(IApp.getApplication());
        return this;
    }


    /**
     * 处理音聊动作
     *
     * @param action
     */
    public void onVoiceChatAction(VoiceChatConstant.Action action) {
        // ACTIONMUTE and ACTIONMICSWITCH only toggle the stored flags. The others start, answer,
        // connect, float or end the call.
        switch (action) {
            case ACTIONCALL:
                actionCall();
                break;
            case ACTIONANSWER:
                actionAnswer();
                break;
            case ACTIONCONNECT:
                actionConnect();
                break;
            case ACTIONWINDOWCHAT:
                actionWindowChat();
                break;
            case ACTIONENDCALL:
                actionEndCall();
                break;
            case ACTIONMUTE:
                actionMute();
                break;
            case ACTIONMICSWITCH:
                actionMicSwitch();
                break;
        }
    }


    private void actionCall() {
        // The calling side names the room with its own login id. The answering side takes UID as
        // the room in actionAnswer.
        currentRoomId = LoginUtils.getUid();
        beginJoinRoom(currentRoomId, false);
        // Ticks 0, 1, 2… each second. The first tick above TIME_CALL_TIMEOUT (about N+1 seconds
        // for a timeout of N) stores a read record and ends the unanswered call. CallEvent type 1
        // disposes it first if the peer answers.
        missCall = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (aLong > VoiceChatConstant.TIME_CALL_TIMEOUT) {
                            savePhoneMessage(true);
                            endCall();
                            missCall.dispose();
                        }
                    }
                });
        ringManager.startRing(callType);
    }

    private void actionAnswer() {
        // Answering only records the room and rings. The channel is joined later in actionConnect.
        currentRoomId = UID;
        ringManager.startRing(callType);
    }

    private void actionConnect() {
        // Leaves any chat-room channel first so that joinChannel on the shared worker starts from
        // an empty channel.
        if (IApp.getInstance().roomEngine.isRunning()) {
            worker().leaveChannel();
        }
        ringManager.stopRing();
        // On join, onJoinChannelSuccess takes the non-caller branch. It starts the timer there and
        // sends receive_phone_chat.
        beginJoinRoom(currentRoomId, false);
        EventBus.getDefault().post(new CallUpdateUIEvent(22));
    }

    private void actionWindowChat() {
        pageType = WINDOW_FLOAT;
        // The window manager is created once and reused. Each float shows the last formatted
        // duration.
        if (chatWindowManager == null) {
            chatWindowManager = new VoiceChatWindowManager(this);
        }
        chatWindowManager.showWindow(callTimeString);
        EventBus.getDefault().post(new CallUpdateUIEvent(2));

    }

    private void actionEndCall() {
        savePhoneMessage(true);
        endCall();
    }

    private void actionMute() {
        speaker = !speaker;
    }

    private void actionMicSwitch() {
        openMic = !openMic;
    }


    /**
     * The order matters. All timers are disposed first so that no tick calls endCall again during
     * teardown. Then the window, ringtone and channel are released. A previous chat room is
     * rejoined with isRoomChat true, so a token failure there does not try to end the finished
     * call. The instance is cleared last, so the next single() starts fresh.
     */
    public void cancleCall() {
        if (timerDispos != null) {
            timerDispos.dispose();
        }
        if (missCall != null) {
            missCall.dispose();
        }
        if (offLineCall != null) {
            offLineCall.dispose();
        }
        if (chatWindowManager != null) {
            chatWindowManager.cancleWindow();
        }
        EventBus.getDefault().post(new CallUpdateUIEvent(2));
        ringManager.clearRingMedia();
        worker().leaveChannel();
        event().removeEventHandler(this);
        String roomId = IApp.getInstance().roomEngine.roomId;
        if (!TextUtils.isEmpty(roomId)) {
            beginJoinRoom(roomId, true);
            EventBus.getDefault().post(new ReJoinChatRoomEvent());
        }
        EventBus.getDefault().unregister(this);
        voiceChatManager = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void callEvent(CallEvent event) {
        // Type 1: the peer answered our call. Stop the timeout and the ring, then start counting.
        if (event.type == 1) {
            if (missCall != null) {
                missCall.dispose();
            }
            ringManager.stopRing();
            beginTimer();
            EventBus.getDefault().post(new CallUpdateUIEvent(13));
        } else if (event.type == 2) {
            cancleCall();
            // A zero length means the call never connected. It is stored unread and the unread
            // count is refreshed; otherwise it is stored as read.
            if (callTime == 0) {
                savePhoneMessage(false);
                EventBus.getDefault().post(new RefreshUnreadEvent());
            } else {
                savePhoneMessage(true);
            }
            ToastUtils.show("对方挂断了电话");
            // This repeats the removal done in cancleCall. cancleWindow does nothing once
            // windowView is null.
            if (pageType == WINDOW_FLOAT) {
                chatWindowManager.cancleWindow();
            }
        } else if (event.type == 4) {
            ToastUtils.show("对方正忙");
        }
    }

    /**
     * 开始计时
     */
    private void beginTimer() {
        // Tick n is the number of seconds since the timer started. Below TAG_REX_HOUR it formats
        // as mm:ss, for example 75 gives 01:15. From that tick on the hours are added, for example
        // 3725 gives 1:02:05. There is no observeOn, so updateTime runs on an io thread.
        timerDispos = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .map(new Function<Long, String>() {
                    @Override
                    public String apply(Long aLong) throws Exception {
                        callTime = aLong;
                        if (aLong >= VoiceChatConstant.TAG_REX_HOUR) {
                            return String.format("%d:%02d:%02d",
                                    aLong / 3600,
                                    (aLong % 3600) / 60,
                                    (aLong % 60));
                        } else {
                            return String.format("%02d:%02d",
                                    (aLong % 3600) / 60,
                                    (aLong % 60));
                        }
                    }
                })
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String time) throws Exception {
                        callTimeString = time;
                        updateTime(time);
                    }
                });

    }


    /**
     * 更新详情界面和悬浮窗的时间
     *
     * @param time
     */
    private void updateTime(String time) {
        // A type 1 event carries the time text in content for the call screen.
        CallUpdateUIEvent updateUIEvent = new CallUpdateUIEvent(1);
        updateUIEvent.content = time;
        EventBus.getDefault().post(updateUIEvent);
        // The window is only refreshed while floating. refreshWindow posts to the view's thread
        // because this runs on the timer's io thread.
        if (pageType == WINDOW_FLOAT) {
            chatWindowManager.refreshWindow(time);
        }
    }


    @Override
    public void onWindowClick() {
        // Switching back to the full-screen page. The extras hand CallActivity the current state,
        // and the new-task flag is needed because the start comes from the application context.
        pageType = WINDOW_ACTIVITY;
        Intent intent = new Intent(IApp.getInstance().getContext(), CallActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", callType);
        intent.putExtra("uid", UID);
        intent.putExtra("speaker", speaker);
        intent.putExtra("openMic", openMic);
        intent.putExtra("timer", callTimeString);
        intent.putExtra("calling", true);
        IApp.getApplication().startActivity(intent);
    }


    /**
     * 消息存储 通话记录
     */
    private void savePhoneMessage(Boolean isRead) {
        // Timeouts, engine errors, token failures, end-call and hang-up all reach here, often one
        // after another. This guard keeps a single record.
        if (isSave) return;
        CallEvent selfMessageEvent = VoiceChatMsgConstructor.constructorEvent(callType, callTime, callTimeString);
        //存储
        ChatBean chatBean = VoiceChatMsgConstructor.constructorMsg(selfMessageEvent, UID);
        chatBean.isRead = isRead ? 1 : 0;
        chatBean.save();
        // The stored row's id is copied onto the posted event so subscribers can match it with the
        // saved message.
        selfMessageEvent.id = chatBean.id;
        EventBus.getDefault().post(selfMessageEvent);
        isSave = true;
    }

    /**
     * 获取声网 token 后加入频道
     *
     * @param roomId
     */
    private void beginJoinRoom(String roomId, boolean isRoomChat) {
        // Fetches an Agora token and joins on the main thread. With isRoomChat false the join
        // belongs to the call, so any HTTP or code error stores a record and ends the call. With
        // true, a failed chat-room rejoin is ignored.
        Map<String, String> params = new HashMap<>(7);
        params.put("token", LoginUtils.getToken());
        params.put("device_id", DeviceUtils.getAndroidID());
        params.put("role", "2");
        params.put("room_id", roomId);
        RetrofitEngine.getInstence().API().getAgoraToken(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelSubscriber<AgoraTokenBean>() {
                    @Override
                    public void onHttpError(ApiException e) {
                        if (!isRoomChat) {
                            savePhoneMessage(true);
                            endCall();
                        }
                    }

                    @Override
                    public void onSuccess(AgoraTokenBean agoraTokenBean) {
                        // The join uses the own login id as the numeric Agora uid, so
                        // Integer.parseInt needs that id to be digits only.
                        worker().joinChannel(agoraTokenBean.getToken(), roomId, "", Integer.parseInt(LoginUtils.getUid()));
                    }

                    @Override
                    public void onCodeError(int code, String msg) {
                        if (!isRoomChat) {
                            savePhoneMessage(true);
                            endCall();
                        }
                    }
                });
    }


    private void endCall() {
        // Tells the peer the call is closed before local teardown removes the handler and channel.
        WebSocketManage.getInstance(IApp.getApplication()).sendCall("close_phone_chat", currentRoomId, UID);
        cancleCall();
    }


    private RtcEngine rtcEngine() {
        // These accessors read the shared worker on every call rather than caching it.
        return IApp.getInstance().getWorkerThread().getRtcEngine();
    }

    private AgoraWorkerThread worker() {
        return IApp.getInstance().getWorkerThread();
    }

    private MyEngineEventHandler event() {
        return IApp.getInstance().getWorkerThread().eventHandler();
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        // Role 1 is set on join and audio starts on the earpiece (speakerphone off).
        rtcEngine().setClientRole(1);
        rtcEngine().setEnableSpeakerphone(false);
        // The caller sends the phone_chat invitation and waits for CallEvent type 1 before timing.
        // The answering side starts timing at once and confirms with receive_phone_chat.
        if (callType == 1) {
            WebSocketManage.getInstance(IApp.getApplication()).sendCall("phone_chat", currentRoomId, UID);
            EventBus.getDefault().post(new CallUpdateUIEvent(12));
        } else {
            beginTimer();
            EventBus.getDefault().post(new CallUpdateUIEvent(23));
            WebSocketManage.getInstance(IApp.getApplication()).sendCall("receive_phone_chat", currentRoomId, UID);
        }
    }

    @Override
    public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
        // Leaving the channel drops any pending peer-offline countdown.
        if (offLineCall != null) {
            offLineCall.dispose();
        }
    }

    @Override
    public void onAudioRouteChanged(int routing) {
        // Route 1 shows the earpiece message; every other route shows the speaker message.
        if (routing == 1) {
            ToastUtils.show("正在使用听筒");
        } else {
            ToastUtils.show("正在使用扬声器");
        }
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        // A peer drop restarts the countdown. If onUserJoined fires before a tick exceeds
        // TIME_OFFLINE_TIMEOUT the countdown is disposed; otherwise the call is stored and ended.
        if (offLineCall != null) {
            offLineCall.dispose();
        }
        offLineCall = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (aLong > VoiceChatConstant.TIME_OFFLINE_TIMEOUT) {
                            savePhoneMessage(true);
                            endCall();
                            offLineCall.dispose();
                        }
                    }
                });
    }

    @Override
    public void onWarning(int warn) {
        ToastUtils.show("当前网络不稳定");
    }

    @Override
    public void onError(int err) {
        // Any engine error closes the call with a read record.
        ToastUtils.show("对话已关闭");
        savePhoneMessage(true);
        endCall();
    }

    @Override
    public void onConnectionBanned() {
        ToastUtils.show("对话已关闭");
        savePhoneMessage(true);
        endCall();
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        if (offLineCall != null) {
            offLineCall.dispose();
        }

    }

    @Override
    public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {

    }


    @Override
    public void onRoleChange(int role) {

    }

    @Override
    public void onAudioQuality(int uid, int quality, short delay, short lost) {

    }

    @Override
    public void onExtraCallback(int type, Object... data) {

    }
}
