/*
 * Drives one voice chat room session by combining a socket connection, the Agora audio channel and
 * two REST calls. Joining runs in steps: joinRoom sends check_the_room, checkTheRoomData may ask
 * for a password, beginJoinRoom fetches a channel token and joins the channel,
 * onJoinChannelSuccess loads the member list through getRoomInfo and then sends join_room, and
 * joinRoomSuccess stores the RoomBean and opens the screen for the room type. Once joined, the
 * socket handler keeps roomBean, member_list and messageAdapter up to date for the room screens to
 * read. close clears this shared state and posts RoomCloseEvent so that listeners can react.
 */
package com.callenix.peiwan.mvp.chatroom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.callenix.app.libbase.template.widget.ToastUtil;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.peiwan.IApp;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.adapter.RoomMsgAdapter;
import com.callenix.peiwan.mvp.chatroom.bean.AgoraTokenBean;
import com.callenix.peiwan.mvp.chatroom.bean.AvatarGiftInfo;
import com.callenix.peiwan.mvp.chatroom.bean.BestBean;
import com.callenix.peiwan.mvp.chatroom.bean.CapBean;
import com.callenix.peiwan.mvp.chatroom.bean.FightResult;
import com.callenix.peiwan.mvp.chatroom.bean.FightScoreBean;
import com.callenix.peiwan.mvp.chatroom.bean.FightStartSuccess;
import com.callenix.peiwan.mvp.chatroom.bean.GiftCallBackBean;
import com.callenix.peiwan.mvp.chatroom.bean.MemberInfo;
import com.callenix.peiwan.mvp.chatroom.bean.PKRoomInfo;
import com.callenix.peiwan.mvp.chatroom.bean.PKUpdateScoreBean;
import com.callenix.peiwan.mvp.chatroom.bean.PKUpdateTimeBean;
import com.callenix.peiwan.mvp.chatroom.bean.PlaneShowBean;
import com.callenix.peiwan.mvp.chatroom.bean.RedPacketGoneBean;
import com.callenix.peiwan.mvp.chatroom.bean.RedPacketMessageBean;
import com.callenix.peiwan.mvp.chatroom.bean.RedPacketReceiveBean;
import com.callenix.peiwan.mvp.chatroom.bean.RichUpBean;
import com.callenix.peiwan.mvp.chatroom.bean.RoomAllUserBean;
import com.callenix.peiwan.mvp.chatroom.bean.RoomBean;
import com.callenix.peiwan.mvp.chatroom.bean.RoomChatBean;
import com.callenix.peiwan.mvp.chatroom.bean.TreasureBoxBean;
import com.callenix.peiwan.mvp.chatroom.bean.UserScoreBean;
import com.callenix.peiwan.mvp.chatroom.bean.UserUpGradeBean;
import com.callenix.peiwan.mvp.chatroom.bean.plane.AppointedGiftPlane;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.BreakEggRoomMsgBean;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.EmojiRoomMsgBean;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.GameRoomMsgBean;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.ImageRoomMsgBean;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.JoinRoomMsgBean;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.LuckyTurntableRoomMsgBean;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.NoticeRoomMsgBean;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.PickRedPacketRoomMsgBean;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.RedPacketGoneRoomMsgBean;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.RedPacketWornRoomMsgBean;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.SendRedPacketRoomMsgBean;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.TextRoomMsgBean;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.TreasureBoxMsgBean;
import com.callenix.peiwan.mvp.chatroom.floatwindow.FloatManager;
import com.callenix.peiwan.mvp.chatroom.gift.ChatRoomGiftHelper;
import com.callenix.peiwan.mvp.chatroom.gift.breakegg.BreakEggPresenter;
import com.callenix.peiwan.mvp.chatroom.ui.MarryRoomActivity;
import com.callenix.peiwan.mvp.chatroom.ui.OrderRoomActivity2;
import com.callenix.peiwan.mvp.chatroom.ui.PlayRoomActivity2;
import com.callenix.peiwan.mvp.chatroom.ui.RadioRoomActivity;
import com.callenix.peiwan.mvp.chatroom.view.ChatRoomLoadingDialog;
import com.callenix.peiwan.mvp.chatroom.view.RoomInputPasswordDialog;
import com.callenix.peiwan.mvp.chatroom.view.RoomServerQuitDialog;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.peiwan.net.subscreber.ModelSubscriber;
import com.callenix.peiwan.socket.AGEventHandler;
import com.callenix.peiwan.socket.AgoraWorkerThread;
import com.callenix.peiwan.socket.BaseRoomHandler;
import com.callenix.peiwan.socket.WebSocketManage;
import com.callenix.peiwan.socket.request.BaseSocketRequest;
import com.callenix.peiwan.socket.requestbean.CheckRoomBean;
import com.callenix.peiwan.socket.requestbean.CheckTheRoom;
import com.callenix.peiwan.socket.requestbean.JoinRoomBean;
import com.callenix.peiwan.socket.requestbean.RoomBgBean;
import com.callenix.peiwan.socket.requestbean.RoomHeadBean;
import com.callenix.peiwan.socket.requestbean.RoomIdBean;
import com.callenix.peiwan.socket.requestbean.RoomNameBean;
import com.callenix.peiwan.socket.requestbean.RoomNoticBean;
import com.callenix.peiwan.socket.requestbean.RoomWelcomeBean;
import com.callenix.peiwan.socket.requestbean.SwitchRoomBean;
import com.callenix.peiwan.socket.requestbean.TreasureBoxResult;
import com.callenix.peiwan.socket.requestbean.TurntableResult;
import com.callenix.peiwan.util.LoginUtils;
import com.callenix.peiwan.util.RxCountDown;
import com.callenix.peiwan.util.ToastUtils;
import com.callenix.peiwan.util.dialog.PWDialog;
import com.google.gson.Gson;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Engine for a single room session; a new joinRoom closes any session that is running. It also
 * receives Agora channel callbacks through the AGEventHandler methods it implements.
 */
public class ChatRoomEngine implements AGEventHandler {
    /**
     * Log tag used by the LogUtils and Log calls in this class.
     */
    private String TAG = "ChatRoomEngine";

