/*
 * Shows a small window sized to a fixed share of the screen. Its check image opens CouponActivity
 * and closes this screen.
 */
package com.callenix.peiwan.mvp.order.ui;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.callenix.baselibrary.base.BaseActivity;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.wallet.ui.CouponActivity;

public class OrderCompleteCouponActivity extends BaseActivity {

    @BindView(R.id.iv_check)
    ImageView ivCheck;


    @Override
    protected Boolean isHeader() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_complete_coupon;
    }

    @Override
    public void initData() {
        // Sizes the window during data setup, before any listener is attached.
        initWindow();
    }

    @Override
    public void initListener() {
        ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderCompleteCouponActivity.this, CouponActivity.class);
                startActivity(intent);
                // Finishing after the launch means that going back from CouponActivity skips this
                // window.
                finish();
            }
        });
    }

    private void initWindow() {
        Display d = this.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        DisplayMetrics metrics = new DisplayMetrics();
        d.getMetrics(metrics);
        WindowManager.LayoutParams p = this.getWindow().getAttributes();  //获取对话框当前的参数值
        // Window size is 44% of the screen height and 80% of its width, truncated to whole pixels.
        // For example, a 1080×2340 screen gives 864×1029.
        p.height = (int) (metrics.heightPixels * 0.44);
        p.width = (int) (metrics.widthPixels * 0.8);
        this.getWindow().setAttributes(p);

    }


}
