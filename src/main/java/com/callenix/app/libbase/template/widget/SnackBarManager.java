/*
 * Keeps at most one shown record and one waiting record, both guarded by the instance lock, and
 * times out the shown one on a main-thread Handler. A SnackBar calls show to ask for its turn,
 * onShown once it is visible, and onDismissed once it is gone. The waiting one is shown only from
 * that onDismissed call.
 */
package com.callenix.app.libbase.template.widget;

import android.os.Handler;
import android.os.Looper;

/**
 * Queue for SnackBar: one is shown at a time; a newer one replaces the one showing, which is
 * dismissed with DISMISS_EVENT_CONSECUTIVE. The shown one times out after its duration.
 */
public class SnackBarManager {
    private static final int SHORT_DURATION_MS = 1500;
    private static final int LONG_DURATION_MS = 2750;
    private static SnackBarManager sInstance;

    /**
     * Each Record is the token of its own timeout message, so cancelling one never touches
     * another.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Record mCurrent;
    private Record mNext;

    public interface Callback {
        void show();

        void dismiss(int event);
    }

    private static class Record {
        final Callback callback;
        final int duration;

        Record(int duration, Callback callback) {
            this.duration = duration;
            this.callback = callback;
        }
    }

    public static synchronized SnackBarManager getInstance() {
        if (sInstance == null) {
            sInstance = new SnackBarManager();
        }
        return sInstance;
    }

    public synchronized void show(int duration, Callback callback) {
        // Asking again for the one already showing only restarts its timer.
        if (isCurrent(callback)) {
            scheduleTimeout(mCurrent);
            return;
        }
        // A newer request replaces any record still waiting, which is then never shown.
        mNext = new Record(duration, callback);
        if (mCurrent != null) {
            mHandler.removeCallbacksAndMessages(mCurrent);
            // Asks the shown one to leave; its onDismissed call then shows mNext.
            mCurrent.callback.dismiss(SnackBar.Callback.DISMISS_EVENT_CONSECUTIVE);
            return;
        }
        showNext();
    }

    public synchronized void onShown(Callback callback) {
        if (isCurrent(callback)) {
            // The timer counts from when the bar is actually visible, not from the request.
            scheduleTimeout(mCurrent);
        }
    }

    public synchronized void onDismissed(Callback callback) {
        if (isCurrent(callback)) {
            mCurrent = null;
            if (mNext != null) {
                showNext();
            }
        } else if (mNext != null && mNext.callback == callback) {
            // Dismissed while still waiting, so it is dropped and not shown later.
            mNext = null;
        }
    }

    public synchronized boolean isCurrentOrNext(Callback callback) {
        return isCurrent(callback) || (mNext != null && mNext.callback == callback);
    }

    private boolean isCurrent(Callback callback) {
        return mCurrent != null && mCurrent.callback == callback;
    }

    private void showNext() {
        mCurrent = mNext;
        mNext = null;
        // Called inside the lock, so the callback's show runs while the lock is held.
        mCurrent.callback.show();
    }

    private void scheduleTimeout(final Record record) {
        if (record.duration == SnackBar.LENGTH_INDEFINITE) {
            return;
        }
        // A positive duration is taken as milliseconds, so 4000 gives 4 s. LENGTH_LONG gives 2750
        // ms, and any other value gives 1500 ms.
        int ms = record.duration > 0 ? record.duration
                : record.duration == SnackBar.LENGTH_LONG ? LONG_DURATION_MS : SHORT_DURATION_MS;
        mHandler.removeCallbacksAndMessages(record);
        mHandler.postAtTime(() -> {
            synchronized (SnackBarManager.this) {
                // The record may have been replaced or dismissed since the post; only the one
                // still current times out.
                if (mCurrent == record) {
                    record.callback.dismiss(SnackBar.Callback.DISMISS_EVENT_TIMEOUT);
                }
            }
        }, record, android.os.SystemClock.uptimeMillis() + ms);
    }
}
