// Stand-in for the Alipay SDK's PayTask (no Alipay app or gateway here): every payment answers unpaid (cancelled).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean paidForTest;

    public PayTask(Activity activity) {
    }

    /** For tests only: makes later payments answer paid (true) or unpaid again (false). */
    public static void answerPaidForTest(boolean paid) {
        try {
            Class.forName("org.junit.Test");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("only a test may mark payments paid");
        }
        paidForTest = paid;
    }

    /**
     * Ignores both arguments and returns at once; the Alipay SDK runs a payment flow and blocks
     * meanwhile.
     */
    public synchronized Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (paidForTest) {
            result.put("resultStatus", "9000");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
        }
        result.put("result", "");
        return result;
    }
}
