/*
 * Generic envelope for API replies with a code, message, status flag and typed data; the fields
 * are protected with getters only, so they are set by a deserializer or by subclasses.
 */
package com.callenix.baselibrary.retrofit.response;

/**
 * 接口返回的外层：code（1 为成功）、msg、status、data。
 */
public class BaseResponse<T> {
    protected int code;
    protected String msg;
    protected boolean status;
    protected T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        // status is not part of this text.
        return "BaseResponse{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
