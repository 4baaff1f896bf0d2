/*
 * Registers three activity destinations under the monthly group. loadInto writes one RouteMeta per
 * path into the map the caller passes in, keyed by the same path string that each RouteMeta
 * stores.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalvedor.module.biz.mine.monthlystatics.setting.MonthlyStatisticsOrderingActivity;
import com.dalvedor.module.biz.mine.monthlystatics.setting.MonthlyStatisticsSettingActivity;
import com.dalvedor.module.biz.mine.monthlystatics.view.MonthlyStaticsMoreActivity;

import java.util.Map;

public class ARouter$$Group$$monthly implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every entry here is an ACTIVITY route whose key equals its stored path and whose group
    // argument matches the first path segment. The trailing null, -1 and Integer.MIN_VALUE
    // arguments are the same for all three entries.
    atlas.put("/monthly/static/list", RouteMeta.build(RouteType.ACTIVITY, MonthlyStaticsMoreActivity.class, "/monthly/static/list", "monthly", null, -1, Integer.MIN_VALUE));
    atlas.put("/monthly/static/list/order", RouteMeta.build(RouteType.ACTIVITY, MonthlyStatisticsOrderingActivity.class, "/monthly/static/list/order", "monthly", null, -1, Integer.MIN_VALUE));
    atlas.put("/monthly/static/list/setting", RouteMeta.build(RouteType.ACTIVITY, MonthlyStatisticsSettingActivity.class, "/monthly/static/list/setting", "monthly", null, -1, Integer.MIN_VALUE));
  }
}
