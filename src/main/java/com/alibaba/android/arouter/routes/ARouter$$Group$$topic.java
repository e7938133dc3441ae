/*
 * Registers the topic group's one route for TopicAreaActivity. The class lives in the home
 * package, but the path's first segment puts it in this group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.callenix.app.hy.home.ui.TopicAreaActivity;

import java.util.Map;

public class ARouter$$Group$$topic implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/topic/topic_area", RouteMeta.build(RouteType.ACTIVITY, TopicAreaActivity.class, "/topic/topic_area", "topic", null, -1, -2147483648));
  }
}
