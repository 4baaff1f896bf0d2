/*
 * Maps the single path /msg/activity/edit/card to CardEditMsgActivity as an activity route in the
 * msg group, adding it to the map the caller supplies.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalvedor.soft.android.poster.houseposter.CardEditMsgActivity;

import java.util.Map;

public class ARouter$$Group$$msg implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/msg/activity/edit/card", RouteMeta.build(RouteType.ACTIVITY, CardEditMsgActivity.class, "/msg/activity/edit/card", "msg", null, -1, Integer.MIN_VALUE));
  }
}
