/*
 * Shows one order's detail from the companion's side and offers the actions its current state
 * allows. initData calls refresh, which asks PWOrderDetailPresenter for the order. The presenter
 * calls back loadSuccess, which stores the bean, rebuilds the countdown and picks the status text
 * and the visible buttons. Button taps are dispatched by their label text to the presenter
 * (accept, view evaluation, reply), to GlobalOrderPresenter for refunds, or to other screens, and
 * successful accepts and refunds call refresh again. A finished countdown and any
 * RefreshOrderStateEvent on the EventBus also reload, so the stored bean and the screen follow the
 * last loaded response.
 */
package com.callenix.peiwan.mvp.order.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callenix.peiwan.Api;
import com.callenix.peiwan.IApp;
import com.callenix.peiwan.R;
import com.callenix.peiwan.base.BaseHeaderActivity;
import com.callenix.peiwan.mvp.chatsocket.ui.ChattingActivity;
import com.callenix.peiwan.mvp.order.bean.EvaluateBean;
import com.callenix.peiwan.mvp.order.bean.OrderDetailBean;
import com.callenix.peiwan.mvp.order.bean.RefreshOrderStateEvent;
import com.callenix.peiwan.mvp.order.contract.PWOrderDetailContract;
import com.callenix.peiwan.mvp.order.prensenter.GlobalOrderPresenter;
import com.callenix.peiwan.mvp.order.prensenter.PWOrderDetailPresenter;
import com.callenix.peiwan.mvp.peiwan.ui.PWHomeActivity;
import com.callenix.peiwan.util.CountTimer;
import com.callenix.peiwan.util.DrawableUtils;
import com.callenix.peiwan.util.LoginUtils;
import com.callenix.peiwan.util.TimeFormatUtils;
import com.callenix.peiwan.util.ToastUtils;
import com.callenix.peiwan.util.dialog.DialogUtils;
import com.callenix.peiwan.util.dialog.EvaluateDialog;
import com.callenix.peiwan.util.dialog.PWDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe:陪玩端订单详情
 */

