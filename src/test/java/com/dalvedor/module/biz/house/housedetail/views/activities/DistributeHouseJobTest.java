package com.dalvedor.module.biz.house.housedetail.views.activities;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvedor.module.biz.house.activity.SelectStaffActivity;
import com.dalvedor.module.biz.message.announcement.AnnouncementJobTest;
import com.dalvedor.module.sdk.SdkTestApp;
import com.dalvedor.module.sdk.router.Launcher;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import start.JobHost;
import start.JobBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.next;
import static start.JobHost.settle;

/**
 * Distributing a house, from the houses tab's row and its detail's actions ("分配房源", the manager's right):
 * without a colleague it is refused; a colleague picked from the staff list becomes the house's owner, and the
 * distribution's list shows the house; the colleague's system message tells him and opens the house, which he
 * maintains now and which stays entered by the user who entered it.
 */
@RunWith(RobolectricTestRunner.class)
// a sandbox of its own (its own package instrumented too), as the colleague logs in after the user
@Config(instrumentedPackages = {"com.alibaba.android.arouter", "com.dalvedor.module_common.utils.toast", "com.dalvedor.module.biz.house.housedetail.views.activities"})
public class DistributeHouseJobTest extends JobBase {
    @Test
    public void aHouseGoesToThePickedColleague() throws Exception {
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        SdkTestApp.useToasts();
        JobHost.saleList(main).getChildAt(0).performClick();
        next().findViewById(R.id.tvLookRecord).performClick();
        settle(500);
        JobHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "分配房源");
        Activity distribute = next();
        distribute.findViewById(R.id.tvDistribute).performClick();
        settle(600);
        assertEquals("请选择分配对象", JobHost.toast());

        distribute.findViewById(R.id.llStaff).performClick();
        Activity staff = next();
        assertEquals(SelectStaffActivity.class, staff.getClass());
        find(staff.findViewById(R.id.rvChoose), "李置业").performClick();
        settle(600);
        staff.findViewById(R.id.tvSure).performClick();
        shadowOf(distribute).receiveResult(staff.getIntent(), shadowOf(staff).getResultCode(), shadowOf(staff).getResultIntent());
        assertEquals("李置业", ((TextView) distribute.findViewById(R.id.tvStaff)).getText().toString());
        distribute.findViewById(R.id.tvDistribute).performClick();
        JobHost.settleUntil(20000, () -> "房源分配成功".equals(JobHost.toast()));
        settle(1000);
        assertEquals("房源分配成功", JobHost.toast());
        assertEquals("e0000000-0000-0000-0000-000000000002", backEnd.find("houses", "PKHouseDeal", "9a1e0c2b-3d4f-4a5b-8c6d-7e8f90a1b2d1")
                .get("PKUserOwner").getAsString());

        // the distribution's list, by the route that its chat message takes, shows the given house
        String operation = backEnd.list("houseAssignments").get(1).getAsJsonObject().get("pkOperation").getAsString();
        Launcher.Companion.enterDistributeHouseShowActivity(operation, 1, 0, 1);
        assertNotNull(JobHost.find(next().findViewById(R.id.rv_house_list), "翠苑一区"));

        // the colleague is told among his system messages, whose link opens the house, his own now, which he may view
        MainFrameActivity his = JobHost.relaunch(main, "13800000002", "house8899");
        his.findViewById(R.id.rb_message).performClick();
        settle(500);
        AnnouncementJobTest.clickRow(his.findViewById(R.id.xrv_messages), "系统消息");
        Activity notices = next();
        String told = "王经理今天分配给你1套房源。 点击查看";
        JobHost.settleUntil(20000, () -> JobHost.find(notices.getWindow().getDecorView(), told) != null);
        TextView notice = (TextView) JobHost.find(notices.getWindow().getDecorView(), told);
        ((Spanned) notice.getText()).getSpans(0, notice.length(), ClickableSpan.class)[0].onClick(notice);
        Activity house = next();
        assertEquals(HouseDetailActivity.class, house.getClass());
        JobHost.settleUntil(20000, () -> house.findViewById(R.id.tvCommunityName) != null);
        assertEquals("翠苑一区", ((TextView) house.findViewById(R.id.tvCommunityName)).getText().toString()); // his own house now, which he may view
        // he maintains it now; it stays entered by the user who entered it
        JobHost.settleUntil(20000, () -> ((TextView) house.findViewById(R.id.tvEntryClerkName)).length() > 0);
        assertEquals("李置业 (西湖店)", ((TextView) house.findViewById(R.id.tvAgentName)).getText().toString());
        assertEquals("王经理 (西湖店)", ((TextView) house.findViewById(R.id.tvEntryClerkName)).getText().toString());
    }


    /** The clickable row that shows the words. */
    private static View find(View view, String words) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), words);
                if (found != null) return found.isClickable() || !(view.isClickable()) ? found : view;
            }
        }
        return view instanceof TextView && words.contentEquals(((TextView) view).getText()) ? view : null;
    }
}