    /**
     * Id of the room being joined or shown. It is set in joinRoom, reset to "" by close, and used
     * as the channel name and the room_id in socket and REST requests.
     */
    public String roomId;
    /**
     * State of the joined room. It stays null until joinRoomSuccess and is cleared by close and
     * clientCrowd; nearly every socket handler writes into it.
     */
    public RoomBean roomBean;
    /**
     * Chat lines of the current room. joinRoom creates it with an empty list before roomBean
     * exists, so isRunning is false while a join is still in progress.
     */
    public RoomMsgAdapter messageAdapter;
    /**
     * Room members by uid, filled by getRoomInfo and attached to roomBean in joinRoomSuccess, so
     * both refer to one map.
     */
    public Map<String, MemberInfo> member_list = new HashMap<>();
    /**
     * Last getRoomInfo result. joinRoomSuccess reads its countdown from it.
     */
    private RoomAllUserBean allUserBean;
    /**
     * Top-three list from getRoomInfo, copied onto roomBean on join success.
     */
    private List<String> topThree;
    private AgoraWorkerThread mWorkerThread;  // Worker thread
    /**
     * Application context from IApp. It starts activities, reads string resources and reaches
     * WebSocketManage.
     */
    private Context mContext;
    /**
     * True from the moment joinRoom passes its checks until joinRoomSuccess or close. While it is
     * true, further joinRoom calls are ignored, and the join timeout only fires if it is still
     * set.
     */
    private Boolean joining = false;


