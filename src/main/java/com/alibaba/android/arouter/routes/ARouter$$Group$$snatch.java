/*
 * Registers the snatch group's two apply screens, one for demands and one for houses, as activity
 * routes in the caller's map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalvedor.soft.android.presentation.snatch.DemandSnatchApplyActivity;
import com.dalvedor.soft.android.presentation.snatch.HouseSnatchApplyActivity;

import java.util.Map;

public class ARouter$$Group$$snatch implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The two keys differ only in the middle segment, demand versus house. Each key equals its
    // stored path, and both carry group snatch.
    atlas.put("/snatch/demand/apply", RouteMeta.build(RouteType.ACTIVITY, DemandSnatchApplyActivity.class, "/snatch/demand/apply", "snatch", null, -1, Integer.MIN_VALUE));
    atlas.put("/snatch/house/apply", RouteMeta.build(RouteType.ACTIVITY, HouseSnatchApplyActivity.class, "/snatch/house/apply", "snatch", null, -1, Integer.MIN_VALUE));
  }
}
