/*
 * Registers one activity route: "/client/subscribe/setting" opens ClientSubscribeSettingActivity
 * in group "client"; the key and stored path are the same lowercase string, and no parameter-type
 * map is given.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalvedor.soft.android.presentation.ClientSubscribeSettingActivity;

import java.util.Map;

public class ARouter$$Group$$client implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/client/subscribe/setting", RouteMeta.build(RouteType.ACTIVITY, ClientSubscribeSettingActivity.class, "/client/subscribe/setting", "client", null, -1, Integer.MIN_VALUE));
  }
}
