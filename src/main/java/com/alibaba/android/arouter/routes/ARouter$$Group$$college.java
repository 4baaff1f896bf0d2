/*
 * Fills the passed route map with five activity routes of group "college". Each route is keyed by
 * the same lowercase string that is stored as its path, carries no parameter-type map and shares
 * the trailing -1 and Integer.MIN_VALUE arguments.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalvedor.module.biz.mine.collegehome.view.exam.CollegeExamPaperActivity;
import com.dalvedor.module.biz.mine.collegehome.view.exam.CollegeRankActivity;
import com.dalvedor.module.biz.mine.collegehome.view.exam.CourseExamShowActivity;
import com.dalvedor.module.biz.mine.collegehome.view.exam.EmployeeSelectActivity;
import com.dalvedor.module.biz.mine.collegehome.view.exam.ReviewExamActivity;

import java.util.Map;

public class ARouter$$Group$$college implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "/college/course/exam" and "/college/course/exam/show" are separate exact keys with
    // different destinations, CollegeExamPaperActivity and CourseExamShowActivity. Looking up the
    // shorter one never reaches the longer.
    atlas.put("/college/course/exam", RouteMeta.build(RouteType.ACTIVITY, CollegeExamPaperActivity.class, "/college/course/exam", "college", null, -1, Integer.MIN_VALUE));
    atlas.put("/college/course/exam/show", RouteMeta.build(RouteType.ACTIVITY, CourseExamShowActivity.class, "/college/course/exam/show", "college", null, -1, Integer.MIN_VALUE));
    atlas.put("/college/course/grade/rank", RouteMeta.build(RouteType.ACTIVITY, CollegeRankActivity.class, "/college/course/grade/rank", "college", null, -1, Integer.MIN_VALUE));
    // The key ends in "test" while the destination is EmployeeSelectActivity, so only this route
    // string links them.
    atlas.put("/college/employee/test", RouteMeta.build(RouteType.ACTIVITY, EmployeeSelectActivity.class, "/college/employee/test", "college", null, -1, Integer.MIN_VALUE));
    atlas.put("/college/review/exam", RouteMeta.build(RouteType.ACTIVITY, ReviewExamActivity.class, "/college/review/exam", "college", null, -1, Integer.MIN_VALUE));
  }
}