public class PWOrderDetailActivity extends BaseHeaderActivity implements PWOrderDetailContract.PWOrderDetailView {

    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_timer)
    TextView tvTimer;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.btn_theme_solid)
    TextView btnThemeSolid;//确认接单
    @BindView(R.id.btn_theme_hollow)
    TextView btnThemeHollow;//联系Ta/查看评价
    @BindView(R.id.btn_black)
    TextView btnBlack;//拒绝接单/处理退款
    @BindView(R.id.btn_green)
    TextView btnGreen;
    @BindView(R.id.layout_contract)
    LinearLayout layoutContract;
    @BindView(R.id.layout_service)
    LinearLayout layoutService;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_kefu)
    TextView tvKefu;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_placeorder_time)
    TextView tvPlaceorderTime;
    @BindView(R.id.layout_placeorder_time)
    RelativeLayout layoutPlaceorderTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.layout_pay_time)
    RelativeLayout layoutPayTime;
    @BindView(R.id.tv_receipt_time)
    TextView tvReceiptTime;
    @BindView(R.id.layout_receipt_time)
    RelativeLayout layoutReceiptTime;
    @BindView(R.id.tv_finish_time)
    TextView tvFinishTime;
    @BindView(R.id.layout_finish_time)
    RelativeLayout layoutFinishTime;
    @BindView(R.id.tv_evaluate_time)
    TextView tvEvaluateTime;
    @BindView(R.id.layout_evaluate_time)
    RelativeLayout layoutEvaluateTime;
    @BindView(R.id.tv_cancel_time)
    TextView tvCancelTime;
    @BindView(R.id.layout_cancel_time)
    RelativeLayout layoutCancelTime;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.rl_discount)
    RelativeLayout rlDiscount;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.rl_person)
    RelativeLayout rlPerson;

    /**
     * Held so that each new load, and onDestroy, can cancel the running countdown before it is
     * replaced or the screen goes away.
     */
    private CountTimer countDownTimer;
    /**
     * Last order returned by the presenter. The click handlers read order_id, uid and
     * cancel_order_cause from it, so they depend on loadSuccess having run.
     */
    private OrderDetailBean bean;
    /**
     * Created with this view at field initialization, so the presenter's callbacks land on the
     * loadSuccess, accept and evaluate methods below.
     */
    private PWOrderDetailPresenter presenter = new PWOrderDetailPresenter(this);
    /**
     * Runs the agree-refund flow and is given a callback that reloads this screen when the flow
     * ends.
     */
    private GlobalOrderPresenter globalOrderPresenter = new GlobalOrderPresenter();
    /**
     * When the activity is started with this intent action, an order found in state 6 opens the
     * agree-refund dialog at once instead of waiting for the button.
     */
    public static final String ACTION_REFUND = "action_refund";

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // Loads the order first. The scroll listener only needs the two footer layouts, which are
        // already bound.
        refresh();
        // The listener class comes from OrderDetailActivity and is given the service and contact
        // layouts it acts on while scrolling.
        scrollView.setOnScrollChangeListener(new OrderDetailActivity.FootScrollListener(layoutService, layoutContract));
    }

    /**
     * Builds the request from the stored login token and the "id" extra of the starting intent,
     * with type fixed to "2", and hands it to the presenter. It is called for the first load and
     * again after every action, timer end or event.
     */
    private void refresh(){
        Map<String, String> map = new HashMap<>();
        map.put("token", "" + LoginUtils.getToken(PWOrderDetailActivity.this));
        map.put("order_id", "" + getIntent().getStringExtra("id"));
        map.put("type", "2");
        presenter.loadDetail(map);
    }

    @Override
    public String setTitle() {
        return getString(R.string.order_details);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pworder_detail;
    }

    @Override
    public void loadSuccess(final OrderDetailBean bean) {
        // All four buttons are hidden first, so the status switch below only turns on the ones for
        // the current state and a reload never leaves a button from an earlier state.
        btnBlack.setVisibility(View.GONE);
        btnThemeHollow.setVisibility(View.GONE);
        btnThemeSolid.setVisibility(View.GONE);
        btnGreen.setVisibility(View.GONE);

        this.bean = bean;

        // Cancels the previous countdown before a new one may be built, so two timers never drive
        // tvTimer at once.
        if (countDownTimer != null) countDownTimer.cancel();
        // Any value other than "男" picks the other icon.
        if (bean.sex.equals("男")) {
            ivSex.setImageResource(R.mipmap.nan_youse);
        } else {
            ivSex.setImageResource(R.mipmap.nv_youse);
        }
        tvNick.setText(bean.nickname);
        try {
            // Amounts arrive as strings in hundredths, so "1250" is shown as 12.5. A value that
            // fails to parse shows "0" instead of stopping the load.
            tvMoney.setText(getString(R.string.yuan_format, "" + Double.parseDouble(bean.pay_money) / 100.0));
        } catch (Exception e) {
            tvMoney.setText(getString(R.string.yuan_format, "0"));
        }
        try {
            // The same division applies to the unit price, joined with the unit: "3000" gives
            // "30.0/" followed by the unit text.
            tvPrice.setText(Double.parseDouble(bean.price) / 100.0 + "/" + this.bean.unit);
        } catch (Exception e) {
            tvPrice.setText("0" + "/" + this.bean.unit);
        }
        try {
            tvDiscount.setText(getString(R.string.yuan_format, "" + Double.parseDouble(bean.discount_money) / 100.0));
        } catch (Exception e) {
            tvDiscount.setText(getString(R.string.yuan_format, "0"));
        }
        tvService.setText(bean.name);
        tvNum.setText(bean.order_num);
        tvRemark.setText(bean.order_remark);

        // The discount row is hidden only when the raw text is exactly "0". The comparison is
        // textual, so "0.0" or "00" would still show the row.
        if(bean.discount_money.equals("0")){
            rlDiscount.setVisibility(View.GONE);
        }else{
            rlDiscount.setVisibility(View.VISIBLE);
        }

        // second is the remaining countdown in seconds. Below 1 the timer row is hidden and no
        // timer is started.
        if (Integer.parseInt(bean.second) < 1) {
            tvTimer.setVisibility(View.GONE);
        } else {
            tvTimer.setVisibility(View.VISIBLE);
            setDrawableLeft(tvTimer, PWOrderDetailActivity.this);
            int second = Integer.parseInt(bean.second);
            // For example, "90" gives 90000 ms ticking every 1000 ms. When it runs out, onFinish
            // reloads the order, and that load decides whether a new countdown is needed.
            countDownTimer = new CountTimer(second * 1000, 1000L, tvTimer) {
                @Override
                public void onFinish() {
                    super.onFinish();
                    refresh();
                }
            };
            countDownTimer.start();
        }

        // Only cancel states "0" and "2" go through the order-status switch. Any other cancel
        // state shows the canceled text with no buttons. An order_status not listed leaves the
        // status text unchanged.
        if (bean.cancel_order_status.equals("0") || "2".equals(bean.cancel_order_status)) {
            switch (bean.order_status) {
                case "1"://待支付
                    tvStatus.setText(R.string.wait_pay);
                    break;
                case "2"://待接单
                    tvStatus.setText(R.string.wait_take_order);
                    btnThemeSolid.setVisibility(View.VISIBLE);
                    btnThemeSolid.setText(R.string.confirm_take_order);
                    btnBlack.setVisibility(View.VISIBLE);
                    btnBlack.setText(R.string.refuse_order);
                    break;
                // State "3" shares the in-progress branch with "7".
                case "3":
                case "7"://进行中
                    tvStatus.setText(R.string.underway);
                    btnThemeHollow.setVisibility(View.VISIBLE);
                    btnThemeHollow.setText(R.string.contact_other);
                    // When second2MS() is below 1, the in-progress text is replaced with the
                    // waiting-for-confirmation text, and the contact button stays.
                    if (bean.second2MS()<1) {
                        tvStatus.setText(R.string.wait_confirm);
                    }
                    break;

                case "4"://待评价
                    // Once a review exists, the hollow button switches to view-evaluation, which
                    // onOrderButtonClicked maps to loading the review.
                    if (bean.is_appraise.equals("1")) {
                        tvStatus.setText(R.string.evaluated);
                        btnThemeHollow.setVisibility(View.VISIBLE);
                        btnThemeHollow.setText(R.string.view_evaluation);
                    } else {
                        tvStatus.setText(R.string.wait_evaluate);
                    }
                    break;
                case "5"://投诉中
                    tvStatus.setText(R.string.complainting);
                    btnThemeHollow.setVisibility(View.VISIBLE);
                    btnThemeHollow.setText(R.string.contact_other);
                    // The timer started above during this same load is stopped and its icon
                    // removed, so tvTimer shows the complaint hint. The hint only appears if
                    // second made tvTimer visible earlier.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    clearDrawableLeft(tvTimer);
                    tvTimer.setText(R.string.complaining_hint);
                    break;
                case "6"://申请退款中
                    tvStatus.setText(R.string.refunding);
                    btnThemeHollow.setVisibility(View.VISIBLE);
                    btnThemeHollow.setText(R.string.contact_other);
                    btnBlack.setVisibility(View.VISIBLE);
                    btnBlack.setText(R.string.deal_refund);
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    clearDrawableLeft(tvTimer);
                    tvTimer.setText(R.string.refunding_hint);
                    //如果是带退款动作打开的, 则弹出同意退款弹窗
                    if (ACTION_REFUND.equals(getIntent().getAction())) {
                        // This runs on every load in this state, so each reload while the starting
                        // intent still carries the action opens the dialog again. The callback
                        // reloads once the refund flow finishes.
                        globalOrderPresenter.agreeRefund(getSupportFragmentManager(), this.bean.order_id,
                                this.bean.cancel_order_cause, () -> refresh());
                    }
                    break;
            }
        } else {
            tvStatus.setText(R.string.canceled);
        }

        tvOrderNum.setText(bean.order_id);
        // Each time field uses "0" to mean the step has not happened, and its row is hidden.
        // Otherwise TimeFormatUtils formats the stored value.
        if (bean.place_order_time.equals("0")) {
            layoutPlaceorderTime.setVisibility(View.GONE);
        } else {
            layoutPlaceorderTime.setVisibility(View.VISIBLE);
            tvPlaceorderTime.setText(TimeFormatUtils.format(bean.place_order_time));
        }
        if (bean.pay_order_time.equals("0")) {
            layoutPayTime.setVisibility(View.GONE);
        } else {
            layoutPayTime.setVisibility(View.VISIBLE);
            tvPayTime.setText(TimeFormatUtils.format(bean.pay_order_time));
        }
        if (bean.receipt_order_time.equals("0")) {
            layoutReceiptTime.setVisibility(View.GONE);
        } else {
            layoutReceiptTime.setVisibility(View.VISIBLE);
            tvReceiptTime.setText(TimeFormatUtils.format(bean.receipt_order_time));
        }
        if (bean.complete_order_time.equals("0")) {
            layoutFinishTime.setVisibility(View.GONE);
        } else {
            layoutFinishTime.setVisibility(View.VISIBLE);
            tvFinishTime.setText(TimeFormatUtils.format(bean.complete_order_time));
        }
        if (bean.appraise_time.equals("0")) {
            layoutEvaluateTime.setVisibility(View.GONE);
        } else {
            layoutEvaluateTime.setVisibility(View.VISIBLE);
            tvEvaluateTime.setText(TimeFormatUtils.format(bean.appraise_time));
        }
        if (bean.cancel_order_time.equals("0")) {
            layoutCancelTime.setVisibility(View.GONE);
        } else {
            layoutCancelTime.setVisibility(View.VISIBLE);
            tvCancelTime.setText(TimeFormatUtils.format(bean.cancel_order_time));
        }
    }

    @OnClick({R.id.btn_green, R.id.btn_theme_solid, R.id.btn_theme_hollow, R.id.btn_black})
    public void onOrderButtonClicked(View view) {
        // The action is chosen by the clicked button's current label, matched against the same
        // string resources loadSuccess set. Two buttons with the same label therefore do the same
        // thing, and changing a label in one place without the other breaks the match.
        String status = ((TextView) view).getText().toString();
        Intent intent = new Intent();
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken(mContext));
        // order_id comes from the stored bean, so this handler relies on a completed load.
        map.put("order_id", bean.order_id);
        if (getString(R.string.confirm_take_order).equals(status)) {//确认接单
            // Accepting asks for confirmation, and only the right-hand choice sends the request.
            // The reply arrives in acceptSuccess or acceptFail.
            final PWDialog dialog = new PWDialog(mContext);
            dialog.setContent(getString(R.string.confirm_take_order_hint));
            dialog.setListener(new PWDialog.OnClickListener() {
                @Override
                public void onLeft() {
                }

                @Override
                public void onRight() {
                    presenter.acceptOrder(Api.ORDER_PW_ACCEPT, map);
                }
            });
            dialog.show();
        } else if (getString(R.string.view_evaluation).equals(status)) {//查看评价
            // The review comes back through loadEvaSuccess, which shows it in a dialog.
            presenter.loadEvaluate(Api.PW_EVALUATE_SHOW, map);
        } else if (getString(R.string.refuse_order).equals(status)) {//拒绝接单
            // Refusal happens on a separate screen that receives only the order id.
            startActivity(new Intent(mContext, RefuseOrderActivity.class)
                    .putExtra("extra_order_id", bean.order_id));
        } else if (getString(R.string.deal_refund).equals(status)) {//处理退款
            // Uses the same refund flow as the automatic one in loadSuccess and reloads through
            // the callback.
            globalOrderPresenter.agreeRefund(getSupportFragmentManager(), bean.order_id,
                    bean.cancel_order_cause, () -> refresh());
        } else if (getString(R.string.contact_other).equals(status)) {
            // contact_other hands the whole bean to the external call instead of opening chat
            // here.
            IApp.getExternalCall().shareBossOrder(mContext, bean);
        }
    }

    @OnClick({R.id.rl_person, R.id.tv_kefu, R.id.tv_contact})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.rl_person://个人资料
                intent.setClass(mContext, PWHomeActivity.class);
                intent.putExtra("id", bean.uid);
                startActivity(intent);
                break;
            case R.id.tv_kefu://客服
                IApp.getExternalCall().jumpKF(mContext);
                break;
            case R.id.tv_contact://联系他
                // Only an uncancelled order in state "3" is shared through the external call.
                // Every other state opens chat with the customer's uid.
                if (bean.cancel_order_status.equals("0") && bean.order_status.equals("3")) {
                    IApp.getExternalCall().shareBossOrder(mContext,bean);
                } else {
                    intent.setClass(mContext, ChattingActivity.class);
                    intent.putExtra("touid", bean.uid);
                    startActivity(intent);
                }
                break;
        }
    }

    public static void setDrawableLeft(TextView textview, Context context) {
        Drawable drawable = DrawableUtils.buildDrawable(context, R.mipmap.sj_ico);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first. Without bounds the icon would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textview.setCompoundDrawables(drawable, null, null, null);
    }

    public static void clearDrawableLeft(TextView textview) {
        // Passing null for all four sides removes the icon that setDrawableLeft added.
        textview.setCompoundDrawables(null, null, null, null);
    }

    @Override
    public void loadFail(String s) {
        showErrorToast(s);
    }

    @Override
    public void evaluateSuccess(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void evaluateFail(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void loadEvaSuccess(final EvaluateBean bean) {
        // The first dialog previews the review. Its change callback opens a second dialog in reply
        // mode.
        final EvaluateDialog dialog = new EvaluateDialog(mContext);
        dialog.setContent(getString(R.string.my_evaluation));
        dialog.setEvaluatePreview(bean);
        dialog.setChangeEvaluateListener(new EvaluateDialog.ChangeEvaluationListener() {
            @Override
            public void onChange() {
                final EvaluateDialog dialog_huifu = new EvaluateDialog(mContext);
                dialog_huifu.setEvaluate();
                dialog_huifu.setContent(getString(R.string.reply));
                dialog_huifu.setChangeEvaluateListener(new EvaluateDialog.ChangeEvaluationListener() {
                    @Override
                    public void onChange() {
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("token", LoginUtils.getToken(mContext));
                        // bean here is the EvaluateBean parameter, which shadows the order field,
                        // so id is the review's id. The typed reply is posted, and the result
                        // comes back through evaluateSuccess or evaluateFail.
                        map.put("id", bean.id);
                        map.put("appraise_content", dialog_huifu.getEvaluateContent());
                        presenter.evaluate(Api.ORDER_PW_REPLY, map);
                    }
                });
                dialog_huifu.show();
            }
        });
        dialog.show();
    }

    @Override
    public void loadEvaFail(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void acceptSuccess(String message) {
        // After a successful accept, the order is reloaded and chat with the customer opens, using
        // the uid of the bean stored when this callback runs.
        ToastUtils.show(message);
        refresh();
        Intent intent = new Intent(mContext, ChattingActivity.class);
        intent.putExtra("touid", bean.uid);
        startActivity(intent);
    }

    @Override
    public void acceptFail(String message) {
        showErrorToast(message);
    }

    @Override
    public void showProgress() {
        // The presenter calls this and hideProgress around its requests, and DialogUtils shows and
        // hides the shared progress dialog.
        DialogUtils.progressShow();
    }

    @Override
    public void hideProgress() {
        DialogUtils.progressHide();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here pairs with the unregister in onDestroy, so receive only gets events
        // while the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Stopping the countdown first keeps its finish callback, which reloads the order, from
        // running after the screen is gone.
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receive(RefreshOrderStateEvent refreshOrderStateEvent) {
        refresh();
    }
}
