/*
 * Runs a voice room screen with one host seat and eight guest seats split over two four-cell
 * grids. It switches between a blind-date mode (showLove.type "1", with stepped love choosing) and
 * a team-fight mode, where seats 1–4 (red) play seats 5–8 (blue) with scores, weapons, a countdown
 * and MVP/SVP caps. A RoomBean from the launching intent is painted by joinRoomSuccess; from then
 * on marryRoomHandler, registered with WebSocketManage, receives socket pushes, updates that same
 * bean and repaints the views it touches. User actions go out as named socket requests through
 * sendRequest, while presenter results (gift list, banners, lottery, collecting) come back through
 * the view callbacks at the end of the class. The bean is the shared state every method reads,
 * findSelfMic turns a uid into a seat number, and overlay views are placed over grid cells by
 * their on-screen rectangles inside the content root.
 */
package com.callenix.peiwan.mvp.chatroom.ui;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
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

import com.callenix.baselibrary.DFImage;
import com.callenix.baselibrary.base.BaseMvpActivity;
import com.callenix.baselibrary.util.LogUtils;
import com.callenix.baselibrary.util.ToastUtils;
import com.callenix.baselibrary.util.statusbar.StatusBarCompat;
import com.callenix.peiwan.Constants;
import com.callenix.peiwan.IApp;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.BannerViewHolder;
import com.callenix.peiwan.mvp.chatroom.ChatRoomCloseHelper;
import com.callenix.peiwan.mvp.chatroom.ChatRoomShareEvent;
import com.callenix.peiwan.mvp.chatroom.EmojiAnimHelper;
import com.callenix.peiwan.mvp.chatroom.MountsAnim;
import com.callenix.peiwan.mvp.chatroom.PlaneAnimHelper;
import com.callenix.peiwan.mvp.chatroom.RoomCloseEvent;
import com.callenix.peiwan.mvp.chatroom.RoomUtil;
import com.callenix.peiwan.mvp.chatroom.SpeakerAnimHelper;
import com.callenix.peiwan.mvp.chatroom.adapter.MarrySeatAdapter;
import com.callenix.peiwan.mvp.chatroom.adapter.RoomMsgAdapter;
import com.callenix.peiwan.mvp.chatroom.anim.AnimGiftIntoPack;
import com.callenix.peiwan.mvp.chatroom.anim.ChatRoomAnimHelper;
import com.callenix.peiwan.mvp.chatroom.anim.DoubleHitAnim;
import com.callenix.peiwan.mvp.chatroom.anim.FightAnimHelper;
import com.callenix.peiwan.mvp.chatroom.anim.MarryAnimHelper;
import com.callenix.peiwan.mvp.chatroom.anim.MikeAnimHelper;
import com.callenix.peiwan.mvp.chatroom.anim.UpGradeAnimSerialize;
import com.callenix.peiwan.mvp.chatroom.bean.AvatarGiftInfo;
import com.callenix.peiwan.mvp.chatroom.bean.BannerBean;
import com.callenix.peiwan.mvp.chatroom.bean.BeginDoubleHintEvent;
import com.callenix.peiwan.mvp.chatroom.bean.BestBean;
import com.callenix.peiwan.mvp.chatroom.bean.CPBean;
import com.callenix.peiwan.mvp.chatroom.bean.CPPlaneBean;
import com.callenix.peiwan.mvp.chatroom.bean.CapBean;
import com.callenix.peiwan.mvp.chatroom.bean.ClickableEvent;
import com.callenix.peiwan.mvp.chatroom.bean.FightResult;
import com.callenix.peiwan.mvp.chatroom.bean.FightScoreBean;
import com.callenix.peiwan.mvp.chatroom.bean.FightStartSuccess;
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
import com.callenix.peiwan.mvp.chatroom.bean.RoomBean;
import com.callenix.peiwan.mvp.chatroom.bean.RoomChatBean;
import com.callenix.peiwan.mvp.chatroom.bean.TreasureBoxBean;
import com.callenix.peiwan.mvp.chatroom.bean.UserScoreBean;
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
import com.callenix.peiwan.mvp.chatroom.contract.MarryRoomContract;
import com.callenix.peiwan.mvp.chatroom.dialog.NoticeDialog;
import com.callenix.peiwan.mvp.chatroom.floatwindow.FloatManager;
import com.callenix.peiwan.mvp.chatroom.gift.GiftCoverDecorator;
import com.callenix.peiwan.mvp.chatroom.gift.breakegg.BreakEggDialog;
import com.callenix.peiwan.mvp.chatroom.gift.breakegg.BreakEggPresenter;
import com.callenix.peiwan.mvp.chatroom.gift.lottery.LotteryDialog;
import com.callenix.peiwan.mvp.chatroom.gift.lottery.LotteryTurntableDialog;
import com.callenix.peiwan.mvp.chatroom.presenter.ChatRoomBasePresenter;
import com.callenix.peiwan.mvp.chatroom.presenter.MarryRoomPresenter;
import com.callenix.peiwan.mvp.chatroom.roompk.PKDialog;
import com.callenix.peiwan.mvp.chatroom.uiwrapper.ChatRoomUIWrapper;
import com.callenix.peiwan.mvp.chatroom.view.FightSettingDialog;
import com.callenix.peiwan.mvp.chatroom.view.LoveSettingDialog;
import com.callenix.peiwan.mvp.chatroom.view.MarryPopupQueue;
import com.callenix.peiwan.mvp.chatroom.view.PlaySeatChooseDialog;
import com.callenix.peiwan.mvp.chatroom.view.PopupQueue;
import com.callenix.peiwan.mvp.chatroom.view.TurntableDialog;
import com.callenix.peiwan.mvp.chatroom.widget.CommentFooter;
import com.callenix.peiwan.mvp.chatroom.widget.HostMenuPopWindow;
import com.callenix.peiwan.mvp.chatroom.widget.TreasureBoxView;
import com.callenix.peiwan.mvp.chatroom.widget.roombanner.BannerVp;
import com.callenix.peiwan.mvp.chatroom.widget.roombanner.indicator.DotIndicator;
import com.callenix.peiwan.mvp.order.bean.UpGradeInfoBean;
import com.callenix.peiwan.mvp.other.HtmlActivity;
import com.callenix.peiwan.socket.MarryRoomHandler;
import com.callenix.peiwan.socket.WebSocketManage;
import com.callenix.peiwan.socket.request.BaseSocketRequest;
import com.callenix.peiwan.socket.requestbean.AdminPwMicBean;
import com.callenix.peiwan.socket.requestbean.BaseRequestBean;
import com.callenix.peiwan.socket.requestbean.ChooseLoveRequestBean;
import com.callenix.peiwan.socket.requestbean.PKEndBean;
import com.callenix.peiwan.socket.requestbean.PublicLoveRequestBean;
import com.callenix.peiwan.socket.requestbean.RoomBgBean;
import com.callenix.peiwan.socket.requestbean.RoomChatRequestBean;
import com.callenix.peiwan.socket.requestbean.RoomHeadBean;
import com.callenix.peiwan.socket.requestbean.RoomIdBean;
import com.callenix.peiwan.socket.requestbean.RoomNameBean;
import com.callenix.peiwan.socket.requestbean.RoomNoticBean;
import com.callenix.peiwan.socket.requestbean.RoomWelcomeBean;
import com.callenix.peiwan.socket.requestbean.SendGiftSuccessBack;
import com.callenix.peiwan.socket.requestbean.SwitchRoomBean;
import com.callenix.peiwan.socket.requestbean.TreasureBoxResult;
import com.callenix.peiwan.socket.requestbean.TurntableResult;
import com.callenix.peiwan.socket.requestbean.WheelUserDefined;
import com.callenix.peiwan.util.EntryAnimHelper;
import com.callenix.peiwan.util.FileManager;
import com.callenix.peiwan.util.GiftAnimHelper;
import com.callenix.peiwan.util.LoginUtils;
import com.callenix.peiwan.util.NoDoubleClickListener;
import com.callenix.peiwan.util.RxCountDown;
import com.callenix.peiwan.util.SerialExecutor;
import com.callenix.peiwan.util.SharedPreferencesUtils;
import com.callenix.peiwan.util.dialog.PWDialog;
import com.callenix.peiwan.util.dialog.UpGradeDialog;
import com.callenix.peiwan.util.dialog.WeekStarRedPeopleShopDialog;
import com.callenix.peiwan.widget.GridViewNoScroll;
import com.callenix.peiwan.widget.RippleView;
import com.callenix.peiwan.widget.progressbar.RoundCornerProgressBar;
import com.google.gson.Gson;

import io.agora.rtc.IRtcEngineEventHandler;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.DecimalFormat;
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
 * Implements both the mode-specific view contract and the shared chat-room view contract, so
 * callbacks from the MVP presenter and from roomBasePresenter both land in this class.
 */
public class MarryRoomActivity extends BaseMvpActivity<MarryRoomPresenter> implements MarryRoomContract.MarryRoomView, ChatRoomBaseContract.ChatRoomBaseView {
    @BindView(R.id.iv_join_game)
    ImageView ivJoinGame;
    @BindView(R.id.tv_paidui)
    TextView tvPaidui;
    @BindView(R.id.red_paidui)
    LinearLayout redPaidui;
    @BindView(R.id.host_button)
    LinearLayout hostButton;
    @BindView(R.id.iv_mic)
    ImageView ivMic;
    @BindView(R.id.tv_down_mic)
    TextView tvDownMic;
    @BindView(R.id.layout_on_mic)
    LinearLayout layoutOnMic;
    @BindView(R.id.banner_ad)
    BannerVp bannerAd;
    /**
     * Target of houchangBadge, the waiting-count badge the host sees; the badge is attached in
     * initData.
     */
    @BindView(2131428645)
    LinearLayout redHostNumber;

    @BindView(R.id.tv_room_id)
    TextView tvRoomId;//房间号
    @BindView(2131429203)
    TextView tvTitle;//房间名
    @BindView(R.id.iv_collect)
    ImageView ivCollect;//收藏
    @BindView(2131428744)
    ImageView roomBackground;//背景

    @BindView(R.id.recycler_message)
    RecyclerView recyclerMessage;
    @BindView(R.id.img_gift)
    GifImageView imgGift;//送礼icon
    @BindView(R.id.iv_host)
    ImageView ivHost;//房主头像
    @BindView(2131428004)
    ImageView ivHostJingyin;//房主麦位禁麦
    @BindView(R.id.tv_host)
    TextView tvHost;//房主昵称
    @BindView(R.id.iv_shenhao)
    ImageView ivShenhao;//神豪头像
    @BindView(R.id.seat_layout)
    RelativeLayout seatLayout;

    @BindView(R.id.grid_view_left)
    GridViewNoScroll gridLeft;
    @BindView(R.id.grid_view_right)
    GridViewNoScroll gridRight;
    @BindView(R.id.indicatorView)
    DotIndicator indicatorView;
    @BindView(R.id.img_lottery)
    ImageView imgLottery;//抽奖
    @BindView(R.id.room_manage_viewer)
    LinearLayout roomManageViewer;//房管位置
    @BindView(2131428753)
    ImageView roomManageAvatar;//房管头像
    @BindView(2131428754)
    TextView roomManageNick;

    @BindView(2131427981)
    ImageView ivComment;
    @BindView(R.id.rippleview_host)
    RippleView rippleHost;

    @BindView(R.id.tv_score_red)
    TextView tvScoreRed;
    @BindView(R.id.tv_score_blue)
    TextView tvScoreBlue;
    @BindView(R.id.progress_blue)
    RoundCornerProgressBar progressBlue;
    @BindView(R.id.progress_red)
    RoundCornerProgressBar progressRed;
    @BindView(R.id.iv_level_left)
    ImageView ivLevelLeft;
    @BindView(R.id.iv_level_right)
    ImageView ivLevelRight;
    @BindView(R.id.tv_time)
    TextView tvTimer;
    @BindView(R.id.tv_step)
    TextView tvStep;
    @BindView(R.id.tv_blue_level)
    TextView tvBlueLevel;
    @BindView(R.id.tv_red_level)
    TextView tvRedLevel;
    @BindView(R.id.layout_type)
    FrameLayout layoutType;
    @BindView(R.id.xiangqin_center)
    LinearLayout xiangqinCenter;
    @BindView(R.id.tuanzhan_center)
    LinearLayout tuanzhanCenter;
    @BindView(R.id.tuanzhan_content)
    LinearLayout tuanzhanContent;
    @BindView(R.id.iv_recharge)
    ImageView ivRecharage;
    @BindView(R.id.tv_chengfa)
    TextView tvChengfa;
    @BindView(R.id.tv_num)
    TextView tvNum;//房间在线人数
    @BindView(2131428116)
    RelativeLayout layoutBottom;

    /**
     * Single room state read by every method here; initData sets it from the intent and
     * joinRoomSuccess replaces it wholesale after a reconnect refresh, while socket callbacks
     * mutate its fields in place.
     */
    RoomBean bean;//房间
    private PlaneAnimHelper planeAnimHelper;
    private MarrySeatAdapter leftSeatAdapter;
    private MarrySeatAdapter rightSeatAdapter;
    /**
     * Count badge shown to a non-host user while that user waits in a queue; updated from the
     * queue-update callbacks.
     */
    private Badge paiduiBadge;//排队人数
    /**
     * Count badge shown to the host with the number of users waiting: the audition queue in
     * blind-date mode, or red plus blue queues in fight mode.
     */
    private Badge houchangBadge;
    /**
     * Audition queue popup for blind-date mode; kept so updateShiYinQueue can refresh it while it
     * is showing.
     */
    private PopupQueue shiyinPop;
    /**
     * Team queue popup for fight mode; kept so fightQueueUpdate can refresh it while it is
     * showing.
     */
    private MarryPopupQueue marryPopupQueue;
    /**
     * Gifts loaded by giftSuccess; a non-empty list is what lets the gift button open the gift
     * dialog.
     */
    private List<GiftListBean.GiftEntity> listgift;
    /**
     * Set from the latest scroll delta: true when the last scroll moved the list upward (dy < 0),
     * and scrollToBottom then leaves the list where the user put it.
     */
    private boolean isScrollBottom = false;
    /**
     * Subscription of the running fight countdown; refreshFightTimer disposes it before starting a
     * new one so only one timer ever writes tvTimer, and onDestroy disposes it too.
     */
    Disposable timerDispos;
    private LoveSettingDialog loveSettingDialog;
    TurntableDialog wheelDialog;

    Observable<Integer> countDownObservable;

    /**
     * Second presenter for the calls shared by all chat rooms (gifts, member info, lottery,
     * banners); its results arrive through the ChatRoomBaseView methods of this class.
     */
    private ChatRoomBasePresenter roomBasePresenter = new ChatRoomBasePresenter(this);
    /**
     * Chat bubble style set by onBubble and attached to every outgoing chat request.
     */
    private int bubble = 0;

    private Handler mHandler = new Handler();

