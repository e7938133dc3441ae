/*
 * Full-width prompt that offers a recharge. Cancel dismisses it, while confirm opens the recharge
 * screen through the app's external call and then dismisses. The diamond string passed in is kept
 * from the arguments.
 */
package com.callenix.peiwan.mvp.chatroom.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.callenix.peiwan.IApp;
import com.callenix.peiwan.R;
import com.callenix.peiwan.util.dialog.FixNiceDialog;

public class RechargeDialog extends FixNiceDialog {


    private static final String ARG_DIAMOND = "arg_diamond";
    @BindView(R.id.ib_cancel)
    ImageButton ibCancel;
    @BindView(R.id.ib_ok)
    ImageButton ibOk;
    private String diamond;

    public static RechargeDialog newInstance(String diamond) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_DIAMOND, diamond);
        RechargeDialog dialog = new RechargeDialog();
        dialog.setArguments(bundle);
        return dialog;
    }


    public RechargeDialog() {
        setWidth(-1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        diamond = bundle.getString(ARG_DIAMOND);
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_recharge;
    }

    /**
     * Background clicks are handled but do nothing, so they neither close the dialog nor reach
     * views behind it.
     */
    @OnClick({R.id.ib_cancel, R.id.ib_ok, R.id.iv_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_cancel:
                dismiss();
                break;
            case R.id.ib_ok:
                // Launched before dismiss, so the activity is taken while the dialog is still
                // showing.
                IApp.getExternalCall().jumpRecharge(getActivity());
                dismiss();
                break;
            case R.id.iv_bg:
                break;
        }
    }
}
