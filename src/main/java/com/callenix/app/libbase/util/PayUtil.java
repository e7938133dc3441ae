/*
 * Singleton entry point for two payment flows. aliPay stores the caller's callback in the instance
 * field callBack, runs the Alipay PayTask on a new thread, and posts the raw result map as a
 * message to mHandler. mHandler wraps that map in a PayResult and hands it to the stored callback.
 * Because one field on the shared instance holds the callback, a second aliPay call before the
 * first result arrives redirects the first result to the newer callback. WXPay sends a request
 * through the WeChat SDK only when the WeChat app is installed.
 */
package com.callenix.app.libbase.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * @Description： 支付统一接口类
 */
public class PayUtil {

    /**
     * 支付宝支付
     * @param activity Acticity
     * @param orderInfo 支付数据
     * @param isShowPayLoading 是否显示支付加载框
     */
    public void aliPay(final Activity activity,final String orderInfo,final boolean isShowPayLoading,AlipayCallBack callback) {
        // Set before the thread starts so it is in place when the result message is handled.
        this.callBack = callback;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // payV2 blocks until the payment flow returns, which is why it runs on this worker
                // thread and not on the caller's.
                Map<String, String> result = alipay.payV2(orderInfo, isShowPayLoading);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 支付宝支付回调接口
     */
    private AlipayCallBack callBack;

    /**
     * 微信支付
     * @param activity Activity
     */
    public void WXPay(Activity activity){
        IWXAPI api = WXAPIFactory.createWXAPI(activity,null);

        // Without the WeChat app installed the method returns silently, and the caller gets no
        // signal.
        if (!api.isWXAppInstalled()) {
            return;
        }

        api.registerApp("YOUR_WX_APP_ID");

        PayReq request = new PayReq();

        api.sendReq(request);
    }

    private static final int SDK_PAY_FLAG = 1;
    /**
     * Built without a Looper, this Handler binds to the looper of the thread that creates the
     * singleton, the first thread to call getInstance; that looper then runs the callback, and the
     * no-arg constructor throws if that thread has none.
     */
    @SuppressLint("HandlerLeak")
    final Handler mHandler = new Handler() {
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // The message object is the map from payV2, so the unchecked cast matches what
                    // the worker thread posted.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    callBack.callBack(payResult);
                    break;
                default:
                    break;
            }
        };
    };

    public interface AlipayCallBack {
        void callBack(PayResult payResult);
    }


    public class PayResult {
        private String resultStatus;
        private String result;
        private String memo;

        /**
         * A null map leaves all three fields null; keys other than resultStatus, result and memo
         * are ignored.
         */
        public PayResult(Map<String, String> rawResult) {
            if (rawResult == null) {
                return;
            }

            for (String key : rawResult.keySet()) {
                if (TextUtils.equals(key, "resultStatus")) {
                    resultStatus = rawResult.get(key);
                } else if (TextUtils.equals(key, "result")) {
                    result = rawResult.get(key);
                } else if (TextUtils.equals(key, "memo")) {
                    memo = rawResult.get(key);
                }
            }
        }

        @Override
        public String toString() {
            return "resultStatus={" + resultStatus + "};memo={" + memo
                    + "};result={" + result + "}";
        }

        public String getResultStatus() {
            return resultStatus;
        }

        public String getMemo() {
            return memo;
        }

        public String getResult() {
            return result;
        }
    }

    /**
     * The holder class is initialised, and the instance created, on the first call; JVM class
     * initialisation makes that creation happen once even across threads.
     */
    public static PayUtil getInstance() {
        return PayUtil.SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final PayUtil INSTANCE = new PayUtil();
    }

    private PayUtil() {
    }
}
