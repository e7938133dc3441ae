/*
 * Registers PageNavInterceptor in the caller's map under integer key 6, which is the only entry
 * this group adds.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.callenix.app.hy.misc.PageNavInterceptor;

import java.util.Map;

public class ARouter$$Interceptors$$app implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    // Only the Class object is stored, so whoever reads the map creates the interceptor.
    interceptors.put(6, PageNavInterceptor.class);
  }
}
