/*
 * Scrolls the list vertically by a fixed offset on a repeating timer until stopped; mAutoTask
 * holds the one running timer, which start replaces and stop disposes.
 */
package com.callenix.peiwan.widget.activity;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class AutoScrollRecyclerView extends RecyclerView {
    private Disposable mAutoTask;

    public AutoScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(final long duration, final int dy) {
        // Disposing first keeps repeated start calls from stacking timers.
        if (mAutoTask != null && !mAutoTask.isDisposed()) {
            mAutoTask.dispose();
        }
        // First tick fires immediately, then every duration ms; observeOn delivers ticks on the
        // main thread, where smoothScrollBy must run.
        mAutoTask = Observable.interval(0, duration, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        smoothScrollBy(0, dy);
                    }
                });
    }

    public void stop() {
        if (mAutoTask != null && !mAutoTask.isDisposed()) {
            mAutoTask.dispose();
            mAutoTask = null;
        }
    }


}
