/*
 * Registers four activity routes of group "attendance" in the passed route map, each with a null
 * parameter-type map. Every key ends in a mixed-case activity name, while the stored path is the
 * whole key lowercased, so no key here equals its stored path exactly.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalvedor.soft.android.Attendance.attendance_3.field.view.activity.FieldDetailActivity;
import com.dalvedor.soft.android.Attendance.attendance_3.field.view.activity.LocationActivity;
import com.dalvedor.soft.android.Attendance.attendance_3.punch.view.AttendanceRulesActivity;
import com.dalvedor.soft.android.Attendance.attendance_3.punch.view.fragment.WifiInfoActivity;

import java.util.Map;

public class ARouter$$Group$$attendance implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/attendance/AttendanceRulesActivity", RouteMeta.build(RouteType.ACTIVITY, AttendanceRulesActivity.class, "/attendance/attendancerulesactivity", "attendance", null, -1, Integer.MIN_VALUE));
    atlas.put("/attendance/FieldDetailActivity", RouteMeta.build(RouteType.ACTIVITY, FieldDetailActivity.class, "/attendance/fielddetailactivity", "attendance", null, -1, Integer.MIN_VALUE));
    // The key names HouseLocationActivity but the destination is LocationActivity from the field
    // package. Only the route string ties them together, so search by this key rather than by
    // class name.
    atlas.put("/attendance/HouseLocationActivity", RouteMeta.build(RouteType.ACTIVITY, LocationActivity.class, "/attendance/houselocationactivity", "attendance", null, -1, Integer.MIN_VALUE));
    atlas.put("/attendance/WifiInfoActivity", RouteMeta.build(RouteType.ACTIVITY, WifiInfoActivity.class, "/attendance/wifiinfoactivity", "attendance", null, -1, Integer.MIN_VALUE));
  }
}
