/*
 * RxJava observer that wraps each request in onBefore and onAfter and sends every error through
 * ApiException.handleException, so subclasses implement onHttpError and, when they need values,
 * onNext.
 */
package com.callenix.baselibrary.retrofit.observer;

import com.callenix.baselibrary.retrofit.exception.ApiException;

import io.reactivex.observers.DisposableObserver;

/**
 * 请求回调基类：onBefore 在订阅时、onAfter 在成功或失败结束后调用；网络与解析错误转成 ApiException 交给 onHttpError。
 */
public abstract class BaseSubscriber<T> extends DisposableObserver<T> {

    @Override
    protected void onStart() {
        super.onStart();
        onBefore();
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        try {
            onHttpError(ApiException.handleException(e));
        } finally {
            // In finally so that the observer is still disposed and onAfter still runs when
            // onHttpError throws.
            dispose();
            onAfter();
        }
    }

    @Override
    public void onComplete() {
        dispose();
        onAfter();
    }

    public abstract void onHttpError(ApiException e);

    public void onBefore() {
    }

    public void onAfter() {
    }
}
