/*
 * Observer for plain list responses. Code 1 with a null or empty list calls onNoData, code 1 with
 * items calls onSuccess, and any other code calls onCodeError.
 */
package com.callenix.peiwan.net.subscreber;

import com.callenix.baselibrary.retrofit.observer.BaseSubscriber;
import com.callenix.peiwan.net.response.ArrayResponse;

import java.util.List;

public abstract class ArraySubscriber<T> extends BaseSubscriber<ArrayResponse<T>> {

    @Override
    public void onNext(ArrayResponse<T> response) {
        // The base class handles each response before any callback below.
        super.onNext(response);
        if (response.getCode() == 1) {
            // Null data is treated like an empty list, so handlers deal with only one no-data
            // case.
            if (response.getData() == null) {
                onNoData();
                return;
            }
            if (response.getData().size() > 0) {
                onSuccess(response.getData());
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