    @Override
    protected MarryRoomPresenter createPresenter() {
        return new MarryRoomPresenter(this);
    }

    /**
     * Created in initData before joinRoomSuccess runs, because joinRoomSuccess posts its delayed
     * cap and score work on it.
     */
    private Handler handler;

    private RoomMsgAdapter messageAdapter;
    private DoubleHitAnim doubleHitAnim;

    private PKDialog pkDialog;

    /**
     * Four overlay views added to the content root above seat cells: sheCap and manCap for
     * blind-date caps, mvpCap and svpCap for fight results.
     */
    GifImageView sheCap;
    GifImageView manCap;
    GifImageView mvpCap;
    GifImageView svpCap;

    /**
     * Tears down in a fixed order: stops the countdown, releases animation helpers and queued
     * serial animations, then unregisters the socket handler so pushes no longer reach this
     * destroyed screen.
     */
    @Override
    protected void onDestroy() {
        LogUtils.iTag("MarryRoomActivity", "onDestroy: ");
        if (timerDispos != null && !timerDispos.isDisposed()) {
            timerDispos.dispose();
        }
        // Nulling the adapter makes scrollToBottom return early for any late call.
        messageAdapter = null;
        doubleHitAnim.destroy();
        MountsAnim.clear();
        SpeakerAnimHelper.activityIsRunning = false;
        SerialExecutor.deleteAll();
        planeAnimHelper.destroy();
        pkDialog.destroyView();
        // Must match the addRoomHandler call in initData; leaving the handler registered would
        // keep dispatching room events into views of a finished activity.
        WebSocketManage.getInstance(mContext).removeRoomHandler(marryRoomHandler);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_marry_room;
    }

    @Override
    protected Boolean isHeader() {
        return false;
    }

    @Override
    protected Boolean isEventBus() {
        return true;
    }

    @Override
    protected void setStatusBar() {
        //沉浸式状态栏,半透明
        StatusBarCompat.setTranslucent(getWindow(), true);

    }

    private GiftCoverDecorator coverDecorator;
    private GiftListBean giftBean;