    /**
     * Wires the engine to its three event sources: EventBus for ReJoinChatRoomEvent, the worker
     * thread's Agora event handler, and the socket's room handler. The engine is built once per
     * IApp, and its listeners are never removed in the code shown.
     */
    public ChatRoomEngine(IApp Iapp) {
        mContext = Iapp.getContext();

        mWorkerThread = Iapp.getWorkerThread();
        // EventBus needs at least one @Subscribe method on a registered class; reJoin provides it.
        EventBus.getDefault().register(this);

        Iapp.getWorkerThread().eventHandler().addEventHandler(this);


        // handler is a field initializer. Java runs field initializers before the constructor
        // body, so the handler is already built here even though it is declared further down.
        WebSocketManage.getInstance(mContext).addChatRoomHandler(handler);


        // The floating window shows the current room while its screen is closed. A tap reopens
        // that screen with the stored roomBean, and the close button leaves the room.
        FloatManager.getManager().init(mContext);
        FloatManager.getManager().setClickListener(new FloatManager.OnFloatWindowClickListener() {
            @Override
            public void onFloatWindowClick() {
                // A tap with no current room does nothing and leaves the window as it is.
                if (roomBean == null) return;

                // The window is hidden before the type check. For a room_type outside "2" to "5",
                // the tap hides the window without opening any screen.
                FloatManager.getManager().hideWindow();
                // The room_type string maps to a screen index: "2" gives 0 (OrderRoomActivity2),
                // "3" gives 1 (PlayRoomActivity2), "4" gives 2 (MarryRoomActivity) and "5" gives 3
                // (RadioRoomActivity). Any other value leaves -1.
                int position = -1;
                Intent intent = new Intent();
                switch (roomBean.roomInfo.room_type) {
                    case "2":
                        position = 0;
                        break;
                    case "3":
                        position = 1;
                        break;
                    case "4":
                        position = 2;
                        break;
                    case "5":
                        position = 3;
                        break;
                }
                // FLAG_ACTIVITY_NEW_TASK is needed because mContext is the application context,
                // not an activity. Unlike joinRoomSuccess, this path passes no "first" extra.
                switch (position) {
                    case 0:
                        intent.setClass(mContext, OrderRoomActivity2.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("bean", roomBean);
                        mContext.startActivity(intent);
                        break;
                    case 1:
                        intent.setClass(mContext, PlayRoomActivity2.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("bean", roomBean);
                        mContext.startActivity(intent);
                        break;
                    case 2:
                        intent.setClass(mContext, MarryRoomActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("bean", roomBean);
                        mContext.startActivity(intent);
                        break;
                    case 3:
                        intent.setClass(mContext, RadioRoomActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("bean", roomBean);
                        mContext.startActivity(intent);
                        break;
                }
            }

            // Closing the float window ends the session with an empty reason, so close shows no
            // toast.
            @Override
            public void onCloseWindow() {
                close("");
            }
        });
    }

    /**
     * Convenience overload for the initial join: a lost socket connection makes it fail without a
     * toast.
     */
    public void joinRoom(String roomId) {
        joinRoom(roomId, false);
    }

    /**
     * Starts the join sequence and returns before it finishes. It returns false only when the
     * socket is not connected. It returns true both when a join has started and when one was
     * already running. The outcome arrives later through checkTheRoomData, joinRoomSuccess or
     * close.
     */
    public boolean joinRoom(String roomId, boolean isShowErrorToast) {
        // A second call while joining is ignored but still reported as started, so two taps do not
        // send two check_the_room requests.
        if (joining) {
            return true;
        }

        // Leaving the current room happens first. close sends quit_room with the old roomId,
        // because this.roomId is replaced only further down.
        if (isRunning()) {
            close("");
        }

        // 先检查长连接是否是连接的
        if (WebSocketManage.getInstance(mContext).getConnectStatus() != 1) {
            if (isShowErrorToast) {
                ToastUtil.showErrorToast(mContext, R.string.disconnect_from_server);
            }
            return false;
        }

        // The flag is set only after the connection check, so a refused join leaves no pending
        // state behind.
        joining = true;

        FloatManager.getManager().hideWindow();
        // A fresh adapter means the new room starts with no chat lines. roomBean stays null until
        // joinRoomSuccess.
        messageAdapter = new RoomMsgAdapter(new ArrayList<>());
        this.roomId = roomId;

        // The loading dialog stays up through the password and token steps. It is hidden by
        // joinRoomSuccess, close, or the two dialog paths that need user input.
        ChatRoomLoadingDialog.progressShow();
        // The server answers this check through handler.checkTheRoomData, which continues the
        // join.
        WebSocketManage.getInstance(mContext).send(new BaseSocketRequest("check_the_room", new CheckTheRoom(roomId)));
        return true;
    }

    /**
     * Switches both sides of the mic state together: the Agora client role (broadcaster or
     * audience) and the server's mic state through open_user_mic or close_user_mic, both sent with
     * the current roomId.
     */
    public void changeMic(Boolean open) {
        if (open) {
            mWorkerThread.getRtcEngine().setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
            WebSocketManage.getInstance(mContext).send(new BaseSocketRequest("open_user_mic", new RoomIdBean(roomId)));
        } else {
            mWorkerThread.getRtcEngine().setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
            WebSocketManage.getInstance(mContext).send(new BaseSocketRequest("close_user_mic", new RoomIdBean(roomId)));
        }
    }

    /**
     * Shows the floating window with the room name, type and thumbnail. Without a joined room it
     * does nothing.
     */
    public void showFloatWindow() {
        if (roomBean == null)
            return;
        FloatManager.getManager().showWindow();
        FloatManager.getManager().updateText(roomBean.roomInfo.room_name, roomBean.roomInfo.room_type, roomBean.roomInfo.thumb);
    }

    /**
     * Countdown stream for the team fight, rebuilt on each refreshFightTimer call.
     */
    private Observable<Integer> countDownObservable;
    /**
     * Subscription of the running fight countdown. It is disposed before a new countdown starts
     * and in close and clientCrowd.
     */
    private Disposable timerDispos;
    /**
     * Five-second join timeout started after join_room is sent. It is cancelled by joinRoomSuccess
     * and close.
     */
    private CountDownTimer joinTimer;

    /**
     * A session counts as running only when both roomBean and messageAdapter are set, which is
     * true from joinRoomSuccess until close or clientCrowd.
     */
    public Boolean isRunning() {
        return !(roomBean == null || messageAdapter == null);
    }


    /**
     * Ends the session, whether it is joining or joined. The reason selects the feedback: "" shows
     * nothing, "server" shows RoomServerQuitDialog after 500 ms, and any other text is shown as an
     * error toast. It is also the failure path for every step of the join.
     */
    public void close(String reason) {
        FreeGiftHelper.getInstance().exitRoom();
        joining = false;
        LogUtils.iTag(TAG, "closeService,reason=" + reason);

        // The fight countdown and join timeout are stopped first, so neither can call back into a
        // session that is being torn down.
        if (timerDispos != null && !timerDispos.isDisposed()) {
            timerDispos.dispose();
        }
        if (joinTimer != null) {
            joinTimer.cancel();
        }
        // Both "" and "server" are excluded from the toast; "server" gets the dialog further down
        // instead.
        if (!reason.equals("") && !reason.equals("server")) {
            ToastUtil.showErrorToast(mContext, reason);
        }

        FloatManager.getManager().hideWindow();
        ChatRoomLoadingDialog.progressHide();
        // quit_room is sent before roomId is reset to "", so the request names the room being
        // left.
        WebSocketManage.getInstance(mContext).send(new BaseSocketRequest("quit_room", new RoomIdBean(roomId)));

        // Leaving the Agora channel stops audio. The fields are then cleared, which makes
        // isRunning false.
        mWorkerThread.leaveChannel();
        roomBean = null;
        roomId = "";
        messageAdapter = null;
        // Room screens and other subscribers learn of the close through this event.
        EventBus.getDefault().post(new RoomCloseEvent());

        // The dialog is shown on the current top activity, which is cast to FragmentActivity,
        // after a 500 ms delay on the main thread.
        if (reason.equals("server")) {
            Observable.timer(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        RoomServerQuitDialog dialog = new RoomServerQuitDialog();
                        dialog.show(((FragmentActivity) ActivityUtils.getTopActivity()).getSupportFragmentManager());
                    });
        }
    }

    /**
     * Handles being pushed out by another client (quitRoomWarn). It tears down the local session
     * like close, but it sends no quit_room, does not touch roomId, joining or joinTimer, and
     * shows a toast only for a non-empty reason.
     */
    private void clientCrowd(String reason) {
        FreeGiftHelper.getInstance().exitRoom();
        LogUtils.iTag(TAG, "被客户端挤下线");
        if (timerDispos != null && !timerDispos.isDisposed()) {
            timerDispos.dispose();
        }
        if (!reason.equals("")) {
            ToastUtil.showErrorToast(mContext, reason);
        }

        FloatManager.getManager().hideWindow();
        mWorkerThread.leaveChannel();
        roomBean = null;
        messageAdapter = null;
        EventBus.getDefault().post(new RoomCloseEvent());
    }


    /**
     * Receives socket room events from WebSocketManage. Many handlers first check isRunning and
     * call close("") when no session is running. Because roomBean is null until joinRoomSuccess,
     * such an event arriving mid-join ends that join. A few handlers, such as closeAction,
     * fightQueueUpdate, the pk and box handlers and turntableResult, only check roomBean or
     * messageAdapter for null.
     */
    private BaseRoomHandler handler = new BaseRoomHandler() {
        // Server-initiated shutdown: "server" as the reason shows the quit dialog instead of a
        // toast.
        @Override
        protected void serverClose() {
            close("server");
        }


        @Override
        public void onReconnectSuccess(String roomId) {
        }

        // Answer to check_the_room. Every branch either stops (different device, left button) or
        // continues with inputRoomPassword or beginJoinRoom. Those two methods use the roomId
        // field set by joinRoom.
        @Override
        public void checkTheRoomData(CheckRoomBean data) {
            if ("0".equals(data.room_id)) {  //无房间
                if ("1".equals(data.is_password)) {   //有密码
                    inputRoomPassword(roomId);
                } else {
                    beginJoinRoom();
                }
            } else {  //已有房间
                // room_termtyp of "android" takes the same-device branch, which leaves the Agora
                // channel before rejoining.
                if (data.room_termtyp.equals("android")) {   //相同设备
                    mWorkerThread.leaveChannel();
                    if ("1".equals(data.is_password)) {   //有密码
                        inputRoomPassword(roomId);
                    } else {
                        beginJoinRoom();
                    }
                } else {  //不同设备
                    // The loading dialog is hidden while the user decides, and shown again if they
                    // choose to continue.
                    ChatRoomLoadingDialog.progressHide();
                    //弹框提示
                    PWDialog dialog = new PWDialog(ActivityUtils.getTopActivity());
                    // The dialog cannot be dismissed without a button, so one of the two listeners
                    // always runs and the join never stays pending.
                    dialog.setCancelable(false, false);
                    dialog.setContent(mContext.getString(R.string.enter_room_with_other_device_dialog_content));
                    dialog.setBtnText(mContext.getString(R.string.cancel), mContext.getString(R.string.confirm2));
                    dialog.setListener(new PWDialog.OnClickListener() {
                        @Override
                        public void onLeft() {
                            close("");
                        }

                        @Override
                        public void onRight() {
                            ChatRoomLoadingDialog.progressShow();
                            if ("1".equals(data.is_password)) {   //有密码
                                inputRoomPassword(roomId);
                            } else {
                                beginJoinRoom();
                            }
                        }
                    });
                    dialog.show();
                }
            }
        }


        // After a reconnect, the server's RoomBean replaces the local one. The user is then set
        // back to audience and close_user_mic is sent through changeMic(false).
        @Override
        public void refreshSuccess(RoomBean roomBean) {
            ChatRoomEngine.this.roomBean = roomBean;
            changeMic(false);
            ToastUtils.show(mContext.getString(R.string.chat_room_reconnect_toast));
        }

        // Final step of joining: it stores the room, merges the data from getRoomInfo into it,
        // adds the opening notices and opens the screen for its room type.
        @Override
        public void joinRoomSuccess(RoomBean bean) {
            // Clearing joining and cancelling joinTimer here stops the five-second timeout from
            // closing the room that just opened.
            FreeGiftHelper.getInstance().joinRoom(bean);
            joining = false;
            if (joinTimer != null) {
                joinTimer.cancel();
            }

            // The adapter from joinRoom is kept; a new one is made only if close cleared it in the
            // meantime.
            if (messageAdapter == null) {
                messageAdapter = new RoomMsgAdapter(new ArrayList<>());
            }

            roomBean = bean;

            // member_list, topThree and countdown come from getRoomInfo, which stores allUserBean
            // before it sends join_room, so they are ready when this reply arrives.
            if (roomBean != null) {
                roomBean.member_list = member_list;
                roomBean.topThree = topThree;
                roomBean.countdown = allUserBean.getCountdown();
            }


            // A non-empty tips string is inserted at the top of the chat, and the room greeting is
            // appended after any existing lines.
            if (!bean.tips.equals("")) {
                messageAdapter.addData(0, new NoticeRoomMsgBean(bean.tips, 20));
            }

            messageAdapter.addData(new NoticeRoomMsgBean(bean.roomInfo.room_greeting, 4));

            ChatRoomLoadingDialog.progressHide();

            // Same room_type mapping as the float window tap ("2" to "5" give indexes 0 to 3).
            // Here the "first" extra is set to true, and an unknown type closes the session.
            Intent intent = new Intent();
            int position = -1;
            switch (bean.roomInfo.room_type) {
                case "2":
                    position = 0;
                    break;
                case "3":
                    position = 1;
                    break;
                case "4":
                    position = 2;
                    break;
                case "5":
                    position = 3;
                    break;
            }

            switch (position) {
                case 0:
                    intent.setClass(mContext, OrderRoomActivity2.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("bean", bean);
                    intent.putExtra("first", true);
                    mContext.startActivity(intent);
                    break;
                case 1:
                    intent.setClass(mContext, PlayRoomActivity2.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("bean", bean);
                    intent.putExtra("first", true);
                    mContext.startActivity(intent);
                    break;
                case 2:
                    intent.setClass(mContext, MarryRoomActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("bean", bean);
                    intent.putExtra("first", true);
                    mContext.startActivity(intent);
                    break;
                case 3:
                    intent.setClass(mContext, RadioRoomActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("bean", bean);
                    intent.putExtra("first", true);
                    mContext.startActivity(intent);
                    break;
                // A room type without a screen ends the join with the no_chat_room_type message as
                // a toast.
                default:
                    close(mContext.getString(R.string.no_chat_room_type));
            }
        }

        @Override
        public void joinRoomFail(String reason) {
            close(reason);
        }

        @Override
        public void noEntry(String reason) {
            close(reason);
        }

        @Override
        protected void roomMax(String reason) {
            close(reason);
        }


        // Leaving the room on one's own sends no further action from the engine.
        @Override
        public void quitRoomSelf(String reason) {
        }

        // A warning that another client took over the session leads to clientCrowd, not to close.
        @Override
        public void quitRoomWarn(String reason) {
            clientCrowd(reason);
        }

        // Being kicked closes without a toast.
        @Override
        public void kickRoomSelf() {
            close("");
        }

        // Adds the member and shows a join line. Map.put returns the previous value, so
        // room_number grows only for a uid that was not present; the same uid joining twice adds 1
        // in total.
        @Override
        public void guestJoinRoom(MemberInfo bean) {
            if (!isRunning()) {
                close("");
                return;
            }
            if (roomBean != null && roomBean.member_list != null) {
                if (roomBean.member_list.put(bean.uid, bean) == null) roomBean.room_number += 1;
            }
            messageAdapter.addData(new JoinRoomMsgBean(mContext.getString(R.string.entered_room), bean));
        }

        // Removing a uid only lowers room_number when it was in the map, so a duplicate quit does
        // not count twice.
        @Override
        public void guestQuitRoom(String uid) {
            if (!isRunning()) {
                close("");
                return;
            }
            if (roomBean != null) {
                // room_number goes down by one only when the uid was in member_list.
                if (roomBean.member_list != null && roomBean.member_list.remove(uid) != null) {
                    roomBean.room_number -= 1;
                }
            }
        }

        // Stores the host uid. hostDown uses "0" for no host.
        @Override
        public void hostUp(String uid) {
            if (!isRunning()) {
                close("");
                return;
            }
            if (roomBean != null) {
                roomBean.preside = uid;
            }
        }

        @Override
        public void hostDown(String uid) {
            if (!isRunning()) {
                close("");
                return;
            }
            if (roomBean != null) {
                roomBean.preside = "0";
            }
        }

        // laoban seat holder: the uid on up, "0" on down.
        @Override
        protected void laoBanUpMic(String uid) {
            if (!isRunning()) {
                close("");
                return;
            }
            if (roomBean != null) {
                roomBean.laoban = uid;
            }
        }

        @Override
        protected void laoBanDownMic(String uid) {
            if (!isRunning()) {
                close("");
                return;
            }
            if (roomBean != null) {
                roomBean.laoban = "0";
            }
        }

        // Both queue updates replace the whole list with the one from the server instead of
        // merging.
        @Override
        protected void updateDianDanQueue(List<String> uidList) {
            if (!isRunning()) {
                close("");
                return;
            }
            if (roomBean != null) {
                roomBean.diandan_member = uidList;
            }
        }

        @Override
        public void updateShiYinQueue(List<String> uidList) {
            if (!isRunning()) {
                close("");
                return;
            }
            if (roomBean != null) {
                roomBean.shiyin_member = uidList;
            }
        }

        @Override
        protected void allUserDownMic() {
        }

        @Override
        public void shiyinUid(String uid) {
            if (!isRunning()) {
                close("");
                return;
            }
        }

        // Replaces the whole mic seat map, which links a seat key to a uid; findSelfMic reads this
        // map.
        @Override
        public void pwQueueUpdate(Map<String, String> member) {
            if (!isRunning()) {
                close("");
                return;
            }
            if (roomBean != null) {
                roomBean.mic_member = member;
            }
        }


        // Applies one room setting change, chosen by changeRoomInfoType from 1 to 5 (name, notice,
        // greeting, head image, background). Other values change nothing.
        @Override
        public void notifyRoomInfo(String json) {
            if (!isRunning()) {
                close("");
                return;
            }
            if (roomBean != null && roomBean.roomInfo != null) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // A JSON error, including a missing changeRoomInfoType, is caught below and
                    // only printed, so roomInfo is left unchanged.
                    if (jsonObject.getInt("changeRoomInfoType") == 1) {
                        //房间名称
                        RoomNameBean bean = new Gson().fromJson(json, RoomNameBean.class);
                        roomBean.roomInfo.room_name = bean.getRoomName();
                    } else if (jsonObject.getInt("changeRoomInfoType") == 2) {
                        //房间公告
                        RoomNoticBean bean = new Gson().fromJson(json, RoomNoticBean.class);
                        roomBean.roomInfo.notice = bean.getRoomNotice();
                    } else if (jsonObject.getInt("changeRoomInfoType") == 3) {
                        //房间欢迎语
                        RoomWelcomeBean bean = new Gson().fromJson(json, RoomWelcomeBean.class);
                        roomBean.roomInfo.room_greeting = bean.getWelcomeString();
                    } else if (jsonObject.getInt("changeRoomInfoType") == 4) {
                        //房间头像
                        RoomHeadBean bean = new Gson().fromJson(json, RoomHeadBean.class);
                        roomBean.roomInfo.thumb = bean.getRoomHeadImg();
                    } else if (jsonObject.getInt("changeRoomInfoType") == 5) {
                        //房间背景
                        RoomBgBean bean = new Gson().fromJson(json, RoomBgBean.class);
                        roomBean.roomInfo.room_backgroundimg = bean.getRoombgImg();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void micOperateFail(String reason) {
        }

        // Turns one chat event into an adapter line, chosen by its type. A type not listed is
        // dropped.
        @Override
        public void receiveRoomChat(RoomChatBean bean) {
            if (!isRunning()) {
                close("");
                return;
            }

            if (bean == null) return;
            switch (bean.type) {
                case "image":
                    ImageRoomMsgBean msgBean = new ImageRoomMsgBean(bean.message, bean.nickname, bean.userProperty);
                    // isHost is true when the sender's uid equals roomBean.preside, so chat from
                    // the current host can be marked.
                    msgBean.isHost = Objects.equals(roomBean != null ? roomBean.preside : "", (bean.uid));
                    messageAdapter.addData(msgBean);
                    break;
                case "text":
                    TextRoomMsgBean msgBean1 = new TextRoomMsgBean(bean.message, bean.nickname, bean.userProperty);
                    msgBean1.isHost = Objects.equals(roomBean != null ? roomBean.preside : "", (bean.uid));
                    messageAdapter.addData(msgBean1);
                    break;
                case "shake":
                    EmojiRoomMsgBean msgBean3 = new EmojiRoomMsgBean(bean.message, bean.nickname, bean.userProperty, true);
                    msgBean3.isHost = Objects.equals(roomBean != null ? roomBean.preside : "", (bean.uid));
                    messageAdapter.addData(msgBean3);
                    break;
                case "dice":
                // The three game types share one bean, and bean.type tells them apart.
                case "cyclesl":
                case "card":
                    GameRoomMsgBean msgBean5 = new GameRoomMsgBean(bean.message, bean.nickname, bean.userProperty, bean.type);
                    msgBean5.isHost = Objects.equals(roomBean != null ? roomBean.preside : "", (bean.uid));
                    messageAdapter.addData(msgBean5);
                    break;
                case "emoji":
                    EmojiRoomMsgBean msgBean2 = new EmojiRoomMsgBean(bean.message, bean.nickname, bean.userProperty);
                    msgBean2.isHost = Objects.equals(roomBean != null ? roomBean.preside : "", (bean.uid));
                    messageAdapter.addData(msgBean2);
                    break;
            }
        }


        // The four red packet handlers below add a chat line only when the userid in the event is
        // in member_list. Events about users not in the room are ignored.
        @Override
        protected void sendRedPacket(RedPacketMessageBean bean) {
            if (!isRunning()) {
                close("");
                return;
            }
            //判断房间中是否有此用户
            if (roomBean != null && roomBean.member_list != null && roomBean.member_list.get(bean.userid) != null) {
                messageAdapter.addData(new SendRedPacketRoomMsgBean(roomBean.member_list.get(bean.userid), bean));
            }
        }

        @Override
        protected void receiveRedPacket(RedPacketReceiveBean bean) {
            if (!isRunning()) {
                close("");
                return;
            }
            //判断房间中是否有此用户
            if (roomBean != null && roomBean.member_list != null && roomBean.member_list.get(bean.userid) != null) {
                messageAdapter.addData(new PickRedPacketRoomMsgBean(bean));
            }
        }

        @Override
        protected void redPacketGone(RedPacketGoneBean bean) {
            if (!isRunning()) {
                close("");
                return;
            }
            //判断房间中是否有此用户
            if (roomBean != null && roomBean.member_list != null && roomBean.member_list.get(bean.userid) != null) {
                messageAdapter.addData(new RedPacketGoneRoomMsgBean(bean));
            }
        }

        @Override
        protected void redPacketWarn(RedPacketMessageBean bean) {
            if (!isRunning()) {
                close("");
                return;
            }
            //判断房间中是否有此用户
            if (roomBean != null && roomBean.member_list != null && roomBean.member_list.get(bean.userid) != null) {
                messageAdapter.addData(new RedPacketWornRoomMsgBean(bean));
            }
        }

        // Gift events go to ChatRoomGiftHelper together with this engine, the room and the
        // adapter, without the isRunning check.
        @Override
        public void sendGiftCall(GiftCallBackBean bean) {
            ChatRoomGiftHelper.receiveGiftMsg(bean, ChatRoomEngine.this, roomBean, messageAdapter);
        }

        @Override
        public void planeShow(PlaneShowBean bean) {
            if (!isRunning()) {
                close("");
                return;
            }
        }

        @Override
        protected void richUp(RichUpBean bean) {
            if (!isRunning()) {
                close("");
                return;
            }
            // The bean is re-posted on EventBus one second later on the main thread.
            Observable.timer(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        EventBus.getDefault().post(bean);
                    });
        }

        @Override
        protected void richDown(RichUpBean bean) {
            if (!isRunning()) {
                close("");
                return;
            }
        }

        // Stores an absolute end time in milliseconds per uid. For example, count 30 received at
        // time T stores T + 30000.
        @Override
        protected void recieveCountDown(String uid, int count) {
            if (!isRunning()) {
                close("");
                return;
            }

            long downTime = System.currentTimeMillis() + count * 1000;
            if (roomBean != null)
                roomBean.countMap.put(uid, downTime);
        }

        @Override
        public void updateCloseMicUser(List<String> close_mic_member) {
            if (!isRunning()) {
                close("");
                return;
            }
            if (roomBean != null)
                roomBean.close_mic_member = close_mic_member;
        }

        @Override
        public void pwUpMic(String uid) {
            if (!isRunning()) {
                close("");
                return;
            }
        }

        @Override
        public void pwDownMic(String uid) {
            if (!isRunning()) {
                close("");
                return;
            }
        }

        // Disable and enable both replace close_mic_location with the full list from the server.
        @Override
        public void disableMicLocation(List<String> close_mic_location) {
            if (!isRunning()) {
                close("");
                return;
            }
            if (roomBean != null)
                roomBean.close_mic_location = close_mic_location;
        }

        @Override
        public void enableMicLocation(List<String> close_mic_location) {
            if (!isRunning()) {
                close("");
                return;
            }
            if (roomBean != null)
                roomBean.close_mic_location = close_mic_location;
        }

        @Override
        public void pleaseCivilized(String reason) {
            if (!isRunning()) {
                close("");
                return;
            }
        }

        @Override
        protected void serviceNotice(String notice) {

        }

        // "draw" turns off the turntable flag and "close_game" sets game_status to "0". "egg" and
        // any other value change nothing.
        @Override
        protected void closeAction(String value) {
            if (roomBean != null && roomBean.roomInfo != null) {
                switch (value) {
                    case "draw":
                        roomBean.roomInfo.turntable = "0";
                        break;
                    case "egg":
                        break;
                    case "close_game":
                        roomBean.roomInfo.game_status = "0";
                        break;
                }
            }
        }

        // Both audition lists are replaced without the isRunning check.
        @Override
        public void fightQueueUpdate(List<String> red_audition_member, List<String> blues_audition_member) {
            if (roomBean != null) {
                roomBean.red_audition_member = red_audition_member;
            }
            if (roomBean != null) {
                roomBean.blues_audition_member = blues_audition_member;
            }
        }

        // The handlers below change only roomBean.showLove and do nothing for a room without it.
        @Override
        public void stepChange(int step) {
            if (!isRunning()) {
                close("");
                return;
            }
            if (roomBean != null && roomBean.showLove != null) {
                roomBean.showLove.step = step;
            }
        }

        @Override
        public void updateChooseStatus(Map<String, Integer> love_status) {
            if (!isRunning()) {
                close("");
                return;
            }
            if (roomBean != null && roomBean.showLove != null) {
                roomBean.showLove.love_status = love_status;
            }
        }

        @Override
        public void publicLove(int red_count, int blues_count, Map<String, String> public_status) {
            if (!isRunning()) {
                close("");
                return;
            }
            if (roomBean != null && roomBean.showLove != null) {
                roomBean.showLove.public_love_status = public_status;
            }
        }

        @Override
        public void updatePublicStatus(Map<String, String> public_status) {
            if (!isRunning()) {
                close("");
                return;
            }
            if (roomBean != null && roomBean.showLove != null) {
                roomBean.showLove.public_love_status = public_status;
            }
        }

        @Override
        public void resetMeiliValue(Map<String, UserScoreBean> user_score) {
            if (!isRunning()) {
                close("");
                return;
            }
            if (roomBean != null && roomBean.showLove != null) {
                roomBean.showLove.user_score = user_score;
            }
        }

        @Override
        public void resetCap(CapBean capBean) {
            if (!isRunning()) {
                close("");
                return;
            }
            if (roomBean != null && roomBean.showLove != null) {
                roomBean.showLove.cap = capBean;
            }
        }

        // A mode switch sets the new type and resets all fight state: scores, statuses, cap, best,
        // totals, weapons, mvp, svp and step.
        @Override
        public void switchSuccess(SwitchRoomBean switchRoomBean) {
            if (!isRunning()) {
                close("");
                return;
            }
            if (roomBean != null && roomBean.showLove != null) {
                roomBean.showLove.type = switchRoomBean.type;
                roomBean.showLove.user_score = new HashMap<>();
                roomBean.showLove.love_status = new HashMap<>();
                roomBean.showLove.public_love_status = new HashMap<>();
                roomBean.showLove.cap = null;
                roomBean.showLove.best = null;
                roomBean.showLove.red_weapon = 0;
                roomBean.showLove.blues_weapon = 0;
                roomBean.showLove.red_total = 0;
                roomBean.showLove.blues_total = 0;
                roomBean.showLove.mvp = 0;
                roomBean.showLove.svp = 0;
                roomBean.showLove.step = 0;
            }
        }

        // Starts a fight round: step 1, count_down from the server, totals cleared. The countdown
        // is then restarted from the new count_down.
        @Override
        public void fightStart(FightStartSuccess bean) {
            if (!isRunning()) {
                close("");
                return;
            }
            if (roomBean != null && roomBean.showLove != null) {
                roomBean.showLove.count_down = bean.count_down;
                roomBean.showLove.step = 1;
                roomBean.showLove.svp = 0;
                roomBean.showLove.mvp = 0;
                roomBean.showLove.red_total = 0;
                roomBean.showLove.blues_total = 0;
                roomBean.showLove.red_weapon = 0;
                roomBean.showLove.blues_weapon = 0;
                roomBean.showLove.user_score = new HashMap<>();
            }
            // This restarts the countdown from showLove.count_down. When it completes with step
            // still 1, the host sends end_team_fight.
            refreshFightTimer();
        }

        // A delay only replaces count_down and restarts the countdown from the new value.
        @Override
        public void delaySuccess(int count_down) {
            if (!isRunning()) {
                close("");
                return;
            }
            if (roomBean != null && roomBean.showLove != null) {
                roomBean.showLove.count_down = count_down;
            }
            refreshFightTimer();
        }

        // Ends a round. step 0 and count_down 0 are set before refreshFightTimer, so its
        // onComplete check on step == 1 fails and no end_team_fight is sent for a round the server
        // already ended.
        @Override
        public void fightEnd(FightResult bean) {
            if (!isRunning()) {
                close("");
                return;
            }
            if (roomBean != null && roomBean.showLove != null) {
                roomBean.showLove.step = 0;
                roomBean.showLove.count_down = 0;
            }
            refreshFightTimer();

            // The final totals, mvp, svp and weapon counts from the server are copied after the
            // timer reset.
            if (roomBean != null && roomBean.showLove != null) {
                roomBean.showLove.red_total = bean.red_total;
                roomBean.showLove.blues_total = bean.blues_total;
                roomBean.showLove.mvp = bean.mvp;
                roomBean.showLove.svp = bean.svp;
                roomBean.showLove.red_weapon = bean.red_weapon;
                roomBean.showLove.blues_weapon = bean.blues_weapon;
            }
        }

        @Override
        public void fightScoreReset(FightScoreBean bean) {
            if (!isRunning()) {
                close("");
                return;
            }
            if (roomBean != null && roomBean.showLove != null) {
                // A null user_score in the reset keeps the current scores; the other fields are
                // always overwritten.
                if (bean.user_score != null) {
                    roomBean.showLove.user_score = bean.user_score;
                }
                roomBean.showLove.red_total = bean.red_total;
                roomBean.showLove.blues_total = bean.blues_total;
                roomBean.showLove.red_weapon = bean.red_weapon;
                roomBean.showLove.blues_weapon = bean.blues_weapon;
                roomBean.showLove.mvp = bean.mvp;
                roomBean.showLove.svp = bean.svp;
            }
        }

        @Override
        protected void hotScore(String score) {

        }

        @Override
        public void bestUpdate(BestBean bean) {
            if (!isRunning()) {
                close("");
                return;
            }
            if (roomBean != null && roomBean.showLove != null) {
                roomBean.showLove.best = bean;
            }
        }

        // Stores the avatar gift by uid, only when the room already has a cover_avatar map.
        @Override
        protected void avatarGiftUpdate(AvatarGiftInfo bean) {
            if (roomBean != null && roomBean.cover_avatar != null) {
                roomBean.cover_avatar.put(bean.getUid(), bean);
            }
        }

        // room_pk holds the running PK; pkEnd clears it to null.
        @Override
        protected void pkStart(PKRoomInfo bean) {
            if (roomBean != null) {
                roomBean.room_pk = bean;
            }
        }

        @Override
        protected void pkEnd(String bean) {
            if (roomBean != null) {
                roomBean.room_pk = null;
            }
        }

        @Override
        protected void pkMatching() {

        }

        @Override
        protected void endPKMatching() {

        }

        @Override
        protected void pkUpdateTime(PKUpdateTimeBean bean) {

        }

        // The score bean is matched by room_id: the opposite room's score goes to the right rank
        // list and this room's score goes to the left. The two checks are separate, so a bean
        // whose id matches both updates both.
        @Override
        protected void pkUpdateScore(PKUpdateScoreBean bean) {
            if (roomBean != null && roomBean.room_pk != null) {
                if (roomBean.room_pk.getOpposite_room_id().equals(bean.getRoom_id())) {
                    roomBean.room_pk.setOpposite_room_score(bean.getRoom_pk_total_score());
                    roomBean.room_pk.rightRankList = bean.getRankList();
                }

                if (roomBean.room_pk.getSelf_room_id().equals(bean.getRoom_id())) {
                    roomBean.room_pk.setSelf_room_score(bean.getRoom_pk_total_score());
                    roomBean.room_pk.leftRankList = bean.getRankList();
                }
            }

        }

        @Override
        protected void receiveBox(TreasureBoxBean bean) {
        }

        @Override
        protected void receiveMsgBox(TreasureBoxResult bean) {
            // These two handlers use messageAdapter without the isRunning guard and drop the
            // message if it is null.
            if (messageAdapter != null) {
                messageAdapter.addData(new TreasureBoxMsgBean(bean));
            }
        }

        @Override
        protected void receiveBreakEggResult(TurntableResult bean) {
            if (messageAdapter != null) {
                messageAdapter.addData(new BreakEggRoomMsgBean(bean));
            }
        }

        @Override
        protected void receiveBreakEggPlane(BreakEggPresenter.Prize bean) {

        }

        @Override
        protected void receiveAppointedGiftPlane(AppointedGiftPlane bean) {

        }

        @Override
        protected void userUpGrade(UserUpGradeBean bean) {

        }

        // The chat line is added here without checking messageAdapter, unlike receiveMsgBox.
        @Override
        public void turntableResult(TurntableResult bean) {
            if (roomBean != null && roomBean.member_list != null) {
                // Only awardType "1" gets a chat line. The winner must be in member_list, and
                // member_list itself must be present.
                if (bean.awardType.equals("1")) {
                    MemberInfo info = roomBean.member_list.get(bean.uid);
                    if (info == null)
                        return;
                    messageAdapter.addData(new LuckyTurntableRoomMsgBean("", info, bean));
                }
            }
        }
    };

    /**
     * ReJoinChatRoomEvent sets reJoin, so the next channel join success is treated as a rejoin and
     * does not reload room data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reJoin(ReJoinChatRoomEvent bean) {
        reJoin = true;
    }

    /**
     * Consumed and reset by onJoinChannelSuccess.
     */
    private Boolean reJoin = false;

    /**
     * Agora callback when the local user joins a channel. On a first join it requests room data
     * through getRoomInfo, which then sends join_room.
     */
    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        LogUtils.iTag(TAG, "JOIN SUCCESS,UID=" + uid);
        // A rejoin only resets the flag; roomBean and the socket room are kept as they are.
        if (reJoin) {
            reJoin = false;
            return;
        }

        // Only the channel of the current roomId continues the join; a callback for another
        // channel is ignored.
        if (channel.equals(roomId)) {
            Map<String, String> map2 = new HashMap<>();
            map2.put("token", LoginUtils.getToken());
            map2.put("room_id", roomId);
            getRoomInfo(map2);
        }
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {

    }

    @Override
    public void onUserOffline(int uid, int reason) {

    }

    @Override
    public void onExtraCallback(int type, Object... data) {

    }

    @Override
    public void onLeaveChannel(IRtcEngineEventHandler.RtcStats bean) {
        LogUtils.iTag(TAG, "onLeaveChannel---" + bean.toString());
    }

    @Override
    public void onRoleChange(int role) {
        LogUtils.iTag(TAG, "onRoleChange---" + role);
    }

    /**
     * Each speaker whose volume is above 50 is posted on EventBus as its own AudioVolumeInfo;
     * quieter entries are skipped.
     */
    @Override
    public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] audioVolumeInfos, int totalVolume) {
        for (IRtcEngineEventHandler.AudioVolumeInfo info : audioVolumeInfos) {
            if (info.volume > 50) {
                EventBus.getDefault().post(info);
            }
        }
    }

    @Override
    public void onAudioRouteChanged(int routing) {
        // 1 为听筒
        if (routing == 1) {
            LogUtils.iTag(TAG, "正在使用听筒");
        } else {
            LogUtils.iTag(TAG, "正在使用扬声器");
        }
    }

    @Override
    public void onAudioQuality(int uid, int quality, short delay, short lost) {

    }

    @Override
    public void onWarning(int warn) {

    }

    /**
     * Every Agora error code except 18 closes the room with the chat_room_error message. close
     * runs on the main thread through a Handler, because it touches dialogs and views.
     */
    @Override
    public void onError(int err) {
        if (err != 18) {
            new Handler(Looper.getMainLooper()).post(() -> {
                close(mContext.getString(R.string.chat_room_error));
            });
        }
    }

    @Override
    public void onConnectionBanned() {
        // Like onError, close() is moved to the main thread, because this callback can come from
        // another thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            close(mContext.getString(R.string.disconnect_from_chat_room));
        });
    }

    /**
     * Loads the room's member list before join_room is sent, so joinRoomSuccess can attach it to
     * roomBean. Any REST failure ends the join with chat_room_get_data_fail followed by the error
     * text.
     */
    private void getRoomInfo(Map<String, String> map) {
        RetrofitEngine.getInstence().API()
                .getRoomInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelSubscriber<RoomAllUserBean>() {
                    @Override
                    public void onSuccess(RoomAllUserBean result) {

                        LogUtils.iTag("聊天室资料获取成功---", result.getUser_lists().size());
                        // allUserBean must be stored before join_room is sent, because
                        // joinRoomSuccess reads its countdown.
                        allUserBean = result;

                        // The new room's members by uid, in a map of its own: none of an earlier room's.
                        member_list = new HashMap<>();
                        for (MemberInfo bean : result.getUser_lists()) {
                            member_list.put(bean.uid, bean);
                        }
                        topThree = result.getTop_three();

                        // The server's reply to join_room comes back as handler.joinRoomSuccess or
                        // a failure callback.
                        WebSocketManage.getInstance(mContext).send(new BaseSocketRequest("join_room", new JoinRoomBean(roomId)));

                        // Five seconds with one-second ticks; only onFinish does anything. If join
                        // success has not cleared joining by then, the join closes with the
                        // no-response message.
                        joinTimer = new CountDownTimer(5000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {

                            }

                            @Override
                            public void onFinish() {
                                if (joining) {
                                    close(mContext.getString(R.string.chat_room_service_no_response));
                                }

                            }
                        }.start();
                    }

                    @Override
                    public void onCodeError(int code, String error) {
                        close(mContext.getString(R.string.chat_room_get_data_fail) + error);
                    }

                    @Override
                    public void onHttpError(ApiException e) {
                        close(mContext.getString(R.string.chat_room_get_data_fail) + e.getMessage());
                    }
                });
    }

    /**
     * Hides the loading dialog and asks for the room password. "success" resumes with
     * beginJoinRoom. Any other result string ends the join through close, which shows a non-empty
     * result as a toast.
     */
    private void inputRoomPassword(String roomId) {
        ChatRoomLoadingDialog.progressHide();
        RoomInputPasswordDialog dialog = new RoomInputPasswordDialog();
        Bundle bundle = new Bundle();
        bundle.putString("room_id", roomId);
        dialog.setArguments(bundle);
        dialog.setCompleteListener(result -> {
            if (result.equals("success")) {
                ChatRoomLoadingDialog.progressShow();
                beginJoinRoom();
            } else {
                close(result);
            }
        });
        // The dialog is shown on the top activity, which must be a FragmentActivity for this cast
        // to work.
        dialog.show(((FragmentActivity) ActivityUtils.getTopActivity()).getSupportFragmentManager());
    }

    /**
     * Requests an Agora token for roomId, with role "2" and the Android device id, then joins the
     * channel. onJoinChannelSuccess continues the sequence.
     */
    private void beginJoinRoom() {
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("device_id", DeviceUtils.getAndroidID());
        map.put("role", "2");
        map.put("room_id", roomId);

        // An HTTP error closes with the generic network error, while a code error closes with the
        // server's message as the toast.
        RetrofitEngine.getInstence().API()
                .getAgoraToken(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelSubscriber<AgoraTokenBean>() {
                    @Override
                    public void onHttpError(ApiException e) {
                        Log.e(TAG, "getAgoraToken: " + "获取token超时" + e.getMessage());
                        close(mContext.getString(R.string.network_error));
                    }

                    // The channel name is roomId, and the Agora uid is the logged-in uid parsed
                    // with Integer.parseInt, so that uid must be a decimal int.
                    @Override
                    public void onSuccess(AgoraTokenBean result) {
                        Log.e(TAG, "getAgoraToken: " + "获取token成功！");
                        //开始视频通道链接
                        mWorkerThread.joinChannel(result.getToken(), roomId, "", Integer.parseInt(LoginUtils.getUid()));
                    }

                    @Override
                    public void onCodeError(int code, String message) {
                        Log.e(TAG, "getAgoraToken: " + "获取token错误" + code + message);
                        close(message);
                    }
                });
    }

    /**
     * Finds where uid sits: its seat key parsed as an int when it is a value in mic_member, -1 for
     * the host when not on a mic seat, and 0 otherwise. For example, mic_member {"3":"42"} with
     * uid "42" gives 3.
     */
    private int findSelfMic(String uid) {
        if (roomBean != null) {
            if (roomBean.mic_member != null && roomBean.mic_member.containsValue(uid)) {
                for (Map.Entry<String, String> entry : roomBean.mic_member.entrySet()) {
                    if (entry.getValue().equals(uid)) {
                        return Integer.parseInt(entry.getKey());
                    }
                }
            } else if (Objects.equals(roomBean.preside, uid)) {
                // This branch is reached only when mic_member is null or lacks uid, so a host
                // sitting on a mic seat gets the seat key, not -1.
                return -1;
            }
        }
        // 0 also covers a null roomBean and a uid not found at all.
        return 0;
    }

    /**
     * Restarts the fight countdown from showLove.count_down. The previous subscription is disposed
     * first, so only one countdown writes count_down at a time.
     */
    private void refreshFightTimer() {
        if (timerDispos != null && !timerDispos.isDisposed()) {
            timerDispos.dispose();
        }
        if (roomBean != null && roomBean.showLove != null) {
            // Without showLove, nothing is subscribed and timerDispos keeps the disposed old
            // subscription.
            countDownObservable = RxCountDown.countdown(roomBean.showLove.count_down);

            countDownObservable.subscribe(new Observer<Integer>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // The disposable is kept so that close, clientCrowd and the next refresh can
                    // stop this countdown.
                    timerDispos = d;
                }

                @Override
                public void onNext(Integer aLong) {
                    // Each emitted value replaces count_down, so a screen reading showLove sees
                    // the remaining time.
                    if (roomBean != null && roomBean.showLove != null) {
                        roomBean.showLove.count_down = aLong;
                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                // On completion, only the room's host (LoginUtils uid equal to preside) sends
                // end_team_fight, and only while step is still 1. fightEnd sets step to 0, which
                // stops a second request.
                @Override
                public void onComplete() {
                    timerDispos.dispose();
                    if (roomBean != null && roomBean.showLove != null) {
                        if (Objects.equals(LoginUtils.getUid(), roomBean.preside) && roomBean.showLove.step == 1) {
                            WebSocketManage.getInstance(mContext).send(new BaseSocketRequest("end_team_fight", new RoomIdBean(roomBean.room_id)));
                        }
                    }
                }
            });
        }
    }
}
