/*
 * Bottom dialog that shows the refund reason for one order and lets the user agree or refuse.
 * newInstance stores the order id and reason in the fragment arguments, and onCreate reads them
 * back. convertView binds the inflated layout and fills in the reason text. Either button hands
 * its code, the order id and the success action to GlobalOrderPresenter.agreeRefund, then closes
 * the dialog.
 */
package com.callenix.peiwan.mvp.order.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.order.prensenter.GlobalOrderPresenter;
import com.callenix.peiwan.util.DrawableUtils;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;

import io.reactivex.functions.Action;

public class RefundDialog extends BaseNiceDialog {


    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.layout_refund)
    ConstraintLayout layoutRefund;
    @BindView(R.id.bt_refuse)
    Button btRefuse;
    private static final String ARG_ORDERID = "arg_orderid";
    private static final String ARG_REASON ="arg_reason";
    /**
     * Handed unchanged to agreeRefund by both buttons.
     */
    Action success;
    String orderId;
    String reason;
    GlobalOrderPresenter presenter=new GlobalOrderPresenter();

    public RefundDialog() {
        setHeight(250);
        setShowBottom(true);
    }

    public static RefundDialog newInstance(String orderId,String reason) {
        Bundle b = new Bundle();
        RefundDialog dialog = new RefundDialog();
        b.putString(ARG_ORDERID, orderId);
        b.putString(ARG_REASON, reason);
        dialog.setArguments(b);
        return dialog;
    }

    public void setSuccess(Action success) {
        this.success = success;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read without a null check, so the dialog must be created through
        // newInstance.
        Bundle b = getArguments();
        reason=b.getString(ARG_REASON);
        orderId=b.getString(ARG_ORDERID);
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_refund;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {

        // Binds against the layout inflated from intLayoutId, which the holder supplies.
        ButterKnife.bind(this, holder.getConvertView());
        layoutRefund.setBackground(DrawableUtils.buildPaintDrawable("#ffffff", 15, 15));
        btRefuse.setBackground(DrawableUtils.buildPaintDrawable("#f2f2f2", 5));
        // An empty or null reason leaves the layout's own text in tvReason.
        if(!TextUtils.isEmpty(reason)){
            tvReason.setText("原因："+reason);
        }

    }

    @OnClick(R.id.bt_refuse)
    void clickRefuse() {
        // Refusing sends code "2". The dialog closes straight away, without waiting for the
        // presenter's result.
        presenter.agreeRefund("2", orderId, success);
        dismiss();
    }

    @OnClick(R.id.bt_agree)
    void clickAgree() {
        presenter.agreeRefund("1", orderId, success);
        dismiss();
    }
}
