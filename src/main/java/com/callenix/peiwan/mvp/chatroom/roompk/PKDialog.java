/*
 * Drives the in-room PK panel. Matching, start, score, time and end messages update a shared
 * PKRoomInfo and pkState, and setPkState routes every change through show() into the view-state
 * methods. The panel is inflated on the first idle moment after a state is set, positioned under
 * the seat grid and bound with ButterKnife, so every view field stays null until then. A single
 * CountDownTimerPlus is reused across the preparing and ongoing phases and restarted only when
 * resetCountDown is set. Join and personal-data requests go through PKPresenter, which answers
 * through the IPKView callbacks.
 */
package com.callenix.peiwan.mvp.chatroom.roompk;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.MessageQueue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.baselibrary.DFImage;
import com.callenix.baselibrary.base.BaseActivity;
import com.callenix.baselibrary.util.LogUtils;
import com.callenix.peiwan.IApp;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.bean.PKRoomInfo;
import com.callenix.peiwan.mvp.chatroom.bean.PKUpdateScoreBean;
import com.callenix.peiwan.mvp.chatroom.bean.PKUpdateTimeBean;
import com.callenix.peiwan.mvp.chatroom.widget.PKProgressBar;
import com.callenix.peiwan.util.DrawableUtils;
import com.callenix.peiwan.util.LevelUtils;
import com.callenix.peiwan.util.LoginUtils;
import com.callenix.peiwan.widget.GridViewNoScroll;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements IPKView so PKPresenter can report join results, personal data, loading and toasts;
 * the loading and toast calls are forwarded to the hosting BaseActivity.
 */
public class PKDialog implements IPKView {

    /**
     * These bound views stay null until initView inflates the panel and calls ButterKnife.bind;
     * code that can run earlier, such as showJoinTeamState and the timer tick, checks for null
     * first.
     */
    @BindView(R.id.bt_open)
    Button btOpen;
    @BindView(R.id.iv_right_avatar)
    ImageView ivRightAvatar;
    @BindView(R.id.tv_right_nickName)
    TextView tvRightNickName;
    @BindView(R.id.tv_left_nickName)
    TextView tvLeftNickName;
    @BindView(R.id.iv_left_avatar)
    ImageView ivLeftAvatar;
    @BindView(R.id.pk_progressBar)
    PKProgressBar pkProgressBar;
    @BindView(R.id.rv_left)
    RecyclerView rvLeft;
    @BindView(R.id.rv_right)
    RecyclerView rvRight;
    @BindView(R.id.ib_rank_list_open)
    ImageButton ibRankListOpen;
    @BindView(R.id.group_rank_list)
    Group groupRankList;
    @BindView(R.id.rv_left_top4)
    RecyclerView rvLeftTop4;
    @BindView(R.id.rv_right_top4)
    RecyclerView rvRightTop4;
    @BindView(R.id.group_rank_top4)
    Group groupRankTop4;
    @BindView(R.id.group_ongoing)
    Group groupOngoing;
    @BindView(R.id.tv_matchTips)
    TextView tvMatchTips;
    @BindView(R.id.tv_bottom_bg)
    TextView tvBottomBg;
    @BindView(R.id.group_all)
    Group groupAll;
    @BindView(R.id.bt_join)
    Button btJoin;
    @BindView(R.id.tv_readyTips)
    TextView tvReadyTips;

    /**
     * Values of pkState; handlePKStartMsg maps message status 1, 2 and 3 to these in that order.
     */
    public static final int STATE_MATCHING = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_ONGOING = 2;

