package com.dalvedor.module.biz.demand.list;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.biz.demand.detail.DemandDetailActivity;
import com.dalvedor.module.biz.house.list.HouseListAdapter;
import com.dalvedor.module.biz.message.announcement.AnnouncementJobTest;
import com.dalvedor.module.sdk.domain.entity.HouseListEntity;
import com.dalvedor.module.sdk.router.Launcher;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import start.JobBase;
import start.JobHost;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.find;
import static start.JobHost.next;
import static start.JobHost.settle;

/**
 * From the clients tab's sale clients: a client's "匹配房源" lists the stored houses whose layout, price and area
 * fit, and such a house's "匹配客源" lists the clients that it fits; the client's action menu's "分配客源" opens the
 * distribution, where a colleague picked from the staff list becomes the client's owner at the back end, and the
 * distribution's list (as the receiver's message opens it) shows the client, entered by the first user still; the
 * colleague finds the system message that tells him, which opens the client. A sandbox of its own (instrumentedPackages),
 * as the app keeps its first start in static state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter", "com.dalvedor.module.biz.demand.list"})
public class DemandDistributeMatchJobTest extends JobBase {
    @Test
    public void aClientGoesToAColleagueAndClientsAndHousesMatch() throws Exception {
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        JobHost.runLoginService(); // the company's data, its users
        JobHost.clients(main, "二手房").<RecyclerView>findViewById(R.id.rv_demand_list).getChildAt(0).performClick(); // 张先生, K0001
        Activity detail = next();

        detail.findViewById(R.id.mTvMatchHouse).performClick(); // 3 rooms and 2 halls, 250-350万, 80-110 m²
        Activity houses = next();
        RecyclerView rows = houses.findViewById(R.id.rv_house_list);
        List<String> numbers = new ArrayList<>();
        for (HouseListEntity house : ((HouseListAdapter) rows.getAdapter()).getData()) numbers.add(house.HouseNumber);
        assertEquals(Arrays.asList("S0001"), numbers); // 320万, 89.5 m²

        rows.getChildAt(0).performClick();
        Activity house = next();
        house.findViewById(R.id.tvLookRecord).performClick();
        settle(500);
        row(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "匹配客源")).performClick();
        Activity clients = next();
        assertEquals(Arrays.asList("张先生"), texts(clients.getWindow().getDecorView(), R.id.tvDemandName)); // not 孙女士 (2 rooms, up to 260万)

        detail.findViewById(R.id.mClAddCustomer).performClick();
        settle(300);
        DialogFragment menu = (DialogFragment) ((FragmentActivity) detail).getSupportFragmentManager().findFragmentByTag("simple_bottom_dialog");
        row(find(menu.getDialog().getWindow().getDecorView(), "分配客源")).performClick();
        Activity distribute = next();

        distribute.findViewById(R.id.llStaff).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(distribute).getNextStartedActivityForResult();
        Activity staff = next();
        row(find(staff.getWindow().getDecorView(), "李置业")).performClick();
        settle(300);
        staff.findViewById(R.id.tvSure).performClick();
        shadowOf(distribute).receiveResult(asked.intent, shadowOf(staff).getResultCode(), shadowOf(staff).getResultIntent());
        assertEquals("李置业", ((TextView) distribute.findViewById(R.id.tvStaff)).getText().toString());

        distribute.findViewById(R.id.tvDistribute).performClick();
        settle(1000);
        assertEquals("e0000000-0000-0000-0000-000000000002",
                backEnd.find("demands", "demandNumber", "K0001").get("pkUserOwner").getAsString());
        Launcher.Companion.enterDistributeDemandShowActivity(backEnd.list("demandAssignments").get(0).getAsJsonObject()
                .get("pkOperation").getAsString(), 1, 1);
        assertEquals(Arrays.asList("张先生"), texts(next().getWindow().getDecorView(), R.id.tvDemandName));

        // the client stays entered by the first user, and the colleague is told among his system messages, whose link opens it
        JobHost.row(JobHost.clients(main, "二手房"), "张先生").performClick();
        Activity again = next();
        JobHost.settleUntil(20000, () -> ((TextView) again.findViewById(R.id.tvEntryClerkName)).length() > 0);
        assertEquals("李置业", ((TextView) again.findViewById(R.id.tvAgentName)).getText().toString());
        assertEquals("王经理", ((TextView) again.findViewById(R.id.tvEntryClerkName)).getText().toString());
        MainFrameActivity his = JobHost.relaunch(main, "13800000002", "house8899");
        his.findViewById(R.id.rb_message).performClick();
        settle(500);
        AnnouncementJobTest.clickRow(his.findViewById(R.id.xrv_messages), "系统消息");
        Activity notices = next();
        String told = "王经理今天分配给你1个客源。 点击查看";
        JobHost.settleUntil(20000, () -> find(notices.getWindow().getDecorView(), told) != null);
        TextView notice = (TextView) find(notices.getWindow().getDecorView(), told);
        ((Spanned) notice.getText()).getSpans(0, notice.length(), ClickableSpan.class)[0].onClick(notice);
        Activity client = next();
        assertEquals(DemandDetailActivity.class, client.getClass());
        JobHost.settleUntil(20000, () -> ((TextView) client.findViewById(R.id.tvEntryClerkName)).length() > 0);
        assertEquals("李置业", ((TextView) client.findViewById(R.id.tvAgentName)).getText().toString()); // his own client, which he may view
    }

    /** A later page of the distribution's list that the server fails leaves the rows and the footer offering a retry. */
    @Test
    public void aFailedLaterPageOfTheDistributionOffersARetry() throws Exception {
        JobHost.mainFrame("13800000001", "agent2026");
        java.util.Map<String, standin.server.BackEndStandIn.Handler> handlers = org.robolectric.util.ReflectionHelpers.getField(backEnd, "handlers");
        standin.server.BackEndStandIn.Handler assigned = handlers.get("/housedemand/getassigneddemands");
        com.google.gson.JsonArray first = new com.google.gson.JsonArray();
        for (int i = 0; i < 20; i++) first.add(backEnd.list("demands").get(i % backEnd.list("demands").size()));
        backEnd.handle("/HouseDemand/GetAssignedDemands", r -> r.intParam("pageIndex", 1) == 1 ? first : standin.server.BackEndStandIn.raw(500, "down"));
        try {
            Launcher.Companion.enterDistributeDemandShowActivity("op", 1, 40);
            Activity list = next();
            RecyclerView rows = list.findViewById(R.id.rv_demand_list);
            JobHost.settleUntil(20000, () -> rows.getAdapter().getItemCount() > 20);
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1); // the footer asks for page 2
            JobHost.settleUntil(20000, () -> {
                View failed = rows.findViewById(R.id.load_more_load_fail_view);
                return failed != null && failed.isShown();
            });
            assertEquals(View.VISIBLE, rows.findViewById(R.id.load_more_load_fail_view).getVisibility());
            assertEquals(20, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size());
        } finally {
            backEnd.handle("/HouseDemand/GetAssignedDemands", assigned);
        }
    }

    private static List<String> texts(View view, int id) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.getId() == id) texts.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((android.view.ViewGroup) view).getChildAt(i), id));
        }
        return texts;
    }

    /** The list row (the item view that takes the tap) that holds the view. */
    private static View row(View found) {
        while (found != null && !(found.getParent() instanceof RecyclerView)) found = (View) found.getParent();
        return found;
    }
}
