package com.dalvedor.module.biz.demand.list;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalvedor.module.sdk.utils.SharePrefManager;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.BackEndStandIn;
import start.JobHost;

import static org.junit.Assert.assertEquals;
import static start.JobHost.next;
import static start.JobHost.settle;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter", "com.dalvedor.module.biz.demand.list"})
public class DemandListJobTest {
    private static BackEndStandIn backEnd;

    @BeforeClass
    public static void startBackEnd() throws Exception {
        backEnd = JobHost.startBackEnd();
    }

    @AfterClass
    public static void stopBackEnd() {
        backEnd.stop();
    }

    @Test
    public void theClientsTabListsTheStoredClientsAndARowOpensItsDetail() throws Exception {
        MainFrameActivity main = mainFrame();
        main.findViewById(R.id.rb_demand).performClick();
        settle(1500);
        ViewPager pages = main.findViewById(R.id.vp_demand_list_outer);
        RecyclerView list = current(pages).findViewById(R.id.rv_demand_list);
        dump(main.getWindow().getDecorView(), "");
        list.getChildAt(0).performClick();
        Activity detail = next();
        dump(detail.getWindow().getDecorView(), "");
        settle(2000);
        System.out.println("DIALOG " + org.robolectric.shadows.ShadowDialog.getLatestDialog());
        if (org.robolectric.shadows.ShadowDialog.getLatestDialog() != null) dump(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "");
        dump(detail.getWindow().getDecorView(), "");
    }

    /**
     * The main frame as JobHost opens it, from a first launch: SharePrefManager keeps the application of the JVM's first
     * start, whose stored login record (a run already had) would skip the introduction that JobHost's start steps through.
     */
    private static MainFrameActivity mainFrame() throws Exception {
        return JobHost.mainFrame("13800000001", "agent2026");
    }

    private static View current(ViewPager pages) {
        return pages.getChildAt(pages.getCurrentItem());
    }

    static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        try { id = v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId()); } catch (RuntimeException e) { }
        System.out.println(indent + v.getClass().getSimpleName() + " #" + id + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }
}
