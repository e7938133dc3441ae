/*
 * Response envelope with a single object of type T as data. It adds setters so code can build or
 * change a response, plus a toString dump.
 */
package com.callenix.peiwan.net.response;

import com.callenix.baselibrary.retrofit.response.BaseResponse;

public class ModelResponse<T> extends BaseResponse<T> {
    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * ModelSubscriber decides success from code alone, so setting status does not change which of
     * its callbacks runs.
     */
    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "BaseResponse{" +
                "code=" + code +
                ", msg='" + msg +
                ", data=" + data +
                '}';
    }
}
