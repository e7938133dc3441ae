/*
 * Declares the four hooks a request reports to: start, a typed success result, completion and an
 * ApiException error.
 */
package com.callenix.peiwan.net.callback;

import com.callenix.baselibrary.retrofit.exception.ApiException;

public abstract class CallBack<T> {

    public abstract void onStart();

    public abstract void onSuccess(T t);

    public abstract void onCompleted();

    public abstract void onError(ApiException e);
}