    /**
     * Whether the full rank lists replace the top-four strips; changePosition also centres the
     * panel while this is true.
     */
    private boolean rankListOpen;
    /**
     * Whether the panel body (groupAll) is expanded; recomputed from pkState only on a first
     * display, otherwise toggled by clickOpen.
     */
    private boolean open;
    /**
     * Whether the user has joined the team; clickJoin checks it before sending a join request, and
     * the join button's selected state follows it.
     */
    private boolean join;
    private PKPersonalDataDialog personalDataDialog;
    private PKResultDialog resultDialog;
    private Consumer<String> onPKEndListener;
    private GridViewNoScroll gridSeat;
    /**
     * Container the inflated panel is added to; found in the constructor and never reassigned.
     */
    private final FrameLayout rootView;
    /**
     * Null until the idle handler inflates it, and null again after destroyView; show() uses that
     * null to choose between displaying and scheduling inflation.
     */
    private ConstraintLayout layoutPK;
    /**
     * Current PK snapshot; replaced by every start message, updated in place by score and time
     * messages, and nulled by dismiss.
     */
    private PKRoomInfo roomInfo;
    /**
     * Created on the first timed phase and afterwards reused by resetting its duration.
     */
    private CountDownTimerPlus pkTimer;
    private int pkState;
    private BaseActivity activity;
    private PKPresenter pkPresenter;
    private Top4RankAdapter leftTop4Adapter;
    private Top4RankAdapter rightTop4Adapter;
    private RankAdapter leftAdapter;
    private RankAdapter rightAdapter;
    private PKRankDialog.PkRankBuilder rankBuilder;
    private PKCopywritingDialog copywritingDialog;
    /**
     * Idle callback that performs the deferred inflation; its executing flag stops show() from
     * queuing it twice.
     */
    private InitHandler initHandler = new InitHandler();

    /**
     * When false, checkAndStartTimer leaves an existing timer alone, so repeated show() calls do
     * not restart it; start and time messages and the end of the preparing phase set it so the
     * next check reloads the duration.
     */
    private boolean resetCountDown;

    /**
     * Tries three seat-grid ids in turn and throws IllegalArgumentException if the activity has
     * none of them, because changePosition positions the panel relative to that grid. No views are
     * inflated here.
     */
    public PKDialog(BaseActivity activity, Consumer<String> onPKEndListener) {
        this.activity = activity;
        this.onPKEndListener = onPKEndListener;
        this.gridSeat = activity.findViewById(R.id.grid_seat);
        if (this.gridSeat == null) {
            this.gridSeat = activity.findViewById(R.id.grid_left);
        }
        if (this.gridSeat == null) {
            this.gridSeat = activity.findViewById(R.id.grid_right);
        }
        if (this.gridSeat == null) {
            throw new IllegalArgumentException("没有找到座位框！");
        }
        this.rootView = activity.findViewById(R.id.layout_pk);
        pkPresenter = new PKPresenter(this);
    }

    /**
     * If the panel exists it is made visible, with first true only when it was hidden, so the
     * expanded flag is recomputed only on reappearance. Otherwise inflation is queued to run when
     * this thread's message queue goes idle; while one is pending, further calls return at once,
     * and the handler uses whatever pkState holds when it finally runs.
     */
    private void show() {
        if (layoutPK != null) {
            boolean first = layoutPK.getVisibility() == View.GONE;
            layoutPK.setVisibility(View.VISIBLE);
            showDifferentStateView(first);
        } else {
            if (initHandler.executing)return;
            Looper.myQueue().addIdleHandler(initHandler);
            initHandler.executing = true;
        }
    }

    private void initView() {
        layoutPK = (ConstraintLayout) View.inflate(activity, R.layout.dialog_chatroom_pk, null);
        layoutPK.setClickable(true);
        changePosition();
        rootView.addView(layoutPK);
        ButterKnife.bind(this, layoutPK);
        initTop4RankList();
        initRankList();
    }

    /**
     * Hides the panel rather than removing it, so a later show() reuses it. roomInfo is reset to
     * status 1 with zero scores before the field is nulled, and pkState returns to STATE_MATCHING.
     * The timer is only cancelled and is later reused with a new duration.
     */
    public void dismiss() {
        if (layoutPK!=null){
            layoutPK.setVisibility(View.GONE);
            pkProgressBar.setProgress(0, 0);
            leftTop4Adapter.setNewData(null);
            rightTop4Adapter.setNewData(null);
            leftAdapter.setNewData(null);
            rightAdapter.setNewData(null);
        }

        if (pkTimer != null) {
            pkTimer.cancelExtend();
        }
        rankListOpen = false;
        open = false;
        join = false;
        pkState = 0;
        resetCountDown = false;
        if (roomInfo != null){
            roomInfo.setStatus(1);
            roomInfo.setSelf_room_score(0);
            roomInfo.setOpposite_room_score(0);
            roomInfo = null;
        }
    }

