/*
 * Adds one activity route: "/coins/activity" opens MyCoinsActivity in group "coins", keyed by the
 * same string that is stored as its path, with no parameter-type map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalvedor.soft.android.coins.view.mycoins.MyCoinsActivity;

import java.util.Map;

public class ARouter$$Group$$coins implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/coins/activity", RouteMeta.build(RouteType.ACTIVITY, MyCoinsActivity.class, "/coins/activity", "coins", null, -1, Integer.MIN_VALUE));
  }
}
