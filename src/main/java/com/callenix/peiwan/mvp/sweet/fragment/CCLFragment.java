/*
 * Runs a timed guessing round. It loads the current period, lets the user stake gold beans on an
 * award slot and counts the round down. It then spins the lottery view to the slot a timer event
 * reports, asks for the outcome and shows a win, lose or empty dialog. Data goes out through
 * getCCLInfo and returns in loadSuccess. EventBus timer events drive refreshFightTimer, whose
 * completion starts the spin, whose end calls getResult. The fields result and Lotterying are
 * shared by these callbacks, and the result and stake-confirmation dialogs clear them and reload
 * the round when tapped.
 */
package com.callenix.peiwan.mvp.sweet.fragment;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callenix.baselibrary.DFImage;
import com.callenix.baselibrary.base.BaseMvpFragment;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.sweet.adapter.AutoItemScrollAdapter;
import com.callenix.peiwan.mvp.sweet.adapter.LuckyTopAdapter;
import com.callenix.peiwan.mvp.sweet.bean.AwardsBean;
import com.callenix.peiwan.mvp.sweet.bean.LuckerListsBean;
import com.callenix.peiwan.mvp.sweet.bean.StakeBean;
import com.callenix.peiwan.mvp.sweet.bean.StakeListsBean;
import com.callenix.peiwan.mvp.sweet.bean.SweetHeartResultBean;
import com.callenix.peiwan.mvp.sweet.bean.SweetTimerResultEvent;
import com.callenix.peiwan.mvp.sweet.bean.SweetheartCatBean;
import com.callenix.peiwan.mvp.sweet.contract.SweetheartCatContract;
import com.callenix.peiwan.mvp.sweet.presenter.SweetheartCatPresenter;
import com.callenix.peiwan.mvp.sweet.view.GoldBeanInputDialog;
import com.callenix.peiwan.util.LoginUtils;
import com.callenix.peiwan.util.RxCountDown;
import com.callenix.peiwan.util.ToastUtils;
import com.callenix.peiwan.widget.activity.AutoScrollRecyclerView;
import com.callenix.peiwan.widget.activity.SweetheartCatLotteryView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 文件描述：猜猜乐界面
 */

public class CCLFragment extends BaseMvpFragment<SweetheartCatPresenter> implements SweetheartCatContract.SweetheartCatView {


    @BindView(R.id.asrv)
    AutoScrollRecyclerView asrv;
    @BindView(R.id.lv_lottery)
    SweetheartCatLotteryView lotteryView;
    @BindView(R.id.sweetheart_time_tv)
    TextView sweetheartTimeTv;
    @BindView(R.id.sweetheart_lucky_rv)
    RecyclerView sweetheartLuckyRv;
    @BindView(R.id.sweetheart_rule_iv)
    ImageView sweetheartRuleIv;
    @BindView(R.id.lucky_man_av)
    ImageView luckyManAv;
    @BindView(R.id.lucky_man_name)
    TextView luckyManName;
    @BindView(R.id.ccl_my_gold_number)
    TextView cclMyGoldNumber;
    @BindView(R.id.sweetheart_lucky_rl)
    RelativeLayout sweetheartLuckyRl;
    @BindView(R.id.sweetheart_lucky_king_rl)
    RelativeLayout sweetheartLuckyKingRl;
    @BindView(R.id.sweetheart_lucky_tob_up_ll)
    LinearLayout sweetheartLuckyTobUpLl;

    /**
     * Interval passed together with DY to asrv.start in onStart to drive the auto-scroll of the
     * stake list.
     */
    private static final Long PERIOD = 150L;