    private boolean isShowing() {
        return layoutPK != null && layoutPK.getVisibility() != View.GONE;
    }

    /**
     * Removes the panel and nulls layoutPK, so a later setPkState inflates and binds it again; the
     * presenter is told to release its resources.
     */
    public void destroyView() {
        if (layoutPK != null) {
            rootView.removeView(layoutPK);
            layoutPK = null;
        }
        if (pkTimer != null && pkTimer.running) {
            pkTimer.cancelExtend();
        }
        pkPresenter.onDestroy();
    }

    /**
     * With the rank list collapsed, the panel is centred horizontally with its top margin at the
     * bottom of the seat grid's visible rectangle; a grid ending at 640 px puts the panel's top at
     * 640 px. With the full list open, the panel is centred with no top margin. The 10 dp side
     * margins are set only when the panel has no params yet.
     */
    private void changePosition() {
        Rect bounds = new Rect();
        gridSeat.getGlobalVisibleRect(bounds);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutPK.getLayoutParams();
        if (params == null) {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = dimen(R.dimen.dp_10);
            params.rightMargin = dimen(R.dimen.dp_10);
        }
        if (rankListOpen) {
            params.topMargin = 0;
            params.gravity = Gravity.CENTER;
        } else {
            params.gravity = Gravity.CENTER_HORIZONTAL;
            params.topMargin = bounds.bottom;
        }
        layoutPK.setLayoutParams(params);
    }

    /**
     * When syn is true, the expanded state is derived from pkState: collapsed while matching,
     * expanded while preparing or ongoing. When false, the user's toggle is kept. The timer check
     * runs on every call, so the countdown on btOpen keeps running while the body is collapsed.
     */
    private void showDifferentStateView(boolean syn) {
        if (syn) open = pkState != STATE_MATCHING;
        groupAll.setVisibility(open ? View.VISIBLE : View.GONE);
        if (pkState == STATE_MATCHING) {
            btOpen.setText("匹配中");
        }
        if (!open) {
            tvMatchTips.setVisibility(View.GONE);
            groupOngoing.setVisibility(View.GONE);
            groupRankList.setVisibility(View.GONE);
            groupRankTop4.setVisibility(View.GONE);
        } else {
            showOpenView();
        }
        checkAndStartTimer();
    }

    /**
     * Preparing and ongoing share the ongoing view and differ only in the ready label; matching
     * shows the match tips instead.
     */
    private void showOpenView() {
        switch (pkState) {
            case STATE_MATCHING:
                showMatchingView();
                break;
            case STATE_PREPARING:
                tvReadyTips.setText("准备中");
                showOngoingView();
                break;
            case STATE_ONGOING:
                tvReadyTips.setText(R.string.underway);
                showOngoingView();
                break;
        }
    }

    /**
     * The join button shows as selected once the user has joined or the PK is already running,
     * because clickJoin refuses joining in that phase.
     */
    private void showOngoingView() {
        tvMatchTips.setVisibility(View.GONE);
        tvBottomBg.setText("");
        btJoin.setSelected(join || pkState == STATE_ONGOING);
        groupOngoing.setVisibility(View.VISIBLE);
        showRankList();
        showPKRoomInfo();
        showScore();
    }

    /**
     * Picks the phase length in seconds: ready_time while preparing, expires_in plus 3 while
     * ongoing, and 0 while matching, which starts nothing. The extra 3 seconds pair with the 3000
     * ms that onTick subtracts; expires_in 60 starts a 63000 ms timer whose display reaches 00:00
     * three seconds before onFinish. An existing timer is restarted only when resetCountDown is
     * true, and the flag is cleared once used.
     */
    private void checkAndStartTimer() {
        if (roomInfo == null) return;
        long time = 0;
        if (pkState == STATE_PREPARING) {
            time = roomInfo.getReady_time();
        } else if (pkState == STATE_ONGOING) {
            time = roomInfo.getExpires_in() + 3;
        }
        if (time <= 0) return;
        if (pkTimer == null) {
            pkTimer = new PKCountDownTimer(time * 1000, 1000);
            resetCountDown = false;
        } else {
            if (!resetCountDown) return;
            pkTimer.setMillisInFuture(time * 1000);
            resetCountDown = false;
        }
        pkTimer.startExtend();
    }

