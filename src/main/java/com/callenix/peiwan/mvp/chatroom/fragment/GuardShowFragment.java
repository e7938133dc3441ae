/*
 * Shows one guard tier for a chat-room member and lets the user buy or renew it. A caller builds
 * it with newInstance, then chains setRecord and setSuccess, which are held only in fields and
 * must be set before onActivityCreated reads them. onCreate unpacks the arguments.
 * onActivityCreated chooses the seat and medal images and the tip text from guardType and whether
 * a record exists, then fills the price button from the config. Tapping the price asks
 * GuardBuyPresenter to buy. The contract's showBuyGuardSuccess callback announces the purchase
 * over the socket, opens GuardSuccessDialog and runs the success action.
 */
package com.callenix.peiwan.mvp.chatroom.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callenix.baselibrary.DFImage;
import com.callenix.baselibrary.base.BaseMvpFragment;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.bean.GuardConfigCollection;
import com.callenix.peiwan.mvp.chatroom.bean.MemberInfo;
import com.callenix.peiwan.mvp.chatroom.contract.GuardBuyContract;
import com.callenix.peiwan.mvp.chatroom.dialog.GuardSuccessDialog;
import com.callenix.peiwan.mvp.chatroom.presenter.GuardBuyPresenter;
import com.callenix.peiwan.mvp.chatroom.widget.GuardItemView;
import com.callenix.peiwan.socket.WebSocketManage;
import com.callenix.peiwan.socket.request.BaseSocketRequest;
import com.callenix.peiwan.socket.requestbean.GuardMsgBean;
import com.callenix.peiwan.util.DrawableUtils;
import com.callenix.peiwan.util.LoginUtils;
import com.callenix.peiwan.util.NoDoubleClickListener;
import com.callenix.peiwan.widget.rclayout.RCImageView;

import io.reactivex.functions.Action;

import java.io.Serializable;

public class GuardShowFragment extends BaseMvpFragment<GuardBuyPresenter> implements GuardBuyContract.GuardBuyView {

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    public static final String ARG_GUARD_TYPE = "arg_guard_type";
    public static final String ARG_GUARD_TARGET = "arg_guard_target";
    public static final String ARG_GUARD_CONFIG = "arg_guard_config";


    /**
     * Each even code is an owned tier and the next odd code is its not-yet-owned variant. This
     * pairing lets showBuyGuardSuccess map an odd code to its owned tier with guardType - 1.
     */
    public static final int GUARD_GOLD = 0;
    public static final int GUARD_GOLD_DISABLE = 1;
    public static final int GUARD_SILVER = 2;
    public static final int GUARD_SILVER_DISABLE = 3;
    public static final int GUARD_BRONZE = 4;
    public static final int GUARD_BRONZE_DISABLE = 5;

