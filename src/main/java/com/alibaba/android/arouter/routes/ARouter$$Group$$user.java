/*
 * Maps the user group's two paths to activities from the yuewan userdata package.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.callenix.app.hy.yuewan.userdata.ui.UserDataActivity;
import com.callenix.app.hy.yuewan.userdata.ui.UserDataReportActivity;

import java.util.Map;

public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/user/user_data", RouteMeta.build(RouteType.ACTIVITY, UserDataActivity.class, "/user/user_data", "user", null, -1, -2147483648));
    // /user/user_data/report is its own key: the report page opens its own activity without going
    // through /user/user_data.
    atlas.put("/user/user_data/report", RouteMeta.build(RouteType.ACTIVITY, UserDataReportActivity.class, "/user/user_data/report", "user", null, -1, -2147483648));
  }
}
