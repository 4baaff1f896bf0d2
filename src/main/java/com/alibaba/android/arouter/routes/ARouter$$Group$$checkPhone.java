/*
 * Registers one route whose key "/checkPhone/tracking" opens CheckPhoneTrackingActivity. Both the
 * stored path and the group name are lowercased to "checkphone", unlike the key's mixed-case first
 * segment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalvedor.soft.android.presentation.CheckPhoneTrackingActivity;

import java.util.Map;

public class ARouter$$Group$$checkPhone implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/checkPhone/tracking", RouteMeta.build(RouteType.ACTIVITY, CheckPhoneTrackingActivity.class, "/checkphone/tracking", "checkphone", null, -1, Integer.MIN_VALUE));
  }
}
