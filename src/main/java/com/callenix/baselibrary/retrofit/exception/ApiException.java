/*
 * Single error type for failed requests: handleException maps known network, timeout, parse and
 * HTTP exceptions to a code and a message meant for the user, and passes an existing ApiException
 * through unchanged.
 */
package com.callenix.baselibrary.retrofit.exception;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 接口异常：服务器返回的错误码或网络/解析错误，message 为给用户看的提示。
 */
public class ApiException extends Exception {
    /** 未知错误 */
    public static final int UNKNOWN = 1000;
    /** 解析错误 */
    public static final int PARSE_ERROR = 1001;
    /** 网络错误 */
    public static final int NETWORK_ERROR = 1002;
    /** 连接超时 */
    public static final int TIMEOUT_ERROR = 1003;

    /**
     * Either one of the constants above or an HTTP status code taken from HttpException.
     */
    private final int code;

    public ApiException(Throwable throwable, int code) {
        // The message is taken from the wrapped throwable, so the throwables built in
        // handleException supply the user text, and a null throwable leaves the message null.
        super(throwable == null ? null : throwable.getMessage(), throwable);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * 把请求过程中的异常转成带提示语的 ApiException。
     */
    public static ApiException handleException(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        if (e instanceof HttpException) {
            // The HTTP status doubles as the code: a 404 reply gives code 404, with the status
            // also written into the message text.
            return new ApiException(new Throwable("网络错误(" + ((HttpException) e).code() + ")"), ((HttpException) e).code());
        }
        if (e instanceof JsonParseException || e instanceof JSONException) {
            return new ApiException(new Throwable("解析错误"), PARSE_ERROR);
        }
        if (e instanceof SocketTimeoutException) {
            return new ApiException(new Throwable("网络连接超时，请稍后再试"), TIMEOUT_ERROR);
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ApiException(new Throwable("网络连接失败，请检查网络"), NETWORK_ERROR);
        }
        // Anything else falls through to UNKNOWN, and so does null, because instanceof is false
        // for null.
        return new ApiException(new Throwable("未知错误"), UNKNOWN);
    }

    @Override
    public String toString() {
        return "ApiException{code=" + code + ", message=" + getMessage() + "}";
    }
}
