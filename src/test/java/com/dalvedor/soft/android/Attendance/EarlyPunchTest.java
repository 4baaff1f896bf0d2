package com.dalvedor.soft.android.Attendance;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.sdk.app.BaseSdkApplication;
import com.dalvedor.module.sdk.utils.SharedPrefUtils;
import com.dalvedor.module.sdk.utils.SystemTimeUtil;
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
import static org.junit.Assert.assertTrue;
import static start.JobHost.settle;

/**
 * The hours rule: on a two-shift day whose first shift is punched, the second shift's sign-in before its window opens
 * (its start less the rule's minutes) is refused with the app's message, and nothing is stored. The team's report, opened by the
 * attendance push, is a titled page with each count beside its label, and its back closes it.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own (see ApprovalJobTest).
@Config(instrumentedPackages = {"com.alibaba.android.arouter", "com.dalvedor.soft.android.Attendance"})
public class EarlyPunchTest extends JobBase {
    @Test
    public void aSignInBeforeItsWindowIsRefused() throws Exception {
        JobHost.pastMidnight();
        // the first shift two hours and one hour ago, both punched; the second shift starts in two hours, open an hour before
        int now = 12 * 60; // the app's clock, put at noon below, so that the day has room for both shifts at any hour
        JsonObject shift = backEnd.list("attendanceTimes").get(0).getAsJsonObject();
        shift.addProperty("signType", 1);
        shift.addProperty("signInTime1", now - 120);
        shift.addProperty("signOffTime1", now - 60);
        shift.addProperty("signInTime2", now + 120);
        shift.addProperty("signOffTime2", now + 180);
        shift.addProperty("signInLimit", 60);
        String today = java.time.LocalDate.now().toString();
        punch(today + String.format(" %02d:%02d:00", (now - 121) / 60, (now - 121) % 60), 1);
        punch(today + String.format(" %02d:%02d:00", (now - 59) / 60, (now - 59) % 60), 2);
        JobHost.atPlace(30.2775, 120.1301); // the store
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        // as when the app's time check finds the device's clock off: the app's own time is noon today from here on
        JobHost.settleUntil(20000, () -> SharedPrefUtils.contains(BaseSdkApplication.app, SystemTimeUtil.IS_SYNC_WITH_SYSTEM_KEY, "SharedPreference"));
        SharedPrefUtils.putBoolean(BaseSdkApplication.app, SystemTimeUtil.IS_SYNC_WITH_SYSTEM_KEY, false);
        SharedPrefUtils.putLong(BaseSdkApplication.app, SystemTimeUtil.SYSTEM_TIMER_DIFFER_KEY,
                java.time.Duration.between(java.time.LocalTime.now(), java.time.LocalTime.NOON).toMillis());
        Activity attendance = JobHost.attendance(main);
        RecyclerView punches = attendance.findViewById(R.id.rv_punches);
        View offered = null; // the second shift's sign-in, the list scrolled down to it
        for (int p = 0; p < punches.getAdapter().getItemCount() && offered == null; p++) {
            punches.scrollToPosition(p);
            settle(100);
            for (int i = 0; i < punches.getChildCount() && offered == null; i++) offered = punches.getChildAt(i).findViewById(R.id.tv_punch);
        }
        offered.performClick();
        String refusal = "还未到允许考勤打卡时间("
                + String.format("%02d:%02d", (now + 120 - 60) / 60, (now + 120 - 60) % 60) + ")暂时无法打卡";
        JobHost.settleUntil(20000, () -> ShadowDialog.getLatestDialog() != null
                && JobHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), refusal) != null);
        assertNotNull(JobHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), refusal));
        assertEquals(2, backEnd.list("signRecords").size());

        // the team's report, which the attendance push opens: a titled page with each count beside its label, and a way back
        com.dalvedor.soft.android.PushRouter.init("{\"code\":303,\"subCode\":3,\"beginDate\":\"" + today + "\",\"endDate\":\"" + today + "\"}",
                "xiaomi", main, null);
        Activity team = JobHost.next();
        settle(1500);
        int[] label = new int[2], count = new int[2];
        team.findViewById(R.id.tvLateType).getLocationInWindow(label);
        team.findViewById(R.id.tvLateCount).getLocationInWindow(count);
        assertEquals(label[1], count[1]);
        assertTrue(count[0] > label[0]);
        ((android.view.ViewGroup) JobHost.find(team.getWindow().getDecorView(), "团队考勤").getParent()).getChildAt(0).performClick(); // the title bar's back
        assertTrue(team.isFinishing());
    }

    private static void punch(String time, int type) {
        JsonObject record = new JsonObject();
        record.addProperty("PKSignRecord", java.util.UUID.randomUUID().toString());
        record.addProperty("PKUser", "e0000000-0000-0000-0000-000000000001");
        record.addProperty("SignTime", time);
        record.addProperty("SignType", type);
        record.addProperty("SignMode", 0);
        record.addProperty("IsFastSign", 0);
        record.addProperty("Latitude", "30.2775");
        record.addProperty("Longitude", "120.1301");
        record.addProperty("Address", "");
        record.addProperty("PKOutSignRecord", "");
        backEnd.listToSave("signRecords").add(record);
    }
}
