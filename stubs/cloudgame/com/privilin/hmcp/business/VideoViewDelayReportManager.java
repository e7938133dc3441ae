// Stand-in for the cloud-game SDK (com.privilin.hmcp): logs the view's video latency every interval seconds while a session plays.
package com.privilin.hmcp.business;

import android.os.Handler;
import android.os.Looper;

import com.privilin.hmcp.beans.VideoDelayInfo;
import com.privilin.hmcp.utils.LogUtils;
import com.privilin.hmcp.widgets.HmcpVideoView;

public class VideoViewDelayReportManager {
    private final HmcpVideoView videoView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable report;

    public VideoViewDelayReportManager(HmcpVideoView videoView) {
        this.videoView = videoView;
    }

    /** An interval of 0 or less collects nothing. */
    public void startCollectionReport(final int intervalSeconds) {
        stopCollectionReport();
        if (intervalSeconds <= 0) return;
        report = new Runnable() {
            @Override
            public void run() {
                VideoDelayInfo info = videoView.getClockDiffVideoLatencyInfo();
                if (info != null) LogUtils.i("VideoDelayReport", info.toString());
                handler.postDelayed(this, intervalSeconds * 1000L);
            }
        };
        handler.postDelayed(report, intervalSeconds * 1000L);
    }

    public void stopCollectionReport() {
        if (report != null) handler.removeCallbacks(report);
        report = null;
    }
}
