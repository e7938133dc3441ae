/*
 * Puts one entry, the name "dj" mapped to its route-group class, into the caller's map and adds
 * nothing else.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$appdianjing implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("dj", ARouter$$Group$$dj.class);
  }
}
