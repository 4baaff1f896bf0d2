package com.dalvedor.soft.android.tracking;

import android.app.Activity;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.sdk.SdkTestApp;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.housedetail.AddNewTrackingActivity;
import com.dalvedor.soft.android.presentation.CheckPhoneTrackingActivity;
import com.dalvedor.soft.android.presentation.visit.TrackingDetailActivity;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.calendar.CalendarStandIn;
import start.JobHost;
import start.JobBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.find;
import static start.JobHost.next;
import static start.JobHost.settle;

/**
 * A house's follow-ups, opened from the houses tab's row and its detail's follow-up entry: the stored ones
 * list; a follow-up written there is refused while it says nothing (with the company's limit), else stored with its kind, its words from a pattern
 * written on the pattern screen and its next reminder, counted on the house's detail (this week's and all), and lists
 * first when the list opens again, where its row opens its detail, and first in the house's operation log. A client's detail writes one too, which its
 * follow-ups list, and the follow-up that a look at the client's phone asks for is stored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter", "com.dalvedor.module_common.utils.toast"})
public class TrackingJobTest extends JobBase {
    @Test
    public void aWrittenFollowUpIsStoredAndListedFirst() throws Exception {
        main = JobHost.mainFrame("13800000001", "agent2026");
        SdkTestApp.useToasts();
        Robolectric.setupContentProvider(CalendarStandIn.class, CalendarContract.AUTHORITY);
        Activity tracking = openFollowUps();
        ViewGroup rows = tracking.findViewById(R.id.rvTrackList);
        assertTrue(text(rows.getChildAt(0), R.id.tvDescription).contains("业主同意周末看房"));

        click(tracking, "添加");
        Activity add = next();
        assertEquals(AddNewTrackingActivity.class, add.getClass());
        click(add, "保存");
        settle(600);
        assertEquals("请不要录入无意义的跟进！\n至少录入5个字符，必须包含汉字", JobHost.toast()); // the company's limit
        JobHost.row(add.findViewById(R.id.rvTypeList), "约带看").performClick();
        click(add, "编辑"); // the patterns: one written there is offered, and a tap writes it
        Activity patterns = next();
        ((EditText) ((ViewGroup) patterns.findViewById(R.id.tracking_pattern_container)).getChildAt(1)).setText("业主说下周可以签约");
        click(patterns, "保存");
        click(add, "业主说下周可以签约");
        add.findViewById(R.id.switchOpenReminder).performClick();
        ((EditText) add.findViewById(R.id.et_remind_edit_text)).setText("周五再约业主面谈");
        click(add, "保存");
        JobHost.settleUntil(20000, () -> backEnd.list("trackingRecords").size() == 2);
        settle(1500);
        assertEquals(2, backEnd.list("trackingRecords").size());
        assertEquals(104, backEnd.list("trackingRecords").get(1).getAsJsonObject().get("TrackingType").getAsInt());
        assertEquals("周五再约业主面谈", backEnd.list("reminders").get(0).getAsJsonObject().get("dalvedorReminderContent").getAsString());
        shadowOf(tracking).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        settle(500); // the list that opened the add shows the new follow-up at once
        assertTrue(text(rows.getChildAt(0), R.id.tvDescription).contains("业主说下周可以签约"));

        Activity followUps = openFollowUps();
        rows = followUps.findViewById(R.id.rvTrackList);
        assertEquals("1", text(house.getWindow().getDecorView(), R.id.mTvWeekFollow)); // this week's, and the seeded one of a week before
        assertEquals("2", text(house.getWindow().getDecorView(), R.id.mTvCumulativeFollow));
        assertTrue(text(rows.getChildAt(0), R.id.tvDescription).contains("业主说下周可以签约"));
        assertTrue(text(rows.getChildAt(1), R.id.tvDescription).contains("业主同意周末看房"));
        assertEquals("王经理", text(rows.getChildAt(0), R.id.tvVisitUser));
        rows.getChildAt(0).performClick();
        Activity detail = next();
        assertEquals(TrackingDetailActivity.class, detail.getClass());
        assertEquals("业主说下周可以签约", text(detail.getWindow().getDecorView(), R.id.mTvDetail));
        followUps.findViewById(R.id.mRlTrackingLog).performClick(); // the house's operation log lists the follow-up, newest first
        JobHost.settleUntil(20000, () -> followUps.findViewById(R.id.rv_logs) != null && ((RecyclerView) followUps.findViewById(R.id.rv_logs)).getChildCount() > 0);
        RecyclerView logs = followUps.findViewById(R.id.rv_logs);
        assertEquals("【跟进】业主说下周可以签约", text(logs.getChildAt(0), R.id.tvDescription));
        assertEquals("王经理", text(logs.getChildAt(0), R.id.tvVisitUser));

        // a client's, from the clients tab's row: its detail's follow-up entry, then the look at its phone
        JobHost.clients(main, "租房").<RecyclerView>findViewById(R.id.rv_demand_list).getChildAt(0).performClick();
        Activity client = next();
        settle(1000);
        client.findViewById(R.id.mClAddFollow).performClick();
        add = next();
        ((EditText) add.findViewById(R.id.etDescription)).setText("客户想看两室的房子");
        click(add, "保存");
        JobHost.settleUntil(20000, () -> backEnd.list("trackingRecords").size() == 3);
        settle(1500);
        assertEquals(1, backEnd.list("trackingRecords").get(2).getAsJsonObject().get("BusinessType").getAsInt());
        client.findViewById(R.id.mTvCumulativeFollow).performClick(); // the client's follow-ups list it
        rows = next().findViewById(R.id.rvTrackList);
        assertTrue(text(rows.getChildAt(0), R.id.tvDescription).contains("客户想看两室的房子"));
        JobHost.online(client);
        client.findViewById(R.id.mIvPhone).performClick();
        JobHost.settleUntil(20000, () -> shadowOf(client.getApplication()).peekNextStartedActivity() != null);
        settle(1000);
        Activity check = next();
        assertEquals(CheckPhoneTrackingActivity.class, check.getClass());
        assertEquals("面积", text(check.findViewById(R.id.mDvArea), R.id.mTvItemTheme));
        ((EditText) check.findViewById(R.id.et_add_tracking)).setText("电话已打通，客户周六来看房");
        click(check, "保存");
        JobHost.settleUntil(20000, () -> backEnd.list("trackingRecords").size() == 4);
        settle(1500);
        assertEquals("电话已打通，客户周六来看房", backEnd.list("trackingRecords").get(3).getAsJsonObject().get("Description").getAsString());
    }

    private static MainFrameActivity main;
    private static Activity house;

    /** The follow-up list of the first sale house, from the houses tab's row and its detail's follow-up entry. */
    private static Activity openFollowUps() throws Exception {
        // what the screens before asked to open is done with
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) continue;
        JobHost.saleList(main).getChildAt(0).performClick();
        house = next();
        house.findViewById(R.id.mTvWeekFollow).performClick();
        Activity activity = next();
        assertEquals(TrackingActivity.class, activity.getClass());
        return activity;
    }

    private static void click(Activity activity, String words) {
        View view = find(activity.getWindow().getDecorView(), words);
        view.performClick();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
