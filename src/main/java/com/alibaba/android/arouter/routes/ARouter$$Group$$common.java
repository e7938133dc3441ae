/*
 * Registers the shared media and web-view screens under the common group: each put maps a route
 * path to its target class, and navigation looks the path up in this map. The key and the path
 * argument are the same string and must change together. The next string is the group, which is
 * the path's first segment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.callenix.app.hy.common.ui.SimpleAVPlayerActivity;
import com.callenix.app.hy.common.ui.SimpleGalleryActivity;
import com.callenix.app.hy.common.ui.SimpleImageBrowserActivity;
import com.callenix.app.hy.common.ui.SimpleTrimImageActivity;
import com.callenix.app.hy.common.ui.SimpleTrimVideoActivity;
import com.callenix.app.hy.common.ui.SimpleWebViewActivity;
import com.callenix.app.hy.common.ui.SimpleWebViewFragment;

import java.util.Map;

public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // All seven entries pass the same trailing null, -1 and Integer.MIN_VALUE (-2147483648).
    atlas.put("/common/simple_av", RouteMeta.build(RouteType.ACTIVITY, SimpleAVPlayerActivity.class, "/common/simple_av", "common", null, -1, -2147483648));
    atlas.put("/common/simple_image_browser", RouteMeta.build(RouteType.ACTIVITY, SimpleImageBrowserActivity.class, "/common/simple_image_browser", "common", null, -1, -2147483648));
    // The path and the class name differ here: simple_select_video_image opens
    // SimpleGalleryActivity, so routes must be looked up in this table, not derived from class
    // names.
    atlas.put("/common/simple_select_video_image", RouteMeta.build(RouteType.ACTIVITY, SimpleGalleryActivity.class, "/common/simple_select_video_image", "common", null, -1, -2147483648));
    atlas.put("/common/simple_trim_image", RouteMeta.build(RouteType.ACTIVITY, SimpleTrimImageActivity.class, "/common/simple_trim_image", "common", null, -1, -2147483648));
    atlas.put("/common/simple_trim_video", RouteMeta.build(RouteType.ACTIVITY, SimpleTrimVideoActivity.class, "/common/simple_trim_video", "common", null, -1, -2147483648));
    atlas.put("/common/web_view_input_frame", RouteMeta.build(RouteType.ACTIVITY, SimpleWebViewActivity.class, "/common/web_view_input_frame", "common", null, -1, -2147483648));
    // This is a FRAGMENT route: navigating to it returns a fragment instance for the caller to
    // place, instead of starting an activity.
    atlas.put("/common/web_view_fragment", RouteMeta.build(RouteType.FRAGMENT, SimpleWebViewFragment.class, "/common/web_view_fragment", "common", null, -1, -2147483648));
  }
}
