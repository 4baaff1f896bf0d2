/*
 * Registers one route in the map passed to loadInto: the key "/add/reminder" opens
 * RemindAddEditActivity as an activity in group "add", with no parameter-type map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalvedor.module.sdk.ui.activity.reminder.RemindAddEditActivity;

import java.util.Map;

public class ARouter$$Group$$add implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/add/reminder", RouteMeta.build(RouteType.ACTIVITY, RemindAddEditActivity.class, "/add/reminder", "add", null, -1, Integer.MIN_VALUE));
  }
}
