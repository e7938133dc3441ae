/*
 * Observer for single-object responses. After base handling, code 1 passes data unchecked,
 * possibly null, to onSuccess, and any other code passes the code and message to onCodeError.
 */
package com.callenix.peiwan.net.subscreber;

import com.callenix.baselibrary.retrofit.observer.BaseSubscriber;
import com.callenix.peiwan.net.response.ModelResponse;

public abstract class ModelSubscriber<T> extends BaseSubscriber<ModelResponse<T>> {

    @Override
    public void onNext(ModelResponse<T> response) {
        super.onNext(response);
        if (response.getCode() == 1) {
            onSuccess(response.getData());
        } else {
            onCodeError(response.getCode(), response.getMsg());
        }
    }

    public abstract void onSuccess(T t);

    public abstract void onCodeError(int code, String msg);
}
