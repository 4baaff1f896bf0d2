/*
 * Registers two activity routes of the sdk group in the caller's map, an image viewer and a
 * reminder detail screen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalvedor.module.sdk.ui.activity.reminder.ReminderDetailActivity;
import com.dalvedor.module.sdk.ui.selectorpictureview.ImageViewerActivity;

import java.util.Map;

public class ARouter$$Group$$sdk implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Keys and stored paths are identical and all lowercase. Both entries pass the same group sdk
    // and the same trailing arguments.
    atlas.put("/sdk/image/viewer", RouteMeta.build(RouteType.ACTIVITY, ImageViewerActivity.class, "/sdk/image/viewer", "sdk", null, -1, Integer.MIN_VALUE));
    atlas.put("/sdk/reminder/detail", RouteMeta.build(RouteType.ACTIVITY, ReminderDetailActivity.class, "/sdk/reminder/detail", "sdk", null, -1, Integer.MIN_VALUE));
  }
}
