/*
 * Fills the presentation group with three activity routes in the caller's map. Each key is mixed
 * case, and the path stored in its RouteMeta is that key lowercased.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalvedor.soft.android.presentation.AddSurveyActivity;
import com.dalvedor.soft.android.presentation.CommonIntentionApplyActivity;
import com.dalvedor.soft.android.presentation.visit.AddVisitRecordActivity;

import java.util.Map;

public class ARouter$$Group$$presentation implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/presentation/AddSurveyActivity", RouteMeta.build(RouteType.ACTIVITY, AddSurveyActivity.class, "/presentation/addsurveyactivity", "presentation", null, -1, Integer.MIN_VALUE));
    // Keys do not repeat the class names. /presentation/IntentionApplyActivity opens
    // CommonIntentionApplyActivity, and /presentation/VisitRecordDetailActivity opens
    // AddVisitRecordActivity, so go by the class argument when tracing a route.
    atlas.put("/presentation/IntentionApplyActivity", RouteMeta.build(RouteType.ACTIVITY, CommonIntentionApplyActivity.class, "/presentation/intentionapplyactivity", "presentation", null, -1, Integer.MIN_VALUE));
    atlas.put("/presentation/VisitRecordDetailActivity", RouteMeta.build(RouteType.ACTIVITY, AddVisitRecordActivity.class, "/presentation/visitrecorddetailactivity", "presentation", null, -1, Integer.MIN_VALUE));
  }
}
