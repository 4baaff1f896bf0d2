/*
 * Adds one activity route: "/center/poster" opens PosterCenterActivity in group "center", with a
 * null parameter-type map, identical key and stored path, and trailing arguments -1 and
 * Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalvedor.module.biz.mine.poster.activity.PosterCenterActivity;

import java.util.Map;

public class ARouter$$Group$$center implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/center/poster", RouteMeta.build(RouteType.ACTIVITY, PosterCenterActivity.class, "/center/poster", "center", null, -1, Integer.MIN_VALUE));
  }
}
