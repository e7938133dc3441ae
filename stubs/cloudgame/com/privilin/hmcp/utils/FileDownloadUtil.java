// Stand-in for the cloud-game SDK (com.privilin.hmcp): the speed test: downloads a large file for a few seconds and measures kB/s each half second.
package com.privilin.hmcp.utils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloadUtil {
    private static final long TEST_MILLIS = 5000, SAMPLE_MILLIS = 500;
    public volatile boolean stopSpeedTest;

    public interface OnSpeedTestCompletionListener {
        void onCompletion(float speed, SpeedGather sg);
    }

    /** Runs on a worker thread; a failed or stopped test reports speed 0. */
    public void speedTest(final String fileUrl, final OnSpeedTestCompletionListener listener) {
        new Thread(() -> {
            SpeedGather sg = new SpeedGather();
            long total = 0, start = System.currentTimeMillis();
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(fileUrl).openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[16 * 1024];
                    long sampleStart = start, sampleBytes = 0;
                    int n;
                    while (!stopSpeedTest && System.currentTimeMillis() - start < TEST_MILLIS && (n = in.read(buffer)) > 0) {
                        total += n;
                        sampleBytes += n;
                        long now = System.currentTimeMillis();
                        if (now - sampleStart >= SAMPLE_MILLIS) {
                            sg.add(sampleBytes / (float) (now - sampleStart));
                            sampleStart = now;
                            sampleBytes = 0;
                        }
                    }
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                LogUtils.e("FileDownloadUtil", "speedTest " + fileUrl, e);
                total = 0;
            }
            long millis = Math.max(1, System.currentTimeMillis() - start);
            listener.onCompletion(stopSpeedTest || total == 0 ? 0f : total / (float) millis, sg);
        }, "hmcp-speed-test").start();
    }
}
