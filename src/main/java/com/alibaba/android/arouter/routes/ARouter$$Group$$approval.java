/*
 * Puts the two routes of group "approval" into the given map: "/approval/detail" opens
 * ApprovalDetailActivity and "/approval/manage" opens ApprovalManageActivity, both as activities
 * with no parameter-type map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalvedor.module.biz.mine.approval.ApprovalManageActivity;
import com.dalvedor.module.biz.mine.approval.approvalDetail.ApprovalDetailActivity;

import java.util.Map;

public class ARouter$$Group$$approval implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The keys and stored paths are identical here, so either string names the same route.
    atlas.put("/approval/detail", RouteMeta.build(RouteType.ACTIVITY, ApprovalDetailActivity.class, "/approval/detail", "approval", null, -1, Integer.MIN_VALUE));
    atlas.put("/approval/manage", RouteMeta.build(RouteType.ACTIVITY, ApprovalManageActivity.class, "/approval/manage", "approval", null, -1, Integer.MIN_VALUE));
  }
}
