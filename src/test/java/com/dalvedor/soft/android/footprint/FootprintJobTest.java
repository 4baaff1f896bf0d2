package com.dalvedor.soft.android.footprint;

import android.app.Activity;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.dalvedor.soft.android.Attendance.attendance_3.field.viewmodel.FieldSignViewModel;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.footprint.view.map.FootprintMapActivity;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import start.JobHost;
import start.JobBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.row;
import static start.JobHost.find;
import static start.JobHost.next;
import static start.JobHost.settle;

/**
 * From the mine tab's 足迹 the map of this month's footprints, where they were uploaded: a tap on a visit's
 * marker shows its house and the visit's record; the statistics count each agent's surveys, visits and outside
 * sign-ins of the month, and a field sign-in made since counts among them; the notes (注意事项) open from there. A showing
 * saved without a place (the company's rule signs none with it) makes no footprint: the map centres on the located surveys
 * and visits that it draws, away from outside sign-ins, which 外出考勤 (offered to a viewer of attendance records) draws.
 * Its showing of two houses counts two house visits and one client visit in the monthly statistics' 数据概览 and ranking.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.alibaba.android.arouter")
public class FootprintJobTest extends JobBase {
    @Test
    public void anAgentReadsTheMonthsFootprintsAndTheirStatistics() throws Exception {
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        // 张先生's showing of two houses, sent without a place (the company signs none with a showing), makes no footprint
        row(JobHost.clients(main, "二手房"), "张先生").performClick();
        Activity client = next();
        client.findViewById(R.id.mClAddLed).performClick();
        Activity add = next();
        add.findViewById(R.id.llAddHouse).performClick();
        Activity picker = next();
        JobHost.tap(picker.findViewById(R.id.tl_tab_house_list_outer), "二手房");
        settle(1000);
        ViewPager pages = picker.findViewById(R.id.vp_house_list_outer);
        View sales = ((Fragment) pages.getAdapter().instantiateItem(pages, pages.getCurrentItem())).requireView();
        for (String price : new String[]{"320万", "265万"}) {
            row(sales, price).performClick();
            settle(1000); // a row takes no tap straight after another
        }
        sales.findViewById(R.id.mBtSubmit).performClick();
        add.findViewById(R.id.tvVisitTime).performClick();
        settle(300);
        View hour = ShadowDialog.getLatestDialog().findViewById(R.id.to_hour);
        JobHost.finger(hour, hour.getWidth() / 2f, hour.getHeight() / 2f, hour.getWidth() / 2f, 0, 0);
        settle(1000);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        add.findViewById(R.id.tvVisitProgress).performClick();
        settle(1000);
        row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "二看").performClick();
        add.findViewById(R.id.tvConfirm).performClick();
        JobHost.settleUntil(20000, () -> backEnd.list("visitRecords").size() > 0);
        assertEquals(0, backEnd.list("visitRecords").get(0).getAsJsonObject().get("latitude").getAsDouble(), 0);
        client.finish();
        // each shown house counts one house visit, in 数据概览's 房源带看 (the client one 客源带看) and its ranking
        main.findViewById(R.id.rb_mine).performClick();
        settle(1000);
        main.findViewById(R.id.llMonthlyMore).performClick();
        Activity statistics = next();
        settle(3000);
        assertEquals(List.of("2", "1"), List.of(overview(statistics, "房源带看"), overview(statistics, "客源带看")));
        find(statistics.findViewById(R.id.tl_tab_statistics), "排行榜").performClick();
        settle(3000);
        statistics.findViewById(R.id.rlHouseLook).performClick();
        settle(3000);
        assertEquals("2", ((TextView) statistics.<RecyclerView>findViewById(R.id.rvRankList).getChildAt(0).findViewById(R.id.tvStaffSalary)).getText().toString());
        statistics.finish();
        // two outside sign-ins a kilometre south, which the map draws only under 外出考勤, leave its centre on the drawn ones
        for (String[] at : new String[][]{{"120.1320", "30.2790"}, {"120.1350", "30.2810"}}) {
            new FieldSignViewModel().sign(main, new ArrayList<>(List.of("add")), UUID.randomUUID().toString(), "3", at[0], at[1], "带看", "文三路 100 号", "", 1);
        }
        JobHost.settleUntil(20000, () -> backEnd.list("outSignRecords").size() == 2);
        main.findViewById(R.id.rb_mine).performClick();
        settle(1000);
        row(main.getWindow().getDecorView(), "足迹").performClick();
        FootprintMapActivity map = (FootprintMapActivity) next();
        settle(1000);
        MapView mapView = map.findViewById(R.id.map_view);
        Point visit = mapView.getMap().getProjection().toScreenLocation(new LatLng(30.2893, 120.1338));
        long now = SystemClock.uptimeMillis();
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, visit.x, visit.y, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, visit.x, visit.y, 0));
        settle(1000);
        assertEquals("翠苑一区", ((TextView) map.findViewById(R.id.tv_house_community)).getText().toString());
        assertEquals(List.of("带看", "{K0012}陈女士", "王经理"),
                texts(map.findViewById(R.id.rv_record), R.id.tv_business_type, R.id.tv_customer, R.id.tv_user));

        map.findViewById(R.id.ib_report).performClick();
        Activity statistic = next();
        JobHost.settleUntil(20000, () -> "1".contentEquals(((TextView) statistic.findViewById(R.id.tv_survey)).getText()));
        settle(1000);
        assertEquals(List.of("1", "2", "1"), List.of(((TextView) statistic.findViewById(R.id.tv_survey)).getText().toString(),
                ((TextView) statistic.findViewById(R.id.tv_visit)).getText().toString(),
                ((TextView) statistic.findViewById(R.id.tv_outsign)).getText().toString()));
        assertEquals(List.of("王经理", "1", "1", "1", "李置业", "0", "1", "0"), texts(statistic.findViewById(R.id.rv_footprint_statistic),
                R.id.tv_user_name, R.id.tv_survey, R.id.tv_visit, R.id.tv_outsign));

        find(statistic.getWindow().getDecorView(), "注意事项").performClick();
        Activity attention = next();
        assertNotNull(find(attention.getWindow().getDecorView(), "注意事项"));

        // a field sign-in (as the attendance's 外出 tab sends it) counts in the report opened again: 外出考勤 goes up
        attention.finish();
        statistic.finish();
        new FieldSignViewModel().sign(map, new ArrayList<>(List.of("add")), UUID.randomUUID().toString(), "3", "120.1330", "30.2890", "带客户看房", "文三路 300 号", "", 1);
        JobHost.settleUntil(20000, () -> backEnd.list("outSignRecords").size() > 2);
        map.findViewById(R.id.ib_report).performClick();
        Activity again = next();
        JobHost.settleUntil(20000, () -> "2".contentEquals(((TextView) again.findViewById(R.id.tv_outsign)).getText()));
        assertEquals("2", ((TextView) again.findViewById(R.id.tv_outsign)).getText().toString());

        // 外出考勤, offered to 王经理 (who may view attendance records), draws the outside sign-ins: the one a kilometre south
        again.finish();
        JobHost.tap(map.getWindow().getDecorView(), "实勘带看");
        settle(500);
        ((RecyclerView) row(map.getWindow().getDecorView(), "实勘").getParent()).scrollToPosition(3); // the list's last, below its fold
        settle(500);
        row(map.getWindow().getDecorView(), "外出考勤").performClick();
        settle(1000);
        Point south = mapView.getMap().getProjection().toScreenLocation(new LatLng(30.2790, 120.1320));
        JobHost.finger(mapView, south.x, south.y, mapView.getWidth() / 2f, mapView.getHeight() / 2f, 0);
        settle(1000);
        south = mapView.getMap().getProjection().toScreenLocation(new LatLng(30.2790, 120.1320));
        JobHost.finger(mapView, south.x, south.y, south.x, south.y, 0);
        settle(1000);
        assertEquals(List.of("外出考勤", "文三路 100 号"), List.of(((TextView) map.findViewById(R.id.tv_business_type)).getText().toString(),
                ((TextView) map.findViewById(R.id.tv_location)).getText().toString()));
    }

    /** With no department stored (the map loads none, nor a user), the report opens, is set to 二手房 and closed: the map draws its visits again. */
    @Test
    public void theReportClosedWithNoDepartmentRedrawsTheMap() throws Exception {
        JsonArray departments = backEnd.listToSave("departments");
        backEnd.store.add("departments", new JsonArray()); // the login hands the phone no department
        try {
            JobHost.atPlace(30.2880, 120.1338); // by the visits, where the map goes to the phone
            MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
            main.findViewById(R.id.rb_mine).performClick();
            settle(1000);
            row(main.getWindow().getDecorView(), "足迹").performClick();
            FootprintMapActivity map = (FootprintMapActivity) next();
            settle(1000);
            map.findViewById(R.id.ib_location).performClick();
            settle(1000);
            JobHost.tap(map.getWindow().getDecorView(), "二手房");
            settle(500);
            row(map.getWindow().getDecorView(), "租房").performClick();
            settle(1000);
            map.findViewById(R.id.ib_report).performClick();
            Activity report = next();
            JobHost.tap(report.getWindow().getDecorView(), "租房");
            settle(500);
            row(report.getWindow().getDecorView(), "二手房").performClick();
            settle(1000);
            report.finish(); // back: the report stops and sends its choice to the map
            ((ActivityController<?>) ReflectionHelpers.getField(shadowOf(report), "controller")).pause().stop().destroy();
            settle(1000);
            MapView mapView = map.findViewById(R.id.map_view);
            Point visit = mapView.getMap().getProjection().toScreenLocation(new LatLng(30.2893, 120.1338));
            JobHost.finger(mapView, visit.x, visit.y, visit.x, visit.y, 0);
            settle(1000);
            assertNotNull(find(map.getWindow().getDecorView(), "翠苑一区"));
        } finally {
            backEnd.store.add("departments", departments);
        }
    }

    /** The count of the statistics' overview (数据概览) under the name. */
    private static String overview(Activity statistics, String name) {
        return ((TextView) ((View) find(statistics.findViewById(R.id.rv_all_statistic_view), name).getParent()).findViewById(R.id.tv_all_static_count)).getText().toString();
    }

    /** The texts of the views with the ids, row by row, in the list. */
    private static List<String> texts(RecyclerView list, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            for (int id : ids) texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }
}
