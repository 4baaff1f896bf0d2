package com.dalvedor.soft.android.Attendance;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import start.JobBase;
import start.JobHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static start.JobHost.next;
import static start.JobHost.settle;

/**
 * The late rule: a sign-in after the shift's start and its grace minutes, made by the quick punch at the store where
 * none of the day is stored, is stored as late, and its row shows it as late; the rules show the stored rule; the
 * team's report of the day counts it.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own (see ApprovalJobTest).
@Config(instrumentedPackages = {"com.alibaba.android.arouter", "com.dalvedor.soft.android.Attendance"})
public class LatePunchTest extends JobBase {
    @Test
    public void aPunchAfterTheShiftsStartIsStoredAsLate() throws Exception {
        JobHost.pastMidnight();
        // the shift began a minute before the test runs, without grace minutes, and ends an hour after
        JsonObject shift = backEnd.list("attendanceTimes").get(0).getAsJsonObject();
        int now = java.time.LocalTime.now().getHour() * 60 + java.time.LocalTime.now().getMinute();
        shift.addProperty("signInTime1", Math.max(now - 1, 0));
        shift.addProperty("flexibleMinutes", 0);
        shift.addProperty("signOffTime1", Math.min(now + 60, 1439));
        JobHost.atPlace(30.2775, 120.1301); // the store
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        Activity attendance = JobHost.attendance(main);
        // no punch of the day stored (GetLatestSignRecord): the main frame's quick punch signs in as the attendance locates the device
        JobHost.settleUntil(20000, () -> backEnd.list("signRecords").size() > 0);
        settle(2000);
        assertNotNull(JobHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "你迟到了~"));
        attendance.finish();
        main.findViewById(R.id.llAttendance).performClick(); // opened again, it shows the punch, and punches no second time
        attendance = next();
        RecyclerView punches = attendance.findViewById(R.id.rv_punches);
        JobHost.settleUntil(20000, () -> JobHost.row(punches, "迟到") != null);
        settle(2000);
        assertEquals(1, backEnd.list("signRecords").size());

        JsonObject stored = backEnd.list("signRecords").get(0).getAsJsonObject();
        assertEquals(1, stored.get("SignType").getAsInt());
        View row = JobHost.row(punches, "迟到");
        assertNotNull(row);
        assertEquals("打卡时间 " + stored.get("SignTime").getAsString().substring(11, 16),
                row.<TextView>findViewById(R.id.tv_punch_time).getText().toString());

        // the rules, from the punch tab's title: the stored rule's group and its places
        attendance.findViewById(R.id.tvRules).performClick();
        Activity rules = next();
        assertEquals("考勤组：西湖店考勤", rules.<TextView>findViewById(R.id.tvGroup).getText().toString());
        assertNotNull(JobHost.find(rules.findViewById(R.id.rlAttendance), "西湖店"));

        // the team's report of the day, which the attendance push opens, counts the late punch among the department's users
        String today = stored.get("SignTime").getAsString().substring(0, 10);
        com.dalvedor.soft.android.PushRouter.init("{\"code\":303,\"subCode\":3,\"beginDate\":\"" + today + "\",\"endDate\":\"" + today + "\"}",
                "xiaomi", main, null);
        Activity team = next();
        JobHost.settleUntil(20000, () -> "1".contentEquals(team.<TextView>findViewById(R.id.tvLateCount).getText()));
        settle(1500);
        assertEquals(today.replace("-", ".") + "-" + today.replace("-", "."), team.<TextView>findViewById(R.id.tvDate).getText().toString());
        assertEquals("1", team.<TextView>findViewById(R.id.tvLateCount).getText().toString());
        assertEquals("0", team.<TextView>findViewById(R.id.tvNoCount).getText().toString());
        assertEquals("3人", team.<TextView>findViewById(R.id.tvCounts).getText().toString()); // 西湖店's three, not 上海店's
    }
}
