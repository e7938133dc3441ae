/*
 * Observer for paged list responses. After base handling, code 1 goes to onSuccess when the inner
 * list has items, or to onNoData when it is empty. Any other code goes to onCodeError with the
 * server message.
 */
package com.callenix.peiwan.net.subscreber;

import com.callenix.baselibrary.retrofit.observer.BaseSubscriber;
import com.callenix.peiwan.net.response.ArrayPageResponse;

import java.util.List;

public abstract class ArrayPageSubscriber<T> extends BaseSubscriber<ArrayPageResponse<T>> {

    @Override
    public void onNext(ArrayPageResponse<T> response) {
        super.onNext(response);
        if (response.getCode() == 1) {
            // When code is 1, both the page wrapper and its list must be non-null.
            if (response.getData().getData().size() > 0) {
                onSuccess(response.getData().getData());
            } else {
                onNoData();
            }
        } else {
            onCodeError(response.getCode(), response.getMsg());
        }
    }

    public abstract void onSuccess(List<T> response);

    public abstract void onNoData();

    public abstract void onCodeError(int code, String msg);
}
