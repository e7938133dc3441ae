// Stand-in for ARouter 1.5 (arouter-api): only what this app calls.
package com.alibaba.android.arouter.facade.template;

import java.util.Map;

public interface IRouteRoot {
    void loadInto(Map<String, Class<? extends IRouteGroup>> routes);
}
