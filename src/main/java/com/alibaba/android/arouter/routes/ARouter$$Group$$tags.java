/*
 * Adds one activity route, /tags/house to HouseTagsActivity, under the tags group to the caller's
 * map; the key and the stored path are identical.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalvedor.soft.android.presentation.HouseTagsActivity;

import java.util.Map;

public class ARouter$$Group$$tags implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/tags/house", RouteMeta.build(RouteType.ACTIVITY, HouseTagsActivity.class, "/tags/house", "tags", null, -1, Integer.MIN_VALUE));
  }
}
