/*
 * One test walks a house's related-staff screens from start to finish and checks each result both
 * on screen and in the back end's stored records. Rows are found by their title text through the
 * shared row helper, and name reads the colleague shown in a row. Each screen is taken from next
 * after the click that opens it. A chosen colleague reaches the modify screen only after the test
 * hands the picker's result back itself.
 */
package com.dalvedor.module.biz.house;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.login.service.LoginService;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import start.JobBase;
import start.JobHost;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.find;
import static start.JobHost.next;
import static start.JobHost.row;
import static start.JobHost.settle;

/**
 * A house's business-related staff, opened from its detail; a role's colleague is changed, stored and shown; a
 * client's related staff from the client's detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter", "com.dalvedor.module.biz.house.housedetail.entity"})
public class RelatedStaffJobTest extends JobBase {
    // Title texts differ by screen: the related list's titles end with a full-width colon, and the
    // modify list's titles do not, so callers pass the exact text.
    private static String name(RecyclerView rows, String title) {
        return ((TextView) row(rows, title).findViewById(R.id.tvRelatedName)).getText().toString();
    }

    @Test
    public void aHousesKeyHolderIsChangedStoredAndShown() throws Exception {
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        JobHost.runLoginService(); // the company's data with its related roles
        JobHost.saleList(main).getChildAt(0).performClick();
        next().findViewById(R.id.tvBusinessRelatedMore).performClick();
        Activity related = next();
        RecyclerView staff = related.findViewById(R.id.rvBusinessRelated);
        assertEquals("王经理", name(staff, "维护人："));
        // The key-holder row exists but shows an empty name before any colleague is set.
        assertEquals("", name(staff, "钥匙人："));

        find(related.findViewById(R.id.titleBar), "修改").performClick();
        Activity modify = next();
        row(modify.findViewById(R.id.rvModifyRelated), "钥匙人").performClick();
        Activity colleagues = next();
        row(colleagues.findViewById(R.id.rvList), "李置业").performClick();
        // Robolectric does not pass the picker's result back on its own, so the test gives the
        // modify screen the picker's starting intent, result code and result data.
        shadowOf(modify).receiveResult(colleagues.getIntent(), shadowOf(colleagues).getResultCode(), shadowOf(colleagues).getResultIntent());
        settle(300);
        assertEquals("李置业", name(modify.findViewById(R.id.rvModifyRelated), "钥匙人"));
        modify.findViewById(R.id.tvSave).performClick();
        settle(1000);
        // The test looks up the stored related-user record whose Name is the role; its PKUser must
        // be the chosen colleague's key.
        JsonObject stored = backEnd.find("relatedUsers", "Name", "钥匙人");
        assertEquals("e0000000-0000-0000-0000-000000000002", stored.get("PKUser").getAsString());
        // staff still refers to the first screen's list, so this checks that the list refreshed
        // after the save without being opened again.
        assertEquals("李置业", name(staff, "钥匙人："));

        // a client's related staff, from the clients tab's detail
        JobHost.clients(main, "租房").<RecyclerView>findViewById(R.id.rv_demand_list).getChildAt(0).performClick();
        Activity client = next();
        // The client detail is given time to load before its related link is tapped.
        settle(1000);
        client.findViewById(R.id.tvBusinessRelatedMore).performClick();
        assertEquals("王经理", name(next().findViewById(R.id.rvBusinessRelated), "维护人："));
    }
}
