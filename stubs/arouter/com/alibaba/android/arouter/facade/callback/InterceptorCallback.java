// Stand-in for ARouter 1.5 (arouter-api): only what this app calls.
package com.alibaba.android.arouter.facade.callback;

import com.alibaba.android.arouter.facade.Postcard;

public interface InterceptorCallback {
    void onContinue(Postcard postcard);

    void onInterrupt(Throwable exception);
}
