// Stand-in for ARouter 1.5 (arouter-api): only what this app calls. A route request: the path,
// its extras and, once LogisticsCenter.completion ran, the destination from the group tables.
package com.alibaba.android.arouter.facade;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;

public final class Postcard extends RouteMeta {
    private Bundle extras = new Bundle();
    private IProvider provider;
    private boolean greenChannel;
    /**
     * Nothing in this stub sets flags, so getFlags always answers 0; arouter-api sets them through
     * withFlags and puts them on the started intent.
     */
    private int flags;

    public Postcard(String path, String group) {
        setPath(path);
        setGroup(group);
    }

    public Bundle getExtras() {
        return extras;
    }

    public int getFlags() {
        return flags;
    }

    public IProvider getProvider() {
        return provider;
    }

    public Postcard setProvider(IProvider provider) {
        this.provider = provider;
        return this;
    }

    /** Fragments and providers skip the interceptors. */
    public boolean isGreenChannel() {
        return greenChannel;
    }

    public Postcard greenChannel() {
        greenChannel = true;
        return this;
    }

    public Object navigation() {
        return navigation(null);
    }

    public Object navigation(Context context) {
        return ARouter.getInstance().navigation(context, this, -1);
    }

    public void navigation(Activity activity, int requestCode) {
        ARouter.getInstance().navigation(activity, this, requestCode);
    }

    public Postcard with(Bundle bundle) {
        if (bundle != null) extras = bundle;
        return this;
    }

    public Postcard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public Postcard withBoolean(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    public Postcard withInt(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public Postcard withLong(String key, long value) {
        extras.putLong(key, value);
        return this;
    }

    public Postcard withFloat(String key, float value) {
        extras.putFloat(key, value);
        return this;
    }

    public Postcard withParcelable(String key, Parcelable value) {
        extras.putParcelable(key, value);
        return this;
    }
}
