/*
 * Copies the three known keys out of a payment result map into strings; other keys are ignored,
 * and a null map or a missing key leaves the field null.
 */
package com.callenix.hy.libthirdparty.pay;

import java.util.Map;

/**
 * The map PayTask.payV2 returns: resultStatus ("9000" paid), result and memo.
 */
public class AliPayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public AliPayResult(Map<String, ?> rawResult) {
        if (rawResult == null) {
            return;
        }
        for (Map.Entry<String, ?> entry : rawResult.entrySet()) {
            // String.valueOf lets a map of any value type work, while a null value stays null
            // instead of becoming text.
            String value = entry.getValue() == null ? null : String.valueOf(entry.getValue());
            if ("resultStatus".equals(entry.getKey())) {
                resultStatus = value;
            } else if ("result".equals(entry.getKey())) {
                result = value;
            } else if ("memo".equals(entry.getKey())) {
                memo = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
