/*
 * Registers two activity routes in the poster group, one for HousePosterActivity and one for
 * MultipleImageShareActivity, even though the latter's class lives in the presentation package.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalvedor.soft.android.poster.houseposter.HousePosterActivity;
import com.dalvedor.soft.android.presentation.MultipleShare.MultipleImageShareActivity;

import java.util.Map;

public class ARouter$$Group$$poster implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps mixed case, /poster/HousePosterActivity, while the path stored in
    // RouteMeta is all lowercase, /poster/houseposteractivity. A lookup in this map therefore
    // needs the mixed-case key.
    atlas.put("/poster/HousePosterActivity", RouteMeta.build(RouteType.ACTIVITY, HousePosterActivity.class, "/poster/houseposteractivity", "poster", null, -1, Integer.MIN_VALUE));
    atlas.put("/poster/MultipleImageShareActivity", RouteMeta.build(RouteType.ACTIVITY, MultipleImageShareActivity.class, "/poster/multipleimageshareactivity", "poster", null, -1, Integer.MIN_VALUE));
  }
}
