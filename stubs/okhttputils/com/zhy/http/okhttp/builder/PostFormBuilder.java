// Stand-in for okhttputils 2.x (not served): builds a form POST with headers, params and a tag.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.FormBody;
import okhttp3.Request;

public class PostFormBuilder {
    private final FormBody.Builder form = new FormBody.Builder();
    private final Request.Builder request = new Request.Builder();

    public PostFormBuilder url(String url) {
        request.url(url);
        return this;
    }

    /** A null value leaves the param out. */
    public PostFormBuilder addParams(String key, String value) {
        if (value != null) form.add(key, value);
        return this;
    }

    /** A null value leaves the header out. */
    public PostFormBuilder addHeader(String key, String value) {
        if (value != null) request.addHeader(key, value);
        return this;
    }

    public PostFormBuilder tag(Object tag) {
        request.tag(tag);
        return this;
    }

    public RequestCall build() {
        return new RequestCall(request.post(form.build()).build());
    }
}
