/*
 * Screen for sending a red packet in a chat room. initData attaches a watcher to the amount field
 * and asks the presenter for the balance and fee ratio. The reply lands in onGetMoneySuccess,
 * which stores moneyBean and balance; until then the watcher computes nothing, send fails its
 * first check, and the recharge link does nothing. The send button fills a parameter map through
 * checkParams and hands it to the presenter. On success the order is also sent over the web socket
 * and the screen closes.
 */
package com.callenix.peiwan.mvp.chatroom.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callenix.baselibrary.base.BaseMvpActivity;
import com.callenix.peiwan.IApp;
import com.callenix.peiwan.R;
import com.callenix.peiwan.bean.MoneyBean;
import com.callenix.peiwan.mvp.chatroom.bean.RedPacketSendBean;
import com.callenix.peiwan.mvp.chatroom.bean.SocketRedPacketSendBean;
import com.callenix.peiwan.mvp.chatroom.contract.SendRedPacketContract;
import com.callenix.peiwan.mvp.chatroom.presenter.SendRedPacketPresenter;
import com.callenix.peiwan.socket.WebSocketManage;
import com.callenix.peiwan.socket.request.BaseSocketRequest;
import com.callenix.peiwan.util.LogUtil;
import com.callenix.peiwan.util.LoginUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class SendRedPacketActivity extends BaseMvpActivity<SendRedPacketPresenter> implements SendRedPacketContract.View {
    private static final String TAG = "SendRedPacketActivity";

    @BindView(R.id.ed_red_num)
    EditText edRedNum;
    @BindView(R.id.ed_red_money)
    EditText edRedMoney;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_pay_tip)
    TextView tvPayTip;
    @BindView(R.id.ed_red_note)
    EditText edRedNote;
    @BindView(R.id.tv_red_money)
    TextView tvRedMoney;
    @BindView(R.id.tv_user_money)
    TextView tvUserMoney;
    @BindView(R.id.check_type)
    CheckBox checkType;
    /**
     * Filled lazily from the "roomId" intent extra by getRoomId.
     */
    private String roomId;
    /**
     * Holds the fee ratio and balance from the presenter; null until onGetMoneySuccess runs.
     */
    private MoneyBean moneyBean;
    /**
     * Used only to gate the recharge link; it holds the raw money string from the bean.
     */
    private String balance;

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_red_packet;
    }

    @Override
    public void initData() {
        // The watcher is attached before the balance request is made, but it stays idle until the
        // reply sets moneyBean.
        moneyConnectMoney();
        mPresenter.getMoney();
    }

    @Override
    public void initListener() {
        // Clicking into either number field moves the cursor to the end of the current text.
        edRedNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edRedNum.setSelection(edRedNum.getText().length());
            }
        });
        edRedMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edRedMoney.setSelection(edRedMoney.getText().length());
            }
        });


    }

    @Override
    protected Boolean isHeader() {
        return false;
    }

    private void moneyConnectMoney() {
        edRedMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty input resets both totals to zero and clears the fee tip.
                if (!TextUtils.isEmpty(editable)) {
                    if (moneyBean != null) {
                        try {
                            // The amount is parsed through Double, then BigDecimal.valueOf, so the
                            // scale follows the double's string form. With input 10 and a double
                            // ratio of 0.1, 10.0 × 1.1 gives 11.00, shown as "¥ 11.00" and
                            // "11.00".
                            BigDecimal bigDecimal = BigDecimal.valueOf(Double.valueOf(editable.toString()));
                            BigDecimal bigDecimal2 = BigDecimal.valueOf(moneyBean.getRed_envelope_ratio() + 1.0);
                            tvRedMoney.setText("¥ " + bigDecimal.multiply(bigDecimal2).toString());
                            tvPayMoney.setText("" + bigDecimal.multiply(bigDecimal2).toString());

                            // The fee is ratio × amount and the rate is ratio × 100. For the same
                            // input these are 1.00 and 10.0, so the tip shows ¥1.00 and 10.0%.
                            BigDecimal bigDecimal3 = BigDecimal.valueOf(moneyBean.getRed_envelope_ratio());
                            tvPayTip.setText(String.format("红包需额外支付¥%s元服务费，(费率%s)"
                                    , bigDecimal3.multiply(bigDecimal).toString(), bigDecimal3.multiply(BigDecimal.valueOf(100)).toString() + "%"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    tvRedMoney.setText("¥ 0.0");
                    tvPayMoney.setText("0");
                    tvPayTip.setText("");
                }
            }
        });
    }


    @OnClick({R.id.tv_back, R.id.btn_send, R.id.tv_to_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                onBackPressed();
                break;
            // checkParams both validates the input and fills the map; the presenter is called only
            // when it returns true.
            case R.id.btn_send:
                Map<String, String> params = new HashMap<>();
                if (checkParams(params)) {
                    mPresenter.sendRedPacket(params);
                }
                break;
            case R.id.tv_to_recharge:
                // balance is set only by onGetMoneySuccess, so this jump is ignored until the
                // balance has loaded.
                if (balance != null) {
                    IApp.getExternalCall().jumpBalanceRecharge(mContext);
                }
                break;
        }
    }

    /**
     * Checks run in order: bean loaded, amount at least 1, then count present and not exactly "0".
     * Any failure returns false before a key is put, so the map stays empty. An empty or
     * non-numeric amount throws inside Double.valueOf and is rejected without a toast.
     */
    boolean checkParams(Map<String, String> params) {
        if (moneyBean == null) {
            showErrorToast("数据异常，请稍后再试");
            return false;
        }
        try {
            double money = Double.valueOf(getMoney());
            Log.e("红包", "money:" + money);
            if (money < 1) {
                showErrorToast("红包金额金额不能少于1元！");
                return false;
            }
        } catch (Exception e) {
            Log.e("红包", "Exception:" + e.getMessage());

            return false;
        }

        try {
            if (TextUtils.isEmpty(getRedNum()) || getRedNum().equals("0")) {
                showErrorToast("红包数量不能小于1个");
                Log.e("红包", "getRedNum:" + getRedNum());
                return false;
            }
        } catch (Exception e) {
            Log.e("红包", "Exception:" + e.getMessage());

            return false;
        }
        // All seven values are strings, and is_min mirrors the check box as "1" or "0". The
        // getRoomId call here also caches roomId, which onSendSuccess later reads from the field.
        params.put("token", LoginUtils.getToken());
        params.put("money", getMoney());
        params.put("red_num", getRedNum());
        params.put("note", getNote());
        params.put("pay_type", getPayType());
        params.put("room_id", getRoomId());
        params.put("is_min", checkType.isChecked() ? "1" : "0");
        return true;
    }

    @Override
    protected SendRedPacketPresenter createPresenter() {
        return new SendRedPacketPresenter(this);
    }

    @Override
    public String getMoney() {
        return edRedMoney.getText().toString();
    }

    @Override
    public String getRedNum() {
        return edRedNum.getText().toString();
    }

    @Override
    public String getNote() {
        // An empty note falls back to the field's hint text, so the same text goes to the server
        // and into the socket message.
        return TextUtils.isEmpty(edRedNote.getText()) ? edRedNote.getHint().toString()
                : edRedNote.getText().toString();
    }

    @Override
    public String getPayType() {
        // Always "1"; the screen offers no other pay type.
        return "1";
    }

    @Override
    public String getRoomId() {
        if (roomId == null) {
            roomId = getIntent().getStringExtra("roomId");
        }
        return roomId;
    }

    @Override
    public void onSendSuccess(RedPacketSendBean bean) {
        hideLoading();
        // Uses the roomId field cached during checkParams. The note, amount and is_min flag are
        // read again from the views at this point.
        WebSocketManage.getInstance(mContext).send(new BaseSocketRequest("send_red_packet",
                new SocketRedPacketSendBean(roomId, bean.getOrder_id(), getNote()
                        , getMoney(), checkType.isChecked() ? "1" : "0")));
        onBackPressed();
    }

    @Override
    public void onSendFail(String msg) {
        hideLoading();
        LogUtil.e(msg);
        showErrorToast(msg);
    }

    @Override
    public void onGetMoneySuccess(MoneyBean bean) {
        // Totals for an amount typed before this reply are computed only on the next edit, because
        // the watcher runs only when the text changes.
        this.moneyBean = bean;
        balance = bean.getMoney();
        tvUserMoney.setText(String.format("当前余额：%s元", bean.getMoney()));
    }

    @Override
    public void onGetMoneyFail(String msg) {
        // A failure is only logged. moneyBean stays null, so sending keeps failing its first
        // check.
        Log.i(TAG, "onGetMoneyFail: "+msg);
    }

    @Override
    public void onBackPressed() {
        // Both back and a successful send finish through supportFinishAfterTransition, which runs
        // any shared-element exit transition before closing.
        supportFinishAfterTransition();
    }
}
