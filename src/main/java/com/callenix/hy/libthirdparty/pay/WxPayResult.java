/*
 * Immutable pair of a response code and a message, set once in the constructor and only read
 * afterwards.
 */
package com.callenix.hy.libthirdparty.pay;

/**
 * A WeChat pay response posted on the event bus: code 0 is success.
 */
public class WxPayResult {
    private final int code;
    private final String message;

    public WxPayResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
