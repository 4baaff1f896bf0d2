/*
 * Adds one activity route, /select/staff to SelectStaffActivity, under the select group to the
 * caller's map; the key equals the stored path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalvedor.module.biz.house.housedetail.views.activities.SelectStaffActivity;

import java.util.Map;

public class ARouter$$Group$$select implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/select/staff", RouteMeta.build(RouteType.ACTIVITY, SelectStaffActivity.class, "/select/staff", "select", null, -1, Integer.MIN_VALUE));
  }
}
