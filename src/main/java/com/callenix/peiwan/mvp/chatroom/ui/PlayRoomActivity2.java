/*
 * Drives a voice chat room screen. It binds the host seat, the eight-seat grid, the message list
 * and the bottom controls, and fills them from a RoomBean passed in the intent. After that it
 * keeps that bean and the views in step with room events. Events arrive through a PlayRoomHandler,
 * which is registered with the WebSocketManage singleton in onCreate and removed in onDestroy.
 * Each handler callback first changes the shared bean (preside, mic_member, shiyin_member,
 * close_mic_member, close_mic_location, member_list) and then redraws the matching views. User
 * actions go out as socket requests through sendRequest, or as presenter calls whose results come
 * back through the view callbacks.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.callenix.peiwan.mvp.chatroom.PlaySeatAdapter;
import com.callenix.peiwan.mvp.chatroom.RoomCloseEvent;
import com.callenix.peiwan.mvp.chatroom.RoomRankManager;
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
import com.callenix.peiwan.mvp.chatroom.bean.RedPacketGoneBean;
import com.callenix.peiwan.mvp.chatroom.bean.RedPacketMessageBean;
import com.callenix.peiwan.mvp.chatroom.bean.RedPacketPickBean;
import com.callenix.peiwan.mvp.chatroom.bean.RedPacketReceiveBean;
import com.callenix.peiwan.mvp.chatroom.bean.RichUpBean;
import com.callenix.peiwan.mvp.chatroom.bean.RoomBean;
import com.callenix.peiwan.mvp.chatroom.bean.RoomChatBean;
import com.callenix.peiwan.mvp.chatroom.bean.SocketRedPacketGoneBean;
import com.callenix.peiwan.mvp.chatroom.bean.SocketRedPacketReceiveBean;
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
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.PickRedPacketRoomMsgBean;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.RedPacketGoneRoomMsgBean;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.RedPacketWornRoomMsgBean;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.SendRedPacketRoomMsgBean;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.TextRoomMsgBean;
import com.callenix.peiwan.mvp.chatroom.bean.roommsg.TreasureBoxMsgBean;
import com.callenix.peiwan.mvp.chatroom.contract.ChatRoomBaseContract;
import com.callenix.peiwan.mvp.chatroom.contract.PlayRoomContract;
import com.callenix.peiwan.mvp.chatroom.dialog.NoticeDialog;
import com.callenix.peiwan.mvp.chatroom.dialog.RedPacketHelper;
import com.callenix.peiwan.mvp.chatroom.floatwindow.FloatManager;
import com.callenix.peiwan.mvp.chatroom.gift.GiftCoverDecorator;
import com.callenix.peiwan.mvp.chatroom.gift.breakegg.BreakEggDialog;
import com.callenix.peiwan.mvp.chatroom.gift.breakegg.BreakEggPresenter;
import com.callenix.peiwan.mvp.chatroom.gift.lottery.LotteryDialog;
import com.callenix.peiwan.mvp.chatroom.gift.lottery.LotteryTurntableDialog;
import com.callenix.peiwan.mvp.chatroom.presenter.ChatRoomBasePresenter;
import com.callenix.peiwan.mvp.chatroom.presenter.PlayRoomPresenter;
import com.callenix.peiwan.mvp.chatroom.roompk.PKDialog;
import com.callenix.peiwan.mvp.chatroom.uiwrapper.ChatRoomUIWrapper;
import com.callenix.peiwan.mvp.chatroom.view.PlaySeatChooseDialog;
import com.callenix.peiwan.mvp.chatroom.view.PopupQueue;
import com.callenix.peiwan.mvp.chatroom.view.RichSeatDialog;
import com.callenix.peiwan.mvp.chatroom.widget.CommentFooter;
import com.callenix.peiwan.mvp.chatroom.widget.HostMenuPopWindow;
import com.callenix.peiwan.mvp.chatroom.widget.TreasureBoxView;
import com.callenix.peiwan.mvp.chatroom.widget.roombanner.BannerVp;
import com.callenix.peiwan.mvp.chatroom.widget.roombanner.indicator.DotIndicator;
import com.callenix.peiwan.mvp.order.bean.UpGradeInfoBean;
import com.callenix.peiwan.mvp.other.HtmlActivity;
import com.callenix.peiwan.socket.ActionConstants;
import com.callenix.peiwan.socket.PlayRoomHandler;
import com.callenix.peiwan.socket.WebSocketManage;
import com.callenix.peiwan.socket.request.BaseSocketRequest;
import com.callenix.peiwan.socket.requestbean.AdminPwMicBean;
import com.callenix.peiwan.socket.requestbean.BaseRequestBean;
import com.callenix.peiwan.socket.requestbean.PKEndBean;
import com.callenix.peiwan.socket.requestbean.RoomBgBean;
import com.callenix.peiwan.socket.requestbean.RoomChatRequestBean;
import com.callenix.peiwan.socket.requestbean.RoomHeadBean;
import com.callenix.peiwan.socket.requestbean.RoomIdBean;
import com.callenix.peiwan.socket.requestbean.RoomMicMoreBean;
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
import com.callenix.peiwan.util.ToastUtils;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * Implements both the play-room view contract and the shared chat-room contract. Results from
 * mPresenter (red-packet checks) and from roomBasePresenter (gifts, lottery, banners, config)
 * therefore land on this one activity.
 */
