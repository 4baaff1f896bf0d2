/*
 * Drives the house-correction screens end to end under Robolectric, against the back end that the
 * base class exposes as backEnd. Each test signs in, reaches a screen through the mine tab or the
 * launcher, clicks its views and then checks both the widgets and the back end's stored lists. The
 * first test follows one correction from an empty submit through storage, listing and detail, then
 * switches users to report, refuse and take a house down. The second drives the staff filter, and
 * the third holds the add request open to watch the loading dialog. The settle pauses let queued
 * work finish before each check.
 */
package com.dalvedor.module.biz.mine.correction;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvedor.module.biz.house.HouseCommentJobTest;
import com.dalvedor.module.biz.mine.correction.activity.HouseCorrectionActivity;
import com.dalvedor.module.biz.mine.correction.activity.HouseCorrectionDetailActivity;
import com.dalvedor.module.sdk.SdkTestApp;
import com.dalvedor.module.sdk.router.LauncherNew;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import standin.server.BackEndStandIn;
import start.JobHost;
import start.JobBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.next;
import static start.JobHost.settle;

/**
 * The mine tab's "房源纠错" entry opens the corrections of the company with their state; a correction reported
 * from the house's route (the house detail's entry) needs a reason or a remark, is stored pending and then lists first,
 * and its detail shows it. A manager (ManageHouseCorrection) refuses a correction (驳回) or handles it, a colleague's
 * too; 下架 also makes the house invalid, and the reporter's list shows the state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter", "com.dalvedor.module_common.utils.toast"})
public class HouseCorrectionJobTest extends JobBase {
    @Test
    public void aReportedCorrectionIsStoredAndListedWithItsState() throws Exception {
        // Signs in as the managing user, whose session the later reporter checks are measured
        // against.
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        SdkTestApp.useToasts();
        Activity list = openCorrections(main);
        assertEquals(HouseCorrectionActivity.class, list.getClass());
        // Child 0 is the top row, so this checks which correction lists first, not just that it
        // exists.
        View row = ((ViewGroup) list.findViewById(R.id.rvList)).getChildAt(0);
        assertEquals("翠苑一区 5-1-502", text(row, R.id.tvTitle));
        assertEquals("待处理", text(row, R.id.tvStatus));
        assertEquals("面积不符", text(row, R.id.tvReason));

        // Opens the add form directly with a house id, title and a numeric argument, instead of
        // going through the house detail.
        LauncherNew.INSTANCE.enterHouseCorrectionAdd("9a1e0c2b-3d4f-4a5b-8c6d-7e8f90a1b2c1", "翠苑一区 3-2-301", 1);
        Activity add = next();
        add.findViewById(R.id.tvSubmit).performClick();
        settle(600);
        // An empty submit must only toast; the unchanged count of one below shows the back end
        // stored nothing.
        assertEquals("请选择申请原因或者填写补充备注", JobHost.toast());
        assertEquals(1, backEnd.list("corrections").size());
        ((EditText) add.findViewById(R.id.etReason)).setText("业主已降价到 310 万");
        add.findViewById(R.id.tvSubmit).performClick();
        settle(1500);
        // With a remark and no reason picked, the submit is accepted, and the stored list grows
        // from one to two.
        assertEquals(2, backEnd.list("corrections").size());

        // The list is reopened, not refreshed, so the new row must come from a fresh load.
        list = openCorrections(main);
        row = ((ViewGroup) list.findViewById(R.id.rvList)).getChildAt(0);
        assertEquals("翠苑一区 3-2-301", text(row, R.id.tvTitle));
        assertEquals("业主已降价到 310 万", text(row, R.id.tvReason));
        assertEquals("王经理", text(row, R.id.tvCreateUser));
        row.performClick();
        Activity detail = next();
        assertEquals(HouseCorrectionDetailActivity.class, detail.getClass());
        assertEquals("待处理", text(detail.getWindow().getDecorView(), R.id.tvStatus));
        assertEquals("业主已降价到 310 万", text(detail.getWindow().getDecorView(), R.id.etReason));

        // 李置业 reports the 320万 house's price; 王经理 (ManageHouseCorrection) refuses his own 310 万 one from the list's
        // long press (驳回) and takes the reported house down from the detail (下架): the house turns 无效, 李置业 sees it handled
        MainFrameActivity his = JobHost.relaunch(main, "13800000002", "house8899");
        JobHost.row(JobHost.saleList(his), "320万").performClick();
        // Reaches the add form from the house detail's 房源纠错 entry, so this correction carries the
        // house's own route.
        add = HouseCommentJobTest.more(next(), "房源纠错");
        JobHost.tap(add.findViewById(R.id.rvReason), "价格不符");
        add.findViewById(R.id.tvSubmit).performClick();
        settle(1500);
        assertEquals("房源纠错提交成功", JobHost.toast());
        main = JobHost.relaunch(his, "13800000001", "agent2026");
        // The rows view is kept and read again after each action, so it must update in place
        // without reopening the list.
        ViewGroup rows = openCorrections(main).findViewById(R.id.rvList);
        JobHost.row(rows, "业主已降价到 310 万").performLongClick();
        // The long press opens a popup window, not a dialog, so the entry is found in the
        // application's latest popup.
        JobHost.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "驳回");
        settle(1500);
        assertEquals("驳回申请成功", JobHost.toast());
        assertEquals("已驳回", text(JobHost.row(rows, "业主已降价到 310 万"), R.id.tvStatus));
        JobHost.row(rows, "价格不符").performClick();
        detail = next();
        // The operation bar shows on a colleague's correction for the managing user.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llOperate).getVisibility());
        detail.findViewById(R.id.tvOffline).performClick();
        settle(1500);
        assertEquals("下架房源成功", JobHost.toast());
        // The row is tapped again to open a fresh detail, since the earlier one was left behind.
        JobHost.row(rows, "价格不符").performClick();
        next().findViewById(R.id.llHouseInfo).performClick();
        Activity house = next();
        // The house page loads asynchronously, so this polls for up to 20000 ms until its state
        // reads 无效 before asserting it.
        JobHost.settleUntil(20000, () -> "无效".equals(text(house.getWindow().getDecorView(), R.id.tvInfoStatus)));
        assertEquals("无效", text(house.getWindow().getDecorView(), R.id.tvInfoStatus));
        // Back as the reporter, the same correction must read 已处理 after the manager's take-down.
        row = JobHost.row(openCorrections(JobHost.relaunch(main, "13800000002", "house8899")).findViewById(R.id.rvList), "价格不符");
        assertEquals("已处理", text(row, R.id.tvStatus));
    }

    @Test
    public void theAllEmployeesEntryListsTheWholeCompanyAgain() throws Exception {
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        Activity list = openCorrections(main);
        // The drop-down menu holds the filter headers; the rows are read from the list beside it.
        View menu = list.findViewById(R.id.dropDownMenu);
        ViewGroup rows = list.findViewById(R.id.rvList);
        JobHost.find(menu, "员工").performClick();
        settle(500);
        JobHost.row(menu, "李置业").performClick();
        settle(1500);
        // With one employee chosen, a correction by someone else must vanish; find returns null
        // when no view has the text.
        assertNull(JobHost.find(rows, "翠苑一区 5-1-502")); // 王经理's correction
        // After the pick, the header shows the chosen name, so that name is what reopens the menu.
        JobHost.find(menu, "李置业").performClick();
        settle(500);
        JobHost.row(menu, "员工不限").performClick();
        settle(1500);
        // Choosing 员工不限 must bring the other user's correction back.
        assertNotNull(JobHost.find(rows, "翠苑一区 5-1-502"));
    }

    @Test
    public void theLoadingStaysUpWhileTheCorrectionIsAdded() throws Exception {
        JobHost.mainFrame("13800000001", "agent2026");
        // Reads the private handlers map by reflection to keep the current add handler, so the
        // finally block can restore it for later tests.
        BackEndStandIn.Handler adds = ReflectionHelpers.<Map<String, BackEndStandIn.Handler>>getField(backEnd, "handlers").get("/house/addcorrection");
        CountDownLatch answered = new CountDownLatch(1);
        // The replacement blocks its caller on the latch for at most 10 seconds, so a failed
        // assertion cannot hang the run forever.
        backEnd.handle("/House/AddCorrection", r -> { // the add answers late, as on a slow network, and stores nothing
            answered.await(10, TimeUnit.SECONDS);
            return 2;
        });
        try {
            LauncherNew.INSTANCE.enterHouseCorrectionAdd("9a1e0c2b-3d4f-4a5b-8c6d-7e8f90a1b2c1", "翠苑一区 3-2-301", 1);
            Activity add = next();
            ((EditText) add.findViewById(R.id.etReason)).setText("业主已降价到 310 万");
            add.findViewById(R.id.tvSubmit).performClick();
            settle(1000);
            // After 1000 ms the request is still blocked, so a showing dialog proves the loading
            // stays up while the add is pending.
            assertTrue(ShadowDialog.getLatestDialog().isShowing()); // the loading covers 提交 until the add answers
            answered.countDown();
            settle(1000);
            // Once the latch opens and the answer arrives, the same latest dialog must be
            // dismissed.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Counted down again in case an assertion threw first; a second countDown on a zero
            // latch does nothing.
            answered.countDown();
            backEnd.handle("/House/AddCorrection", adds);
        }
    }

    /** The mine tab, then its "房源纠错" function. */
    private static Activity openCorrections(MainFrameActivity main) throws Exception {
        // Switches to the mine tab and waits 500 ms so its function list is laid out before being
        // searched.
        main.findViewById(R.id.rb_mine).performClick();
        settle(500);
        ViewGroup functions = main.findViewById(R.id.rlAlwaysFunctionList);
        View entry = null;
        // Stops at the first child whose subtree holds the exact text; a missing entry fails the
        // assertion instead of an NPE.
        for (int i = 0; i < functions.getChildCount() && entry == null; i++) {
            if (contains(functions.getChildAt(i), "房源纠错")) entry = functions.getChildAt(i);
        }
        assertNotNull(entry);
        entry.performClick();
        return next();
    }

    // Depth-first search for a TextView whose whole text equals the words; contentEquals compares
    // exactly, so a longer label containing them does not match.
    private static boolean contains(View view, String words) {
        if (view instanceof TextView && words.contentEquals(((TextView) view).getText())) return true;
        if (!(view instanceof ViewGroup)) return false;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            if (contains(((ViewGroup) view).getChildAt(i), words)) return true;
        }
        return false;
    }

    private static String text(View parent, int id) {
        // Throws if the id is absent (NPE) or is not a TextView (ClassCastException), which fails
        // the test at the faulty lookup.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
