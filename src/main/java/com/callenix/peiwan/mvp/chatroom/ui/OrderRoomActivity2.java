/*
 * Runs the live voice room screen: it draws the host seat, the boss seat, the companion seats, the
 * chat stream, the queues, gifts, lotteries and PK state, all from one shared RoomBean in the
 * field bean. Server pushes arrive through the OrderRoomHandler that onCreate registers with
 * WebSocketManage. Each callback updates bean first and then redraws the views it touched, so
 * later lookups such as findSelfMic read the new seat maps. User actions go out as keyed socket
 * messages through sendRequest, while gift, config, lottery and banner loads go through the two
 * presenters and come back through the view callbacks. joinRoomSuccess does the full redraw, both
 * on entry and after a reconnect refresh, and EventBus subscribers handle order results, share
 * rewards and voice-volume reports.
 */
package com.callenix.peiwan.mvp.chatroom.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.callenix.baselibrary.DFImage;
import com.callenix.baselibrary.base.BaseMvpActivity;
import com.callenix.peiwan.Constants;
import com.callenix.peiwan.IApp;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.BannerViewHolder;
import com.callenix.peiwan.mvp.chatroom.ChatRoomCloseHelper;
import com.callenix.peiwan.mvp.chatroom.ChatRoomShareEvent;
import com.callenix.peiwan.mvp.chatroom.EmojiAnimHelper;
import com.callenix.peiwan.mvp.chatroom.LaobanMicEvent;
import com.callenix.peiwan.mvp.chatroom.MountsAnim;
import com.callenix.peiwan.mvp.chatroom.OneChatTipEvent;
import com.callenix.peiwan.mvp.chatroom.PlaneAnimHelper;
import com.callenix.peiwan.mvp.chatroom.RoomCloseEvent;
import com.callenix.peiwan.mvp.chatroom.RoomRankManager;
import com.callenix.peiwan.mvp.chatroom.RoomSeatAdapter;
import com.callenix.peiwan.mvp.chatroom.RoomUtil;
import com.callenix.peiwan.mvp.chatroom.SpeakerAnimHelper;
import com.callenix.peiwan.mvp.chatroom.adapter.RoomMsgAdapter;
import com.callenix.peiwan.mvp.chatroom.anim.AnimGiftIntoPack;
import com.callenix.peiwan.mvp.chatroom.anim.ChatRoomAnimHelper;
import com.callenix.peiwan.mvp.chatroom.anim.DoubleHitAnim;
import com.callenix.peiwan.mvp.chatroom.anim.MikeAnimHelper;
import com.callenix.peiwan.mvp.chatroom.anim.SpeakerAnimManager;
import com.callenix.peiwan.mvp.chatroom.anim.UpGradeAnimSerialize;
import com.callenix.peiwan.mvp.chatroom.bean.AvatarGiftInfo;
import com.callenix.peiwan.mvp.chatroom.bean.BannerBean;
import com.callenix.peiwan.mvp.chatroom.bean.BeginDoubleHintEvent;
import com.callenix.peiwan.mvp.chatroom.bean.ClickableEvent;
import com.callenix.peiwan.mvp.chatroom.bean.GiftCallBackBean;
import com.callenix.peiwan.mvp.chatroom.bean.GiftDoubleHitBean;
import com.callenix.peiwan.mvp.chatroom.bean.GiftListBean;
import com.callenix.peiwan.mvp.chatroom.bean.GiftSuccessBean;
import com.callenix.peiwan.mvp.chatroom.bean.LotteryBean;
import com.callenix.peiwan.mvp.chatroom.bean.MemberInfo;
import com.callenix.peiwan.mvp.chatroom.bean.PKRoomInfo;
import com.callenix.peiwan.mvp.chatroom.bean.PKUpdateScoreBean;
import com.callenix.peiwan.mvp.chatroom.bean.PKUpdateTimeBean;
import com.callenix.peiwan.mvp.chatroom.bean.PlaneShowBean;
import com.callenix.peiwan.mvp.chatroom.bean.RichUpBean;
import com.callenix.peiwan.mvp.chatroom.bean.RoomBean;
import com.callenix.peiwan.mvp.chatroom.bean.RoomChatBean;
import com.callenix.peiwan.mvp.chatroom.bean.SendOrderSuccessEvent;
import com.callenix.peiwan.mvp.chatroom.bean.ShowOrderBean;
import com.callenix.peiwan.mvp.chatroom.bean.TreasureBoxBean;
import com.callenix.peiwan.mvp.chatroom.bean.UserUpGradeBean;
import com.callenix.peiwan.mvp.chatroom.bean.WeekStarRedPeopleBean;
import com.callenix.peiwan.mvp.chatroom.bean.plane.AppointedGiftPlane;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.BaseRoomMsgBean;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.BreakEggRoomMsgBean;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.EmojiRoomMsgBean;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.GameRoomMsgBean;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.GiftRoomMsgBean;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.ImageRoomMsgBean;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.JoinRoomMsgBean;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.LuckyTurntableRoomMsgBean;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.MicUpDownRoomMsgBean;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.NoticeRoomMsgBean;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.TextRoomMsgBean;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.TreasureBoxMsgBean;
import com.callenix.peiwan.mvp.chatroom.contract.ChatRoomBaseContract;
import com.callenix.peiwan.mvp.chatroom.contract.OrderRoomContract;
import com.callenix.peiwan.mvp.chatroom.dialog.NoticeDialog;
import com.callenix.peiwan.mvp.chatroom.floatwindow.FloatManager;
import com.callenix.peiwan.mvp.chatroom.gift.GiftCoverDecorator;
import com.callenix.peiwan.mvp.chatroom.gift.breakegg.BreakEggDialog;
import com.callenix.peiwan.mvp.chatroom.gift.breakegg.BreakEggPresenter;
import com.callenix.peiwan.mvp.chatroom.gift.lottery.LotteryDialog;
import com.callenix.peiwan.mvp.chatroom.gift.lottery.LotteryTurntableDialog;
import com.callenix.peiwan.mvp.chatroom.presenter.ChatRoomBasePresenter;
import com.callenix.peiwan.mvp.chatroom.presenter.OrderRoomPresenter;
import com.callenix.peiwan.mvp.chatroom.roompk.PKDialog;
import com.callenix.peiwan.mvp.chatroom.uiwrapper.ChatRoomUIWrapper;
import com.callenix.peiwan.mvp.chatroom.view.PopupQueue;
import com.callenix.peiwan.mvp.chatroom.view.RichSeatDialog;
import com.callenix.peiwan.mvp.chatroom.widget.CommentFooter;
import com.callenix.peiwan.mvp.chatroom.widget.HostMenuPopWindow;
import com.callenix.peiwan.mvp.chatroom.widget.TreasureBoxView;
import com.callenix.peiwan.mvp.chatroom.widget.roombanner.BannerVp;
import com.callenix.peiwan.mvp.chatroom.widget.roombanner.indicator.DotIndicator;
import com.callenix.peiwan.mvp.order.bean.UpGradeInfoBean;
import com.callenix.peiwan.mvp.other.HtmlActivity;
import com.callenix.peiwan.socket.OrderRoomHandler;
import com.callenix.peiwan.socket.WebSocketManage;
import com.callenix.peiwan.socket.request.BaseSocketRequest;
import com.callenix.peiwan.socket.requestbean.BaseRequestBean;
import com.callenix.peiwan.socket.requestbean.PKEndBean;
import com.callenix.peiwan.socket.requestbean.RoomBgBean;
import com.callenix.peiwan.socket.requestbean.RoomChatRequestBean;
import com.callenix.peiwan.socket.requestbean.RoomHeadBean;
import com.callenix.peiwan.socket.requestbean.RoomIdBean;
import com.callenix.peiwan.socket.requestbean.RoomLocationBean;
import com.callenix.peiwan.socket.requestbean.RoomNameBean;
import com.callenix.peiwan.socket.requestbean.RoomNoticBean;
import com.callenix.peiwan.socket.requestbean.RoomUserIdBean;
import com.callenix.peiwan.socket.requestbean.RoomWelcomeBean;
import com.callenix.peiwan.socket.requestbean.SendGiftSuccessBack;
import com.callenix.peiwan.socket.requestbean.TreasureBoxResult;
import com.callenix.peiwan.socket.requestbean.TurntableResult;
import com.callenix.peiwan.util.DfRegexUtils;
import com.callenix.peiwan.util.EntryAnimHelper;
import com.callenix.peiwan.util.FileManager;
import com.callenix.peiwan.util.GiftAnimHelper;
import com.callenix.peiwan.util.LoginUtils;
import com.callenix.peiwan.util.NoDoubleClickListener;
import com.callenix.peiwan.util.SerialExecutor;
import com.callenix.peiwan.util.SharedPreferencesUtils;
import com.callenix.peiwan.util.dialog.PWDialog;
import com.callenix.peiwan.util.dialog.UpGradeDialog;
import com.callenix.peiwan.util.dialog.WeekStarRedPeopleShopDialog;
import com.callenix.peiwan.widget.AvatarFrameView;
import com.callenix.peiwan.widget.GridViewNoScroll;
import com.callenix.peiwan.widget.RippleView;
import com.google.gson.Gson;

import io.agora.rtc.IRtcEngineEventHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * 直播间
 */
