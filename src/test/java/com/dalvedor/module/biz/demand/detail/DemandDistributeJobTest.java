package com.dalvedor.module.biz.demand.detail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import standin.server.BackEndStandIn;
import start.JobHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.next;
import static start.JobHost.settle;

/**
 * Job 30 from a client's detail: its action menu's "分配客源" opens the distribution, where a colleague picked from the
 * staff list becomes the client's owner at the back end, and the distribution is listed for its receiver. A sandbox of
 * its own (instrumentedPackages), as the app keeps its first start in static state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter", "com.dalvedor.module.biz.demand.detail.viewmodel"})
public class DemandDistributeJobTest {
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
    public void aClientDistributedToAColleagueIsTheirs() throws Exception {
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        main.findViewById(R.id.rb_demand).performClick();
        settle(1500);
        ViewPager pages = main.findViewById(R.id.vp_demand_list_outer);
        RecyclerView list = pages.getChildAt(pages.getCurrentItem()).findViewById(R.id.rv_demand_list);
        list.getChildAt(0).performClick();
        Activity detail = next();
        settle(1000);

        detail.findViewById(R.id.mClAddCustomer).performClick();
        settle(300);
        DialogFragment menu = (DialogFragment) ((FragmentActivity) detail).getSupportFragmentManager().findFragmentByTag("simple_bottom_dialog");
        System.out.println("DBG " + menu + " view=" + menu.getView() + " dialog=" + menu.getDialog() + " showing=" + (menu.getDialog() != null && menu.getDialog().isShowing()));
        if (menu.getView() != null) { RecyclerView rv = menu.getView().findViewById(R.id.mRvBottom); System.out.println("DBG rv children=" + rv.getChildCount() + " items=" + rv.getAdapter().getItemCount() + " h=" + rv.getHeight()); }
        row(menu.getDialog().getWindow().getDecorView(), "分配客源").performClick();
        Activity distribute = next();

        distribute.findViewById(R.id.llStaff).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(distribute).getNextStartedActivityForResult();
        Activity staff = next();
        row(staff.getWindow().getDecorView(), "李置业").performClick();
        staff.findViewById(R.id.tvSure).performClick();
        assertTrue(staff.isFinishing());
        shadowOf(distribute).receiveResult(asked.intent, shadowOf(staff).getResultCode(), shadowOf(staff).getResultIntent());
        assertEquals("李置业", ((TextView) distribute.findViewById(R.id.tvStaff)).getText().toString());

        distribute.findViewById(R.id.tvDistribute).performClick();
        settle(1000);
        assertEquals("e0000000-0000-0000-0000-000000000002",
                backEnd.find("demands", "demandNumber", "Z0001").get("pkUserOwner").getAsString());
        assertEquals(1, backEnd.list("demandAssignments").size());
    }

    /** The list row (the item view that takes the tap) that shows the text. */
    private static View row(View view, String text) {
        View found = withText(view, text);
        while (found != null && !(found.getParent() instanceof RecyclerView)) found = (View) found.getParent();
        return found;
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
