package com.callenix.peiwan.net.response;

import com.callenix.baselibrary.retrofit.response.BaseResponse;

/**
 * Response whose data is a single object of type T.
 */
public class ModelResponse<T> extends BaseResponse<T> {
    @Override
    public String toString() {
        return "BaseResponse{" +
                "code=" + code +
                ", msg='" + msg +
                ", data=" + data +
                '}';
    }
}
