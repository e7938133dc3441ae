/*
 * Starts a new thread for each call because PayTask.payV2 blocks until the payment flow ends, then
 * delivers the result map to the handler as the message object under the given what.
 */
package com.callenix.hy.libthirdparty.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Runs an Alipay payment off the main thread and posts the raw result map to the handler.
 */
public class AlipayManger {

    public static void requestPay(final Activity activity, final String orderInfo, final Handler handler, final int what) {
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            Message msg = Message.obtain(handler, what, result);
            msg.sendToTarget();
        }).start();
    }
}