    /**
     * Does nothing before inflation or without room data. A side's adapters are replaced only when
     * that side has a list, so a side without ranking data keeps what it showed. The top-four
     * strip gets at most the first four entries.
     */
    private void showScore() {
        if (roomInfo != null && layoutPK != null) {
            pkProgressBar.setProgress(roomInfo.getSelf_room_score(), roomInfo.getOpposite_room_score());
            if (roomInfo.leftRankList != null) {
                leftTop4Adapter.setNewData(getSimpleList(roomInfo.leftRankList));
                leftAdapter.setNewData(roomInfo.leftRankList);
            }
            if (roomInfo.rightRankList != null) {
                rightTop4Adapter.setNewData(getSimpleList(roomInfo.rightRankList));
                rightAdapter.setNewData(roomInfo.rightRankList);
            }
        }
    }

    /**
     * Lists of four or fewer are returned unchanged; longer ones yield a subList view of the first
     * four. Top4RankAdapter relies on this cap because it indexes a five-entry background array by
     * position.
     */
    private List<PKUpdateScoreBean.PKCapacity> getSimpleList(List<PKUpdateScoreBean.PKCapacity> list) {
        if (list.size() <= 4) return list;
        return list.subList(0, 4);
    }

    /**
     * Entering matching cancels a running countdown, since no phase time applies, and hides the
     * ongoing and rank groups.
     */
    private void showMatchingView() {
        if (pkTimer != null && pkTimer.running) {
            pkTimer.cancelExtend();
        }
        btOpen.setText("匹配中");
        tvMatchTips.setVisibility(View.VISIBLE);
        tvBottomBg.setText("房间胜利的话，快通知小伙伴来刷稀有礼物吧");
        groupOngoing.setVisibility(View.GONE);
        groupRankList.setVisibility(View.GONE);
        groupRankTop4.setVisibility(View.GONE);
    }

    /**
     * The result is built before dismiss(), because dismiss zeroes the scores and nulls roomInfo.
     * The dialog is created once and refreshed with later results, and nothing is shown once the
     * activity is destroyed.
     */
    private void showPKResult() {
        if (roomInfo==null) return;
        PKResultDialog.PKResult pkResult = new PKResultDialog.PKResult(roomInfo.getSelf_room_score(),
                roomInfo.getOpposite_room_score(),
                roomInfo.getSelf_room_thumb(),
                roomInfo.getOpposite_room_thumb());
        dismiss();
        if (activity == null || activity.isDestroyed())return;
        if (resultDialog == null) {
            resultDialog = PKResultDialog.newInstance(pkResult);
        } else {
            resultDialog.setPkResult(pkResult);
        }
        resultDialog.show(activity.getSupportFragmentManager());
    }

    /**
     * Exactly one of the full list and the top-four strip is visible at a time.
     */
    private void showRankList() {
        groupRankList.setVisibility(rankListOpen ? View.VISIBLE : View.GONE);
        groupRankTop4.setVisibility(rankListOpen ? View.GONE : View.VISIBLE);
    }

    /**
     * Every state change enters here and goes through show(), which inflates the panel on first
     * use.
     */
    public void setPkState(int pkState) {
        this.pkState = pkState;
        show();
    }

