/*
 * Observer for responses where only the message matters. Code 1 passes msg to onSuccess, and any
 * other code passes the code and msg to onCodeError. The data is never read.
 */
package com.callenix.peiwan.net.subscreber;

import com.callenix.baselibrary.retrofit.observer.BaseSubscriber;
import com.callenix.baselibrary.retrofit.response.BaseResponse;

public abstract class MsgSubscriber extends BaseSubscriber<BaseResponse> {

    public abstract void onSuccess(String msg);

    public abstract void onCodeError(int code, String msg);

    @Override
    public void onNext(BaseResponse response) {
        // Base handling runs before the code check, so it sees successes and failures alike.
        super.onNext(response);
        if (response.getCode() == 1) {
            onSuccess(response.getMsg());
        } else {
            onCodeError(response.getCode(), response.getMsg());
        }
    }
}
