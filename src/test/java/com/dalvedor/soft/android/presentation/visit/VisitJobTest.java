package com.dalvedor.soft.android.presentation.visit;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalvedor.module.sdk.ui.filter.FilterNavigation;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;
import com.dalvedor.soft.android.tracking.TrackingFilterLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import start.JobHost;
import start.JobBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static start.JobHost.find;
import static start.JobHost.next;
import static start.JobHost.row;
import static start.JobHost.settle;

/**
 * A client's detail adds a showing; its houses are picked in the multiple house picker, which hands
 * them back to the showing; the stored showing is counted on the client's and the house's details (this week's and
 * all), shows in the client's showing list and in the house's (with the client's intention for the house), and from each opens its detail with its progress; the
 * house's showings filtered by another progress leave it out; the client's showings filtered by their agent keep that filter
 * when the agent pick is left with back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter"})
public class VisitJobTest extends JobBase {
    @Test
    public void aShowingWithPickedHousesIsStoredAndListed() throws Exception {
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        JobHost.clients(main, "租房").<RecyclerView>findViewById(R.id.rv_demand_list).getChildAt(0).performClick();
        Activity detail = next();
        detail.findViewById(R.id.mClAddLed).performClick();
        Activity add = next();
        add.findViewById(R.id.llAddHouse).performClick();
        Activity picker = next();
        ViewPager tabs = picker.findViewById(R.id.vp_house_list_outer);
        View rents = tabs.getChildAt(tabs.getCurrentItem());
        row(rents, "文鼎苑").performClick();
        rents.findViewById(R.id.mBtSubmit).performClick();
        settle(300);
        assertEquals("1套", text(add, R.id.tvVisitHouse));
        assertNotNull(find(add.findViewById(R.id.rvHouseList), "文鼎苑"));
        add.findViewById(R.id.intent3).performClick(); // the client's intention for the house: 有意向

        add.findViewById(R.id.tvVisitTime).performClick();
        settle(300);
        View hour = ShadowDialog.getLatestDialog().findViewById(R.id.to_hour);
        JobHost.finger(hour, hour.getWidth() / 2f, hour.getHeight() / 2f, hour.getWidth() / 2f, 0, 0); // the end's hour turned on
        settle(1000);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        assertNotEquals("00:00-00:00", text(add, R.id.tvVisitTime));
        add.findViewById(R.id.tvVisitProgress).performClick();
        settle(1000); // the list's rows take a tap half a second after they show
        assertTrue("" + ShadowDialog.getLatestDialog().getWindow().getDecorView().getWidth(), ShadowDialog.getLatestDialog().getWindow().getDecorView().getWidth() > 200); // the 带看进度 list is wide enough to read
        row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "二看").performClick();
        add.findViewById(R.id.tvConfirm).performClick();
        JobHost.settleUntil(20000, () -> backEnd.list("visitRecords").size() > 0);
        settle(1500);
        JsonObject stored = backEnd.list("visitRecords").get(0).getAsJsonObject();
        assertEquals(2, stored.get("progress").getAsInt());
        JobHost.settleUntil(20000, () -> "1".equals(text(detail, R.id.mTvCumulativeLed)));
        assertEquals("1", text(detail, R.id.mTvCumulativeLed)); // the client's detail counts it, this week's too
        assertEquals("1", text(detail, R.id.mTvWeekLed));

        detail.findViewById(R.id.mTvCumulativeLed).performClick();
        Activity visits = next();
        RecyclerView records = visits.findViewById(R.id.lv_visit_records);
        row(records, "二看").performClick();
        Activity shown = next();
        assertEquals("二看", text(shown, R.id.tvVisitProgress));
        assertNotNull(find(shown.findViewById(R.id.rvHouseList), "文鼎苑"));
        shown.finish();
        // the client's showings by their agent: 只看自己 keeps it, and a pick left with back keeps that filter
        FilterNavigation staff = ((TrackingFilterLayout) visits.findViewById(R.id.visiting_filter)).getFilterStaff();
        staff.performClick();
        Activity agents = next();
        row(agents.getWindow().getDecorView(), "只看自己").performClick();
        JobHost.result(agents, visits);
        settle(1000);
        assertEquals("只看自己", staff.getText());
        assertNotNull(find(records, "二看"));
        staff.performClick();
        Activity back = next();
        back.finish();
        JobHost.result(back, visits);
        settle(1000);
        assertEquals("只看自己", staff.getText());
        assertNotNull(find(records, "二看"));

        main.findViewById(R.id.rb_house).performClick(); // the house's showings list it too
        settle(1500);
        ViewPager houses = main.findViewById(R.id.vp_house_list_outer);
        row(houses.getChildAt(houses.getCurrentItem()), "文鼎苑").performClick(); // the rent tab's R0001
        Activity house = next();
        assertEquals("1", text(house, R.id.mTvCumulativeLed)); // so does the house's
        assertEquals("1", text(house, R.id.mTvWeekLed));
        house.findViewById(R.id.mTvWeekLed).performClick();
        Activity houseVisits = next();
        JobHost.settleUntil(20000, () -> find(houseVisits.findViewById(R.id.lvRecords), "[Z0001]马先生") != null);
        settle(1000);
        assertNotNull(find(houseVisits.findViewById(R.id.lvRecords), "[Z0001]马先生"));
        assertEquals("有意向", text(houseVisits, R.id.tvIntentionText)); // with the client's intention for it
        row(houseVisits.findViewById(R.id.lvRecords), "[Z0001]马先生").performClick(); // its detail, with its progress
        Activity fromHouse = next();
        assertEquals("二看", text(fromHouse, R.id.tvVisitProgress));
        assertNotNull(find(fromHouse.findViewById(R.id.rvHouseList), "文鼎苑"));
        fromHouse.finish();
        ((TrackingFilterLayout) houseVisits.findViewById(R.id.visitingFilter)).getFilterTime().performClick(); // by progress
        Activity progress = next();
        row(progress.findViewById(R.id.rvProgressList), "复看").performClick();
        find(progress.findViewById(R.id.title_bar_progress), "确定").performClick();
        JobHost.settleUntil(20000, () -> houseVisits.findViewById(R.id.rl_empty_container).getVisibility() == View.VISIBLE);
        settle(1000);
        assertEquals(View.VISIBLE, houseVisits.findViewById(R.id.rl_empty_container).getVisibility()); // a 二看 is no 复看
        assertNotNull(find(houseVisits.findViewById(R.id.rl_empty_container), "暂无带看记录"));
    }

    @Test
    public void aShowingsSignInAsksTheCompanysOutSignApprovers() throws Exception {
        // the test's own company settings: a showing signs in, and a field sign-in (approval type 25) waits for 李置业 (APPROVER)
        JsonObject rule = backEnd.store.getAsJsonObject("attendanceRule");
        JsonArray visitsBefore = backEnd.list("visitRecords").deepCopy(), countedBefore = backEnd.list("visits").deepCopy();
        rule.addProperty("signWithHouseVisit", 1);
        Runnable approval = JobHost.outSignApproval(backEnd, APPROVER);
        try {
            JobHost.atPlace(30.2775, 120.1301);
            MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
            JobHost.runLoginService(); // the company's data: its attendance rule
            JobHost.clients(main, "租房").<RecyclerView>findViewById(R.id.rv_demand_list).getChildAt(0).performClick();
            next().findViewById(R.id.mClAddLed).performClick();
            Activity add = next();
            add.findViewById(R.id.llAddHouse).performClick();
            Activity picker = next();
            ViewPager tabs = picker.findViewById(R.id.vp_house_list_outer);
            View rents = tabs.getChildAt(tabs.getCurrentItem());
            row(rents, "文鼎苑").performClick();
            rents.findViewById(R.id.mBtSubmit).performClick();
            settle(300);
            add.findViewById(R.id.tvVisitTime).performClick();
            settle(300);
            View hour = ShadowDialog.getLatestDialog().findViewById(R.id.to_hour);
            JobHost.finger(hour, hour.getWidth() / 2f, hour.getHeight() / 2f, hour.getWidth() / 2f, 0, 0);
            settle(1000);
            ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
            add.findViewById(R.id.tvVisitProgress).performClick();
            settle(1000);
            row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "一看").performClick();
            add.findViewById(R.id.tvConfirm).performClick();
            JobHost.settleUntil(20000, () -> backEnd.list("approvals").toString().contains("\"type\":25"));
            JobHost.settleUntil(10000, () -> backEnd.find("chatMessages", "to", APPROVER) != null);
            settle(1500);
            assertEquals(0, backEnd.find("approvals", "type", "25").get("approvalStatus").getAsInt()); // it waits for its approver
            JsonObject asked = backEnd.find("chatMessages", "to", APPROVER); // who is told of it
            assertNotNull(asked);
            assertEquals(25, asked.getAsJsonObject("body").get("approvalType").getAsInt());
        } finally {
            rule.addProperty("signWithHouseVisit", 0);
            approval.run();
            backEnd.store.add("visitRecords", visitsBefore); // the other case counts its showing alone
            backEnd.store.add("visits", countedBefore);
        }
    }

    private static final String APPROVER = "e0000000-0000-0000-0000-000000000002";

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
