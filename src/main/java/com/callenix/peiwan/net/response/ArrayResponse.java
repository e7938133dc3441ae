/*
 * Response envelope whose data is a plain list of T, read by ArraySubscriber.
 */
package com.callenix.peiwan.net.response;

import com.callenix.baselibrary.retrofit.response.BaseResponse;

import java.util.List;

public class ArrayResponse<T> extends BaseResponse<List<T>> {
    @Override
    public String toString() {
        // The output is labelled BaseResponse, the same label that ModelResponse uses in its
        // output.
        return "BaseResponse{" +
                "code=" + code +
                ", msg='" + msg +
                ", data=" + data +
                '}';
    }

}
