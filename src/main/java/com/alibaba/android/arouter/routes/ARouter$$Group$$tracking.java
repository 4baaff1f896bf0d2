/*
 * Registers TrackingPatternActivity as the tracking group's single activity route. The map key
 * /tracking/trackingPattern is mixed case, while the stored path is /tracking/trackingpattern.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalvedor.soft.android.housedetail.TrackingPatternActivity;

import java.util.Map;

public class ARouter$$Group$$tracking implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/tracking/trackingPattern", RouteMeta.build(RouteType.ACTIVITY, TrackingPatternActivity.class, "/tracking/trackingpattern", "tracking", null, -1, Integer.MIN_VALUE));
  }
}
