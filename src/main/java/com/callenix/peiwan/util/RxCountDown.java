/*
 * Builds a cold countdown Observable from a one-second interval; nothing ticks until a caller
 * subscribes, and each subscription counts down on its own.
 */
package com.callenix.peiwan.util;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Seconds countdown: emits time, time-1 ... 0, one a second, on the main thread (callers set
 * their labels in onNext), then completes. A time below 0 counts from 0.
 */
public class RxCountDown {

    public static Observable<Integer> countdown(int time) {
        final int start = Math.max(time, 0);
        // Time 3 gives 3, 2, 1, 0, the first at once because the initial delay is 0.
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(start + 1)
                .map(tick -> start - tick.intValue())
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