    private static final int DY = 5;
    private AutoItemScrollAdapter autoAdapter;
    private LuckyTopAdapter luckyTopAdapter;
    private List<StakeListsBean> prizeBeanList = new ArrayList<>();
    private List<LuckerListsBean> luckerListsBeanList = new ArrayList<>();
    private Observable<Integer> countDownObservable;
    private int periodId = 0;
    private Disposable timerDispos;
    private int second;
    /**
     * Latest value emitted by the countdown; it starts at 0, so stakes are refused until the first
     * tick arrives and again once it drops to 10 or less.
     */
    private int loctionTiem = 0;
    /**
     * Position of the award slot being staked; stakeSuccess writes the updated award back into
     * awardsList at this index.
     */
    private int index;
    private int goldNumber = 0;
    /**
     * Winning slot as a 1-based number taken from the timer event, 0 meaning none yet; onComplete
     * passes result - 1 to startLottery, so a result of 3 spins to slot index 2.
     */
    private int result = 0;
    private List<AwardsBean> awardsList;
    private AwardsBean awardsBean;
    /**
     * Set while the countdown ticks or a result is pending; cleared when the spin ends, on
     * countdown error and when a result or stake-confirmation dialog is tapped.
     */
    private boolean Lotterying = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ccl;
    }

    @Override
    protected void initData() {
        asrv.setLayoutManager(new LinearLayoutManager(mContext));
        autoAdapter = new AutoItemScrollAdapter(prizeBeanList);
        asrv.setAdapter(autoAdapter);
        sweetheartLuckyRv.setLayoutManager(new LinearLayoutManager(mContext));
        luckyTopAdapter = new LuckyTopAdapter(luckerListsBeanList);
        sweetheartLuckyRv.setAdapter(luckyTopAdapter);
        getCCLInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getCCLInfo();
        }
    }

    /**
     * Sends only the login token; the presenter answers through loadSuccess or loadFail.
     */
    private void getCCLInfo() {
        final Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        mPresenter.loadData(map);
    }

    @Override
    protected void initListener() {
        lotteryView.setOnLotteryListener(new SweetheartCatLotteryView.OnLotteryListener() {
            @Override
            public void onLotteryEnd(int value) {
                Lotterying = false;
                result = 0;
                Map<String, String> map = new HashMap<>();
                map.put("token", LoginUtils.getToken());
                map.put("periodId", periodId + "");
                mPresenter.getResult(map);
            }

            @Override
            public void onLotteryRequest(int value) {

            }
        });
        lotteryView.setOnLotteryClickListener((awardsBean, position) -> {
            // Staking closes once the countdown is at 10 or below; because loctionTiem is still 0
            // before the first tick, clicks are refused then too.
            if (loctionTiem <= 10) {
                ToastUtils.show("最后10秒停止种豆");
                return;
            }
            GoldBeanInputDialog goldBeanInputDialog = new GoldBeanInputDialog();
            goldBeanInputDialog.show(getChildFragmentManager());
            goldBeanInputDialog.setOnCommit(str -> {
                // The slot and award are captured only on commit, and stakeSuccess reads them
                // back; str must parse as an int, or Integer.valueOf throws NumberFormatException
                // before the request is sent.
                index = position;
                this.awardsBean = awardsBean;
                goldNumber = Integer.valueOf(str);
                Map<String, String> map = new HashMap<>();
                map.put("token", LoginUtils.getToken());
                map.put("awardId", "" + awardsBean.getId());
                map.put("goldBean", str);
                mPresenter.stake(map);
            });

        });
    }

    @Override
    protected Boolean isEventBus() {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Auto-scroll runs only while the fragment is started; onStop halts it again.
        asrv.start(PERIOD, DY);
    }

    @Override
    public void onStop() {
        super.onStop();
        asrv.stop();
    }

    /**
     * Formats seconds as zero-padded minutes and seconds, e.g. 125 gives 02:05 and 600, the
     * largest value TimerEventBus lets through, gives 10:00.
     */
    private String format(int time) {
        StringBuilder builder = new StringBuilder();
        DecimalFormat df = new DecimalFormat("00");
        builder.append(df.format(time / 60)).append(":").append(df.format(time % 60));
        return builder.toString();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void TimerEventBus(SweetTimerResultEvent event) {
        second = event.second;
        if (second > 600 || second < 0)
            return;
        if (second<=10&&event.result != 0) {
            result= event.result;
        }
        if (result!=0) {
            Lotterying=true;
        } else if (!Lotterying) {
            refreshFightTimer(second);
        } else {
            refreshFightTimer(second);
        }
    }

    @OnClick({R.id.sweetheart_rule_ll, R.id.sweetheart_rule_iv})
    public void onViewClicked(View view) {
        // Tapping the rules entry shows the rule image, and tapping the image hides it again.
        switch (view.getId()) {
            case R.id.sweetheart_rule_ll:
                sweetheartRuleIv.setVisibility(View.VISIBLE);
                break;
            case R.id.sweetheart_rule_iv:
                sweetheartRuleIv.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void loadSuccess(SweetheartCatBean bean) {
        periodId = bean.getPeriodId();
        prizeBeanList = bean.getStakeLists();
        autoAdapter.setNewData(prizeBeanList);
        awardsList = bean.getAwards();
        lotteryView.setLotteryData(awardsList);
        // With an empty winner list the empty background is used and the list is set INVISIBLE,
        // which keeps its space in the layout.
        if (bean.getLuckerLists().size() > 0) {
            sweetheartLuckyRl.setBackgroundResource(R.mipmap.sweetheart_lucky_bg);
            sweetheartLuckyRv.setVisibility(View.VISIBLE);
            luckyTopAdapter.setNewData(bean.getLuckerLists());
        } else {
            sweetheartLuckyRl.setBackgroundResource(R.mipmap.sweetheart_luckyempty_bg);
            sweetheartLuckyRv.setVisibility(View.INVISIBLE);
        }
        // The nickname 暂无 marks that there is no last winner, so the avatar, name and king panel
        // are hidden and the empty background is shown.
        if (bean.getLastLucker().getNickname().equals("暂无")) {
            sweetheartLuckyTobUpLl.setBackgroundResource(R.mipmap.sweetheart_lucky_tob_up_empty_bg);
            luckyManAv.setVisibility(View.GONE);
            luckyManName.setVisibility(View.GONE);
            sweetheartLuckyKingRl.setVisibility(View.GONE);
        } else {
            sweetheartLuckyTobUpLl.setBackgroundResource(R.mipmap.sweetheart_lucky_tob_up_bg);
            luckyManAv.setVisibility(View.VISIBLE);
            luckyManName.setVisibility(View.VISIBLE);
            sweetheartLuckyKingRl.setVisibility(View.VISIBLE);
            DFImage.getInstance().displayCircleImg(luckyManAv, bean.getLastLucker().getAvatar());
            luckyManName.setText(bean.getLastLucker().getNickname());
        }

        cclMyGoldNumber.setText("我的金豆:" + bean.getMyInfo().getGold_bean());

    }

    @Override
    public void loadFail(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void stakeSuccess(StakeBean stakeBean) {
        plantGoldDialog("种豆成功");
        awardsBean.setGoldBean(stakeBean.getStake_gold_bean());
        cclMyGoldNumber.setText("我的金豆:" + stakeBean.getTotal());
        awardsList.set(index, awardsBean);
        lotteryView.setLotteryData(awardsList);
    }

    @Override
    public void stakeError(String msg) {
        // The error text is shown in the no-prize layout; closing that dialog neither resets the
        // flags nor reloads.
        goldInsufficient(msg);
    }

    @Override
    public void getResultSuccess(SweetHeartResultBean bean) {
        // With a positive total stake, a win or lose dialog follows and its tap reloads the round.
        // Otherwise there is nothing to show, so the flags are cleared and the round is reloaded
        // at once.
        if (bean.getTotalGoldBean() > 0) {
            if (bean.isWin()) {
                PrizeDialog(bean.getMagicBean());
            } else {
                noPrizeDialog();
            }
        }else {
            result=0;
            Lotterying=false;
            getCCLInfo();
        }
    }

    @Override
    public void getResultError(String msg) {
        // After a failed result request the round is reloaded so the screen does not stay on the
        // finished period.
        showErrorToast(msg);
        getCCLInfo();
    }

    @Override
    protected SweetheartCatPresenter createPresenter() {
        return new SweetheartCatPresenter(this);
    }

    private void refreshFightTimer(int time) {
        // Any running countdown is disposed first so only one subscription writes the timer text
        // and reaches onComplete.
        if (timerDispos != null && !timerDispos.isDisposed()) {
            timerDispos.dispose();
        }
        countDownObservable = RxCountDown.countdown(time);
        countDownObservable.subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept so the next refresh, the completion handler or onDestroy can cancel this
                // countdown.
                timerDispos = d;
            }

            @Override
            public void onNext(Integer integer) {
                Lotterying=true;
                // Each tick marks the round active and records the remaining seconds that the
                // stake check reads.
                loctionTiem = integer;
                sweetheartTimeTv.setText(format((int) integer));
            }

            @Override
            public void onError(Throwable e) {
                // A failed countdown clears the flags so a later timer event can start a new one.
                result = 0;
                Lotterying=false;
            }

            @Override
            public void onComplete() {
                // At zero, with no winning slot reported, the empty-round dialog appears;
                // otherwise the lottery view spins to result - 1, and its onLotteryEnd then
                // fetches the outcome.
                timerDispos.dispose();
                sweetheartTimeTv.setText(format(0));
                if (result == 0) {
                    nullPrizeDialog();
                } else {
                    lotteryView.startLottery(result - 1);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its callbacks no longer run after the fragment is destroyed.
        if (timerDispos != null && !timerDispos.isDisposed()) {
            timerDispos.dispose();
        }
    }


    //没有中奖
    private void nullPrizeDialog() {
        // Dialog for a round that ended with no winning slot; outside touches do not close it, and
        // tapping the image clears the flags and reloads the round.
        final Dialog dialog = new Dialog(mContext, R.style.Translucent_NoTitle);// 创建自定义样式dialog
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_null_prize, null);// 得到加载的view
        dialog.setContentView(dialogView);// 将布局设置给Dialog
        dialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialog.getWindow();//获取对话框的窗体
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER);
        }
        // The window is sized to the activity's display width and height, so the translucent
        // dialog covers the whole screen.
        WindowManager manager = mActivity.getWindowManager();
        int width = manager.getDefaultDisplay().getWidth();
        int height = manager.getDefaultDisplay().getHeight();
        if (dialogWindow != null) {
            dialogWindow.setLayout(width, height);
        }
        ImageView nullPrizeIv = dialogView.findViewById(R.id.null_prize_iv);
        nullPrizeIv.setOnClickListener(view -> {
            result = 0;
            Lotterying=false;
            getCCLInfo();
            dialog.dismiss();
        });
        dialog.show();//显示对话框
    }

    //中奖
    private void PrizeDialog(int mogu) {
        // Win dialog showing the magic-bean amount from the result; tapping the layout clears the
        // flags and reloads the round.
        final Dialog dialog = new Dialog(mContext, R.style.Translucent_NoTitle);// 创建自定义样式dialog
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_prize, null);// 得到加载的view
        dialog.setContentView(dialogView);// 将布局设置给Dialog
        dialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialog.getWindow();//获取对话框的窗体
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER);
        }
        WindowManager manager = mActivity.getWindowManager();
        int width = manager.getDefaultDisplay().getWidth();
        int height = manager.getDefaultDisplay().getHeight();
        if (dialogWindow != null) {
            dialogWindow.setLayout(width, height);
        }
        LinearLayout prizeLl = dialogView.findViewById(R.id.prize_ll);
        TextView moguTv = dialogView.findViewById(R.id.prize_modou);
        moguTv.setText("恭喜您猜中猜猜乐，甜心喵向您派送了" + mogu + "魔豆，快去喵宝库查看使用吧~");
        prizeLl.setOnClickListener(view -> {
            result = 0;
            Lotterying=false;
            getCCLInfo();
            dialog.dismiss();
        });
        dialog.show();//显示对话框
    }


    //没有中奖
    private void noPrizeDialog() {
        // Lose dialog with the same sizing and reset-and-reload tap as the other result dialogs.
        final Dialog dialog = new Dialog(mContext, R.style.Translucent_NoTitle);// 创建自定义样式dialog
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_no_prize, null);// 得到加载的view
        dialog.setContentView(dialogView);// 将布局设置给Dialog
        dialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialog.getWindow();//获取对话框的窗体
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER);
        }
        WindowManager manager = mActivity.getWindowManager();
        int width = manager.getDefaultDisplay().getWidth();
        int height = manager.getDefaultDisplay().getHeight();
        if (dialogWindow != null) {
            dialogWindow.setLayout(width, height);
        }
        LinearLayout noPrizeLl = dialogView.findViewById(R.id.no_prize_ll);
        noPrizeLl.setOnClickListener(view -> {
            result = 0;
            Lotterying=false;
            getCCLInfo();
            dialog.dismiss();
        });
        dialog.show();//显示对话框
    }

    //金豆不足
    private void goldInsufficient(String msg) {
        // Reuses the no-prize layout for a stake error: msg replaces the title and the body text
        // is hidden.
        final Dialog dialog = new Dialog(mContext, R.style.Translucent_NoTitle);// 创建自定义样式dialog
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_no_prize, null);// 得到加载的view
        dialog.setContentView(dialogView);// 将布局设置给Dialog
        dialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialog.getWindow();//获取对话框的窗体
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER);
        }
        WindowManager manager = mActivity.getWindowManager();
        int width = manager.getDefaultDisplay().getWidth();
        int height = manager.getDefaultDisplay().getHeight();
        if (dialogWindow != null) {
            dialogWindow.setLayout(width, height);
        }
        LinearLayout noPrizeLl = dialogView.findViewById(R.id.no_prize_ll);
        TextView titleTv = dialogView.findViewById(R.id.tv_title);
        TextView contentTv = dialogView.findViewById(R.id.tv_content);
        titleTv.setText(msg);
        contentTv.setVisibility(View.GONE);
        noPrizeLl.setOnClickListener(view -> {
            dialog.dismiss();
        });
        dialog.show();//显示对话框
    }

    //种豆成功
    private void plantGoldDialog(String msg) {
        // Stake confirmation; tapping it clears result and Lotterying and reloads the round, just
        // as the result dialogs do.
        final Dialog dialog = new Dialog(mContext, R.style.Translucent_NoTitle);// 创建自定义样式dialog
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_plantgold, null);// 得到加载的view
        dialog.setContentView(dialogView);// 将布局设置给Dialog
        dialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialog.getWindow();//获取对话框的窗体
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER);
        }
        WindowManager manager = mActivity.getWindowManager();
        int width = manager.getDefaultDisplay().getWidth();
        int height = manager.getDefaultDisplay().getHeight();
        if (dialogWindow != null) {
            dialogWindow.setLayout(width, height);
        }
        LinearLayout prizeLl = dialogView.findViewById(R.id.prize_ll);
        TextView titleTv = dialogView.findViewById(R.id.plant_gold_tv);
        titleTv.setText(msg);
        prizeLl.setOnClickListener(view -> {
            result = 0;
            Lotterying=false;
            getCCLInfo();
            dialog.dismiss();
        });
        dialog.show();//显示对话框
    }

}
