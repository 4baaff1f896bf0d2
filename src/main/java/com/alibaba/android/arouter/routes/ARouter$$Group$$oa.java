/*
 * Adds one activity route, /oa/email/list to OAEmailListActivity, to the caller's route map under
 * the oa group; the map key and the stored path are the same string.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalvedor.module.biz.message.emaillist.OAEmailListActivity;

import java.util.Map;

public class ARouter$$Group$$oa implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/oa/email/list", RouteMeta.build(RouteType.ACTIVITY, OAEmailListActivity.class, "/oa/email/list", "oa", null, -1, Integer.MIN_VALUE));
  }
}