    @BindView(R.id.guard_medal)
    GuardItemView guardMedal;
    @BindView(R.id.guard_seat)
    GuardItemView guardSeat;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_surplus)
    TextView tvSurplus;
    @BindView(R.id.civ_avatar)
    RCImageView civAvatar;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    /**
     * Stays null when newInstance received no config, and then the price text is never filled.
     */
    private GuardConfigCollection.GuardConfig config;
    /**
     * Null means the user holds no guard record yet. It decides the images, tip and button label
     * for odd codes, and whether the remaining time is shown.
     */
    private GuardConfigCollection.GuardRecord record;

    private MemberInfo memberInfo;
    private int guardType = 0;
    /**
     * Run by dismissParent once a purchase succeeds.
     */
    private Action success;

    /**
     * 创建Fragment的静态工厂
     */
    public static GuardShowFragment newInstance(int type, MemberInfo memberInfo, GuardConfigCollection.GuardConfig config) {
        Bundle args = new Bundle();
        args.putInt(ARG_GUARD_TYPE, type);
        args.putSerializable(ARG_GUARD_TARGET, memberInfo);
        // The key is left absent for a null config, so onCreate keeps config null instead of
        // casting null.
        if (config != null)
            args.putSerializable(ARG_GUARD_CONFIG, config);
        GuardShowFragment fragment = new GuardShowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Assumes the fragment was built through newInstance; without arguments, args is null and
        // this line throws.
        guardType = args.getInt(ARG_GUARD_TYPE);
        memberInfo = (MemberInfo) args.getSerializable(ARG_GUARD_TARGET);
        Serializable serializable = args.getSerializable(ARG_GUARD_CONFIG);
        if (serializable != null)
            config = (GuardConfigCollection.GuardConfig) serializable;
    }






    @Override
    protected GuardBuyPresenter createPresenter() {
        return new GuardBuyPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_radio_guard_item;
    }

    @Override
    protected void initData() {
        tvPrice.setBackground(DrawableUtils.buildPaintDrawable("#000000", 5));
        tvSurplus.setBackground(DrawableUtils.buildPaintDrawable("#ffeadd", 9));
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // memberInfo is read here and in clickPrice and showBuyGuardSuccess without a null check,
        // so newInstance must get a non-null member.
        DFImage.getInstance().display(civAvatar, memberInfo.avatar);
        String tips = "";
        String title = "";
        int st = 0, sm = 0;
        switch (guardType) {
            case GUARD_GOLD:
                tips = "恭喜您成为  " + memberInfo.nickname + "  的守护者";
                title = "黄金守护位";
                st = R.mipmap.img_radio_guard_gold;
                sm = R.mipmap.img_radio_guard_gold_medal;
                break;
            // For an odd code with an existing record, the owned images and the congratulation tip
            // replace the disabled ones, and the tier title stays.
            case GUARD_GOLD_DISABLE:
                tips = "开通电台  " + memberInfo.nickname + "  的守护";
                title = "黄金守护位";
                st = R.mipmap.img_radio_guard_gold_seat_disable;
                sm = R.mipmap.img_radio_guard_gold_medal_disable;
                if (record != null) {
                    st = R.mipmap.img_radio_guard_gold;
                    sm = R.mipmap.img_radio_guard_gold_medal;
                    tips = "恭喜您成为  " + memberInfo.nickname + "  的守护者";
                }
                break;
            case GUARD_SILVER:
                tips = "恭喜您成为  " + memberInfo.nickname + "  的守护者";
                title = "白银守护位";
                st = R.mipmap.img_radio_guard_silver_seat;
                sm = R.mipmap.img_radio_guard_silver_medal;
                break;
            case GUARD_SILVER_DISABLE:
                tips = "开通电台  " + memberInfo.nickname + "  的守护";
                title = "白银守护位";
                st = R.mipmap.img_radio_guard_silver_seat_disable;
                sm = R.mipmap.img_radio_guard_silver_medal_disable;
                if (record != null) {
                    st = R.mipmap.img_radio_guard_silver_seat;
                    sm = R.mipmap.img_radio_guard_silver_medal;
                    tips = "恭喜您成为  " + memberInfo.nickname + "  的守护者";
                }
                break;
            case GUARD_BRONZE:
                tips = "恭喜您成为  " + memberInfo.nickname + "  的守护者";
                title = "青铜守护位";
                st = R.mipmap.img_radio_guard_bronze_seat;
                sm = R.mipmap.img_radio_guard_bronze_medal;
                break;
            case GUARD_BRONZE_DISABLE:
                tips = "开通电台  " + memberInfo.nickname + "  的守护";
                title = "青铜守护位";
                st = R.mipmap.img_radio_guard_bronze_seat_disable;
                sm = R.mipmap.img_radio_guard_bronze_medal_disable;
                if (record != null) {
                    st = R.mipmap.img_radio_guard_bronze_seat;
                    sm = R.mipmap.img_radio_guard_bronze_medal;
                    tips = "恭喜您成为  " + memberInfo.nickname + "  的守护者";
                }
                break;
        }
        // If guardType matches no case, tips and title stay empty and st and sm stay 0.
        tvTips.setText(tips);
        guardSeat.setGuardImg(st);
        guardMedal.setGuardImg(sm);
        guardSeat.setGuardName(title);

        if (config != null) {
            tvPrice.setVisibility(View.VISIBLE);
            String text = "";
            // The label depends only on record: with no record it offers to open the guard, and
            // with a record it offers renewal.
            if (record == null)
                text = config.getPrice() + "钻石" + "/" + config.getDate() + "天  立即开通";
            else
                text = config.getPrice() + "钻石" + "/" + config.getDate() + "天  续费守护";
            // The yellow span colours just the action label at the end of the text.
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ffed00"));
            // With price 100 and 30 days, the text is "100钻石/30天  立即开通". The last space sits just
            // before the four-character label, so start to start + 4 covers exactly 立即开通 (or
            // 续费守护).
            int start = text.lastIndexOf(" ") + 1;
            SpannableString ss = new SpannableString(text);
            ss.setSpan(colorSpan, start, start + 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvPrice.setText(ss);
        }
        if (record != null) {
            tvSurplus.setVisibility(View.VISIBLE);
            // Only shown when a record exists; surplus2String supplies the remaining-time text.
            tvSurplus.setText("剩余" + record.surplus2String());
        }

    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.tv_price)
    void clickPrice(View v) {
        // Drops repeat taps on the same view before a second purchase request is sent.
        if (NoDoubleClickListener.isDoubleClick(v))
            return;
        // config is dereferenced here, so a tap needs a non-null config. Target uid and room come
        // from memberInfo.
        mPresenter.buyGuard(memberInfo.uid, String.valueOf(config.getId()), memberInfo.room_id);
    }

    /**
     * Returns this for chaining after newInstance. It must run before onActivityCreated, because
     * record is not stored in the arguments.
     */
    public GuardShowFragment setRecord(GuardConfigCollection.GuardRecord record) {
        this.record = record;
        return this;
    }

    /**
     * Returns this for chaining, like setRecord.
     */
    public GuardShowFragment setSuccess(Action success) {
        this.success = success;
        return this;
    }

    @Override
    public void showBuyGuardSuccess() {
        // Sends a user_defined message through the shared WebSocketManage carrying the member's
        // nickname, the config id, the room and the buyer's uid from LoginUtils.
        WebSocketManage.getInstance(mContext).send(new BaseSocketRequest("user_defined", new GuardMsgBean(memberInfo.nickname, "1", String.valueOf(config.getId()), memberInfo.room_id, LoginUtils.getUid())));
        // For GUARD_SILVER_DISABLE (3) the dialog gets 2, GUARD_SILVER. The dialog is shown on the
        // parent fragment's manager, so this fragment must sit inside a parent fragment.
        GuardSuccessDialog.newInstance(guardType - 1, memberInfo).show(getParentFragment().getFragmentManager());
        dismissParent();
    }

    @Override
    public void dismissParent() {
        // Action.run declares Exception. Catching Exception also absorbs the NullPointerException
        // raised when setSuccess was never called.
        try {
            success.run();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
