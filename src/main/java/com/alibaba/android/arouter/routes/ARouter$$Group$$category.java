/*
 * Registers one route: the key "/category/X5WebActivity" opens X5WebActivity in group "category",
 * while the stored path is the lowercase "/category/x5webactivity", so key and path differ in
 * case.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalvedor.soft.android.webview.X5WebActivity;

import java.util.Map;

public class ARouter$$Group$$category implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/category/X5WebActivity", RouteMeta.build(RouteType.ACTIVITY, X5WebActivity.class, "/category/x5webactivity", "category", null, -1, Integer.MIN_VALUE));
  }
}
