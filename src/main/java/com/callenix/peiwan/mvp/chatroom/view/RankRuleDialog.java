/*
 * Shows a centered dialog with the rank rules layout, sized from the display metrics and closed by
 * its close icon.
 */
package com.callenix.peiwan.mvp.chatroom.view;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.callenix.peiwan.R;

public class RankRuleDialog extends Dialog implements View.OnClickListener {
    private Context mContext;

    public RankRuleDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        init();
        Window dialogWindow = this.getWindow();
        Display display = dialogWindow.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Size is a fraction of the screen: on a 1080 by 2340 pixel display it comes to 864 by
        // 1076, the height truncated from 1076.4.
        p.width = (int) (dm.widthPixels * 0.8);
        p.height = (int) (dm.heightPixels * 0.46);
        dialogWindow.setAttributes(p);

        dialogWindow.setGravity(Gravity.CENTER);
    }


    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialo_rank_rule, null);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);


        setContentView(view);
    }

    /**
     * The dialog is its own click listener and only the close icon is registered, so any click it
     * receives dismisses it.
     */
    @Override
    public void onClick(View v) {
        dismiss();
    }


}
