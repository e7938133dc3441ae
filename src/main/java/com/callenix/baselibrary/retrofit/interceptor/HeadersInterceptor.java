/*
 * OkHttp interceptor that copies a fixed map of headers onto each outgoing request before passing
 * it down the chain.
 */
package com.callenix.baselibrary.retrofit.interceptor;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 给每个请求加上固定的请求头；值为 null 的项不加。
 */
public class HeadersInterceptor implements Interceptor {
    private final Map<String, String> headers;

    public HeadersInterceptor(Map<String, String> headers) {
        this.headers = headers;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // A null map sends the request through unchanged.
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    // header replaces any value of the same name already on the request instead of
                    // adding a second one.
                    builder.header(entry.getKey(), entry.getValue());
                }
            }
        }
        return chain.proceed(builder.build());
    }
}
