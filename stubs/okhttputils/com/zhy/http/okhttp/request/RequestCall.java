// Stand-in for okhttputils 2.x (not served): runs a built request and answers its callback on the main thread.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    /**
     * The body is parsed on okhttp's thread by parseNetworkResponse; onResponse or onError then run
     * on the main thread. A non-2xx status is an error; a cancelled call gets no callback.
     */
    @SuppressWarnings("unchecked")
    public void execute(final Callback callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        final int id = 0;
        utils.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null && !call.isCanceled()) utils.runOnMain(() -> callback.onError(call, e, id));
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (callback == null || call.isCanceled()) {
                    response.close();
                    return;
                }
                try {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    Object result = callback.parseNetworkResponse(response, id);
                    utils.runOnMain(() -> callback.onResponse(result, id));
                } catch (Exception e) {
                    utils.runOnMain(() -> callback.onError(call, e, id));
                } finally {
                    response.close();
                }
            }
        });
    }
}
