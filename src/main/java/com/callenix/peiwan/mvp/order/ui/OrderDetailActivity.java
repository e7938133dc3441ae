/*
 * Shows one order's details and lets the user act on it. The order id comes from the launching
 * Intent, and the presenter loads the order. loadSuccess stores the result in the bean field and
 * redraws the screen, including a countdown and the status-dependent action buttons. Each click
 * handler reads that bean. Each button's action is chosen by its label text, so the labels that
 * loadSuccess sets decide what a tap does. Successful cancel, evaluate, balance-pay and finish
 * calls, and the end of the countdown, all call refresh to reload the order.
 */
package com.callenix.peiwan.mvp.order.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callenix.baselibrary.DFImage;
import com.callenix.baselibrary.util.ToastUtils;
import com.callenix.peiwan.Api;
import com.callenix.peiwan.IApp;
import com.callenix.peiwan.R;
import com.callenix.peiwan.base.BaseHeaderActivity;
import com.callenix.peiwan.mvp.chatsocket.ui.ChattingActivity;
import com.callenix.peiwan.mvp.order.OrderCompleteCouponHelper;
import com.callenix.peiwan.mvp.order.PayUtils;
import com.callenix.peiwan.mvp.order.bean.EvaluateBean;
import com.callenix.peiwan.mvp.order.bean.OrderDetailBean;
import com.callenix.peiwan.mvp.order.bean.UpGradeInfoBean;
import com.callenix.peiwan.mvp.order.contract.OrderDetailContract;
import com.callenix.peiwan.mvp.order.dialog.ChooseReasonDialog;
import com.callenix.peiwan.mvp.order.prensenter.GlobalOrderPresenter;
import com.callenix.peiwan.mvp.order.prensenter.OrderDetailPresenter;
import com.callenix.peiwan.mvp.peiwan.ui.PWHomeActivity;
import com.callenix.peiwan.util.CountTimer;
import com.callenix.peiwan.util.JsonUtil;
import com.callenix.peiwan.util.LoginUtils;
import com.callenix.peiwan.util.SharedPreferencesUtils;
import com.callenix.peiwan.util.TimeFormatUtils;
import com.callenix.peiwan.util.dialog.DialogUtils;
import com.callenix.peiwan.util.dialog.PWDialog;
import com.callenix.peiwan.util.dialog.UpGradeDialog;
import com.callenix.peiwan.widget.rclayout.RCImageView;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Because the click handlers dereference bean, they rely on loadSuccess having run at least once.
 * Before the first load arrives, bean is null.
 */
