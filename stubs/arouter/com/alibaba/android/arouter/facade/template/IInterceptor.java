// Stand-in for ARouter 1.5 (arouter-api): only what this app calls.
package com.alibaba.android.arouter.facade.template;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;

public interface IInterceptor extends IProvider {
    /** Calls callback.onContinue to go on, onInterrupt to stop, or keeps it to decide later. */
    void process(Postcard postcard, InterceptorCallback callback);
}
