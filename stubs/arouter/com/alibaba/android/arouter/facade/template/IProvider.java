// Stand-in for ARouter 1.5 (arouter-api): only what this app calls.
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

public interface IProvider {
    void init(Context context);
}
