/*
 * Shows a full-width dialog at the bottom of the screen offering balance, Alipay and WeChat
 * payment, and reports the choice through PaySelectListener after dismissing the dialog. Callers
 * set the amounts with setMoneyBalance and the listener with setPayListener before calling show.
 * The dialog reads the text fields when it is built and reads the listener when a row is tapped.
 * Each call to show builds a new view and a new Dialog.
 */
package com.callenix.peiwan.mvp.order;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.order.contract.PayContract;

public class PayUtils {

    private Context context;
    private Dialog mDialog;
    private Dialog pwdDialog;
    private PayContract.PayPresenter presenter;
    private PaySelectListener listener;
    private String money, balance;

    /**
     * Returns a new instance on every call, so each caller holds its own dialog state.
     */
    public static PayUtils getInstance(Context context, PayContract.PayPresenter presenter) {
        return new PayUtils(context, presenter);
    }

    private PayUtils(Context context, PayContract.PayPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    public void show() {
        initPayDialog();
    }

    /**
     * 设置金额余额
     */
    public void setMoneyBalance(String money, String balance) {
        this.money = money;
        this.balance = balance;
    }

    /**
     * Replaces mDialog with a fresh Dialog on each call; the click handlers read mDialog when
     * tapped, so they dismiss the most recently built one.
     */
    private void initPayDialog() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_pay_choose, null);

        TextView balance = v.findViewById(R.id.tv_balance);
        TextView tv_money = v.findViewById(R.id.tv_money);
        LinearLayout llba = v.findViewById(R.id.ll_balance);
        LinearLayout ll_alipay = v.findViewById(R.id.ll_alipay);
        LinearLayout ll_wechat = v.findViewById(R.id.ll_wechat);

        llba.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the other two rows, an exception from dismissing or from the callback is
                // printed and swallowed here.
                try {
                    mDialog.dismiss();
                    listener.onBalancePay();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        ll_alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                listener.onAlipay();
            }
        });

        // The local TextView named balance hides the field of the same name and receives money;
        // tv_money below receives the balance field.
        balance.setText(money);
        ll_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                listener.onWeChatPay();
            }
        });
        tv_money.setText(this.balance);
        mDialog = new Dialog(context, R.style.custom_dialog_type);
        mDialog.setContentView(v);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = mDialog.getWindow();
        WindowManager windowManager = dialogWindow.getWindowManager();
        Display d = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Stretches the dialog to the display width so that, with bottom gravity, it sits as a
        // sheet along the lower edge of the screen.
        lp.width = d.getWidth();
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
        mDialog.show();
    }

    public void setPayListener(PaySelectListener listener) {
        this.listener = listener;
    }

    public void wechatPay() {

    }

    public interface PaySelectListener {
        void onBalancePay();

        void onAlipay();

        void onWeChatPay();
    }

}
