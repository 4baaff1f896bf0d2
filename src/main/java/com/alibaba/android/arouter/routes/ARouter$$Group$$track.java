/*
 * Registers two activity routes in the track group, TrackingActivity and TrackingDetailActivity,
 * whose classes come from different packages.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalvedor.soft.android.presentation.visit.TrackingDetailActivity;
import com.dalvedor.soft.android.tracking.TrackingActivity;

import java.util.Map;

public class ARouter$$Group$$track implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each map key is mixed case, for example /track/TrackingActivity, while its RouteMeta stores
    // the lowercase /track/trackingactivity. This group is separate from the tracking group.
    atlas.put("/track/TrackingActivity", RouteMeta.build(RouteType.ACTIVITY, TrackingActivity.class, "/track/trackingactivity", "track", null, -1, Integer.MIN_VALUE));
    atlas.put("/track/TrackingDetailActivity", RouteMeta.build(RouteType.ACTIVITY, TrackingDetailActivity.class, "/track/trackingdetailactivity", "track", null, -1, Integer.MIN_VALUE));
  }
}
