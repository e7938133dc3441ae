/*
 * Maps the dynamic group's two paths to activities from the home module.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.callenix.app.hy.home.ui.CommentDetailsActivity;
import com.callenix.app.hy.home.ui.DynamicDetailsActivity;

import java.util.Map;

public class ARouter$$Group$$dynamic implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/dynamic/details", RouteMeta.build(RouteType.ACTIVITY, DynamicDetailsActivity.class, "/dynamic/details", "dynamic", null, -1, -2147483648));
    // /dynamic/details/comment is a key of its own, not a child of /dynamic/details, so every
    // nested path needs its own entry.
    atlas.put("/dynamic/details/comment", RouteMeta.build(RouteType.ACTIVITY, CommentDetailsActivity.class, "/dynamic/details/comment", "dynamic", null, -1, -2147483648));
  }
}
