/*
 * Shows a full-screen, transparent dialog announcing a level-up. update_flag chooses between
 * user-level and noble-level text and artwork, and the privilege link opens the matching level
 * page.
 */
package com.callenix.peiwan.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.callenix.peiwan.IApp;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.order.bean.UpGradeInfoBean;
import com.hss01248.dialog.ScreenUtil;

public class UpGradeDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private UpGradeInfoBean upGradeInfoBean;


    public UpGradeDialog(Context context, UpGradeInfoBean upGradeInfoBean) {
        super(context);
        this.upGradeInfoBean = upGradeInfoBean;
        mContext = context;
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager windowManager = ScreenUtil.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        // Sizes the window to the whole display, taken from ScreenUtil's window manager, so the
        // artwork can cover the screen.
        window.setLayout(display.getWidth(), display.getHeight());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_user_upgrade);
        // Outside touches do not close the dialog; the close icon does.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        TextView contentView = findViewById(R.id.tv_upgrade_noble);
        TextView levelInfoView = findViewById(R.id.tv_upgrade_content);
        ImageView topView = findViewById(R.id.iv_upgrade_tob);
        ImageView bgView = findViewById(R.id.iv_upgrade_frame_view);
        TextView myPrivilegeView = findViewById(R.id.tv_upgrade_see_my_privilege);
        ImageView closeView = findViewById(R.id.iv_upgrade_close);
        TextView frameNobleView = findViewById(R.id.tv_upgrade_fram_noble);
        // A flag of 1 means a user-level upgrade, and any other value is treated as a noble
        // upgrade. For example, an after value of 5 shows "Lv5".
        if (upGradeInfoBean.getUpdate_flag() == 1) {
            levelInfoView.setText("用户等级升级至");
            contentView.setText("Lv" + upGradeInfoBean.getAfter());
            frameNobleView.setText("Lv" + upGradeInfoBean.getAfter());
            topView.setImageResource(R.mipmap.upgrade_level_top_bg);
            bgView.setImageResource(R.mipmap.upgrade_level_bg);
        } else {
            levelInfoView.setText("贵族等级升级至");
            // Appending "" turns the value into a String, so setText takes the CharSequence
            // overload and not the one that treats an int as a resource id.
            contentView.setText(upGradeInfoBean.getAfter_noble() + "");
            frameNobleView.setText(upGradeInfoBean.getAfter_noble() + "");
            topView.setImageResource(R.mipmap.upgrade_node_top_bg);
            bgView.setImageResource(R.mipmap.upgrade_node_bg);
        }
        myPrivilegeView.setOnClickListener(this);
        closeView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_upgrade_see_my_privilege) {
            // Uses the same rule as initView: 1 stays 1, and every other flag maps to 2.
            int type = upGradeInfoBean.getUpdate_flag() == 1 ? 1 : 2;
            // The dialog stays open after the jump; only the close icon dismisses it here.
            IApp.getExternalCall().jumpUserLevel(mContext, type);
        } else if (i == R.id.iv_upgrade_close) {
            this.dismiss();
        }
    }
}
