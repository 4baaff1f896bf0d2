package com.dalvedor.soft.android.Attendance;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalvedor.soft.android.Attendance.attendance_3.utils.SignUtils;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.login.service.LoginService;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

import start.JobHost;
import start.JobBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.next;
import static start.JobHost.settle;

/**
 * Attendance from the mine tab's "考勤", checked against the stored rule: away from the store and on another Wi-Fi the
 * punch row shows the app's message and a tap stores nothing; at the store (the device's location within the rule's
 * range) the row offers the punch and the punch is stored for the user, and counted as the day's one normal punch (the
 * punch out not yet made counts as none), and so is the punch out, confirmed first before
 * the shift's end. A setting changed in the title's settings is
 * stored; the apply tab's missed punch is refused without a shift, else, its long reason wrapped and 提交 reached by
 * dragging the form up, it waits for its approval. A field sign-in (外出)
 * with its type, a picture and a note is stored with its place and listed in the day's records; the attendance opened
 * again counts the early punch out and the field sign-in in the week's statistics, whose shown week opens the week
 * picker; the month's calendar marks today, a day with records. On the next Monday, punched in again, the week before
 * counts its own days, not that Monday.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own (see ApprovalJobTest): the stored login of another job's test would be read instead of this one's.
// The test class alone is instrumented, so that the attendance's classes read the phone's clock, which waitFor moves on.
@Config(instrumentedPackages = {"com.alibaba.android.arouter", "com.dalvedor.soft.android.Attendance.AttendanceJobTest"})
public class AttendanceJobTest extends JobBase {
    @Test
    public void aPunchCountsOnlyWithinTheRulesRange() throws Exception {
        JobHost.pastMidnight();
        // the shift begins after the hour at which the test runs, so that the punch is on time whenever it runs
        // the rule lets a field sign-in's picture come from the album
        backEnd.store.getAsJsonObject("attendanceRule").addProperty("staffOutMustTakePhotos", 0);
        JsonObject shift = backEnd.list("attendanceTimes").get(0).getAsJsonObject();
        java.time.LocalTime now = java.time.LocalTime.now();
        shift.addProperty("signInTime1", Math.min(now.getHour() * 60 + now.getMinute() + 120, 1438));
        shift.addProperty("signOffTime1", 1439);
        WifiInfo otherNetwork = ShadowWifiInfo.newInstance();
        shadowOf(otherNetwork).setBSSID("3c:46:d8:00:00:99");
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(otherNetwork);
        JobHost.atPlace(30.3000, 120.2000);
        Activity attendance = attendance();
        // before any punch the week's statistics count no attendance and no normal punch
        ((android.widget.TabHost) attendance.findViewById(R.id.tab_bottom)).setCurrentTab(3);
        settle(2000);
        RecyclerView none = statistics(attendance).findViewById(R.id.rv_data);
        assertEquals("0天", count(none, "出勤"));
        assertEquals("0次", count(none, "正常打卡"));
        ((android.widget.TabHost) attendance.findViewById(R.id.tab_bottom)).setCurrentTab(0);
        settle(1000);
        assertEquals("请连接本门店的WiFi进行打卡", punchRow(attendance).<TextView>findViewById(R.id.tv_palce).getText().toString());
        punchRow(attendance).findViewById(R.id.tv_punch).performClick();
        settle(1000);
        assertEquals(0, backEnd.list("signRecords").size());

        attendance.findViewById(R.id.iv_right).performClick();
        Activity settings = next();
        // the fast punch, on at the start, turned off: at the store the punch is made by hand
        settings.findViewById(R.id.tb_auto).performClick();
        settings.findViewById(R.id.iv_left).performClick();
        JobHost.settleUntil(20000, () -> backEnd.list("attendanceUserSettings").size() > 0 && backEnd.list("attendanceUserSettings").get(0).toString().contains("\"fastSignEnabled\":false"));
        settle(1500);
        assertTrue(backEnd.list("attendanceUserSettings").get(0).toString().contains("\"fastSignEnabled\":false"));

        JobHost.atPlace(30.2775, 120.1301);
        pullToRefresh(attendance);
        assertTrue(punchRow(attendance).<TextView>findViewById(R.id.tv_palce).getText().toString().startsWith("已经进入考勤范围"));
        punchRow(attendance).findViewById(R.id.tv_punch).performClick();
        JobHost.settleUntil(20000, () -> backEnd.list("signRecords").size() == 1);
        settle(1500);
        JsonObject stored = backEnd.list("signRecords").get(0).getAsJsonObject();
        assertEquals(1, stored.get("SignType").getAsInt());
        assertEquals("e0000000-0000-0000-0000-000000000001", stored.get("PKUser").getAsString());
        attendance.finish();
        attendance = attendance(); // opened again, the week's statistics count the sign-in, not the sign-off still to come
        ((android.widget.TabHost) attendance.findViewById(R.id.tab_bottom)).setCurrentTab(3);
        settle(2000);
        assertEquals("1次", count(statistics(attendance).findViewById(R.id.rv_data), "正常打卡"));
        ((android.widget.TabHost) attendance.findViewById(R.id.tab_bottom)).setCurrentTab(0);
        settle(1000);
        punchRow(attendance).findViewById(R.id.tv_punch).performClick(); // out before the shift's end: the app asks first
        settle(1000);
        JobHost.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定打卡");
        JobHost.settleUntil(20000, () -> backEnd.list("signRecords").size() == 2);
        settle(1500);
        assertEquals(2, backEnd.list("signRecords").get(1).getAsJsonObject().get("SignType").getAsInt());

        attendance.findViewById(R.id.apply_card).performClick();
        Activity card = next();
        card.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择补卡班次", JobHost.toast());
        card.findViewById(R.id.ll_attendance_apply1).performClick();
        card.<EditText>findViewById(R.id.et_apply_reason_detail).setText("周六陪家人去杭州东站接亲戚，路上外出见客户忘了打卡");
        JobHost.finger(card.getWindow().getDecorView(), 160, 400, 160, 100, 0); // the reason wraps: the form dragged up to 提交
        settle(500);
        touch(card.findViewById(R.id.btn_submit));
        JobHost.settleUntil(20000, () -> backEnd.list("approvals").toString().contains("外出见客户忘了打卡"));
        settle(1500);
        JsonObject applied = backEnd.list("approvals").get(backEnd.list("approvals").size() - 1).getAsJsonObject();
        assertEquals(13, applied.get("type").getAsInt());
        assertEquals(0, applied.get("approvalStatus").getAsInt());

        // a field sign-in from the "外出" tab: its type picked, a picture from the album and a note, stored with its place
        // and point, and listed in the day's records of the statistics' calendar
        // a tap on the bottom tab turns the page
        JobHost.tap(attendance.findViewById(R.id.tab_bottom), "外出");
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) attendance.findViewById(R.id.vp_container)).getCurrentItem());
        settle(2000);
        attendance.findViewById(R.id.tvOutType).performClick();
        Activity types = next();
        JobHost.row(types.findViewById(R.id.rv_common_choose_recycler_view), "带看").performClick();
        shadowOf(attendance).receiveResult(types.getIntent(), shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        attendance.<RecyclerView>findViewById(R.id.rvPhoto).getChildAt(0).performClick();
        settle(300);
        View local = JobHost.find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "本地照片");
        while (!local.isClickable()) local = (View) local.getParent();
        local.performClick();
        android.content.Intent album = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        java.io.File picture = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "visit.png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        JobHost.pick(attendance, album, picture);
        attendance.<EditText>findViewById(R.id.etMark).setText("带客户看房");
        attendance.findViewById(R.id.tvConfirm).performClick();
        JobHost.settleUntil(30000, () -> backEnd.list("outSignRecords").size() > 0);
        settle(1000);
        JsonObject outSign = backEnd.list("outSignRecords").get(0).getAsJsonObject();
        assertEquals(3, outSign.get("ObjectType").getAsInt());
        assertEquals("带客户看房", outSign.get("Description").getAsString());
        assertEquals(30.2775, outSign.get("Latitude").getAsDouble(), 0.0001);
        assertEquals("文三路 300 号", outSign.get("Address").getAsString()); // the stored community nearest the device
        assertTrue(backEnd.list("objectImages").toString().contains(outSign.get("PKOutSignRecord").getAsString()));

        attendance.finish();
        attendance = attendance(); // opened again, its statistics count the punches stored since
        JobHost.tap(attendance.findViewById(R.id.tab_bottom), "统计");
        assertEquals(3, ((androidx.viewpager.widget.ViewPager) attendance.findViewById(R.id.vp_container)).getCurrentItem());
        settle(2000);
        View statistics = statistics(attendance);
        // the week's statistics count the stored punches: the punch out before the shift's end is early; the field sign-in
        RecyclerView counts = statistics.findViewById(R.id.rv_data);
        touch(attendance.findViewById(R.id.vp_container).findViewById(R.id.llDate)); // the shown week: its picker opens, and closes again
        settle(300);
        android.app.Dialog weeks = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(weeks.isShowing());
        assertNotNull(weeks.findViewById(R.id.options1));
        weeks.findViewById(R.id.btnCancel).performClick();
        settle(500);
        assertTrue(count(counts, "早退").startsWith("1次，共"));
        assertEquals("1次", count(counts, "外勤打卡"));
        touch(JobHost.row(counts, "早退").findViewById(R.id.tv_data)); // the early punch's count opens its day, which offers a request
        settle(300);
        assertEquals(View.VISIBLE, JobHost.row(counts, "申请").findViewById(R.id.tv_end).getVisibility());
        statistics.findViewById(R.id.iv_right).performClick();
        Activity calendar = next();
        settle(2000);
        // the month's statistics mark the days with records on the calendar: today's among them
        com.dalvedor.android.ui.calendar2.CalendarView days = calendar.findViewById(R.id.calendar);
        Field schemes = days.getClass().getDeclaredField("schemes");
        schemes.setAccessible(true);
        assertTrue(((java.util.Map<?, ?>) schemes.get(days)).containsKey(days.getSelectedCalendar().toString()));
        RecyclerView records = calendar.findViewById(R.id.rvPunches);
        records.scrollToPosition(records.getAdapter().getItemCount() - 1); // scrolled down to the day's last record
        settle(300);
        assertNotNull(JobHost.find(records, "外勤打卡 (" + com.dalvedor.module.sdk.utils.AttendanceDelegate.INSTANCE.getSignStatusName(outSign.get("ApproveStatus").getAsInt()) + ")"));

        // on the next Monday, punched in again: the week before, asked up to that day, counts its own punches, not the day's
        calendar.finish();
        attendance.finish();
        JobHost.waitFor((8 - java.time.LocalDate.now(start.PhoneClock.clock()).getDayOfWeek().getValue()) * 86400L);
        attendance = attendance();
        punchRow(attendance).findViewById(R.id.tv_punch).performClick();
        JobHost.settleUntil(20000, () -> backEnd.list("signRecords").size() == 3);
        settle(1500);
        JobHost.tap(attendance.findViewById(R.id.tab_bottom), "统计");
        settle(2000);
        touch(attendance.findViewById(R.id.vp_container).findViewById(R.id.llDate));
        settle(300);
        weeks = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((com.dalvedor.module.sdk.ui.pickerview.lib.WheelView) weeks.findViewById(R.id.options1)).setCurrentItem(1);
        weeks.findViewById(R.id.btnSubmit).performClick();
        settle(2000);
        java.time.LocalDate monday = java.time.LocalDate.now(start.PhoneClock.clock());
        java.time.format.DateTimeFormatter dotted = java.time.format.DateTimeFormatter.ofPattern("yyyy.MM.dd");
        assertEquals(monday.minusDays(7).format(dotted) + "-" + monday.minusDays(1).format(dotted),
                ((TextView) statistics(attendance).findViewById(R.id.tv_date)).getText().toString());
        RecyclerView pastWeek = statistics(attendance).findViewById(R.id.rv_data);
        assertEquals("1天", count(pastWeek, "出勤"));
        assertEquals("1次", count(pastWeek, "正常打卡"));
    }

    /**
     * After a punch, a sign helper built again on the attendance (as the punch tab builds one when it is made again) gets
     * no result of that punch: its listener is not called and the punch's dialog does not show again.
     */
    @Test
    public void aSignHelperBuiltAfterAPunchDoesNotGetItsResultAgain() throws Exception {
        JobHost.pastMidnight();
        JsonObject shift = backEnd.list("attendanceTimes").get(0).getAsJsonObject(), shiftBefore = shift.deepCopy();
        JsonArray recordsBefore = backEnd.listToSave("signRecords");
        backEnd.store.add("signRecords", new JsonArray()); // no punch yet, whatever ran before
        try {
            LocalTime now = LocalTime.now();
            shift.addProperty("signInTime1", Math.min(now.getHour() * 60 + now.getMinute() + 120, 1438));
            shift.addProperty("signOffTime1", 1439);
            JobHost.atPlace(30.3000, 120.2000); // away from the store at the login: the main frame makes no quick punch
            MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
            JobHost.atPlace(30.2775, 120.1301);
            Activity attendance = JobHost.attendance(main);
            punchRow(attendance).findViewById(R.id.tv_punch).performClick();
            JobHost.settleUntil(20000, () -> backEnd.list("signRecords").size() == 1);
            settle(1500);
            Dialog shown = ShadowDialog.getLatestDialog();
            List<Object> heard = new ArrayList<>();
            new SignUtils((FragmentActivity) attendance, false, true, heard::add);
            settle(500);
            assertTrue(heard.isEmpty());
            assertSame(shown, ShadowDialog.getLatestDialog());
        } finally {
            backEnd.store.add("signRecords", recordsBefore);
            backEnd.list("attendanceTimes").set(0, shiftBefore);
        }
    }

    /** A finger's touch at the view's centre through its window: it reaches the view only where the view shows. */
    private static void touch(View view) {
        View screen = view.getRootView();
        // the screen drawn first, as a device draws it: a pager's smooth scroll to the tab's page moves only then
        screen.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        JobHost.finger(screen, x, y, x, y, 50);
    }

    /** The view of the attendance's statistics tab. */
    private static View statistics(Activity attendance) {
        return ((androidx.fragment.app.FragmentActivity) attendance).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.dalvedor.soft.android.Attendance.attendance_3.statistics.view.fragment.StatisticsFragment).findFirst().get().requireView();
    }

    /** The count of the statistics' row with the label, the list scrolled down to it. */
    private static String count(RecyclerView counts, String label) throws Exception {
        for (int i = 0; JobHost.row(counts, label) == null && i < counts.getAdapter().getItemCount(); i++) {
            counts.scrollToPosition(i);
            settle(100);
        }
        return JobHost.row(counts, label).<TextView>findViewById(R.id.tv_data).getText().toString();
    }

    /** Pulls the punch list down: its refresh listener locates the device again and reloads the list. */
    private static void pullToRefresh(Activity attendance) throws Exception {
        SwipeRefreshLayout refresh = attendance.findViewById(R.id.refresh_place);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        settle(3000);
    }

    /** The attendance home's first row that offers a punch. */
    private static View punchRow(Activity attendance) {
        RecyclerView punches = attendance.findViewById(R.id.rv_punches);
        for (int i = 0; i < punches.getChildCount(); i++) {
            if (punches.getChildAt(i).findViewById(R.id.tv_punch) != null) return punches.getChildAt(i);
        }
        throw new AssertionError("no punch offered");
    }

    private static MainFrameActivity main;

    /** Logs in from the start once (with the service that the login starts) and taps the mine tab's "考勤". */
    private static Activity attendance() throws Exception {
        if (main == null) {
            main = JobHost.mainFrame("13800000001", "agent2026");
            JobHost.runLoginService();
            main.findViewById(R.id.rb_mine).performClick();
            settle(1000);
        }
        main.findViewById(R.id.llAttendance).performClick();
        Activity attendance = next();
        settle(4000);
        JobHost.settleUntil(20000, () -> attendance.<RecyclerView>findViewById(R.id.rv_punches).getChildCount() > 0);
        return attendance;
    }
}
