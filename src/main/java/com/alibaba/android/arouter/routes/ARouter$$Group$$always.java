/*
 * Adds one activity route: "/always/function/manager" opens FunctionManagerActivity in group
 * "always", with a null parameter-type map and the same trailing -1 and Integer.MIN_VALUE
 * arguments as the other groups.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalvedor.module.biz.mine.functionmanage.FunctionManagerActivity;

import java.util.Map;

public class ARouter$$Group$$always implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/always/function/manager", RouteMeta.build(RouteType.ACTIVITY, FunctionManagerActivity.class, "/always/function/manager", "always", null, -1, Integer.MIN_VALUE));
  }
}