public class PlayRoomActivity2 extends BaseMvpActivity<PlayRoomPresenter> implements
        PlayRoomContract.PlayRoomView, ChatRoomBaseContract.ChatRoomBaseView {

    @BindView(R.id.avatar_room)
    ImageView avatarRoom;
    @BindView(R.id.grid_seat)
    GridViewNoScroll gridSeat;
    @BindView(R.id.room_background)
    ImageView roomBackground;
    @BindView(R.id.iv_host)
    AvatarFrameView ivHost;
    @BindView(R.id.tv_host)
    TextView tvHost;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_room_id)
    TextView tvRoomId;
    @BindView(R.id.red_shangmai)
    LinearLayout redShangmai;
    @BindView(R.id.tv_shangmai)
    TextView tvShangmai;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(2131428081)
    ImageView ivShenhao;
    @BindView(R.id.layout_shenhao)
    FrameLayout layoutShenhao;
    @BindView(R.id.tv_fire_value)
    TextView tvFireValue;
    @BindView(R.id.recycler_rank)
    RecyclerView recyclerRank;
    @BindView(R.id.img_lottery)
    ImageView imgLottery;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_down_mic)
    TextView tvDownMic;
    @BindView(R.id.iv_mic)
    ImageView ivMic;
    @BindView(R.id.layout_bottom)
    RelativeLayout layoutBottom;
    @BindView(R.id.img_gift)
    GifImageView imgGift;
    @BindView(R.id.img_money)
    ImageView imgMoney;
    @BindView(R.id.recycler_message)
    RecyclerView recyclerMessage;
    @BindView(R.id.red_host_number)
    LinearLayout redHostNumber;
    @BindView(R.id.layout_host_on_mic)
    LinearLayout layoutHostOnMic;
    @BindView(R.id.layout_on_mic)
    LinearLayout layoutOnMic;
    @BindView(R.id.layout_off_mic)
    LinearLayout layoutOffMic;
    @BindView(2131428066)
    ImageView ivRecharage;
    @BindView(R.id.iv_host_jingyin)
    ImageView ivHostJingyin;
    @BindView(R.id.banner_ad)
    BannerVp bannerAd;
    @BindView(R.id.indicator_view)
    DotIndicator indicatorView;
    @BindView(R.id.layout_menu)
    LinearLayout layoutMenu;
    /**
     * Built again on each joinRoomSuccess, including socket refreshes. The room handler feeds it
     * member join and quit events.
     */
    private RoomRankManager roomRankManager;
    /**
     * A new popup is built each time a queue list is opened. updateShiYinQueue refreshes it only
     * while it is showing.
     */
    PopupQueue shiyinPop;// 试音队列
    /**
     * True while the current user is listed in shiyin_member. It is set by joinRoomSuccess and
     * updateShiYinQueue, and read before a user may take a guest seat or the host seat.
     */
    private Boolean upQueue = false; // 是否排队中
    private PlaySeatAdapter seatAdapter;
    /**
     * Stays null until giftSuccess receives a non-empty list. It is passed as the 'gift' extra to
     * the gift sheet and the user detail screen.
     */
    private GiftListBean giftBean;// 送礼物数据
    /**
     * Shared room state that many methods read and write. joinRoomSuccess replaces it on a
     * refresh, so callbacks read the field at call time rather than keeping an old reference.
     */
    RoomBean bean;
    /**
     * Set once from the intent's bean in initData; joinRoomSuccess does not update it. Requests
     * use either this or bean.room_id depending on the call site.
     */
    String roomId;
    /**
     * Only its size is read here. While it is empty, the gift button shows an error and asks for
     * the gift list again instead of opening the gift sheet.
     */
    private List<GiftListBean.GiftEntity> listgift;
    private RoomMsgAdapter messageAdapter;// 聊天消息
    /**
     * Built during field setup, before onCreate runs, with this activity as the view that receives
     * its results.
     */
    private ChatRoomBasePresenter roomBasePresenter = new ChatRoomBasePresenter(this);// 公用请求
    private GiftCoverDecorator coverDecorator;// 礼物覆盖礼物view
    private SpeakerAnimManager speakerAnimManager;// 发言动画
    private BreakEggDialog breakEggDialog;
    private Badge upBadge;
    private Badge hostBadge;
    private LotteryTurntableDialog turntableDialog;// 大转盘抽奖
    private PlaneAnimHelper planeAnimHelper; // 飞机动画
    private PKDialog pkDialog;

    LotteryDialog lotteryDialog;
    /**
     * Queues single-receiver gift combos from the socket. Its public-message callback replays the
     * gift flight animation.
     */
    private DoubleHitAnim doubleHitAnim;//连击
    private CommentFooter footer;
    /**
     * Rewritten on each scroll event: a scroll toward older messages sets it, and a later downward
     * or zero-delta scroll clears it, which turns auto-scroll back on.
     */
    private boolean isScrollBottom = false;// 向上滚动时不自动滚动到底部
    /**
     * Set by onBubble. Its value goes into each RoomChatRequestBean that the comment footer sends.
     */
    private int bubble = 0; // 当前选中的气泡
    /**
     * Bound to the looper of the thread that builds the activity. It runs the delayed cover,
     * treasure box and mic-up effects.
     */
    private Handler mHandler = new Handler();

    /**
     * On API 21 and above, lets the content lay out under a transparent status bar. roomHandler is
     * registered before super.onCreate; its callbacks use seatAdapter, messageAdapter and the
     * other objects that initData builds.
     */
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        WebSocketManage.getInstance(mContext).addPlayRoomHandler(roomHandler);
        super.onCreate(savedInstanceState);
    }

    /**
     * messageAdapter is nulled first, so a scrollToBottom post that is still pending returns
     * early. The static helpers (MountsAnim, the SpeakerAnimHelper running flag, the
     * SerialExecutor queue) are reset through their static entry points. The socket handler is
     * removed just before super.onDestroy.
     */
    @Override
    protected void onDestroy() {

        LogUtils.iTag("PlayRoomActivity", "onDestroy: ");
        messageAdapter = null;
        seatAdapter.onDestroy();
        MountsAnim.clear();
        SpeakerAnimHelper.activityIsRunning = false;
        SerialExecutor.deleteAll();
        planeAnimHelper.destroy();
        doubleHitAnim.destroy();
        pkDialog.destroyView();
        speakerAnimManager = null;
        WebSocketManage.getInstance(mContext).removePlayRoomHandler();
        super.onDestroy();
    }

    @Override
    protected PlayRoomPresenter createPresenter() {
        return new PlayRoomPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_play_room;
    }

    @Override
    protected Boolean isEventBus() {
        return true;
    }

    @Override
    protected Boolean isHeader() {
        return false;
    }

    @Override
    protected void setStatusBar() {
        // 状态栏在 onCreate 中处理
    }

    /**
     * Builds the helpers, seat grid, badges and message list, then reads the room from the intent
     * and renders it through joinRoomSuccess. The order matters: seatAdapter must exist before
     * GiftCoverDecorator and joinRoomSuccess, and pkDialog must exist before joinRoomSuccess,
     * because a PK already running in the bean reopens the dialog there.
     */
    @Override
    public void initData() {
        speakerAnimManager = new SpeakerAnimManager(this);
        planeAnimHelper = new PlaneAnimHelper(mContext, findViewById(android.R.id.content));
        listgift = new ArrayList<>();
        seatAdapter = new PlaySeatAdapter(this);
        gridSeat.setAdapter(seatAdapter);

        // Both badges sit at the top-right corner of their target view, pulled 3 dp inward on each
        // axis. Their numbers come from the size of shiyin_member.
        upBadge = new QBadgeView(mContext);
        upBadge.bindTarget(redShangmai)
                .setBadgeGravity(Gravity.END | Gravity.TOP)
                .setGravityOffset(-3, -3, true);

        hostBadge = new QBadgeView(mContext);
        hostBadge.bindTarget(redHostNumber)
                .setBadgeGravity(Gravity.END | Gravity.TOP)
                .setGravityOffset(-3, -3, true);

        recyclerMessage.setLayoutManager(new LinearLayoutManager(mContext));

        // Copies the messages held by the room engine's adapter into a new list, so the chat
        // history already received appears at once. This adapter owns its own list.
        List<BaseRoomMsgBean> list = new ArrayList<>();
        if (IApp.getInstance().roomEngine.messageAdapter != null) {
            list.addAll(IApp.getInstance().roomEngine.messageAdapter.getData());
        }
        messageAdapter = new RoomMsgAdapter(list);

        recyclerMessage.setAdapter(messageAdapter);
        // Starts the view at the newest message, the last index of the copied history.
        recyclerMessage.scrollToPosition(messageAdapter.getData().size() - 1);

        //解决局部更新闪烁的问题
        if (recyclerMessage.getItemAnimator() != null) {
            ((SimpleItemAnimator) recyclerMessage.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        //缓存数量与大小优化
        recyclerMessage.setItemViewCacheSize(20);
        recyclerMessage.setDrawingCacheEnabled(true);
        recyclerMessage.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        //设置预加载的像素数
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            protected int getExtraLayoutSpace(RecyclerView.State state) {
                return 20;
            }
        };
        // Clearing first leaves exactly one scroll listener on the message list.
        recyclerMessage.clearOnScrollListeners();
        recyclerMessage.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only the sign of the vertical delta counts. For example, dy = -12 sets the flag
                // and dy = 5 clears it.
                isScrollBottom = dy < 0;
            }
        });

        // The 'bean' extra carries the room snapshot. Without it, an empty RoomBean is used, built
        // from an empty id.
        RoomBean serializableExtra = (RoomBean) getIntent().getSerializableExtra("bean");
        if (serializableExtra != null) {
            bean = serializableExtra;
        } else {
            bean = new RoomBean("");
        }
        roomId = bean.room_id;
        coverDecorator = new GiftCoverDecorator(this, bean, seatAdapter);
        //pk dialog
        pkDialog = new PKDialog(this, s -> {
            if (LoginUtils.getUid().equals(bean.preside)) {
                sendRequest("end_room_pk", new PKEndBean(bean.room_id, s));
            }
        });

        // The 'first' extra (default false) decides whether the user's own entry animation plays
        // after joining.
        joinRoomSuccess(bean, getIntent().getBooleanExtra("first", false));

        // One map serves two requests. The gift list is requested with token and g_type 3; room_id
        // is then added and the same map goes to roomConfig, after getGiftList has already
        // received it.
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("g_type", "3");
        roomBasePresenter.getGiftList(map);

        map.put("room_id", bean.room_id);
        roomBasePresenter.roomConfig(map);

        // DoubleHitAnim shares messageAdapter and roomBasePresenter. Its public-message callback
        // scrolls the list and replays the gift flight toward the single receiver, using the combo
        // number as the count.
        doubleHitAnim = new DoubleHitAnim(this, roomBasePresenter, messageAdapter);
        doubleHitAnim.setRoomBean(bean);
        doubleHitAnim.setProcessPublicMsgCallBack(bean1 -> {
            scrollToBottom();
            sendGiftSuccessCallBack(Collections.singletonList(bean1.getPw_uid()),
                    bean1.getG_alias(), "" + bean1.getNumber());
        });
        uiWrapper = new ChatRoomUIWrapper(this, roomBasePresenter, bean);
        uiWrapper.registerSettingButton();
        // A non-empty 'chat_room_gift_pack_flag' preference starts the gift button as the animated
        // box. getSharedGiftSuccess sets this flag and a tap on the gift button clears it.
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstance(this).get("chat_room_gift_pack_flag", ""))) {
            imgGift.setBackgroundResource(R.drawable.icon_gift_box_gif);
        }


    }


    /**
     * Created in initData. getSharedGiftSuccess uses its settingButton to hide the badge on the
     * more button.
     */
    private ChatRoomUIWrapper uiWrapper;

    /**
     * Wires the seat grid, the gift button and red-packet clicks in the message list. It uses
     * messageAdapter and listgift, so initData must have built them first.
     */
    @Override
    public void initListener() {

        // Grid positions are 0-based, while seat numbers in requests and in close_mic_location are
        // 1-based strings. That is why requests send position + 1 and matching uses
        // parseInt(entry) - 1. For example, grid position 2 is seat '3'.
        gridSeat.setOnItemClickListener((parent, view, position, id) -> { // 麦位点击
            MemberInfo item = seatAdapter.getItem(position);
            // Empty seat: the host gets a dialog to close or reopen it; anyone else gets a dialog
            // to take the mic.
            if (item == null) {
                if (LoginUtils.getUid().equals(bean.preside)) { // 主持
                    PWDialog dialog = new PWDialog(mContext);
                    dialog.setContent(getString(R.string.mic_order_manage));
                    // Integer.parseInt throws NumberFormatException if an entry in
                    // close_mic_location is not numeric.
                    if (bean.close_mic_location.size() > 0) { // 有关闭的麦位
                        for (int i = 0; i < bean.close_mic_location.size(); i++) {
                            if (Integer.parseInt(bean.close_mic_location.get(i)) - 1 == position) {
                                dialog.setBtnText(getString(R.string.cancel),
                                        getString(R.string.open_closed_mic_seat));
                                dialog.setListener(new PWDialog.OnClickListener() {
                                    @Override
                                    public void onRight() {
                                        RoomMicMoreBean micMore = new RoomMicMoreBean(bean.room_id, "" + (position + 1));
                                        sendRequest(ActionConstants.ACTION_ENABLE_MIC, micMore);
                                    }

                                    @Override
                                    public void onLeft() {

                                    }
                                });
                                dialog.show();
                                return;
                            }
                            dialog.setBtnText(getString(R.string.cancel),
                                    getString(R.string.set_closed_mic_seat));
                            dialog.setListener(new PWDialog.OnClickListener() {

                                @Override
                                public void onRight() {
                                    RoomMicMoreBean micMore = new RoomMicMoreBean(bean.room_id, "" + (position + 1));
                                    sendRequest(ActionConstants.ACTION_DISABLE_MIC, micMore);
                                }

                                @Override
                                public void onLeft() {

                                }
                            });
                            dialog.show();
                        }
                    } else {
                        // With no closed seats, the host is only offered to close this one, sent
                        // as ACTION_DISABLE_MIC with the 1-based seat number.
                        dialog.setBtnText(getString(R.string.cancel),
                                getString(R.string.set_closed_mic_seat));
                        dialog.setListener(new PWDialog.OnClickListener() {

                            @Override
                            public void onRight() {
                                RoomMicMoreBean micMore = new RoomMicMoreBean(bean.room_id, "" + (position + 1));
                                sendRequest(ActionConstants.ACTION_DISABLE_MIC, micMore);
                            }

                            @Override
                            public void onLeft() {

                            }
                        });
                        dialog.show();
                    }

                } else {
                    // A queued user, or one already holding a seat, cannot take another.
                    // findSelfMic returns -1 for the host, which is also non-zero, so the host is
                    // stopped here as well.
                    if (upQueue) {
                        ToastUtils.show(getString(R.string.you_have_been_on_queue));
                        return;
                    }
                    if (findSelfMic(LoginUtils.getUid()) != 0) {
                        ToastUtils.show(getString(R.string.already_on_mic2));
                        return;
                    }
                    PWDialog dialog = new PWDialog(mContext);
                    dialog.setContent(getString(R.string.confirm_up_mic_hint2));
                    dialog.setBtnText(getString(R.string.cancel), getString(R.string.up_mic));
                    dialog.setListener(new PWDialog.OnClickListener() {

                        @Override
                        public void onRight() {
                            RoomIdBean roomIdBean = new RoomIdBean(roomId);
                            // ACTION_ENTER_MIC carries only the room id, not the tapped position.
                            sendRequest(ActionConstants.ACTION_ENTER_MIC, roomIdBean);
                        }

                        @Override
                        public void onLeft() {

                        }
                    });
                    dialog.show();
                }

            } else {
                // Occupied seat: tapping one's own seat offers to leave it; tapping someone else's
                // opens their detail screen.
                if (LoginUtils.getUid().equals(seatAdapter.getItem(position).uid)) {
                    PWDialog dialog = new PWDialog(mContext);
                    dialog.setContent(getString(R.string.down_mic_sit_on_hint));
                    dialog.setListener(new PWDialog.OnClickListener() {
                        @Override
                        public void onRight() {
                            RoomIdBean roomIdBean = new RoomIdBean(roomId);
                            // The local mic is switched off straight away, without waiting for the
                            // server; pwDownMic switches it off again when the matching event
                            // arrives.
                            sendRequest("self_down_mic", roomIdBean);
                            micSwitch(false);
                        }

                        @Override
                        public void onLeft() {

                        }
                    });
                    dialog.show();
                } else {
                    MemberInfo memberItem = seatAdapter.getItem(position);
                    Intent intent =
                            new Intent(mContext, RoomUserDetailDialogActivity.class);
                    intent.putExtra("roomBean", bean);
                    intent.putExtra("memberinfo", memberItem);
                    intent.putExtra("gift", giftBean);
                    // pos is passed 1-based, and isclose is added when this seat's number is
                    // listed in close_mic_location.
                    intent.putExtra("pos", position + 1);
                    if (bean.close_mic_location.size() > 0) { // 关闭的麦位
                        for (int i = 0; i < bean.close_mic_location.size(); i++) {
                            if (Integer.parseInt(bean.close_mic_location.get(i)) - 1 == position) {
                                intent.putExtra("isclose", true);
                            }
                        }
                    }
                    startActivity(intent);
                }
            }

        });

        // Opens the gift sheet only after giftSuccess has filled listgift. Otherwise it shows an
        // error and asks for the list again with the same token and g_type 3 as initData. In both
        // cases the pack flag is cleared and the button returns to the static gift icon.
        imgGift.setOnClickListener(view -> {
            if (listgift.size() > 0) {
                Intent intent = new Intent(mContext, GiftDialogActivity.class);
                intent.putExtra("gift", giftBean);
                intent.putExtra("roomBean", bean);
                intent.putExtra("IndicatorFlag", SharedPreferencesUtils.getInstance(IApp.getApplication()).get("chat_room_gift_pack_flag", ""));
                startActivity(intent);
                overridePendingTransition(R.anim.anim_pop_bottom_enter, R.anim.anim_pop_bottom_out);
            } else {
                showErrorToast(getString(R.string.gift_data_error_toast2));
                Map<String, String> map = new HashMap<>();
                map.put("token", LoginUtils.getToken());
                map.put("g_type", "3");
                roomBasePresenter.getGiftList(map);
            }

            imgGift.setBackgroundResource(R.mipmap.index_lw);
            SharedPreferencesUtils.getInstance(IApp.getApplication()).put("chat_room_gift_pack_flag", "");

        });

        // Clicks on the red-packet card (item type 5) and on its text line (item type 8) run the
        // same check. On both paths the adapter item is cast to SendRedPacketRoomMsgBean.
        messageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.layout_red_packet) { // 红包点击效果
                SendRedPacketRoomMsgBean item = (SendRedPacketRoomMsgBean) adapter.getItem(position);
                if (item != null && item.getItemType() == 5) {
                    // The single | evaluates both sides, with the same result as ||. A packet
                    // whose is_min is '1' can only be opened by a seated user or the host; other
                    // users get a toast.
                    boolean onMic = (bean.mic_member.containsValue(LoginUtils.getUid()) |
                            bean.preside.equals(LoginUtils.getUid()));
                    if (item.messageBean.is_min.equals("1") && !onMic) {
                        msgToast(getString(R.string.red_packet_only_on_mic_toast));
                        return;
                    }

                    Map<String, String> map = new HashMap<>();
                    map.put("token", LoginUtils.getToken());
                    map.put("order_id", item.messageBean.red_order_id);
                    // The sender's avatar is taken from member_list to pass to checkIsPick. It
                    // stays empty when the sender is not listed.
                    String avatar = "";
                    if (bean.member_list.get(item.messageBean.userid) != null) {
                        MemberInfo info = bean.member_list.get(item.messageBean.userid);
                        if (info != null) {
                            avatar = info.avatar;
                        }
                    }
                    mPresenter.checkIsPick(map, avatar, item.messageBean);
                }
            } else if (view.getId() == R.id.text_view) { // 红包文字点击
                SendRedPacketRoomMsgBean item = (SendRedPacketRoomMsgBean) adapter.getItem(position);
                if (item != null && item.getItemType() == 8) {
                    boolean onMic = (bean.mic_member.containsValue(LoginUtils.getUid()) |
                            bean.preside.equals(LoginUtils.getUid()));
                    if (item.messageBean.is_min.equals("1") && !onMic) {
                        msgToast(getString(R.string.red_packet_only_on_mic_toast));
                        return;
                    }

                    Map<String, String> map = new HashMap<>();
                    map.put("token", LoginUtils.getToken());
                    map.put("order_id", item.messageBean.red_order_id);
                    String avatar = "";
                    if (bean.member_list.get(item.messageBean.userid) != null) {
                        MemberInfo info = bean.member_list.get(item.messageBean.userid);
                        if (info != null) {
                            avatar = info.avatar;
                        }
                    }
                    mPresenter.checkIsPick(map, avatar, item.messageBean);
                }
            }
        });
    }

    /**
     * Called from joinRoomSuccess and when a type 5 room-info change arrives. RoomUtil turns the
     * stored background value into the bitmap shown.
     */
    private void notifyRoomBackground() {


        roomBackground.setImageBitmap(RoomUtil.roomBackground(bean.roomInfo.room_backgroundimg));

    }

    /**
     * Builds a fresh map for seats '1' to '8' from mic_member, resolving each uid through
     * member_list. Empty seats and unknown uids map to null, which the seat click listener treats
     * as an empty seat. For example, mic_member {'3': 'u7'} with u7 known gives key '3' set and
     * the other seven keys null.
     */
    private void notifyPwMic() {
        Map<String, MemberInfo> map = new HashMap<>();
        for (int i = 1; i < 9; i++) {
            MemberInfo data = bean.member_list.get(bean.mic_member.get("" + i));
            map.put("" + i, data);
        }
        seatAdapter.notifyPwMic(map, 0);
    }

    // 寻找用户的麦位 -1 主持 0 没在麦上... 1-8
    private int findSelfMic(String uid) {
        // Guest seats are checked before the host, so a uid listed in mic_member never gets -1.
        // Seat keys must be numeric strings, or parseInt throws.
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
     * A preside of '0' or empty means there is no host, and the host seat shows the placeholder
     * avatar with no frame or name. Otherwise the member info is fetched, and the callback fills
     * avatar, frame and nickname, and shows the muted icon if the host is in close_mic_member.
     */
    private void hostMic() {
        if (bean.preside.equals("0") | bean.preside.equals("")) {
            ivHost.setAvatar(R.mipmap.index_pt);
            ivHost.setFrame("");
            tvHost.setText("");
        } else {

            roomBasePresenter.getMemberInfo(bean, bean.preside, info -> {
                ivHost.setAvatar(info.avatar);
                ivHost.setFrame(info.zuowei);
                tvHost.setText(info.nickname);
                ivHostJingyin.setVisibility(
                        bean.close_mic_member.contains(bean.preside) ? View.VISIBLE : View.GONE
                );
            });
        }
    }


    /**
     * Flips self_collect locally between 0 and 1 rather than reading a server value. The collect
     * button shows only while the room is not collected (0).
     */
    @Override
    public void collectSuccess() {
        bean.self_collect = bean.self_collect == 0 ? 1 : 0;
        tvCollect.setVisibility(bean.self_collect == 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void collectFail(String msg) {

    }

    /**
     * Null or empty results are ignored and leave the previous giftBean in place. Each non-empty
     * success appends its gifts to listgift.
     */
    @Override
    public void giftSuccess(GiftListBean giftBean) {
        if (giftBean != null && giftBean.getGift().size() > 0) {
            this.giftBean = giftBean;
            listgift.addAll(giftBean.getGift());
        }
    }

    @Override
    public void giftFail(String msg) {

    }

    @Override
    public void sendGiftSuccess(GiftSuccessBean bean) {

    }

    /**
     * Creates the LotteryDialog once and reuses it, replacing its data on later loads. Each draw
     * request sends the chosen count as num, source 2 and the room id. Inside the lambda,
     * this.bean is the room, while the parameter bean is the lottery data.
     */
    @Override
    public void loadLotterySuccess(GiftListBean bean) {

        if (lotteryDialog == null) {
            lotteryDialog = LotteryDialog.newInstance(bean);
            lotteryDialog.setOnLotteryRequestListener(integer -> {
                Map<String, String> map = new HashMap<>();
                map.put("token", LoginUtils.getToken());
                map.put("num", integer + "");
                map.put("source", "2");
                map.put("room_id", this.bean.room_id);
                roomBasePresenter.doLottery(map);
            });
        } else {
            lotteryDialog.setData(bean);
        }
        lotteryDialog.show(getSupportFragmentManager(), "");
    }

    @Override
    public void loadLotteryFail(String msg) {

        showErrorToast(msg);
    }

    /**
     * The end listener is set before the draw starts, so it is in place when the animation
     * finishes. For each prize, a price of 99 or more sends a type '1' turntable_result to the
     * room, and 1314 or more also sends a type '2'. A prize priced 1314 therefore sends both, and
     * one priced 100 sends only type '1'.
     */
    @Override
    public void lotterySuccess(List<LotteryBean> beans) {

        lotteryDialog.setOnLotteryEndListener(lotteryBeans -> {
            for (LotteryBean bean : beans) {
                MemberInfo info = this.bean.member_list.get(LoginUtils.getUid());
                // The member lookup does not change across prizes, so a user missing from
                // member_list stops the loop at the first prize and announces nothing.
                if (info == null) {
                    break;
                }
                if (bean.getPrice() >= 99) {
                    sendRequest("user_defined",
                            new TurntableResult("turntable_result", this.bean.room_id, "1", LoginUtils.getUid(),
                                    info.nickname, bean.getName(), bean.getPrice() + "", String.valueOf(bean.getNum())));
                }
                if (bean.getPrice() >= 1314) {
                    sendRequest("user_defined",
                            new TurntableResult("turntable_result", this.bean.room_id, "2", LoginUtils.getUid(),
                                    info.nickname, bean.getName(), bean.getPrice() + "", String.valueOf(bean.getNum())));
                }
            }
        });

        lotteryDialog.startLottery(beans);
    }

    @Override
    public void lotteryFail(String msg) {
        // stopLottery ends the draw that the dialog started, so the wheel does not keep spinning
        // after a failed request.
        showErrorToast(msg);
        lotteryDialog.stopLottery();
    }

    @Override
    public void onCheckRedPacket(int resId, String msg, RedPacketMessageBean bean) {
        // Shows the shared RedPacketHelper window, built from an image resource and a message
        // instead of pick data.
        RedPacketHelper.getHelper().initWindow(mContext, resId, msg, bean, pickRedPacketListener);
        RedPacketHelper.getHelper().show();
    }

    @Override
    public void onCheckRedPacket(boolean isOpen, RedPacketPickBean pickBean, RedPacketMessageBean bean) {
        if (isOpen) {// 已经拆红包 可直接查看
            startActivity(new
                    Intent(mContext, LedRedPacketActivity.class).putExtra("pickBean", pickBean));
        } else { // 未打开 可领
            // The singleton helper's window is rebuilt by initWindow before each show, and
            // pickRedPacketListener handles the pick.
            RedPacketHelper.getHelper().initWindow(mContext, pickBean, bean, pickRedPacketListener);
            RedPacketHelper.getHelper().show();
        }
    }

    @Override
    public void weekStarFail() {

    }

    @Override
    public void weekStarSuccess(List<WeekStarRedPeopleBean> weekStarRedPeopleBeans) {

        WeekStarRedPeopleShopDialog.createWeekStarBuilder(mContext)
                .setWeekStarData(weekStarRedPeopleBeans)
                .show();
    }

    /**
     * Hides the banner on null or empty data. Clicks are routed by URL: one containing 'goldegg'
     * opens the break-egg dialog (created once, with repeat taps dropped), one containing
     * 'zhouxing' asks roomBasePresenter for week-star data, and any other non-empty URL opens in
     * HtmlActivity.
     */
    @Override
    public void bannerSuccess(List<BannerBean> data) {
        if (data == null || data.size() == 0) {
            bannerAd.setVisibility(View.GONE);
            return;
        }
        bannerAd.setVisibility(View.VISIBLE);
        BannerViewHolder holder = new BannerViewHolder(mContext);
        holder.setOnItemClickListener((position, view) -> {
            if (data.get(position).getUrl().contains("goldegg")) {
                if (NoDoubleClickListener.isDoubleClick(view)) return;
                if (breakEggDialog == null) {
                    breakEggDialog = BreakEggDialog.newInstance(bean.room_id);
                }
                breakEggDialog.show(getSupportFragmentManager());
            } else if (data.get(position).getUrl().contains("zhouxing")) {
                Map<String, String> map = new HashMap<>();
                map.put("token", LoginUtils.getToken());
                roomBasePresenter.getWeekStar(map);
            } else if (!data.get(position).getUrl().equals("")) {
                // When logged in, the token is appended with '?', so a URL ending in 'page'
                // becomes 'page?token=T'.
                String url = LoginUtils.isLogin() ?
                        data.get(position).getUrl() + "?token=" + LoginUtils.getToken() : data.get(position).getUrl();
                Intent intent = new Intent(mContext, HtmlActivity.class);
                intent.putExtra("url", url);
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
    public void updateFireValue(String fireValue) {

        // The fire value is shown in DfRegexUtils' shortened thousands form. The socket's hotScore
        // event also lands here.
        tvFireValue.setText(DfRegexUtils.longSimplifyThousand(fireValue));
    }

    @Override
    public void recharageValue(int status) {
        // Status 1 hides the recharge icon but keeps its space (INVISIBLE); any other value shows
        // it.
        ivRecharage.setVisibility((status == 1) ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onBubble(int b) {

        bubble = b;
    }

    @Override
    public void getSharedGiftSuccess() {

        // Stores 'CLACK_FLAG_TO_PACK' so a later initData starts with the animated box. It then
        // plays the item flying from the seat grid into the gift button, shows the animated box
        // now and hides the badge on the more button.
        SharedPreferencesUtils.getInstance(IApp.getApplication()).put("chat_room_gift_pack_flag", "CLACK_FLAG_TO_PACK");
        AnimGiftIntoPack.createInstance(this, ContextCompat.getDrawable(this,
                R.drawable.icon_wind_chirm), gridSeat,
                (ViewGroup) findViewById(android.R.id.content), imgGift
        ).start();
        imgGift.setBackgroundResource(R.drawable.icon_gift_box_gif);
        uiWrapper.settingButton.hideTVMoreBadge();
    }

    @Override
    public void showPKTeamState(boolean inTeam) {
        pkDialog.showJoinTeamState(inTeam);
    }

    /**
     * Same exit path as the back key when no comment footer is open.
     */
    public void back(View view) {
        finishActivityAndShowFloatWindow();
    }


    @OnClick({R.id.img_lottery, R.id.tv_collect, R.id.tv_notice, R.id.rank_layout, 2131428066})
    public void onViewClicked(View view) {
        // The map holds token and the intent's roomId; only the collect case sends it.
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("room_id", roomId);
        switch (view.getId()) {
            case R.id.img_lottery:
                // isDoubleClick drops rapid repeat taps. The turntable dialog is built once per
                // activity with the room id and then reused.
                if (NoDoubleClickListener.isDoubleClick(view)) return;
                if (turntableDialog == null) {
                    turntableDialog = LotteryTurntableDialog.newInstance(bean.room_id);
                }
                turntableDialog.show(getSupportFragmentManager());
                break;
            case R.id.tv_collect:
                roomBasePresenter.collectRoom(map);
                break;
            case R.id.tv_notice:
                // 公告
                NoticeDialog dialog = new NoticeDialog(mContext);
                dialog.setContentText(bean.roomInfo.notice);
                dialog.show();
                break;
            case R.id.rank_layout:
                // 排行榜
                RoomRankListActivity.startRankActivity(this, bean.room_id);
                break;
        }
    }

    private RichUpBean richUpBean;

    @OnClick({R.id.iv_host})
    public void onHostClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_host:// 主持麦
                if (bean.preside.equals("0")) { // 无人上麦
                    if (upQueue) {
                        msgToast(getString(R.string.on_mic_queue_hint));
                        return;
                    }
                    // Only a guest seat (1 to 8) blocks here; findSelfMic would give -1 only when
                    // preside equals the user's uid.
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
                                RoomIdBean roomIdBean = new RoomIdBean(roomId);
                                sendRequest("emcee_mic", roomIdBean);
                            }

                            @Override
                            public void onLeft() {

                            }
                        });
                        dialog.show();
                    } else {
                        msgToast(getString(R.string.only_host_can_up_mic));
                    }
                } else {
                    if (bean.preside.equals(LoginUtils.getUid())) {
                        PWDialog dialog = new PWDialog(mContext);
                        dialog.setContent(getString(R.string.down_mic_sit_on_hint2));
                        dialog.setListener(new PWDialog.OnClickListener() {
                            @Override
                            public void onRight() {
                                RoomIdBean roomIdBean = new RoomIdBean(roomId);
                                sendRequest("self_down_mic", roomIdBean);
                            }

                            @Override
                            public void onLeft() {

                            }
                        });
                        dialog.show();
                    } else {
                        MemberInfo info = bean.member_list.get(bean.preside);
                        Intent intent = new Intent(mContext, RoomUserDetailDialogActivity.class);
                        intent.putExtra("roomBean", bean);
                        intent.putExtra("memberinfo", info);
                        intent.putExtra("gift", giftBean);
                        startActivity(intent);
                        overridePendingTransition(R.anim.anim_pop_bottom_enter, R.anim.anim_pop_bottom_out);
                    }
                }
                break;
        }
    }

    @OnClick({R.id.iv_close, R.id.layout_comment, R.id.img_money, R.id.tv_shangmai,
            R.id.layout_host_on_mic, R.id.layout_shenhao})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_host_on_mic:
                // Host menu rows by position: 0 toggles the host's own mic, 1 leaves the host
                // seat, 2 opens the queue to place a member, and 3 clears the seat values. The
                // window is dismissed after any row.
                HostMenuPopWindow window = new HostMenuPopWindow(mActivity, bean, 0);
                window.setListener((adapter, view1, position) -> {
                    switch (position) {
                        case 0:// 闭麦,开麦
                            // The choice follows the mute list: a listed user is unmuted, anyone
                            // else is muted. The icon changes at once, and updateCloseMicUser also
                            // sets it from the list.
                            if (bean.close_mic_member.contains(LoginUtils.getUid())) {
                                ivMic.setImageResource(R.mipmap.laba);
                                micSwitch(true);
                            } else {
                                ivMic.setImageResource(R.mipmap.laba_jingyin);
                                micSwitch(false);
                            }
                            break;
                        case 1:// 下麦
                            PWDialog dialog = new PWDialog(mContext);
                            dialog.setContent(getString(R.string.down_mic_sit_on_hint));
                            dialog.setListener(new PWDialog.OnClickListener() {
                                @Override
                                public void onRight() {
                                    RoomIdBean roomIdBean = new RoomIdBean(roomId);
                                    sendRequest("self_down_mic", roomIdBean);
                                    micSwitch(false);
                                }

                                @Override
                                public void onLeft() {

                                }
                            });
                            dialog.show();
                            break;
                        case 2:// 上麦管理
                            // Nothing opens while the queue is empty. Picking a queued member here
                            // sends admin_pw_mic with the position the popup reports.
                            if (bean.shiyin_member.size() > 0) {
                                shiyinPop = new PopupQueue(mActivity, findViewById(android.R.id.content),
                                        bean, 3,
                                        2);
                                shiyinPop.setClickListener(
                                        new PopupQueue.ClickListener() {
                                            @Override
                                            public void onItemChildClickListener(MemberInfo info, int pw) {
                                                AdminPwMicBean adminPwMicBean = new AdminPwMicBean(bean.room_id,
                                                        info.uid, "" + pw);
                                                sendRequest("admin_pw_mic", adminPwMicBean);
                                            }

                                            @Override
                                            public void cancelClick() {
                                                shiyinPop = null;
                                            }
                                        }
                                );
                            }
                            break;
                        case 3:// 清空麦位数值
                            // clearMeiliSuccess is where the adapter's seat values are emptied and
                            // the server's message is shown.
                            sendRequest("clear_usercp", new RoomIdBean(bean.room_id));
                            break;
                    }
                    window.dismiss();
                });
                window.show();
                break;
            case R.id.iv_close:
                // Leaves the room and shuts the service down with an empty action. The back path
                // may instead keep the room alive in a floating window.
                finishActivityAndService("");
                break;
            case R.id.layout_shenhao:
                // richUpBean stays null until a RichUpBean event arrives. The dialog gets the
                // room's deity value as its maximum.
                RichSeatDialog dialog = new RichSeatDialog(mContext, richUpBean);
                dialog.setMaxDiamond(bean.roomInfo.deity);
                dialog.show();
                break;
            case R.id.layout_comment:
                boolean enableDraw = false;
                // Drawing in the footer is allowed only while game_status is '1' and the user is
                // the host or holds a guest seat.
                if (bean.roomInfo.game_status.equals("1")) { // 开启玩法
                    enableDraw = bean.preside.equals(LoginUtils.getUid()) |
                            bean.mic_member.containsValue(LoginUtils.getUid());

                }
                // A new footer is built on each tap; onBackPressed dismisses the latest one if it
                // is showing.
                footer = new CommentFooter(PlayRoomActivity2.this, enableDraw);
                footer.build(PlayRoomActivity2.this, footer);
                footer.setEventListener(new CommentFooter.CommentEventListener() {
                    @Override
                    public void onSendClick(CharSequence charSequence) {
                        sendRequest("chat",
                                new RoomChatRequestBean(roomId, charSequence.toString(), bubble));
                    }

                    @Override
                    public void onEmojiClick(String type, String content) {
                        // Types other than 'emoji' are games and are sent with their own type. The
                        // '摇号' emoji is sent as type 'shake' with content '1' and bean.room_id,
                        // which receiveRoomChat animates on the sender's seat; other emoji go as
                        // type 'emoji'.
                        if (!type.equals("emoji")) { // 游戏
                            sendRequest("chat",
                                    new RoomChatRequestBean(roomId, content, type, bubble));
                        } else {
                            if (content.equals("摇号")) {
                                sendRequest("chat",
                                        new RoomChatRequestBean(bean.room_id, "1", "shake", bubble));
                            } else {
                                sendRequest("chat",
                                        new RoomChatRequestBean(roomId, content, "emoji", bubble));
                            }

                        }
                    }
                });
                break;
            case R.id.img_money: //发红包
                // SendRedPacketActivity receives only the room id as 'roomId'.
                startActivity(new Intent(mContext, SendRedPacketActivity.class).putExtra("roomId", roomId));
                overridePendingTransition(R.anim.anim_pop_bottom_enter, R.anim.anim_pop_bottom_out);
                break;
            case R.id.tv_shangmai:
                // Queue button. The host opens the queue, when it is not empty, and places a
                // member through showSeatChooseDialog. A seated guest gets nothing. A queued guest
                // sees the queue with a cancel option that sends cancel_audition, and any other
                // guest asks to join with add_audition.
                if (bean.preside.equals(LoginUtils.getUid())) {
                    if (bean.shiyin_member.size() > 0) {
                        shiyinPop = new PopupQueue(this, findViewById(android.R.id.content),
                                bean, 3,
                                2);
                        shiyinPop.setClickListener(new PopupQueue.ClickListener() {

                            @Override
                            public void onItemChildClickListener(MemberInfo info, int pw) {
                                showSeatChooseDialog(info, pw);
                            }

                            @Override
                            public void cancelClick() {

                            }
                        });
                    }
                } else {
                    if (isMic()) {
                        return;
                    }
                    if (bean.shiyin_member.contains(LoginUtils.getUid())) {
                        shiyinPop = new PopupQueue(PlayRoomActivity2.this, findViewById(android.R.id.content),
                                bean, 2,
                                2);
                        shiyinPop.setClickListener(new PopupQueue.ClickListener() {

                            @Override
                            public void onItemChildClickListener(MemberInfo info, int pw) {

                            }

                            @Override
                            public void cancelClick() {
                                RoomIdBean roomIdBean = new RoomIdBean(roomId);
                                sendRequest("cancel_audition", roomIdBean);
                            }
                        });
                    } else {
                        RoomIdBean roomIdBean = new RoomIdBean(roomId);
                        sendRequest("add_audition", roomIdBean);
                    }
                }
                break;
        }
    }

    // 显示跳过麦位选择对话框
    final void showSeatChooseDialog(MemberInfo memberInfo, int pw) {
        // Sends admin_pw_mic for the member and the seat picked in PlaySeatChooseDialog, and only
        // when that seat is free. An occupied seat just shows a toast and leaves the dialog open
        // for another pick.
        PlaySeatChooseDialog dialog1 = new PlaySeatChooseDialog(mContext, bean, memberInfo);
        dialog1.setOnSeatClickListener(new PlaySeatChooseDialog.OnSeatClickListener() {
            @Override
            public void onSeatHasMan(int pwMic) { // 跳转的麦位有人
                ToastUtils.show(getString(R.string.seat_occupied));
            }

            @Override
            public void onSeatNoMan(int pwMic) { // 跳转的麦位没人
                dialog1.dismiss();
                AdminPwMicBean adminPwMicBean = new AdminPwMicBean(bean.room_id, memberInfo.uid, pwMic + "");
                sendRequest("admin_pw_mic", adminPwMicBean);
            }
        });
        dialog1.show();
    }

    private Boolean isMic() {
        // Checks guest seats only; unlike findSelfMic, it ignores preside.
        return bean.mic_member.containsValue(LoginUtils.getUid());
    }

    private void sendGiftSuccessCallBack(List<String> uids, String alias, String number) {
        // 获取礼物图片
        FileManager fm = new FileManager(mContext);
        // The gift image is read from ZIP_DOWNPATH + 'gift/img/' + alias + '.png'. If that file is
        // absent, the method returns without any animation.
        String path = Constants.ZIP_DOWNPATH + "gift/img/" + alias + ".png";
        if (!new File(path).exists()) {
            return;
        }
        BitmapDrawable drawable = new BitmapDrawable(null, fm.getAnimBitmap(path));
        //筛选目标view位置
        List<View> targetViews = new ArrayList<>();
        // Each of the eight grid positions is matched against the receiver list, and the host view
        // is added when the host is a receiver. A gift to the host and two seated members
        // therefore gets three targets.
        for (int i = 0; i < 8; i++) {
            if (seatAdapter.getItem(i) != null) {
                for (int j = 0; j < uids.size(); j++) {
                    if (seatAdapter.getItem(i).uid.equals(uids.get(j))) {
                        targetViews.add(gridSeat.getChildAt(i));
                    }
                }
            }
        }
        for (int i = 0; i < uids.size(); i++) {
            if (bean.preside.equals(uids.get(i))) {
                targetViews.add(findViewById(R.id.iv_host));
            }
        }
        // The flight starts at the bottom bar and is handed to SerialExecutor; onDestroy clears
        // that queue through SerialExecutor.deleteAll.
        SerialExecutor.add(
                GiftAnimHelper.createInstance(mContext, drawable, findViewById(R.id.layout_bottom),
                        (ViewGroup) findViewById(android.R.id.content),
                        targetViews, alias, number,
                        1
                )
        );
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open comment footer; only when none is showing does it leave the
        // room screen.
        if (footer != null) {
            if (footer.isShowing()) {
                footer.dismiss();
                return;
            }
        }
        finishActivityAndShowFloatWindow();
    }

    private void finishActivityAndShowFloatWindow() {
        // Below API 23 the room is closed outright. From 23 on, with overlay permission the room
        // stays alive in the engine's floating window and only this screen finishes. Without
        // permission it asks for it, and the dialog's callback closes the room.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            finishActivityAndService("");
        } else {
            if (FloatManager.checkPermission(this)) {
                IApp.getInstance().roomEngine.showFloatWindow();
                this.finish();
            } else {
                FloatManager.requestPermission(this, (dialog, which) -> finishActivityAndService(""));
            }
        }
    }

    // 退房+关service
    private void finishActivityAndService(String action) {
        // action is passed to ChatRoomCloseHelper unchanged: empty for normal exits, the kick
        // message when the host removes the user.
        ChatRoomCloseHelper.closeChatRoom(this, action);
    }

    private void scrollToBottom() {
        // Skips while the last scroll went toward older messages.
        if (isScrollBottom) {
            return;
        }
        // The scroll is posted after a layout request so the newly added item is counted. The post
        // checks isDestroyed and messageAdapter again, because onDestroy nulls the adapter and the
        // post can run after that.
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

            case R.id.iv_mic: // 开麦 闭麦
                // A user whose seat number is in close_mic_location cannot toggle the mic. With no
                // seat, findSelfMic gives 0 (the host gets -1), which matches only a '0' or '-1'
                // entry.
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

            case R.id.tv_down_mic: // 下麦
                PWDialog dialog = new PWDialog(mContext);
                dialog.setContent(getString(R.string.down_mic_sit_on_hint));
                dialog.setListener(new PWDialog.OnClickListener() {
                    @Override
                    public void onRight() {
                        RoomIdBean roomIdBean = new RoomIdBean(roomId);
                        sendRequest("self_down_mic", roomIdBean);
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

    final void micSwitch(Boolean isOpen) {
        // The only path for opening or closing the local microphone here; the room engine held by
        // IApp performs the change.
        IApp.getInstance().roomEngine.changeMic(isOpen);
    }

    private void onSeat() {
        // The host sees the host bar, and the queue button reads as the queue. A seated guest gets
        // the seated bar. The off-seat bar is hidden in both cases.
        ivMic.setTag(false);
        if (bean.preside.equals(LoginUtils.getUid())) {
            layoutHostOnMic.setVisibility(View.VISIBLE);
            layoutOnMic.setVisibility(View.GONE);
            layoutOffMic.setVisibility(View.GONE);
            tvShangmai.setText(R.string.queue);
        } else {
            layoutHostOnMic.setVisibility(View.GONE);
            layoutOnMic.setVisibility(View.VISIBLE);
            layoutOffMic.setVisibility(View.GONE);
        }
    }

    private void offSeat() {
        // Restores the listener bar and resets the queue button to read 'up mic'.
        layoutHostOnMic.setVisibility(View.GONE);
        layoutOnMic.setVisibility(View.GONE);
        layoutOffMic.setVisibility(View.VISIBLE);
        tvShangmai.setText(R.string.up_mic);
    }

    /**
     * Renders a full room snapshot, both for the first bean and for each refresh, so it sets the
     * views from the bean instead of applying changes. this.bean is replaced first; the steps that
     * read the bean parameter see the same object.
     */
    protected void joinRoomSuccess(RoomBean bean, Boolean isFirstVisit) {

        this.bean = bean;
        DFImage.getInstance().displayCircleImg(avatarRoom, this.bean.roomInfo.thumb);
        tvTitle.setText(this.bean.roomInfo.room_name);
        tvRoomId.setText(this.bean.roomInfo.id);
        tvNum.setText(this.bean.room_number + "");
        tvCollect.setVisibility(this.bean.self_collect == 1 ? View.GONE : View.VISIBLE);
        if (this.bean.roomInfo.turntable.equals("1")) { // 大转盘显示
            imgLottery.setVisibility(View.VISIBLE);
        } else {
            imgLottery.setVisibility(View.GONE);
        }
        // Built again on each call, so a refresh rebuilds the rank list from the new bean.
        roomRankManager = new RoomRankManager(mContext, recyclerRank, bean);

        hostMic(); // 主持麦位
        // 麦位开麦 闭麦
        seatAdapter.setJingyinByHost(this.bean.close_mic_location);
        // 某人闭麦
        seatAdapter.setJingyinByUser(this.bean.close_mic_member);

        // 试音用户数量
        if (this.bean.preside.equals(LoginUtils.getUid()) && this.bean.shiyin_member.size() > 0) {
            // The host sees the queue size on hostBadge, and a queued guest is marked upQueue and
            // sees it on upBadge. These branches only set state when their condition holds, so a
            // refresh with an empty queue leaves the earlier badge numbers and upQueue as they
            // were.
            hostBadge.setBadgeNumber(this.bean.shiyin_member.size());
        }
        if (this.bean.shiyin_member.contains(LoginUtils.getUid())) {
            upQueue = true;
            tvShangmai.setText(R.string.queue);
            upBadge.setBadgeNumber(this.bean.shiyin_member.size());
        }
        //是否在麦上
        if (bean.preside.equals(LoginUtils.getUid()) | (bean.mic_member.containsValue(LoginUtils.getUid()))) {
            // Seated means being the host or being listed in mic_member.
            onSeat();
        } else {
            // 下麦
            offSeat();
        }

        // 闭麦 开麦 按钮
        if (bean.close_mic_member.contains(LoginUtils.getUid())) {
            // The mute icon follows close_mic_member, the server's list of users who closed their
            // own mic.
            ivMic.setImageResource(R.mipmap.laba_jingyin);
        } else {
            ivMic.setImageResource(R.mipmap.laba);
        }

        // 神豪
        if (this.bean.roomInfo.deity.equals("0")) {
            // A deity of '0' hides the rich-seat area; any other value shows it and becomes the
            // RichSeatDialog maximum.
            layoutShenhao.setVisibility(View.GONE);
        } else {
            layoutShenhao.setVisibility(View.VISIBLE);
        }

        notifyPwMic();
        notifyRoomBackground();
        if (isFirstVisit) {
            // The user's own entry effect waits 500 ms and needs the member info fetched first. It
            // posts through a new Handler, not mHandler.
            new Handler().postDelayed(() ->
                    roomBasePresenter.getMemberInfo(this.bean, LoginUtils.getUid(), info ->
                            EntryAnim(info)), 500);
        }

        // is_usercp '1' turns on per-seat values. countMap holds countdown end times in
        // milliseconds, written by recieveCountDown.
        if (this.bean.roomInfo.is_usercp.equals("1")) {
            seatAdapter.setValue(this.bean.usercp);
        }
        if (this.bean.countMap.size() > 0) {
            seatAdapter.setCountDown(this.bean.countMap);
        }

        if (!this.bean.cover_avatar.isEmpty()) {
            // Covers are applied 800 ms later, reading this.bean when the delay ends, so a refresh
            // in between shows the newer covers.
            mHandler.postDelayed(() -> {

                Iterator<String> iterator = this.bean.cover_avatar.keySet().iterator();
                while (iterator.hasNext()) {
                    AvatarGiftInfo info = this.bean.cover_avatar.get(iterator.next());
                    if (info != null) {
                        coverDecorator.showCover(info);
                    }
                }
            }, 800);
        }

        // 加入房间时按pk状态显示匹配中或对战中的pk dialog
        if (this.bean.room_pk != null) {
            // Status 1 reopens the matching state, and 2 or 3 the running match; any other status
            // opens nothing.
            switch (this.bean.room_pk.getStatus()) {
                case 1:
                    pkDialog.receivePKMatchingMsg(this.bean.room_id);
                    break;
                case 2:
                case 3:
                    pkDialog.receivePKStartMsg(this.bean.room_pk);
                    break;
            }
        }

        // A box id of 0 means there is no box. The box view is placed using the sum of the grid's
        // and the banner's bottom edges, read when the 500 ms delay ends.
        if (this.bean.treasure_box != null && this.bean.treasure_box.getBox_log_id() != 0) {
            mHandler.postDelayed(() ->
                    new TreasureBoxView(mActivity, gridSeat.getBottom() + bannerAd.getBottom()).setBoxBeanInfo(this.bean.treasure_box), 500);
        }
    }

    private void EntryAnim(MemberInfo info) {
        // The entry effect is anchored at the bottom edge of the seat grid.
        EntryAnimHelper.startEntryAnms(mActivity, gridSeat.getBottom(), info);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareSuccess(ChatRoomShareEvent event) {
        // A share event asks roomBasePresenter for the shared gift; getSharedGiftSuccess handles
        // the reply.
        roomBasePresenter.getSharedGif();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDouleHintBegin(BeginDoubleHintEvent beginDoubleHintEvent) {
        doubleHitAnim.beginDoubleHit(beginDoubleHintEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserClick(ClickableEvent clickableEvent) {
        // Opens the detail screen by uid only, with no seat position. isclose is added when seat
        // '1' is listed in close_mic_location.
        Intent intent = new Intent(mContext, RoomUserDetailDialogActivity.class);
        intent.putExtra("roomBean", bean);
        intent.putExtra("uid", clickableEvent.uid);
        intent.putExtra("gift", giftBean);
        if (bean.close_mic_location.size() > 0) { // 关闭的麦位
            for (int i = 0; i < bean.close_mic_location.size(); i++) {
                if (bean.close_mic_location.get(i).equals("1")) {
                    intent.putExtra("isclose", true);
                }
            }
        }
        startActivity(intent);
    }

    // 发言动画
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMemberSpeaker(IRtcEngineEventHandler.AudioVolumeInfo info) {
        // The Agora SDK reports the local speaker with uid 0, so that is mapped to the logged-in
        // uid.
        String uid = String.valueOf(info.uid);
        if (uid.equals("0")) {
            uid = LoginUtils.getUid();
        }
        MemberInfo memberInfo = bean.member_list.get(uid);
        // -2 marks 'no guest seat', because 0 to 7 are valid grid positions. Seat key '4' becomes
        // position 3.
        int pos = -2;
        // 获取用户所在的麦位
        for (Map.Entry<String, String> entry : bean.mic_member.entrySet()) {
            if (entry.getValue().equals(uid)) {
                pos = Integer.parseInt(entry.getKey()) - 1;
            }
        }
        // Host speech is handled first and returns. An empty speak value or '1' plays the ripple;
        // any other value names an effect that speakerAnimManager loads from storage.
        if (memberInfo != null && bean.preside.equals(uid)) {
            if (StringUtils.isEmpty(memberInfo.speak) || "1".equals(memberInfo.speak)) {
                RippleView rippleView = findViewById(R.id.ripple_host);
                rippleView.start2Second();
            } else {

                speakerAnimManager.loadBySdCard(memberInfo.speak, ivHost);
            }
            return;
        }

        if (memberInfo != null && pos != -2) {
            if (StringUtils.isEmpty(memberInfo.speak) || "1".equals(memberInfo.speak)) {
                RippleView rippleView = gridSeat.getChildAt(pos).findViewById(R.id.ripple_view);
                rippleView.start2Second();
            } else {
                speakerAnimManager.loadBySdCard(memberInfo.speak, gridSeat.getChildAt(pos).findViewById(R.id.iv_seat));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecieveOneChatMsg(OneChatTipEvent event) {
        // Private chat arrivals only raise a toast here.
        msgToast(event.msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void quitRoomSuccess(RoomCloseEvent bean) {
        // A RoomCloseEvent finishes only this screen; the room shutdown itself runs elsewhere.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setRichUpBean(RichUpBean richUpBean) {
        // Ignores uid '0' and repeats of the current rich user, so the avatar loads only when the
        // top user changes. richDown clears the stored user.
        if (richUpBean.getUid().equals("0")) {
            return;
        }
        if (this.richUpBean != null && richUpBean.getUid().equals(this.richUpBean.getUid())) return;
        this.richUpBean = richUpBean;
        DFImage.getInstance().displayCircleImg(ivShenhao, richUpBean.getAvatar());
    }

    // 红包选中回调

    RedPacketHelper.OnPickRedPacketListener pickRedPacketListener = (redPacketPickBean, messageBean) -> {
        // Called by RedPacketHelper after a pick, and builds the socket notice from the packet
        // message and the current user. A null pick bean sends nothing and opens nothing.
        SocketRedPacketReceiveBean redPacketReceiveBean = new SocketRedPacketReceiveBean();
        redPacketReceiveBean.room_id = messageBean.room_id;
        redPacketReceiveBean.red_order_id = messageBean.red_order_id;
        redPacketReceiveBean.f_uid = messageBean.userid;
        redPacketReceiveBean.f_nickname = messageBean.nickname;
        redPacketReceiveBean.t_uid = LoginUtils.getUid();
        redPacketReceiveBean.t_nickname = LoginUtils.getName();
        redPacketReceiveBean.data_msg = messageBean.message;
        redPacketReceiveBean.money = messageBean.money;
        if (redPacketPickBean != null) {
            // redNum '0' means the packet is used up, so red_packet_gone is sent instead of
            // receive_red_packet. In both cases the pick detail screen opens afterwards.
            if (redPacketPickBean.redNum.equals("0")) { // 已领完
                SocketRedPacketGoneBean redPacketGoneBean = new SocketRedPacketGoneBean();
                redPacketGoneBean.f_uid = messageBean.userid;
                redPacketGoneBean.f_nickname = messageBean.nickname;
                redPacketGoneBean.data_msg = messageBean.message;
                redPacketGoneBean.red_order_id = messageBean.red_order_id;
                redPacketGoneBean.room_id = messageBean.room_id;
                sendRequest("red_packet_gone", redPacketGoneBean);
            } else {
                sendRequest("receive_red_packet", redPacketReceiveBean);
            }
            startActivity(new Intent(mContext, LedRedPacketActivity.class).putExtra("pickBean", redPacketPickBean));
        }
    };

    /**
     * Socket event sink registered in onCreate. Its callbacks change this.bean first and then
     * redraw the views, and most of them scroll the list after adding a chat line.
     */
    private PlayRoomHandler roomHandler = new PlayRoomHandler() {

        @Override
        protected void onReconnectSuccess(String room_id) {
            // After a reconnect the whole room is requested again; refreshSuccess receives the
            // full snapshot.
            sendRequest("refresh_room", new RoomIdBean(room_id));

        }

        @Override
        protected void refreshSuccess(RoomBean beans) {
            // topThree is copied from the current bean before the swap, so the refresh keeps the
            // current top three. Passing false skips the entry animation.
            beans.topThree = bean.topThree;
            joinRoomSuccess(beans, false);

        }


        @Override
        protected void guestJoinRoom(MemberInfo info) {
            // A join adds the member, posts a join line, raises the count by one, plays the entry
            // effect and updates the rank list.
            bean.member_list.put(info.uid, info);
            messageAdapter.addData(new JoinRoomMsgBean(getString(R.string.entered_room), info));
            scrollToBottom();

            bean.room_number++;
            tvNum.setText(bean.room_number + "");
            EntryAnim(info);
            roomRankManager.memberJoinRoom(bean, info);
        }

        @Override
        protected void guestQuitRoom(String uid) {

            // A quit removes the member and lowers the count by one; no chat line is added.
            bean.member_list.remove(uid);
            bean.room_number--;
            tvNum.setText(bean.room_number + "");
            roomRankManager.memberQuitRoom(bean, uid);
        }

        @Override
        protected void hostUp(String preside) {
            // The new host is stored before hostMic runs, because hostMic reads bean.preside. Only
            // the user who became host switches to the host bar and sees the queue badge.
            bean.preside = preside;
            if (bean.close_mic_member.contains(bean.preside)) {
                ivHostJingyin.setVisibility(View.VISIBLE);
            } else {
                ivHostJingyin.setVisibility(View.GONE);
            }
            if (LoginUtils.getUid().equals(preside)) {
                onSeat();
                if (bean.shiyin_member.size() > 0) {
                    hostBadge.setBadgeNumber(bean.shiyin_member.size());
                } else {
                    if (hostBadge != null) {
                        hostBadge.hide(true);
                    }
                }
            }

            hostMic();
            MemberInfo info = bean.member_list.get(preside);
            if (info != null) {
                messageAdapter.addData(new MicUpDownRoomMsgBean(getString(R.string.up_host_mic), info));
                scrollToBottom();
            }
            // The host's cover is applied after 350 ms.
            mHandler.postDelayed(() -> {
                coverDecorator.upMike(preside);
            }, 350);

        }

        @Override
        protected void hostDown(String preside) {
            // '0' is the no-host marker that hostMic and onHostClicked test for. The uid passed in
            // is the host who left, used for the chat line, the seat bar and the cover.
            bean.preside = "0";
            ivHostJingyin.setVisibility(View.GONE);
            if (LoginUtils.getUid().equals(preside)) {
                offSeat();
                micSwitch(false);
            }
            hostMic();
            MemberInfo info = bean.member_list.get(preside);
            if (info != null) {
                messageAdapter.addData(new MicUpDownRoomMsgBean(getString(R.string.down_host_mic), info));
                scrollToBottom();
            }
            coverDecorator.downMike(preside);
        }

        @Override
        protected void updateShiYinQueue(List<String> beans) {
            // Replaces the queue and refreshes a popup that is showing. The host sees the queue
            // size. A queued guest gets upQueue, the queue label and the size; any other guest has
            // it cleared and the badge hidden.
            bean.shiyin_member = beans;
            if (shiyinPop != null && shiyinPop.isPopShowing()) {
                shiyinPop.notifyData(bean);
            }
            // 是主持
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
                    upQueue = true;
                    tvShangmai.setText(R.string.queue_for_mic);
                    upBadge.setBadgeNumber(bean.shiyin_member.size());
                } else {
                    upQueue = false;
                    tvShangmai.setText(R.string.up_mic);
                    if (upBadge != null) {
                        upBadge.hide(true);
                    }
                }
            }
        }

        @Override
        protected void shiyinUid(String uid) {
            // Acts only on the current user's own uid, and only if that uid is in the queue. It
            // confirms the join and opens the popup, whose cancel sends cancel_audition.
            if (uid.equals(LoginUtils.getUid())) {
                if (bean.shiyin_member.contains(uid)) {
                    msgToast(getString(R.string.already_on_mic_queue));
                    shiyinPop = new PopupQueue(mActivity, findViewById(android.R.id.content),
                            bean, 2,
                            2);
                    shiyinPop.setClickListener(new PopupQueue.ClickListener() {

                        @Override
                        public void onItemChildClickListener(MemberInfo info, int pw) {

                        }

                        @Override
                        public void cancelClick() {
                            RoomIdBean roomIdBean = new RoomIdBean(roomId);
                            sendRequest("cancel_audition", roomIdBean);
                        }
                    });
                }
            }
        }

        @Override
        protected void fightQueueUpdate(List<String> fight_member, List<String> fight_close_mic) {

        }

        @Override
        protected void pwQueueUpdate(Map<String, String> beans) {

            // The seat map is replaced whole and the grid is redrawn from it. Chat lines for
            // taking or leaving a seat come separately through pwUpMic and pwDownMic.
            bean.mic_member = beans;
            notifyPwMic();
        }

        @Override
        protected void notifyRoomInfo(String s) {
            // changeRoomInfoType picks the field that changed: 1 is the name (title redrawn), 2
            // the notice, 3 the greeting, 4 the avatar, 5 the background (redrawn). For 2 to 4
            // only the bean changes, and the room avatar view is not reloaded. Parse failures are
            // printed and dropped.
            try {
                JSONObject jsonObject = new JSONObject(s);
                if (jsonObject.getInt("changeRoomInfoType") == 1) {
                    RoomNameBean bean1 = new Gson().fromJson(s, RoomNameBean.class);
                    //房间名称的修改
                    bean.roomInfo.room_name = bean1.getRoomName();
                    tvTitle.setText(bean.roomInfo.room_name);
                } else if (jsonObject.getInt("changeRoomInfoType") == 2) {
                    RoomNoticBean bean1 = new Gson().fromJson(s, RoomNoticBean.class);
                    //房间公告的修改
                    bean.roomInfo.notice = bean1.getRoomNotice();
                } else if (jsonObject.getInt("changeRoomInfoType") == 3) {
                    RoomWelcomeBean bean1 = new Gson().fromJson(s, RoomWelcomeBean.class);
                    //房间欢迎语的修改
                    bean.roomInfo.room_greeting = bean1.getWelcomeString();
                } else if (jsonObject.getInt("changeRoomInfoType") == 4) {
                    RoomHeadBean bean1 = new Gson().fromJson(s, RoomHeadBean.class);
                    //房间头像的修改
                    bean.roomInfo.thumb = bean1.getRoomHeadImg();
                } else if (jsonObject.getInt("changeRoomInfoType") == 5) {
                    RoomBgBean bean1 = new Gson().fromJson(s, RoomBgBean.class);
                    //房间背景图片的修改
                    bean.roomInfo.room_backgroundimg = bean1.getRoombgImg();
                    notifyRoomBackground();

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void kickRoomSelf() {

            // After the toast the room is closed with the kick message as the close action.
            msgToast(getString(R.string.kicked_out_of_room_by_host));
            finishActivityAndService(getString(R.string.kicked_out_of_room_by_host));
        }

        @Override
        protected void allUserDownMic() {
        }

        @Override
        protected void receiveRoomChat(RoomChatBean chatBean) {
            // Each chat type becomes its own message bean, marked isHost when the sender is
            // preside. An unknown type adds nothing but still triggers the scroll.
            switch (chatBean.type) {
                case "text": { // 文字
                    TextRoomMsgBean msgBean = new TextRoomMsgBean(chatBean.message, chatBean.nickname, chatBean.userProperty);
                    msgBean.isHost = bean.preside.equals(chatBean.uid);
                    messageAdapter.addData(msgBean);
                }
                break;
                case "image": { // 图片
                    ImageRoomMsgBean msgBean = new ImageRoomMsgBean(chatBean.message, chatBean.nickname, chatBean.userProperty);
                    msgBean.isHost = bean.preside.equals(chatBean.uid);
                    messageAdapter.addData(msgBean);
                }
                break;
                case "emoji": { // 表情
                    EmojiRoomMsgBean msgBean = new EmojiRoomMsgBean(chatBean.message, chatBean.nickname, chatBean.userProperty);
                    msgBean.isHost = bean.preside.equals(chatBean.uid);
                    messageAdapter.addData(msgBean);
                    // An emoji from the host pops over the host avatar, and one from a guest over
                    // grid child mic - 1. Users without a seat get only the chat line.
                    int mic = findSelfMic(chatBean.uid); // 说话人在麦上弹出表情
                    if (mic == -1) { // 主持
                        EmojiAnimHelper.createEmojiOnSeat(mContext, ivHost, mActivity, chatBean.message);
                    }
                    if (mic > 0) {
                        EmojiAnimHelper.createEmojiOnSeat(mContext,
                                gridSeat.getChildAt(mic - 1).findViewById(R.id.iv_seat),
                                mActivity, chatBean.message);
                    }
                }
                break;
                case "shake": {
                    EmojiRoomMsgBean msgBean = new EmojiRoomMsgBean(chatBean.message, chatBean.nickname,
                            chatBean.userProperty, true);
                    msgBean.isHost = bean.preside.equals(chatBean.uid);
                    messageAdapter.addData(msgBean);

                    // Shake results animate on the sender's seat; seat key '2' uses grid child 1,
                    // and the host uses ivHost.
                    int pos = findSelfMic(chatBean.uid);
                    if (pos > 0) { // 麦上摇号
                        MikeAnimHelper.startTakeMikeAnimation(mActivity,
                                gridSeat.getChildAt(pos - 1).findViewById(R.id.iv_seat), chatBean.message);
                    } else if (pos == -1) { // 主持
                        MikeAnimHelper.startTakeMikeAnimation(mActivity, ivHost, chatBean.message);
                    }
                }
                break;
                case "dice":
                case "cyclesl":
                case "card": { // 游戏
                    GameRoomMsgBean msgBean = new GameRoomMsgBean(chatBean.message, chatBean.nickname,
                            chatBean.userProperty, chatBean.type);
                    msgBean.isHost = bean.preside.equals(chatBean.uid);
                    messageAdapter.addData(msgBean);
                }
                break;

            }
            scrollToBottom();
        }

        @Override
        protected void sendRedPacket(RedPacketMessageBean messageBean) {
            // Red-packet events from senders who are not in member_list are dropped, as in the
            // three handlers below.
            if (bean.member_list.get(messageBean.userid) != null) {
                messageAdapter.addData(
                        new
                                SendRedPacketRoomMsgBean(bean.member_list.get(messageBean.userid),
                                messageBean));
                scrollToBottom();
            }
        }

        @Override
        protected void receiveRedPacket(RedPacketReceiveBean redPacketReceiveBean) {
            if (bean.member_list.get(redPacketReceiveBean.userid) != null) {
                messageAdapter.addData(new
                        PickRedPacketRoomMsgBean(redPacketReceiveBean));
                scrollToBottom();
            }
        }

        @Override
        protected void redPacketGone(RedPacketGoneBean redPacketGoneBean) {
            if (bean.member_list.get(redPacketGoneBean.userid) != null) {
                messageAdapter.addData(new RedPacketGoneRoomMsgBean(redPacketGoneBean));
                scrollToBottom();
            }
        }

        @Override
        protected void redPacketWarn(RedPacketMessageBean redPacketMessageBean) {
            if (bean.member_list.get(redPacketMessageBean.userid) != null) {
                messageAdapter.addData(new RedPacketWornRoomMsgBean(redPacketMessageBean));
                scrollToBottom();
            }

        }

        @Override
        protected void sendGiftCall(GiftCallBackBean giftCallBackBean) {
            // Gifts from senders who are not in member_list are dropped.
            if (bean.member_list.get(giftCallBackBean.userid) == null) {
                return;
            }

            // More than one receiver (whole-seat or whole-room gifts) adds one chat line per
            // receiver, each carrying an equal share of giftHotScore; for example, 100 over 4
            // receivers gives 25 each. The flight animation then plays once for all of them.
            if (giftCallBackBean.pw_uid.length > 1) { // 全麦 全房
                roomBasePresenter.getMemberInfoArray(bean, giftCallBackBean.pw_uid,
                        info -> {
                            SendGiftSuccessBack back = new SendGiftSuccessBack(bean.room_id, "gift",
                                    giftCallBackBean.gift_name, giftCallBackBean.gift_path, info.nickname,
                                    "", giftCallBackBean.gift_numbers, "", info.uid, giftCallBackBean.g_alias);
                            back.is_free = giftCallBackBean.is_free;
                            back.giftHotScore = giftCallBackBean.giftHotScore / giftCallBackBean.pw_uid.length;
                            MemberInfo info1 = bean.member_list.get(giftCallBackBean.userid);
                            messageAdapter.addData(new GiftRoomMsgBean("", info1, back));
                            scrollToBottom();
                        }
                );
                sendGiftSuccessCallBack(Arrays.asList(giftCallBackBean.pw_uid),
                        giftCallBackBean.g_alias, giftCallBackBean.gift_numbers);
            } else {
                // A single receiver goes to the combo queue. The user's own gifts and finished
                // combos (comboFinish '1') are skipped.
                if (giftCallBackBean.userid.equals(LoginUtils.getUid())) return;
                if ("1".equals(giftCallBackBean.comboFinish)) return;
                doubleHitAnim.add(GiftDoubleHitBean.parse(
                        giftCallBackBean
                ));
            }

        }

        @Override
        protected void planeShow(PlaneShowBean data) {
            // Plane banners are queued in planeAnimHelper, which onDestroy destroys.
            planeAnimHelper.add(data);
        }


        @Override
        protected void richUp(RichUpBean bean) {

        }

        @Override
        protected void richDown(RichUpBean id) {
            // Clears the avatar on any rich-down, but forgets the stored user only when the uids
            // match, so a later RichUpBean for that user loads again.
            ivShenhao.setImageResource(0);
            if (richUpBean != null && richUpBean.getUid().equals(id.getUid())) {
                richUpBean = null;
            }
        }

        @Override
        protected void updateCloseMicUser(List<String> beans) {
            // Updates seat icons, the host's muted icon and this user's mic button from the new
            // list.
            bean.close_mic_member = beans;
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

            // Only the user who took a seat switches to the seated bar. The seat number in the
            // chat line comes from mic_member as it stands now; a uid that is not listed gives 0.
            // The cover follows after 800 ms.
            if (uid.equals(LoginUtils.getUid())) { // 自己开麦才操作麦上UI
                onSeat();
            }
            MemberInfo info = bean.member_list.get(uid);
            if (info != null) {
                messageAdapter.addData(new MicUpDownRoomMsgBean(getString(R.string.up_mic_num_format, String.valueOf(findSelfMic(uid))), info));
                scrollToBottom();
            }

            mHandler.postDelayed(() -> {
                coverDecorator.upMike(uid);
            }, 800);

        }

        @Override
        protected void pwDownMic(String uid) {

            // Only the user who left switches back to the listener bar and has the mic closed. If
            // mic_member no longer lists the uid, the line shows seat 0.
            if (uid.equals(LoginUtils.getUid())) { // 自己下麦才操作ui
                offSeat();
                micSwitch(false);
            }
            MemberInfo info = bean.member_list.get(uid);
            if (info != null) {
                messageAdapter.addData(new MicUpDownRoomMsgBean(getString(R.string.down_mic_num_format, String.valueOf(findSelfMic(uid))), info));
                scrollToBottom();
            }
            coverDecorator.downMike(uid);
        }

        @Override
        protected void disableMicLocation(List<String> beans) {
            // If the user's own seat is now closed, the mic is switched off before the grid shows
            // the closed state.
            bean.close_mic_location = beans;
            // 自己所在麦位被禁 关闭麦克风
            if (bean.close_mic_location.contains(String.valueOf(findSelfMic(LoginUtils.getUid())))) {
                micSwitch(false);
            }
            seatAdapter.setJingyinByHost(bean.close_mic_location);

        }

        @Override
        protected void enableMicLocation(List<String> beans) {
            bean.close_mic_location = beans;
            // Reopening a seat only redraws the grid; the user's mic stays as it was.
            seatAdapter.setJingyinByHost(bean.close_mic_location);

        }

        @Override
        protected void pleaseCivilized(String toast) {
            msgToast(toast);
        }

        @Override
        protected void micOperateFail(String toast) {

            showErrorToast(toast);
        }

        @Override
        protected void serviceNotice(String s) {

            // Service notices are added without scrolling the list.
            messageAdapter.addData(new NoticeRoomMsgBean(s, 20));
        }

        @Override
        protected void userUpGrade(UserUpGradeBean bean) {

            // Noble ids below 8 show only the upgrade dialog and return, so member_list is not
            // updated for them. Ids of 8 or above queue the full animation and update the donor's
            // noble_id, and so does a non-numeric id, whose parse error is caught. For example,
            // '5' shows the dialog and '9' runs the animation.
            try {
                int id = Integer.parseInt(bean.after_noble_id);
                if (id < 8) {
                    UpGradeInfoBean upGradeInfoBean = new UpGradeInfoBean();
                    upGradeInfoBean.setUpdate_flag(2);
                    upGradeInfoBean.setAfter_noble(bean.after);
                    upGradeInfoBean.setAfter_noble_id(Integer.parseInt(bean.after_noble_id));
                    UpGradeDialog dialog = new UpGradeDialog(mContext, upGradeInfoBean);
                    dialog.show();
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            SerialExecutor.add(new UpGradeAnimSerialize(mActivity, bean));

            MemberInfo info = PlayRoomActivity2.this.bean.member_list.get(bean.donor_uid);
            if (info != null) {
                info.noble_id = bean.after_noble_id;
            }
        }

        @Override
        protected void updateMeiliValue(Map<String, Integer> beans) {
            // The whole value map from the socket is handed to the seat adapter.
            seatAdapter.setValue(beans);

        }

        @Override
        protected void clearMeiliSuccess(String s) {

            msgToast(s);
            // An empty map clears the value shown on each seat.
            seatAdapter.setValue(new HashMap<>());
        }

        @Override
        protected void recieveCountDown(String opuid, int sumtime) {

            // 显示倒计时
            seatAdapter.addCountDown(opuid, sumtime);
            // 保存倒计时结束时间
            long time = System.currentTimeMillis() + sumtime * 1000;
            // The end time is now plus sumtime seconds in milliseconds; sumtime 60 gives now +
            // 60000. sumtime * 1000 is computed as an int before it is widened to long.
            // joinRoomSuccess reads these times back through countMap.
            bean.countMap.put(opuid, time);
        }

        @Override
        protected void turntableResult(TurntableResult turntableResult) {
            // Type '1' adds a chat line and type '2' plays the plane. lotterySuccess sends both
            // types for prizes of 1314 or more.
            if (turntableResult.awardType.equals("1")) {
                roomBasePresenter.getMemberInfo(bean, turntableResult.uid, info -> {
                    messageAdapter.addData(new LuckyTurntableRoomMsgBean("", info, turntableResult));
                    scrollToBottom();
                });
            }
            if (turntableResult.awardType.equals("2")) {
                ChatRoomAnimHelper.turntablePlane(mActivity, turntableResult);
            }
        }

        @Override
        protected void hotScore(String hotNums) {
            updateFireValue(hotNums);
        }

        @Override
        protected void avatarGiftUpdate(AvatarGiftInfo info) {
            // 新的显示
            bean.cover_avatar.put(info.getUid(), info);
            // The cover is stored by uid in cover_avatar, which joinRoomSuccess replays on a
            // refresh.
            coverDecorator.showCover(info);
        }

        /****************************pk **********************/

        @Override
        protected void pkMatching() {
            // PK events go straight to pkDialog. Only pkStart also stores the match in the bean,
            // which joinRoomSuccess reads on a refresh.
            pkDialog.receivePKMatchingMsg(bean.room_id);
        }

        @Override
        protected void pkStart(PKRoomInfo pkRoomInfo) {
            bean.room_pk = pkRoomInfo;
            pkDialog.receivePKStartMsg(pkRoomInfo);
        }

        @Override
        protected void pkUpdateScore(PKUpdateScoreBean scoreBean) {
            pkDialog.receiveUpdateScoreMsg(scoreBean);
        }

        @Override
        protected void pkUpdateTime(PKUpdateTimeBean timeBean) {
            pkDialog.receiveUpdateTimeMsg(timeBean);
        }

        @Override
        protected void pkEnd(String msg) {
            pkDialog.receivePKEndMsg(msg);
        }

        @Override
        protected void endPKMatching() {
            pkDialog.dismiss();
        }

        // 放宝箱
        @Override
        protected void receiveBox(TreasureBoxBean data) {
            // Boxes from the socket are placed at the same height as in joinRoomSuccess, but
            // without the delay.
            new TreasureBoxView(mActivity, gridSeat.getBottom() + bannerAd.getBottom()).setBoxBeanInfo(data);
        }

        // 放宝箱后socket提示信息通知
        @Override
        protected void receiveMsgBox(TreasureBoxResult result) {
            // Box notices are added without scrolling the list.
            messageAdapter.addData(new TreasureBoxMsgBean(result));
        }

        @Override
        protected void receiveAppointedGiftPlane(AppointedGiftPlane plane) {
            planeAnimHelper.dispatchAppointedGiftPlane(plane);
        }

        @Override
        protected void receiveBreakEggResult(TurntableResult result) {
            // The chat line is added once the member lookup returns; it is built from the result
            // alone.
            roomBasePresenter.getMemberInfo(bean, result.uid, info -> {
                messageAdapter.addData(new BreakEggRoomMsgBean(result));
                scrollToBottom();
            });
        }

        @Override
        protected void receiveBreakEggPlane(BreakEggPresenter.Prize prize) {
            // The break-egg plane effect runs with this activity as its host.
            ChatRoomAnimHelper.showBreakEggPlane(PlayRoomActivity2.this, prize);
        }

        @Override
        protected void closeAction(String action) {
            // 'close_game' turns off drawing for footers opened later, 'draw' hides the turntable
            // button, and 'egg' reloads the room config. Any other action is ignored.
            switch (action) {
                case "close_game": {
                    bean.roomInfo.game_status = "0";
                }
                break;
                case "draw": {
                    bean.roomInfo.turntable = "0";
                    if (bean.roomInfo.turntable.equals("1")) { // 大转盘显示
                        imgLottery.setVisibility(View.VISIBLE);
                    } else {
                        imgLottery.setVisibility(View.GONE);
                    }
                }
                break;
                case "egg": {
                    Map<String, String> map = new HashMap<>();
                    map.put("token", LoginUtils.getToken());
                    map.put("g_type", "3");
                    map.put("room_id", bean.room_id);
                    roomBasePresenter.roomConfig(map);
                }
                break;

            }

        }
    };

    /**
     * All socket sends go through here, wrapping the payload with its action name in a
     * BaseSocketRequest.
     */
    final <T extends BaseRequestBean> void sendRequest(String action, T tBaseRequestBean) {
        WebSocketManage.getInstance(mContext).send(new BaseSocketRequest(action, tBaseRequestBean));
    }

}