public class OrderDetailActivity extends BaseHeaderActivity implements OrderDetailContract.OrderDetailView {
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        refresh();
        payUtils = PayUtils.getInstance(this, presenter);
        // refresh is called before payUtils is assigned. This order is fine because payUtils is
        // only used when the pay button is tapped, and that button appears only after a load. The
        // two bottom bars are handed to the listener so they hide and reappear as the content
        // scrolls.
        scrollView.setOnScrollChangeListener(new FootScrollListener(layoutService, layoutContract));
    }

    /**
     * 滚动列表时控制foot的时候
     */
    public static class FootScrollListener implements NestedScrollView.OnScrollChangeListener {
        /**
         * Views whose visibility is toggled together. An empty array makes every scroll a no-op.
         */
        private View[] footViewList;
        /**
         * Last visibility applied to the views. It starts at VISIBLE on the assumption that the
         * footer begins shown.
         */
        private int visibility = View.VISIBLE;

        public FootScrollListener(View... footViewList) {
            this.footViewList = footViewList;
        }

        @Override
        public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            // A positive dy means the content moved further down the page, for example from
            // scrollY 200 to 260. A dy of zero, such as a horizontal-only change, leaves the views
            // as they are.
            int dy = scrollY - oldScrollY;
            if (dy > 0) {
                // 向下【下拉】
                setVisibility(View.GONE);
            } else if (dy < 0) {
                // 向上【上拉】
                setVisibility(View.VISIBLE);
            }
        }

        private void setVisibility(int visibility) {
            // Skips the loop when nothing changes, so repeated scroll events in one direction do
            // not reset every view on each pixel.
            if (this.visibility == visibility) return;
            this.visibility = visibility;
            for (View view : footViewList) {
                view.setVisibility(visibility);
            }
        }

    }

    @Override
    public String setTitle() {
        return "订单详情";
    }

    OrderDetailPresenter presenter = new OrderDetailPresenter(this);
    private GlobalOrderPresenter globalOrderPresenter = new GlobalOrderPresenter();

    /**
     * Builds the detail request from the token, the Intent's order id, and a fixed type of "1".
     * With no id extra, it shows an error and sends nothing, so the screen stays empty.
     */
    private void refresh() {
        Map<String, String> map = new HashMap();
        map.put("token", LoginUtils.getToken(this));
        String id = getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(id)) {
            showErrorToast("订单信息错误！");
            return;
        }
        map.put("order_id", id);
        map.put("type", "1");
        presenter.loadDetail(map);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }


    @BindView(R.id.rc_iv_head)
    RCImageView ivHead;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_timer)
    TextView tvTimer;

    /**
     * Only one timer is kept. loadSuccess cancels the old timer before it may create a new one,
     * and onDestroy cancels it so its onFinish cannot trigger a reload after the screen closes.
     */
    private CountTimer countDownTimer;//订单倒计时
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_num)
    TextView tvNum;//时长
    @BindView(R.id.tv_discount)
    TextView tvDiscount;//优惠
    @BindView(R.id.tv_remark)
    TextView tvRemark;//订单备注

    @BindView(R.id.btn_black)
    TextView btnBlack;
    @BindView(R.id.btn_theme_hollow)
    TextView btnThemeHollow;
    @BindView(R.id.btn_theme_solid)
    TextView btnThemeSolid;
    @BindView(R.id.btn_green)
    TextView btnGreen;

    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;

    @BindView(R.id.rl_discount)
    RelativeLayout rlDiscount;
    @BindView(R.id.rl_person)
    RelativeLayout rlPerson;

    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_kefu)
    TextView tvKefu;

    @BindView(R.id.tv_placeorder_time)
    TextView tvPlaceorderTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_receipt_time)
    TextView tvReceiptTime;
    @BindView(R.id.tv_finish_time)
    TextView tvFinishTime;
    @BindView(R.id.tv_evaluate_time)
    TextView tvEvaluateTime;
    @BindView(R.id.tv_cancel_time)
    TextView tvCancelTime;

    @BindView(R.id.layout_placeorder_time)
    RelativeLayout layoutPlaceorderTime;
    @BindView(R.id.layout_pay_time)
    RelativeLayout layoutPayTime;
    @BindView(R.id.layout_receipt_time)
    RelativeLayout layoutReceiptTime;
    @BindView(R.id.layout_finish_time)
    RelativeLayout layoutFinishTime;
    @BindView(R.id.layout_evaluate_time)
    RelativeLayout layoutEvaluateTime;
    @BindView(R.id.layout_cancel_time)
    RelativeLayout layoutCancelTime;
    @BindView(R.id.layout_service)
    LinearLayout layoutService;
    @BindView(R.id.layout_contract)
    LinearLayout layoutContract;
    private PayUtils payUtils;

    /**
     * Latest order returned by the presenter. Every click handler and the contact logic read from
     * it.
     */
    private OrderDetailBean bean;

    @OnClick({R.id.btn_green, R.id.btn_theme_solid, R.id.btn_theme_hollow, R.id.btn_black})
    public void onOrderButtonClicked(View view) {
        // The action is picked by comparing the tapped button's text to string resources. A button
        // whose label matches none of them does nothing. The map and Intent built here are not
        // used by the branches that follow.
        String content = ((TextView) view).getText().toString();
        Map<String, String> map = new HashMap<>();
        Intent intent = new Intent();
        if (getString(R.string.view_evaluation).equals(content)) {
            //评论
            map.put("token", LoginUtils.getToken(mContext));
            // Asks for the existing evaluation. The reply arrives in loadEvaSuccess, which shows
            // it with an option to edit.
            map.put("order_id", bean.order_id);
            presenter.loadEvaluate(Api.ORDER_EVALUATE_SHOW, map);
        } else if (getString(R.string.confirm_complete).equals(content)) {
            //完结
            PWDialog dialog = new PWDialog(mContext);
            dialog.setContent(getString(R.string.pw_order_finish_dialog_content));
            dialog.setListener(new PWDialog.OnClickListener() {
                @Override
                public void onLeft() {

                }

                @Override
                public void onRight() {
                    Map<String, String> map = new HashMap();
                    map.put("token", LoginUtils.getToken(mContext));
                    map.put("order_id", bean.order_id);
                    presenter.finish(Api.ORDER_CONFIRM, map);
                }
            });
            dialog.show();
        } else if (getString(R.string.cancel_order).equals(content)) {
            //取消订单
            new ChooseReasonDialog(mContext, reason -> {
                Map<String, String> cancelMap = new HashMap<>();
                cancelMap.put("token", LoginUtils.getToken());
                cancelMap.put("order_id", bean.order_id);
                cancelMap.put("why_cancel", reason.toString());
                presenter.cancelOrder(Api.ORDER_CANCEL, cancelMap);
            }).show();
        } else if (getString(R.string.now_pay).equals(content)) {
            //支付
            payUtils.setMoneyBalance(SharedPreferencesUtils.getInstance(mContext).get("money"), (Double.parseDouble(bean.pay_money) / 100) + "");
            payUtils.show();
            payUtils.setPayListener(new PayUtils.PaySelectListener() {
                @Override
                public void onBalancePay() {
                    Map<String, String> map = new HashMap<>();
                    map.put("token", LoginUtils.getToken(mContext));
                    map.put("order_id", bean.order_id);
                    // pay_type "1" is the balance path. Its success reply carries empty data, so
                    // paySuccess toasts and reloads instead of opening a payment app.
                    map.put("pay_type", "1");
                    presenter.pay(map);
                }

                @Override
                public void onAlipay() {
                    Map<String, String> map = new HashMap<>();
                    map.put("token", LoginUtils.getToken(mContext));
                    map.put("order_id", bean.order_id);
                    // pay_type "2" pairs with the Alipay branch in orderSuccess, which receives
                    // the server's payment string.
                    map.put("pay_type", "2");
                    presenter.pay(map);

                }

                @Override
                public void onWeChatPay() {
                    Map<String, String> map = new HashMap<>();
                    map.put("token", LoginUtils.getToken(mContext));
                    map.put("order_id", bean.order_id);
                    // pay_type "3" pairs with the WeChat branch in orderSuccess.
                    map.put("pay_type", "3");
                    presenter.pay(map);
                }
            });
        } else if (getString(R.string.write_evaluation).equals(content)) {
            //写评论
            PWDialog evaDialog = new PWDialog(mContext);
            evaDialog.setEvaluate();
            evaDialog.setContent(getString(R.string.my_evaluation));
            evaDialog.setListener(new PWDialog.OnClickListener() {
                @Override
                public void onLeft() {

                }

                @Override
                public void onRight() {
                    Map evaluateMap = new HashMap();
                    evaluateMap.put("token", LoginUtils.getToken(mContext));
                    evaluateMap.put("order_id", bean.order_id);
                    evaluateMap.put("pw_uid", bean.pw_uid);
                    evaluateMap.put("order_type", bean.order_type);
                    evaluateMap.put("scoring", evaDialog.getEvaluateStar() + "");
                    evaluateMap.put("appraise_content", evaDialog.getEvaluateContent());
                    presenter.evaluate(Api.ORDER_EVALUATE, evaluateMap);
                }
            });
            evaDialog.show();
        } else if (getString(R.string.complaint_order).equals(content)) {
            // Appeals the order and passes refresh as the callback, so the screen reloads once the
            // appeal call reports back.
            globalOrderPresenter.appealOrder(bean.order_id, this::refresh);
        } else if (getString(R.string.order_again).equals(content)) {
            // Reordering checks the companion's service state for the same companion uid and order
            // type before going any further.
            globalOrderPresenter.checkServiceState(mActivity, bean.pw_uid, bean.order_type);
        } else if (getString(R.string.contact_other).equals(content)) {
            IApp.getExternalCall().shareBossOrder(mContext, bean);
        }
    }

    /**
     * The map and Intent are shared by the branches. Only the person and contact branches use the
     * Intent.
     */
    @OnClick({R.id.rl_person, R.id.tv_kefu, R.id.tv_contact})
    public void onViewClicked(View view) {
        Map<String, String> map = new HashMap<>();
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.rl_person:
                //个人首页
                intent.setClass(mContext, PWHomeActivity.class);
                // Opens the companion's home page keyed by pw_uid.
                intent.putExtra("id", bean.pw_uid);
                startActivity(intent);
                break;
            case R.id.tv_kefu:
                //联系客服
                IApp.getExternalCall().jumpKF(mContext);
                break;
            case R.id.tv_contact:
                //联系陪玩
                if (bean.pw_qq.equals("")) {
                    intent.setClass(mContext, ChattingActivity.class);
                    intent.putExtra("touid", bean.pw_uid);
                    startActivity(intent);
                } else {
                    IApp.getExternalCall().shareBossOrder(mContext, bean);
                }
                break;
        }
    }


    @Override
    public void loadSuccess(OrderDetailBean bean) {
        // Saving the bean first lets the click handlers see the new order even if a later parse
        // step in this method throws.
        this.bean = bean;
        // All four action buttons are hidden first. Each status branch below then shows only its
        // own buttons, so none are left over from the previous order state.
        btnBlack.setVisibility(View.GONE);
        btnThemeHollow.setVisibility(View.GONE);
        btnThemeSolid.setVisibility(View.GONE);
        btnGreen.setVisibility(View.GONE);
        DFImage.getInstance().display(ivHead, bean.pw_avatar);
        // Stops the previous countdown before a new one may start. Otherwise two timers would
        // write into tvTimer and each would reload on finish.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // pw_sex "1" picks the male icon, and any other value picks the female icon.
        if (bean.pw_sex.equals("1")) {
            ivSex.setImageResource(R.mipmap.nan_youse);
        } else {
            ivSex.setImageResource(R.mipmap.nv_youse);
        }
        tvNick.setText(bean.pw_nickname);
        // Amounts are stored in hundredths. For example, pay_money "1250" is shown as "12.5元", and
        // price "500" with unit "小时" is shown as "5.0/小时".
        tvMoney.setText((Double.parseDouble(bean.pay_money) / 100) + "元");
        tvPrice.setText(Double.parseDouble(bean.price) / 100 + "/" + this.bean.unit);
        tvService.setText(bean.name);
        tvNum.setText(bean.order_num);
        tvDiscount.setText((Double.parseDouble(bean.discount_money) / 100) + "元");
        tvRemark.setText(bean.order_remark);
        // Only the literal string "0" hides the discount row. A value like "0.00" would still show
        // it.
        if (bean.discount_money.equals("0")) {
            rlDiscount.setVisibility(View.GONE);
        } else {
            rlDiscount.setVisibility(View.VISIBLE);
        }
        // second is the remaining time in seconds. A value below 1 hides the timer. Otherwise, for
        // example, "90" gives a 90,000 ms countdown ticking each 1,000 ms that reloads the order
        // when it ends.
        if (Integer.parseInt(bean.second) < 1) {
            tvTimer.setVisibility(View.GONE);
        } else {
            tvTimer.setVisibility(View.VISIBLE);
            PWOrderDetailActivity.setDrawableLeft(tvTimer, this);
            int time = Integer.parseInt(bean.second);
            countDownTimer = new CountTimer(time * 1000, 1000, tvTimer) {
                @Override
                public void onFinish() {
                    super.onFinish();
                    refresh();
                }
            };
            countDownTimer.start();
        }
        // cancel_order_status "0" and "2" both count as not cancelled and fall into the per-status
        // layout. Any other value shows the cancelled label with only a reorder button.
        if (bean.cancel_order_status.equals("0") || "2".equals(bean.cancel_order_status)) {
            switch (bean.order_status) {
                // Status "1" offers cancel and pay.
                case "1":
                    tvStatus.setText(R.string.wait_pay);
                    btnBlack.setVisibility(View.VISIBLE);
                    btnBlack.setText(R.string.cancel_order);
                    btnThemeSolid.setVisibility(View.VISIBLE);
                    btnThemeSolid.setText(R.string.now_pay);
                    break;
                // Status "2" only allows cancelling.
                case "2":
                    tvStatus.setText(R.string.wait_take_order);
                    btnBlack.setVisibility(View.VISIBLE);
                    btnBlack.setText(R.string.cancel_order);
                    break;
                // Status "3" offers completion. Cancelling is hidden when appeal_status is 3, and
                // the label becomes wait_confirm once second2MS() drops below 1.
                case "3":
                    tvStatus.setText(R.string.underway);
                    if (bean.appeal_status == 3) {
                        btnBlack.setVisibility(View.GONE);
                    } else {
                        btnBlack.setVisibility(View.VISIBLE);
                        btnBlack.setText(R.string.cancel_order);
                    }
                    btnGreen.setVisibility(View.VISIBLE);
                    btnGreen.setText(R.string.confirm_complete);
                    if (bean.second2MS() < 1) {
                        tvStatus.setText(R.string.wait_confirm);
                    }
                    break;
                // Status "4" shows either view or write evaluation depending on is_appraise, plus
                // reorder.
                case "4":
                    if (bean.is_appraise.equals("1")) {
                        tvStatus.setText(R.string.evaluated);
                        btnThemeHollow.setVisibility(View.VISIBLE);
                        btnThemeHollow.setText(R.string.view_evaluation);
                    } else {
                        tvStatus.setText(R.string.wait_evaluate);
                        btnThemeHollow.setVisibility(View.VISIBLE);
                        btnThemeHollow.setText(R.string.write_evaluation);
                    }
                    btnBlack.setVisibility(View.VISIBLE);
                    btnBlack.setText(R.string.order_again);
                    break;
                // Statuses "5" and "6" stop the countdown and reuse tvTimer for a hint text
                // instead. The hint is only seen if second was at least 1 above, because otherwise
                // tvTimer stays GONE.
                case "5":
                    tvStatus.setText(R.string.complainting);
                    btnThemeHollow.setVisibility(View.VISIBLE);
                    btnThemeHollow.setText(R.string.contact_other);
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    PWOrderDetailActivity.clearDrawableLeft(tvTimer);
                    tvTimer.setText(R.string.complaining_hint);
                    break;
                case "6":
                    tvStatus.setText(R.string.refunding);
                    btnThemeHollow.setVisibility(View.VISIBLE);
                    btnThemeHollow.setText(R.string.contact_other);
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    PWOrderDetailActivity.clearDrawableLeft(tvTimer);
                    tvTimer.setText(R.string.refunding_hint);
                    break;
                // Status "7" shows the underway label like "3", but with a complaint button in
                // place of cancel.
                case "7":
                    tvStatus.setText(R.string.underway);
                    btnBlack.setVisibility(View.VISIBLE);
                    btnBlack.setText(R.string.complaint_order);
                    btnGreen.setVisibility(View.VISIBLE);
                    btnGreen.setText(R.string.confirm_complete);
                    break;
            }
        } else {
            tvStatus.setText(R.string.canceled);
            btnBlack.setVisibility(View.VISIBLE);
            btnBlack.setText(R.string.order_again);
        }
        tvOrderNum.setText(bean.order_id);

        // Each timeline row treats the string "0" as "no timestamp yet" and hides the row. Other
        // values are formatted by TimeFormatUtils.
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

    @Override
    public void loadFail(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void cancelSuccess(String msg) {
        ToastUtils.show(msg);
        refresh();
    }

    @Override
    public void canceFail(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void evaluateSuccess(String msg) {
        ToastUtils.show(msg);
        refresh();
    }

    @Override
    public void evaluateFail(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void loadEvaSuccess(EvaluateBean bean) {
        PWDialog dialog = new PWDialog(mContext);
        dialog.setContent(getString(R.string.my_evaluation));
        dialog.setEvaluatePreview(bean);
        dialog.setChangeEvaluateListener(() -> {
            PWDialog changeDialog = new PWDialog(mContext);
            changeDialog.setEvaluate();
            changeDialog.setContent(getString(R.string.my_evaluation));
            changeDialog.setListener(new PWDialog.OnClickListener() {
                @Override
                public void onLeft() {

                }

                @Override
                public void onRight() {
                    Map map = new HashMap();
                    map.put("token", LoginUtils.getToken(mContext));
                    map.put("id", bean.id);
                    map.put("scoring", changeDialog.getEvaluateStar() + "");
                    map.put("appraise_content", changeDialog.getEvaluateContent());
                    presenter.evaluate(Api.ORDER_EVALUATE_CHANGE, map);
                }
            });
            changeDialog.show();
        });
        dialog.show();
    }

    @Override
    public void loadEvaFail(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void paySuccess(String data, String type) {
        if (!data.equals("")) {
            orderSuccess(data, type);
        } else {
            ToastUtils.show(getString(R.string.successfully_ordered));
            refresh();
        }
    }

    public void orderSuccess(String info, String type) {
        // Only types "2" and "3" launch a payment app. Any other type with non-empty data does
        // nothing.
        if (type.equals("2")) {
            IApp.getExternalCall().jumpAlipay(mContext, info);
        }
        if (type.equals("3")) {
            IApp.getExternalCall().jumpWXPay(mContext, info);
        }
    }

    @Override
    public void payFail(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void finishSuccess(Object o) {
        try {
            // The whole reply is parsed from its string form. A missing data or nodeCoupon object
            // throws JSONException, which skips both the coupon and the upgrade checks but still
            // reaches the toast and refresh below.
            JSONObject data = new JSONObject(o.toString()).getJSONObject("data").getJSONObject("nodeCoupon");
            String datam = new JSONObject(o.toString()).optString("data");

            String title = "";
            if (data.has("title")) {
                title = data.getString("title");
            }
            // The coupon screen opens only when nodeCoupon has a non-empty title.
            if (!TextUtils.isEmpty(title)) {
                OrderCompleteCouponHelper.ShowCouponActivity();
            }

            // The same data object is also read as upgrade info. The upgrade dialog appears only
            // when isUpgrade() is true.
            UpGradeInfoBean bean = new Gson().fromJson(datam, UpGradeInfoBean.class);
            if (bean.isUpgrade()) {
                UpGradeDialog dialog = new UpGradeDialog(mContext, bean);
                dialog.show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The server message is shown, and the order reloaded, whether or not the JSON parsing
        // above succeeded.
        ToastUtils.show(JsonUtil.optMsg(o.toString()));
        refresh();
    }

    @Override
    public void finishFail(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void showProgress() {
        DialogUtils.progressShow();
    }

    @Override
    public void hideProgress() {
        DialogUtils.progressHide();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps a pending onFinish from calling refresh on a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
