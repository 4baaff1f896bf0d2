/*
 * Registers three activity routes of group "card" into the passed map: "/card/activity/edit",
 * "/card/activity/mine" and "/card/code/activity" lead to CardEditActivity, MyCardActivity and
 * SelectCardCodeActivity. Each key is lowercase and equals its stored path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalvedor.soft.android.poster.houseposter.CardEditActivity;
import com.dalvedor.soft.android.poster.houseposter.MyCardActivity;
import com.dalvedor.soft.android.poster.houseposter.SelectCardCodeActivity;

import java.util.Map;

public class ARouter$$Group$$card implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/card/activity/edit", RouteMeta.build(RouteType.ACTIVITY, CardEditActivity.class, "/card/activity/edit", "card", null, -1, Integer.MIN_VALUE));
    atlas.put("/card/activity/mine", RouteMeta.build(RouteType.ACTIVITY, MyCardActivity.class, "/card/activity/mine", "card", null, -1, Integer.MIN_VALUE));
    // This key puts "code" before "activity", unlike the edit and mine keys above it.
    atlas.put("/card/code/activity", RouteMeta.build(RouteType.ACTIVITY, SelectCardCodeActivity.class, "/card/code/activity", "card", null, -1, Integer.MIN_VALUE));
  }
}
