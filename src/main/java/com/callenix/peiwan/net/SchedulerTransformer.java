/*
 * Stateless Rx transformer for use with compose(): one instance can serve any number of streams,
 * because it only attaches schedulers to the upstream it is given.
 */
package com.callenix.peiwan.net;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程处理：请求在 io 线程，结果回到主线程。
 */
public class SchedulerTransformer<T> implements ObservableTransformer<T, T> {
    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        // observeOn is the last operator, so operators the caller chains after compose also run on
        // the main thread.
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
