/*
 * Registers the three activity routes of the virtualphone group: account, apply and main. Each is
 * mapped from a lowercase path that is also the path stored in its RouteMeta.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalvedor.soft.android.presentation.VirtualPhone.VirtualPhoneAccountActivity;
import com.dalvedor.soft.android.presentation.VirtualPhone.VirtualPhoneApplyActivity;
import com.dalvedor.soft.android.presentation.VirtualPhone.VirtualPhoneMainActivity;

import java.util.Map;

public class ARouter$$Group$$virtualphone implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // All three entries share group virtualphone, type ACTIVITY and the trailing arguments null,
    // -1 and Integer.MIN_VALUE; only the path and the destination class vary.
    atlas.put("/virtualphone/account", RouteMeta.build(RouteType.ACTIVITY, VirtualPhoneAccountActivity.class, "/virtualphone/account", "virtualphone", null, -1, Integer.MIN_VALUE));
    atlas.put("/virtualphone/apply", RouteMeta.build(RouteType.ACTIVITY, VirtualPhoneApplyActivity.class, "/virtualphone/apply", "virtualphone", null, -1, Integer.MIN_VALUE));
    atlas.put("/virtualphone/main", RouteMeta.build(RouteType.ACTIVITY, VirtualPhoneMainActivity.class, "/virtualphone/main", "virtualphone", null, -1, Integer.MIN_VALUE));
  }
}