public class OrderRoomActivity2 extends BaseMvpActivity<OrderRoomPresenter>
        implements OrderRoomContract.OrderRoomView, ChatRoomBaseContract.ChatRoomBaseView {
    /**
     * Lottery entry icon; joinRoomSuccess shows it only when roomInfo.turntable is "1", and a
     * "draw" close action hides it.
     */
    @BindView(R.id.img_lottery)
    ImageView imgLottery;
    /**
     * Gift button; its background becomes an animated box while the "chat_room_gift_pack_flag"
     * preference is non-empty, and clicking it clears the flag and restores the normal icon.
     */
    @BindView(R.id.img_gift)
    GifImageView imgGift;
    /**
     * Shows the sent-order count from roomInfo.send_order_count; set on join, on hostUp and when
     * an order event arrives.
     */
    @BindView(R.id.tv_oder_num)
    TextView tvOrderNum;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_room_id)
    TextView tvRoomId;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.avatar_room)
    ImageView avatarRoom;
    @BindView(R.id.room_background)
    ImageView roomBackground;
    @BindView(R.id.layout_shenhao)
    FrameLayout layoutShenhao;

    @BindView(R.id.iv_shenhao)
    ImageView ivShenhao;

    @BindView(R.id.iv_host)
    AvatarFrameView ivHost;
    @BindView(R.id.tv_host)
    TextView tvHost;
    /**
     * Control bar shown only when the current user holds the host seat; onSeat and offSeat switch
     * it against layoutOnMic and layoutOffMic, so exactly one of the three is visible after either
     * call.
     */
    @BindView(R.id.layout_host_on_mic)
    LinearLayout layoutHostOnMic;
    @BindView(R.id.tv_diandan)
    TextView tvDiandan;
    @BindView(R.id.tv_shiyin)
    TextView tvShiyin;
    @BindView(R.id.layout_off_mic)
    LinearLayout layoutOffMic;
    @BindView(R.id.iv_mic)
    ImageView ivMic;
    @BindView(R.id.tv_down_mic)
    TextView tvDownMic;
    @BindView(R.id.layout_on_mic)
    LinearLayout layoutOnMic;
    @BindView(R.id.red_diandan)
    LinearLayout redDiandan;
    @BindView(R.id.tv_fire_value)
    TextView tvFireValue;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.red_host_number)
    LinearLayout redHostNumber;
    @BindView(R.id.iv_host_jingyin)
    ImageView ivHostJingyin;
    @BindView(R.id.iv_recharage)
    ImageView ivRecharage;


    @BindView(R.id.recycler_message)
    RecyclerView recyclerMessage;
    @BindView(R.id.recycler_rank)
    RecyclerView recyclerRank;
    @BindView(R.id.grid_seat)
    GridViewNoScroll gridSeat;
    @BindView(R.id.banner_ad)
    BannerVp bannerAd;
    @BindView(R.id.indicator_view)
    DotIndicator indicatorView;
    @BindView(R.id.layout_bottom)
    RelativeLayout layoutBottom;
    @BindView(R.id.red_shiyin)
    LinearLayout redShiyin;

    /**
     * Comment input footer, rebuilt from scratch each time the comment area is tapped, with the
     * speak permission worked out at that moment.
     */
    CommentFooter footer;
    /**
     * Room id copied once from bean in initData and used for most socket requests; joinRoomSuccess
     * swaps bean but does not touch this field.
     */
    String roomId;
    /**
     * The single mutable room state (members, seats, queues, mute lists, room info);
     * joinRoomSuccess replaces it wholesale, and every handler callback edits it in place before
     * updating views.
     */
    RoomBean bean;
    /**
     * The most recently opened queue popups; queue-update pushes refresh one only while it is
     * showing.
     */
    PopupQueue diandanPop, shiyinPop;

    /**
     * Gift entries collected by giftSuccess; the gift button opens the picker only when this list
     * is non-empty and otherwise asks for the list again.
     */
    private List<GiftListBean.GiftEntity> listgift;
    /**
     * Presenter for the shared room calls (member lookups, gift list, room config, lottery,
     * collect, share reward); it reports back through the ChatRoomBaseView methods below.
     */
    private ChatRoomBasePresenter roomBasePresenter = new ChatRoomBasePresenter(this);
    private RoomSeatAdapter seatAdapter;
    private RoomMsgAdapter messageAdapter;
    private Badge diandanBadge, shiyinBadge, hostBadge;
    private RoomRankManager roomRankManager;
    /**
     * Set to true whenever the last scroll moved upward (dy < 0), which stops scrollToBottom from
     * pulling the list down while the user reads older messages; the next downward scroll sets it
     * back to false.
     */
    private boolean isScrollBottom = false;
    /**
     * Chat bubble id supplied by onBubble; every outgoing chat request carries it.
     */
    private int bubble = 0;
    private DoubleHitAnim doubleHitAnim;
    private PlaneAnimHelper planeAnimHelper;
    /**
     * The top-spender shown in the shenhao frame; setRichUpBean fills it from EventBus and
     * richDown clears it only when the uid matches.
     */
    private RichUpBean richUpBean;
    private GiftCoverDecorator coverDecorator;
    /**
     * Main-looper handler used to replay gift cover avatars 800 ms after a join.
     */
    private Handler mHandler = new Handler();
    private LotteryTurntableDialog turntableDialog;//新转盘
    private BreakEggDialog breakEggDialog;//砸金蛋
    private SpeakerAnimManager speakerAnimManager;//话筒动画管理
    private PKDialog pkDialog;
    /**
     * Full gift list passed to the gift picker and the user detail screen; stays null until
     * giftSuccess receives a non-empty list.
     */
    private GiftListBean giftBean;
    private ChatRoomUIWrapper uiWrapper;

    /**
     * Receives the room's socket pushes; each override writes the change into bean and then
     * refreshes the matching views, chat lines and animations.
     */
    private OrderRoomHandler orderRoomHandler = new OrderRoomHandler() {

        @Override
        protected void onReconnectSuccess(String roomId) {
            // After the socket reconnects, asks the server for a fresh room snapshot; the reply
            // comes back through refreshSuccess.
            sendRequest("refresh_room", new RoomIdBean(roomId));
        }

        @Override
        protected void refreshSuccess(RoomBean bean) {
            // Rebuilds the whole screen from the snapshot with isFirstJoin false, so the user's
            // own entry animation does not replay.
            joinRoomSuccess(bean, false);
        }

        @Override
        protected void guestJoinRoom(MemberInfo info) {
            // Adds the newcomer to member_list before anything else, so later seat, chat and gift
            // lookups can resolve the uid; then it posts a join line, raises the visible count
            // (for example 12 to 13), plays the entry animation and lets the rank strip add the
            // member.
            bean.member_list.put(info.uid, info);
            JoinRoomMsgBean joinRoomMsgBean = new JoinRoomMsgBean(getString(R.string.entered_room), info);
            messageAdapter.addData(joinRoomMsgBean);
            scrollToBottom();
            bean.room_number++;
            tvNum.setText(bean.room_number + "");
            EntryAnim(info);
            roomRankManager.memberJoinRoom(bean, info);
        }

        @Override
        protected void guestQuitRoom(String uid) {
            // Mirror of guestJoinRoom without a chat line: drops the member, lowers the count and
            // removes them from the rank strip.
            bean.member_list.remove(uid);
            bean.room_number--;
            tvNum.setText(bean.room_number + "");
            roomRankManager.memberQuitRoom(bean, uid);
        }

        @Override
        protected void hostUp(String preside) {
            // preside must be set before the mute icon check, onSeat, updateHostRedNumber and
            // hostMic, since each of them reads bean.preside.
            bean.preside = preside;
            if (bean.close_mic_member.contains(bean.preside)) {
                ivHostJingyin.setVisibility(View.VISIBLE);
            } else {
                ivHostJingyin.setVisibility(View.GONE);
            }
            // Only the user who became host gets the host control bar and the combined queue
            // badge.
            if (LoginUtils.getUid().equals(preside)) {
                onSeat();
                updateHostRedNumber();
            }
            hostMic();
            // A chat line is posted only when the new host is in member_list, since the line needs
            // their MemberInfo.
            if (bean.member_list.get(preside) != null) {
                messageAdapter.addData(new MicUpDownRoomMsgBean(getString(R.string.up_host_mic), bean.member_list.get(preside)));
                scrollToBottom();
            }
            // Refreshes the order count label, which joinRoomSuccess also shows only while a host
            // is seated.
            tvOrderNum.setText(getString(R.string.already_send_order) + bean.roomInfo.send_order_count + getString(R.string.count));
            coverDecorator.upMike(preside);
        }

        @Override
        protected void hostDown(String uid) {
            // "0" marks an empty host seat; hostMic then draws the placeholder avatar and clears
            // the name.
            bean.preside = "0";
            ivHostJingyin.setVisibility(View.GONE);
            // The user who left the host seat gets the off-seat layout and has the audio mic
            // closed through roomEngine.
            if (LoginUtils.getUid().equals(uid)) {
                offSeat();
                micSwitch(false);
            }
            hostMic();
            if (bean.member_list.get(uid) != null) {
                messageAdapter.addData(new MicUpDownRoomMsgBean(getString(R.string.down_host_mic), bean.member_list.get(uid)));
                scrollToBottom();
            }
            coverDecorator.downMike(uid);
        }

        @Override
        protected void updateDianDanQueue(List<String> diandan_member) {
            // Stores the new order queue and refreshes the open popup. The host then sees a
            // combined badge, while a queued guest sees "queue" text, a toast and a badge with the
            // queue length (for example 3 when three users wait); anyone not in the queue gets the
            // default label and no badge.
            bean.diandan_member = diandan_member;
            if (diandanPop != null && diandanPop.isPopShowing()) {
                diandanPop.notifyData(bean);
            }
            if (LoginUtils.getUid().equals(bean.preside)) {
                updateHostRedNumber();
            } else {
                if (bean.diandan_member.contains(LoginUtils.getUid())) {
                    tvDiandan.setText(R.string.queue_for_mic);
                    msgToast(getString(R.string.already_on_mic_queue));
                    diandanBadge.setBadgeNumber(bean.diandan_member.size());
                } else {
                    tvDiandan.setText(R.string.point_order);
                    if (diandanBadge != null) {
                        diandanBadge.hide(true);
                    }
                }
            }
        }

        @Override
        protected void updateShiYinQueue(List<String> shiyin_member) {
            // Same flow as updateDianDanQueue for the audit queue, with shiyinPop, tvShiyin and
            // shiyinBadge.
            bean.shiyin_member = shiyin_member;
            if (shiyinPop != null && shiyinPop.isPopShowing()) {
                shiyinPop.notifyData(bean);
            }
            if (LoginUtils.getUid().equals(bean.preside)) {
                updateHostRedNumber();
            } else {
                if (bean.shiyin_member.contains(LoginUtils.getUid())) {
                    tvShiyin.setText(R.string.queue_for_mic);
                    msgToast(getString(R.string.already_on_mic_queue));
                    shiyinBadge.setBadgeNumber(bean.shiyin_member.size());
                } else {
                    tvShiyin.setText(R.string.audit);
                    if (shiyinBadge != null) {
                        shiyinBadge.hide(true);
                    }
                }
            }
        }

        @Override
        protected void laoBanUpMic(String laoban) {
            // Stores the boss uid and loads their info into grid position 0 (type 1); the boss
            // also gets the on-seat layout.
            bean.laoban = laoban;
            laobanMic(new LaobanMicEvent(laoban, 1));
            if (LoginUtils.getUid().equals(laoban)) {
                onSeat();
            }
            if (bean.member_list.get(laoban) != null) {
                messageAdapter.addData(new MicUpDownRoomMsgBean(getString(R.string.up_no_1_mic), bean.member_list.get(laoban)));
                scrollToBottom();
            }
        }

        @Override
        protected void laoBanDownMic(String uid) {
            // "0" marks the boss seat empty; type 2 makes laobanMic clear the seat, and the boss
            // who left is muted.
            bean.laoban = "0";
            laobanMic(new LaobanMicEvent(uid, 2));
            if (LoginUtils.getUid().equals(uid)) {
                offSeat();
                micSwitch(false);
            }
            if (bean.member_list.get(uid) != null) {
                messageAdapter.addData(new MicUpDownRoomMsgBean(getString(R.string.down_no_1_mic), bean.member_list.get(uid)));
                scrollToBottom();
            }
        }

        @Override
        protected void pwQueueUpdate(Map<String, String> mic_member) {
            // Replaces the whole companion seat map and redraws seats 2 to 8 from it.
            bean.mic_member = mic_member;
            notifyPwMic();
        }

        @Override
        protected void shiyinUid(String uid) {

        }

        @Override
        protected void fightQueueUpdate(List<String> to_team, List<String> team) {

        }

        @Override
        protected void allUserDownMic() {

        }

        @Override
        protected void notifyRoomInfo(String json) {
            // changeRoomInfoType picks which field changed: 1 updates the name and the title view,
            // 2 the notice, 3 the greeting, 4 the thumb and 5 the background, which is redrawn at
            // once. Types 2 to 4 only update bean and are read later, for example by the notice
            // dialog. JSON or parse errors are printed and the change is dropped.
            try {
                JSONObject object = new JSONObject(json);
                if (object.getInt("changeRoomInfoType") == 1) {
                    RoomNameBean roomNameBean = new Gson().fromJson(json, RoomNameBean.class);
                    bean.roomInfo.room_name = roomNameBean.getRoomName();
                    tvTitle.setText(bean.roomInfo.room_name);
                } else if (object.getInt("changeRoomInfoType") == 2) {
                    RoomNoticBean roomNoticBean = new Gson().fromJson(json, RoomNoticBean.class);
                    bean.roomInfo.notice = roomNoticBean.getRoomNotice();
                } else if (object.getInt("changeRoomInfoType") == 3) {
                    RoomWelcomeBean roomWelcomeBean = new Gson().fromJson(json, RoomWelcomeBean.class);
                    bean.roomInfo.room_greeting = roomWelcomeBean.getWelcomeString();
                } else if (object.getInt("changeRoomInfoType") == 4) {
                    RoomHeadBean roomHeadBean = new Gson().fromJson(json, RoomHeadBean.class);
                    bean.roomInfo.thumb = roomHeadBean.getRoomHeadImg();

                } else if (object.getInt("changeRoomInfoType") == 5) {
                    RoomBgBean roomBgBean = new Gson().fromJson(json, RoomBgBean.class);
                    bean.roomInfo.room_backgroundimg = roomBgBean.getRoombgImg();
                    notifyRoomBackground();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void kickRoomSelf() {
            // Being kicked closes the room through the same path as the close button, using the
            // kick message.
            msgToast(getString(R.string.kicked_out_of_room_by_host));
            finishActivityAndService(getString(R.string.kicked_out_of_room_by_host));
        }

        @Override
        protected void receiveRoomChat(RoomChatBean roomChatBean) {
            // The chat type picks the message bean; each one is flagged isHost when the sender is
            // the current host, so the adapter can mark host lines.
            switch (roomChatBean.type) {
                case "text":
                    TextRoomMsgBean messageBean = new TextRoomMsgBean(roomChatBean.message, roomChatBean.nickname, roomChatBean.userProperty);
                    messageBean.isHost = bean.preside.equals(roomChatBean.uid);
                    messageAdapter.addData(messageBean);
                    break;
                case "image":
                    ImageRoomMsgBean msgBean = new ImageRoomMsgBean(roomChatBean.message, roomChatBean.nickname, roomChatBean.userProperty);
                    msgBean.isHost = bean.preside.equals(roomChatBean.uid);
                    messageAdapter.addData(msgBean);
                    break;
                case "emoji":
                    EmojiRoomMsgBean emojiRoomMsgBean = new EmojiRoomMsgBean(roomChatBean.message, roomChatBean.nickname, roomChatBean.userProperty);
                    emojiRoomMsgBean.isHost = bean.preside.equals(roomChatBean.uid);
                    messageAdapter.addData(emojiRoomMsgBean);
                    // Emoji float over the sender's seat: findSelfMic -1 means the host avatar and
                    // n > 0 means grid child n - 1 (a uid on seat "3" uses child 2); seat 0 means
                    // the sender is not seated and no animation plays.
                    if (findSelfMic(roomChatBean.uid) == -1) {
                        EmojiAnimHelper.createEmojiOnSeat(mContext, ivHost, mActivity, roomChatBean.message);
                    }
                    if (findSelfMic(roomChatBean.uid) > 0) {
                        EmojiAnimHelper.createEmojiOnSeat(mContext, gridSeat.getChildAt(findSelfMic(roomChatBean.uid) - 1).findViewById
                                (R.id.iv_seat), mActivity, roomChatBean.message);
                    }
                    break;
                case "dice":
                case "cyclesl":
                case "card":
                    // Dice, cyclesl and card share one game message bean that keeps the raw type
                    // for rendering.
                    GameRoomMsgBean gameRoomMsgBean = new GameRoomMsgBean(roomChatBean.message, roomChatBean.nickname, roomChatBean.userProperty, roomChatBean.type);
                    gameRoomMsgBean.isHost = bean.preside.equals(roomChatBean.uid);
                    messageAdapter.addData(gameRoomMsgBean);
                    break;
                case "shake":
                    // A shake is shown as an EmojiRoomMsgBean with its extra flag set to true, and
                    // also plays the mike animation on the sender's seat or on the host avatar.
                    EmojiRoomMsgBean shakeBean = new EmojiRoomMsgBean(roomChatBean.message, roomChatBean.nickname, roomChatBean.userProperty, true);
                    shakeBean.isHost = bean.preside.equals(roomChatBean.uid);
                    messageAdapter.addData(shakeBean);
                    int pos = findSelfMic(roomChatBean.uid);
                    if (pos > 0) {
                        MikeAnimHelper.startTakeMikeAnimation(mActivity, gridSeat.getChildAt(pos - 1).findViewById(R.id.iv_seat), roomChatBean.message);
                    } else if (pos == -1) {
                        MikeAnimHelper.startTakeMikeAnimation(mActivity, ivHost, roomChatBean.message);
                    }
                    break;
                default:
                    break;
            }
            // Every chat type, known or not, asks for an auto-scroll, which scrollToBottom skips
            // while the user is scrolled up.
            scrollToBottom();
        }

        @Override
        protected void sendGiftCall(GiftCallBackBean back) {
            // Gifts from senders not in member_list are ignored completely.
            if (bean.member_list.get(back.userid) == null) {
                return;
            }
            // Multi-recipient gift: one chat line is added per recipient as each member info
            // resolves, with the hot score split evenly (300 over 3 recipients gives 100 each);
            // the fly-to-seat animation then targets all recipients together.
            if (back.pw_uid.length > 1) {
                roomBasePresenter.getMemberInfoArray(bean, back.pw_uid, info -> {
                    SendGiftSuccessBack gift = new SendGiftSuccessBack(bean.room_id, "gift", back.gift_name, back.gift_path, info
                            .nickname, "", back.gift_numbers, "", info.uid, back.g_alias);
                    gift.is_free = back.is_free;
                    gift.giftHotScore = back.giftHotScore / back.pw_uid.length;
                    MemberInfo sender = bean.member_list.get(back.userid);
                    GiftRoomMsgBean loadBean = new GiftRoomMsgBean("", sender, gift);
                    messageAdapter.addData(loadBean);
                    scrollToBottom();
                });
                sendGiftSuccessCallBack(Arrays.asList(back.pw_uid), back.gift_name, back.g_alias, back.gift_numbers);
            } else {
                // Single-recipient gift: the current user's own gifts and pushes with comboFinish
                // "1" are skipped; all others go into the double-hit combo queue.
                if (back.userid.equals(LoginUtils.getUid())) {
                    return;
                }
                if ("1".equals(back.comboFinish)) {
                    return;
                }
                doubleHitAnim.add(GiftDoubleHitBean.parse(back));
            }
        }

        @Override
        protected void userUpGrade(UserUpGradeBean bean) {
            try {
                // A numeric after_noble_id below 8 (for example "5") shows the upgrade dialog and
                // stops there. A higher id, or one that cannot be parsed, queues the upgrade
                // animation on SerialExecutor and updates the donor's cached noble_id.
                if (Integer.parseInt(bean.after_noble_id) < 8) {
                    UpGradeInfoBean upGradeInfoBean = new UpGradeInfoBean();
                    upGradeInfoBean.setUpdate_flag(2);
                    upGradeInfoBean.setAfter_noble(bean.after);
                    upGradeInfoBean.setAfter_noble_id(Integer.parseInt(bean.after_noble_id));
                    new UpGradeDialog(mContext, upGradeInfoBean).show();
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            SerialExecutor.add(new UpGradeAnimSerialize(mActivity, bean));
            MemberInfo memberInfo = OrderRoomActivity2.this.bean.member_list.get(bean.donor_uid);
            if (memberInfo != null) {
                memberInfo.noble_id = bean.after_noble_id;
            }
        }

        @Override
        protected void pwUpMic(String uid) {

            // The seat number in the chat line is read from bean.mic_member as it stands when this
            // callback runs.
            if (uid.equals(LoginUtils.getUid())) {
                onSeat();
            }
            if (bean.member_list.get(uid) != null) {
                messageAdapter.addData(new MicUpDownRoomMsgBean(getString(R.string.up_mic_num_format, String.valueOf(findSelfMic(uid))),
                        bean.member_list.get(uid)));
                scrollToBottom();
            }
            coverDecorator.upMike(uid);
        }

        @Override
        protected void pwDownMic(String uid) {
            // The leaving companion is muted and gets the off-seat layout; the seat number is
            // looked up the same way as in pwUpMic.
            if (uid.equals(LoginUtils.getUid())) {
                offSeat();
                micSwitch(false);
            }
            if (bean.member_list.get(uid) != null) {
                messageAdapter.addData(new MicUpDownRoomMsgBean(getString(R.string.down_mic_num_format, String.valueOf(findSelfMic(uid))),
                        bean.member_list.get(uid)));
                scrollToBottom();
            }
            coverDecorator.downMike(uid);
        }

        @Override
        protected void richUp(RichUpBean bean) {

        }

        @Override
        protected void richDown(RichUpBean bean) {
            // Clears the shenhao avatar only if the departing uid matches the spender on display.
            if (OrderRoomActivity2.this.richUpBean != null) {
                if (OrderRoomActivity2.this.richUpBean.getUid().equals(bean.getUid())) {
                    OrderRoomActivity2.this.richUpBean = null;
                    ivShenhao.setImageResource(0);
                }
            }
        }

        @Override
        protected void planeShow(PlaneShowBean planeShowBean) {
            planeAnimHelper.add(planeShowBean);
        }

        @Override
        protected void disableMicLocation(List<String> close_mic_location) {
            bean.close_mic_location = close_mic_location;
            // Mutes the current user when their seat number is in the closed list; a user on seat
            // 4 is muted when "4" is listed, while an unseated user resolves to "0".
            if (close_mic_location.contains(String.valueOf(findSelfMic(LoginUtils.getUid())))) {
                micSwitch(false);
            }
            // Sends the same list to the seat adapter so closed seats show their lock state.
            seatAdapter.setJingyinByHost(close_mic_location);
        }

        @Override
        protected void enableMicLocation(List<String> close_mic_location) {
            bean.close_mic_location = close_mic_location;
            seatAdapter.setJingyinByHost(close_mic_location);
        }

        @Override
        protected void updateCloseMicUser(List<String> close_mic_member) {
            // Keeps three displays in step with the per-user mute list: the seat icons, the host's
            // mute badge and the current user's own speaker icon.
            bean.close_mic_member = close_mic_member;
            seatAdapter.setJingyinByUser(bean.close_mic_member);
            if (bean.close_mic_member.contains(bean.preside)) {
                ivHostJingyin.setVisibility(View.VISIBLE);
            } else {
                ivHostJingyin.setVisibility(View.GONE);
            }
            if (bean.close_mic_member.contains(LoginUtils.getUid())) {
                ivMic.setImageResource(R.mipmap.laba_jingyin);
            } else {
                ivMic.setImageResource(R.mipmap.laba);
            }
        }

        @Override
        protected void pleaseCivilized(String content) {
            msgToast(content);
        }

        @Override
        protected void micOperateFail(String message) {
            showErrorToast(message);
        }

        @Override
        protected void serviceNotice(String message) {
            NoticeRoomMsgBean msgBean = new NoticeRoomMsgBean(message, 20);
            messageAdapter.addData(msgBean);
        }

        @Override
        protected void turntableResult(TurntableResult bean) {
            // awardType "1" posts a lucky-turntable chat line once the winner's info resolves; "2"
            // plays the turntable plane animation. A result can match only one of the two
            // branches.
            if (bean.awardType.equals("1")) {//发布中奖信息
                roomBasePresenter.getMemberInfo(OrderRoomActivity2.this.bean, bean.uid, info -> {
                    LuckyTurntableRoomMsgBean msgBean = new LuckyTurntableRoomMsgBean("", info, bean);
                    messageAdapter.addData(msgBean);
                    scrollToBottom();
                });
            }
            if (bean.awardType.equals("2")) {//转盘飞机
                ChatRoomAnimHelper.turntablePlane(mActivity, bean);
            }
        }

        @Override
        protected void pkMatching() {
            // PK pushes are forwarded straight to the PK dialog, which keeps the match UI.
            pkDialog.receivePKMatchingMsg(OrderRoomActivity2.this.bean.room_id);
        }

        @Override
        protected void pkStart(PKRoomInfo room_pk) {
            // 数据赋值
            bean.room_pk = room_pk;
            pkDialog.receivePKStartMsg(room_pk);
        }

        @Override
        protected void pkUpdateScore(PKUpdateScoreBean score) {
            pkDialog.receiveUpdateScoreMsg(score);
        }

        @Override
        protected void pkUpdateTime(PKUpdateTimeBean time) {
            pkDialog.receiveUpdateTimeMsg(time);
        }

        @Override
        protected void pkEnd(String type) {
            pkDialog.receivePKEndMsg(type);
        }

        @Override
        protected void endPKMatching() {
            pkDialog.dismiss();
        }

        @Override
        protected void receiveBox(TreasureBoxBean boxBean) {
            // The treasure box is placed using the sum of the seat grid's bottom and the banner's
            // bottom.
            new TreasureBoxView(mActivity, gridSeat.getBottom() + bannerAd.getBottom()).setBoxBeanInfo(boxBean);
        }

        @Override
        protected void receiveMsgBox(TreasureBoxResult result) {
            messageAdapter.addData(new TreasureBoxMsgBean(result));
        }

        @Override
        protected void avatarGiftUpdate(AvatarGiftInfo info) {
            // Stores the cover in cover_avatar, which joinRoomSuccess replays after a refresh,
            // then draws it at once.
            bean.cover_avatar.put(info.getUid(), info);
            coverDecorator.showCover(info);
        }

        @Override
        protected void hotScore(String hotScore) {
            updateFireValue(hotScore);
        }

        @Override
        protected void receiveAppointedGiftPlane(AppointedGiftPlane plane) {
            planeAnimHelper.dispatchAppointedGiftPlane(plane);
        }

        @Override
        protected void receiveBreakEggResult(TurntableResult bean) {
            roomBasePresenter.getMemberInfo(OrderRoomActivity2.this.bean, bean.uid, memberInfo -> {
                BreakEggRoomMsgBean msgBean = new BreakEggRoomMsgBean(bean);
                messageAdapter.addData(msgBean);
                scrollToBottom();
            });
        }

        @Override
        protected void receiveBreakEggPlane(BreakEggPresenter.Prize prize) {
            ChatRoomAnimHelper.showBreakEggPlane(OrderRoomActivity2.this, prize);
        }

        @Override
        protected void closeAction(String action) {
            // "close_game" clears game_status, so showCommentLayout stops granting seated users
            // speak mode; "egg" asks for the room config again; "draw" sets turntable to "0", so
            // the check that follows hides the lottery icon.
            switch (action) {
                case "close_game":
                    bean.roomInfo.game_status = "0";
                    break;
                case "egg":
                    Map<String, String> map = new HashMap<>();
                    map.put("token", LoginUtils.getToken());
                    map.put("g_type", "3");
                    map.put("room_id", bean.room_id);
                    roomBasePresenter.roomConfig(map);
                    break;
                case "draw":
                    bean.roomInfo.turntable = "0";
                    if (bean.roomInfo.turntable.equals("1")) {
                        imgLottery.setVisibility(View.VISIBLE);
                    } else {
                        imgLottery.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // On API 21 and up, content is laid out under a transparent status bar; setStatusBar is
        // overridden empty at the bottom of the class.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
        // From here on every room push for this screen reaches orderRoomHandler; onDestroy removes
        // it.
        WebSocketManage.getInstance(mContext).addOrderRoomHander(orderRoomHandler);
    }

    @Override
    protected void onDestroy() {
        // Teardown removes the socket handler, clears the static animation queues and destroys the
        // PK view, so nothing animates into a dead activity.
        Log.d("OrderRoomActivity", "onDestroy: ");
        WebSocketManage.getInstance(mContext).removeOrderRoomHandler();
        MountsAnim.clear();
        SpeakerAnimHelper.activityIsRunning = false;
        planeAnimHelper.destroy();
        doubleHitAnim.destroy();
        SerialExecutor.deleteAll();
        pkDialog.destroyView();
        // With the adapter set to null, scrollToBottom posts that are still queued return without
        // touching the list.
        messageAdapter = null;
        super.onDestroy();
    }

//*******************    EventBus    *******************

    @Override
    protected Boolean isEventBus() {
        // Enables the @Subscribe handlers below for order, share, combo, user-click, volume,
        // chat-tip, close and rich-seat events.
        return true;
    }

    @Override
    protected OrderRoomPresenter createPresenter() {
        return new OrderRoomPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_room;
    }

    @Override
    protected Boolean isHeader() {
        return false;
    }

    @Override
    public void initData() {
        // Helpers are built in this order because joinRoomSuccess, called further down, already
        // uses seatAdapter, the badges, messageAdapter, coverDecorator and pkDialog.
        speakerAnimManager = new SpeakerAnimManager(this);

        planeAnimHelper = new PlaneAnimHelper(mContext, (ViewGroup) findViewById(android.R.id.content));
        listgift = new ArrayList<>();
        seatAdapter = new RoomSeatAdapter(this);
        gridSeat.setAdapter(seatAdapter);
        diandanBadge = new QBadgeView(mContext);
        diandanBadge.bindTarget(redDiandan).setBadgeGravity(Gravity.END | Gravity.TOP).setGravityOffset(-3, -3, true);
        shiyinBadge = new QBadgeView(mContext);
        // For companions the audit badge is attached to redShiyin; for other users it is
        // configured but bound to no view.
        if (LoginUtils.isPW()) {
            shiyinBadge.bindTarget(redShiyin).setBadgeGravity(Gravity.END | Gravity.TOP).setGravityOffset(-3, -3, true);
        } else {
            shiyinBadge.setBadgeGravity(Gravity.END | Gravity.TOP).setGravityOffset(-3, -3, true);
        }
        hostBadge = new QBadgeView(mContext);
        hostBadge.bindTarget(redHostNumber).setBadgeGravity(Gravity.END | Gravity.TOP).setGravityOffset(-3, -3, true);
        recyclerMessage.setLayoutManager(new LinearLayoutManager(mContext));

        // Seeds the chat list with a copy of the messages held by the app-wide roomEngine adapter,
        // so earlier room history appears again when the screen is opened.
        List<BaseRoomMsgBean> messages = new ArrayList<>();
        if (IApp.getInstance().roomEngine.messageAdapter != null) {
            messages.addAll(IApp.getInstance().roomEngine.messageAdapter.getData());
        }
        messageAdapter = new RoomMsgAdapter(messages);

        recyclerMessage.setAdapter(messageAdapter);
        recyclerMessage.scrollToPosition(messageAdapter.getData().size() - 1);

        // Change animations are turned off so updated message items redraw in place.
        if (recyclerMessage.getItemAnimator() != null) {
            ((SimpleItemAnimator) recyclerMessage.getItemAnimator()).setSupportsChangeAnimations(false);
        }

        recyclerMessage.setItemViewCacheSize(20);

        recyclerMessage.setDrawingCacheEnabled(true);
        recyclerMessage.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            protected int getExtraLayoutSpace(RecyclerView.State state) {
                return 20;
            }
        };

        // Only one scroll listener stays active; it records the direction of the latest scroll for
        // scrollToBottom.
        recyclerMessage.clearOnScrollListeners();
        recyclerMessage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                isScrollBottom = dy < 0;
            }
        });
        // The room snapshot comes from the "bean" intent extra; without it an empty RoomBean("")
        // is used.
        RoomBean serializableExtra = (RoomBean) getIntent().getSerializableExtra("bean");
        if (serializableExtra != null) {
            bean = serializableExtra;
        } else {
            bean = new RoomBean("");
        }

        roomId = bean.room_id;
        coverDecorator = new GiftCoverDecorator(this, bean, seatAdapter);
        // The PK dialog's end callback sends end_room_pk only when the current user is the host.
        pkDialog = new PKDialog(this, reason -> {
            if (LoginUtils.getUid().equals(bean.preside)) {
                sendRequest("end_room_pk", new PKEndBean(bean.room_id, reason));
            }
        });
        // The "first" extra decides whether the user's own entry animation plays.
        joinRoomSuccess(bean, getIntent().getBooleanExtra("first", false));
        //礼物获取
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("g_type", "3");
        roomBasePresenter.getGiftList(map);
        map.put("room_id", bean.room_id);
        roomBasePresenter.roomConfig(map);

        Map<String, String> params = new HashMap<>();
        params.put("token", LoginUtils.getToken());
        params.put("room_id", roomId);
        mPresenter.getShowOrder(params);

        // The combo animator shares the chat adapter; after each combo message it scrolls and
        // flies the gift to the recipient's seat.
        doubleHitAnim = new DoubleHitAnim(this, roomBasePresenter, messageAdapter);
        doubleHitAnim.setRoomBean(bean);
        doubleHitAnim.setProcessPublicMsgCallBack(hitBean -> {
            scrollToBottom();
            sendGiftSuccessCallBack(Collections.singletonList(hitBean.getPw_uid()), hitBean.getGift_name(),
                    hitBean.getG_alias(), hitBean.getNumber() + "");
        });

        uiWrapper = new ChatRoomUIWrapper(this, roomBasePresenter, bean);
        uiWrapper.registerSettingButton();

        // A non-empty pack flag, set by getSharedGiftSuccess, means a shared gift pack is waiting,
        // so the gift button shows the animated box.
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstance(this).get("chat_room_gift_pack_flag", ""))) {
            imgGift.setBackgroundResource(R.drawable.icon_gift_box_gif);
        }
    }

    @Override
    public void initListener() {
        // Grid position 0 is the boss seat (seat 1); positions 1 to 7 are companion seats numbered
        // position + 1, that is seats 2 to 8.
        gridSeat.setOnItemClickListener((parent, view, position, id) -> {
            if (position == 0) {
                // Empty boss seat: the host manages it, anyone else may request it.
                if (seatAdapter.getItem(position) == null) {
                    if (LoginUtils.getUid().equals(bean.preside)) {
                        PWDialog pwDialog = new PWDialog(mContext);
                        pwDialog.setContent(getString(R.string.mic_order_manage));

                        // The host is offered "open" when "1" is in close_mic_location and "close"
                        // otherwise; with an empty list only "close" is offered.
                        if (bean.close_mic_location.size() > 0) {
                            for (int i = 0; i < bean.close_mic_location.size(); i++) {
                                if (bean.close_mic_location.get(i).equals("1")) {
                                    pwDialog.setBtnText(getString(R.string.cancel), getString(R.string.open_closed_mic_seat));
                                    pwDialog.setListener(new PWDialog.OnClickListener() {
                                        @Override
                                        public void onRight() {
                                            sendRequest(Constants.KEY_ENABLE_MIC_LOCATION, new RoomLocationBean(roomId, 1));
                                        }

                                        @Override
                                        public void onLeft() {

                                        }
                                    });
                                    pwDialog.show();
                                    return;
                                }
                            }
                            pwDialog.setBtnText(getString(R.string.cancel), getString(R.string.set_closed_mic_seat));
                            pwDialog.setListener(new PWDialog.OnClickListener() {
                                @Override
                                public void onRight() {
                                    sendRequest(Constants.KEY_DISABLE_MIC_LOCATION, new RoomLocationBean(roomId, 1));
                                }

                                @Override
                                public void onLeft() {

                                }
                            });
                            pwDialog.show();
                        } else {
                            pwDialog.setBtnText(getString(R.string.cancel), getString(R.string.set_closed_mic_seat));
                            pwDialog.setListener(new PWDialog.OnClickListener() {
                                @Override
                                public void onRight() {
                                    sendRequest(Constants.KEY_DISABLE_MIC_LOCATION, new RoomLocationBean(roomId, 1));
                                }

                                @Override
                                public void onLeft() {

                                }
                            });
                            pwDialog.show();
                        }
                    } else {
                        // Any non-zero findSelfMic means the user already holds a seat, so only
                        // unseated users get the boss-seat prompt.
                        if (findSelfMic(LoginUtils.getUid()) != 0) {
                            msgToast(getString(R.string.already_on_mic));
                        } else {
                            PWDialog dialog = new PWDialog(mContext);
                            dialog.setContent(getString(R.string.confirm_up_boss_mic_hint));
                            dialog.setBtnText(getString(R.string.cancel), getString(R.string.up_mic));
                            dialog.setListener(new PWDialog.OnClickListener() {
                                @Override
                                public void onRight() {
                                    sendRequest(Constants.KEY_LAOBAN_UP_MIC, new BaseRequestBean());
                                }

                                @Override
                                public void onLeft() {

                                }
                            });
                            dialog.show();
                        }
                    }
                } else {
                    // Occupied boss seat: the occupant is offered leaving; anyone else opens the
                    // occupant's detail screen.
                    if (LoginUtils.getUid().equals(bean.laoban)) {
                        PWDialog dialog = new PWDialog(mContext);
                        dialog.setContent(getString(R.string.down_mic_sit_on_hint));
                        dialog.setListener(new PWDialog.OnClickListener() {
                            @Override
                            public void onRight() {
                                sendRequest(Constants.KEY_LAOBAN_DOWN_MIC, new BaseRequestBean());
                            }

                            @Override
                            public void onLeft() {
                            }
                        });
                        dialog.show();
                    } else {
                        MemberInfo info = seatAdapter.getItem(position);
                        Intent intent = new Intent(mContext, RoomUserDetailDialogActivity.class);
                        intent.putExtra("roomBean", bean);
                        intent.putExtra("memberinfo", info);
                        intent.putExtra("gift", giftBean);
                        // pos is the 1-based seat number; isclose is set when that number is in
                        // close_mic_location.
                        intent.putExtra("pos", position + 1);
                        if (bean.close_mic_location.size() > 0) {
                            for (int i = 0; i < bean.close_mic_location.size(); i++) {
                                if ((Integer.parseInt(bean.close_mic_location.get(i)) - 1) == position) {
                                    intent.putExtra("isclose", true);
                                }
                            }
                        }
                        startActivity(intent);
                    }
                }
            } else {
                // Empty companion seat: the host gets the open/close seat dialog, companions may
                // take it, and other users get a hint toast.
                if (seatAdapter.getItem(position) == null) {
                    if (LoginUtils.getUid().equals(bean.preside)) {
                        //主播管理麦位
                        PWDialog pwDialog = new PWDialog(mContext);
                        pwDialog.setContent(getString(R.string.mic_order_manage));

                        if (bean.close_mic_location.size() > 0) {
                            for (int i = 0; i < bean.close_mic_location.size(); i++) {
                                // Closed seats are stored as 1-based strings, so "4" minus 1
                                // matches grid position 3.
                                if ((Integer.parseInt(bean.close_mic_location.get(i)) - 1) == position) {
                                    pwDialog.setBtnText(getString(R.string.cancel), getString(R.string.open_closed_mic_seat));
                                    pwDialog.setListener(new PWDialog.OnClickListener() {
                                        @Override
                                        public void onRight() {
                                            sendRequest(Constants.KEY_ENABLE_MIC_LOCATION, new RoomLocationBean(roomId, position + 1));
                                        }

                                        @Override
                                        public void onLeft() {

                                        }
                                    });
                                    pwDialog.show();
                                    return;
                                }
                            }
                            //禁麦弹窗
                            pwDialog.setBtnText(getString(R.string.cancel), getString(R.string.set_closed_mic_seat));
                            pwDialog.setListener(new PWDialog.OnClickListener() {
                                @Override
                                public void onRight() {
                                    sendRequest(Constants.KEY_DISABLE_MIC_LOCATION, new RoomLocationBean(roomId, position + 1));
                                }

                                @Override
                                public void onLeft() {

                                }
                            });
                            pwDialog.show();
                        } else {

                            pwDialog.setBtnText(getString(R.string.cancel), getString(R.string.set_closed_mic_seat));
                            pwDialog.setListener(new PWDialog.OnClickListener() {
                                @Override
                                public void onRight() {
                                    sendRequest(Constants.KEY_DISABLE_MIC_LOCATION, new RoomLocationBean(roomId, position + 1));
                                }

                                @Override
                                public void onLeft() {

                                }
                            });
                            pwDialog.show();
                        }

                    } else {
                        // Only companion accounts may request a companion seat, and only while not
                        // already seated.
                        if (LoginUtils.isPW()) {
                            if (findSelfMic(LoginUtils.getUid()) != 0) {
                                msgToast(getString(R.string.already_on_mic));
                            } else {
                                PWDialog dialog = new PWDialog(mContext);
                                dialog.setContent(getString(R.string.confirm_up_peiwan_mic_hint));
                                dialog.setBtnText(getString(R.string.cancel), getString(R.string.up_mic));
                                dialog.setListener(new PWDialog.OnClickListener() {
                                    @Override
                                    public void onRight() {
                                        sendRequest(Constants.KEY_PW_UP_MIC, new BaseRequestBean());
                                    }

                                    @Override
                                    public void onLeft() {
                                    }
                                });
                                dialog.show();
                            }
                        } else {
                            msgToast(getString(R.string.cannot_audit_hint));
                        }
                    }
                } else {
                    // Tapping one's own occupied seat offers leaving it; any other occupant opens
                    // their detail screen with the same seat and closed-state extras as the boss
                    // seat.
                    if (LoginUtils.getUid().equals(seatAdapter.getItem(position).uid)) {
                        PWDialog dialog = new PWDialog(mContext);
                        dialog.setContent(getString(R.string.down_mic_sit_on_hint));
                        dialog.setListener(new PWDialog.OnClickListener() {
                            @Override
                            public void onRight() {
                                sendRequest(Constants.KEY_PW_DOWN_MIC, new BaseRequestBean());
                            }

                            @Override
                            public void onLeft() {
                            }
                        });
                        dialog.show();
                    } else {
                        MemberInfo info = seatAdapter.getItem(position);
                        Intent intent = new Intent(mContext, RoomUserDetailDialogActivity.class);
                        intent.putExtra("roomBean", bean);
                        intent.putExtra("memberinfo", info);
                        intent.putExtra("gift", giftBean);
                        intent.putExtra("pos", position + 1);
                        if (bean.close_mic_location.size() > 0) {
                            for (int i = 0; i < bean.close_mic_location.size(); i++) {
                                if ((Integer.parseInt(bean.close_mic_location.get(i)) - 1) == position) {
                                    intent.putExtra("isclose", true);
                                }
                            }
                        }
                        startActivity(intent);
                    }
                }
            }
        });
        imgGift.setOnClickListener(view -> {
            // The picker opens only after giftSuccess has filled listgift; otherwise an error
            // toast shows and the list is fetched again.
            if (listgift.size() > 0) {
                Intent intent = new Intent(mContext, GiftDialogActivity.class);
                intent.putExtra("gift", giftBean);
                intent.putExtra("roomBean", bean);
                intent.putExtra("IndicatorFlag", SharedPreferencesUtils.getInstance(IApp.getApplication()).get("chat_room_gift_pack_flag", ""));
                startActivity(intent);
                overridePendingTransition(R.anim.anim_pop_bottom_enter, R.anim.anim_pop_bottom_out);
            } else {
                showErrorToast(getString(R.string.gift_data_error_toast));
                Map<String, String> map = new HashMap<>();
                map.put("token", LoginUtils.getToken());
                map.put("g_type", "3");
                roomBasePresenter.getGiftList(map);
            }
            // Either way the pending-pack indicator is reset, both on screen and in the
            // preference.
            imgGift.setBackgroundResource(R.mipmap.index_lw);
            SharedPreferencesUtils.getInstance(IApp.getApplication()).put("chat_room_gift_pack_flag", "");
        });
        messageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
        });

    }

    /**
     * 更新主播上麦红点数字
     */
    private void updateHostRedNumber() {
        // The host badge shows the sum of both queues (2 waiting for audit plus 3 for order shows
        // 5); a sum of zero hides it.
        if (bean.shiyin_member.size() + bean.diandan_member.size() > 0) {
            hostBadge.setBadgeNumber(bean.shiyin_member.size() + bean.diandan_member.size());
        } else if (hostBadge != null) {
            hostBadge.hide(true);
        }
    }


    /**
     * 更新背景
     */
    private void notifyRoomBackground() {
        // Redraws the background from roomInfo.room_backgroundimg on join and on a type-5 room
        // info change.
        roomBackground.setImageBitmap(RoomUtil.roomBackground(bean.roomInfo.room_backgroundimg));
    }

    /**
     * 更新陪玩麦位
     */
    private void notifyPwMic() {
        Map<String, MemberInfo> map = new HashMap<>();
        // Builds entries for keys "2" to "8", the seven companion seats, resolving each uid
        // through member_list; a seat with no member gets a null entry that the adapter draws as
        // empty.
        for (int i = 2; i < 9; i++) {
            MemberInfo info = bean.member_list.get(bean.mic_member.get(String.valueOf(i)));
            map.put(String.valueOf(i), info);
        }
        seatAdapter.notifyPwMic(map, 0);
    }

    /**
     * 查出uid的麦位
     *
     * @param mic_member
     * @return
     */
    private int findSelfMic(String mic_member) {
        // Returns the companion seat number (2 to 8) when the uid is in mic_member, 1 for the
        // boss, -1 for the host and 0 when unseated; callers turn n > 0 into grid child n - 1.
        if (bean.mic_member.containsValue(mic_member)) {
            for (Map.Entry<String, String> entry : bean.mic_member.entrySet()) {
                if (entry.getValue().equals(mic_member)) {
                    return Integer.parseInt(entry.getKey());
                }
            }
            return 0;
        } else if (bean.laoban.equals(mic_member)) {
            return 1;
        } else {
            if (bean.preside.equals(mic_member)) {
                return -1;
            } else {
                return 0;
            }
        }
    }

    /**
     * 更新主播头像
     */
    private void hostMic() {
        // "0" or "" means no host, which shows the placeholder; otherwise avatar, frame, name and
        // mute badge are filled once the member info resolves.
        if (bean.preside.equals("0") | bean.preside.equals("")) {
            ivHost.setAvatar(R.mipmap.index_pt);
            ivHost.setFrame("");
            tvHost.setText("");
        } else {
            roomBasePresenter.getMemberInfo(bean, bean.preside, info -> {
                ivHost.setAvatar(info.avatar);
                ivHost.setFrame(info.zuowei);
                tvHost.setText(info.nickname);
                if (bean.close_mic_member.contains(bean.preside)) {
                    ivHostJingyin.setVisibility(View.VISIBLE);
                } else {
                    ivHostJingyin.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * 更新老板麦
     */
    private void laobanMic(LaobanMicEvent laobanMicEvent) {

        // Type 1 loads the boss into grid position 0; any other type, 0 on join or 2 on leave,
        // clears that seat.
        if (laobanMicEvent.type == 1) {
            roomBasePresenter.getMemberInfo(bean, laobanMicEvent.uid, info -> {
                seatAdapter.setLaobanMic(info);
            });
        } else {
            seatAdapter.setLaobanCancel();
        }

    }

    //************************  ChatRoomBaseView & OrderRoomView    *****************

    @Override
    public void collectSuccess() {
        // Flips self_collect between 0 and 1; the collect button is hidden while it is 1.
        bean.self_collect = bean.self_collect == 0 ? 1 : 0;
        tvCollect.setVisibility(bean.self_collect == 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void collectFail(String message) {

    }


    @Override
    public void giftSuccess(GiftListBean gift) {
        // Only non-empty lists are kept; entries are appended, so every successful load adds to
        // listgift.
        if (gift != null && gift.getGift().size() > 0) {
            giftBean = gift;
            listgift.addAll(gift.getGift());
        }
    }

    @Override
    public void giftFail(String msg) {
        showErrorToast(msg);
    }

    LotteryDialog lotteryDialog;

    /**
     * 转盘
     */
    @Override
    public void loadLotterySuccess(GiftListBean bean) {
        // The lottery dialog is created once and reused; later loads only replace its data.
        if (lotteryDialog == null) {
            lotteryDialog = LotteryDialog.newInstance(bean);
            // Each spin request sends the chosen round count with source "2" and the current room
            // id.
            lotteryDialog.setOnLotteryRequestListener(roundCount -> {
                Map<String, String> arguments = new HashMap<>();
                arguments.put("token", LoginUtils.getToken());
                arguments.put("num", roundCount + "");
                arguments.put("source", "2");
                arguments.put("room_id", this.bean.room_id);
                roomBasePresenter.doLottery(arguments);
            });
        } else {
            lotteryDialog.setData(bean);
        }
        lotteryDialog.show(getSupportFragmentManager(), "");
    }

    @Override
    public void loadLotteryFail(String message) {
        showErrorToast(message);
    }

    /**
     * 转盘抽奖
     */
    @Override
    public void lotterySuccess(List<LotteryBean> bean) {
        // The end listener is set before the spin starts. When the spin ends, each prize priced at
        // 99 or more is broadcast as a "1" result, and at 1314 or more also as a "2" result, so a
        // 1500 prize sends both. If the user is missing from member_list, the loop stops at its
        // first prize.
        lotteryDialog.setOnLotteryEndListener(bean1 -> {
            for (LotteryBean item : bean) {
                MemberInfo head = OrderRoomActivity2.this.bean.member_list.get(LoginUtils.getUid());
                if (head == null) {
                    return;
                }
                if (item.getPrice() >= 99) {
                    sendRequest("user_defined", new TurntableResult("turntable_result",
                            OrderRoomActivity2.this.bean.room_id, "1", LoginUtils.getUid(), head.nickname
                            , item.getName(), item.getPrice() + "", String.valueOf(item.getNum())));
                }
                if (item.getPrice() >= 1314) {
                    sendRequest("user_defined", new TurntableResult("turntable_result",
                            OrderRoomActivity2.this.bean.room_id, "2", LoginUtils.getUid(), head.nickname
                            , item.getName(), item.getPrice() + "", String.valueOf(item.getNum())));
                }
            }
        });
        lotteryDialog.startLottery(bean);
    }

    @Override
    public void lotteryFail(String message) {
        showErrorToast(message);
        // A failed draw stops the spinning animation as well as showing the error.
        lotteryDialog.stopLottery();
    }

    @Override
    public void showOrderSuccess(ShowOrderBean bean) {
        if (bean != null) {
            // The parameter hides the field here, so this.bean is the room; only paidan_status is
            // updated.
            this.bean.paidan_status = bean.getStatus();
        }

    }

    /**
     * 显示周星红人
     *
     * @param list
     */
    @Override
    public void weekStarSuccess(List<WeekStarRedPeopleBean> list) {
        WeekStarRedPeopleShopDialog.createWeekStarBuilder(mContext)
                .setWeekStarData(list)
                .show();
    }

    @Override
    public void weekStarFail() {

    }

    /**
     * 展示顶部banner
     *
     * @param list
     */
    @Override
    public void bannerSuccess(List<BannerBean> list) {
        // An empty or null list hides the banner.
        if (list == null || list.size() == 0) {
            bannerAd.setVisibility(View.GONE);
            return;
        }
        bannerAd.setVisibility(View.VISIBLE);
        BannerViewHolder viewHolder = new BannerViewHolder(mContext);
        viewHolder.setOnItemClickListener((pos, view) -> {
            // Clicks are routed by URL: "goldegg" opens the break-egg dialog (guarded against
            // double taps and created once), "zhouxing" loads the week-star list, and any other
            // non-empty URL opens a web page.
            if (list.get(pos).getUrl().contains("goldegg")) {
                if (NoDoubleClickListener.isDoubleClick(view)) {
                    return;
                }
                if (breakEggDialog == null) {
                    breakEggDialog = BreakEggDialog.newInstance(bean.room_id);
                }
                breakEggDialog.show(getSupportFragmentManager());
            } else if (list.get(pos).getUrl().contains("zhouxing")) {
                Map<String, String> map = new HashMap<>();
                map.put("token", LoginUtils.getToken());
                roomBasePresenter.getWeekStar(map);
            } else if (!list.get(pos).getUrl().equals("")) {
                // Logged-in users get their token appended as a query parameter.
                String url = LoginUtils.isLogin() ?
                        list.get(pos).getUrl() + "?token=" + LoginUtils.getToken() : list.get(pos).getUrl();
                Intent intent = new Intent(mContext, HtmlActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", getString(R.string.activity));
                startActivity(intent);
            }
        });
        bannerAd.setViewHolder(viewHolder);
        bannerAd.addIndicator(indicatorView);
        bannerAd.setData(list);
        bannerAd.setAutoTurning(true);
    }


    /**
     * 更新房间热度值
     *
     * @param value
     */
    @Override
    public void updateFireValue(String value) {
        // The raw hot score string is shortened by DfRegexUtils.longSimplifyThousand before
        // display.
        tvFireValue.setText(DfRegexUtils.longSimplifyThousand(value));
    }

    @Override
    public void recharageValue(int sent_diamond) {

    }

    @Override
    public void sendGiftSuccess(GiftSuccessBean bean1) {
    }

    @Override
    public void onBubble(int id) {
        bubble = id;
    }

    @Override
    public void showPKTeamState(boolean join) {
        pkDialog.showJoinTeamState(join);
    }

//*******************    onClick    *******************

    /**
     * 处理下单状态
     *
     * @param success
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendOrderSuccessCall(SendOrderSuccessEvent success) {
        // status 1 stores the status and adds one to the count (for example "3" becomes "4");
        // status 2 only redisplays it; other statuses just update paidan_status.
        bean.paidan_status = success.status;
        if (success.status == 1) {
            bean.roomInfo.send_order_count = String.valueOf(Integer.parseInt(bean.roomInfo.send_order_count) + 1);
            tvOrderNum.setText(getString(R.string.already_send_order) + bean.roomInfo.send_order_count);
        } else if (success.status == 2) {
            tvOrderNum.setText(getString(R.string.already_send_order) + bean.roomInfo.send_order_count);
        }
    }

    public void back(View view) {
        // The back control takes the same path as the system back button.
        finishActivityAndShowFloatWindow();
    }

    private void openHostMenu() {
        HostMenuPopWindow window = new HostMenuPopWindow(mActivity, bean, 1);
        window.setListener((adapter, view, position) -> {
            // Menu positions: 0 toggles the host's own mute, 1 asks to leave, 2 and 3 open the
            // order and audit queues when they are non-empty, and 4 opens SingleDialogActivity for
            // this room; the window is closed after any choice.
            switch (position) {
                case 0:
                    if (bean.close_mic_member.contains(LoginUtils.getUid())) {
                        ivMic.setImageResource(R.mipmap.laba);
                        micSwitch(true);
                    } else {
                        ivMic.setImageResource(R.mipmap.laba_jingyin);
                        micSwitch(false);
                    }
                    break;
                case 1:
                    PWDialog dialog = new PWDialog(mContext);
                    dialog.setContent(getString(R.string.down_mic_sit_on_hint));
                    dialog.setListener(new PWDialog.OnClickListener() {
                        @Override
                        public void onRight() {
                            sendRequest(Constants.KEY_LAOBAN_DOWN_MIC, new BaseRequestBean());
                        }

                        @Override
                        public void onLeft() {
                        }
                    });
                    dialog.show();
                    break;
                case 2:
                    if (bean.diandan_member.size() > 0) {
                        // In the host's order queue, cancel sends the queue-cancel key and tapping
                        // a member seats them through KEY_UP_DIANDAN.
                        diandanPop = new PopupQueue(mActivity, findViewById(android.R.id.content), bean, 3, 1);
                        diandanPop.setClickListener(new PopupQueue.ClickListener() {
                            @Override
                            public void cancelClick() {
                                sendRequest(Constants.KEY_CANCEL_DIANDAN_MLAOBAN, new RoomIdBean(bean.room_id));
                            }

                            @Override
                            public void onItemChildClickListener(MemberInfo memberInfo, int position) {
                                sendRequest(Constants.KEY_UP_DIANDAN, new RoomUserIdBean(bean.room_id, memberInfo.uid));
                            }
                        });
                    } else {
                        msgToast(getString(R.string.no_pic_queue_hint));
                    }
                    break;
                case 3:
                    if (bean.shiyin_member.size() > 0) {
                        shiyinPop = new PopupQueue(mActivity, findViewById(android.R.id.content), bean, 3, 2);
                        shiyinPop.setClickListener(new PopupQueue.ClickListener() {
                            @Override
                            public void cancelClick() {
                            }

                            @Override
                            public void onItemChildClickListener(MemberInfo memberInfo, int position) {
                                sendRequest(Constants.KEY_UP_SHIYIN, new RoomUserIdBean(bean.room_id, memberInfo.uid));
                            }
                        });
                    } else {
                        msgToast(getString(R.string.no_pic_queue_hint));
                    }
                    break;
                case 4:
                    Intent intent = new Intent(this, SingleDialogActivity.class);
                    intent.putExtra("roomid", roomId);
                    startActivity(intent);
                    break;
            }
            window.dismiss();
        });
        window.show();
    }

    @OnClick({R.id.iv_close, R.id.layout_host_on_mic, R.id.iv_recharage, R.id.img_lottery, R.id.tv_collect,
            R.id.tv_notice, R.id.rank_layout, R.id.layout_shenhao})
    public void onViewClicked(View view) {
        // The token and room map is used only by the collect action.
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("room_id", roomId);
        switch (view.getId()) {
            case R.id.iv_close:
                finishActivityAndService("");
                break;
            case R.id.layout_host_on_mic:

                openHostMenu();
                break;
            case R.id.img_lottery:
                // Double taps are ignored; the turntable dialog is created once per screen.
                if (NoDoubleClickListener.isDoubleClick(view)) {
                    return;
                }
                if (turntableDialog == null) {
                    turntableDialog = LotteryTurntableDialog.newInstance(bean.room_id);
                }
                turntableDialog.show(getSupportFragmentManager());
                break;
            case R.id.layout_shenhao:
                RichSeatDialog richSeatDialog = new RichSeatDialog(mContext, richUpBean);
                richSeatDialog.setMaxDiamond(bean.roomInfo.deity);
                richSeatDialog.show();
                break;
            case R.id.tv_collect:
                roomBasePresenter.collectRoom(map);
                break;
            case R.id.tv_notice:
                NoticeDialog noticeDialog = new NoticeDialog(mContext);
                noticeDialog.setContentText(bean.roomInfo.notice);
                noticeDialog.show();
                break;
            case R.id.rank_layout:
                RoomRankListActivity.startRankActivity(this, bean.room_id);
                break;
        }
    }

    @OnClick({R.id.iv_host})
    public void onHostClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_host:
                // preside "0" means the host seat is empty.
                if (!bean.preside.equals("0")) {
                    //主播信息
                    if (bean.preside.equals(LoginUtils.getUid())) {
                        PWDialog dialog = new PWDialog(mContext);
                        dialog.setContent(getString(R.string.down_mic_sit_on_hint2));
                        dialog.setListener(new PWDialog.OnClickListener() {
                            @Override
                            public void onRight() {
                                sendRequest("self_down_mic", new RoomIdBean(roomId));
                            }

                            @Override
                            public void onLeft() {
                            }
                        });
                        dialog.show();
                    } else {
                        Intent intent = new Intent(mContext, RoomUserDetailDialogActivity.class);
                        intent.putExtra("roomBean", bean);
                        intent.putExtra("uid", bean.preside);
                        intent.putExtra("gift", giftBean);
                        startActivity(intent);
                        overridePendingTransition(R.anim.anim_pop_bottom_enter, R.anim.anim_pop_bottom_out);
                    }
                } else {
                    // Taking the empty host seat needs the user to be in neither queue and on no
                    // seat (findSelfMic > 0 covers boss and companions), and needs self_preside.
                    if (!bean.diandan_member.contains(LoginUtils.getUid())
                            && !bean.shiyin_member.contains(LoginUtils.getUid())) {
                        if (findSelfMic(LoginUtils.getUid()) > 0) {
                            msgToast(getString(R.string.already_on_mic2));
                        } else {
                            if (bean.self_preside) {
                                PWDialog dialog = new PWDialog(mContext);
                                dialog.setContent(getString(R.string.confirm_up_mic_hint));
                                dialog.setListener(new PWDialog.OnClickListener() {
                                    @Override
                                    public void onRight() {
                                        sendRequest("emcee_mic", new RoomIdBean(roomId));
                                    }

                                    @Override
                                    public void onLeft() {
                                    }
                                });
                                dialog.show();
                            } else {
                                msgToast(getString(R.string.only_host_can_up_mic));
                            }
                        }
                    } else {
                        msgToast(getString(R.string.in_order_or_audit_queue_hint));
                    }
                }
                break;
        }
    }

    private void showCommentLayout() {
        boolean isSpeak = false;
        // Sticker-style speak mode is granted only while game_status is "1" and the user is the
        // host or on a companion seat.
        if (bean.roomInfo.game_status.equals("1")) {
            isSpeak = bean.preside.equals(LoginUtils.getUid()) | bean.mic_member.containsValue(LoginUtils.getUid());
        }
        footer = new CommentFooter(this, isSpeak);
        footer.build(this, footer);
        footer.setEventListener(new CommentFooter.CommentEventListener() {
            @Override
            public void onEmojiClick(String type, String message) {
                // Non-emoji types go out unchanged. The "摇号" emoji becomes a "shake" message with
                // text "1", which receiveRoomChat shows with the mike animation; every other emoji
                // goes out as "emoji".
                if (!type.equals("emoji")) {
                    sendRequest("chat", new RoomChatRequestBean(roomId, message, type, bubble));
                } else {
                    if (message.equals("摇号")) {
                        sendRequest("chat", new RoomChatRequestBean(bean.room_id, "1", "shake", bubble));
                    } else {
                        sendRequest("chat", new RoomChatRequestBean(roomId, message, "emoji", bubble));
                    }
                }
            }

            @Override
            public void onSendClick(CharSequence text) {
                sendRequest("chat", new RoomChatRequestBean(roomId, text.toString(), bubble));
            }
        });
    }

    @OnClick({R.id.tv_diandan, R.id.tv_shiyin, R.id.layout_comment})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_comment:
                showCommentLayout();
                break;
            case R.id.tv_diandan:
                // Queue buttons do nothing for users on the boss or a companion seat. The order
                // and audit queues exclude each other: a user already in one gets a toast, a user
                // in this one gets a popup to cancel, and anyone else is added.
                if (!isMic()) {
                    if (bean.shiyin_member.contains(LoginUtils.getUid())) {
                        msgToast(getString(R.string.already_in_audit_queue));
                        return;
                    }
                    if (bean.diandan_member.contains(LoginUtils.getUid())) {
                        diandanPop = new PopupQueue(this, findViewById(android.R.id.content), bean, 1, 1);
                        diandanPop.setClickListener(new PopupQueue.ClickListener() {
                            @Override
                            public void cancelClick() {
                                sendRequest("cancel_diandan", new RoomIdBean(roomId));
                            }

                            @Override
                            public void onItemChildClickListener(MemberInfo memberInfo, int position) {

                            }
                        });
                    } else {
                        if (bean.laoban.equals(LoginUtils.getUid())) {
                            msgToast(getString(R.string.already_on_boss_mic));
                            return;
                        }
                        sendRequest("add_diandan", new RoomIdBean(roomId));
                    }
                }
                break;
            case R.id.tv_shiyin:
                if (!isMic()) {
                    if (bean.diandan_member.contains(LoginUtils.getUid())) {
                        msgToast(getString(R.string.already_in_order_queue));
                        return;
                    }
                    if (bean.shiyin_member.contains(LoginUtils.getUid())) {
                        shiyinPop = new PopupQueue(this, findViewById(android.R.id.content), bean, 2, 2);
                        shiyinPop.setClickListener(new PopupQueue.ClickListener() {
                            @Override
                            public void cancelClick() {
                                sendRequest("cancel_audition", new RoomIdBean(roomId));
                            }

                            @Override
                            public void onItemChildClickListener(MemberInfo memberInfo, int position) {

                            }
                        });
                    } else {
                        sendRequest("add_audition", new RoomIdBean(roomId));
                    }
                }
                break;
        }
    }

    private Boolean isMic() {
        // True for the boss and companion seats only; the host seat is not counted.
        return bean.laoban.equals(LoginUtils.getUid()) || bean.mic_member.containsValue(LoginUtils.getUid());
    }


    private void sendGiftSuccessCallBack(List<String> pw_uid, String gift_name,
                                         String g_alias, String gift_numbers) {
        // Needs the gift's image file under Constants.ZIP_DOWNPATH at gift/img/<alias>.png; when
        // it is missing no animation runs.
        FileManager fileManager = new FileManager(mContext);
        String dirPath = Constants.ZIP_DOWNPATH +
                "gift/img/" + g_alias + ".png";
        File dir = new File(dirPath);
        if (!dir.exists()) {
            return;
        }
        BitmapDrawable bitmapDrawable = new BitmapDrawable(null, fileManager.getAnimBitmap(dirPath));
        List<View> targets = new ArrayList<>();
        // Collects the seat views of grid positions 0 to 7 whose occupant is a recipient, then
        // adds the host avatar if the host is one; the animation is queued on SerialExecutor so
        // gifts play one after another.
        for (int i = 0; i < 8; i++) {
            if (seatAdapter.getItem(i) != null) {
                for (int j = 0; j < pw_uid.size(); j++) {
                    if (seatAdapter.getItem(i).uid.equals(pw_uid.get(j))) {
                        View childAt = gridSeat.getChildAt(i);
                        targets.add(childAt);
                    }
                }
            }
        }
        for (int j = 0; j < pw_uid.size(); j++) {
            if (bean.preside.equals(pw_uid.get(j))) {
                targets.add(findViewById(R.id.iv_host));
            }
        }
        SerialExecutor.add(GiftAnimHelper.createInstance(this, bitmapDrawable, findViewById(R.id.layout_bottom),
                (ViewGroup) findViewById(android.R.id.content), targets, g_alias, gift_numbers, 1));
    }

    @Override
    public void onBackPressed() {
        // System back keeps the room running in a floating window where possible instead of
        // closing it.
        finishActivityAndShowFloatWindow();
    }

    /**
     * 普通退出直播间 -》 显示悬浮框
     */
    private void finishActivityAndShowFloatWindow() {
        // Below Android 6.0 the room is simply closed. With overlay permission the float window is
        // shown and only the activity finishes. Without it, permission is requested and the room
        // closes when the dialog button is pressed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            //6.0才用动态权限
            finishActivityAndService("");
        } else if (FloatManager.checkPermission(this)) {
            IApp.getInstance().roomEngine.showFloatWindow();
            finish();
        } else {
            FloatManager.requestPermission(this, (dialog, which) -> {
                finishActivityAndService("");
            });
        }
    }

    /**
     * 点击关闭 退出直播间
     */
    private void finishActivityAndService(String message) {
        // Full exit through ChatRoomCloseHelper, carrying an optional message; used by close, kick
        // and the float-window fallback.
        ChatRoomCloseHelper.closeChatRoom(this, message);
    }

    /**
     * 自动滚动到底部
     */
    private void scrollToBottom() {
        // Skipped while the user is scrolled up.
        if (isScrollBottom) {
            return;
        }
        // The scroll is posted after a relayout so the newly added item exists; the post checks
        // for a destroyed activity and a null adapter, since onDestroy may run first.
        recyclerMessage.requestLayout();
        recyclerMessage.post(() -> {
            if (isDestroyed()) {
                return;
            }
            if (messageAdapter == null) {
                return;
            }
            if (messageAdapter.getItemCount() > 0) {
                recyclerMessage.smoothScrollToPosition(messageAdapter.getItemCount() - 1);
            }
        });
    }

    @OnClick({R.id.iv_mic, R.id.tv_down_mic})
    public void onMicClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_mic:
                // A user whose seat number is in the host's closed list cannot unmute; otherwise
                // the icon and the audio mic flip according to the per-user mute list.
                if (bean.close_mic_location.contains(String.valueOf(findSelfMic(LoginUtils.getUid())))) {
                    msgToast(getString(R.string.you_have_bean_banned_from_host));
                    return;
                }
                if (bean.close_mic_member.contains(LoginUtils.getUid())) {
                    ivMic.setImageResource(R.mipmap.laba);
                    micSwitch(true);
                } else {
                    ivMic.setImageResource(R.mipmap.laba_jingyin);
                    micSwitch(false);
                }
                break;
            case R.id.tv_down_mic:
                PWDialog dialog = new PWDialog(mContext);
                dialog.setContent(getString(R.string.down_mic_sit_on_hint));
                dialog.setListener(new PWDialog.OnClickListener() {
                    @Override
                    public void onRight() {
                        sendRequest("self_down_mic", new RoomIdBean(roomId));
                        // The mic is closed locally right after the leave request is sent.
                        micSwitch(false);
                    }

                    @Override
                    public void onLeft() {
                    }
                });
                dialog.show();
                break;
        }
    }

    /**
     * 关麦开麦
     */
    final void micSwitch(Boolean isOpen) {
        // The actual audio mic change is delegated to the app-wide roomEngine.
        IApp.getInstance().roomEngine.changeMic(isOpen);
    }

    //*******************    Seat    *******************

    /**
     * 上麦 UI
     */
    private void onSeat() {
        // The host gets the host bar and other seated users the plain on-seat bar; both hide the
        // off-seat bar and set the speaker icon from the mute list.
        if (LoginUtils.getUid().equals(bean.preside)) {
            layoutHostOnMic.setVisibility(View.VISIBLE);
            layoutOnMic.setVisibility(View.GONE);
        } else {
            layoutHostOnMic.setVisibility(View.GONE);
            layoutOnMic.setVisibility(View.VISIBLE);
        }
        layoutOffMic.setVisibility(View.GONE);
        if (bean.close_mic_member.contains(LoginUtils.getUid())) {
            ivMic.setImageResource(R.mipmap.laba_jingyin);
        } else {
            ivMic.setImageResource(R.mipmap.laba);
        }
    }

    /**
     * 下麦 UI
     */
    private void offSeat() {
        // Shows the queue bar; the audit dot appears only for companions, and each badge shows its
        // queue length only while the user is in that queue.
        layoutOnMic.setVisibility(View.GONE);
        layoutHostOnMic.setVisibility(View.GONE);
        layoutOffMic.setVisibility(View.VISIBLE);
        if (LoginUtils.isPW()) {
            redShiyin.setVisibility(View.VISIBLE);
        } else {
            redShiyin.setVisibility(View.GONE);
        }
        if (bean.diandan_member.contains(LoginUtils.getUid())) {
            diandanBadge.setBadgeNumber(bean.diandan_member.size());
        } else if (diandanBadge != null) {
            diandanBadge.hide(true);
        }
        if (bean.shiyin_member.contains(LoginUtils.getUid())) {
            shiyinBadge.setBadgeNumber(bean.shiyin_member.size());
        } else if (shiyinBadge != null) {
            shiyinBadge.hide(true);
        }
    }

    /**
     * 初始化聊天信息
     *
     * @param beanModel
     * @param isFirstJoin
     */
    protected void joinRoomSuccess(RoomBean beanModel, Boolean isFirstJoin) {
        // Replaces the room state and redraws everything from it; used on first entry and after a
        // reconnect refresh.
        bean = beanModel;
        DFImage.getInstance().displayCircleImg(avatarRoom, bean.roomInfo.thumb);
        tvTitle.setText(bean.roomInfo.room_name);
        tvRoomId.setText(bean.roomInfo.id);
        tvNum.setText(bean.room_number + "");
        if (bean.self_collect == 1) {
            tvCollect.setVisibility(View.GONE);
        } else {
            tvCollect.setVisibility(View.VISIBLE);
        }
        if (bean.roomInfo.turntable.equals("1")) {
            imgLottery.setVisibility(View.VISIBLE);
        } else {
            imgLottery.setVisibility(View.GONE);
        }

        // A new rank manager is built on every call, so it always reads the current bean.
        roomRankManager = new RoomRankManager(mContext, recyclerRank, bean);
        // hostMic runs in both branches; the order count is shown only when a host is seated.
        if (!bean.preside.equals("0")) {
            hostMic();
            tvOrderNum.setText(getString(R.string.already_send_order) + bean.roomInfo.send_order_count + getString(R.string.count));
        } else {

            hostMic();
        }
        // laoban "0" passes type 0, which clears the boss seat.
        if (!bean.laoban.equals("0")) {
            laobanMic(new LaobanMicEvent(bean.laoban, 1));
        } else {
            laobanMic(new LaobanMicEvent(bean.laoban, 0));
        }
        seatAdapter.setJingyinByHost(bean.close_mic_location);
        seatAdapter.setJingyinByUser(bean.close_mic_member);

        if (bean.preside.equals(LoginUtils.getUid())) {
            updateHostRedNumber();
        }
        // The on-seat layout applies to the host, the boss and companions; everyone else gets the
        // queue bar.
        if (bean.preside.equals(LoginUtils.getUid()) | bean.laoban.equals(LoginUtils.getUid()) |
                bean.mic_member.containsValue(LoginUtils.getUid())) {
            onSeat();
        } else {
            offSeat();
        }
        if (bean.close_mic_member.contains(LoginUtils.getUid())) {
            ivMic.setImageResource(R.mipmap.laba_jingyin);
        } else {
            ivMic.setImageResource(R.mipmap.laba);
        }

        // deity "0" hides the top-spender frame.
        if (bean.roomInfo.deity.equals("0")) {
            layoutShenhao.setVisibility(View.GONE);
        } else {
            layoutShenhao.setVisibility(View.VISIBLE);
        }


        notifyPwMic();
        notifyRoomBackground();

        // For a first entry the user's own entry animation runs 500 ms later, once their member
        // info resolves.
        if (isFirstJoin) {
            new Handler().postDelayed(() ->
                    roomBasePresenter.getMemberInfo(bean, LoginUtils.getUid(), this::EntryAnim), 500);
        }

        if (!bean.cover_avatar.isEmpty()) {
            // Stored gift covers are replayed after 800 ms.
            mHandler.postDelayed(() -> {
                for (String uid : bean.cover_avatar.keySet()) {
                    coverDecorator.showCover(Objects.requireNonNull(bean.cover_avatar.get(uid)));
                }
            }, 800);
        }

        if (bean.room_pk != null) {
            // PK status 1 restores the matching view, while 2 and 3 restore the running match.
            int status = bean.room_pk.getStatus();
            if (status == 1) {
                pkDialog.receivePKMatchingMsg(bean.room_id);
            } else if (status == 2 || status == 3) {
                pkDialog.receivePKStartMsg(bean.room_pk);
            }
        }

        // A treasure box with a non-zero log id is shown again after 500 ms.
        if ((bean.treasure_box != null) && (bean.treasure_box.getBox_log_id() != 0)) {
            new Handler().postDelayed(() ->
                    new TreasureBoxView(mActivity, gridSeat.getBottom() + bannerAd.getBottom()).setBoxBeanInfo(bean.treasure_box), 500);
        }
    }

    private void EntryAnim(MemberInfo memberInfo) {
        // The entry animation starts below the seat grid.
        EntryAnimHelper.startEntryAnms(mActivity, gridSeat.getBottom(), memberInfo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareSuccess(ChatRoomShareEvent event) {
        // A share success asks for the share reward; success arrives in getSharedGiftSuccess.
        roomBasePresenter.getSharedGif();
    }

    @Override
    public void getSharedGiftSuccess() {
        // Sets the pending-pack flag read by initData and the gift button, animates a gift into
        // the gift button, and clears the settings button's badge.
        SharedPreferencesUtils.getInstance(IApp.getApplication()).put("chat_room_gift_pack_flag", "CLACK_FLAG_TO_PACK");
        AnimGiftIntoPack.createInstance(this,
                ContextCompat.getDrawable(this, R.drawable.icon_wind_chirm),
                gridSeat, (ViewGroup) findViewById(android.R.id.content), imgGift).start();
        imgGift.setBackgroundResource(R.drawable.icon_gift_box_gif);
        uiWrapper.settingButton.hideTVMoreBadge();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDouleHintBegin(BeginDoubleHintEvent beginDoubleHintBean) {
        // Starts a local combo run with the event's data.
        doubleHitAnim.beginDoubleHit(beginDoubleHintBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserClick(ClickableEvent clickableEvent) {
        Intent intent = new Intent(mContext, RoomUserDetailDialogActivity.class);
        intent.putExtra("roomBean", bean);
        intent.putExtra("uid", clickableEvent.uid);
        intent.putExtra("gift", giftBean);
        // isclose is set when seat "1" is in the closed list.
        if (bean.close_mic_location.size() > 0) {
            for (int i = 0; i < bean.close_mic_location.size(); i++) {
                if (bean.close_mic_location.get(i).equals("1")) {
                    intent.putExtra("isclose", true);
                }
            }
        }
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMemberSpeaker(IRtcEngineEventHandler.AudioVolumeInfo audioVolumeInfo) {
        // The voice engine reports the local speaker as uid 0, which is mapped to the user's own
        // uid.
        String uid = String.valueOf(audioVolumeInfo.uid);
        if (uid.equals("0")) {
            uid = LoginUtils.getUid();
        }
        // -2 means "not seated". Companion key n maps to grid child n - 1 and the boss to child 0,
        // so a uid on seat "5" animates child 4.
        int pos = -2;
        MemberInfo info = bean.member_list.get(uid);
        for (Map.Entry<String, String> entry : bean.mic_member.entrySet()) {
            if (entry.getValue().equals(uid)) {
                pos = (Integer.parseInt(entry.getKey()) - 1);
            }
        }
        if (bean.laoban.equals(uid)) {
            pos = 0;
        }
        // An empty speak value or "1" plays the default ripple; any other value names a custom
        // speaking animation loaded from storage.
        String speak = info != null ? info.speak : null;
        // The host is handled first and returns early, because the host avatar is outside the
        // grid.
        if (bean.preside.equals(uid)) {
            if (StringUtils.isEmpty(speak) || "1".equals(speak)) {
                ((RippleView) findViewById(R.id.ripple_host)).start2Second();
            } else {
                speakerAnimManager.loadBySdCard(speak, ivHost);
            }
            return;
        }

        if (pos != -2) {
            if (StringUtils.isEmpty(speak) || "1".equals(speak)) {
                ((RippleView) gridSeat.getChildAt(pos).findViewById(R.id.ripple_view)).start2Second();
            } else {
                speakerAnimManager.loadBySdCard(speak, gridSeat.getChildAt(pos).findViewById(R.id.iv_seat));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecieveOneChatMsg(OneChatTipEvent eventOneToTipMsg) {
        msgToast(eventOneToTipMsg.msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void quitRoomSuccess(RoomCloseEvent response) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setRichUpBean(RichUpBean bean) {
        // Ignores uid "0" and the spender already on display.
        if (bean.getUid().equals("0")) {
            return;
        }
        if (this.richUpBean != null) {
            if (bean.getUid().equals(this.richUpBean.getUid())) {
                return;
            }
        }
        this.richUpBean = bean;
        DFImage.getInstance().displayCircleImg(ivShenhao, bean.getAvatar());
    }

    final <T extends BaseRequestBean> void sendRequest(String key, T baseRoomRequestBean) {
        // Wraps the key and payload in a BaseSocketRequest and sends it over the shared socket;
        // the server's answers come back as orderRoomHandler callbacks.
        WebSocketManage.getInstance(mContext).send(new BaseSocketRequest(key, baseRoomRequestBean));
    }

    @Override
    protected void setStatusBar() {
        //不调用super.setStatusBar()
    }

}