    /**
     * Builds helpers, adapters and overlay views, then paints the room with joinRoomSuccess; the
     * order matters because joinRoomSuccess uses handler, the adapters, pkDialog and
     * coverDecorator, which are all created above that call.
     */
    @Override
    public void initData() {
        handler = new Handler();
        sheCap = new GifImageView(this);
        // Caps are 68 by 45 dp views; they are not attached here, setCap and setMvpSvpCap add them
        // to the content root when needed.
        sheCap.setLayoutParams(new ViewGroup.LayoutParams(dimen(R.dimen.dp_68), dimen(R.dimen.dp_45)));
        manCap = new GifImageView(this);
        manCap.setLayoutParams(new ViewGroup.LayoutParams(dimen(R.dimen.dp_68), dimen(R.dimen.dp_45)));
        mvpCap = new GifImageView(this);
        // mvpCap and svpCap share this one LayoutParams object; the frame animation drawables are
        // started right away and setMvpSvpCap restarts or stops the MVP one.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(dimen(R.dimen.dp_68), dimen(R.dimen.dp_45));
        mvpCap.setLayoutParams(params);
        mvpCap.setImageResource(R.drawable.mvp_frame_anim);
        ((AnimationDrawable) mvpCap.getDrawable()).start();
        svpCap = new GifImageView(this);
        svpCap.setLayoutParams(params);
        svpCap.setImageResource(R.drawable.svp_frame_anim);
        ((AnimationDrawable) svpCap.getDrawable()).start();
        listgift = new ArrayList<>();
        planeAnimHelper = new PlaneAnimHelper(mContext, (ViewGroup) findViewById(android.R.id.content));
        // The second constructor argument tells each adapter which side it serves: 1 for the left
        // grid (seats 1–4), 2 for the right grid (seats 5–8).
        leftSeatAdapter = new MarrySeatAdapter(mContext, 1);
        rightSeatAdapter = new MarrySeatAdapter(mContext, 2);
        gridLeft.setAdapter(leftSeatAdapter);
        gridRight.setAdapter(rightSeatAdapter);

        // Without a "bean" extra an empty RoomBean is used so later field reads have an object to
        // work on.
        RoomBean serializableExtra = (RoomBean) getIntent().getSerializableExtra("bean");
        if (serializableExtra != null) {
            bean = serializableExtra;
        } else {
            bean = new RoomBean("");
        }

        coverDecorator = new GiftCoverDecorator(this, bean, leftSeatAdapter, rightSeatAdapter);

        // PK dialog end action: only the room host sends end_room_pk, so other users closing the
        // PK view do not end the match.
        pkDialog = new PKDialog(this, s -> {
            if (LoginUtils.getUid().equals(bean.preside)) {
                sendRequest("end_room_pk", new PKEndBean(bean.room_id, s));
            }
        });

        paiduiBadge = new QBadgeView(mContext);
        // Badges sit at the top-end corner of their target, pulled 3 units inward on both axes.
        paiduiBadge.bindTarget(redPaidui)
                .setBadgeGravity(Gravity.TOP | Gravity.END)
                .setGravityOffset(-3, -3, true);

        houchangBadge = new QBadgeView(mContext);
        houchangBadge.bindTarget(redHostNumber)
                .setBadgeGravity(Gravity.TOP | Gravity.END)
                .setGravityOffset(-3, -3, true);

        recyclerMessage.setLayoutManager(new LinearLayoutManager(mContext));
        // Seeds the list with messages already held by the room engine's adapter, so chat history
        // survives leaving and reopening this screen.
        List<BaseRoomMsgBean> list = new ArrayList<>();
        if (IApp.getInstance().roomEngine.messageAdapter != null) list.addAll(IApp.getInstance().roomEngine.messageAdapter.getData());
        messageAdapter = new RoomMsgAdapter(list);
        recyclerMessage.setAdapter(messageAdapter);
        // Jumps to the newest message; with an empty list the index is -1.
        recyclerMessage.scrollToPosition(messageAdapter.getData().size() - 1);
        // The "first" extra decides whether the current user's entry animation plays.
        joinRoomSuccess(bean, getIntent().getBooleanExtra("first", false));
        // Turning off change animations stops message cells from flashing when items are updated.
        if (recyclerMessage.getItemAnimator() != null) {
            ((SimpleItemAnimator) recyclerMessage.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        // 缓存
        recyclerMessage.setItemViewCacheSize(20);
        recyclerMessage.setDrawingCacheEnabled(true);
        recyclerMessage.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            protected int getExtraLayoutSpace(RecyclerView.State state) {
                return 20;
            }
        };
        recyclerMessage.clearOnScrollListeners();
        // Any previous scroll listeners are cleared first so only this one drives isScrollBottom.
        recyclerMessage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                isScrollBottom = dy < 0;

            }
        });

        // The same map serves both calls: the gift list request goes out with token and g_type
        // "3", then room_id is added for the room config request.
        Map<String, String> map0 = new HashMap<>();
        map0.put("token", LoginUtils.getToken());
        map0.put("g_type", "3");
        roomBasePresenter.getGiftList(map0);
        map0.put("room_id", bean.room_id);
        roomBasePresenter.roomConfig(map0);

        // From here on the socket dispatcher calls marryRoomHandler; onDestroy removes it.
        WebSocketManage.getInstance(mContext).addRoomHandler(marryRoomHandler);
        doubleHitAnim = new DoubleHitAnim(this, roomBasePresenter, messageAdapter);
        doubleHitAnim.setRoomBean(bean);
        // When a combo gift message is published, the list scrolls down and the gift icon flies to
        // the single receiver's seat.
        doubleHitAnim.setProcessPublicMsgCallBack(bean -> {
            scrollToBottom();
            sendGiftSuccessCallBack(Collections.singletonList(bean.getPw_uid()), bean.getG_alias(), bean.getNumber() + "");
        });
        uiWrapper = new ChatRoomUIWrapper(this, roomBasePresenter, bean).registerSettingButton();
        // A non-empty pack flag means a share reward is waiting, so the gift button shows the
        // animated box until the user taps it (onViewClicked clears the flag).
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstance(this).get("chat_room_gift_pack_flag", ""))) {
            imgGift.setBackgroundResource(R.drawable.icon_gift_box_gif);
        }
    }

    private ChatRoomUIWrapper uiWrapper;

    /**
     * Wires seat and host taps; it uses the adapters and bean that initData created, so it relies
     * on initData having run first.
     */
    @Override
    public void initListener() {
        // Host seat tap: preside "0" means the seat is empty. An empty seat can be taken only by a
        // user with host rights who is neither queued nor seated; an occupied seat either offers
        // the host to leave or opens that host's profile.
        ivHost.setOnClickListener(v -> {
            //如果房主为空
            if (bean.preside.equals("0")) {
                if (bean.shiyin_member.contains(LoginUtils.getUid())) {
                    msgToast(getString(R.string.on_mic_queue_hint));
                    return;
                }
                // findSelfMic is positive only for a guest seat, so this rejects users already
                // sitting on seats 1–8.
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
                            sendRequest("host_up", new RoomIdBean(bean.room_id));
                        }

                        @Override
                        public void onLeft() {

                        }
                    });
                    dialog.show();
                } else msgToast(getString(R.string.only_host_can_up_mic));
            } else {
                //判断点击房主是不是自己，如果是自己
                if (bean.preside.equals(LoginUtils.getUid())) {
                    PWDialog dialog = new PWDialog(mContext);
                    dialog.setContent(getString(R.string.down_mic_sit_on_hint2));
                    dialog.setListener(new PWDialog.OnClickListener() {
                        @Override
                        public void onRight() {
                            sendRequest("host_down", new RoomIdBean(bean.room_id));
                        }

                        @Override
                        public void onLeft() {
                        }
                    });
                    dialog.show();
                } else {
                    Intent intent = new Intent(mContext, RoomUserDetailDialogActivity.class);
                    intent.putExtra("love", "1");
                    intent.putExtra("roomBean", bean);
                    intent.putExtra("uid", bean.preside);
                    intent.putExtra("gift", giftBean);
                    startActivity(intent);
                    overridePendingTransition(R.anim.anim_pop_bottom_enter, R.anim.anim_pop_bottom_out);
                }
            }
        });
        messageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
        });
        // Love choices made on the left grid set the highlighted position on the right adapter,
        // and the right listener does the reverse, so each side marks the partner chosen on the
        // other side.
        leftSeatAdapter.setChooseLoveListener(new MarrySeatAdapter.ChooseLoveListener() {
            @Override
            public void onLoveChoose(int curPosition, MemberInfo info) {
                rightSeatAdapter.setLovePosition(curPosition);
                // ChooseLoveRequestBean third argument "1" selects and "2" cancels a selection; a
                // null member sends nothing.
                if (info != null)
                    sendRequest("select_beckoning", new ChooseLoveRequestBean(bean.room_id, info.uid, "1"));
            }

            @Override
            public void onLoveCancel(MemberInfo info) {
                if (info != null)
                    sendRequest("select_beckoning", new ChooseLoveRequestBean(bean.room_id, info.uid, "2"));
            }

            @Override
            public void onPublic(MemberInfo info) {
                if (info != null)
                    sendRequest("publish_beckoning", new PublicLoveRequestBean(bean.room_id, info.uid));
            }
        });
        rightSeatAdapter.setChooseLoveListener(new MarrySeatAdapter.ChooseLoveListener() {
            @Override
            public void onLoveChoose(int position, MemberInfo info) {
                leftSeatAdapter.setLovePosition(position);
                if (info != null)
                    sendRequest("select_beckoning", new ChooseLoveRequestBean(bean.room_id, info.uid, "1"));
            }

            @Override
            public void onLoveCancel(MemberInfo info) {
                if (info != null)
                    sendRequest("select_beckoning", new ChooseLoveRequestBean(bean.room_id, info.uid, "2"));
            }

            @Override
            public void onPublic(MemberInfo info) {
                if (info != null)
                    sendRequest("publish_beckoning", new PublicLoveRequestBean(bean.room_id, info.uid));
            }
        });
        // The right grid shows seats 5–8, so its cell index is shifted by 4 to the adapter
        // position; seat number is then position + 1, e.g. cell 1 becomes position 5 and seat "6".
        gridRight.setOnItemClickListener((parent, view, pos, id) -> {
            int position = pos + 4;
            if (rightSeatAdapter.getItem(position) == null) {
                // The host tapping an empty seat gets a close/reopen dialog for that seat.
                if (bean.preside.equals(LoginUtils.getUid())) {
                    PWDialog dialog = new PWDialog(mContext);
                    dialog.setContent(getString(R.string.mic_order_manage));

                    // close_mic_location holds closed seats as 1-based strings; for example entry
                    // "6" gives close_pos 5, which equals position 5 (right cell 1), so that seat
                    // offers reopening with enable_mic_location.
                    if (bean.close_mic_location.size() > 0) {

                        for (int i = 0; i < bean.close_mic_location.size(); i++) {
                            int p = position;
                            int close_pos = Integer.parseInt(bean.close_mic_location.get(i)) - 1;
                            if (close_pos == p) {
                                dialog.setBtnText(getString(R.string.cancel), getString(R.string.open_closed_mic_seat));
                                dialog.setListener(new PWDialog.OnClickListener() {
                                    @Override
                                    public void onRight() {
                                        sendRequest("enable_mic_location", new RoomIdBean(bean.room_id, "" + (p + 1)));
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
                                        sendRequest("disable_mic_location", new RoomIdBean(bean.room_id, "" + (p + 1)));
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
                                sendRequest("disable_mic_location", new RoomIdBean(bean.room_id, "" + (position + 1)));
                            }

                            @Override
                            public void onLeft() {

                            }
                        });
                        dialog.show();
                    }

                } else if (bean.shiyin_member.contains(LoginUtils.getUid())) {
                    ToastUtils.show(getString(R.string.you_have_been_on_queue));
                } else if (findSelfMic(LoginUtils.getUid()) == 0) {
                        PWDialog dialog = new PWDialog(mContext);
                        dialog.setContent(getString(R.string.confirm_up_mic_hint2));
                        dialog.setBtnText(getString(R.string.cancel), getString(R.string.up_mic));
                        dialog.setListener(new PWDialog.OnClickListener() {
                            @Override
                            public void onRight() {
                                sendRequest("pw_up_mic", new RoomIdBean(bean.room_id, "" + (position + 1)));
                            }

                            @Override
                            public void onLeft() {

                            }
                        });
                        dialog.show();
                } else {
                    ToastUtils.show(getString(R.string.already_on_mic2));
                }
            } else {
                // Tapping an occupied seat: one's own seat offers leaving it, any other seat opens
                // that member's profile with the 1-based seat number and whether the seat is
                // closed.
                if (LoginUtils.getUid().equals(rightSeatAdapter.getItem(position).uid)) {
                    PWDialog dialog = new PWDialog(mContext);
                    dialog.setContent(getString(R.string.down_mic_sit_on_hint));
                    dialog.setListener(new PWDialog.OnClickListener() {
                        @Override
                        public void onRight() {
                            sendRequest("pw_down_mic", new RoomIdBean(bean.room_id));
                        }

                        @Override
                        public void onLeft() {

                        }
                    });
                    dialog.show();
                } else {
                    MemberInfo memberinfo = rightSeatAdapter.getItem(position);
                    Intent intent = new Intent(mContext, RoomUserDetailDialogActivity.class);
                    intent.putExtra("love", "1");
                    intent.putExtra("roomBean", bean);
                    intent.putExtra("memberinfo", memberinfo);
                    intent.putExtra("gift", giftBean);
                    intent.putExtra("pos", position + 1);
                    if (bean.close_mic_location.size() > 0) {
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
        // Left grid mirrors the right one with cell index equal to adapter position (seats 1–4).
        gridLeft.setOnItemClickListener((parent, view, position, id) -> {
            if (leftSeatAdapter.getItem(position) == null) {
                if (bean.preside.equals(LoginUtils.getUid())) {

                    PWDialog dialog = new PWDialog(mContext);
                    dialog.setContent(getString(R.string.mic_order_manage));
                    if (bean.close_mic_location.size() > 0) {
                        for (int i = 0; i < bean.close_mic_location.size(); i++) {
                            int close_pos = Integer.parseInt(bean.close_mic_location.get(i)) - 1;
                            if (close_pos == position) {
                                dialog.setBtnText(getString(R.string.cancel), getString(R.string.open_closed_mic_seat));
                                dialog.setListener(new PWDialog.OnClickListener() {
                                    @Override
                                    public void onRight() {
                                        sendRequest("enable_mic_location", new RoomIdBean(bean.room_id, "" + (position + 1)));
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
                                        sendRequest("disable_mic_location", new RoomIdBean(bean.room_id, "" + (position + 1)));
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
                                sendRequest("disable_mic_location", new RoomIdBean(bean.room_id, "" + (position + 1)));
                            }

                            @Override
                            public void onLeft() {

                            }
                        });
                        dialog.show();
                    }

                } else if (bean.shiyin_member.contains(LoginUtils.getUid())) {
                    ToastUtils.show(getString(R.string.you_have_been_on_queue));
                } else if (findSelfMic(LoginUtils.getUid()) == 0) {
                        PWDialog dialog = new PWDialog(mContext);
                        dialog.setContent(getString(R.string.confirm_up_mic_hint2));
                        dialog.setBtnText(getString(R.string.cancel), getString(R.string.up_mic));
                        dialog.setListener(new PWDialog.OnClickListener() {
                            @Override
                            public void onRight() {
                                // In love step 2 a guest seats themself with pw_up_mic; in any
                                // other step the seat is requested through admin_pw_mic with the
                                // user's own uid.
                                if (bean.showLove.step == 2)
                                    sendRequest("pw_up_mic", new RoomIdBean(bean.room_id, "" + (position + 1)));
                                else
                                    sendRequest("admin_pw_mic", new AdminPwMicBean(bean.room_id, LoginUtils.getUid(), "" + (position + 1)));
                            }

                            @Override
                            public void onLeft() {

                            }
                        });
                        dialog.show();
                } else {
                    ToastUtils.show(getString(R.string.already_on_mic2));
                }
            } else {
                if (LoginUtils.getUid().equals(leftSeatAdapter.getItem(position).uid)) {
                    PWDialog dialog = new PWDialog(mContext);
                    dialog.setContent(getString(R.string.down_mic_sit_on_hint));
                    dialog.setListener(new PWDialog.OnClickListener() {
                        @Override
                        public void onRight() {
                            sendRequest("pw_down_mic", new RoomIdBean(bean.room_id));
                        }

                        @Override
                        public void onLeft() {

                        }
                    });
                    dialog.show();
                } else {
                    MemberInfo memberinfo = leftSeatAdapter.getItem(position);
                    Intent intent = new Intent(mContext, RoomUserDetailDialogActivity.class);
                    intent.putExtra("love", "1");
                    intent.putExtra("roomBean", bean);
                    intent.putExtra("memberinfo", memberinfo);
                    intent.putExtra("gift", giftBean);
                    intent.putExtra("pos", position + 1);
                    if (bean.close_mic_location.size() > 0) {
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
    }

    /**
     * Paints the whole screen from a room snapshot; called at start and again by refreshSuccess
     * after a reconnect, so every view set here must be fully reset from bean rather than
     * adjusted.
     */
    private void joinRoomSuccess(RoomBean bean, Boolean isFirst) {
        this.bean = bean;
        tvTitle.setText(this.bean.roomInfo.room_name);
        tvRoomId.setText(this.bean.roomInfo.id);
        tvNum.setText(this.bean.room_number + "");
        if (this.bean.self_collect == 1) ivCollect.setImageResource(R.mipmap.index_sc_hover);
        else ivCollect.setImageResource(R.mipmap.index_sc);

        if (this.bean.room_manage_info != null) {
            roomManageViewer.setVisibility(View.VISIBLE);
            DFImage.getInstance().displayCircleImg(roomManageAvatar, this.bean.room_manage_info.avatar);
            roomManageNick.setText(this.bean.room_manage_info.nickname);
        } else roomManageViewer.setVisibility(View.GONE);

        // Lottery button appears only when the room's turntable flag is "1".
        if (this.bean.roomInfo.turntable.equals("1")) imgLottery.setVisibility(View.VISIBLE);
        else imgLottery.setVisibility(View.GONE);

        // Host seat and guest seats are drawn before the role check below, which reads the same
        // mic_member and preside fields.
        updateHostMic();
        notifyPwMic();

        // Picks exactly one role layout for the bottom bar, checked in priority order host, seated
        // guest, queued, then spectator.
        if (this.bean.preside.equals(LoginUtils.getUid())) {
            hostOnMic();
        } else if (this.bean.mic_member.containsValue(LoginUtils.getUid())) onMic();
        else if (this.bean.shiyin_member.contains(LoginUtils.getUid())) onQueue();
        else downMic();
        if (this.bean.showLove.best != null) {
            DFImage.getInstance().displayCircleImg(ivShenhao, this.bean.showLove.best.avatar);
        } else ivShenhao.setImageResource(0);

        setRoomType(this.bean.showLove.type);
        // The love maps are applied only for the step that uses them: choice marks in step 2,
        // public love marks in step 3.
        if (this.bean.showLove.type.equals("1")) {
            if (this.bean.showLove.step == 2) {
                leftSeatAdapter.setSelectMap(this.bean.showLove.love_status);
                rightSeatAdapter.setSelectMap(this.bean.showLove.love_status);
            }
            if (this.bean.showLove.step == 3) {
                leftSeatAdapter.setPublicMap(this.bean.showLove.public_love_status);
                rightSeatAdapter.setPublicMap(this.bean.showLove.public_love_status);
            }
            if (this.bean.showLove.user_score.size() > 0) {
                leftSeatAdapter.setValue(this.bean.showLove.user_score);
                rightSeatAdapter.setValue(this.bean.showLove.user_score);
            }
            // Caps are placed from the on-screen rectangles of seat cells, so they are posted half
            // a second later to give the grids time to lay out.
            if (this.bean.showLove.cap != null) {
                handler.postDelayed(() -> setCap(this.bean.showLove.cap), 500);
            }
        } else {
            // Fight mode places MVP/SVP caps and score views after the same delay, for the same
            // layout reason.
            handler.postDelayed(() -> {
                setMvpSvpCap();
                resetFightScore();
            }, 500);
        }
        // Only on first entry the user's own profile is fetched and the entry animation played.
        if (isFirst) handler.postDelayed(() -> roomBasePresenter.getMemberInfo(this.bean, LoginUtils.getUid(), this::EntryAnim), 500);

        if (this.bean.room_pk != null) {
            // PK status 1 shows the matching state; statuses 2 and 3 both show the running match.
            switch (this.bean.room_pk.getStatus()) {
                case 1:
                    //匹配中
                    pkDialog.receivePKMatchingMsg(this.bean.room_id);
                    break;
                case 2:
                case 3:
                    pkDialog.receivePKStartMsg(this.bean.room_pk);
                    break;
            }
        }


        // Avatar cover effects are replayed for every member listed in cover_avatar after 800 ms.
        if (!this.bean.cover_avatar.isEmpty()) {
            mHandler.postDelayed(() -> {
                for (String uid : this.bean.cover_avatar.keySet()) {
                    AvatarGiftInfo info = this.bean.cover_avatar.get(uid);
                    if (info != null) coverDecorator.showCover(info);
                }
            }, 800);
        }

        // A box id of 0 means no treasure box is active; the box view is placed below the mode
        // area and banner.
        if (this.bean.treasure_box != null && this.bean.treasure_box.getBox_log_id() != 0) {
            new Handler().postDelayed(() ->
                    new TreasureBoxView(mActivity, layoutType.getBottom() + bannerAd.getBottom()).setBoxBeanInfo(this.bean.treasure_box), 500);
        }
    }

    private void EntryAnim(MemberInfo info) {
        EntryAnimHelper.startEntryAnms(mActivity, layoutType.getBottom(), info);
    }

    /**
     * Maps the room's background id to a drawable through RoomUtil.
     */
    private void notifyRoomBackground() {
        roomBackground.setImageResource(RoomUtil.getMarryRoomBackground(bean.roomInfo.room_backgroundimg));
    }

    /**
     * Host seat avatar and name are loaded asynchronously; preside "0" or empty means no host and
     * shows the placeholder.
     */
    private void updateHostMic() {
        if (!this.bean.preside.equals("0") && !this.bean.preside.equals("")) {
            roomBasePresenter.getMemberInfo(bean, bean.preside, info -> {
                DFImage.getInstance().displayCircleImg(ivHost, info.avatar);
                tvHost.setText(info.nickname);
                if (bean.close_mic_member.contains(bean.preside)) ivHostJingyin.setVisibility(View.VISIBLE);
                else ivHostJingyin.setVisibility(View.GONE);
            });
        } else {
            ivHost.setImageResource(R.mipmap.index_pt);
            tvHost.setText("");
        }
    }

    /**
     * Builds a map from seat number "1"–"8" to MemberInfo by chaining mic_member (seat to uid) and
     * member_list (uid to member), e.g. {"2":"42"} and member 42 give "2" to that member; seats
     * without a uid map to null. Both adapters receive the full eight-seat map.
     */
    private void notifyPwMic() {
        Map<String, MemberInfo> map = new HashMap<>();
        for (int i = 1; i < 9; i++) {
            MemberInfo memberInfo = bean.member_list.get(bean.mic_member.get("" + i));
            map.put(i + "", memberInfo);
        }
        leftSeatAdapter.notifyPwMic(map);
        rightSeatAdapter.notifyPwMic(map);
        leftSeatAdapter.setJingyinByUser(bean.close_mic_member);
        rightSeatAdapter.setJingyinByUser(bean.close_mic_member);
    }

    /**
     * The four role layouts below each show exactly one bottom control: join button, queue button,
     * host menu, or on-mic controls.
     */
    private void downMic() {
        ivJoinGame.setVisibility(View.VISIBLE);
        redPaidui.setVisibility(View.GONE);
        hostButton.setVisibility(View.GONE);
        layoutOnMic.setVisibility(View.GONE);
    }

    private void onQueue() {
        ivJoinGame.setVisibility(View.GONE);
        redPaidui.setVisibility(View.VISIBLE);
        hostButton.setVisibility(View.GONE);
        layoutOnMic.setVisibility(View.GONE);
    }

    private void hostOnMic() {
        ivJoinGame.setVisibility(View.GONE);
        redPaidui.setVisibility(View.GONE);
        hostButton.setVisibility(View.VISIBLE);
        layoutOnMic.setVisibility(View.GONE);

        if (bean.close_mic_member.contains(bean.preside)) ivHostJingyin.setVisibility(View.VISIBLE);
        else ivHostJingyin.setVisibility(View.GONE);

        if (bean.close_mic_member.contains(LoginUtils.getUid())) ivMic.setImageResource(R.mipmap.laba_jingyin);
        else ivMic.setImageResource(R.mipmap.laba);

        // The host's badge counts the audition queue in blind-date mode and red plus blue queues
        // in fight mode; an empty queue hides it.
        if (bean.showLove.type.equals("1")) {
            if (bean.shiyin_member.size() > 0) houchangBadge.setBadgeNumber(bean.shiyin_member.size());
            else if (houchangBadge != null) houchangBadge.hide(true);
        } else {
            if (bean.red_audition_member.size() + bean.blues_audition_member.size() > 0) {
                houchangBadge.setBadgeNumber(bean.red_audition_member.size() + bean.blues_audition_member.size());
            } else if (houchangBadge != null) houchangBadge.hide(true);
        }
    }

    private void onMic() {
        ivJoinGame.setVisibility(View.GONE);
        redPaidui.setVisibility(View.GONE);
        hostButton.setVisibility(View.GONE);
        layoutOnMic.setVisibility(View.VISIBLE);
        if (bean.close_mic_member.contains(LoginUtils.getUid())) ivMic.setImageResource(R.mipmap.laba_jingyin);
        else ivMic.setImageResource(R.mipmap.laba);
    }

    /**
     * Joining is refused for seated users and the host, and for anyone already in any of the three
     * queues; blind-date mode then sends add_audition, while fight mode opens the team queue popup
     * where a side is chosen.
     */
    final void joinGame() {
        if (bean.mic_member.containsValue(LoginUtils.getUid()) | bean.preside.equals(LoginUtils.getUid())) {
            msgToast(getString(R.string.already_on_mic3));
        } else if (bean.red_audition_member.contains(LoginUtils.getUid()) | bean.blues_audition_member.contains(LoginUtils.getUid()) | bean.shiyin_member.contains(LoginUtils.getUid())) {
            msgToast(getString(R.string.already_on_queue));
        } else if (bean.showLove.type.equals("1")) {
            sendRequest("add_audition", new RoomIdBean(bean.room_id));
        } else marryPopupQueue = new MarryPopupQueue(mActivity, bean, LoginUtils.getUid().equals(bean.preside));
    }

    /**
     * Host menu items by position: 0 toggles the host's own mic, 1 leaves the host seat, 2 opens
     * the mode setting dialog, 3 opens the waiting queue. The window closes after any item.
     */
    private void openHostMenu() {
        HostMenuPopWindow window = new HostMenuPopWindow(mActivity, bean, 2);
        window.setListener((adapter, view, position) -> {
            switch (position) {
                case 0:
                    // A user in close_mic_member is currently muted, so the tap unmutes; the icon
                    // changes at once and updateCloseMicUser later sets it again from the server
                    // list.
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

                            sendRequest("host_down", new RoomIdBean(bean.room_id));
                            micSwitch(false);
                        }

                        @Override
                        public void onLeft() {

                        }
                    });
                    dialog.show();
                    break;
                case 2:
                    if (bean.showLove.type.equals("1")) {
                        loveSettingDialog = new LoveSettingDialog(mContext, bean);
                        loveSettingDialog.show();
                    } else {
                        // Fight settings send start and end requests; the outcome comes back
                        // through fightStart and fightEnd.
                        FightSettingDialog fightSettingDialog = new FightSettingDialog(mContext, bean.showLove.step);
                        fightSettingDialog.setListener(new FightSettingDialog.ControlCoreClickListener() {
                            @Override
                            public void onStartClick() {
                                sendRequest("start_team_fight", new RoomIdBean(bean.room_id));
                            }

                            @Override
                            public void onDelayedClick() {
                            }

                            @Override
                            public void onEndClick() {
                                sendRequest("end_team_fight", new RoomIdBean(bean.room_id));
                            }
                        });
                        fightSettingDialog.show();
                    }
                    break;
                case 3: //设置队列
                    if (bean.showLove.type.equals("1")) {
                        // In blind-date mode the queue popup opens only when someone is waiting.
                        if (bean.shiyin_member.size() > 0) {
                            shiyinPop = new PopupQueue(mActivity, findViewById(android.R.id.content), bean, 3, 2);
                            shiyinPop.setClickListener(new PopupQueue.ClickListener() {
                                @Override
                                public void cancelClick() {
                                    sendRequest("cancel_audition_by_user", new RoomIdBean(bean.room_id));
                                }

                                @Override
                                public void onItemChildClickListener(MemberInfo memberInfo, int position) {
                                }
                            });
                        }
                    } else {
                        marryPopupQueue = new MarryPopupQueue(mActivity, bean, LoginUtils.getUid().equals(bean.preside));
                    }
                    break;
            }
            window.dismiss();
        });
        window.show();
    }

    /**
     * Bottom-left controls; which of them is visible is set by the role layouts above.
     */
    @OnClick({R.id.iv_join_game, R.id.tv_paidui, R.id.host_button, R.id.iv_mic, R.id.tv_down_mic})
    public void onLeftBottomClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_join_game:
                joinGame();
                break;
            case R.id.tv_paidui:
                if (bean.showLove.type.equals("1")) {
                    shiyinPop = new PopupQueue(this, findViewById(android.R.id.content), bean, 2, 2);
                    shiyinPop.setClickListener(new PopupQueue.ClickListener() {
                        @Override
                        public void cancelClick() {
                            sendRequest("cancel_audition", new RoomIdBean(bean.room_id));
                        }

                        @Override
                        public void onItemChildClickListener(MemberInfo memberInfo, int position) {

                        }
                    });
                } else
                    marryPopupQueue = new MarryPopupQueue(mActivity, bean, LoginUtils.getUid().equals(bean.preside));
                break;
            case R.id.host_button: //host
                openHostMenu();
                break;
            case R.id.iv_mic:
                // A user whose seat number is in the host's closed-seat list may not unmute; for
                // users not on a seat findSelfMic gives 0 or -1, which are not seat numbers in
                // that list.
                if (bean.close_mic_location.contains(String.valueOf(findSelfMic(LoginUtils.getUid())))) {
                    msgToast(getString(R.string.you_have_bean_banned_from_host));
                } else {
                    if (bean.close_mic_member.contains(LoginUtils.getUid())) {
                        ivMic.setImageResource(R.mipmap.laba);
                        micSwitch(true);
                    } else {
                        ivMic.setImageResource(R.mipmap.laba_jingyin);
                        micSwitch(false);
                    }
                }
                break;
            case R.id.tv_down_mic:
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


    /**
     * Moves a member to a chosen seat through admin_pw_mic; occupied seats only show a toast.
     */
    final void showSeatChooseDialog(MemberInfo memberInfo, int pos) {
        PlaySeatChooseDialog playSeatChooseDialog = new PlaySeatChooseDialog(mContext, bean, memberInfo);
        playSeatChooseDialog.setOnSeatClickListener(new PlaySeatChooseDialog.OnSeatClickListener() {
            @Override
            public void onSeatNoMan(int pos) {
                playSeatChooseDialog.dismiss();
                sendRequest("admin_pw_mic", new AdminPwMicBean(bean.room_id, memberInfo.uid, "" + pos));
            }

            @Override
            public void onSeatHasMan(int pos) {
                ToastUtils.show(getString(R.string.seat_occupied));
            }
        });
        playSeatChooseDialog.show();
    }

    /**
     * Returns the 1-based seat number of a seated uid, -1 for the host, 0 otherwise, e.g.
     * mic_member {"3":"42"} gives 3 for "42". Seat membership is checked before host, so a uid in
     * both places reports its seat.
     */
    private int findSelfMic(String uid) {
        if (bean.mic_member.containsValue(uid)) {
            for (Map.Entry<String, String> entry : bean.mic_member.entrySet()) {
                if (entry.getValue().equals(uid)) return Integer.parseInt(entry.getKey());
            }
            return 0;
        } else if (bean.preside.equals(uid)) {
            return -1;
        } else return 0;
    }

    /**
     * Socket push callbacks for this room; each updates the matching bean fields first and then
     * the views, so later reads of bean stay consistent with what is shown.
     */
    MarryRoomHandler marryRoomHandler = new MarryRoomHandler() {
        @Override
        public void stepChange(int step) {
            // Step is stored before setLoveStep, which reads bean for the host and seat checks; an
            // open love setting dialog is kept in step too.
            bean.showLove.step = step;
            setLoveStep(step);
            if (loveSettingDialog != null && loveSettingDialog.isShowing()) {
                loveSettingDialog.setStep(step);
            }
        }

        @Override
        public void startLoveFail(String msg) {
            showErrorToast(msg);
        }

        @Override
        public void chooseLove(String selectUid, String applyUid) {
            // Highlights the applicant's seat on both adapters as a 0-based position; unseated
            // applicants are ignored.
            int l = findSelfMic(applyUid);
            if (l > 0) {
                leftSeatAdapter.setLovePosition(l - 1);
                rightSeatAdapter.setLovePosition(l - 1);
            }
        }

        @Override
        public void cancelChooseLove(String selectUid, String applyUid) {
            leftSeatAdapter.setLovePosition(-1);
            rightSeatAdapter.setLovePosition(-1);
        }

        @Override
        public void updateChooseStatus(Map<String, Integer> love_status) {
            bean.showLove.love_status = love_status;
            leftSeatAdapter.setSelectMap(love_status);
            rightSeatAdapter.setSelectMap(love_status);
        }

        @Override
        public void selectLoveDown(String uid) {
            leftSeatAdapter.setLovePosition(-1);
            rightSeatAdapter.setLovePosition(-1);
        }

        // Stores the public love map, then plays the love animation between two seats; the mic
        // numbers here are 0-based positions, e.g. apply_mic 6 picks right-grid cell 2 and
        // select_mic 1 picks left-grid cell 1.
        @Override
        public void publicLove(int apply_mic, int select_mic, Map<String, String> public_love_status) {
            bean.showLove.public_love_status = public_love_status;
            leftSeatAdapter.setPublicMap(public_love_status);
            rightSeatAdapter.setPublicMap(public_love_status);
            View view = apply_mic >= 4 ? gridRight.getChildAt(apply_mic - 4) : gridLeft.getChildAt(apply_mic);
            View view1 = select_mic >= 4 ? gridRight.getChildAt(select_mic - 4) : gridLeft.getChildAt(select_mic);
            // The animation helper is used only on Lollipop and newer.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                MarryAnimHelper.selectLoveAnim(mActivity, view, view1);
        }

        @Override
        public void updatePublicStatus(Map<String, String> public_love_status) {
            bean.showLove.public_love_status = public_love_status;
            leftSeatAdapter.setPublicMap(public_love_status);
            rightSeatAdapter.setPublicMap(public_love_status);
        }

        @Override
        public void resetMeiliValue(Map<String, UserScoreBean> scoreBeanMap) {
            bean.showLove.user_score = scoreBeanMap;
            leftSeatAdapter.setValue(scoreBeanMap);
            rightSeatAdapter.setValue(scoreBeanMap);
        }

        @Override
        public void resetCap(CapBean capBean) {
            bean.showLove.cap = capBean;
            setCap(capBean);
        }

        // The parameter shadows the bean field, so the room is reached through
        // MarryRoomActivity.this; the pair animation starts after a 4 second delay and only if
        // both members are known locally.
        @Override
        public void cpSuccess(CPBean bean) {
            new Handler().postDelayed(() -> {
                MemberInfo opUser = MarryRoomActivity.this.bean.member_list.get(bean.op_uid);
                MemberInfo toUser = MarryRoomActivity.this.bean.member_list.get(bean.to_uid);
                if (opUser != null && toUser != null) {
                    MarryAnimHelper.cpCombinationAnim(mActivity, Integer.parseInt(bean.cp_scene), opUser, toUser, MarryRoomActivity.this.bean.room_id);
                }
            }, 4000);


        }

        @Override
        public void cpPlane(CPPlaneBean bean) {
            SpannableString spannableString = bean.toCPSpan();
            PlaneAnimHelper.PlaneSerialize planeSerialize = new PlaneAnimHelper.PlaneSerialize(spannableString, 2, bean.room_id);
            planeAnimHelper.add(planeSerialize);
        }

        @Override
        public void switchError(String msg) {
            showErrorToast(msg);
        }

        // Switching mode clears every blind-date and fight field (scores, maps, caps, best
        // supporter, MVP/SVP) and resets step to 0, then redraws scores and removes caps from that
        // cleared state.
        @Override
        public void switchSuccess(SwitchRoomBean bean) {
            setRoomType(bean.type);
            MarryRoomActivity.this.bean.showLove.type = bean.type;
            MarryRoomActivity.this.bean.showLove.user_score = new HashMap<>();
            MarryRoomActivity.this.bean.showLove.love_status = new HashMap<>();
            MarryRoomActivity.this.bean.showLove.public_love_status = new HashMap<>();
            MarryRoomActivity.this.bean.showLove.cap = null;
            MarryRoomActivity.this.bean.showLove.best = null;
            MarryRoomActivity.this.bean.showLove.red_weapon = 0;
            MarryRoomActivity.this.bean.showLove.blues_weapon = 0;
            MarryRoomActivity.this.bean.showLove.red_total = 0;
            MarryRoomActivity.this.bean.showLove.blues_total = 0;
            MarryRoomActivity.this.bean.showLove.mvp = 0;
            MarryRoomActivity.this.bean.showLove.svp = 0;
            leftSeatAdapter.setValue(MarryRoomActivity.this.bean.showLove.user_score);
            rightSeatAdapter.setValue(MarryRoomActivity.this.bean.showLove.user_score);
            leftSeatAdapter.setSelectMap(MarryRoomActivity.this.bean.showLove.love_status);
            rightSeatAdapter.setSelectMap(MarryRoomActivity.this.bean.showLove.love_status);

            leftSeatAdapter.setPublicMap(MarryRoomActivity.this.bean.showLove.public_love_status);
            rightSeatAdapter.setPublicMap(MarryRoomActivity.this.bean.showLove.public_love_status);

            leftSeatAdapter.setLovePosition(-1);
            rightSeatAdapter.setLovePosition(-1);
            MarryRoomActivity.this.bean.showLove.step = 0;
            if (bean.type.equals("1")) msgToast(getString(R.string.room_switch_blind_date_mode));
            else msgToast(getString(R.string.room_switch_team_fight_mode));

            resetFightScore();
            setMvpSvpCap();
            setCap(MarryRoomActivity.this.bean.showLove.cap);
        }

        // A new fight sets step 1, restarts the countdown from the server's count_down and zeroes
        // all team scores before redrawing.
        @Override
        public void fightStart(FightStartSuccess success) {
            msgToast(success.message);
            bean.showLove.count_down = success.count_down;
            bean.showLove.step = 1;
            refreshFightTimer();
            bean.showLove.svp = 0;
            bean.showLove.mvp = 0;
            bean.showLove.red_total = 0;
            bean.showLove.blues_total = 0;
            bean.showLove.red_weapon = 0;
            bean.showLove.blues_weapon = 0;
            bean.showLove.user_score = new HashMap<>();
            bean.showLove.best = null;

            ivShenhao.setImageResource(0);
            resetFightScore();
            setMvpSvpCap();
        }

        @Override
        public void delaySuccess(int count_down) {
            bean.showLove.count_down = count_down;
            refreshFightTimer();
        }

        // Stores final scores and levels; step 0 makes setWuqi remove every weapon overlay.
        @Override
        public void fightEnd(FightResult result) {
            bean.showLove.step = 0;
            bean.showLove.count_down = 0;
            refreshFightTimer();
            bean.showLove.red_total = result.red_total;
            bean.showLove.blues_total = result.blues_total;
            bean.showLove.mvp = result.mvp;
            bean.showLove.svp = result.svp;
            bean.showLove.red_weapon = result.red_weapon;
            bean.showLove.blues_weapon = result.blues_weapon;

            setWuqi();

            List<MemberInfo> infoList = new ArrayList<>();
            // Ties count as a red win; red is seats 1–4, blue seats 5–8, and only occupied seats
            // join the win animation.
            if (result.red_total >= result.blues_total) {
                for (int i = 1; i < 5; i++) {
                    String uid = bean.mic_member.get("" + i);
                    MemberInfo memberInfo = bean.member_list.get(uid);
                    if (memberInfo != null) infoList.add(memberInfo);
                }
                // After the win animation only the MVP's own client sends the wheel request, which
                // opens the penalty wheel for everyone through wheel().
                FightAnimHelper.fightWinAnim(mActivity, infoList, () -> {
                    if (LoginUtils.getUid().equals(bean.showLove.mvp + ""))
                        sendRequest("user_defined", new WheelUserDefined(bean.room_id, "wheel"));
                });
            } else {
                for (int i = 5; i < 9; i++) {
                    String uid = bean.mic_member.get("" + i);
                    MemberInfo memberInfo = bean.member_list.get(uid);
                    if (memberInfo != null) infoList.add(memberInfo);
                }
                FightAnimHelper.fightWinAnim(mActivity, infoList, () -> {
                    if (LoginUtils.getUid().equals(bean.showLove.mvp + ""))
                        sendRequest("user_defined", new WheelUserDefined(bean.room_id, "wheel"));
                });
            }

        }

        @Override
        public void fightScoreReset(FightScoreBean bean) {
            // user_score is replaced only when the push carries one; the totals, levels and
            // MVP/SVP are always taken.
            if (bean.user_score != null)
                MarryRoomActivity.this.bean.showLove.user_score = bean.user_score;
            leftSeatAdapter.setValue(MarryRoomActivity.this.bean.showLove.user_score);
            rightSeatAdapter.setValue(MarryRoomActivity.this.bean.showLove.user_score);
            MarryRoomActivity.this.bean.showLove.red_total = bean.red_total;
            MarryRoomActivity.this.bean.showLove.blues_total = bean.blues_total;
            MarryRoomActivity.this.bean.showLove.red_weapon = bean.red_weapon;
            MarryRoomActivity.this.bean.showLove.blues_weapon = bean.blues_weapon;
            MarryRoomActivity.this.bean.showLove.mvp = bean.mvp;
            MarryRoomActivity.this.bean.showLove.svp = bean.svp;
            resetFightScore();
            setMvpSvpCap();
        }

        // Stores both team queues, refreshes an open queue popup, then updates the host's total
        // badge or, for a queued user, the same total on the user's own badge.
        @Override
        protected void fightQueueUpdate(List<String> red_audition_member, List<String> blues_audition_member) {
            bean.blues_audition_member = blues_audition_member;
            bean.red_audition_member = red_audition_member;
            if (marryPopupQueue != null && marryPopupQueue.isPopShowing()) marryPopupQueue.notifyData(bean);
            if (LoginUtils.getUid().equals(bean.preside)) {
                if (bean.red_audition_member.size ()+ bean.blues_audition_member.size()> 0) {
                    houchangBadge.setBadgeNumber(bean.red_audition_member.size ()+ bean.blues_audition_member.size());
                } else if (houchangBadge != null) houchangBadge.hide(true);
            } else {
                if (bean.red_audition_member.contains(LoginUtils.getUid())|bean.blues_audition_member.contains(LoginUtils.getUid())){
                    paiduiBadge.setBadgeNumber(bean.red_audition_member.size() + bean.blues_audition_member.size());
                } else if (paiduiBadge != null) paiduiBadge.hide(true);
            }
        }

        // Kept in cover_avatar so a later refresh can replay the effect.
        @Override
        protected void avatarGiftUpdate(AvatarGiftInfo avatarGiftInfo) {
            bean.cover_avatar.put(avatarGiftInfo.getUid(), avatarGiftInfo);
            coverDecorator.showCover(avatarGiftInfo);
        }

        @Override
        protected void pkMatching() {
            //匹配中
            pkDialog.receivePKMatchingMsg(bean.room_id);
        }

        @Override
        protected void pkStart(PKRoomInfo pkInfo) {
            //开始
            bean.room_pk = pkInfo;
            pkDialog.receivePKStartMsg(pkInfo);
        }

        @Override
        protected void pkUpdateScore(PKUpdateScoreBean scoreBean) {
            //更新比分
            pkDialog.receiveUpdateScoreMsg(scoreBean);
        }

        @Override
        protected void pkUpdateTime(PKUpdateTimeBean updateTimeBean) {
            //更新时间
            pkDialog.receiveUpdateTimeMsg(updateTimeBean);
        }

        @Override
        protected void pkEnd(String winUid) {
            //结束
            pkDialog.receivePKEndMsg(winUid);
        }

        @Override
        protected void endPKMatching() {
            //结束匹配
            pkDialog.dismiss();
        }

        @Override
        protected void receiveBox(TreasureBoxBean box) {
            new TreasureBoxView(mActivity, layoutType.getBottom() + bannerAd.getBottom()).setBoxBeanInfo(box);
        }

        @Override
        protected void receiveMsgBox(TreasureBoxResult treasureBoxResult) {
            messageAdapter.addData(new TreasureBoxMsgBean(treasureBoxResult));
        }

        @Override
        protected void receiveAppointedGiftPlane(AppointedGiftPlane plane) {
            planeAnimHelper.dispatchAppointedGiftPlane(plane);
        }

        @Override
        protected void receiveBreakEggResult(TurntableResult msg) {
            roomBasePresenter.getMemberInfo(bean, msg.uid, om -> {
                messageAdapter.addData(new BreakEggRoomMsgBean(msg));
                scrollToBottom(); });
        }

        @Override
        protected void receiveBreakEggPlane(BreakEggPresenter.Prize prize) {
            ChatRoomAnimHelper.showBreakEggPlane(MarryRoomActivity.this, prize);
        }

        // Server-side switches: "draw" hides the lottery button, "egg" reloads the room config,
        // "close_game" sets game_status "0", which makes the comment footer treat every user as
        // not on mic.
        @Override
        protected void closeAction(String action) {
            switch (action) {
                case "draw":
                    bean.roomInfo.turntable = "0";
                    if (bean.roomInfo.turntable.equals("1")) imgLottery.setVisibility(View.VISIBLE);
                    else imgLottery.setVisibility(View.GONE);
                    break;
                case "egg":
                    Map<String, String> map0 = new HashMap<>();
                    map0.put("token", LoginUtils.getToken());
                    map0.put("g_type", "3");
                    map0.put("room_id", bean.room_id);
                    roomBasePresenter.roomConfig(map0);
                    break;
                case "close_game":
                    bean.roomInfo.game_status = "0";
                    break;
            }
        }

        // Only the current user's own update matters: present in either team queue shows the queue
        // layout, otherwise the spectator layout.
        @Override
        public void fightUidUpdate(String uid) {
            if (LoginUtils.getUid().equals(uid)) {
                if (bean.red_audition_member.contains(uid)|bean.blues_audition_member.contains(uid)) {
                    onQueue();
                } else downMic();
            }
        }

        @Override
        public void bestUpdate(BestBean bestBean) {
            bean.showLove.best = bestBean;
            if (bestBean != null) {
                DFImage.getInstance().displayCircleImg(ivShenhao, bestBean.avatar);
            } else ivShenhao.setImageResource(0);
        }

        // Every client opens the wheel with the MVP's name, but the last argument lets only the
        // MVP spin; the spin index and closing are broadcast as user_defined requests.
        @Override
        public void wheel() {
            MemberInfo memberInfo = bean.member_list.get(bean.showLove.mvp + "");
            wheelDialog = new TurntableDialog(mContext, memberInfo != null ? memberInfo.nickname : "",
                    LoginUtils.getUid().equals(bean.showLove.mvp+""));
            wheelDialog.setListener(new TurntableDialog.WheelListener() {
                @Override
                public void onStart(int index) {
                    WheelUserDefined userDefined = new WheelUserDefined(bean.room_id, "wheel_start");
                    userDefined.result = index;
                    sendRequest("user_defined", userDefined);
                }

                @Override
                public void onClose() {
                    sendRequest("user_defined", new WheelUserDefined(bean.room_id, "wheel_cancel"));
                }
            });
            wheelDialog.show();
        }

        // The result is 1-based into R.array.names, e.g. result 3 shows entry 2 as the penalty
        // text.
        @Override
        public void wheelStart(int result) {
            tvChengfa.setText(getResources().getStringArray(R.array.names)[result - 1]);
            if (wheelDialog != null && wheelDialog.isShowing()) wheelDialog.start(result);
        }

        @Override
        public void wheelCancel() {
            if (wheelDialog != null && wheelDialog.isShowing()) wheelDialog.dismiss();
        }

        // awardType "1" adds a chat message if the winner is known locally; awardType "2" shows a
        // full-screen plane. The two checks are independent.
        @Override
        public void turntableResult(TurntableResult result) {
            if (result.awardType.equals("1")) { //推送信息
                MemberInfo member = bean.member_list.get(result.uid);
                if (member == null) return;
                messageAdapter.addData(new LuckyTurntableRoomMsgBean("", member, result));
                scrollToBottom();
            }
            if (result.awardType.equals("2"))  //页面飞屏
                ChatRoomAnimHelper.turntablePlane(mActivity, result);
        }

        // After reconnecting, the room is requested again and refreshSuccess repaints it through
        // joinRoomSuccess without the entry animation.
        @Override
        protected void onReconnectSuccess(String roomId) {
            sendRequest("refresh_room", new RoomIdBean(roomId));
        }

        @Override
        protected void refreshSuccess(RoomBean bean) {
            joinRoomSuccess(bean, false);
        }

        // Adds the guest to member_list before anything reads it, then shows the join message,
        // bumps the online count and plays the entry animation.
        @Override
        protected void guestJoinRoom(MemberInfo memberInfo) {
            MarryRoomActivity.this.bean.member_list.put(memberInfo.uid, memberInfo);
            messageAdapter.addData(new JoinRoomMsgBean(getString(R.string.entered_room), memberInfo));
            scrollToBottom();
            MarryRoomActivity.this.bean.room_number++;
            tvNum.setText(MarryRoomActivity.this.bean.room_number + "");
            EntryAnim(memberInfo);
        }

        @Override
        protected void guestQuitRoom(String uid) {
            MarryRoomActivity.this.bean.member_list.remove(uid);
            MarryRoomActivity.this.bean.room_number--;
            tvNum.setText(MarryRoomActivity.this.bean.room_number + "");
        }

        @Override
        protected void hotScore(String s) {
        }

        // New host: the host layout and, in love step 3, the host's seat display type 4 apply only
        // on that user's client.
        @Override
        protected void hostUp(String uid) {
            bean.preside = uid;
            if (LoginUtils.getUid().equals(uid)) {
                hostOnMic();
                if (MarryRoomActivity.this.bean.showLove.step == 3) {
                    leftSeatAdapter.setSHOW_TYPE(4);
                    rightSeatAdapter.setSHOW_TYPE(4);
                }
            }
            updateHostMic();
            if (MarryRoomActivity.this.bean.member_list.get(uid) != null) {
                messageAdapter.addData(new MicUpDownRoomMsgBean(getString(R.string.up_host_mic), MarryRoomActivity.this.bean.member_list.get(uid)));
                scrollToBottom();
            }
            coverDecorator.upMike(uid);
        }

        // preside "0" marks the host seat empty; the leaving host mutes and returns to the
        // spectator layout, and in step 3 seats fall back to type 3.
        @Override
        protected void hostDown(String uid) {
            bean.preside = "0";
            ivHostJingyin.setVisibility(View.GONE);
            if (LoginUtils.getUid().equals(uid)) {
                downMic();
                micSwitch(false);
                if (bean.showLove.step == 3) {
                    leftSeatAdapter.setSHOW_TYPE(3);
                    rightSeatAdapter.setSHOW_TYPE(3);
                }
            }
            updateHostMic();
            if (bean.member_list.get(uid) != null) {
                messageAdapter.addData(new MicUpDownRoomMsgBean(getString(R.string.down_host_mic), bean.member_list.get(uid)));
                scrollToBottom();
            }
            coverDecorator.downMike(uid);
        }

        // Stores the audition queue and updates an open popup and the badges the same way as
        // fightQueueUpdate.
        @Override
        protected void updateShiYinQueue(List<String> shiyinMembers) {
            bean.shiyin_member = shiyinMembers;
            if (shiyinPop != null && shiyinPop.isPopShowing()) shiyinPop.notifyData(bean);
            if (LoginUtils.getUid().equals(bean.preside)) {
                if (bean.shiyin_member.size() > 0) {
                    houchangBadge.setBadgeNumber(bean.shiyin_member.size());
                } else if (houchangBadge != null) houchangBadge.hide(true);
            } else {
                if (bean.shiyin_member.contains(LoginUtils.getUid())) {
                    paiduiBadge.setBadgeNumber(bean.shiyin_member.size());
                } else if (paiduiBadge != null) paiduiBadge.hide(true);
            }
        }

        // Only the current user's own queue change is handled; joining shows the queue layout and
        // opens the queue popup with a cancel action.
        @Override
        protected void shiyinUid(String uid) {
            if (!uid.equals(LoginUtils.getUid())) return;
            if (bean.shiyin_member.contains(uid)) {
                onQueue();
                msgToast(getString(R.string.already_on_mic_queue));
                shiyinPop = new PopupQueue(mActivity, findViewById(android.R.id.content), bean, 2, 2);
                shiyinPop.setClickListener(new PopupQueue.ClickListener() {
                    @Override
                    public void cancelClick() {
                        sendRequest("cancel_audition", new RoomIdBean(bean.room_id));
                    }

                    @Override
                    public void onItemChildClickListener(MemberInfo memberInfo, int position) {

                    }
                });
            } else downMic();
        }

        // notifyPwMic must run before setWuqi, because setWuqi decides per seat from the adapters'
        // items.
        @Override
        protected void pwQueueUpdate(Map<String, String> mic_member) {
            bean.mic_member = mic_member;
            notifyPwMic();
            setWuqi();
        }

        // changeRoomInfoType selects the field: 1 name, 2 notice, 3 greeting, 4 cover image, 5
        // background, which is repainted; a malformed message is only logged.
        @Override
        protected void notifyRoomInfo(String msg) {
            try {
                JSONObject jsonObject = new JSONObject(msg);
                if (jsonObject.getInt("changeRoomInfoType") == 1) {
                    RoomNameBean roomNameBean = new Gson().fromJson(msg, RoomNameBean.class);
                    bean.roomInfo.room_name = roomNameBean.getRoomName();
                    tvTitle.setText(bean.roomInfo.room_name);
                } else if (jsonObject.getInt("changeRoomInfoType") == 2) {
                    RoomNoticBean roomNoticBean = new Gson().fromJson(msg, RoomNoticBean.class);
                    bean.roomInfo.notice = roomNoticBean.getRoomNotice();
                } else if (jsonObject.getInt("changeRoomInfoType") == 3) {
                    RoomWelcomeBean roomWelcomeBean = new Gson().fromJson(msg, RoomWelcomeBean.class);
                    bean.roomInfo.room_greeting = roomWelcomeBean.getWelcomeString();
                } else if (jsonObject.getInt("changeRoomInfoType") == 4) {
                    RoomHeadBean roomHeadBean = new Gson().fromJson(msg, RoomHeadBean.class);
                    bean.roomInfo.thumb = roomHeadBean.getRoomHeadImg();
                } else if (jsonObject.getInt("changeRoomInfoType") == 5) {
                    RoomBgBean roomBgBean = new Gson().fromJson(msg, RoomBgBean.class);
                    bean.roomInfo.room_backgroundimg = roomBgBean.getRoombgImg();
                    notifyRoomBackground();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void kickRoomSelf() {
            msgToast(getString(R.string.kicked_out_of_room_by_host));
            finishActivityAndService(getString(R.string.kicked_out_of_room_by_host));
        }

        // The sender's seat is looked up once before the switch; emoji and shake types play an
        // animation over that seat (-1 host, 1–4 left cell pos-1, 5–8 right cell pos-5, e.g. seat
        // 6 is right cell 1). Unknown types add nothing but still scroll.
        @Override
        protected void receiveRoomChat(RoomChatBean roomChatBean) {
            int pos = findSelfMic(roomChatBean.uid);
            switch (roomChatBean.type) {
                case "text":
                    // This local shadows the bean field, hence the qualified
                    // MarryRoomActivity.this.bean on the next line.
                    TextRoomMsgBean bean = new TextRoomMsgBean(roomChatBean.message, roomChatBean.nickname, roomChatBean.userProperty);
                    bean.isHost = MarryRoomActivity.this.bean.preside.equals(roomChatBean.uid);
                    messageAdapter.addData(bean);
                    break;
                case "image":
                    ImageRoomMsgBean imageRoomMsgBean = new ImageRoomMsgBean(roomChatBean.message, roomChatBean.nickname, roomChatBean.userProperty);
                    imageRoomMsgBean.isHost = MarryRoomActivity.this.bean.preside.equals(roomChatBean.uid);
                    messageAdapter.addData(imageRoomMsgBean);
                    break;
                case "emoji":
                    EmojiRoomMsgBean bean1 = new EmojiRoomMsgBean(roomChatBean.message, roomChatBean.nickname, roomChatBean.userProperty);
                    bean1.isHost = MarryRoomActivity.this.bean.preside.equals(roomChatBean.uid);
                    messageAdapter.addData(bean1);

                    if (pos == -1) {
                        EmojiAnimHelper.createEmojiOnSeat(mContext, rippleHost, mActivity, roomChatBean.message);
                    }
                    if (pos > 0 && pos < 5) {
                        View view = gridLeft.getChildAt(pos - 1);
                        EmojiAnimHelper.createEmojiOnSeat(mContext,(view !=null ? view.findViewById(R.id.ripple_view) : null ), mActivity, roomChatBean.message);
                    }
                    if (pos > 4 && pos < 9) {
                        View view = gridRight.getChildAt(pos - 5);
                        EmojiAnimHelper.createEmojiOnSeat(mContext,( view !=null ? view.findViewById(R.id.ripple_view) : null ), mActivity, roomChatBean.message);
                    }

                    break;
                case "dice":
                case "cyclesl":
                case "card":
                    GameRoomMsgBean bean0 = new GameRoomMsgBean(roomChatBean.message, roomChatBean.nickname, roomChatBean.userProperty, roomChatBean.type);
                    bean0.isHost = MarryRoomActivity.this.bean.preside.equals(roomChatBean.uid);
                    messageAdapter.addData(bean0);
                    break;
                case "shake":
                    EmojiRoomMsgBean bean3 = new EmojiRoomMsgBean(roomChatBean.message, roomChatBean.nickname, roomChatBean.userProperty, true);
                    bean3.isHost = MarryRoomActivity.this.bean.preside.equals(roomChatBean.uid);
                    messageAdapter.addData(bean3);
                    if (pos > 0 && pos < 5) {
                        View view = gridLeft.getChildAt(pos - 1);
                        MikeAnimHelper.startTakeMikeAnimation(mActivity,(view !=null ? view.findViewById(R.id.ripple_view) : null ), roomChatBean.message);
                    }
                    if (pos > 4 && pos < 9) {
                        View view = gridRight.getChildAt(pos - 5);
                        MikeAnimHelper.startTakeMikeAnimation(mActivity, (view !=null ? view.findViewById(R.id.ripple_view) : null ), roomChatBean.message);
                    }
                    if (pos == -1)
                        MikeAnimHelper.startTakeMikeAnimation(mActivity, ivHost, roomChatBean.message);
                    break;
            }
            scrollToBottom();
        }

        // Gifts from senders not in member_list are ignored. Several receivers produce one message
        // per receiver once each member is fetched, plus the flying animation; a single receiver
        // goes to the combo animation instead.
        @Override
        protected void sendGiftCall(GiftCallBackBean giftCallBackBean) {

            if (MarryRoomActivity.this.bean.member_list.get(giftCallBackBean.userid) == null)
                return;

            if (giftCallBackBean.pw_uid.length > 1) {
                roomBasePresenter.getMemberInfoArray(bean, giftCallBackBean.pw_uid, om -> {
                    SendGiftSuccessBack successBack = new SendGiftSuccessBack(bean.room_id, "gift", giftCallBackBean.gift_name,
                            giftCallBackBean.gift_path, om.nickname, "",
                            giftCallBackBean.gift_numbers, "", om.uid, giftCallBackBean.g_alias);
                    successBack.is_free = giftCallBackBean.is_free;
                    // The hot score is split evenly between receivers, e.g. 300 over three
                    // receivers gives 100 each.
                    successBack.giftHotScore = giftCallBackBean.giftHotScore / giftCallBackBean.pw_uid.length;
                    MemberInfo userInfo = MarryRoomActivity.this.bean.member_list.get(giftCallBackBean.userid);
                    messageAdapter.addData(new GiftRoomMsgBean("", userInfo, successBack));
                    scrollToBottom();
                });
                sendGiftSuccessCallBack(Arrays.asList(giftCallBackBean.pw_uid), giftCallBackBean.g_alias, giftCallBackBean.gift_numbers);
            } else {
                // 自己送的和已结束的连击不进入连击动画
                if (giftCallBackBean.userid.equals(LoginUtils.getUid())) return;
                if ("1".equals(giftCallBackBean.comboFinish)) return;
                doubleHitAnim.add(GiftDoubleHitBean.parse(giftCallBackBean));
            }
        }

        @Override
        protected void planeShow(PlaneShowBean planeShowBean) {
            planeAnimHelper.add(planeShowBean);
        }

        // Stores the muted list and refreshes seat mute marks, the host mute mark and the user's
        // own mic icon from it.
        @Override
        protected void updateCloseMicUser(List<String> close_mic) {
            bean.close_mic_member = close_mic;
            leftSeatAdapter.setJingyinByUser(bean.close_mic_member);
            rightSeatAdapter.setJingyinByUser(bean.close_mic_member);
            if (bean.close_mic_member.contains(bean.preside)) ivHostJingyin.setVisibility(View.VISIBLE);
            else ivHostJingyin.setVisibility(View.GONE);

            if (bean.close_mic_member.contains(LoginUtils.getUid())) ivMic.setImageResource(R.mipmap.laba_jingyin);
            else ivMic.setImageResource(R.mipmap.laba);
        }

        // Own seating switches to the on-mic layout and, in love step 2, to choosing display type
        // 2; the message shows the seat number findSelfMic finds for that uid.
        @Override
        protected void pwUpMic(String uid) {
            if (uid.equals(LoginUtils.getUid())) {
                onMic();
                if (MarryRoomActivity.this.bean.showLove.step == 2) {
                    leftSeatAdapter.setSHOW_TYPE(2);
                    rightSeatAdapter.setSHOW_TYPE(2);
                }
            }
            if (MarryRoomActivity.this.bean.member_list.get(uid) != null) {
                messageAdapter.addData(new MicUpDownRoomMsgBean(getString(R.string.up_mic_num_format, String.valueOf(findSelfMic(uid))),
                        MarryRoomActivity.this.bean.member_list.get(uid)));
                scrollToBottom();
            }
            coverDecorator.upMike(uid);
        }

        // Own leaving mutes the mic and returns to the spectator layout; both adapters redraw so
        // the seat shows empty.
        @Override
        protected void pwDownMic(String uid) {
            if (uid.equals(LoginUtils.getUid())) {
                downMic();
                micSwitch(false);
                if (MarryRoomActivity.this.bean.showLove.step == 2) {
                    leftSeatAdapter.setSHOW_TYPE(1);
                    rightSeatAdapter.setSHOW_TYPE(1);
                }
            }
            if (MarryRoomActivity.this.bean.member_list.get(uid) != null) {
                messageAdapter.addData(new MicUpDownRoomMsgBean(getString(R.string.down_mic_num_format, String.valueOf(findSelfMic(uid))),
                        MarryRoomActivity.this.bean.member_list.get(uid)));
                scrollToBottom();
            }
            leftSeatAdapter.notifyDataSetChanged();
            rightSeatAdapter.notifyDataSetChanged();
            coverDecorator.downMike(uid);
        }

        // If the user's own seat is among the closed ones the mic is muted; unseated users give 0
        // or -1 and never match.
        @Override
        protected void disableMicLocation(List<String> close_mic) {
            bean.close_mic_location = close_mic;
            if (close_mic.contains("" + findSelfMic(LoginUtils.getUid()))) micSwitch(false);
            leftSeatAdapter.setJingyinByHost(close_mic);
            rightSeatAdapter.setJingyinByHost( close_mic);
        }

        @Override
        protected void enableMicLocation(List<String> close_mic) {
            bean.close_mic_location = close_mic;
            leftSeatAdapter.setJingyinByHost(close_mic);
            rightSeatAdapter.setJingyinByHost(close_mic);
        }

        @Override
        protected void pleaseCivilized(String msg) {
            msgToast(msg);
        }

        @Override
        protected void micOperateFail(String msg) {
            showErrorToast(msg);
        }

        // A mass down order makes seated guests leave by sending self_down_mic and muting; the
        // host and spectators are not affected.
        @Override
        protected void allUserDownMic() {
            if (bean.mic_member.containsValue(LoginUtils.getUid())) {
                sendRequest("self_down_mic", new RoomIdBean(bean.room_id));
                micSwitch(false);
            }
        }

        @Override
        protected void serviceNotice(String msg) {
            messageAdapter.addData(new NoticeRoomMsgBean(msg, 20));
        }

        // Noble levels below 8 show an upgrade dialog and stop there, e.g. "5"; higher ones, e.g.
        // "9", queue the upgrade animation and update the donor's cached noble_id. A non-numeric
        // id also falls through to the animation.
        @Override
        protected void userUpGrade(UserUpGradeBean bean) {
            try {
                if (Integer.parseInt(bean.after_noble_id) < 8) {
                    UpGradeInfoBean infoBean = new UpGradeInfoBean();
                    infoBean.setUpdate_flag(2);
                    infoBean.setAfter_noble(bean.after);
                    infoBean.setAfter_noble_id(Integer.parseInt(bean.after_noble_id));
                    new UpGradeDialog(mContext, infoBean).show();
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            SerialExecutor.add(new UpGradeAnimSerialize(mActivity, bean));
            MemberInfo info = MarryRoomActivity.this.bean.member_list.get(bean.donor_uid);
            if (info != null) info.noble_id = bean.after_noble_id;
        }
    };

    private void finishActivityAndService(String finishMsg) {
        ChatRoomCloseHelper.closeChatRoom(this, finishMsg);
    }

    /**
     * Maps love step to the seat display type: 3 gives type 4 to the host and 3 to others, 2 gives
     * type 2 to seated users and 1 to others, 1 gives type 0, and 0 gives type -1 and clears all
     * love data, caps and the best supporter.
     */
    private void setLoveStep(int s) {
        switch (s) {
            case 3:
                tvStep.setText(R.string.marry_love_step3);
                if (bean.preside.equals(LoginUtils.getUid())) {
                    leftSeatAdapter.setSHOW_TYPE(4);
                    rightSeatAdapter.setSHOW_TYPE(4);
                } else {
                    leftSeatAdapter.setSHOW_TYPE(3);
                    rightSeatAdapter.setSHOW_TYPE(3);
                }
                leftSeatAdapter.setLovePosition(-1);
                rightSeatAdapter.setLovePosition(-1);
                break;
            case 2:
                tvStep.setText(R.string.marry_love_step2);
                if (bean.mic_member.containsValue(LoginUtils.getUid())) {
                    leftSeatAdapter.setSHOW_TYPE(2);
                    rightSeatAdapter.setSHOW_TYPE(2);
                } else {
                    leftSeatAdapter.setSHOW_TYPE(1);
                    rightSeatAdapter.setSHOW_TYPE(1);
                }
                break;
            case 1:
                tvStep.setText(R.string.marry_love_step1);
                leftSeatAdapter.setSHOW_TYPE(0);
                rightSeatAdapter.setSHOW_TYPE(0);
                break;
            case 0:
                tvStep.setText(R.string.guest_on_seat);
                leftSeatAdapter.setSHOW_TYPE(-1);
                rightSeatAdapter.setSHOW_TYPE(-1);
                bean.showLove.love_status = new HashMap<>();
                bean.showLove.public_love_status = new HashMap<>();
                bean.showLove.user_score = new HashMap<>();
                bean.showLove.cap = null;
                setCap(bean.showLove.cap);
                leftSeatAdapter.setValue(bean.showLove.user_score);
                rightSeatAdapter.setValue(bean.showLove.user_score);
                leftSeatAdapter.setPublicMap(bean.showLove.public_love_status);
                rightSeatAdapter.setPublicMap(bean.showLove.public_love_status);
                leftSeatAdapter.setSelectMap(bean.showLove.love_status);
                rightSeatAdapter.setSelectMap(bean.showLove.love_status);
                bean.showLove.best = null;
                ivShenhao.setImageResource(0);
                break;
        }
    }

    /**
     * Redraws both team panels from showLove: weapon overlays, level text, totals, level icons and
     * progress bars.
     */
    private void resetFightScore() {
        setWuqi();
        tvBlueLevel.setText("LV" + bean.showLove.blues_weapon);
        tvRedLevel.setText("LV" + bean.showLove.red_weapon);
        tvScoreRed.setText(bean.showLove.red_total + "");
        tvScoreBlue.setText(bean.showLove.blues_total + "");

        int leftLevel = 0;
        // Level icons: weapon 0 with a negative total gets the sixth icon, weapons 1–5 their own
        // icon, and weapon 0 with a total of zero or more stays 0, which clears the image.
        if (bean.showLove.red_weapon == 0 && bean.showLove.red_total < 0)
            leftLevel = R.mipmap.left_ico_6;
        else if (bean.showLove.red_weapon == 1) leftLevel = R.mipmap.left_ico_1;
        else if (bean.showLove.red_weapon == 2) leftLevel = R.mipmap.left_ico_2;
        else if (bean.showLove.red_weapon == 3) leftLevel = R.mipmap.left_ico_3;
        else if (bean.showLove.red_weapon == 4) leftLevel = R.mipmap.left_ico_4;
        else if (bean.showLove.red_weapon == 5) leftLevel = R.mipmap.left_ico_5;
        ivLevelLeft.setImageResource(leftLevel);

        int rightLevel = 0;
        if (bean.showLove.blues_weapon == 0 && bean.showLove.blues_total < 0)
            rightLevel = R.mipmap.right_ico_6;
        else if (bean.showLove.blues_weapon == 1) rightLevel = R.mipmap.right_ico_1;
        else if (bean.showLove.blues_weapon == 2) rightLevel = R.mipmap.right_ico_2;
        else if (bean.showLove.blues_weapon == 3) rightLevel = R.mipmap.right_ico_3;
        else if (bean.showLove.blues_weapon == 4) rightLevel = R.mipmap.right_ico_4;
        else if (bean.showLove.blues_weapon == 5) rightLevel = R.mipmap.right_ico_5;
        ivLevelRight.setImageResource(rightLevel);

        setProgress(progressBlue, bean.showLove.blues_total, bean.showLove.blues_weapon);
        setProgress(progressRed, bean.showLove.red_total, bean.showLove.red_weapon);
        leftSeatAdapter.setValue(bean.showLove.user_score);
        rightSeatAdapter.setValue(bean.showLove.user_score);
    }

    /**
     * true opens and false closes the local microphone through the room engine.
     */
    final void micSwitch(Boolean isOpen) {
        IApp.getInstance().roomEngine.changeMic(isOpen);
    }

    /**
     * Flies the gift image from the bottom bar to every receiver's seat; a gift without a
     * downloaded png under ZIP_DOWNPATH plays nothing.
     */
    private void sendGiftSuccessCallBack(List<String> list, String gAlias, String gNumbers) {
        FileManager fileManager = new FileManager(mContext);
        BitmapDrawable giftBitmap;
        String giftPath = Constants.ZIP_DOWNPATH + "gift/img/" + gAlias + ".png";

        if (!new File(giftPath).exists()) return;
        giftBitmap = new BitmapDrawable(null, fileManager.getAnimBitmap(giftPath));

        // Collects one target per receiver: left cells 0–3, right adapter positions 4–7 (cell
        // i-4), then the host avatar; a cell not yet laid out adds null.
        List<View> endViews = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            if (leftSeatAdapter.getItem(i) != null) {
                for (int j = 0; j < list.size(); j++) {
                    if (leftSeatAdapter.getItem(i).uid.equals(list.get(j))) {
                        View view = gridLeft.getChildAt(i);
                        endViews.add(view != null ? view.findViewById(R.id.iv_seat) : null);
                    }
                }
            }
        }
        for (int i = 4; i < 8; i++) {
            if (rightSeatAdapter.getItem(i) != null) {
                for (int j = 0; j < list.size(); j++) {
                    if (rightSeatAdapter.getItem(i).uid.equals(list.get(j))) {
                        View view = gridRight.getChildAt(i - 4);
                        endViews.add(view!= null ? view.findViewById(R.id.iv_seat) : null);
                    }
                }
            }
        }
        for (int j = 0; j < list.size(); j++) {
            if (bean.preside.equals(list.get(j))) {
                endViews.add(findViewById(R.id.iv_host));
            }
        }

        // "bomb" gifts start immediately; all others are queued in SerialExecutor so gift flights
        // play one after another.
        if (gAlias.equals("bomb")) {
            GiftAnimHelper.createInstance(mContext, giftBitmap,
                    findViewById(R.id.layout_bottom),
                    (ViewGroup) findViewById(android.R.id.content),
                    endViews, gAlias, gNumbers, 2).start(null);
        } else {
            SerialExecutor.add(GiftAnimHelper.createInstance(mContext, giftBitmap,
                    findViewById(R.id.layout_bottom),
                    (ViewGroup) findViewById(android.R.id.content),
                    endViews, gAlias, gNumbers, 2));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareSuccess(ChatRoomShareEvent event) {
        roomBasePresenter.getSharedGif();
    }

    /**
     * Marks a share reward as waiting (any non-empty flag value), animates it into the gift button
     * and clears the settings badge.
     */
    @Override
    public void getSharedGiftSuccess() {
        SharedPreferencesUtils.getInstance(IApp.getInstance().getContext()).put("chat_room_gift_pack_flag", "CLACK_FLAG_TO_PACK");

        AnimGiftIntoPack.createInstance(this, ContextCompat.getDrawable(
                this, R.drawable.icon_wind_chirm),
                layoutType, (ViewGroup) findViewById(android.R.id.content),
                imgGift).start();
        imgGift.setBackgroundResource(R.drawable.icon_gift_box_gif);
        uiWrapper.settingButton.hideTVMoreBadge();
    }

    // 扬声器 声波动画
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMemberSpeaker(IRtcEngineEventHandler.AudioVolumeInfo info) {
        // uid 0 in Agora's volume report is the local user, so it is swapped for the logged-in uid
        // before the seat lookup.
        String uid = String.valueOf(info.uid);
        if (uid.equals("0")) uid = LoginUtils.getUid();
        int micPos = findSelfMic(uid);
        if (micPos == -1) {
            rippleHost.start2Second();
        } else if (micPos > 0 && micPos < 5) {
            View view = gridLeft.getChildAt(micPos - 1);
            if (view != null) {
                RippleView rippleView = view.findViewById(R.id.ripple_view);
                if (rippleView != null) rippleView.start2Second();
            }
        } else if (micPos > 4) {
            View view = gridRight.getChildAt(micPos - 5);
            if (view != null) {
                RippleView rippleView = view.findViewById(R.id.ripple_view);
                if (rippleView != null) rippleView.start2Second();
            }
        }
    }

    /**
     * Does nothing after the user has scrolled up; otherwise scrolls after the next layout pass so
     * newly added items are counted.
     */
    private void scrollToBottom() {
        if (messageAdapter == null) return;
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
     * Top-right controls; the token and room id map is used by the collect request.
     */
    @OnClick({R.id.iv_collect, R.id.tv_room_notice, R.id.room_manage_viewer, R.id.rank_layout, R.id.iv_recharge})
    public void onRightTopClicked(View view) {
        Intent intent = new Intent();
        Map<String, String> map0 = new HashMap<>();
        map0.put("token", LoginUtils.getToken());
        map0.put("room_id", bean.room_id);
        switch (view.getId()) {
            case R.id.iv_collect:
                roomBasePresenter.collectRoom(map0);
                break;
            case R.id.tv_room_notice:
                NoticeDialog noticeDialog = new NoticeDialog(mContext);
                noticeDialog.setContentText(bean.roomInfo.notice);
                noticeDialog.show();
                break;
            case R.id.room_manage_viewer:
                intent.setClass(mContext, RoomUserDetailDialogActivity.class);
                intent.putExtra("memberinfo", bean.room_manage_info);
                intent.putExtra("roomBean",  bean);
                intent.putExtra("gift", giftBean);
                intent.putExtra("love", "1");
                startActivity(intent);
                break;
          case R.id.rank_layout:
              RoomRankListActivity.startRankActivity(this,bean.room_id);
            break;
        }
    }

    @OnClick({R.id.img_lottery, R.id.iv_shenhao, R.id.view_rule_fight, R.id.iv_rule_fight, R.id.iv_rule_marry, R.id.img_gift, R.id.layout_comment})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        Map<String, String> map0 = new HashMap<>();
        switch (view.getId()) {

            case R.id.img_lottery://抽奖
                // Rapid repeat taps are dropped; the lottery dialog is created once and reused.
                if (NoDoubleClickListener.isDoubleClick(view)) {
                    return;
                }
                if (turntableDialog == null) {
                    turntableDialog = LotteryTurntableDialog.newInstance(bean.room_id);
                }
                turntableDialog.show(getSupportFragmentManager());
                break;
            case R.id.iv_rule_marry:
                intent.setClass(mContext, ActivityRulesActivity.class);
                startActivity(intent);
                break;
            case R.id.view_rule_fight:
            case R.id.iv_rule_fight:
                intent.setClass(mContext, FightRuleActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_shenhao:
                if (bean.showLove.best != null && bean.showLove.best.uid != null) {
                    intent.setClass(mContext, RoomUserDetailDialogActivity.class);
                    intent.putExtra("uid", bean.showLove.best.uid);
                    intent.putExtra("roomBean", bean);
                    intent.putExtra("gift", giftBean);
                    intent.putExtra("love", "1");
                    startActivity(intent);
                }
                break;
            case R.id.img_gift:
                // With no gifts loaded yet the list is requested again instead of opening the
                // dialog.
                if (listgift.size() > 0) {
                    intent.setClass(mContext, GiftDialogActivity.class);
                    intent.putExtra("love", "1");
                    intent.putExtra("gift", giftBean);
                    intent.putExtra("roomBean", bean);
                    intent.putExtra("IndicatorFlag",
                            SharedPreferencesUtils.getInstance(IApp.getInstance().getContext()).get("chat_room_gift_pack_flag", ""));
                    startActivity(intent);
                    overridePendingTransition(R.anim.anim_pop_bottom_enter, R.anim.anim_pop_bottom_out);
                } else {
                    showErrorToast(getString(R.string.gift_data_error_toast2));
                    map0.put("token", LoginUtils.getToken());
                    map0.put("g_type", "3");
                    roomBasePresenter.getGiftList(map0);
                }

                // Opening the gift button always clears the share-reward flag and restores the
                // plain icon.
                imgGift.setBackgroundResource(R.mipmap.index_lw);
                SharedPreferencesUtils.getInstance(IApp.getInstance().getContext()).put("chat_room_gift_pack_flag", "");

                break;
            case R.id.layout_comment:
                boolean isonmic;
                // Game controls in the comment footer are on only when the room's game_status is
                // "1" and the user is host or seated.
                if (bean.roomInfo.game_status.equals("1")) {
                    isonmic = bean.preside.equals(LoginUtils.getUid()) | bean.mic_member.containsValue(LoginUtils.getUid());
                } else isonmic = false;
                CommentFooter footer = new CommentFooter(this, isonmic);
                footer.build(this, footer);
                footer.setEventListener(new CommentFooter.CommentEventListener() {
                    @Override
                    public void onSendClick(CharSequence s) {
                        sendRequest("chat", new RoomChatRequestBean(bean.room_id, s.toString(), bubble));
                    }

                    @Override
                    public void onEmojiClick(String type, String name) {
                        // Non-emoji picks send their own type; one named emoji entry is sent as
                        // type "shake" with message "1", which receiveRoomChat handles as the
                        // shake case.
                        if (!type.equals("emoji")) {
                            sendRequest("chat", new RoomChatRequestBean(bean.room_id, name, type, bubble));
                        } else if (name.equals("摇号")) {
                            sendRequest("chat", new RoomChatRequestBean(bean.room_id, "1", "shake", bubble));
                        } else {
                            sendRequest("chat", new RoomChatRequestBean(bean.room_id, name, "emoji", bubble));
                        }
                    }
                });
                break;
            default:
        }
    }

    @Override
    public void weekStarSuccess(List<WeekStarRedPeopleBean> weekStarRedPeopleBeans) {
        WeekStarRedPeopleShopDialog.createWeekStarBuilder(mContext).setWeekStarData(weekStarRedPeopleBeans).show();
    }

    @Override
    public void weekStarFail() {

    }

    /**
     * An empty or null list hides the banner. Taps: URLs containing "goldegg" open the break-egg
     * dialog, "zhouxing" requests the week star list shown by weekStarSuccess, and other non-empty
     * URLs open a web page with the token appended when logged in.
     */
    @Override
    public void bannerSuccess(final List<BannerBean> lists) {

        if (lists == null || lists.size() == 0) {
            bannerAd.setVisibility(View.GONE);
        } else {
            bannerAd.setVisibility(View.VISIBLE);
            BannerViewHolder holder = new BannerViewHolder(mContext);

            holder.setOnItemClickListener((position, view) -> {
                if (lists.get(position).getUrl().contains("goldegg")) {
                    //砸金蛋dialog
                    if (NoDoubleClickListener.isDoubleClick(view)) {
                        return;
                    }
                    if (breakEggDialog == null) {
                        breakEggDialog = BreakEggDialog.newInstance(bean.room_id);
                    }
                    breakEggDialog.show(getSupportFragmentManager());
                } else if (lists.get(position).getUrl().contains("zhouxing")) {
                    //网络请求 周星红人榜dialog
                    Map<String, String> stringStringMap = new HashMap<>();
                    stringStringMap.put("token", LoginUtils.getToken());
                    roomBasePresenter.getWeekStar(stringStringMap);

                } else if (!lists.get(position).getUrl().equals("")) {
                    String url = LoginUtils.isLogin() ? lists.get(position).getUrl() + "?token=" + LoginUtils.getToken() : lists.get(position).getUrl();
                    Intent intent = new Intent(mContext, HtmlActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("title", getString(R.string.activity));
                    startActivity(intent);
                }
            });

            bannerAd.setViewHolder(holder);
            bannerAd.addIndicator(indicatorView);
            bannerAd.setData(lists);
            bannerAd.setAutoTurning(true);
        }
    }

    private BreakEggDialog breakEggDialog;

    private LotteryTurntableDialog turntableDialog;

    /**
     * The lottery dialog is built on first load and only refreshed with new data afterwards; a
     * draw request sends count, source "2" and the room id.
     */
    @Override
    public void loadLotterySuccess(final GiftListBean bean) {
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

    LotteryDialog lotteryDialog;

    /**
     * After the draw animation, each prize priced 99 or more is announced with awardType "1" and
     * each priced 1314 or more also with awardType "2", e.g. a 1500 prize sends both. If the user
     * is missing from member_list no announcement is sent.
     */
    @Override
    public void lotterySuccess(List<LotteryBean> beans) {
        lotteryDialog.setOnLotteryEndListener(integer -> {
            //抽奖结束后 发送全服通知
            for (LotteryBean lotteryBean : beans) {
                MemberInfo memberInfo = bean.member_list.get(LoginUtils.getUid());
                if (memberInfo == null) break;
                if (lotteryBean.getPrice() >= 99) {
                    sendRequest("user_defined", new TurntableResult("turntable_result",
                            bean.room_id, "1",
                            LoginUtils.getUid(),
                            memberInfo.nickname,
                            lotteryBean.getName(),
                            lotteryBean.getPrice() + "",
                            String.valueOf(lotteryBean.getNum())
                    ));
                }
                if (lotteryBean.getPrice() >= 1314) {
                    sendRequest("user_defined", new TurntableResult("turntable_result",
                            bean.room_id, "2",
                            LoginUtils.getUid(),
                            memberInfo.nickname,
                            lotteryBean.getName(),
                            lotteryBean.getPrice() + "",
                            String.valueOf(lotteryBean.getNum())
                    ));
                }
            }
        });
        lotteryDialog.startLottery(beans);
    }

    @Override
    public void lotteryFail(String msg) {
        showErrorToast(msg);
        lotteryDialog.stopLottery();
    }

    /**
     * The server confirms the toggle, so the flag is flipped locally between 0 and 1 and the icon
     * follows.
     */
    @Override
    public void collectSuccess() {
        bean.self_collect = bean.self_collect == 0 ? 1 : 0;
        if (bean.self_collect == 1) ivCollect.setImageResource(R.mipmap.index_sc_hover);
        else ivCollect.setImageResource(R.mipmap.index_sc);
    }

    @Override
    public void collectFail(String msg) {

    }

    /**
     * Each successful load with gifts replaces giftBean and appends to listgift.
     */
    @Override
    public void giftSuccess(GiftListBean gift) {
        if (gift != null) {
            if (gift.getGift().size() > 0) {
                this.giftBean = gift;
                listgift.addAll(gift.getGift());
            }
        }
    }

    @Override
    public void giftFail(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void sendGiftSuccess(GiftSuccessBean bean) {

    }

    /**
     * Wraps the payload in a socket request named by url; replies and effects arrive later through
     * marryRoomHandler.
     */
    final <T extends BaseRequestBean> void sendRequest(String url, T b) {
        WebSocketManage.getInstance(mContext).send(new BaseSocketRequest(url, b));
    }

    public void back(View v) {
        finishActivityAndShowFloatWindow();
    }

    @Override
    public void onBackPressed() {
        finishActivityAndShowFloatWindow();
    }

    /**
     * Leaving keeps the room alive as a floating window when overlay permission exists on Android
     * M and newer; below M the room is closed, and without permission the room is closed once the
     * permission dialog calls back.
     */
    private void finishActivityAndShowFloatWindow() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            finishActivityAndService("");
        } else if (FloatManager.checkPermission(this)) {
            IApp.getInstance().roomEngine.showFloatWindow();
            finish();
        } else {
            FloatManager.requestPermission(this, (dialog, which) -> finishActivityAndService(""));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDouleHintBegin(BeginDoubleHintEvent event) {
        doubleHitAnim.beginDoubleHit(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void quitRoomSuccess(RoomCloseEvent event) {
        finish();
    }

    /**
     * Opens a member profile from a tapped name in the chat list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserClick(ClickableEvent event) {
        Intent intent = new Intent(mContext, RoomUserDetailDialogActivity.class);
        intent.putExtra("love", "1");
        intent.putExtra("roomBean", bean);
        intent.putExtra("uid", event.uid);
        intent.putExtra("gift", giftBean);
        if (bean.close_mic_location.size() > 0) {
            for (int i = 0; i < bean.close_mic_location.size(); i++) {
                if (bean.close_mic_location.get(i).equals("1")) intent.putExtra("isclose", true);
            }
        }
        startActivity(intent);
    }

    /**
     * Places the blind-date caps over their holders' seats 20 dp above the cell; a null cap
     * removes both. Levels "1", "2", "3" choose the drawable and other levels use the default; a
     * holder not on a guest seat stops the method.
     */
    private void setCap(CapBean capBean) {
        ViewGroup vp = (ViewGroup) findViewById(android.R.id.content);
        if (capBean == null) {
            if (vp.indexOfChild(sheCap) != -1) vp.removeViewAt(vp.indexOfChild(sheCap));
            if (vp.indexOfChild(manCap) != -1) vp.removeViewAt(vp.indexOfChild(manCap));
        } else {
            if (capBean.she != null) {
                View view;
                int pos = findSelfMic(capBean.she.uid);
                if (pos > 4) {
                    view = gridRight.getChildAt((findSelfMic(capBean.she.uid) - 5));
                } else if (pos > 0) {
                    view = gridLeft.getChildAt(findSelfMic(capBean.she.uid) - 1);
                } else return;
                int levels = -1;
                switch (capBean.she.level) {
                    case "1":
                        levels = 0;
                        break;
                    case "2":
                        levels = 1;
                        break;
                    case "3":
                        levels = 2;
                        break;
                }
                switch (levels) {
                    case 0:
                        sheCap.setImageResource(R.drawable.mz2);
                        break;
                    case 1:
                        sheCap.setImageResource(R.drawable.mz4);
                        break;
                    case 2:
                        sheCap.setImageResource(R.drawable.mz6);
                        break;
                    default:
                        sheCap.setImageResource(R.drawable.mz2);
                        break;
                }

                Rect outRect = new Rect();
                view.getGlobalVisibleRect(outRect);
                sheCap.setX(outRect.left);
                sheCap.setY(outRect.top - dimen(R.dimen.dp_20));
                if (vp.indexOfChild(sheCap) == -1) vp.addView(sheCap);
            } else {
                if (vp.indexOfChild(sheCap) != -1) vp.removeViewAt(vp.indexOfChild(sheCap));
            }
            if (capBean.man != null) {
                View view;
                int pos = findSelfMic(capBean.man.uid);
                if (pos > 4) {
                    view = gridRight.getChildAt((findSelfMic(capBean.man.uid) - 5));
                } else if (pos > 0) {
                    view = gridLeft.getChildAt(findSelfMic(capBean.man.uid) - 1);
                } else return;
                int levels = -1;
                switch (capBean.man.level) {
                    case "1":
                        levels = 0;
                        break;
                    case "2":
                        levels = 1;
                        break;
                    case "3":
                        levels = 2;
                        break;
                }
                switch (levels) {
                    case 0:
                        manCap.setImageResource(R.drawable.mz1);
                        break;
                    case 1:
                        manCap.setImageResource(R.drawable.mz3);
                        break;
                    case 2:
                        manCap.setImageResource(R.drawable.mz5);
                        break;
                    default:
                        manCap.setImageResource(R.drawable.mz2);
                        break;
                }
                Rect outRect = new Rect();
                view.getGlobalVisibleRect(outRect);
                manCap.setX(outRect.left);
                manCap.setY(outRect.top - dimen(R.dimen.dp_20));
                if (vp.indexOfChild(manCap) == -1) vp.addView(manCap);
            } else {
                if (vp.indexOfChild(manCap) != -1) vp.removeViewAt(vp.indexOfChild(manCap));
            }
        }
    }

    /**
     * Places the frame-animated MVP and SVP caps over the matching seats, or removes them when the
     * id is 0; a holder not on a guest seat stops the method.
     */
    private void setMvpSvpCap() {
        ViewGroup vp = (ViewGroup) findViewById(android.R.id.content);
        if (bean.showLove.mvp != 0) {
            ((AnimationDrawable) mvpCap.getDrawable()).start();
            View view;
            int pos = findSelfMic(bean.showLove.mvp + "");
            if (pos > 4) {
                view = gridRight.getChildAt((findSelfMic(bean.showLove.mvp + "") - 5));
            } else if (pos > 0) {
                view = gridLeft.getChildAt(findSelfMic(bean.showLove.mvp + "") - 1);
            } else return;
            Rect outRect = new Rect();
            view.getGlobalVisibleRect(outRect);
            mvpCap.setX(outRect.left);
            mvpCap.setY(outRect.top - dimen(R.dimen.dp_20));
            if (vp.indexOfChild(mvpCap) == -1) vp.addView(mvpCap);
        } else {
            ((AnimationDrawable) mvpCap.getDrawable()).stop();
            if (vp.indexOfChild(mvpCap) != -1) vp.removeViewAt(vp.indexOfChild(mvpCap));
        }

        if (bean.showLove.svp != 0) {
            ((AnimationDrawable) svpCap.getDrawable()).start();
            View view;
            int pos = findSelfMic(bean.showLove.svp + "");
            if (pos > 4) {
                view = gridRight.getChildAt((findSelfMic(bean.showLove.svp + "") - 5));
            } else if (pos > 0) {
                view = gridLeft.getChildAt(findSelfMic(bean.showLove.svp + "") - 1);
            } else return;
            Rect outRect = new Rect();
            view.getGlobalVisibleRect(outRect);
            svpCap.setX(outRect.left);
            svpCap.setY(outRect.top - dimen(R.dimen.dp_20));
            if (vp.indexOfChild(svpCap) == -1) vp.addView(svpCap);
        } else {
            if (vp.indexOfChild(svpCap) != -1) vp.removeViewAt(vp.indexOfChild(svpCap));
        }
    }

    /**
     * Type "1" shows the blind-date layout and reapplies the current love step; any other type
     * shows the fight layout, pushes seats down 84 dp, sets display type 5 and restarts the
     * countdown.
     */
    private void setRoomType(String type) {
        if (type.equals("1")) {  //相亲房
            roomBackground.setImageResource(R.mipmap.bgmarry_1);
            tvChengfa.setVisibility(View.GONE);
            layoutType.setBackgroundResource(0);
            tuanzhanCenter.setVisibility(View.GONE);
            xiangqinCenter.setVisibility(View.VISIBLE);
            tuanzhanContent.setVisibility(View.GONE);

            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, 0, 0);
            seatLayout.setLayoutParams(lp);

            setLoveStep(bean.showLove.step);
        } else {
            roomBackground.setImageResource(R.mipmap.bgfight_1);
            tvChengfa.setVisibility(View.VISIBLE);
            layoutType.setBackgroundResource(R.mipmap.tz_bj);
            tuanzhanCenter.setVisibility(View.VISIBLE);
            xiangqinCenter.setVisibility(View.GONE);
            tuanzhanContent.setVisibility(View.VISIBLE);

            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, dimen(R.dimen.dp_84), 0, 0);
            seatLayout.setLayoutParams(lp);
            leftSeatAdapter.setSHOW_TYPE(5);
            rightSeatAdapter.setSHOW_TYPE(5);

            tvScoreRed.setText(MarryRoomActivity.this.bean.showLove.red_total + "");
            tvScoreBlue.setText(MarryRoomActivity.this.bean.showLove.blues_total + "");
            refreshFightTimer();
        }
    }

    /**
     * Restarts the countdown from showLove.count_down; onNext writes each tick back so a later
     * restart resumes from the current second.
     */
    private void refreshFightTimer() {
        if (timerDispos != null && !timerDispos.isDisposed()) timerDispos.dispose();
        countDownObservable = RxCountDown.countdown(bean.showLove.count_down);
        countDownObservable.subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                timerDispos = d;
            }

            @Override
            public void onNext(Integer integer) {
                bean.showLove.count_down = integer;
                tvTimer.setText(format(integer));
                // At 5 seconds left the countdown animation plays.
                if (integer == 5) {
                    FightAnimHelper.counDownAnim(mActivity);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                LogUtils.iTag("团战倒计时--", "onComplete");
                timerDispos.dispose();
                // Only the host's client ends the fight when time runs out, and only while step is
                // still 1.
                if (LoginUtils.getUid().equals(bean.preside) && bean.showLove.step == 1)
                    sendRequest("end_team_fight", new RoomIdBean(bean.room_id));
            }
        });
    }

    /**
     * Formats seconds as minutes and seconds, e.g. 125 gives "02:05".
     */
    private String format(int count) {
        return new DecimalFormat("00").format(count / 60) + ":" + new DecimalFormat("00").format(count % 60);
    }

    /**
     * Each weapon level has a base score and a span; the bar shows score minus base over the span,
     * e.g. level 2 with 800 points shows 301 of 1500. Levels outside 0–6 use base 0 and max 0.
     */
    private void setProgress(RoundCornerProgressBar progress, int score, int level) {
        int max = 0;
        int minus = 0;
        switch (level) {
            case 0:
                minus = 0;
                max = 99;
                break;
            case 1:
                minus = 99;
                max = 400;
                break;
            case 2:
                minus = 499;
                max = 1500;
                break;
            case 3:
                minus = 1999;
                max = 8000;
                break;
            case 4:
                minus = 9999;
                max = 40000;
                break;
            case 5:
                minus = 49999;
                max = 50000;
                break;
            case 6:
                minus = 100000;
                max = 200000;
                break;

        }
        progress.setProgress(score - minus);
        progress.setMax(max);
    }

    /**
     * Weapon overlay per seat index 0–7, kept so it can be moved, replaced or removed.
     */
    Map<Integer, ImageView> wuqiViews = new HashMap<>();

    /**
     * Step 0 removes all weapon overlays; otherwise each occupied seat gets its team's weapon (red
     * for 0–3, blue for 4–7) and empty seats lose theirs.
     */
    private synchronized void setWuqi() {
        ViewGroup vp = (ViewGroup) findViewById(android.R.id.content);

        if (bean.showLove.step == 0) {
            Iterator<Map.Entry<Integer, ImageView>> iterator = wuqiViews.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, ImageView> next = iterator.next();
                if (next.getValue() != null && vp.indexOfChild(next.getValue()) != -1) {
                    vp.removeView(next.getValue());
                    iterator.remove();
                }
            }
            return;
        }

        for (int i = 0; i < 8; i++) {
            ImageView iv = wuqiViews.get(i);
            View view;
            MemberInfo m;
            int resource;
            if (i < 4) {
                view = gridLeft.getChildAt(i);
                m = leftSeatAdapter.getItem(i);
                if (bean.showLove.red_weapon == 0 && bean.showLove.red_total < 0)
                    resource = R.drawable.wuqi_left6_anim;
                else if (bean.showLove.red_weapon == 1) resource = R.drawable.wuqi_left2_anim;
                else if (bean.showLove.red_weapon == 2) resource = R.drawable.wuqi_left1_anim;
                else if (bean.showLove.red_weapon == 3) resource = R.drawable.wuqi_left3_anim;
                else if (bean.showLove.red_weapon == 4) resource = R.drawable.wuqi_left4_anim;
                else if (bean.showLove.red_weapon == 5) resource = R.drawable.wuqi_left5_anim;
                else resource = 0;
            } else {
                view = gridRight.getChildAt(i - 4);
                m = rightSeatAdapter.getItem(i);
                if (bean.showLove.blues_weapon == 0 && bean.showLove.blues_total < 0)
                    resource = R.drawable.wuqi_right6_anim;
                else if (bean.showLove.blues_weapon == 1) resource = R.drawable.wuqi_right2_anim;
                else if (bean.showLove.blues_weapon == 2) resource = R.drawable.wuqi_right1_anim;
                else if (bean.showLove.blues_weapon == 3) resource = R.drawable.wuqi_right3_anim;
                else if (bean.showLove.blues_weapon == 4) resource = R.drawable.wuqi_right4_anim;
                else if (bean.showLove.blues_weapon == 5) resource = R.drawable.wuqi_right5_anim;
                else resource = 0;
            }
            if (m != null) {
                addWuqi(vp, view, i, resource);
            } else {
                if (iv != null && vp.indexOfChild(iv) != -1) {
                    vp.removeView(iv);
                    wuqiViews.remove(i);
                }
            }
        }
    }

    /**
     * Resource 0 removes the overlay. A new overlay sits at the seat's top, shifted 20 dp right on
     * the left side and 20 dp left on the right side; the tag holds the resource id so a changed
     * weapon is detected and rebuilt through one recursive call.
     */
    private void addWuqi(ViewGroup vp, View showView, int seatPos, int resource) {
        ImageView iv = wuqiViews.get(seatPos);
        if (resource == 0) {
            if (iv != null && vp.indexOfChild(iv) != -1) {
                vp.removeView(iv);
                wuqiViews.remove(seatPos);
            }
        } else if (iv == null) {
            iv = new ImageView(mActivity);
            iv.setLayoutParams(new ViewGroup.LayoutParams(dimen(R.dimen.dp_70), dimen(R.dimen.dp_60)));
            Rect outRect = new Rect();
            showView.getGlobalVisibleRect(outRect);
            if (seatPos < 4) iv.setX(outRect.left + dimen(R.dimen.dp_20));
            else iv.setX(outRect.left - dimen(R.dimen.dp_20));

            iv.setY(outRect.top);
            iv.setImageResource(resource);
            ((AnimationDrawable) iv.getDrawable()).start();
            iv.setTag(resource + "");
            wuqiViews.put(seatPos, iv);
            vp.addView(iv);
        } else {  //如果武器改变了
            if (!iv.getTag().toString().equals(resource + "")) {
                vp.removeView(iv);
                wuqiViews.remove(seatPos);
                addWuqi(vp, showView, seatPos, resource);
            }
        }
    }

    @Override
    public void recharageValue(int value) {
        // A value of 1 hides the recharge button; any other value shows it.
        if (value == 1) ivRecharage.setVisibility(View.INVISIBLE);
        else ivRecharage.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateFireValue(String value) {

    }

    @Override
    public void onBubble(int bubble) {
        this.bubble = bubble;
    }

    @Override
    public void showPKTeamState(boolean isInTeam) {
        pkDialog.showJoinTeamState(isInTeam);
    }
}