    /**
     * The right strip uses a reversed horizontal layout, so its entries run from the right edge
     * inward and mirror the left strip.
     */
    private void initTop4RankList() {
        rvLeftTop4.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));

        rvRightTop4.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, true));

        leftTop4Adapter = new Top4RankAdapter(RankAdapter.SIDE_SELF);
        leftTop4Adapter.setEnableLoadMore(false);
        rvLeftTop4.setAdapter(leftTop4Adapter);

        rightTop4Adapter = new Top4RankAdapter(RankAdapter.SIDE_ENEMY);
        rightTop4Adapter.setEnableLoadMore(false);
        rvRightTop4.setAdapter(rightTop4Adapter);

    }

    /**
     * Both full lists are vertical; the side constant picks each adapter's left or right item
     * layout.
     */
    private void initRankList() {
        rvLeft.setLayoutManager(new LinearLayoutManager(activity));
        rvRight.setLayoutManager(new LinearLayoutManager(activity));

        leftAdapter = new RankAdapter(RankAdapter.SIDE_SELF);
        rvLeft.setAdapter(leftAdapter);

        rightAdapter = new RankAdapter(RankAdapter.SIDE_ENEMY);
        rvRight.setAdapter(rightAdapter);

    }

    /**
     * The left side shows the user's own room and the right side the opposing room, matching the
     * score order passed to the progress bar.
     */
    private void showPKRoomInfo() {
        if (roomInfo == null) return;
        DFImage instance = DFImage.getInstance();
        instance.display(ivLeftAvatar, roomInfo.getSelf_room_thumb());
        instance.display(ivRightAvatar, roomInfo.getOpposite_room_thumb());
        tvLeftNickName.setText(roomInfo.getSelf_room_name());
        tvRightNickName.setText(roomInfo.getOpposite_room_name());
    }

    /**
     * Toggles the expanded state and swaps the arrow icon. Bounds must be set because
     * setCompoundDrawables draws with the drawable's own bounds. Passing false keeps the toggled
     * value instead of recomputing it from pkState.
     */
    @OnClick(R.id.bt_open)
    void clickOpen() {
        open = !open;
        Drawable drawable;
        if (open) {
            drawable = DrawableUtils.buildDrawable(activity, R.mipmap.chatroom_pk_arrow_up);
        } else {
            drawable = DrawableUtils.buildDrawable(activity, R.mipmap.chatroom_pk_arrow_down);
        }
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        btOpen.setCompoundDrawables(null, null, drawable, null);
        showDifferentStateView(false);
    }

    /**
     * Switches between the full rank lists and the top-four strips, then repositions the panel,
     * because the expanded list is centred rather than placed below the seat grid.
     */
    @OnClick(R.id.ib_rank_list_open)
    void clickRankListOpen() {
        rankListOpen = !rankListOpen;
        int arrowRes = rankListOpen ? R.mipmap.chatroom_pk_arrow_up : R.mipmap.chatroom_pk_arrow_down;
        ibRankListOpen.setImageResource(arrowRes);
        showRankList();
        changePosition();
    }

    /**
     * Refuses the request when the user has already joined or the PK has started. Otherwise it
     * asks the presenter to join the own room's team for the current PK, and the answer arrives in
     * showJoinTeamSuccess.
     */
    @OnClick(R.id.bt_join)
    void clickJoin() {
        if (join) {
            msgToast("您已加入战队");
            return;
        }
        if (pkState == STATE_ONGOING) {
            msgToast("PK已开始，不可加入战队");
            return;
        }
        pkPresenter.joinTeam(roomInfo.getPk_id(),roomInfo.getSelf_room_id());
    }

    /**
     * Requests the current user's statistics for this PK and the own room; the answer arrives in
     * showPKPersonalData.
     */
    @OnClick(R.id.bt_personal_data)
    void clickPersonalData() {
        pkPresenter.getPKPersonalData(LoginUtils.getUid(), roomInfo.getPk_id(), roomInfo.getSelf_room_id());
    }

    /**
     * The rank builder is created once and reused, pointed at the own room each time.
     */
    @OnClick(R.id.bt_rank_list)
    void clickRankList() {
        if (rankBuilder == null) {
            rankBuilder = PKRankDialog.createPKRankBuilder(activity);
        }
        rankBuilder.setRoomId(roomInfo.getSelf_room_id()).show();
    }

    /**
     * The help dialog is created on first use and reused afterwards.
     */
    @OnClick(R.id.iv_pk_help)
    void clickHelp() {
        if (copywritingDialog == null) {
            copywritingDialog = new PKCopywritingDialog(activity);
        }
        copywritingDialog.show();
    }

    /**
     * Builds a fresh room record holding only status 1 and the own room id, so earlier scores,
     * names and lists are dropped when matching begins.
     */
    public void receivePKMatchingMsg(String roomId) {
        PKRoomInfo pkInfo = new PKRoomInfo();
        pkInfo.setStatus(1);
        pkInfo.setSelf_room_id(roomId);
        handlePKStartMsg(pkInfo);
    }

    /**
     * Converts the server's absolute end times into remaining seconds before passing the message
     * on. An ongoing message whose end time has passed is dropped. A preparing message past its
     * ready end is promoted to ongoing with the remaining PK time, or dropped if that time has
     * also passed; a ready end 400 ms ago with the PK end 30 s ahead gives status 3 and expires_in
     * 30. Other statuses pass through unchanged.
     */
    public void receivePKStartMsg(PKRoomInfo pkInfo) {
        if (pkInfo.getStatus() == 3) {
            if (checkOngoingTime(pkInfo)) return;
        } else if (pkInfo.getStatus() == 2) {
            long currentTimeMillis = System.currentTimeMillis();
            long readyEndTime = pkInfo.getReadyEndTime();
            int mill2Second = mill2Second(readyEndTime - currentTimeMillis);
            if (mill2Second == 0) {
                LogUtils.w("准备中超时");
                if (checkOngoingTime(pkInfo)) return;
                pkInfo.setStatus(3);
            } else {
                pkInfo.setReady_time(mill2Second);
            }
        }
        handlePKStartMsg(pkInfo);
    }

    /**
     * Replaces the room data and sets resetCountDown so the next timer check loads the new phase
     * length. Statuses other than 1 to 3 store the data without changing pkState or showing
     * anything.
     */
    private void handlePKStartMsg(PKRoomInfo pkInfo) {
        this.roomInfo = pkInfo;
        resetCountDown = true;
        int status = pkInfo.getStatus();
        switch (status) {
            case 1:
                setPkState(STATE_MATCHING);
                break;
            case 2:
                setPkState(STATE_PREPARING);
                break;
            case 3:
                setPkState(STATE_ONGOING);
                break;
        }
    }

    /**
     * Returns true when the PK end time has already passed; otherwise it stores the remaining
     * whole seconds in expires_in and returns false.
     */
    private boolean checkOngoingTime(PKRoomInfo pkInfo) {
        long currentTimeMillis;
        long expiresEndTime;
        int mill2Second;currentTimeMillis = System.currentTimeMillis();
        expiresEndTime = pkInfo.getExpiresEndTime();
        mill2Second = mill2Second(expiresEndTime - currentTimeMillis);
        if (mill2Second == 0) {
            LogUtils.w("进行中超时");
            return true;
        }
        pkInfo.setExpires_in(mill2Second);
        return false;
    }

    /**
     * Converts milliseconds to whole seconds, rounding half up, and counts any positive remainder
     * as at least one second, so 0 always means expired. For example, 2400 gives 2, 2500 gives 3,
     * 300 gives 1 and -50 gives 0.
     */
    private int mill2Second(double millis) {
        double v = millis / 1000;
        if (v <= 0) return 0;
        if (v < 1) v = 1;
        return new BigDecimal(v).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
    }

    /**
     * Ignored when no PK is loaded. Scores for the own room id go to the left side and scores for
     * any other room id to the right; the incoming room id must not be null.
     */
    public void receiveUpdateScoreMsg(PKUpdateScoreBean scoreBean) {
        if (roomInfo == null) return;
        if (scoreBean.getRoom_id().equals(roomInfo.getSelf_room_id())) {
            roomInfo.setSelf_room_score(scoreBean.getRoom_pk_total_score());
            roomInfo.leftRankList = scoreBean.getRankList();
        } else {
            roomInfo.setOpposite_room_score(scoreBean.getRoom_pk_total_score());
            roomInfo.rightRankList = scoreBean.getRankList();
        }
        showScore();
    }

    /**
     * Applies only while ongoing. It stores the new pk id and remaining time, then replays the
     * start handling so the timer restarts with the new value.
     */
    public void receiveUpdateTimeMsg(PKUpdateTimeBean timeBean) {
        if (pkState != STATE_ONGOING) return;
        roomInfo.setPk_id(String.valueOf(timeBean.getPk_id()));
        int expires_in = timeBean.getExpires_in();
        roomInfo.setExpires_in(expires_in);
        resetCountDown = true;
        handlePKStartMsg(roomInfo);
    }

    /**
     * The pk id argument is not used; the result is built from the current roomInfo.
     */
    public void receivePKEndMsg(String pk_id) {
        showPKResult();
    }

    /**
     * The success toast appears even when no PK is loaded. The entry keyed by the own room id
     * becomes the left list and any other key the right list; with several foreign keys, the last
     * one iterated wins.
     */
    @Override
    public void showJoinTeamSuccess(Map<String, List<PKUpdateScoreBean.PKCapacity>> rankMap) {
        msgToast("加入战队成功！");
        if (roomInfo == null) return;
        join = true;
        btJoin.setSelected(true);
        String self_room_id = roomInfo.getSelf_room_id();
        Set<String> strings = rankMap.keySet();
        for (String room_id : strings) {
            List<PKUpdateScoreBean.PKCapacity> pkCapacities = rankMap.get(room_id);
            if (self_room_id.equals(room_id)) {
                roomInfo.leftRankList = pkCapacities;
            } else {
                roomInfo.rightRankList = pkCapacities;
            }
        }
        showScore();
    }

    /**
     * This can arrive before the panel is inflated; the flag is kept and applied the next time the
     * ongoing view is shown.
     */
    public void showJoinTeamState(boolean isJoin) {
        join = isJoin;
        if (btJoin!=null){
            btJoin.setSelected(isJoin || pkState == STATE_ONGOING);
        }
    }

    /**
     * Skipped once the activity is destroyed, because the fragment cannot be shown then; the
     * dialog is created once and updated afterwards.
     */
    @Override
    public void showPKPersonalData(PKPersonalData pkPersonalData) {
        if (activity.isDestroyed()) return;
        if (personalDataDialog == null) {
            personalDataDialog = PKPersonalDataDialog.newInstance(pkPersonalData);
        } else {
            personalDataDialog.setPkPersonalData(pkPersonalData);
        }
        personalDataDialog.show(activity.getSupportFragmentManager());
    }

    @Override
    public void showLoading() {
        activity.showLoading();
    }

    @Override
    public void showLoading(String msg) {
        activity.showLoading(msg);
    }

    @Override
    public void hideLoading() {
        activity.hideLoading();
    }

    @Override
    public void msgToast(String msg) {
        activity.msgToast(msg);
    }

    /**
     * Resolves a dimension resource to whole pixels through the application context, so it works
     * before the panel is attached.
     */
    private int dimen(@DimenRes int resId) {
        return IApp.getInstance().getContext().getResources().getDimensionPixelSize(resId);
    }

    /**
     * Binds rows of the full ranking list; the side chosen at construction picks the left or right
     * item layout and the avatar frame for ranks below 3.
     */
    public static class RankAdapter extends BaseQuickAdapter<PKUpdateScoreBean.PKCapacity, BaseViewHolder> {
        static final int SIDE_SELF = 0;
        static final int SIDE_ENEMY = 1;

        private int side;

        public RankAdapter(int side) {
            super(side == SIDE_SELF ? R.layout.item_chatroom_pk_rank_left : R.layout.item_chatroom_pk_rank_right);
            this.side = side;
        }

        @Override
        protected void convert(BaseViewHolder holder, PKUpdateScoreBean.PKCapacity pkCapacity) {
            Top4RankAdapter.setPKCapacityData(holder, pkCapacity, side);
            // Ranks 1 to 3 get white numbers; lower ranks get a muted colour.
            holder.setTextColor(R.id.tv_number, pkCapacity.getRankNo() > 3 ? Color.parseColor("#7A749F") : Color.WHITE);
            holder.setText(R.id.tv_nickname, pkCapacity.getNickname());
            // The fight value text is set only when a value is present.
            if (pkCapacity.getFight_val() != null) {
                holder.setText(R.id.tv_value, pkCapacity.getFight_val());
            }
            holder.setImageResource(R.id.iv_level, LevelUtils.getDrawable(pkCapacity.getNoble()));
        }
    }

    /**
     * Binds at most four ranking entries in a horizontal strip and takes the number's background
     * from a five-entry array.
     */
    public static class Top4RankAdapter extends BaseQuickAdapter<PKUpdateScoreBean.PKCapacity, BaseViewHolder> {
        private int[] bgResArray = {R.drawable.shape_chatroom_pk_rank_value_bg_1,
                R.drawable.shape_chatroom_pk_rank_value_bg_2,
                R.drawable.shape_chatroom_pk_rank_value_bg_3,
                R.drawable.shape_chatroom_pk_rank_value_bg_4,
                R.drawable.shape_chatroom_pk_rank_value_bg_right_4
        };

        private int side;

        public Top4RankAdapter(int side) {
            super(R.layout.item_chatroom_pk_rank_top4);
            this.side = side;
        }

        @Override
        protected void convert(BaseViewHolder holder, PKUpdateScoreBean.PKCapacity pkCapacity) {
            setPKCapacityData(holder, pkCapacity, side);
            // The layout position indexes the first four backgrounds, and the enemy side's fourth
            // rank uses the fifth, right-facing one. Positions past 3 would overflow the array, so
            // the list must stay capped by getSimpleList.
            if (side == RankAdapter.SIDE_ENEMY && pkCapacity.getRankNo() == 4) {
                holder.setBackgroundRes(R.id.tv_number, bgResArray[4]);
            } else {
                holder.setBackgroundRes(R.id.tv_number, bgResArray[holder.getLayoutPosition()]);
            }
        }

        /**
         * Shared by both adapters. Ranks 1 to 3 get their own avatar frame and every other rank a
         * frame facing the given side; then the avatar and rank number are filled in.
         */
        static void setPKCapacityData(BaseViewHolder holder, PKUpdateScoreBean.PKCapacity pkCapacity, int side) {
            int imgBgRes;
            switch (pkCapacity.getRankNo()) {
                case 1:
                    imgBgRes = R.mipmap.chatroom_pk_rank_avatar_frame_1;
                    break;
                case 2:
                    imgBgRes = R.mipmap.chatroom_pk_rank_avatar_frame_2;
                    break;
                case 3:
                    imgBgRes = R.mipmap.chatroom_pk_rank_avatar_frame_3;
                    break;
                default:
                    imgBgRes = side == RankAdapter.SIDE_SELF ? R.mipmap.chatroom_pk_rank_avatar_frame_4_left : R.mipmap.chatroom_pk_rank_avatar_frame_4_right;
                    break;
            }
            holder.setImageResource(R.id.iv_avatar_frame, imgBgRes);
            DFImage.getInstance().display((ImageView) holder.getView(R.id.iv_avatar), pkCapacity.getAvatar());
            holder.setText(R.id.tv_number, String.valueOf(pkCapacity.getRankNo()));
        }
    }

    /**
     * Reads pkState, roomInfo and btOpen from the enclosing dialog on every tick, so it follows
     * the current phase rather than the phase it was started in.
     */
    class PKCountDownTimer extends CountDownTimerPlus {

        public PKCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // btOpen is null until the panel has been bound.
            if (btOpen == null) return;
            // Outside preparing, the timer runs 3 seconds longer than the PK, so that margin is
            // removed before display; with 63000 ms left it shows 01:00. The end listener receives
            // the pk id when the trimmed remainder is zero.
            if (pkState != STATE_PREPARING) {
                millisUntilFinished -= 3000;
                if (millisUntilFinished<0){
                    millisUntilFinished = 0;
                }
                if (millisUntilFinished == 0 && onPKEndListener != null) {
                    try {
                        onPKEndListener.accept(roomInfo.getPk_id());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Formats the remainder as minutes and seconds, for example 65000 ms as 01:05.
            String ms = TimeUtils.millis2String(millisUntilFinished, new SimpleDateFormat("mm:ss"));
            btOpen.setText(ms);
        }

        /**
         * When the preparing phase ends, the panel switches straight to ongoing and sets
         * resetCountDown, so the same timer restarts with expires_in plus 3. When the ongoing
         * phase ends, the result is shown.
         */
        @Override
        public void onFinish() {
            if (pkState == STATE_PREPARING) {
                resetCountDown = true;
                roomInfo.setStatus(3);
                setPkState(STATE_ONGOING);
            } else {
                showPKResult();
            }
        }

    }

    /**
     * Runs once when this thread's queue goes idle. It inflates and binds the panel, shows it with
     * the expanded state derived from pkState, clears executing, and returns false so the queue
     * drops it.
     */
    class InitHandler implements MessageQueue.IdleHandler {
        boolean executing;
        @Override
        public boolean queueIdle() {
            initView();
            showDifferentStateView(true);
            executing = false;
            return false;
        }
    }
}
