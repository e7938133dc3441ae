/*
 * Maps the two dj paths to the diamond and gift detail activities of the peiwan module. Navigating
 * to either path starts that activity, and each key must match the path it passes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.callenix.peiwan.mvp.peiwan.ui.DiamondDetailActivity;
import com.callenix.peiwan.mvp.peiwan.ui.GiftDetailActivity;

import java.util.Map;

public class ARouter$$Group$$dj implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/dj/diamond_detail", RouteMeta.build(RouteType.ACTIVITY, DiamondDetailActivity.class, "/dj/diamond_detail", "dj", null, -1, -2147483648));
    atlas.put("/dj/gift_detail", RouteMeta.build(RouteType.ACTIVITY, GiftDetailActivity.class, "/dj/gift_detail", "dj", null, -1, -2147483648));
  }
}
