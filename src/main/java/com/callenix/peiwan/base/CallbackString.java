/*
 * Reads the whole response body as text for onResponse, or an empty string when there is no body,
 * and logs failures with the request URL. Subclasses write onResponse and can override onError for
 * their UI.
 */
package com.callenix.peiwan.base;

import com.callenix.peiwan.util.LogUtil;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 表单请求回调：返回体作为字符串交给 onResponse；出错时记日志，子类再做界面处理。
 */
public abstract class CallbackString extends Callback<Object> {
    private static final String TAG = "CallbackString";

    @Override
    public Object parseNetworkResponse(Response response, int id) throws Exception {
        // string() consumes the body, so it can be read only once per response.
        return response.body() != null ? response.body().string() : "";
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        LogUtil.e(TAG, call != null ? call.request().url() : "", e);
    }
}
