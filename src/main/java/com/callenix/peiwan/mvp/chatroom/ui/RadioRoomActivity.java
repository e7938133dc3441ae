/*
 * Runs the screen for a voice chat room with one host seat and eight guest seats: it renders the
 * room taken from the launching Intent, keeps it in sync with socket events, and turns taps into
 * socket requests or presenter calls. A RadioRoomHandler is registered with WebSocketManage in
 * onCreate and removed in onDestroy. Its callbacks mutate the shared RoomBean `bean` and then
 * refresh seats, badges, the host area and the message list. Taps either send typed requests
 * through sendRequest or call mPresenter or roomBasePresenter, whose results come back through the
 * view-contract methods near the end. Local microphone state always goes through the app-wide
 * roomEngine via micSwitch.
 */
package com.callenix.peiwan.mvp.chatroom.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.callenix.baselibrary.util.LogUtils;
import com.callenix.baselibrary.util.ToastUtils;
import com.callenix.peiwan.Constants;
import com.callenix.peiwan.IApp;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.BannerViewHolder;
import com.callenix.peiwan.mvp.chatroom.ChatRoomCloseHelper;
import com.callenix.peiwan.mvp.chatroom.ChatRoomShareEvent;
import com.callenix.peiwan.mvp.chatroom.EmojiAnimHelper;
import com.callenix.peiwan.mvp.chatroom.MountsAnim;
import com.callenix.peiwan.mvp.chatroom.OneChatTipEvent;
import com.callenix.peiwan.mvp.chatroom.PlaneAnimHelper;
import com.callenix.peiwan.mvp.chatroom.RoomCloseEvent;
import com.callenix.peiwan.mvp.chatroom.RoomRankManager;
import com.callenix.peiwan.mvp.chatroom.RoomUtil;
import com.callenix.peiwan.mvp.chatroom.SpeakerAnimHelper;
import com.callenix.peiwan.mvp.chatroom.adapter.RadioSeatAdapter;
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
import com.callenix.peiwan.mvp.chatroom.bean.GuardCheckBean;
import com.callenix.peiwan.mvp.chatroom.bean.GuardPlaneBean;
import com.callenix.peiwan.mvp.chatroom.bean.LotteryBean;
import com.callenix.peiwan.mvp.chatroom.bean.MemberInfo;
import com.callenix.peiwan.mvp.chatroom.bean.PKRoomInfo;
import com.callenix.peiwan.mvp.chatroom.bean.PKUpdateScoreBean;
import com.callenix.peiwan.mvp.chatroom.bean.PKUpdateTimeBean;
import com.callenix.peiwan.mvp.chatroom.bean.PlaneShowBean;
import com.callenix.peiwan.mvp.chatroom.bean.RedPacketGoneBean;
import com.callenix.peiwan.mvp.chatroom.bean.RedPacketMessageBean;
import com.callenix.peiwan.mvp.chatroom.bean.RedPacketPickBean;
import com.callenix.peiwan.mvp.chatroom.bean.RedPacketReceiveBean;
import com.callenix.peiwan.mvp.chatroom.bean.RoomBean;
import com.callenix.peiwan.mvp.chatroom.bean.RoomChatBean;
import com.callenix.peiwan.mvp.chatroom.bean.SocketRedPacketGoneBean;
import com.callenix.peiwan.mvp.chatroom.bean.SocketRedPacketReceiveBean;
import com.callenix.peiwan.mvp.chatroom.bean.TreasureBoxBean;
import com.callenix.peiwan.mvp.chatroom.bean.UserAllGuards;
import com.callenix.peiwan.mvp.chatroom.bean.UserUpGradeBean;
import com.callenix.peiwan.mvp.chatroom.bean.WeekStarRedPeopleBean;
import com.callenix.peiwan.mvp.chatroom.bean.plane.AppointedGiftPlane;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.BaseRoomMsgBean;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.BreakEggRoomMsgBean;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.EmojiRoomMsgBean;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.GameRoomMsgBean;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.GiftRoomMsgBean;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.GuardRoomMsgBean;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.ImageRoomMsgBean;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.JoinRoomMsgBean;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.LuckyTurntableRoomMsgBean;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.MicUpDownRoomMsgBean;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.NoticeRoomMsgBean;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.PickRedPacketRoomMsgBean;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.RedPacketGoneRoomMsgBean;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.RedPacketWornRoomMsgBean;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.SendRedPacketRoomMsgBean;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.TextRoomMsgBean;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.TreasureBoxMsgBean;
import com.callenix.peiwan.mvp.chatroom.contract.ChatRoomBaseContract;
import com.callenix.peiwan.mvp.chatroom.contract.RadioRoomContract;
import com.callenix.peiwan.mvp.chatroom.dialog.GuardBuyDialog;
import com.callenix.peiwan.mvp.chatroom.dialog.NoticeDialog;
import com.callenix.peiwan.mvp.chatroom.dialog.RedPacketHelper;
import com.callenix.peiwan.mvp.chatroom.floatwindow.FloatManager;
import com.callenix.peiwan.mvp.chatroom.gift.GiftCoverDecorator;
import com.callenix.peiwan.mvp.chatroom.gift.breakegg.BreakEggDialog;
import com.callenix.peiwan.mvp.chatroom.gift.breakegg.BreakEggPresenter;
import com.callenix.peiwan.mvp.chatroom.gift.lottery.LotteryDialog;
import com.callenix.peiwan.mvp.chatroom.gift.lottery.LotteryTurntableDialog;
import com.callenix.peiwan.mvp.chatroom.presenter.ChatRoomBasePresenter;
import com.callenix.peiwan.mvp.chatroom.presenter.RadioRoomPresenter;
import com.callenix.peiwan.mvp.chatroom.roompk.PKDialog;
import com.callenix.peiwan.mvp.chatroom.uiwrapper.ChatRoomUIWrapper;
import com.callenix.peiwan.mvp.chatroom.view.PopupQueue;
import com.callenix.peiwan.mvp.chatroom.view.RadioSeatChooseDialog;
import com.callenix.peiwan.mvp.chatroom.widget.CommentFooter;
import com.callenix.peiwan.mvp.chatroom.widget.HostMenuPopWindow;
import com.callenix.peiwan.mvp.chatroom.widget.TreasureBoxView;
import com.callenix.peiwan.mvp.chatroom.widget.roombanner.BannerVp;
import com.callenix.peiwan.mvp.chatroom.widget.roombanner.indicator.DotIndicator;
import com.callenix.peiwan.mvp.order.bean.UpGradeInfoBean;
import com.callenix.peiwan.mvp.other.HtmlActivity;
import com.callenix.peiwan.socket.RadioRoomHandler;
import com.callenix.peiwan.socket.WebSocketManage;
import com.callenix.peiwan.socket.request.BaseSocketRequest;
import com.callenix.peiwan.socket.requestbean.AdminPwMicBean;
import com.callenix.peiwan.socket.requestbean.BaseRequestBean;
import com.callenix.peiwan.socket.requestbean.GuardMsgBean;
import com.callenix.peiwan.socket.requestbean.PKEndBean;
import com.callenix.peiwan.socket.requestbean.RoomBgBean;
import com.callenix.peiwan.socket.requestbean.RoomChatRequestBean;
import com.callenix.peiwan.socket.requestbean.RoomHeadBean;
import com.callenix.peiwan.socket.requestbean.RoomIdBean;
import com.callenix.peiwan.socket.requestbean.RoomNameBean;
import com.callenix.peiwan.socket.requestbean.RoomNoticBean;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * Serves as the view for two contracts at once: RadioRoomPresenter (mPresenter, built in
 * createPresenter) handles seat, guard and red-packet checks, while ChatRoomBasePresenter handles
 * gifts, room config, lotteries, banners and member lookups.
 */
public class RadioRoomActivity extends BaseMvpActivity<RadioRoomPresenter> implements RadioRoomContract.RadioRoomView, ChatRoomBaseContract.ChatRoomBaseView {

