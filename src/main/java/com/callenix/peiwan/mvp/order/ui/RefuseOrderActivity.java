/*
 * Lets the user pick a reason for turning down an order and submit it. initData reads the order id
 * and styles each radio option. A checked change stores the chosen button's text and activates the
 * commit button, and commit asks for confirmation before the presenter sends orderId and reason.
 * The presenter reports back through refuseOrderSuccess or refuseOrderFail, and both paths close
 * the screen.
 */
package com.callenix.peiwan.mvp.order.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.callenix.baselibrary.base.BaseMvpActivity;
import com.callenix.baselibrary.util.ToastUtils;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.order.bean.RefreshOrderStateEvent;
import com.callenix.peiwan.mvp.order.contract.RefuseOrderContract;
import com.callenix.peiwan.mvp.order.prensenter.RefuseOrderPresenter;
import com.callenix.peiwan.util.DrawableUtils;
import com.callenix.peiwan.util.SharedPreferencesUtils;

import org.greenrobot.eventbus.EventBus;

public class RefuseOrderActivity extends BaseMvpActivity<RefuseOrderContract.RefuseOrderPresenter> implements RadioGroup.OnCheckedChangeListener, RefuseOrderContract.RefuseOrderView {

    @BindView(R.id.rg_refuse_reason)
    RadioGroup rgRefuseReason;
    @BindView(R.id.bt_commit)
    TextView btCommit;

    public static final String EXTRA_ORDER_ID = "extra_order_id";


    /**
     * Both fields start empty. orderId is replaced in initData and becomes null if the intent
     * lacks EXTRA_ORDER_ID. reason stays empty until an option is checked.
     */
    String orderId = "";
    String reason = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_refuse_order;
    }

    @Override
    public void initData() {
        orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
        mTitleBar.setTitle("拒绝接单");

        rgRefuseReason.setBackground(DrawableUtils.buildPaintDrawable("#ffffff", 5));
        RadioButton rbt;
        for (int i = 0; i < rgRefuseReason.getChildCount(); i++) {
            View view = rgRefuseReason.getChildAt(i);
            if (view instanceof RadioButton) {
                rbt = (RadioButton) view;
                // Each button gets its own drawables and state list instead of sharing one
                // instance across views.
                Drawable cheDrawable = DrawableUtils.buildDrawable(this, R.mipmap.duihao);
                Drawable unCheDrawable = new ColorDrawable(Color.WHITE);
                // Order matters here: the checked entry is added first so it wins when the button
                // is checked, and the entry added without a state serves as the fallback for every
                // other state.
                DrawableUtils.StateListDrawableBuilder build = new DrawableUtils.StateListDrawableBuilder()
                        .addState(cheDrawable, android.R.attr.state_checked)
                        .addState(unCheDrawable);
                rbt.setButtonDrawable(build.build());
            }
        }
    }

    @Override
    public void initListener() {
        rgRefuseReason.setOnCheckedChangeListener(this);

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // checkedId is the id of the newly checked button. It is resolved through the whole
        // activity, so it relies on these ids being unique in the layout.
        RadioButton rbt = (RadioButton) findViewById(checkedId);
        reason = rbt.getText().toString();
        // Commit is restyled as active only once a reason has been picked. Nothing in this class
        // returns it to its earlier look.
        btCommit.setEnabled(true);
        btCommit.setBackgroundResource(R.drawable.round_dark_bg);
        btCommit.setTextColor(getResources().getColor(R.color.white));
    }

    @OnClick(R.id.bt_commit)
    void clickCommit() {
        // The positive button carries the cancel label and only dismisses. The negative button
        // confirms and is the only path to refuseOrder; orderId and reason are read from the
        // fields when that tap happens.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("确定不接单吗？")
                .setMessage("多次取消订单，会影响平台对您的推荐展示哦！")
                .setPositiveButton(R.string.cancel, null)
                .setNegativeButton("确定", (dialog1, which) -> mPresenter.refuseOrder(orderId, reason))
                .create();
        dialog.show();

    }

    @Override
    protected RefuseOrderContract.RefuseOrderPresenter createPresenter() {
        return new RefuseOrderPresenter(this);
    }

    @Override
    public void refuseOrderSuccess() {
        // Posted before finish() so that screens listening for RefreshOrderStateEvent can reload
        // order state.
        EventBus.getDefault().post(new RefreshOrderStateEvent());
        // Stores an empty string under invite_create_time, replacing whatever value was saved
        // there.
        SharedPreferencesUtils.getInstance(mContext).put("invite_create_time", "");
        ToastUtils.show("拒绝订单成功！");
        finish();
    }

    @Override
    public void refuseOrderFail() {
        showErrorToast("拒绝失败，请重试！");
        // The screen closes on failure too, so retrying means opening it again.
        finish();
    }
}
