package com.callenix.app.libbase.template.widget;

import android.os.Handler;
import android.os.Looper;

/**
 * Queues SnackBars: one shows at a time, the next waits; a shown bar is dismissed after its
 * duration (LENGTH_SHORT 1.5 s, LENGTH_LONG 2.75 s, a positive value in ms, LENGTH_INDEFINITE never).
 */
public class SnackBarManager {
    private static final int SHORT_DURATION_MS = 1500;
    private static final int LONG_DURATION_MS = 2750;
    private static SnackBarManager sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Record mCurrent;
    private Record mNext;

    public static synchronized SnackBarManager getInstance() {
        if (sInstance == null) {
            sInstance = new SnackBarManager();
        }
        return sInstance;
    }

    public interface Callback {
        void show();

        void dismiss(int event);
    }

    private static class Record {
        final Callback callback;
        int duration;

        Record(int duration, Callback callback) {
            this.duration = duration;
            this.callback = callback;
        }
    }

    public synchronized void show(int duration, Callback callback) {
        if (isCurrent(callback)) {
            mCurrent.duration = duration;
            scheduleTimeout(mCurrent);
            return;
        }
        if (isNext(callback)) {
            mNext.duration = duration;
        } else {
            mNext = new Record(duration, callback);
        }
        if (mCurrent != null) {
            mCurrent.callback.dismiss(SnackBar.Callback.DISMISS_EVENT_CONSECUTIVE);
            return;
        }
        showNext();
    }

    public synchronized void onDismissed(Callback callback) {
        if (isCurrent(callback)) {
            mHandler.removeCallbacksAndMessages(mCurrent);
            mCurrent = null;
            if (mNext != null) {
                showNext();
            }
        } else if (isNext(callback)) {
            mNext = null;
        }
    }

    public synchronized void onShown(Callback callback) {
        if (isCurrent(callback)) {
            scheduleTimeout(mCurrent);
        }
    }

    public synchronized boolean isCurrentOrNext(Callback callback) {
        return isCurrent(callback) || isNext(callback);
    }

    private void showNext() {
        mCurrent = mNext;
        mNext = null;
        mCurrent.callback.show();
    }

    private void scheduleTimeout(final Record record) {
        if (record.duration == SnackBar.LENGTH_INDEFINITE) {
            return;
        }
        int duration = record.duration > 0 ? record.duration
                : record.duration == SnackBar.LENGTH_SHORT ? SHORT_DURATION_MS : LONG_DURATION_MS;
        mHandler.removeCallbacksAndMessages(record);
        mHandler.postAtTime(() -> {
            synchronized (SnackBarManager.this) {
                if (mCurrent == record) {
                    record.callback.dismiss(SnackBar.Callback.DISMISS_EVENT_TIMEOUT);
                }
            }
        }, record, android.os.SystemClock.uptimeMillis() + duration);
    }

    private boolean isCurrent(Callback callback) {
        return mCurrent != null && mCurrent.callback == callback;
    }

    private boolean isNext(Callback callback) {
        return mNext != null && mNext.callback == callback;
    }
}
