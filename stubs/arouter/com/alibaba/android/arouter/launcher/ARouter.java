// Stand-in for ARouter 1.5 (arouter-api): only what this app calls. Routes come from the
// project's generated ARouter$$Root$$*, ARouter$$Interceptors$$* and ARouter$$Providers$$*
// classes, loaded by name (the served library finds them by scanning dex files).
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;

public final class ARouter {
    private static final String TAG = "ARouter";
    /** The modules whose generated tables the app holds. */
    private static final String[] MODULES = {"app", "appdianjing"};
    private static final ARouter instance = new ARouter();
    private static Context appContext;

    private ARouter() {
    }

    public static synchronized void init(Application application) {
        // The tables load once per process; a later init (a new Application, as each Robolectric test makes) only
        // takes its context, so that routes start from the live application.
        boolean first = appContext == null;
        appContext = application;
        if (first) LogisticsCenter.init(application, MODULES);
    }

    public static ARouter getInstance() {
        if (appContext == null) throw new IllegalStateException("ARouter::Init::Invoke init(context) first!");
        return instance;
    }

    /** The group is the first segment of the path: "/mine/wallet" is in group "mine". */
    public Postcard build(String path) {
        int end = path == null ? -1 : path.indexOf('/', 1);
        if (end < 0 || !path.startsWith("/")) throw new IllegalArgumentException("Bad route path: " + path);
        return new Postcard(path, path.substring(1, end));
    }

    /**
     * Completes the postcard, runs the interceptors on this thread (one may hold the callback and
     * go on later) and then opens the destination. Returns the fragment or provider for such
     * routes, otherwise null.
     */
    public Object navigation(Context context, Postcard postcard, int requestCode) {
        try {
            LogisticsCenter.completion(postcard);
        } catch (IllegalStateException e) {
            Log.w(TAG, e.getMessage());
            return null;
        }
        if (postcard.isGreenChannel()) return arrive(context, postcard, requestCode);
        new InterceptorCallback() {
            private int index;

            @Override
            public void onContinue(Postcard card) {
                if (index < LogisticsCenter.interceptors.size()) {
                    LogisticsCenter.interceptors.get(index++).process(card, this);
                } else {
                    arrive(context, card, requestCode);
                }
            }

            @Override
            public void onInterrupt(Throwable exception) {
                Log.i(TAG, "Navigation to " + postcard.getPath() + " interrupted: " + exception);
            }
        }.onContinue(postcard);
        return null;
    }

    private Object arrive(Context context, Postcard postcard, int requestCode) {
        Context from = context == null ? appContext : context;
        switch (postcard.getType()) {
            case ACTIVITY:
                Intent intent = new Intent(from, postcard.getDestination());
                intent.putExtras(postcard.getExtras());
                if (!(from instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Runnable start = () -> {
                    if (requestCode >= 0 && from instanceof Activity) {
                        ((Activity) from).startActivityForResult(intent, requestCode);
                    } else {
                        from.startActivity(intent);
                    }
                };
                if (Looper.myLooper() == Looper.getMainLooper()) start.run();
                else new Handler(Looper.getMainLooper()).post(start);
                return null;
            case PROVIDER:
                return postcard.getProvider();
            case FRAGMENT:
                try {
                    Object fragment = postcard.getDestination().getConstructor().newInstance();
                    if (fragment instanceof Fragment) ((Fragment) fragment).setArguments(postcard.getExtras());
                    return fragment;
                } catch (ReflectiveOperationException e) {
                    Log.w(TAG, "Cannot create fragment " + postcard.getDestination(), e);
                    return null;
                }
            default:
                return null;
        }
    }
}
