/*
 * Walks the booked viewings from the mine tab's 预约看房 under Robolectric. One booking is marked
 * shown with a note and another closed as not valid, each through its detail, a visit screen, the
 * title bar's 保存 and a confirm dialog. Each change is checked in the back end's appointmentVisits
 * list and in the still-open detail, then the state tabs are switched to see where each booking
 * lands. The helpers read customer names from the list and texts from an Activity or a View.
 */
package com.dalvedor.module.biz.mine.seehouse;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvedor.module.biz.mine.seehouse.seehouseDetail.OrderHouseDetailActivity;
import com.dalvedor.module.biz.mine.seehouse.seehouseDetail.VisitHouseDetailVisitActivity;
import com.dalvedor.module.biz.mine.seehouse.view.OrderShowingHouseActivity;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import start.JobBase;
import start.JobHost;

import static org.junit.Assert.assertEquals;
import static start.JobHost.find;
import static start.JobHost.next;
import static start.JobHost.row;
import static start.JobHost.settle;

/**
 * The booked viewings, from the mine tab's "预约看房": the agent's bookings by state; a booking's detail; marked
 * as shown with a note, it is stored so and stands under the shown tab; another, closed as not valid, under the
 * not-valid tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.alibaba.android.arouter")
public class OrderShowingHouseJobTest extends JobBase {
    @Test
    public void aBookingMarkedShownMovesToTheShownTab() throws Exception {
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        main.findViewById(R.id.rb_mine).performClick();
        settle(1000);
        row(main.findViewById(R.id.rlAlwaysFunctionList), "预约看房").performClick();
        Activity list = next();
        assertEquals(OrderShowingHouseActivity.class, list.getClass());
        ViewGroup rows = list.findViewById(R.id.rv_visitHouse_list);
        // The rows are read in laid-out order, so this checks the sort as well as the content.
        assertEquals(Arrays.asList("陈女士", "赵先生"), customers(rows));

        // Child 0 is the first booking named above.
        rows.getChildAt(0).performClick();
        Activity detail = next();
        assertEquals(OrderHouseDetailActivity.class, detail.getClass());
        assertEquals("未带看", text(detail, R.id.tvSeeHouseVisitStatus));
        assertEquals("2026-12-20 10:00", text(detail, R.id.tvSeeHouseVisitTime));
        detail.findViewById(R.id.tvDetailVisit).performClick();
        Activity visit = next();
        assertEquals(VisitHouseDetailVisitActivity.class, visit.getClass());
        // Picks the shown option before the note, so the save stores both.
        visit.findViewById(R.id.tvSeeHouseVisited).performClick();
        ((EditText) visit.findViewById(R.id.etSeeHouseDetailComment)).setText("客户满意，考虑中");
        find(visit.findViewById(R.id.order_detail_visit_title_bar), "保存").performClick();
        // Saving asks for confirmation in a dialog, and only 确定 sends the change.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // The update is asynchronous, so this polls the stored record with id 1 for up to 20000 ms
        // until its Status is 1.
        JobHost.settleUntil(20000, () -> backEnd.find("appointmentVisits", "AppointmentVisitID", "1").get("Status").getAsInt() == 1);
        settle(1000);
        JsonObject stored = backEnd.find("appointmentVisits", "AppointmentVisitID", "1");
        assertEquals(1, stored.get("Status").getAsInt());
        assertEquals("客户满意，考虑中", stored.get("Description").getAsString());
        // The detail opened earlier must show the new state without being reopened.
        assertEquals("已带看", text(detail, R.id.tvSeeHouseVisitStatus));

        row(rows, "赵先生").performClick(); // another one, closed as not valid
        Activity other = next();
        other.findViewById(R.id.tvDetailVisit).performClick();
        Activity close = next();
        close.findViewById(R.id.tvSeeHouseRejected).performClick();
        find(close.findViewById(R.id.order_detail_visit_title_bar), "保存").performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // Here the UI is polled instead of the back end; the stored Status of record 3 is checked
        // right after as -1.
        JobHost.settleUntil(20000, () -> "无效".equals(text(other, R.id.tvSeeHouseVisitStatus)));
        settle(1000);
        assertEquals(-1, backEnd.find("appointmentVisits", "AppointmentVisitID", "3").get("Status").getAsInt());
        assertEquals("无效", text(other, R.id.tvSeeHouseVisitStatus));

        // Each tab switch reloads the same rows view, so every check waits for the expected names
        // before asserting them.
        find(list.findViewById(R.id.tl_tab_seehouse), "已带看").performClick();
        // The shown tab holds the booking just marked and one that was already shown in the data.
        JobHost.settleUntil(20000, () -> customers(rows).equals(Arrays.asList("陈女士", "刘先生")));
        settle(1000);
        assertEquals(Arrays.asList("陈女士", "刘先生"), customers(rows));
        find(list.findViewById(R.id.tl_tab_seehouse), "无效").performClick();
        JobHost.settleUntil(20000, () -> customers(rows).equals(Arrays.asList("赵先生")));
        settle(1000);
        assertEquals(Arrays.asList("赵先生"), customers(rows));
        find(list.findViewById(R.id.tl_tab_seehouse), "未带看").performClick();
        // The 未带看 tab is awaited empty, which also passes at once if the rows clear before the
        // reload.
        JobHost.settleUntil(20000, () -> customers(rows).isEmpty());
        settle(1000);
        assertEquals(Arrays.asList(), customers(rows));
    }

    /** The customers' names of the list's rows, in order. */
    private static List<String> customers(ViewGroup rows) {
        // Rows without a customer name view are skipped, so only booking rows are counted.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View name = rows.getChildAt(i).findViewById(R.id.tv_customer_name);
            // The name view is passed in; findViewById on a view whose own id matches returns the
            // view itself.
            if (name != null) names.add(text(name, R.id.tv_customer_name));
        }
        return names;
    }

    private static String text(Object in, int id) {
        // Accepts an Activity or any View, so the same helper reads detail screens and single
        // rows.
        View view = in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
        return ((TextView) view).getText().toString();
    }
}
