/*
 * Runs the screen where a user books a paid service from the player identified by pw_uid. initData
 * reads the Intent extras and asks the presenter for the player's info, and onStart asks for the
 * red packet and experience card records. loadSuccess fills the form and requests a price via
 * presenter.firstCount; the same request is repeated whenever the service, quantity or coupon
 * changes. Every price or deduction callback calls setActualPayMoney, which rebuilds the amount to
 * pay from the latest fields, so these replies can arrive in any order. On submit, a positive
 * remainder goes to the "/pay/pay" route and zero goes to placeOrderWithBalance.
 */
package com.callenix.peiwan.mvp.detail.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.adapter.WheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.callenix.app.libbase.eventbus.UpdateUserInfoMessage;
import com.callenix.app.libbase.misc.EventBusMessage;
import com.callenix.app.libbase.misc.MessageBus;
import com.callenix.app.libbase.misc.model.ExperienceCardResponse;
import com.callenix.app.libbase.misc.model.RedPacketRecordResponse;
import com.callenix.baselibrary.DFImage;
import com.callenix.baselibrary.base.BaseActivity;
import com.callenix.baselibrary.util.statusbar.StatusBarCompat;
import com.callenix.peiwan.IApp;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatsocket.ui.ChattingActivity;
import com.callenix.peiwan.mvp.detail.DiscountAdapter;
import com.callenix.peiwan.mvp.detail.ServiceAdapter;
import com.callenix.peiwan.mvp.detail.bean.CouponsBean;
import com.callenix.peiwan.mvp.detail.bean.OrderMoneyBean;
import com.callenix.peiwan.mvp.detail.bean.PlaceOrderBean;
import com.callenix.peiwan.mvp.detail.bean.PlaceOrderInfo;
import com.callenix.peiwan.mvp.detail.bean.ServiceBean;
import com.callenix.peiwan.mvp.detail.contract.PlaceOrderContract;
import com.callenix.peiwan.mvp.detail.presenter.PlaceOrderPresenter;
import com.callenix.peiwan.mvp.home.bean.InviteOrderBean;
import com.callenix.peiwan.util.LoginUtils;
import com.callenix.peiwan.util.PwDataReportManager;
import com.callenix.peiwan.util.SharedPreferencesUtils;
import com.callenix.peiwan.util.SoftKeyBoardListener;
import com.callenix.peiwan.util.dialog.DialogUtils;
import com.callenix.peiwan.widget.NumberButton;
import com.callenix.peiwan.widget.RedPacketView;
import com.callenix.peiwan.widget.rclayout.RCImageView;
import com.callenix.peiwan.widget.statuslayoutManager.StatusLayoutManager;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class PlaceOrderActivity extends BaseActivity implements PlaceOrderContract.View {

    /**
     * Service being ordered; set from the Intent, from the first entry of the loaded list, or by
     * the service dialog, and its class_id is sent with each price request.
     */
    private ServiceBean serviceBean;
    /**
     * Player info from loadInfo; stays null until loadSuccess, and the click handlers read its
     * service and coupon lists.
     */
    private PlaceOrderBean bean;
    public static final String EXTRA_SERVER_ID = "class_id";
    /**
     * Service id from the Intent; when set, loadSuccess selects the loaded service whose class_id
     * matches it.
     */
    private String class_id;
    /**
     * Latest price reply; null until the first firstSuccess, and submitting or confirming a coupon
     * does nothing while it is null.
     */
    private OrderMoneyBean orderMoneyBean;
    /**
     * Starts as the "no coupon" choice with threshold "0", so an order submitted without picking a
     * coupon sends this entry's empty id.
     */
    private CouponsBean couponsBean = new CouponsBean("", IApp.getInstance().getContext().getString(R.string.not_use_coupons), "0");
    /**
     * Existing invite order passed in; when present, its class id and count replace the service
     * and quantity in every price request.
     */
    private InviteOrderBean orderInfo;
    private StatusLayoutManager statusLayoutManager;
    /**
     * Quantity sent at submit when orderInfo is present; it is also tracked from quantity changes.
     */
    private int inviteOrderNum = 1;
    /**
     * Set on any quantity change; a later keyboard hide sees it, requests a price once and clears
     * it.
     */
    private boolean isNumberFocus = false;
    /**
     * Tracks the soft keyboard so quantity typed by hand is only priced after the keyboard closes.
     */
    private boolean isKeyBoarShow = false;
    /**
     * Null for a normal order; "invite" keeps normal pricing, and any other value such as
     * "newinvite" shows the order as free.
     */
    private String isInvite;
    private String pw_uid;
    private String vipId;
    private String room_id;
    private String act;
    private RedPacketRecordResponse redPacketRecord;
    private ExperienceCardResponse expCardRecord;
    /**
     * Amount left after the experience card or red packet deduction; above zero, submit opens the
     * payment route, otherwise it pays from balance.
     */
    private double payAmount = 0;
    /**
     * useRedPacket and useExpCard are never both true, because setActualPayMoney only enables the
     * red packet when no card applies.
     */
    private boolean useRedPacket = false;
    private boolean useExpCard = false;

    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.iv_head)
    RCImageView ivHead;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.et_qq)
    EditText etQq;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_wechat)
    EditText etWechat;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_youhuiquan)
    TextView tvYouhuiquan;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_total_deduct_hint)
    TextView tvTotalDeductHint;
    @BindView(R.id.sumTextView)
    TextView sumTextView;
    @BindView(R.id.playerOrderNumberTv)
    TextView playerOrderNumberTv;

    @BindView(R.id.number_button)
    NumberButton numberButton;

    @BindView(R.id.zk_layout)
    View zkLayout;
    @BindView(R.id.yh_layout)
    View yhLayout;
    @BindView(R.id.redPacketView)
    RedPacketView redPacketView;
    @BindView(R.id.tv_no_red_packet_hint)
    TextView tvNoRedPacketHint;
    @BindView(R.id.exp_card_layout)
    View expCardLayout;
    @BindView(R.id.tv_exp_card_deduct_money)
    TextView tvExpCardDeductMoney;

    @Override
    public int getLayoutId() {
        return R.layout.activity_place_order;
    }

    /**
     * Built in a field initializer with this activity as its view, so its callbacks land in the
     * methods below; onDestroy releases it.
     */
    private PlaceOrderPresenter presenter = new PlaceOrderPresenter(this);

    @Override
    protected Boolean isHeader() {
        return false;
    }

    @Override
    protected void setStatusBar() {
        // From Lollipop on, the content is laid out under a transparent status bar; on KitKat only
        // the translucent status flag can be set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT, true);//沉浸式状态栏
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            StatusBarCompat.setLightStatusBar(getWindow(), true);
        }
    }

    @Override
    protected Boolean isEventBus() {
        return true;
    }

    /**
     * EventBus subscriber; event code 6 closes this screen with RESULT_OK, and every other code is
     * ignored.
     */
    @Subscribe
    public void onReceiveMessage(EventBusMessage message) {
        if (null != message) {
            switch (message.getEventCode()) {
                case 6:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }

    @Override
    public void initData() {
        // The Intent extras have to be read first, because every later step here uses isInvite,
        // orderInfo, serviceBean and pw_uid.
        processIntent();
        initTitleLayout(findViewById(R.id.title_layout));
        statusLayoutManager = new StatusLayoutManager
                .Builder(findViewById(R.id.content_layout))
                .build();
        // The loading layout stays up until loadSuccess or loadFail swaps it.
        statusLayoutManager.showLoadingLayout();
        // Caps the quantity picker at 23.
        numberButton.setBuyMax(23);

        // Invite orders use a fixed service and quantity, so the service picker is disabled and
        // the quantity button is hidden.
        if (isInvite != null) {
            tvService.setEnabled(false);
            numberButton.setVisibility(View.GONE);
            playerOrderNumberTv.setVisibility(View.INVISIBLE);

            if (orderInfo != null) {
                playerOrderNumberTv.setText(orderInfo.getNum());
                // The count arrives as a string; it is parsed once here so submit can send it as a
                // number.
                inviteOrderNum = Integer.parseInt(orderInfo.getNum());
                etRemark.setText(orderInfo.getRemark());
                Map<String, String> map = new HashMap<>();
                map.put("token", LoginUtils.getToken());
                map.put("pw_uid", pw_uid);
                map.put("order_type", "" + orderInfo.getClass_id());
                map.put("order_num", "" + orderInfo.getNum());
                // Prices the invite order right away; loadSuccess sends the same request again
                // after the player info arrives, and each reply replaces orderMoneyBean.
                presenter.firstCount(map);
            }

            tvService.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            // Any non-null value other than "invite" is shown as free, with no coupon row and an
            // amount of 0.
            if (!isInvite.equals("invite")) {
                tvPrice.setText(R.string.free);
                tvUnit.setVisibility(View.GONE);
                yhLayout.setVisibility(View.GONE);
                tvMoney.setText("0");
                tvSubmit.setText(R.string.free_invite);
            }
        }

        // Shows the service passed in the Intent before the list loads; loadSuccess may replace
        // it.
        if (serviceBean != null) {
            tvService.setText(serviceBean.name);
            tvPrice.setText("¥ " + serviceBean.price);
            tvUnit.setText("/" + serviceBean.unit);
        }

        tvId.setText("ID: " + pw_uid);
        // A vip id replaces the plain "ID: " label unless it is "0".
        if (vipId != null) {
            if (!"0".equals(vipId)) {
                tvId.setText(vipId);
            }
        }
        // Requests the player's info and services; the reply goes to loadSuccess or loadFail, and
        // act is added only when the Intent had one.
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken(this));
        map.put("pw_uid", pw_uid);
        if (act != null) {
            map.put("act", act);
        }
        presenter.loadInfo(map);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every start, so coming back from the payment screen reloads both records and
        // recomputes the amount through their callbacks.
        presenter.loadRedPacketRecord();
        presenter.loadExperienceCard();
    }

    /**
     * Every extra may be absent and is then left null; later code checks isInvite, orderInfo,
     * vipId and act for null.
     */
    private void processIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            serviceBean = (ServiceBean) intent.getSerializableExtra("bean");
            orderInfo = (InviteOrderBean) intent.getSerializableExtra("order_info");
            isInvite = intent.getStringExtra("isinvite");
            pw_uid = intent.getStringExtra("uid");
            class_id = intent.getStringExtra("class_id");
            vipId = intent.getStringExtra("vip_id");
            room_id = intent.getStringExtra("room_id");
            act = intent.getStringExtra("act");
        }
    }

    @Override
    public void initListener() {
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the trimmed length, so leading and trailing spaces do not
                // count toward the 30.
                int length = s.toString().trim().length();
                sumTextView.setText(length + "/30");
            }
        });

        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                isKeyBoarShow = true;

            }

            @Override
            public void keyBoardHide(int height) {
                isKeyBoarShow = false;

                // Quantity typed by hand is priced here, once the keyboard closes; a zero entry is
                // sent as 1, and the picker itself keeps showing 0.
                if (isNumberFocus) {
                    int newNumber = numberButton.getNumber();
                    if (newNumber == 0) {
                        newNumber = 1;
                    }
                    inviteOrderNum = newNumber;
                    Map<String, String> map = new HashMap<>();
                    map.put("token", LoginUtils.getToken());
                    // pw_uid and act are read again from the Intent and not from the fields; they
                    // hold the same extras.
                    map.put("pw_uid", getIntent().getStringExtra("uid"));
                    if (getIntent().getStringExtra("act") != null) {
                        map.put("act", getIntent().getStringExtra("act"));
                    }
                    map.put("order_type", serviceBean.class_id);
                    map.put("order_num", "" + newNumber);

                    presenter.firstCount(map);

                    isNumberFocus = false;
                }

            }
        });

        // Taps on plus or minus fire while no keyboard is shown and are priced at once; while the
        // keyboard is up, only isNumberFocus is set, and keyBoardHide sends the request.
        numberButton.setOnChangeListener(num -> {
            isNumberFocus = true;
            if (!isKeyBoarShow) {
                inviteOrderNum = num;
                Map<String, String> map = new HashMap<>();
                map.put("token", LoginUtils.getToken());
                map.put("pw_uid", getIntent().getStringExtra("uid"));
                if (getIntent().getStringExtra("act") != null) {
                    map.put("act", getIntent().getStringExtra("act"));
                }
                map.put("order_type", serviceBean.class_id);
                map.put("order_num", "" + inviteOrderNum);

                presenter.firstCount(map);
            }

        });

    }

    /**
     * Takes the base amount, chooses at most one deduction, and updates the deduction rows, the
     * hint and the amount shown.
     */
    private void setActualPayMoney() {
        // The base is 0 for "newinvite"; otherwise it is the server's pay_money, or, before any
        // price reply, the number tvMoney shows now; text that is missing or does not parse counts
        // as 0.
        double orderType = "newinvite".equals(isInvite) ? 0 : getDoubleOrZero(orderMoneyBean != null ? orderMoneyBean.pay_money : tvMoney.getText().toString());
        payAmount = orderType;
        // A card counts only if its price covers the whole base, and then it deducts all of it: a
        // card price of 50 on a base of 30 deducts 30 and leaves 0 to pay; a card price of 20
        // deducts nothing.
        double expAmount = (expCardRecord == null || getDoubleOrZero(expCardRecord.getPrice()) < orderType) ? 0 :
                Math.min(orderType, Math.max(getDoubleOrZero(expCardRecord.getPrice()), 0));
        // A red packet deducts what is left on it, capped at the base: an amount of 10 with 3 used
        // gives 7, so a base of 30 leaves 23 to pay, and a base of 5 leaves 0.
        double packetAmount = redPacketRecord == null ? 0 :
                Math.min(orderType, Math.max(getDoubleOrZero(redPacketRecord.getAmount()) - getDoubleOrZero(redPacketRecord.getUsedMoney()), 0));
        useExpCard = expAmount > 0;
        // The card wins when both apply; the red packet is used only when no card deduction
        // exists.
        useRedPacket = !useExpCard && packetAmount > 0;

        // Reset first: the "no red packet" hint shows, and all deduction views are hidden, before
        // the chosen branch shows its own.
        visible(tvNoRedPacketHint);
        tvNoRedPacketHint.setText(R.string.no_red_packet_hint);
        gone(redPacketView, expCardLayout, tvTotalDeductHint);

        if (expAmount > 0) {
            visible(expCardLayout, tvTotalDeductHint);
            // If a red packet was also usable, the hint changes to say it cannot be combined with
            // the card.
            if (packetAmount > 0) {
                tvNoRedPacketHint.setText(R.string.red_packet_cannot_use);
            }
            tvExpCardDeductMoney.setText(formatTwoDecimal(expAmount));
            // With the card covering the whole base, this always leaves 0.
            payAmount = orderType - expAmount;
            tvTotalDeductHint.setText(getString(R.string.exp_card_deduct_amount_hint, formatTwoDecimal(expAmount)));
        } else if (packetAmount > 0) {
            gone(tvNoRedPacketHint);
            visible(redPacketView, tvTotalDeductHint);
            redPacketView.setMoney(packetAmount);
            payAmount = orderType - packetAmount;
            tvTotalDeductHint.setText(getString(R.string.red_packet_deduct_amount_hint, formatTwoDecimal(packetAmount)));
        }
        // Shows the remainder to two decimals; when no price reply has arrived yet, the next call
        // reads this same text as its base.
        tvMoney.setText(formatTwoDecimal(payAmount));
    }

    @Override
    public void loadSuccess(PlaceOrderBean bean) {
        this.bean = bean;
        // A reply without services shows the error layout and stops, so the code below can take it
        // that pw_service has at least one entry.
        if (bean.pw_service == null || bean.pw_service.size() == 0) {
            statusLayoutManager.showErrorLayout();
            return;
        }
        statusLayoutManager.showSuccessLayout();

        // With no service from the Intent, the first loaded service is shown by default.
        if (serviceBean == null) {
            if (bean.pw_service.size() > 0) {
                serviceBean = bean.pw_service.get(0);
                tvService.setText(serviceBean.name);
                tvPrice.setText("¥ " + serviceBean.price);
                tvUnit.setText("/" + serviceBean.unit);
            }
        }

        // A matching class_id overrides any earlier choice; if none matches, serviceBean is left
        // as it was.
        if (class_id != null) {
            for (int i = 0; i < bean.pw_service.size(); i++) {
                if (bean.pw_service.get(i).class_id.equals(class_id)) {
                    serviceBean = bean.pw_service.get(i);
                    // For invites, "invite" shows the real price and other values show it as free
                    // with the unit cleared; both stop the search after the first match.
                    if (isInvite != null) {
                        if (isInvite.equals("invite")) {
                            tvPrice.setText("¥ " + serviceBean.price);
                            tvUnit.setText("/" + serviceBean.unit);

                        } else {
                            tvPrice.setText(R.string.free);
                            tvUnit.setVisibility(View.GONE);
                            tvUnit.setText("");
                        }
                        tvService.setText(serviceBean.name);
                        break;
                    }

                    tvService.setText(serviceBean.name);
                    tvPrice.setText("¥ " + serviceBean.price);
                    tvUnit.setText("/" + serviceBean.unit);
                    break;
                }
            }
        }

        // The coupon row shows the count of coupons on offer, or the "none yet" text when the list
        // is empty.
        if (bean.coupons.size() > 0) {
            tvYouhuiquan.setText(bean.coupons.size() + getString(R.string.coupon_suffix));
        } else {
            tvYouhuiquan.setText(R.string.no_coupon_yet);
        }

        DFImage.getInstance().display(ivHead, bean.avatar);
        tvNick.setText(bean.nickname);

        // Only the exact value "男" selects the first icon; any other value gets the second.
        if (bean.sex.equals("男")) {
            ivSex.setImageResource(R.mipmap.nan_youse);
        } else {
            ivSex.setImageResource(R.mipmap.nv_youse);
        }
        etQq.setText(bean.qq);
        etMobile.setText(bean.mobile);

        // The discount row is hidden when there are no discounts, and for "newinvite" orders.
        if (bean.discount.size() == 0) {
            zkLayout.setVisibility(View.GONE);
        } else {
            if (isInvite != null) {
                if (isInvite.equals("newinvite")) {
                    zkLayout.setVisibility(View.GONE);
                }
            }
        }

        // Asks for the price of the shown order: the invite order's own service and count, or the
        // chosen service with the picker's count and act.
        if (orderInfo != null) {
            Map<String, String> map = new HashMap<>();
            map.put("token", LoginUtils.getToken());
            map.put("order_type", "" + orderInfo.getClass_id());
            map.put("order_num", "" + orderInfo.getNum());
            map.put("pw_uid", getIntent().getStringExtra("uid"));
            presenter.firstCount(map);
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("token", LoginUtils.getToken(this));
            if (getIntent().getStringExtra("act") != null) {
                map.put("act", getIntent().getStringExtra("act"));
            }
            map.put("pw_uid", getIntent().getStringExtra("uid"));
            map.put("order_type", serviceBean.class_id);
            map.put("order_num", "" + numberButton.getNumber());
            presenter.firstCount(map);
        }

    }

    @Override
    public void loadFail(String message) {
        statusLayoutManager.showErrorLayout();
    }

    @Override
    public void loadRedPacketRecordSuccess(RedPacketRecordResponse response) {
        // The red packet and card replies each store their record and recompute, so the result
        // does not depend on which reply comes first.
        redPacketRecord = response;
        setActualPayMoney();
    }

    @Override
    public void loadExperienceCardSuccess(ExperienceCardResponse response) {
        expCardRecord = response;
        setActualPayMoney();
    }

    @Override
    public void placeOrderWithBalanceSuccess() {
        // Posted as sticky so a user-info screen created later still gets the update; the order
        // then opens the chat with this player and this screen closes.
        MessageBus.postSticky(new UpdateUserInfoMessage());
        Intent intent1 = new Intent(this, ChattingActivity.class);
        intent1.putExtra("touid", pw_uid);
        startActivity(intent1);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void firstSuccess(OrderMoneyBean bean) {
        // Every price request ends here, including coupon and quantity changes, so the deductions
        // are recomputed against the new pay_money.
        this.orderMoneyBean = bean;
        // the balance, which the order screens' pay sheet reads
        SharedPreferencesUtils.getInstance(this).put("money", bean.money);
        setActualPayMoney();
    }

    /**
     * Shows a bottom wheel of the given coupons; a confirmed choice is written into etHeight and
     * the price is requested again with its id.
     */
    private void selectCoupons(List<CouponsBean> couponsBeans, TextView etHeight) {


        // The "no coupon" entry is inserted into the caller's list itself, which is bean.coupons,
        // so the list changes while the dialog is open.
        couponsBeans.add(0, new CouponsBean("", getString(R.string.not_use_coupons), "0"));

        View outerView = LayoutInflater.from(this).inflate(R.layout.dialog_wheelview_level, null);
        WheelView wv = (WheelView) outerView.findViewById(R.id.wheel_view);

        //设置按钮
        TextView tvCancel = (TextView) outerView.findViewById(R.id.tv_cancel);
        TextView tvSure = (TextView) outerView.findViewById(R.id.tv_sure);

        //适配器
        wv.setAdapter(new WheelAdapter() {
            @Override
            public int getItemsCount() {
                return couponsBeans.size();
            }

            @Override
            public Object getItem(int index) {
                return couponsBeans.get(index).desc;
            }

            // Items are matched by their description; a text that matches nothing maps to index 0,
            // the "no coupon" entry.
            @Override
            public int indexOf(Object o) {
                String listId = o.toString();
                for (int i = 0; i < couponsBeans.size(); i++) {
                    if (couponsBeans.get(i).desc.equals(listId)) {
                        return i;
                    }
                }

                return 0;
            }
        });
        // Opens on the "no coupon" entry every time, whatever was chosen before.
        wv.setCurrentItem(0);
        wv.setDividerType(WheelView.DividerType.FILL);
        wv.setCyclic(false);
        wv.setLineSpacingMultiplier(300);

        wv.setOnItemSelectedListener(index -> {

        });

        //window弹出窗
        Dialog dialog = createDialog(outerView);
        Window window = dialog.getWindow();
        if (window != null)
            window.setWindowAnimations(R.style.comment_popwindow_anim_style);

        //取消popupwindow和自身页面
        tvCancel.setOnClickListener(v -> dialog.dismiss());

        //确定按钮功能
        tvSure.setOnClickListener(v -> {

            // Confirming before the first price reply does nothing and leaves the dialog open.
            if (orderMoneyBean == null) {
                return;
            }
            // A coupon's money field is its minimum order: an order_money of 20 rejects a coupon
            // with 30, and the dialog stays open; the "no coupon" entry has "0", so it passes for
            // any non-negative order.
            if (Double.parseDouble(orderMoneyBean.order_money) < Double.parseDouble(couponsBeans.get(wv.getCurrentItem()).money)) {
                //弹出提示
                showErrorToast(getString(R.string.coupon_not_meet_require));
                return;
            }
            // The chosen entry is stored before the dialog closes, because dismissing it removes
            // index 0 from the list.
            couponsBean = couponsBeans.get(wv.getCurrentItem());
            etHeight.setText(couponsBean.desc);
            dialog.dismiss();
            // The recount has the same shape as the other price requests, with coupons_id added.
            if (orderInfo != null) {
                playerOrderNumberTv.setText(orderInfo.getNum());
                inviteOrderNum = Integer.parseInt(orderInfo.getNum());
                etRemark.setText(orderInfo.getRemark());
                Map<String, String> mpa = new HashMap<>();
                mpa.put("token", LoginUtils.getToken());
                mpa.put("pw_uid", getIntent().getStringExtra("uid"));
                mpa.put("order_type", "" + orderInfo.getClass_id());
                mpa.put("order_num", "" + orderInfo.getNum());
                mpa.put("coupons_id", couponsBean.id);
                presenter.firstCount(mpa);
            } else {

                Map<String, String> map = new HashMap<>();
                map.put("token", LoginUtils.getToken(mContext));
                map.put("pw_uid", getIntent().getStringExtra("uid"));
                if (getIntent().getStringExtra("act") != null) {
                    map.put("act", getIntent().getStringExtra("act"));
                }
                map.put("order_type", serviceBean.class_id);
                map.put("order_num", "" + numberButton.getNumber());
                map.put("coupons_id", couponsBean.id);
                presenter.firstCount(map);
            }
        });


        // Removes the entry added at the top on any dismiss (cancel, confirm or touch outside), so
        // opening the wheel again does not stack extra "no coupon" rows.
        dialog.setOnDismissListener(dialog1 -> {
            couponsBeans.remove(0);
        });
        dialog.show();
    }

    @Override
    public void firstFail(String message) {
        showErrorToast(message);
    }

    @Override
    public void showProgress() {

        DialogUtils.progressShow();
    }

    @Override
    public void hideProgress() {

        DialogUtils.progressHide();
    }

    @OnClick({R.id.tv_service, R.id.tv_discount, R.id.tv_youhuiquan, R.id.tv_submit, R.id.backImageView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_service:
                showServiceDialog(bean.pw_service);
                break;
            case R.id.backImageView:
                finish();
                break;
            case R.id.tv_discount:
                showDiscountDialog();
                break;
            case R.id.tv_youhuiquan:
                // An empty coupon list only shows a toast; no wheel is opened.
                if (bean.coupons.size() == 0) {
                    showErrorToast(getString(R.string.no_coupon_yet));
                    return;
                }
                selectCoupons(bean.coupons, tvYouhuiquan);
                break;
            case R.id.tv_submit:
                // QQ, mobile and a non-zero quantity are required; each missing item shows its own
                // toast and stops the submit.
                if (etQq.getText().toString().trim().equals("")) {
                    showErrorToast(getString(R.string.input_qq_hint));
                    return;
                }
                if (etMobile.getText().toString().trim().equals("")) {
                    showErrorToast(getString(R.string.input_mobile_hint));
                    return;
                }

                if (numberButton.getNumber() == 0) {
                    showErrorToast(getString(R.string.num_cannot_zero));
                    return;
                }

                // With no price reply yet there is nothing to submit, and it returns without a
                // message.
                if (orderMoneyBean == null) {
                    return;
                }
                // The order carries the server's pay_money before deductions; the red packet id or
                // card id is added only for the deduction that setActualPayMoney chose, so at most
                // one is sent.
                PlaceOrderInfo placeOrderInfo = new PlaceOrderInfo(pw_uid, bean.nickname, serviceBean.class_id, serviceBean.name,
                        orderInfo != null ? inviteOrderNum : numberButton.getNumber(), orderMoneyBean.pay_money, etQq.getText().toString().trim(), etMobile.getText().toString().trim(),
                        etWechat.getText().toString().trim(), etRemark.getText().toString().trim(), couponsBean.id, room_id,
                        redPacketRecord != null && useRedPacket ? redPacketRecord.getId() : null,
                        PwDataReportManager.INSTANCE.getZhwRelatedId(pw_uid),
                        expCardRecord != null && useExpCard ? String.valueOf(expCardRecord.getId()) : null);
                // Only the remainder after deductions goes to the payment route; an amount of 0 or
                // less is ordered from balance instead.
                if (payAmount > 0) {
                    ARouter.getInstance().build("/pay/pay")
                            .withParcelable("PlaceOrderInfo", placeOrderInfo)
                            .withString("payAmount", "" + payAmount)
                            .navigation();
                } else {
                    presenter.placeOrderWithBalance(placeOrderInfo);
                }
                break;
        }
    }

    /**
     * Lists the loaded services with the current one marked; picking one updates the price row and
     * requests a new price.
     */
    private void showServiceDialog(List<ServiceBean> beans) {

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_place_order_service_tip, null);
        TextView tv_cancel = view.findViewById(R.id.cancelTextView);
        RecyclerView rvService = view.findViewById(R.id.recycler_view);

        //创建布局管理
        rvService.setLayoutManager(new LinearLayoutManager(this));
        ServiceAdapter serviceAdapter = new ServiceAdapter(beans, serviceBean);
        Dialog dialog = createDialog(view);
        serviceAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            dialog.dismiss();
            // The position indexes bean.pw_service, the same list that was given to the adapter.
            serviceBean = bean.pw_service.get(position);
            tvPrice.setText("¥ " + serviceBean.price);
            tvUnit.setText("/" + serviceBean.unit);
            tvService.setText(serviceBean.name);
            if (orderInfo != null) {
                playerOrderNumberTv.setText(orderInfo.getNum());
                inviteOrderNum = Integer.parseInt(orderInfo.getNum());
                etRemark.setText(orderInfo.getRemark());
                Map<String, String> map = new HashMap<>();
                map.put("token", LoginUtils.getToken());
                map.put("pw_uid", getIntent().getStringExtra("uid"));

                map.put("order_type", "" + orderInfo.getClass_id());
                map.put("order_num", "" + orderInfo.getNum());
                presenter.firstCount(map);
            } else {

                Map<String, String> map = new HashMap<>();
                map.put("token", LoginUtils.getToken());
                map.put("pw_uid", getIntent().getStringExtra("uid"));
                if (getIntent().getStringExtra("act") != null) {
                    map.put("act", getIntent().getStringExtra("act"));
                }
                map.put("order_type", serviceBean.class_id);
                map.put("order_num", "" + numberButton.getNumber());
                presenter.firstCount(map);
            }
        });
        rvService.setNestedScrollingEnabled(false);
        rvService.setAdapter(serviceAdapter);
        tv_cancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Shows the loaded discount list in a bottom dialog; it is read-only, and its button only
     * closes the dialog.
     */
    private void showDiscountDialog() {

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_place_order_discount_tip, null);
        TextView tv_know = view.findViewById(R.id.tv_know);
        RecyclerView rvDiscount = view.findViewById(R.id.recycler_view);

        //创建布局管理
        rvDiscount.setLayoutManager(new LinearLayoutManager(this));
        DiscountAdapter discountAdapter = new DiscountAdapter(bean.discount);
        rvDiscount.setNestedScrollingEnabled(false);
        rvDiscount.setAdapter(discountAdapter);
        Dialog dialog = createDialog(view);
        tv_know.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();

    }

    /**
     * 创建弹出窗口 (相对窗帘弹出)
     */
    private Dialog createDialog(View view) {
        // Every sheet on this screen is built here: cancelable by the back key or by touching
        // outside, full width, at the bottom.
        Dialog dialog = new Dialog(this, R.style.custom_dialog_type);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            Display d = dialogWindow.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
            WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            // Uses the display width so the sheet covers the whole width of the screen.
            p.width = d.getWidth(); // 宽度设置为屏幕
            dialogWindow.setAttributes(p);
            //设置dialog在底部显示
            dialogWindow.setGravity(Gravity.BOTTOM);
        }
        return dialog;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter so its callbacks stop reaching this finished screen.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    /**
     * Null, empty or non-numeric text gives 0 and is not thrown: "12.5" gives 12.5, while "" and
     * "abc" give 0.
     */
    private double getDoubleOrZero(String s) {
        try {
            if (!TextUtils.isEmpty(s)) {
                return Double.parseDouble(s);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Always keeps two decimals: 23 gives "23.00" and 0.5 gives "0.50".
     */
    private String formatTwoDecimal(double s) {
        return new DecimalFormat("0.00").format(s);
    }

}
