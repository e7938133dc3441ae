/*
 * Bottom dialog that confirms a guard purchase. It reads a guard type and a member from its
 * arguments. convertView then binds its views, styles them and embeds a GuardShowFragment for that
 * type in its container. The button only dismisses the dialog.
 */
package com.callenix.peiwan.mvp.chatroom.dialog;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.bean.MemberInfo;
import com.callenix.peiwan.mvp.chatroom.fragment.GuardShowFragment;
import com.callenix.peiwan.util.DrawableUtils;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;

public class GuardSuccessDialog extends BaseNiceDialog {

    @BindView(R.id.bt_know)
    Button btKnow;
    @BindView(R.id.layout_guard_success)
    LinearLayout layoutSuccess;

    /**
     * Read from the arguments; getInt gives 0 if the key is absent.
     */
    private int guardType;
    private MemberInfo memberInfo;

    public static GuardSuccessDialog newInstance(int guardType, MemberInfo info) {
        Bundle bundle = new Bundle();
        bundle.putInt("arg_guard_type", guardType);
        bundle.putSerializable("arg_guard_target", info);
        GuardSuccessDialog dialog = new GuardSuccessDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    public GuardSuccessDialog() {
        setShowBottom(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        this.guardType = bundle.getInt("arg_guard_type");
        this.memberInfo = (MemberInfo) bundle.getSerializable("arg_guard_target");
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_guard_success;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        ButterKnife.bind(this, holder.getConvertView());
        layoutSuccess.setBackground(DrawableUtils.buildPaintDrawable("#ffffff", 15, 15));
        btKnow.setBackground(DrawableUtils.buildPaintDrawable("#000000", 5));
        // Passes null as the config, unlike the buy dialog's pages. commitAllowingStateLoss lets
        // the add go through even after the state has been saved.
        getChildFragmentManager().beginTransaction()
                .add(R.id.layout_container, GuardShowFragment.newInstance(guardType, memberInfo, null))
                .commitAllowingStateLoss();
    }

    @OnClick(R.id.bt_know)
    void clickKnow() {
        dismiss();
    }
}
