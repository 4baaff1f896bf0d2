/*
 * Adds one activity route: "/choose/community" opens CommunityFinderActivity in group "choose",
 * using the same string as key and stored path and no parameter-type map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalvedor.soft.android.housedetail.CommunityFinderActivity;

import java.util.Map;

public class ARouter$$Group$$choose implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/choose/community", RouteMeta.build(RouteType.ACTIVITY, CommunityFinderActivity.class, "/choose/community", "choose", null, -1, Integer.MIN_VALUE));
  }
}
