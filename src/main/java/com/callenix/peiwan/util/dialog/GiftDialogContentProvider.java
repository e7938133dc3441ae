/*
 * Base for the gift panel's data source. It keeps the Builder it serves, for loadGiftList and
 * sendGift implementations to read sendParams and push results through, and it gives subclasses a
 * form-post helper.
 */
package com.callenix.peiwan.util.dialog;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.util.Map;

/**
 * Where a GiftDialog gets its gifts and how it sends one; subclasses talk to the server and
 * report back through the builder.
 */
public abstract class GiftDialogContentProvider {
    protected final GiftDialog.Builder builder;

    public GiftDialogContentProvider(GiftDialog.Builder builder) {
        this.builder = builder;
    }

    public abstract void loadGiftList();

    public abstract void sendGift();

    /** Posts the params as a form. */
    protected void okHttp(String url, Map<String, String> params, Callback callback) {
        // Each map entry becomes one form field, in the map's iteration order. An empty map posts
        // no fields, and the callback receives the outcome.
        PostFormBuilder post = OkHttpUtils.post().url(url);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            post.addParams(entry.getKey(), entry.getValue());
        }
        post.build().execute(callback);
    }
}
