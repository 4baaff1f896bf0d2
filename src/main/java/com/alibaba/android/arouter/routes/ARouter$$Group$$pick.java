/*
 * Adds the pick group's two house list activities to the caller's route map, one for multiple
 * selection and one for single selection.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalvedor.module.biz.house.list.pick.HousePickMultipleListActivity;
import com.dalvedor.module.biz.house.list.pick.HousePickSingleListActivity;

import java.util.Map;

public class ARouter$$Group$$pick implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both entries carry group pick, which is the same as their first path segment. Each key
    // matches its stored path exactly, so multi and single stay distinct entries.
    atlas.put("/pick/multi/house", RouteMeta.build(RouteType.ACTIVITY, HousePickMultipleListActivity.class, "/pick/multi/house", "pick", null, -1, Integer.MIN_VALUE));
    atlas.put("/pick/single/house", RouteMeta.build(RouteType.ACTIVITY, HousePickSingleListActivity.class, "/pick/single/house", "pick", null, -1, Integer.MIN_VALUE));
  }
}
