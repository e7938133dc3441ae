/*
 * Subscriber that streams a response body to a file. The body is copied in 8 KiB chunks, progress
 * goes to the callback after each chunk, and completion is reported with the file path. Any I/O
 * failure goes down the same onHttpError path as a failed request. Every callback call is skipped
 * when no callback was given.
 */
package com.callenix.peiwan.net.subscreber;

import android.content.Context;

import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.baselibrary.retrofit.observer.BaseSubscriber;
import com.callenix.peiwan.net.callback.DownloadProgressCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * 下载：把返回体写到 destFileDir/destFileName，过程中回调进度，写完回调文件路径。
 */
public class DownloadSubscriber<T extends ResponseBody> extends BaseSubscriber<T> {
    private final Context context;
    private final String destFileDir;
    private final String destFileName;
    private final DownloadProgressCallBack callBack;

    public DownloadSubscriber(Context context, String destFileDir, String destFileName, DownloadProgressCallBack callBack) {
        this.context = context;
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
        this.callBack = callBack;
    }

    @Override
    public void onBefore() {
        if (callBack != null) callBack.onStart();
    }

    @Override
    public void onNext(T body) {
        // A null destFileDir falls back to the app's internal files directory.
        File dir = new File(destFileDir != null ? destFileDir : context.getFilesDir().getPath());
        File file = new File(dir, destFileName);
        // OkHttp reports -1 when the length is unknown, so every progress update then carries a
        // total of -1.
        long total = body.contentLength();
        long read = 0;
        try {
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    read += n;
                    // Reported with done false after each read of up to 8192 bytes; a 20000-byte
                    // body gives at least three updates, the last at read 20000.
                    if (callBack != null) callBack.update(read, total, false);
                }
            }
            // Runs only after both streams are closed: first one final update with done true, then
            // onComplete with the path.
            if (callBack != null) {
                callBack.update(read, total, true);
                callBack.onComplete(file.getPath());
            }
        } catch (IOException e) {
            // Directory and write failures are wrapped as an UNKNOWN ApiException, so the callback
            // sees them through onError like HTTP errors.
            onHttpError(new ApiException(e, ApiException.UNKNOWN));
        }
    }

    @Override
    public void onHttpError(ApiException e) {
        if (callBack != null) callBack.onError(e);
    }
}
