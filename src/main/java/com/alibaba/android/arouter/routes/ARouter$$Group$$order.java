/*
 * Registers the order group's three activity routes in the caller's map, covering the order house
 * detail screen, its visit variant and the showing list. Each key equals the path stored in its
 * RouteMeta.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalvedor.module.biz.mine.seehouse.seehouseDetail.OrderHouseDetailActivity;
import com.dalvedor.module.biz.mine.seehouse.seehouseDetail.VisitHouseDetailVisitActivity;
import com.dalvedor.module.biz.mine.seehouse.view.OrderShowingHouseActivity;

import java.util.Map;

public class ARouter$$Group$$order implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/order/house/detail", RouteMeta.build(RouteType.ACTIVITY, OrderHouseDetailActivity.class, "/order/house/detail", "order", null, -1, Integer.MIN_VALUE));
    // These keys share the /order/house/detail prefix but are separate map entries. A Map lookup
    // for /order/house/detail/visit matches only its whole key and never returns the
    // /order/house/detail entry.
    atlas.put("/order/house/detail/visit", RouteMeta.build(RouteType.ACTIVITY, VisitHouseDetailVisitActivity.class, "/order/house/detail/visit", "order", null, -1, Integer.MIN_VALUE));
    atlas.put("/order/see/house", RouteMeta.build(RouteType.ACTIVITY, OrderShowingHouseActivity.class, "/order/see/house", "order", null, -1, Integer.MIN_VALUE));
  }
}
