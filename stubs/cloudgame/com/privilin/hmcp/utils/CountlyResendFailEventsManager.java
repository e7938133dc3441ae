// Stand-in for the cloud-game SDK (com.privilin.hmcp): keeps report batches that failed to post and posts them again every 30 s.
package com.privilin.hmcp.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

public class CountlyResendFailEventsManager {
    private static final long RESEND_MILLIS = 30_000;
    private static CountlyResendFailEventsManager sInstance;
    private final ConcurrentLinkedQueue<ConcurrentLinkedQueue<Map>> failed = new ConcurrentLinkedQueue<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable resend = new Runnable() {
        @Override
        public void run() {
            ConcurrentLinkedQueue<Map> batch;
            while (CountlyUtil.httpCountly != null && (batch = failed.poll()) != null) {
                CountlyUtil.httpCountly.postEventData("HMCPAndroidEvent", batch, 1);
            }
            handler.postDelayed(this, RESEND_MILLIS);
        }
    };

    public static synchronized CountlyResendFailEventsManager getInstance() {
        if (sInstance == null) sInstance = new CountlyResendFailEventsManager();
        return sInstance;
    }

    public void addEvents(ConcurrentLinkedQueue<Map> events) {
        failed.add(events);
    }

    public void startResend() {
        handler.removeCallbacks(resend);
        handler.postDelayed(resend, RESEND_MILLIS);
    }
}
