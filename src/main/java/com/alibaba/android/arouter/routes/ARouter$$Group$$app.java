/*
 * Registers eighteen activity routes of group "app" in the route map passed to loadInto, reaching
 * attendance, college, poster, scanner, network-test and VR camera screens. Each map key is the
 * string a lookup must use, while the third build argument is the path stored inside RouteMeta.
 * The two are equal for most entries, but where the key has capitals the stored path is its
 * lowercase form. Only one entry carries a parameter-type map; every other entry passes null. The
 * keys are distinct, so no put here overwrites another.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalvedor.soft.android.Attendance.attendance_3.apply.view.fragment.ApplyCardActivity;
import com.dalvedor.soft.android.Attendance.attendance_3.apply.view.fragment.ApplyLeaveActivity;
import com.dalvedor.soft.android.Attendance.attendance_3.main.view.activity.AttendanceMainActivity;
import com.dalvedor.soft.android.Attendance.attendance_3.statistics.view.activity.CalendarStatisticActivity;
import com.dalvedor.soft.android.MiniProgram.view.activity.MiniProgramActivity;
import com.dalvedor.soft.android.Scanner.CaptureActivity;
import com.dalvedor.soft.android.dalvedorCollege.view.course.activity.AlbumActivity;
import com.dalvedor.soft.android.dalvedorCollege.view.course.activity.CourseOrderActivity;
import com.dalvedor.soft.android.dalvedorCollege.view.course.activity.VideoActivity;
import com.dalvedor.soft.android.dalvedorCollege.view.home.activity.CollegeMainActivity;
import com.dalvedor.soft.android.dalvedorCollege.view.home.activity.RankShareActivity;
import com.dalvedor.soft.android.house.HouseImageActivity;
import com.dalvedor.soft.android.housedetail.AddNewTrackingActivity;
import com.dalvedor.soft.android.poster.choosePhoto.ChooseMinePosterPhotoActivity;
import com.dalvedor.soft.android.presentation.test.NetworkTestActivity;
import com.dalvedor.soft.android.vr.view.xcam.XCamInitCameraActivity;
import com.dalvedor.soft.android.vr.view.xhw.XHWInitCameraActivity;
import com.dalvedor.soft.android.vr.view.xhw.XHWSettingActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key "/app/HouseDetail/TrackingDetailViewActivity" keeps its mixed case, while the stored
    // path is all lowercase. String keys compare case-sensitively, so a lookup with the lowercase
    // string misses this entry. The destination is AddNewTrackingActivity, not a class named after
    // the key's last segment.
    atlas.put("/app/HouseDetail/TrackingDetailViewActivity", RouteMeta.build(RouteType.ACTIVITY, AddNewTrackingActivity.class, "/app/housedetail/trackingdetailviewactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/course/order", RouteMeta.build(RouteType.ACTIVITY, CourseOrderActivity.class, "/app/course/order", "app", null, -1, Integer.MIN_VALUE));
    // This entry follows the same mixed-case-key, lowercase-path pattern; here the last segment
    // does match the HouseImageActivity class.
    atlas.put("/app/housefile/HouseImageActivity", RouteMeta.build(RouteType.ACTIVITY, HouseImageActivity.class, "/app/housefile/houseimageactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/mine/apply/card", RouteMeta.build(RouteType.ACTIVITY, ApplyCardActivity.class, "/app/mine/apply/card", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/mine/apply/leave", RouteMeta.build(RouteType.ACTIVITY, ApplyLeaveActivity.class, "/app/mine/apply/leave", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/mine/attendance/main", RouteMeta.build(RouteType.ACTIVITY, AttendanceMainActivity.class, "/app/mine/attendance/main", "app", null, -1, Integer.MIN_VALUE));
    // This is the only route here with a parameter-type map: a double-brace HashMap, an anonymous
    // subclass built anew on each call, holding the single entry "posterCategory" → 3. The key
    // ends in "phone" although the destination is ChooseMinePosterPhotoActivity, so callers must
    // use this exact string.
    atlas.put("/app/mine/choose/poster/phone", RouteMeta.build(RouteType.ACTIVITY, ChooseMinePosterPhotoActivity.class, "/app/mine/choose/poster/phone", "app", new HashMap<String, Integer>(){{put("posterCategory", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/mine/college/album/detail", RouteMeta.build(RouteType.ACTIVITY, AlbumActivity.class, "/app/mine/college/album/detail", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/mine/college/course/training", RouteMeta.build(RouteType.ACTIVITY, VideoActivity.class, "/app/mine/college/course/training", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/mine/college/home", RouteMeta.build(RouteType.ACTIVITY, CollegeMainActivity.class, "/app/mine/college/home", "app", null, -1, Integer.MIN_VALUE));
    // The key "/app/mine/miniProgramActivity" is stored with the path
    // "/app/mine/miniprogramactivity"; a lookup by the lowercase path does not match this key.
    atlas.put("/app/mine/miniProgramActivity", RouteMeta.build(RouteType.ACTIVITY, MiniProgramActivity.class, "/app/mine/miniprogramactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/mine/scancode", RouteMeta.build(RouteType.ACTIVITY, CaptureActivity.class, "/app/mine/scancode", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/mine/statistic", RouteMeta.build(RouteType.ACTIVITY, CalendarStatisticActivity.class, "/app/mine/statistic", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/network/test", RouteMeta.build(RouteType.ACTIVITY, NetworkTestActivity.class, "/app/network/test", "app", null, -1, Integer.MIN_VALUE));
    // The key is mixed case again. RankShareActivity sits under "/app/share/" although it is
    // imported from the college home package.
    atlas.put("/app/share/RankShareActivity", RouteMeta.build(RouteType.ACTIVITY, RankShareActivity.class, "/app/share/rankshareactivity", "app", null, -1, Integer.MIN_VALUE));
    // The VR entries split by camera: XCam has only an init route, while XHW has both init and
    // setting routes under "/app/vr/xhw/".
    atlas.put("/app/vr/xcam/init", RouteMeta.build(RouteType.ACTIVITY, XCamInitCameraActivity.class, "/app/vr/xcam/init", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/vr/xhw/init", RouteMeta.build(RouteType.ACTIVITY, XHWInitCameraActivity.class, "/app/vr/xhw/init", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/vr/xhw/setting", RouteMeta.build(RouteType.ACTIVITY, XHWSettingActivity.class, "/app/vr/xhw/setting", "app", null, -1, Integer.MIN_VALUE));
  }
}
