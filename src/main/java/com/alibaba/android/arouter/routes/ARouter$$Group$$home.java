/*
 * Maps the home group's three paths to the publish, search-result and topic-selection activities.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.callenix.app.hy.home.ui.PublishDynamicActivity;
import com.callenix.app.hy.home.ui.SearchResultActivity;
import com.callenix.app.hy.home.ui.SelectTopicActivity;

import java.util.Map;

public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // post_dynamic opens PublishDynamicActivity. Paths and class names use different words, so
    // callers must use the key as written here.
    atlas.put("/home/post_dynamic", RouteMeta.build(RouteType.ACTIVITY, PublishDynamicActivity.class, "/home/post_dynamic", "home", null, -1, -2147483648));
    atlas.put("/home/search_result", RouteMeta.build(RouteType.ACTIVITY, SearchResultActivity.class, "/home/search_result", "home", null, -1, -2147483648));
    // Topic selection is registered here, while TopicAreaActivity, from the same home.ui package,
    // is registered in the separate topic group.
    atlas.put("/home/select_topic", RouteMeta.build(RouteType.ACTIVITY, SelectTopicActivity.class, "/home/select_topic", "home", null, -1, -2147483648));
  }
}
