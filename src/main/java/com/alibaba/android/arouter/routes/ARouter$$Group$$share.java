/*
 * Registers ShareToContactsActivity as the share group's only activity route. The map key
 * /share/ShareToContactsActivity is mixed case, while its RouteMeta stores the lowercase path
 * /share/sharetocontactsactivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalvedor.soft.android.presentation.ShareToContactsActivity;

import java.util.Map;

public class ARouter$$Group$$share implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/share/ShareToContactsActivity", RouteMeta.build(RouteType.ACTIVITY, ShareToContactsActivity.class, "/share/sharetocontactsactivity", "share", null, -1, Integer.MIN_VALUE));
  }
}
