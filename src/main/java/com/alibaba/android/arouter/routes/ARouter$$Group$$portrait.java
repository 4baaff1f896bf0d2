/*
 * Registers PortraitActivity at /portrait/activity as the only activity route of the portrait
 * group, storing it in the caller's map under that same path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalvedor.soft.android.demand.PortraitActivity;

import java.util.Map;

public class ARouter$$Group$$portrait implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/portrait/activity", RouteMeta.build(RouteType.ACTIVITY, PortraitActivity.class, "/portrait/activity", "portrait", null, -1, Integer.MIN_VALUE));
  }
}
