package com.dalvedor.soft.android.tracking;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvedor.module.biz.house.HouseDetailJobTest;
import com.dalvedor.module.sdk.SdkTestApp;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.housedetail.AddNewTrackingActivity;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import start.JobHost;
import start.JobBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.find;
import static start.JobHost.next;
import static start.JobHost.settle;

/**
 * Job 11: a house's follow-ups, opened from the houses tab's row and its detail's follow-up entry: the stored ones
 * list; a follow-up written there is refused while it says nothing, else stored, and lists first when the list opens
 * again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter", "com.dalvedor.module_common.utils.toast"})
public class TrackingJobTest extends JobBase {
    @Test
    public void aWrittenFollowUpIsStoredAndListedFirst() throws Exception {
        main = JobHost.mainFrame("13800000001", "agent2026");
        SdkTestApp.useToasts();
        Activity tracking = openFollowUps();
        ViewGroup rows = tracking.findViewById(R.id.rvTrackList);
        assertTrue(text(rows.getChildAt(0), R.id.tvDescription).contains("业主同意周末看房"));

        click(tracking, "添加");
        Activity add = next();
        assertEquals(AddNewTrackingActivity.class, add.getClass());
        click(add, "保存");
        settle(600);
        assertTrue(JobHost.toast().startsWith("请不要录入无意义的跟进！"));
        ((EditText) add.findViewById(R.id.etDescription)).setText("业主说下周可以签约");
        click(add, "保存");
        settle(1500);
        assertEquals(2, backEnd.list("trackingRecords").size());

        rows = openFollowUps().findViewById(R.id.rvTrackList);
        assertTrue(text(rows.getChildAt(0), R.id.tvDescription).contains("业主说下周可以签约"));
        assertTrue(text(rows.getChildAt(1), R.id.tvDescription).contains("业主同意周末看房"));
        assertEquals("王经理", text(rows.getChildAt(0), R.id.tvVisitUser));
    }

    private static MainFrameActivity main;

    /** The follow-up list of the first sale house, from the houses tab's row and its detail's follow-up entry. */
    private static Activity openFollowUps() throws Exception {
        // what the screens before asked to open is done with
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) continue;
        HouseDetailJobTest.saleList(main).getChildAt(0).performClick();
        next().findViewById(R.id.mTvWeekFollow).performClick();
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
