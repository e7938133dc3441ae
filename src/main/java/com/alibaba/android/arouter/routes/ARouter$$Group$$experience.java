/*
 * Registers the cloud-game and account-rental screens under one experience group that spans two
 * packages. The router picks an entry only by its exact path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.callenix.app.hy.experience.cloudgame.ui.CloudGameDemoActivity;
import com.callenix.app.hy.experience.cloudgame.ui.CloudGameHomeFragment;
import com.callenix.app.hy.experience.cloudgame.ui.CloudGamePlayActivity;
import com.callenix.app.hy.experience.rent.ui.RentAccountDetailsActivity;
import com.callenix.app.hy.experience.rent.ui.RentAccountListActivity;
import com.callenix.app.hy.experience.rent.ui.RentComplainActivity;
import com.callenix.app.hy.experience.rent.ui.RentHomeFragment;
import com.callenix.app.hy.experience.rent.ui.RentOrderConfirmActivity;
import com.callenix.app.hy.experience.rent.ui.RentSuccessfullyOrderedActivity;

import java.util.Map;

public class ARouter$$Group$$experience implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Two entries are fragments, the cloud-game and rental home pages: navigation returns a
    // fragment for a host to show. The other seven entries start activities.
    atlas.put("/experience/cloud_game", RouteMeta.build(RouteType.FRAGMENT, CloudGameHomeFragment.class, "/experience/cloud_game", "experience", null, -1, -2147483648));
    // Sub-paths such as /experience/cloud_game/demo are separate keys and inherit nothing from
    // /experience/cloud_game.
    atlas.put("/experience/cloud_game/demo", RouteMeta.build(RouteType.ACTIVITY, CloudGameDemoActivity.class, "/experience/cloud_game/demo", "experience", null, -1, -2147483648));
    atlas.put("/experience/cloud_game/game_play", RouteMeta.build(RouteType.ACTIVITY, CloudGamePlayActivity.class, "/experience/cloud_game/game_play", "experience", null, -1, -2147483648));
    // This follows the same shape as /experience/cloud_game: the root path opens a fragment and
    // its sub-paths open activities.
    atlas.put("/experience/rent_account", RouteMeta.build(RouteType.FRAGMENT, RentHomeFragment.class, "/experience/rent_account", "experience", null, -1, -2147483648));
    atlas.put("/experience/rent_account/details", RouteMeta.build(RouteType.ACTIVITY, RentAccountDetailsActivity.class, "/experience/rent_account/details", "experience", null, -1, -2147483648));
    atlas.put("/experience/rent_account/list", RouteMeta.build(RouteType.ACTIVITY, RentAccountListActivity.class, "/experience/rent_account/list", "experience", null, -1, -2147483648));
    // The complain and confirm pages sit under /rent_account/order/, and the order path itself has
    // no entry.
    atlas.put("/experience/rent_account/order/complain", RouteMeta.build(RouteType.ACTIVITY, RentComplainActivity.class, "/experience/rent_account/order/complain", "experience", null, -1, -2147483648));
    atlas.put("/experience/rent_account/order/confirm", RouteMeta.build(RouteType.ACTIVITY, RentOrderConfirmActivity.class, "/experience/rent_account/order/confirm", "experience", null, -1, -2147483648));
    // This path is outside /rent_account although the class is in the rent package, so grouping
    // follows paths, not packages.
    atlas.put("/experience/rent_successfully_ordered", RouteMeta.build(RouteType.ACTIVITY, RentSuccessfullyOrderedActivity.class, "/experience/rent_successfully_ordered", "experience", null, -1, -2147483648));
  }
}
