/*
 * After an order is completed, asks the server for a free coupon and, if the response code is "1",
 * opens OrderCompleteCouponActivity. ShowCouponActivity writes 2 under the "order_complete"
 * preference, and getFreeCoupon returns at once when that value is stored. So once the page has
 * been opened, later calls make no further request.
 */
package com.callenix.peiwan.mvp.order;

import android.content.Intent;

import com.callenix.peiwan.IApp;
import com.callenix.peiwan.mvp.order.ui.OrderCompleteCouponActivity;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.peiwan.util.JsonUtil;
import com.callenix.peiwan.util.LoginUtils;
import com.callenix.peiwan.util.SharedPreferencesUtils;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单完成 优惠劵弹窗
 */
public class OrderCompleteCouponHelper {

    /**
     * 获取优惠劵
     */
    public static void getFreeCoupon() {
        // The stored value defaults to 0, so the request is made until ShowCouponActivity has
        // written 2.
        if (2 == (int) SharedPreferencesUtils.getInstance(IApp.getInstance().getContext()).get("order_complete", 0)) {
            return;
        }
        // Without a login there is no token to send, so nothing happens.
        if (LoginUtils.isLogin()) {
            Map<String, String> map = new HashMap<>();
            map.put("token", LoginUtils.getToken());
            RetrofitEngine.getInstence().API()
                    .getNodeCoupon(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<JsonObject>() {
                        @Override
                        public void accept(JsonObject jsonObject) throws Exception {
                            String code = JsonUtil.optCode(jsonObject.toString());
                            if ("1".equals(code)) {
                                //弹出优惠劵页面
                                ShowCouponActivity();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        // Network errors are ignored. The flag is not written, so the next call
                        // tries again.
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    });
        }
    }

    public static void ShowCouponActivity() {
        Intent intent = new Intent();
        intent.setClass(IApp.getInstance().getContext(), OrderCompleteCouponActivity.class);
        // NEW_TASK is required because the activity is started from the application context, not
        // from an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        IApp.getInstance().getContext().startActivity(intent);
        // Storing 2 here is what makes getFreeCoupon skip the request on later calls.
        SharedPreferencesUtils.getInstance(IApp.getInstance().getContext()).put("order_complete", 2);
    }
}