    /**
     * True when the last scroll event moved the message list upward (dy < 0), and false after any
     * downward or zero-delta scroll. When true, scrollToBottom does nothing, so new messages do
     * not pull a reader away from older ones.
     */
    private boolean isScrollBottom = false;

    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.recycler_rank)
    RecyclerView recyclerRank;
    @BindView(R.id.iv_host)
    AvatarFrameView ivHost;
    @BindView(R.id.tv_host)
    TextView tvHost;
    @BindView(R.id.iv_host_jingyin)
    ImageView ivHostJingyin;
    @BindView(R.id.tv_down_mic)
    TextView tvDownMic;
    @BindView(R.id.iv_mic)
    ImageView ivMic;
    @BindView(R.id.grid_seat)
    GridViewNoScroll gridSeat;
    @BindView(R.id.recycler_message)
    RecyclerView recyclerMessage;
    @BindView(R.id.avatar_room)
    ImageView avatarRoom;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_room_id)
    TextView tvRoomId;
    @BindView(R.id.img_gift)
    GifImageView imgGift;
    @BindView(R.id.layout_bottom)
    RelativeLayout layoutBottom;
    @BindView(R.id.banner_ad)
    BannerVp bannerAd;
    @BindView(R.id.indicator_view)
    DotIndicator indicatorView;
    /**
     * The room state that every handler reads and mutates. It is replaced wholesale by
     * joinRoomSuccess, both on start and after a reconnect refresh. Its preside field holds the
     * host uid; the code treats "0", and in some places "", as "no host".
     */
    RoomBean bean;
    @BindView(R.id.room_background)
    ImageView roomBackground;
    @BindView(R.id.tv_fire_value)
    TextView tvFireValue;
    @BindView(R.id.iv_recharage)
    ImageView ivRecharage;
    @BindView(R.id.tv_shangmai)
    TextView tvShangmai;
    @BindView(R.id.layout_on_mic)
    LinearLayout layoutOnMic;
    @BindView(R.id.layout_off_mic)
    LinearLayout layoutOffMic;
    @BindView(R.id.layout_host_on_mic)
    LinearLayout layoutHostOnMic;
    @BindView(R.id.red_shangmai)
    LinearLayout redShangmai;
    @BindView(R.id.red_host_number)
    LinearLayout redHostNumber;
    @BindView(R.id.img_lottery)
    ImageView imgLottery;

    /**
     * Set only when a non-empty gift list arrives. It is passed as the "gift" extra to the gift
     * dialog and to the user-detail screens.
     */
    private GiftListBean giftBean;
    private RoomRankManager roomRankManager;
    private PlaneAnimHelper planeAnimHelper;
    private RadioSeatAdapter seatAdapter;
    private RoomMsgAdapter messageAdapter;
    LotteryDialog lotteryDialog;
    private GiftCoverDecorator coverDecorator;
    /**
     * Gifts appended by each successful gift fetch. A non-empty list is the gate for opening the
     * gift dialog from imgGift.
     */
    private List<GiftListBean.GiftEntity> listgift;
    /**
     * The most recently built mic-queue popup. updateShiYinQueue pushes fresh queue data into it
     * while it is showing.
     */
    private PopupQueue shiyinPop;
    private ChatRoomUIWrapper uiWrapper;
    /**
     * Built at field initialisation with this activity as its view, so it exists before initData
     * uses it for the gift, config and member-info calls.
     */
    ChatRoomBasePresenter roomBasePresenter = new ChatRoomBasePresenter(this);
    /**
     * Badge on the up-mic button, showing queue length for a non-host who is in the queue.
     */
    private Badge upBadge;
    /**
     * Badge on the host queue button, showing how many users are waiting, for the host only.
     */
    private Badge hostBadge;
    /**
     * Chat bubble style reported by onBubble. It is attached to every chat request sent from the
     * comment footer.
     */
    private int bubble = 0;
    private PKDialog pkDialog;
    private SpeakerAnimManager speakerAnimManager;
    /**
     * Created lazily on the first lottery-icon tap and reused afterwards, so its state lasts
     * across openings.
     */
    private LotteryTurntableDialog turntableDialog;

    @Override
    protected RadioRoomPresenter createPresenter() {
        return new RadioRoomPresenter(this);
    }

    /**
     * Adds the socket handler before the base activity's setup runs. onDestroy removes the same
     * instance, so room events reach this screen only while it exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // On API 21 and above the layout is drawn behind a transparent status bar; setStatusBar is
        // overridden empty so nothing else changes it.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        WebSocketManage.getInstance(mContext).addRoomHandler(roomHandler);
        super.onCreate(savedInstanceState);
    }

    /**
     * Stops animations, clears queued SerialExecutor work, clears the speaker-running flag and
     * unregisters the socket handler. Nulling messageAdapter makes any later scrollToBottom call
     * return early.
     */
    @Override
    protected void onDestroy() {
        LogUtils.iTag("RadioRoomActivity", "onDestroy: ");
        messageAdapter = null;
        doubleHitAnim.destroy();
        MountsAnim.clear();
        SpeakerAnimHelper.activityIsRunning = false;
        SerialExecutor.deleteAll();
        planeAnimHelper.destroy();
        pkDialog.destroyView();
        speakerAnimManager = null;
        WebSocketManage.getInstance(mContext).removeRoomHandler(roomHandler);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_radio_room;
    }

    /**
     * Order matters: the seat adapter, badges, message adapter, coverDecorator and pkDialog must
     * exist before joinRoomSuccess, which touches all of them; the network requests come after.
     */
    @Override
    public void initData() {
        speakerAnimManager = new SpeakerAnimManager(this);
        planeAnimHelper = new PlaneAnimHelper(mContext, (ViewGroup) findViewById(android.R.id.content));
        listgift = new ArrayList<>();
        seatAdapter = new RadioSeatAdapter(this);
        gridSeat.setAdapter(seatAdapter);
        upBadge = new QBadgeView(mContext);
        upBadge.bindTarget(redShangmai).setBadgeGravity(Gravity.TOP | Gravity.END).setGravityOffset(-3, -3, true);
        hostBadge = new QBadgeView(mContext);
        hostBadge.bindTarget(redHostNumber).setBadgeGravity(Gravity.TOP | Gravity.END).setGravityOffset(-3, -3, true);
        recyclerMessage.setLayoutManager(new LinearLayoutManager(mContext));
        List<BaseRoomMsgBean> list = new ArrayList<>();
        // Copies the messages already held by the app-level room engine's adapter into a fresh
        // list, so earlier chat reappears when the screen is opened again for the same room.
        if (IApp.getInstance().roomEngine.messageAdapter != null) {
            list.addAll(IApp.getInstance().roomEngine.messageAdapter.getData());
        }
        messageAdapter = new RoomMsgAdapter(list);
        recyclerMessage.setAdapter(messageAdapter);
        recyclerMessage.scrollToPosition(messageAdapter.getData().size() - 1);
        // Turning off change animations stops updated message rows from cross-fading, so the list
        // does not flicker as rows refresh.
        if (recyclerMessage.getItemAnimator() != null) {
            SimpleItemAnimator animator = (SimpleItemAnimator) recyclerMessage.getItemAnimator();
            animator.setSupportsChangeAnimations(false);
        }
        // Keeps up to 20 off-screen message views cached, so scrolling back through recent chat
        // does not rebind them.
        recyclerMessage.setItemViewCacheSize(20);
        recyclerMessage.setDrawingCacheEnabled(true);
        recyclerMessage.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        LinearLayoutManager llm = new LinearLayoutManager(this) {
            @Override
            protected int getExtraLayoutSpace(RecyclerView.State state) {
                return 20;
            }
        };
        // Clears any existing scroll listeners first so exactly one listener drives
        // isScrollBottom.
        recyclerMessage.clearOnScrollListeners();
        recyclerMessage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 用户向上滑动时不再自动滚动到底部
                isScrollBottom = dy < 0;
            }
        });

        // The room comes from the "bean" extra. A blank RoomBean("") is the fallback, so later
        // code can still dereference bean when the extra is missing.
        RoomBean temp = (RoomBean) getIntent().getSerializableExtra("bean");
        if (temp != null) {
            bean = temp;
        } else {
            bean = new RoomBean("");
        }
        coverDecorator = new GiftCoverDecorator(this, bean, seatAdapter);
        // The PK dialog's end callback sends end_room_pk only when the current user is the host;
        // for everyone else the callback does nothing.
        pkDialog = new PKDialog(this, pkId -> {
            if (LoginUtils.getUid().equals(bean.preside)) {
                sendRequest("end_room_pk", new PKEndBean(bean.room_id, pkId));
            }
        });
        // The "first" extra controls whether the user's own entry animation plays after the join.
        joinRoomSuccess(bean, getIntent().getBooleanExtra("first", false));
        // The same map grows between calls: getGiftList gets token and g_type "3", roomConfig is
        // called after room_id is added, and userAllGuards after uid is added.
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("g_type", "3");
        roomBasePresenter.getGiftList(map);
        map.put("room_id", bean.room_id);
        roomBasePresenter.roomConfig(map);
        map.put("room_id", bean.room_id);
        map.put("uid", LoginUtils.getUid());
        mPresenter.userAllGuards(map);//获取守护列表
        // Created after joinRoomSuccess and bound to the room bean. When a combo gift is
        // published, the callback scrolls the chat and flies that gift's icon to the receiver's
        // seat through sendGiftSuccessCallBack.
        doubleHitAnim = new DoubleHitAnim(this, roomBasePresenter, messageAdapter);
        doubleHitAnim.setRoomBean(bean);
        // The lambda parameter named bean is the combo gift record, not the room.
        doubleHitAnim.setProcessPublicMsgCallBack(bean -> {
            scrollToBottom();
            sendGiftSuccessCallBack(Collections.singletonList(bean.getPw_uid()), bean.getGift_name(), bean.getG_alias(), bean.getNumber() + "");
        });
        uiWrapper = new ChatRoomUIWrapper(this, roomBasePresenter, bean);
        uiWrapper.registerSettingButton();

        // A non-empty pack flag means a gift earned by sharing has not yet been seen.
        // getSharedGiftSuccess sets the flag and the gift-button tap clears it, and while it is
        // set the animated gift-box background is shown.
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstance(this).get("chat_room_gift_pack_flag", ""))) {
            imgGift.setBackgroundResource(R.drawable.icon_gift_box_gif);
        }

    }

    @Override
    public void initListener() {
        // A host-avatar tap splits three ways: the seat is empty ("0"), the user is the host, or
        // someone else is hosting.
        ivHost.setOnClickListener(v -> {
            // To take an empty host seat, the user must be neither in the queue nor on a guest
            // seat (findSelfMic > 0 means a guest seat number). Only users whose self_preside is
            // true may send up_mic, and only after confirming.
            if (bean.preside.equals("0")) {
                if (bean.shiyin_member.contains(LoginUtils.getUid())) {
                    msgToast(getString(R.string.on_mic_queue_hint));
                    return;
                }
                if (findSelfMic(LoginUtils.getUid()) > 0) {
                    msgToast(getString(R.string.already_on_mic2));
                    return;
                }
                if (bean.self_preside) {
                    PWDialog dialog = new PWDialog(mContext);
                    dialog.setContent(getString(R.string.confirm_up_mic_hint));
                    dialog.setListener(new PWDialog.OnClickListener() {
                        @Override
                        public void onRight() {
                            sendRequest("up_mic", new RoomIdBean(bean.room_id));
                        }

                        @Override
                        public void onLeft() {
                        }
                    });
                    dialog.show();
                } else {
                    msgToast(getString(R.string.only_host_can_up_mic));
                }
            } else if (bean.preside.equals(LoginUtils.getUid())) {
                PWDialog dialog = new PWDialog(mContext);
                dialog.setContent(getString(R.string.down_mic_sit_on_hint2));
                dialog.setListener(new PWDialog.OnClickListener() {
                    @Override
                    public void onRight() {
                        sendRequest("self_down_mic", new RoomIdBean(bean.room_id));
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
        });

        // Red-packet rows react to two child views: the card (item type 5) and the text (item type
        // 8). Both run the same eligibility check and then ask the presenter whether the packet
        // can be picked; the answer arrives in onCheckRedPacket.
        messageAdapter.setOnItemChildClickListener(((adapter, view, position) -> {
            // 点击红包底部领取查看按钮
            if (view.getId() == R.id.layout_red_packet) {
                SendRedPacketRoomMsgBean msgBean = (SendRedPacketRoomMsgBean) adapter.getItem(position);
                if (msgBean != null && msgBean.getItemType() == 5) {
                    // 是否在麦上（含主持人）
                    boolean flag1 = bean.mic_member.containsValue(LoginUtils.getUid()) | bean.preside.equals(LoginUtils.getUid());
                    // is_min "1" marks a packet reserved for users on mic, so others get a toast
                    // and no request.
                    if (msgBean.messageBean.is_min.equals("1") && !flag1) {
                        msgToast(getString(R.string.red_packet_only_on_mic_toast));
                        return;
                    }
                    Map<String, String> map = new HashMap<>();
                    map.put("token", LoginUtils.getToken());
                    map.put("order_id", msgBean.messageBean.red_order_id);
                    // The sender's avatar comes from member_list. An empty string is passed when
                    // the sender is no longer listed.
                    MemberInfo member = bean.member_list.get(msgBean.messageBean.userid);
                    String avatar = member != null ? member.avatar : "";
                    mPresenter.checkIsPick(map, avatar, msgBean.messageBean);
                }
            } else if (view.getId() == R.id.text_view) {
                SendRedPacketRoomMsgBean msgBean = (SendRedPacketRoomMsgBean) adapter.getItem(position);
                if (msgBean != null && msgBean.getItemType() == 8) {
                    // 是否在麦上（含主持人）
                    boolean flag1 = bean.mic_member.containsValue(LoginUtils.getUid()) | bean.preside.equals(LoginUtils.getUid());

                    if (msgBean.messageBean.is_min.equals("1") && !flag1) {
                        msgToast(getString(R.string.red_packet_only_on_mic_toast));
                        return;
                    }
                    Map<String, String> map = new HashMap<>();
                    map.put("token", LoginUtils.getToken());
                    map.put("order_id", msgBean.messageBean.red_order_id);
                    MemberInfo member = bean.member_list.get(msgBean.messageBean.userid);
                    String avatar = member != null ? member.avatar : "";
                    mPresenter.checkIsPick(map, avatar, msgBean.messageBean);
                }
            }
        }));

        // Grid positions are 0-based and seat numbers are 1-based. close_mic_location holds seat
        // numbers as strings, so a stored "3" corresponds to position 2, and requests send
        // position + 1.
        gridSeat.setOnItemClickListener((parent, view, position, id) -> {
            if (bean.preside.equals("0")) {
                msgToast(getString(R.string.no_host_yet_hint));
                return;
            }
            // Empty seat: with no host nobody may interact (checked above). The host gets a
            // seat-lock dialog, and other users get the guard or up-mic choice.
            if (seatAdapter.getItem(position) == null) {
                //查看房主身份
                if (bean.preside.equals(LoginUtils.getUid())) {
                    //开麦闭麦弹窗
                    PWDialog dialog = new PWDialog(mContext);
                    dialog.setContent(getString(R.string.mic_order_manage));
                    // For the host, option "1" reopens a seat found in close_mic_location and
                    // option "2" closes one. With no closed seats at all, the close action is
                    // offered directly.
                    if (bean.close_mic_location.size() > 0) {
                        for (int i = 0; i < bean.close_mic_location.size(); i++) {
                            if (Integer.parseInt(bean.close_mic_location.get(i)) - 1 == position) {
                                dialog.setBtnText(getString(R.string.cancel), getString(R.string.open_closed_mic_seat));
                                dialog.setListener(new PWDialog.OnClickListener() {
                                    @Override
                                    public void onRight() {
                                        Map<String, String> map = new HashMap<>();
                                        map.put("token", LoginUtils.getToken());
                                        map.put("room_id", bean.room_id);
                                        map.put("option", "1");
                                        map.put("mic_location", (position + 1) + "");
                                        mPresenter.enableMicLocation(map);
                                    }
                                    @Override
                                    public void onLeft() {
                                    }
                                });
                                dialog.show();
                                return;
                            } else {
                                dialog.setBtnText(getString(R.string.cancel), getString(R.string.set_closed_mic_seat));
                                dialog.setListener(new PWDialog.OnClickListener() {
                                    @Override
                                    public void onRight() {
                                        Map<String, String> map = new HashMap<>();
                                        map.put("token", LoginUtils.getToken());
                                        map.put("room_id", bean.room_id);
                                        map.put("option", "2");
                                        map.put("mic_location", (position + 1) + "");
                                        mPresenter.enableMicLocation(map);
                                    }
                                    @Override
                                    public void onLeft() {

                                    }
                                });
                                dialog.show();
                            }
                        }
                    } else {

                        dialog.setBtnText(getString(R.string.cancel), getString(R.string.set_closed_mic_seat));
                        dialog.setListener(new PWDialog.OnClickListener() {
                            @Override
                            public void onRight() {
                                Map<String, String> map = new HashMap<>();
                                map.put("token", LoginUtils.getToken());
                                map.put("room_id", bean.room_id);
                                map.put("option", "2");
                                map.put("mic_location", (position + 1) + "");
                                mPresenter.enableMicLocation(map);
                            }

                            @Override
                            public void onLeft() {

                            }
                        });
                        dialog.show();
                    }
                }
                else {
                    // A non-host already queued, or already seated (findSelfMic is non-zero, which
                    // includes -1 for the host), is stopped with a toast.
                    if (bean.shiyin_member.contains(LoginUtils.getUid())) {
                        ToastUtils.show(getString(R.string.you_have_been_on_queue));
                        return;
                    }
                    if (findSelfMic(LoginUtils.getUid()) != 0) {
                        ToastUtils.show(getString(R.string.already_on_mic2));
                        return;
                    }
                    PWDialog dialog = new PWDialog(mContext);
                    dialog.setContent(getString(R.string.select_operate_hint));
                    dialog.setBtnText(getString(R.string.buy_guard), getString(R.string.up_mic));
                    // The right button checks for a guard via shangmaiCheck, whose success leads
                    // to joining the queue. The left button opens the guard list, whose OK result
                    // is handled in onActivityResult under REQUEST_GUARD_LIST.
                    dialog.setListener(new PWDialog.OnClickListener() {
                        @Override
                        public void onRight() {
                            //上麦
                            Map<String, String> map = new HashMap<>();
                            map.put("token", LoginUtils.getToken());
                            map.put("pw_uid", bean.preside);
                            map.put("uid", LoginUtils.getUid());
                            mPresenter.shangmaiCheck(map);
                        }

                        @Override
                        public void onLeft() {
                            //购买守护
                            Intent intent = new Intent(mContext, GuardListActivity.class);
                            intent.putExtra("uid_guard", LoginUtils.getUid());
                            intent.putExtra("room_id", bean.room_id);
                            intent.putExtra("position", position);
                            startActivityForResult(intent, REQUEST_GUARD_LIST);
                        }
                    });
                    dialog.show();
                }
            } else {
                //查看自己身份
                if (LoginUtils.getUid().equals(seatAdapter.getItem(position).uid)) {
                    PWDialog dialog = new PWDialog(mContext);
                    dialog.setContent(getString(R.string.select_operate_hint2));
                    dialog.setBtnText(getString(R.string.continue_guard), getString(R.string.down_mic_sit_on));
                    dialog.setListener(new PWDialog.OnClickListener() {
                        @Override
                        public void onRight() {
                            //下麦
                            sendRequest("self_down_mic", new RoomIdBean(bean.room_id));
                            micSwitch(false);
                        }

                        @Override
                        public void onLeft() {
                            //续费守护
                            Intent intent = new Intent(mContext, GuardListActivity.class);
                            intent.putExtra("uid_guard", LoginUtils.getUid());
                            intent.putExtra("room_id", bean.room_id);
                            intent.putExtra("position", position);
                            startActivityForResult(intent, REQUEST_GUARD_LIST);
                        }
                    });
                    dialog.show();
                } else {
                    // Another user's seat opens their detail screen with the 1-based seat number,
                    // plus isclose=true when the host has closed that seat.
                    MemberInfo memberInfo = seatAdapter.getItem(position);
                    Intent intent = new Intent(mContext, RoomUserDetailDialogActivity.class);
                    intent.putExtra("roomBean", bean);
                    intent.putExtra("memberinfo", memberInfo);
                    intent.putExtra("gift", giftBean);
                    intent.putExtra("pos", position + 1);
                    if (bean.close_mic_location.size() > 0) {
                        for (int i = 0; i < bean.close_mic_location.size(); i++) {
                            if (Integer.parseInt(bean.close_mic_location.get(i)) - 1 == position)
                                intent.putExtra("isclose", true);
                        }
                    }
                    startActivity(intent);
                }
            }
        });

        // The gift dialog opens only when gifts have loaded; otherwise an error toast is shown and
        // the list is fetched again. In both branches the animated pack background and its stored
        // flag are reset.
        imgGift.setOnClickListener(v -> {
            if (listgift.size() > 0) {
                Intent intent = new Intent(mContext, GiftDialogActivity.class);
                intent.putExtra("gift", giftBean);
                intent.putExtra("roomBean", bean);
                intent.putExtra("IndicatorFlag", SharedPreferencesUtils.getInstance(IApp.getApplication()).get("chat_room_gift_pack_flag", ""));
                startActivity(intent);
                overridePendingTransition(R.anim.anim_pop_bottom_enter, R.anim.anim_pop_bottom_out);

            } else {
                showErrorToast(getString(R.string.gift_data_error_toast2));
                //重新请求礼物列表
                Map<String, String> map1 = new HashMap<>();
                map1.put("token", LoginUtils.getToken());
                map1.put("g_type", "3");
                roomBasePresenter.getGiftList(map1);

            }
            //去除闪烁背景并重置背包状态
            imgGift.setBackgroundResource(R.mipmap.index_lw);
            SharedPreferencesUtils.getInstance(IApp.getApplication()).put("chat_room_gift_pack_flag", "");
        });
    }

    @Override
    protected Boolean isEventBus() {
        return true;
    }

    @Override
    protected Boolean isHeader() {
        return false;
    }

    /**
     * Handles the comment bar, red-packet sending and the up-mic or queue button.
     */
    @OnClick({R.id.tv_shangmai, R.id.layout_comment, R.id.img_money, R.id.iv_recharage})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_comment:
                // Free speech is granted only while the room's game_status is "1" and the user is
                // hosting or seated. It stays false in every other case and is passed to
                // CommentFooter.
                boolean isFreeSpeech = false;
                if (bean.roomInfo.game_status.equals("1"))
                    isFreeSpeech = bean.preside.equals(LoginUtils.getUid()) | bean.mic_member.containsValue(LoginUtils.getUid());
                CommentFooter commentFooter = new CommentFooter(this, isFreeSpeech);
                commentFooter.build(this, commentFooter);
                commentFooter.setEventListener(new CommentFooter.CommentEventListener() {
                    @Override
                    public void onSendClick(CharSequence message) {
                        // The local bean here is the outgoing request, so the room id is read
                        // through RadioRoomActivity.this. The guard list attached is whatever
                        // allGuardsSuccess last stored.
                        RoomChatRequestBean bean = new RoomChatRequestBean(RadioRoomActivity.this.bean.room_id, message.toString(), bubble);
                        bean.setGuard(allGuardsList, RadioRoomActivity.this.bean.preside);
                        sendRequest("chat", bean);
                    }

                    @Override
                    public void onEmojiClick(String type, String path) {
                        // Non-"emoji" types send the path as the message with that type. Inside
                        // "emoji", the special label sends a "shake" message with body "1", and
                        // every other emoji is sent as "emoji" with its path.
                        if (!type.equals("emoji")) {
                            RoomChatRequestBean bean = new RoomChatRequestBean(RadioRoomActivity.this.bean.room_id, String.valueOf(path), type, bubble);
                            bean.setGuard(allGuardsList, RadioRoomActivity.this.bean.preside);
                            sendRequest("chat", bean);
                        } else {
                            if (path.equals("摇号")) {
                                RoomChatRequestBean bean = new RoomChatRequestBean(RadioRoomActivity.this.bean.room_id, "1", "shake", bubble);
                                bean.setGuard(allGuardsList, RadioRoomActivity.this.bean.preside);
                                sendRequest("chat", bean);
                            } else {
                                RoomChatRequestBean bean = new RoomChatRequestBean(RadioRoomActivity.this.bean.room_id, path, "emoji", bubble);
                                bean.setGuard(allGuardsList, RadioRoomActivity.this.bean.preside);
                                sendRequest("chat", bean);
                            }

                        }
                    }
                });

                break;
            case R.id.img_money://发红包
                startActivity(new Intent(mContext, SendRedPacketActivity.class).putExtra("roomId", bean.room_id));
                overridePendingTransition(R.anim.anim_pop_bottom_enter, R.anim.anim_pop_bottom_out);
                break;

            case R.id.tv_shangmai:
                // The host with a non-empty queue gets the queue popup built with mode 3, where
                // picking a member runs hostCheck before the seat-choice dialog.
                if (bean.preside.equals(LoginUtils.getUid())) {
                    if (bean.shiyin_member.size() > 0) {
                        shiyinPop = new PopupQueue(this, findViewById(android.R.id.content), bean, 3, 2);
                        shiyinPop.setClickListener(new PopupQueue.ClickListener() {
                            @Override
                            public void onItemChildClickListener(MemberInfo item, int position) {
                                Map<String, String> map = new HashMap<>();
                                map.put("token", LoginUtils.getToken());
                                map.put("pw_uid", bean.preside);
                                map.put("uid", item.uid);
                                mPresenter.hostCheck(map, item);
                            }

                            @Override
                            public void cancelClick() {

                            }
                        });
                    }
                } else {
                    // A queued user gets the popup built with mode 2, whose cancel sends
                    // cancel_audition. Anyone else needs a host present before shangmaiCheck
                    // verifies a guard.
                    if (bean.shiyin_member.contains(LoginUtils.getUid())) {
                        shiyinPop = new PopupQueue(this, findViewById(android.R.id.content), bean, 2, 2);
                        shiyinPop.setClickListener(new PopupQueue.ClickListener() {
                            @Override
                            public void onItemChildClickListener(MemberInfo item, int position) {

                            }

                            @Override
                            public void cancelClick() {
                                sendRequest("cancel_audition", new RoomIdBean(bean.room_id));
                            }
                        });
                    } else {
                        if (bean.preside.equals("0")) {
                            msgToast(getString(R.string.no_host_on_mic));
                            return;
                        }
                        Map<String, String> map = new HashMap<>();
                        map.put("token", LoginUtils.getToken());
                        map.put("pw_uid", bean.preside);
                        map.put("uid", LoginUtils.getUid());
                        mPresenter.shangmaiCheck(map);
                    }
                }
                break;


        }
    }


    /**
     * The map with token and room_id is built for every case, but only the collect branch uses it.
     */
    @OnClick({R.id.img_lottery, R.id.tv_collect, R.id.tv_notice, R.id.rank_layout})
    public void onViewClicked(View view) {
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("room_id", bean.room_id);
        switch (view.getId()) {
            case R.id.img_lottery:
                // Repeated taps on the lottery icon within the double-click window are ignored, so
                // the dialog is not shown twice.
                if (NoDoubleClickListener.isDoubleClick(view)) {
                    return;
                }
                if (turntableDialog == null) {
                    turntableDialog = LotteryTurntableDialog.newInstance(bean.room_id);
                }
                turntableDialog.show(getSupportFragmentManager());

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
                // When there is no host, an empty uid is passed to the rank screen; its result
                // reuses REQUEST_GUARD_LIST.
                String roomUid = "";
                if (!TextUtils.isEmpty(bean.preside) && !bean.preside.equals("0")) {
                    roomUid = bean.preside;
                }
                RoomRankListActivity.startRankActivityForResult(this, bean.room_id, roomUid, REQUEST_GUARD_LIST);
                break;
        }
    }


    /**
     * Builds the host menu: index 0 toggles the host's own microphone, 1 leaves the host seat
     * after confirming, 2 opens the queue popup (only when someone is waiting), and 3 sends
     * clear_usercp. The menu is dismissed after any choice.
     */
    private void openHostMenu() {
        HostMenuPopWindow menuPopWindow = new HostMenuPopWindow(mActivity, bean, 3);
        menuPopWindow.setListener((adapter, view, position) -> {
            switch (position) {
                case 0:
                    // Being listed in close_mic_member means the user is currently muted, so this
                    // branch unmutes and shows the speaker icon.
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
                            sendRequest("self_down_mic", new RoomIdBean(bean.room_id));
                        }

                        @Override
                        public void onLeft() {

                        }
                    });
                    dialog.show();
                    break;
                case 2:
                    if (bean.shiyin_member.size() > 0) {
                        shiyinPop = new PopupQueue(mActivity, findViewById(android.R.id.content), bean, 3, 2);
                        shiyinPop.setClickListener(new PopupQueue.ClickListener() {
                            @Override
                            public void onItemChildClickListener(MemberInfo item, int position) {
                                Map<String, String> map = new HashMap<>();
                                map.put("token", LoginUtils.getToken());
                                map.put("pw_uid", bean.preside);
                                map.put("uid", item.uid);
                                mPresenter.hostCheck(map, item);
                            }

                            @Override
                            public void cancelClick() {

                            }
                        });
                    }
                    break;
                case 3:
                    sendRequest("clear_usercp", new RoomIdBean(bean.room_id));
                    break;
                default:
                    break;
            }
            menuPopWindow.dismiss();
        });
        menuPopWindow.show();
    }


    @OnClick({R.id.iv_close, R.id.layout_host_on_mic, R.id.iv_mic, R.id.tv_down_mic})
    public void onMicClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_close:
                // The close button ends the room session; back (below) prefers the floating window
                // and keeps the room alive.
                finishActivityAndService("");
                break;

            case R.id.layout_host_on_mic:
                openHostMenu();
                break;

            case R.id.iv_mic:
                // findSelfMic returns the seat number, so a seat the host has closed blocks
                // self-unmuting. For a user not on a seat the lookup key is "0", and for the host
                // it is "-1".
                if (bean.close_mic_location.contains(String.valueOf(findSelfMic(LoginUtils.getUid())))) {
                    showErrorToast(getString(R.string.you_have_bean_banned_from_host));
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
                // Stepping down from the bottom bar sends self_down_mic and mutes locally at once.
                PWDialog dialog = new PWDialog(mContext);
                dialog.setContent(getString(R.string.down_mic_sit_on_hint));
                dialog.setListener(new PWDialog.OnClickListener() {
                    @Override
                    public void onRight() {
                        sendRequest("self_down_mic", new RoomIdBean(bean.room_id));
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

    public void back(View view) {
        finishActivityAndShowFloatWindow();
    }

    @Override
    public void onBackPressed() {
        finishActivityAndShowFloatWindow();
    }

    /**
     * Below API 23 there is no overlay permission to check, so the room is closed. With
     * permission, the float window keeps the room running while this screen finishes; without it,
     * permission is requested and the dialog callback closes the room.
     */
    private void finishActivityAndShowFloatWindow() {
        if (Build.VERSION.SDK_INT < 23) {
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
     * ChatRoomCloseHelper gets the text to pass on, empty for a normal exit and the kick message
     * when the user is removed.
     */
    private void finishActivityAndService(String redPacketInfo) {
        ChatRoomCloseHelper.closeChatRoom(this, redPacketInfo);
    }

    /**
     * Returns early after onDestroy (adapter null) or while the user is reading older messages.
     * requestLayout and post defer the smooth scroll until the newly added row has been laid out;
     * the count check avoids scrolling to -1 on an empty list.
     */
    private void scrollToBottom() {
        if (messageAdapter == null) {
            return;
        }
        if (isScrollBottom) {
            return;
        }
        recyclerMessage.requestLayout();
        recyclerMessage.post(() -> {
            if (messageAdapter.getItemCount() > 0) {
                recyclerMessage.smoothScrollToPosition(messageAdapter.getItemCount() - 1);
            }
        });
    }

    /**
     * @param user 上麦人信息
     */
    private void showSeatChooseDialog(MemberInfo user, List<GuardCheckBean> guards) {
        // Only an empty seat triggers admin_pw_mic, which asks the server to place the chosen user
        // there; occupied seats just show a toast.
        RadioSeatChooseDialog chooseDialog = new RadioSeatChooseDialog(mContext, bean, user, guards);
        chooseDialog.setOnSeatClickListener(new RadioSeatChooseDialog.OnSeatClickListener() {
            @Override
            public void onSeatNoMan(int seat) {
                chooseDialog.dismiss();
                sendRequest("admin_pw_mic", new AdminPwMicBean(bean.room_id, user.uid, seat + ""));
            }

            @Override
            public void onSeatHasMan(int seat) {
                ToastUtils.show(getString(R.string.seat_occupied));
            }
        });
        chooseDialog.show();
    }

    /**
     * "0" or "" shows the placeholder avatar with no frame or name. Otherwise the host's profile
     * is looked up asynchronously, and the avatar, frame, nickname and mute marker are filled in
     * the callback.
     */
    private void updateHostMic() {
        if (bean.preside.equals("0") || bean.preside.equals("")) {
            ivHost.setAvatar(R.mipmap.index_pt);
            ivHost.setFrame("");
            tvHost.setText("");
        } else {
            roomBasePresenter.getMemberInfo(bean, bean.preside, member -> {
                ivHost.setAvatar(member.avatar);
                ivHost.setFrame(member.zuowei);
                tvHost.setText(member.nickname);
                if (bean.close_mic_member.contains(bean.preside)) {
                    ivHostJingyin.setVisibility(View.VISIBLE);
                } else {
                    ivHostJingyin.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Shows the host controls and hides the guest on/off layouts. It syncs the host mute marker
     * and the user's own speaker icon with close_mic_member, and shows the queue count on the host
     * badge or hides it when the queue is empty.
     */
    private void hostOnMic() {
        layoutHostOnMic.setVisibility(View.VISIBLE);
        layoutOnMic.setVisibility(View.GONE);
        layoutOffMic.setVisibility(View.GONE);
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
        tvShangmai.setText(R.string.queue);
        if (bean.shiyin_member.size() > 0) {
            hostBadge.setBadgeNumber(bean.shiyin_member.size());
        } else if (hostBadge != null) {
            hostBadge.hide(true);
        }
    }

    /**
     * Called when the user leaves the host seat: the local microphone is muted and the icon set to
     * muted before the up-mic layout and queue badge are shown.
     */
    private void hostOffMic() {
        layoutOnMic.setVisibility(View.GONE);
        layoutOffMic.setVisibility(View.VISIBLE);
        layoutHostOnMic.setVisibility(View.GONE);
        micSwitch(false);
        ivMic.setImageResource(R.mipmap.laba_jingyin);
        tvShangmai.setText(R.string.up_mic);
        if (bean.shiyin_member.size() > 0) {
            upBadge.setBadgeNumber(bean.shiyin_member.size());
        } else if (upBadge != null) {
            upBadge.hide(true);
        }
    }

    /**
     * Returns the guest seat number, -1 when uid is the host, and 0 otherwise. Example: mic_member
     * {"3": "1001"} gives 3 for uid "1001". Seats are checked first, so a uid listed both as host
     * and as a guest gets its seat number. Seat keys must be numeric, or parseInt throws.
     */
    private int findSelfMic(String uid) {
        if (bean.mic_member.containsValue(uid)) {
            for (Map.Entry<String, String> entry : bean.mic_member.entrySet()) {
                if (entry.getValue().equals(uid)) {
                    return Integer.parseInt(entry.getKey());
                }
            }
            return 0;
        } else if (bean.preside.equals(uid)) {
            return -1;
        }
        return 0;
    }

    /**
     * The host gets the full host control set; a guest only swaps to the on-mic layout.
     */
    private void onSeat() {
        if (bean.preside.equals(LoginUtils.getUid())) {
            hostOnMic();
        } else {
            layoutOnMic.setVisibility(View.VISIBLE);
            layoutOffMic.setVisibility(View.GONE);

        }
    }

    /**
     * Resets the bar to the up-mic state and mutes the local microphone.
     */
    private void offSeat() {
        layoutOnMic.setVisibility(View.GONE);
        layoutOffMic.setVisibility(View.VISIBLE);
        tvShangmai.setText(R.string.up_mic);
        micSwitch(false);
    }

    /**
     * Builds a map for seats "1" to "8", mapping each key to the member seated there. Seats with
     * no entry map to null, which the grid renders as empty and the click handler treats as an
     * empty seat. Mute overlays are then reapplied from close_mic_member.
     */
    private void notifyPwMic() {
        Map<String, MemberInfo> members = new HashMap<>();
        for (int i = 1; i < 9; i++) {
            MemberInfo info = bean.member_list.get(bean.mic_member.get(i + ""));
            members.put(i + "", info);
        }
        seatAdapter.notifyPwMic(members, 0);
        seatAdapter.setJingyinByUser(bean.close_mic_member);
    }

    private void notifyRoomBackground() {
        roomBackground.setImageBitmap(RoomUtil.roomBackground(bean.roomInfo.room_backgroundimg));
    }

    /**
     * true enables local audio capture through the app-wide room engine, false mutes it.
     */
    final void micSwitch(Boolean enableLocal) {
        IApp.getInstance().roomEngine.changeMic(enableLocal);
    }

    /**
     * A successful share asks the server for the share reward; the result arrives in
     * getSharedGiftSuccess.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareSuccess(ChatRoomShareEvent event) {
        roomBasePresenter.getSharedGif();
    }

    /**
     * Stores the pack flag so the animated gift box survives a restart, flies the reward icon from
     * the seat grid into the gift button, and hides the settings-button badge.
     */
    @Override
    public void getSharedGiftSuccess() {
        SharedPreferencesUtils.getInstance(IApp.getApplication()).put("chat_room_gift_pack_flag", "CLACK_FLAG_TO_PACK");
        AnimGiftIntoPack.createInstance(this, ContextCompat.getDrawable(this, R.drawable.icon_wind_chirm), gridSeat,
                (ViewGroup) findViewById(android.R.id.content), imgGift).start();
        imgGift.setBackgroundResource(R.drawable.icon_gift_box_gif);
        uiWrapper.settingButton.hideTVMoreBadge();
    }


    /**
     * After a guard list or rank screen returns OK, the guard purchase dialog opens for the
     * current host. Without a host, only a toast is shown.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_GUARD_LIST && resultCode == RESULT_OK) {
            if (!bean.preside.equals("") && !bean.preside.equals("0")) {
                roomBasePresenter.getMemberInfo(bean, bean.preside, member -> GuardBuyDialog.newInstance(member, bean.room_id).show(getSupportFragmentManager()));
            } else {
                msgToast(getString(R.string.no_host_on_mic));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDouleHintBegin(BeginDoubleHintEvent event) {
        doubleHitAnim.beginDoubleHit(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserClick(ClickableEvent event) {
        Intent intent = new Intent(mContext, RoomUserDetailDialogActivity.class);
        intent.putExtra("roomBean", bean);
        intent.putExtra("uid", event.uid);
        intent.putExtra("gift", giftBean);

        if (bean.close_mic_location.size() > 0) {
            for (int i = 0; i < bean.close_mic_location.size(); i++) {
                if (bean.close_mic_location.get(i).equals("1"))
                    intent.putExtra("isclose", true);
            }
        }
        startActivity(intent);

    }

    /**
     * Agora reports volume per uid, and uid 0 in these reports is the local user, so it is mapped
     * to the logged-in uid. pos stays -2 unless the speaker is on a guest seat; seat key "4" gives
     * grid child index 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMemberSpeaker(IRtcEngineEventHandler.AudioVolumeInfo info) {
        String id = info.uid + "";
        if (id.equals("0")) {
            id = LoginUtils.getUid();
        }
        MemberInfo memberInfo = bean.member_list.get(id);

        int pos = -2;
        for (Map.Entry<String, String> entry : bean.mic_member.entrySet()) {
            if (entry.getValue().equals(id)) {
                pos = Integer.parseInt(entry.getKey()) - 1;
            }
        }
        // A member's speak value that is non-empty and not "1" is used as a custom speaking
        // animation loaded from storage. Otherwise the plain ripple runs for two seconds, on the
        // host avatar or on the speaker's seat.
        final String speak = memberInfo != null ? memberInfo.speak : null;
        if (bean.preside.equals(id)) {
            if (!StringUtils.isEmpty(speak) && !"1".equals(speak)) {
                speakerAnimManager.loadBySdCard(speak, ivHost);
            } else {
                ((RippleView) findViewById(R.id.ripple_host)).start2Second();
            }
        } else {
            if (pos != -2) {
                if (!StringUtils.isEmpty(speak) && !"1".equals(speak)) {
                    speakerAnimManager.loadBySdCard(speak, gridSeat.getChildAt(pos).findViewById(R.id.iv_shouhu));
                } else {
                    ((RippleView) gridSeat.getChildAt(pos).findViewById(R.id.ripple_view)).start2Second();
                }
            }
        }
    }

    /**
     * Wraps the event type and its body in a BaseSocketRequest and sends it over the shared socket
     * connection.
     */
    final <T extends BaseRequestBean> void sendRequest(String type, T bean) {
        WebSocketManage.getInstance(mContext).send(new BaseSocketRequest(type, bean));
    }

    /**
     * Receives parsed socket events for this room. Each callback updates bean first and then the
     * matching views, so later taps see the new state.
     */
    RadioRoomHandler roomHandler = new RadioRoomHandler() {
        @Override
        protected void onReconnectSuccess(String room_id) {
            sendRequest("refresh_room", new RoomIdBean(room_id));
        }

        @Override
        protected void refreshSuccess(RoomBean roomBean) {
            joinRoomSuccess(roomBean, false);
        }

        @Override
        protected void guestJoinRoom(MemberInfo msgBean) {
            bean.member_list.put(msgBean.uid, msgBean);
            messageAdapter.addData(new JoinRoomMsgBean(getString(R.string.entered_room), msgBean));
            scrollToBottom();
            bean.room_number++;
            tvNum.setText(bean.room_number + "");
            EntryAnim(msgBean);
            roomRankManager.memberJoinRoom(bean, msgBean);
        }

        @Override
        protected void guestQuitRoom(String uid) {
            bean.member_list.remove(uid);
            bean.room_number--;
            tvNum.setText(bean.room_number + "");
            roomRankManager.memberQuitRoom(bean, uid);
        }

        @Override
        protected void hostUp(String uid) {
            bean.preside = uid;
            if (LoginUtils.getUid().equals(uid)) {
                //闭麦 开麦按钮
                hostOnMic();
                Map<String, String> map = new HashMap<>();
                map.put("token", LoginUtils.getToken());
                map.put("room_id", bean.room_id);
                mPresenter.hostUpMicNotice(map);
            }
            updateHostMic();
            if (bean.member_list.get(uid) != null) {
                messageAdapter.addData(new MicUpDownRoomMsgBean(getString(R.string.up_host_mic), bean.member_list.get(uid)));
                scrollToBottom();
            }
            coverDecorator.upMike(uid);
        }

        @Override
        protected void hostDown(String uid) {
            bean.preside = "0";
            if (LoginUtils.getUid().equals(uid)) {
                //上下麦按钮
                hostOffMic();
            }
            updateHostMic();
            if (bean.shiyin_member.contains(LoginUtils.getUid())) {
                sendRequest("cancel_audition", new RoomIdBean(bean.room_id));
                msgToast(getString(R.string.guard_host_down_mic_hint));
            }
            if (bean.mic_member.containsValue(LoginUtils.getUid())) {
                sendRequest("self_down_mic", new RoomIdBean(bean.room_id));
                micSwitch(false);
                msgToast(getString(R.string.guard_host_down_mic_hint2));
            }
            if (bean.member_list.get(uid) != null) {
                messageAdapter.addData(new MicUpDownRoomMsgBean(getString(R.string.down_host_mic), bean.member_list.get(uid)));
                scrollToBottom();
            }
            coverDecorator.downMike(uid);
        }

        @Override
        protected void updateShiYinQueue(List<String> uids) {
            bean.shiyin_member = uids;
            if (shiyinPop != null && shiyinPop.isPopShowing()) {
                shiyinPop.notifyData(bean);
            }
            if (LoginUtils.getUid().equals(bean.preside)) {
                if (bean.shiyin_member.size() > 0) {
                    hostBadge.setBadgeNumber(bean.shiyin_member.size());
                } else {
                    if (hostBadge != null) {
                        hostBadge.hide(true);
                    }
                }
            } else {
                if (bean.shiyin_member.contains(LoginUtils.getUid())) {
                    upBadge.setBadgeNumber(bean.shiyin_member.size());
                } else {
                    if (upBadge != null) {
                        upBadge.hide(true);
                    }
                }
            }
        }

        @Override
        protected void shiyinUid(String uid) {
            if (uid.equals(LoginUtils.getUid())) {
                if (bean.shiyin_member.contains(uid)) {
                    msgToast(getString(R.string.already_on_mic_queue));
                    tvShangmai.setText(R.string.queue_for_mic);
                    shiyinPop = new PopupQueue(mActivity, findViewById(android.R.id.content), bean, 2, 2);
                    shiyinPop.setClickListener(new PopupQueue.ClickListener() {
                        @Override
                        public void onItemChildClickListener(MemberInfo item, int position) {

                        }

                        @Override
                        public void cancelClick() {
                            sendRequest("cancel_audition", new RoomIdBean(bean.room_id));
                        }
                    });

                } else {
                    tvShangmai.setText(R.string.up_mic);
                }
            }
        }

        @Override
        protected void pwQueueUpdate(Map<String, String> mic_member) {

            bean.mic_member = mic_member;
            notifyPwMic();
        }

        @Override
        protected void notifyRoomInfo(String json) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.getInt("changeRoomInfoType") == 1) {

                    RoomNameBean body = new Gson().fromJson(json, RoomNameBean.class);
                    bean.roomInfo.room_name = body.getRoomName();
                    tvTitle.setText(bean.roomInfo.room_name);
                } else if (jsonObject.getInt("changeRoomInfoType") == 2) {
                    RoomNoticBean body = new Gson().fromJson(json, RoomNoticBean.class);
                    bean.roomInfo.notice = body.getRoomNotice();
                } else if (jsonObject.getInt("changeRoomInfoType") == 3) {
                    RoomWelcomeBean body = new Gson().fromJson(json, RoomWelcomeBean.class);
                    bean.roomInfo.room_greeting = body.getWelcomeString();
                } else if (jsonObject.getInt("changeRoomInfoType") == 4) {
                    RoomHeadBean body = new Gson().fromJson(json, RoomHeadBean.class);
                    bean.roomInfo.thumb = body.getRoomHeadImg();
                } else if (jsonObject.getInt("changeRoomInfoType") == 5) {
                    RoomBgBean body = new Gson().fromJson(json, RoomBgBean.class);
                    bean.roomInfo.room_backgroundimg = body.getRoombgImg();
                    notifyRoomBackground();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void kickRoomSelf() {
            showErrorToast(getString(R.string.kicked_out_of_room_by_host));
            finishActivityAndService(getString(R.string.kicked_out_of_room_by_host));
        }

        @Override
        protected void receiveRoomChat(RoomChatBean body) {
            switch (body.type) {
                case "text": // 公屏文字消息
                    TextRoomMsgBean textRoomMsgBean = new TextRoomMsgBean(body.message, body.nickname, body.userProperty);
                    textRoomMsgBean.isHost = bean.preside.equals(body.uid);
                    messageAdapter.addData(textRoomMsgBean);
                    break;
                case "emoji":
                    EmojiRoomMsgBean emojiRoomMsgBean = new EmojiRoomMsgBean(body.message, body.nickname, body.userProperty);
                    emojiRoomMsgBean.isHost = bean.preside.equals(body.uid);
                    messageAdapter.addData(emojiRoomMsgBean);
                    if (findSelfMic(body.uid) == -1) {
                        EmojiAnimHelper.createEmojiOnSeat(mContext, ivHost, mActivity, body.message);
                    }
                    if (findSelfMic(body.uid) > 0) {
                        View seatView = gridSeat.getChildAt(findSelfMic(body.uid) - 1);
                        EmojiAnimHelper.createEmojiOnSeat(mContext, seatView.findViewById(R.id.iv_seat), mActivity, body.message);
                    }
                    break;
                case "image":
                    ImageRoomMsgBean imageRoomMsgBean = new ImageRoomMsgBean(body.message, body.nickname, body.userProperty);
                    imageRoomMsgBean.isHost = bean.preside.equals(body.uid);
                    messageAdapter.addData(imageRoomMsgBean);
                    break;
                case "shake":
                    EmojiRoomMsgBean emojiRoomMsgBean1 = new EmojiRoomMsgBean(body.message, body.nickname, body.userProperty, true);
                    emojiRoomMsgBean1.isHost = bean.preside.equals(body.uid);
                    messageAdapter.addData(emojiRoomMsgBean1);
                    int pos = findSelfMic(body.uid);
                    if (pos > 0) {
                        View seatView = gridSeat.getChildAt(pos - 1);
                        MikeAnimHelper.startTakeMikeAnimation(mActivity, seatView.findViewById(R.id.iv_seat), body.message);
                    } else if (pos == -1) {
                        MikeAnimHelper.startTakeMikeAnimation(mActivity, ivHost, body.message);
                    }
                    break;
                case "dice":
                case "cyclesl":
                case "card":
                    GameRoomMsgBean gameRoomMsgBean1 = new GameRoomMsgBean(body.message, body.nickname, body.userProperty, body.type);
                    gameRoomMsgBean1.isHost = bean.preside.equals(body.uid);
                    messageAdapter.addData(gameRoomMsgBean1);
                    break;
            }
            scrollToBottom();
        }

        @Override
        protected void sendGiftCall(GiftCallBackBean body) {
            if (bean.member_list.get(body.userid) == null) {
                return;
            }
            // 多人送礼
            if (body.pw_uid.length > 1) {
                roomBasePresenter.getMemberInfoArray(bean, body.pw_uid, member -> {
                    // Inside this lambda bean is the per-recipient gift message; the room is
                    // reached through RadioRoomActivity.this.
                    SendGiftSuccessBack bean = new SendGiftSuccessBack(RadioRoomActivity.this.bean.room_id, "gift", body.gift_name, body.gift_path, member.nickname,
                            "", body.gift_numbers, "", member.uid, body.g_alias);
                    bean.is_free = body.is_free;
                    bean.giftHotScore = body.giftHotScore / body.pw_uid.length;
                    MemberInfo info = RadioRoomActivity.this.bean.member_list.get(body.userid);
                    messageAdapter.addData(new GiftRoomMsgBean("", info, bean));
                    scrollToBottom();
                });
                sendGiftSuccessCallBack(Arrays.asList(body.pw_uid), body.gift_name, body.g_alias, body.gift_numbers);
            } // 连送礼物
            else {
                // The current user's own single gifts and finished combos (comboFinish "1") are
                // not queued into the combo animator.
                if (body.userid.equals(LoginUtils.getUid()))
                    return;
                if ("1".equals(body.comboFinish))
                    return;
                doubleHitAnim.add(GiftDoubleHitBean.parse(body));
            }
        }

        @Override
        protected void planeShow(PlaneShowBean body) {
            planeAnimHelper.add(body);
        }

        @Override
        protected void updateCloseMicUser(List<String> uids) {
            bean.close_mic_member = uids;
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
        protected void pwUpMic(String uid) {
            if (uid.equals(LoginUtils.getUid())) {
                onSeat();
            }
            if (bean.member_list.get(uid) != null) {
                messageAdapter.addData(new MicUpDownRoomMsgBean(getString(R.string.up_mic_num_format, findSelfMic(uid) + ""), bean.member_list.get(uid)));
                scrollToBottom();
            }
            coverDecorator.upMike(uid);
        }

        @Override
        protected void pwDownMic(String uid) {
            if (uid.equals(LoginUtils.getUid())) {
                offSeat();
            }
            if (bean.member_list.get(uid) != null) {
                messageAdapter.addData(new MicUpDownRoomMsgBean(getString(R.string.down_mic_num_format, findSelfMic(uid) + ""), bean.member_list.get(uid)));
                scrollToBottom();
            }
            coverDecorator.downMike(uid);
        }

        @Override
        protected void allUserDownMic() {
            //不处理此通知
        }

        @Override
        public void sendRedPacket(RedPacketMessageBean bean) {
            if (RadioRoomActivity.this.bean.member_list.get(bean.userid) != null) {
                messageAdapter.addData(new SendRedPacketRoomMsgBean(RadioRoomActivity.this.bean.member_list.get(bean.userid), bean));
                scrollToBottom();
            }
        }

        @Override
        public void receiveRedPacket(RedPacketReceiveBean bean) {
            if (RadioRoomActivity.this.bean.member_list.get(bean.userid) != null) {
                messageAdapter.addData(new PickRedPacketRoomMsgBean(bean));
                scrollToBottom();
            }
        }

        @Override
        public void redPacketGone(RedPacketGoneBean bean) {
            if (RadioRoomActivity.this.bean.member_list.get(bean.userid) != null) {
                messageAdapter.addData(new RedPacketGoneRoomMsgBean(bean));
                scrollToBottom();
            }
        }

        @Override
        public void redPacketWarn(RedPacketMessageBean bean) {
            if (RadioRoomActivity.this.bean.member_list.get(bean.userid) != null) {
                messageAdapter.addData(new RedPacketWornRoomMsgBean(bean));
                scrollToBottom();
            }
        }

        @Override
        public void guardMsg(GuardMsgBean bean) {
            MemberInfo msgBean = RadioRoomActivity.this.bean.member_list.get(bean.getUid());
            if (msgBean != null) {
                messageAdapter.addData(new GuardRoomMsgBean(msgBean, bean));
            }
            scrollToBottom();
            //更新守护列表
            Map<String, String> map = new HashMap<>();
            map.put("token", LoginUtils.getToken());
            map.put("room_id", RadioRoomActivity.this.bean.room_id);
            map.put("uid", LoginUtils.getUid());
            mPresenter.userAllGuards(map);//获取守护列表

        }

        @Override
        public void turntableResult(TurntableResult body) {
            if (body.awardType.equals("1")) {
                MemberInfo bean = RadioRoomActivity.this.bean.member_list.get(body.uid);
                if (bean == null) return;
                messageAdapter.addData(new LuckyTurntableRoomMsgBean("", bean, body));
                scrollToBottom();
            }
            if (body.awardType.equals("2")) {
                ChatRoomAnimHelper.turntablePlane(mActivity, body);
            }
        }

        @Override
        public void guardPlaneShow(GuardPlaneBean body) {
            planeAnimHelper.add(new PlaneAnimHelper.PlaneSerialize(body.getPlaneSpan(), 3, bean.room_id));
        }

        @Override
        protected void disableMicLocation(List<String> location) {
            bean.close_mic_location = location;
            if (location.contains(findSelfMic(LoginUtils.getUid()) + "")) {
                micSwitch(false);
            }
            seatAdapter.setJingyinByHost(bean.close_mic_location);
        }

        @Override
        protected void enableMicLocation(List<String> location) {
            bean.close_mic_location = location;
            seatAdapter.setJingyinByHost(bean.close_mic_location);

        }

        @Override
        protected void pleaseCivilized(String message) {
            msgToast(message);
        }

        @Override
        protected void micOperateFail(String message) {
            showErrorToast(message);
        }

        @Override
        protected void serviceNotice(String message) {
            messageAdapter.addData(new NoticeRoomMsgBean(message, 20));
        }

        @Override
        protected void userUpGrade(UserUpGradeBean body) {
            try {
                if (Integer.parseInt(body.after_noble_id) < 8) {
                    UpGradeInfoBean upGradeInfoBean = new UpGradeInfoBean();
                    upGradeInfoBean.setUpdate_flag(2);
                    upGradeInfoBean.setAfter_noble(body.after);
                    upGradeInfoBean.setAfter_noble_id(Integer.parseInt(body.after_noble_id));
                    new UpGradeDialog(mContext, upGradeInfoBean).show();
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            SerialExecutor.add(new UpGradeAnimSerialize(mActivity, body));
            MemberInfo info = bean.member_list.get(body.donor_uid);
            if (info != null) {
                info.noble_id = body.after_noble_id;
            }
        }

        @Override
        protected void hotScore(String hotScore) {
            updateFireValue(hotScore);
        }

        @Override
        protected void avatarGiftUpdate(AvatarGiftInfo body) {
            bean.cover_avatar.put(body.getUid(), body);
            coverDecorator.showCover(body);
        }

        @Override
        protected void pkMatching() {
            pkDialog.receivePKMatchingMsg(bean.room_id);
        }

        @Override
        protected void pkStart(PKRoomInfo roomPK) {
            bean.room_pk = roomPK;
            pkDialog.receivePKStartMsg(roomPK);
        }

        @Override
        protected void pkUpdateScore(PKUpdateScoreBean body) {
            pkDialog.receiveUpdateScoreMsg(body);
        }

        @Override
        protected void pkUpdateTime(PKUpdateTimeBean body) {
            pkDialog.receiveUpdateTimeMsg(body);
        }

        @Override
        protected void pkEnd(String joinID) {
            pkDialog.receivePKEndMsg(joinID);
        }

        @Override
        protected void endPKMatching() {
            pkDialog.dismiss();
        }

        @Override
        protected void fightQueueUpdate(List<String> uids, List<String> close_uids) {
        }

        @Override
        protected void receiveBox(TreasureBoxBean body) {
            new TreasureBoxView(mActivity, gridSeat.getBottom() + bannerAd.getBottom()).setBoxBeanInfo(body);
        }

        @Override
        protected void receiveMsgBox(TreasureBoxResult body) {
            messageAdapter.addData(new TreasureBoxMsgBean(body));

        }

        @Override
        protected void receiveAppointedGiftPlane(AppointedGiftPlane body) {
            planeAnimHelper.dispatchAppointedGiftPlane(body);
        }

        @Override
        protected void receiveBreakEggResult(TurntableResult body) {
            roomBasePresenter.getMemberInfo(bean, body.uid, info -> {
                messageAdapter.addData(new BreakEggRoomMsgBean(body));
                scrollToBottom();
            });
        }

        @Override
        protected void receiveBreakEggPlane(BreakEggPresenter.Prize body) {
            ChatRoomAnimHelper.showBreakEggPlane(RadioRoomActivity.this, body);
        }

        @Override
        protected void closeAction(String value) {
            switch (value) {
                case "draw":
                    bean.roomInfo.turntable = "0";
                    if (bean.roomInfo.turntable.equals("1")) {
                        imgLottery.setVisibility(View.VISIBLE);
                    } else {
                        imgLottery.setVisibility(View.GONE);
                    }
                    break;
                case "egg":
                    //砸彩蛋关闭，重新请求游戏状态
                    Map<String, String> map = new HashMap<>();
                    map.put("token", LoginUtils.getToken());
                    map.put("g_type", "3");
                    map.put("room_id", bean.room_id);
                    roomBasePresenter.roomConfig(map);
                    break;
                case "close_game":
                    bean.roomInfo.game_status = "0";
                    break;
            }
        }
    };
    private DoubleHitAnim doubleHitAnim;
    /**
     * Called with the pick result once the bottom sheet finishes. When nothing is left (redNum
     * "0") the sender's gone notice is broadcast; otherwise the receipt is reported. Either way
     * the result screen opens. A null result sends nothing.
     */
    RedPacketHelper.OnPickRedPacketListener pickRedPacketListener = ((bean, msgBean) -> {
        //底部弹窗处理结果
        SocketRedPacketReceiveBean receiveBean = new SocketRedPacketReceiveBean();
        receiveBean.room_id = msgBean.room_id;
        receiveBean.red_order_id = msgBean.red_order_id;
        receiveBean.f_uid = msgBean.userid;
        receiveBean.f_nickname = msgBean.nickname;
        receiveBean.t_uid = LoginUtils.getUid();
        receiveBean.t_nickname = LoginUtils.getName();
        receiveBean.data_msg = msgBean.message;
        receiveBean.money = msgBean.money;
        if (bean != null) {
            //判断此流程是否抢完
            if (bean.redNum.equals("0")) {
                //抢完发送红包结束通知
                SocketRedPacketGoneBean goneBean = new SocketRedPacketGoneBean();
                goneBean.f_uid = msgBean.userid;
                goneBean.f_nickname = msgBean.nickname;
                goneBean.data_msg = msgBean.message;
                goneBean.red_order_id = msgBean.red_order_id;
                goneBean.room_id = msgBean.room_id;
                sendRequest("red_packet_gone", goneBean);
            } else {
                //结果发送到后台
                sendRequest("receive_red_packet", receiveBean);
            }
            //跳转动画页显示结果
            startActivity(new Intent(mContext, LedRedPacketActivity.class).putExtra("pickBean", bean));
        }
    });

    /**
     * Runs only when the gift's image exists under the downloaded gift folder, named after its
     * alias. Target views are the grid children for seats 0 to 7 whose occupant is a recipient,
     * plus the host avatar when the host is one. The animation is queued on SerialExecutor.
     */
    private void sendGiftSuccessCallBack(List<String> uids, String gname, String galias, String number) {
        FileManager fileManager = new FileManager(mContext);
        String imgPath = Constants.ZIP_DOWNPATH + "gift/img/" + galias + ".png";
        if (!new File(imgPath).exists()) {
            return;
        }
        BitmapDrawable drawable = new BitmapDrawable(null, fileManager.getAnimBitmap(imgPath));
        List<View> viewList = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            if (seatAdapter.getItem(i) != null) {
                for (int j = 0; j < uids.size(); j++) {
                    if (seatAdapter.getItem(i).uid.equals(uids.get(j))) {
                        viewList.add(gridSeat.getChildAt(i));
                    }
                }
            }
        }
        for (int j = 0; j < uids.size(); j++) {
            if (bean.preside.equals(uids.get(j))) {
                viewList.add(findViewById(R.id.iv_host));
            }
        }
        SerialExecutor.add(GiftAnimHelper.createInstance(mContext, drawable, findViewById(R.id.layout_bottom), (ViewGroup) findViewById(android.R.id.content), viewList, galias, number, 1));
    }

    /**
     * Starts the entry banner just below the seat grid.
     */
    private void EntryAnim(MemberInfo memberInfo) {
        EntryAnimHelper.startEntryAnms(mActivity, gridSeat.getBottom(), memberInfo);
    }


    /**
     * Flips self_collect between 0 and 1 and hides the collect button once the room is collected.
     */
    @Override
    public void collectSuccess() {
        bean.self_collect = bean.self_collect == 0 ? 1 : 0;
        if (bean.self_collect == 1) {
            tvCollect.setVisibility(View.GONE);
        } else {
            tvCollect.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void collectFail(String message) {

    }

    /**
     * Used both on start and on reconnect refresh: it replaces bean and redraws every room-level
     * view. The rank manager is rebuilt each time. Badges are only set here, never hidden.
     */
    protected void joinRoomSuccess(RoomBean roomBean, Boolean first) {
        bean = roomBean;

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
        roomRankManager = new RoomRankManager(mContext, recyclerRank, bean);

        updateHostMic();

        seatAdapter.setJingyinByHost(bean.close_mic_location);
        seatAdapter.setJingyinByUser(bean.close_mic_member);
        if (bean.preside.equals(LoginUtils.getUid())) {
            if (bean.shiyin_member.size() > 0) {
                hostBadge.setBadgeNumber(bean.shiyin_member.size());
            }
        }
        if (bean.shiyin_member.contains(LoginUtils.getUid())) {
            tvShangmai.setText(R.string.queue);
            upBadge.setBadgeNumber(bean.shiyin_member.size());
        }
        // The non-short-circuit | checks both host and guest seats before choosing the on-seat or
        // off-seat layout.
        if (bean.preside.equals(LoginUtils.getUid()) | bean.mic_member.containsValue(LoginUtils.getUid())) {
            onSeat();
        } else {
            offSeat();
        }
        if (bean.close_mic_member.contains(LoginUtils.getUid())) {
            ivMic.setImageResource(R.mipmap.laba_jingyin);
        } else {
            ivMic.setImageResource(R.mipmap.laba);
        }
        notifyPwMic();
        notifyRoomBackground();//设置背景

        // Only a first entry plays the user's own entry animation, half a second later, after
        // their profile is fetched.
        if (first) {
            new Handler().postDelayed(() -> roomBasePresenter.getMemberInfo(bean, LoginUtils.getUid(), member -> {
                EntryAnim(member);
            }), 500);
        }

        // Saved avatar covers are redrawn 800 ms later, one per uid in cover_avatar.
        if (!bean.cover_avatar.isEmpty()) {
            mHandler.postDelayed(() -> {
                for (String key : bean.cover_avatar.keySet()) {
                    coverDecorator.showCover(bean.cover_avatar.get(key));
                }
            }, 800);
        }

        if (bean.room_pk != null) {

            // PK status 1 restores the matching view, and statuses 2 and 3 restore the running PK
            // view; other statuses show nothing.
            switch (bean.room_pk.getStatus()) {
                case 1: //匹配中
                    pkDialog.receivePKMatchingMsg(bean.room_id);
                    break;
                case 2:
                case 3:
                    pkDialog.receivePKStartMsg(bean.room_pk);
                    break;
            }
        }

        /**分享宝箱*/
        if (bean.treasure_box != null && bean.treasure_box.getBox_log_id() != 0) {
            new Handler().postDelayed(() ->
                    new TreasureBoxView(mActivity, gridSeat.getBottom() + bannerAd.getBottom()).setBoxBeanInfo(bean.treasure_box), 500);
        }
    }

    /**
     * Created on the main thread at construction, so delayed work such as the cover redraw runs on
     * the UI thread.
     */
    private Handler mHandler = new Handler();


    /**
     * Request code shared by the guard list and the rank screen; both results lead to the guard
     * purchase dialog.
     */
    public final int REQUEST_GUARD_LIST = 33;

    @Override
    public void giftSuccess(GiftListBean bean) {
        // A null or empty list leaves giftBean and listgift unchanged, so the gift button keeps
        // offering a refetch.
        if (bean != null && bean.getGift().size() > 0) {
            giftBean = bean;
            listgift.addAll(bean.getGift());
        }
    }

    @Override
    public void giftFail(String message) {

    }

    @Override
    public void sendGiftSuccess(GiftSuccessBean data) {

    }

    /**
     * The error variant still opens the red-packet sheet, passing errCode and errMsg to
     * RedPacketHelper.
     */
    @Override
    public void onCheckRedPacket(int errCode, String errMsg, RedPacketMessageBean msgBean) {
        RedPacketHelper.getHelper().initWindow(mContext, errCode, errMsg, msgBean, pickRedPacketListener);
        RedPacketHelper.getHelper().show();
    }

    @Override
    public void onCheckRedPacket(boolean checked, RedPacketPickBean pickBean, RedPacketMessageBean msgBean) {
        // A packet the user has already picked goes straight to the result screen; otherwise the
        // pick sheet opens with pickRedPacketListener.
        if (checked) {
            //已经抢完的红包直接跳转页面
            startActivity(new Intent(mContext, LedRedPacketActivity.class).putExtra("pickBean", pickBean));
        } else {
            //未抢完的红包弹出底部弹窗
            RedPacketHelper.getHelper().initWindow(mContext, pickBean, msgBean, pickRedPacketListener);
            RedPacketHelper.getHelper().show();
        }
    }

    @Override
    public void loadLotterySuccess(GiftListBean data) {
        // The dialog is created once; later loads only replace its data. Each draw request sends
        // the chosen count with source "2" and the room id.
        if (lotteryDialog == null) {
            lotteryDialog = LotteryDialog.newInstance(data);
            lotteryDialog.setOnLotteryRequestListener(num -> {
                Map<String, String> map = new HashMap<>();
                map.put("token", LoginUtils.getToken());
                map.put("num", num + "");
                map.put("source", "2");
                map.put("room_id", bean.room_id);
                roomBasePresenter.doLottery(map);
            });
        } else {
            lotteryDialog.setData(data);
        }
        lotteryDialog.show(getSupportFragmentManager(), "");
    }

    @Override
    public void loadLotteryFail(String message) {
        showErrorToast(message);
    }

    @Override
    public void lotterySuccess(List<LotteryBean> data) {
        // Once the draw animation ends, each prize priced at least 99 is broadcast as type "1",
        // and one priced at least 1314 is also broadcast as type "2". So 1314 sends both, 500
        // sends one, and 50 sends none. If the user is missing from member_list, nothing is sent.
        lotteryDialog.setOnLotteryEndListener(singleWinLottery -> {
            for (LotteryBean datum1 : data) {
                MemberInfo memberInfo = bean.member_list.get(LoginUtils.getUid());
                if (memberInfo == null) {
                    return;
                }
                if (datum1.getPrice() >= 99) {
                    sendRequest("user_defined", new TurntableResult("turntable_result"
                            , bean.room_id, "1", LoginUtils.getUid(), memberInfo.nickname, datum1.getName(), datum1.getPrice() + "", String.valueOf(datum1.getNum())));
                }
                if (datum1.getPrice() >= 1314) {
                    sendRequest("user_defined", new TurntableResult("turntable_result"
                            , bean.room_id, "2", LoginUtils.getUid(), memberInfo.nickname, datum1.getName(), datum1.getPrice() + "", String.valueOf(datum1.getNum())));
                }
            }
        });
        lotteryDialog.startLottery(data);
    }

    @Override
    public void lotteryFail(String message) {
        showErrorToast(message);
        // A failed draw shows the server message and stops the running draw animation.
        lotteryDialog.stopLottery();
    }

    @Override
    public void weekStarSuccess(List<WeekStarRedPeopleBean> data) {
        WeekStarRedPeopleShopDialog.createWeekStarBuilder(mContext).setWeekStarData(data).show();
    }

    @Override
    public void weekStarFail() {
        msgToast(getString(R.string.no_week_star_notice));
    }

    private BreakEggDialog breakEggDialog;

    @Override
    public void bannerSuccess(List<BannerBean> data) {
        // A null or empty banner list hides the carousel.
        if (data == null || data.size() == 0) {
            bannerAd.setVisibility(View.GONE);
            return;
        }
        bannerAd.setVisibility(View.VISIBLE);
        BannerViewHolder holder = new BannerViewHolder(mContext);
        holder.setOnItemClickListener((position, v) -> {
            // URLs containing "goldegg" open the reusable break-egg dialog, guarded against double
            // taps. "zhouxing" fetches the week-star list. Any other non-empty URL opens in
            // HtmlActivity, with "?token=" and the token appended when the user is logged in.
            if (data.get(position).getUrl().contains("goldegg")) {
                if (NoDoubleClickListener.isDoubleClick(v)) {
                    return;
                }
                if (breakEggDialog == null) {
                    breakEggDialog = BreakEggDialog.newInstance(bean.room_id);
                }
                breakEggDialog.show(getSupportFragmentManager());
            } else if (data.get(position).getUrl().contains("zhouxing")) {
                Map<String, String> map = new HashMap<>();
                map.put("token", LoginUtils.getToken());
                roomBasePresenter.getWeekStar(map);
            } else if (!data.get(position).getUrl().equals("")) {
                String href = LoginUtils.isLogin() ? data.get(position).getUrl() + "?token=" + LoginUtils.getToken() : data.get(position).getUrl();
                Intent intent = new Intent(mContext, HtmlActivity.class);
                intent.putExtra("url", href);
                intent.putExtra("title", getString(R.string.activity));
                startActivity(intent);
            }
        });
        bannerAd.setViewHolder(holder);
        bannerAd.addIndicator(indicatorView);
        bannerAd.setData(data);
        bannerAd.setAutoTurning(true);
    }

    @Override
    public void hostFail(String message) {

    }

    @Override
    public void updateFireValue(String value) {
        tvFireValue.setText(DfRegexUtils.longSimplifyThousand(value));
    }

    @Override
    public void recharageValue(int value) {
        // A value of 1 hides the recharge icon but keeps its space (INVISIBLE); any other value
        // shows it.
        if (value == 1) {
            ivRecharage.setVisibility(View.INVISIBLE);
        } else {
            ivRecharage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBubble(int value) {
        this.bubble = value;
    }


    @Override
    public void showPKTeamState(boolean isJoined) {
        pkDialog.showJoinTeamState(isJoined);
    }

    /**
     * The host's guard check passed for the chosen queue member, who can now be placed on an empty
     * seat.
     */
    @Override
    public void hostCheckSuccess(List<GuardCheckBean> data, MemberInfo memberInfo) {
        showSeatChooseDialog(memberInfo, data);
    }

    @Override
    public void hostCheckNoData() {
        //没有守护
        msgToast(getString(R.string.user_not_have_guard));
    }

    /**
     * A confirmed guard lets the user join the queue with add_audition, unless they are already
     * seated.
     */
    @Override
    public void shangmaiCheckSuccess(List<GuardCheckBean> data) {
        if (bean.mic_member.containsValue(LoginUtils.getUid()))
            return;
        sendRequest("add_audition", new RoomIdBean(bean.room_id));
    }

    @Override
    public void shangmaiCheckFail(String message) {

    }

    /**
     * Without a guard, the user is told so and, when a host is present, offered the guard purchase
     * dialog for that host.
     */
    @Override
    public void shangmaiCheckNoData() {
        msgToast(getString(R.string.you_have_not_buy_guard_yet));
        if (bean.preside.equals("0") || bean.preside.equals("")) {
            msgToast(getString(R.string.no_host_on_mic));
        } else {
            roomBasePresenter.getMemberInfo(bean, bean.preside, member -> GuardBuyDialog.newInstance(member, bean.room_id).show(getSupportFragmentManager()));
        }
    }

    /**
     * Stays null until allGuardsSuccess runs. It is refreshed at start and after each guard
     * message, and attached to outgoing chat requests.
     */
    private List<UserAllGuards> allGuardsList;

    @Override
    public void allGuardsSuccess(List<UserAllGuards> data) {
        this.allGuardsList = data;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecieveOneChatMsg(OneChatTipEvent event) {
        msgToast(event.msg);
    }

    /**
     * When the room session closes elsewhere, this screen simply finishes; leaving the room is not
     * sent again from here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void quitRoomSuccess(RoomCloseEvent event) {
        finish();
    }

    /**
     * Left empty because the status bar is already made transparent in onCreate.
     */
    @Override
    protected void setStatusBar() {

    }
}
