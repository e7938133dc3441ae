/*
 * Maps ten group names to route-group classes by filling the caller's map. Only the classes are
 * stored, so a group can be looked up by its name and loaded later.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Each group class is named by a class literal with no import, so it must exist in this
    // package for the build to succeed.
    routes.put("common", ARouter$$Group$$common.class);
    routes.put("dynamic", ARouter$$Group$$dynamic.class);
    routes.put("experience", ARouter$$Group$$experience.class);
    routes.put("home", ARouter$$Group$$home.class);
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("main", ARouter$$Group$$main.class);
    routes.put("mine", ARouter$$Group$$mine.class);
    routes.put("pay", ARouter$$Group$$pay.class);
    routes.put("topic", ARouter$$Group$$topic.class);
    routes.put("user", ARouter$$Group$$user.class);
  }
}
