/*
 * Uploads a local file as a multipart form to the image host and reports the outcome to a listener
 * on the main thread. getUpFile builds the save-key that the caller passes to fileUpload.
 * fileUpload sends the request either through okhttp's queue or on the caller's thread, and both
 * paths go through one Callback.
 */
package com.callenix.peiwan.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.callenix.peiwan.Api;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 图片上传（又拍云表单上传）：文件以 save-key 存到图床，图床地址拼上 save-key 即为图片地址。
 * 有服务器设置（Api.SERVER_IP）时传到该服务器的 upload。
 */
public class UpUtils {

    /**
     * The URL is chosen once when the class loads, so a later change to Api.SERVER_IP does not
     * move uploads.
     */
    private static final String UPLOAD_URL = TextUtils.isEmpty(Api.SERVER_IP) ? "http://v0.api.imagehost.example/playmate" : Api.SERVER_IP + "upload";
    /**
     * One client is shared by all uploads, so they reuse its connection pool and threads.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface UpCompleteListener {
        void onComplete(boolean isSuccess, String result);
    }

    /**
     * The remote path of file: "/<type>/yyyyMMdd/<random><extension>", e.g. type 5 (chat
     * images) gives "/5/20261213/3f2a....jpg".
     */
    public static String getUpFile(File file, int type) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // Keeps only the last extension, so "a.b.png" gives ".png"; a name without a dot gets
        // ".jpg".
        String ext = dot >= 0 ? name.substring(dot) : ".jpg";
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        // The random part is a UUID with its dashes removed, 32 hex characters, so two uploads on
        // the same day do not share a path.
        return "/" + type + "/" + day + "/" + UUID.randomUUID().toString().replace("-", "") + ext;
    }

    /**
     * Uploads file under pathName; listener hears on the main thread. sync runs the request on the
     * calling thread instead of okhttp's.
     */
    public static void fileUpload(File file, String pathName, UpCompleteListener listener, boolean sync) {
        if (file == null || !file.exists()) {
            // Even this failure goes through the handler, so the listener always runs on the main
            // thread; the listener must not be null.
            mainHandler.post(() -> listener.onComplete(false, "file not found"));
            return;
        }
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("save-key", pathName)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        Call call = client.newCall(new Request.Builder().url(UPLOAD_URL).post(body).build());
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> listener.onComplete(false, String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                boolean ok = response.isSuccessful();
                // The body is read in full before the response is closed; a failed status still
                // passes its body text as the result.
                String result = response.body() != null ? response.body().string() : "";
                response.close();
                mainHandler.post(() -> listener.onComplete(ok, result));
            }
        };
        if (!sync) {
            call.enqueue(callback);
            return;
        }
        try {
            // execute blocks the calling thread, which therefore must not be the main thread; the
            // result still arrives through the handler.
            callback.onResponse(call, call.execute());
        } catch (IOException e) {
            callback.onFailure(call, e);
        }
    }
}
