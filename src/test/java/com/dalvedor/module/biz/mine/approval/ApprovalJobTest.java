package com.dalvedor.module.biz.mine.approval;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.biz.message.announcement.AnnouncementJobTest;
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
import org.robolectric.shadows.ShadowToast;

import start.JobHost;
import start.JobBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.next;
import static start.JobHost.settle;

/**
 * Approvals from the mine tab's "审批": the first user applies for leave (a short reason is refused and nothing is
 * stored; with a long one, 提交 is reached by dragging the form up), two requests wait for their approver, the second user finds them
 * among his system messages (one opens its request) and waiting, refuses one with a note (its
 * history shows the note) and passes the other with a note, and the applicant, on the app started again, sees the
 * refusal among the requests initiated and, in its detail, the note in its history; the search there finds it alone.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own (its own package instrumented too): SharePrefManager keeps the first Application that it meets
// and reads the stored login from it, so after another job's test in the same sandbox this one's login would not be read.
@Config(instrumentedPackages = {"com.alibaba.android.arouter", "com.dalvedor.module.biz.mine.approval"})
public class ApprovalJobTest extends JobBase {
    /** The main frame of the user logged in last. */
    private static MainFrameActivity current;
    @Test
    public void aLeaveApplicationWaitsForTheApproverWhoPassesItWithANote() throws Exception {
        Activity manage = approvals(JobHost.mainFrame("13800000001", "agent2026"));
        manage.findViewById(R.id.mRlApprovalLeave).performClick();
        Activity leave = next();
        EditText reason = leave.findViewById(R.id.edt_attendance_apply_leave_reason);
        reason.setText("有事");
        leave.findViewById(R.id.btn_submit).performClick();
        assertEquals("请假理由4-200字", toast());
        assertEquals(0, backEnd.list("approvals").size());

        reason.setText("家中有事需要处理，周六陪家人去杭州东站接亲戚");
        submit(leave); // a finger drags the form up to 提交 and touches it
        settle(1500);
        assertEquals("申请已提交，审批后生效", toast());
        JsonObject stored = backEnd.list("approvals").get(0).getAsJsonObject();
        assertEquals(14, stored.get("type").getAsInt());
        assertEquals(0, stored.get("approvalStatus").getAsInt());
        assertTrue(stored.get("applyContent").getAsString().contains("家中有事需要处理"));
        manage.findViewById(R.id.mRlApprovalLeave).performClick(); // a second, which the approver refuses
        leave = next();
        ((EditText) leave.findViewById(R.id.edt_attendance_apply_leave_reason)).setText("孩子生病需要照顾");
        leave.findViewById(R.id.btn_submit).performClick();
        JobHost.settleUntil(20000, () -> backEnd.list("approvals").size() == 2);
        settle(1500);
        assertEquals(2, backEnd.list("approvals").size());

        MainFrameActivity approver = relaunch("13800000002", "house8899");
        approver.findViewById(R.id.rb_message).performClick(); // the requests came to him as system messages, which open them
        settle(500);
        AnnouncementJobTest.clickRow(approver.findViewById(R.id.xrv_messages), "系统消息");
        Activity notices = next();
        JobHost.settleUntil(20000, () -> JobHost.find(notices.getWindow().getDecorView(), "王经理的请假申请") != null);
        JobHost.tap(notices.getWindow().getDecorView(), "王经理的请假申请");
        assertEquals("待审批", ((TextView) next().findViewById(R.id.approval_status)).getText().toString());
        manage = approvals(approver);
        assertEquals("2", ((TextView) manage.findViewById(R.id.mTvRedWaiting)).getText().toString());
        manage.findViewById(R.id.mRlApprovalWaiting).performClick();
        RecyclerView list = next().findViewById(R.id.mRvApproval);
        assertEquals("王经理提交的请假", ((TextView) list.getChildAt(0).findViewById(R.id.mTvTitle)).getText().toString());
        list.getChildAt(0).performClick();
        Activity detail = next();
        detail.findViewById(R.id.contract_opera_one).performClick();
        Activity suggest = next();
        ((EditText) suggest.findViewById(R.id.approval_suggest)).setText("时间冲突，请改期");
        suggest.findViewById(R.id.approval_submit).performClick();
        JobHost.settleUntil(20000, () -> backEnd.find("approvals", "approvalStatus", "-1") != null);
        settle(1500);
        shadowOf(detail).receiveResult(new Intent(detail, suggest.getClass()), 100, null);
        settle(1000);
        assertEquals("审批驳回", ((TextView) detail.findViewById(R.id.approval_status)).getText().toString());
        assertNotNull(JobHost.find(detail.findViewById(R.id.rvApproval), "时间冲突，请改期")); // the history, with the note
        detail.finish();

        manage.findViewById(R.id.mRlApprovalWaiting).performClick();
        list = next().findViewById(R.id.mRvApproval);
        list.getChildAt(0).performClick();
        detail = next();
        assertEquals("待审批", ((TextView) detail.findViewById(R.id.approval_status)).getText().toString());

        detail.findViewById(R.id.contract_opera_two).performClick();
        suggest = next();
        ((EditText) suggest.findViewById(R.id.approval_suggest)).setText("同意，注意安全");
        suggest.findViewById(R.id.approval_submit).performClick();
        JobHost.settleUntil(20000, () -> backEnd.find("approvals", "approvalStatus", "1") != null);
        settle(1500);
        assertTrue(suggest.isFinishing());
        shadowOf(detail).receiveResult(new Intent(detail, suggest.getClass()), 100, null);
        settle(1000);
        assertEquals("审批通过", ((TextView) detail.findViewById(R.id.approval_status)).getText().toString());
        assertEquals("同意，注意安全", backEnd.find("approvals", "approvalStatus", "1").get("approvalComment").getAsString());
        assertEquals("时间冲突，请改期", backEnd.find("approvals", "approvalStatus", "-1").get("approvalComment").getAsString());

        manage = approvals(relaunch("13800000001", "agent2026"));
        manage.findViewById(R.id.mRlApprovalInitiate).performClick();
        Activity initiated = next();
        list = initiated.findViewById(R.id.mRvApproval);
        // the first row, as in the approver's list: the request refused
        assertEquals("审批驳回", ((TextView) list.getChildAt(0).findViewById(R.id.mTvApprovalStatus)).getText().toString());
        list.getChildAt(0).performClick(); // its detail: the state and the history with the approver's note
        detail = next();
        assertEquals("审批驳回", ((TextView) detail.findViewById(R.id.approval_status)).getText().toString());
        assertNotNull(JobHost.find(detail.findViewById(R.id.rvApproval), "时间冲突，请改期"));
        detail.finish();

        // the search among the requests initiated finds the one whose reason holds the words, and no other
        initiated.findViewById(R.id.mTvSearch).performClick();
        Activity search = next();
        ((EditText) search.findViewById(R.id.mEtKeyWord)).setText("孩子");
        search.findViewById(R.id.mTvSearch).performClick();
        settle(1500);
        list = search.findViewById(R.id.mFrameLayout).findViewById(R.id.mRvApproval);
        int found = 0;
        for (int i = 0; i < list.getChildCount(); i++) if (list.getChildAt(i).findViewById(R.id.mTvApprovalStatus) != null) found++;
        assertEquals(1, found);
        assertEquals("审批驳回", ((TextView) list.getChildAt(0).findViewById(R.id.mTvApprovalStatus)).getText().toString());
        assertEquals("共找到1条申请记录", toast());

        // the next search finds the other request alone
        ((EditText) search.findViewById(R.id.mEtKeyWord)).setText("家中");
        search.findViewById(R.id.mTvSearch).performClick();
        settle(1500);
        assertEquals("共找到1条申请记录", toast());
        found = 0;
        for (int i = 0; i < list.getChildCount(); i++) if (list.getChildAt(i).findViewById(R.id.mTvApprovalStatus) != null) found++;
        assertEquals(1, found);
        assertEquals("审批通过", ((TextView) list.getChildAt(0).findViewById(R.id.mTvApprovalStatus)).getText().toString());
    }

    /** The end date picked in the filter of the requests initiated is the one that the filter shows when opened again. */
    @Test
    public void theFilterShowsTheEndDatePickedAfterTheListLoads() throws Exception {
        approvals(JobHost.mainFrame("13800000001", "agent2026")).findViewById(R.id.mRlApprovalInitiate).performClick();
        Activity initiated = next();
        initiated.findViewById(R.id.mIvScreening).performClick();
        View filter = shadowOf(initiated.getApplication()).getLatestPopupWindow().getContentView();
        filter.findViewById(R.id.mTvEndDate).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick(); // today, the picker's first date
        String today = java.time.LocalDate.now(start.PhoneClock.clock()).toString();
        assertEquals(today, ((TextView) filter.findViewById(R.id.mTvEndDate)).getText().toString());
        filter.findViewById(R.id.mBtConfirm).performClick();
        settle(1500);
        initiated.findViewById(R.id.mIvScreening).performClick();
        filter = shadowOf(initiated.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(today, ((TextView) filter.findViewById(R.id.mTvEndDate)).getText().toString());
    }

    /** The phone turns on 待我审批: the list restored is the one shown, and no second list is laid over it. */
    @Test
    public void theWaitingListTurnedKeepsOneList() throws Exception {
        approvals(JobHost.mainFrame("13800000001", "agent2026")).findViewById(R.id.mRlApprovalWaiting).performClick();
        Activity waiting = next();
        settle(1500);
        org.robolectric.android.controller.ActivityController<?> turning = org.robolectric.util.ReflectionHelpers.getField(shadowOf(waiting), "controller");
        androidx.fragment.app.FragmentActivity turned = (androidx.fragment.app.FragmentActivity) turning.recreate().get();
        settle(1500);
        int lists = 0;
        for (androidx.fragment.app.Fragment f : turned.getSupportFragmentManager().getFragments()) if (f instanceof com.dalvedor.module.biz.mine.approval.list.fragment.ApprovalListFragment) lists++;
        assertEquals(1, lists);
    }

    /** A finger drags the form up from the screen's lower part, then touches 提交 where it shows (only there it reaches it). */
    private static void submit(Activity form) throws Exception {
        JobHost.finger(form.getWindow().getDecorView(), 160, 400, 160, 100, 0);
        settle(500);
        View submit = form.findViewById(R.id.btn_submit);
        int[] at = new int[2];
        submit.getLocationInWindow(at);
        float x = at[0] + submit.getWidth() / 2f, y = at[1] + submit.getHeight() / 2f;
        JobHost.finger(submit.getRootView(), x, y, x, y, 50);
    }

    /** The text of the app's latest toast (its own view), once the toasts queued before it have shown. */
    private static String toast() throws Exception {
        settle(4000);
        return JobHost.toast();
    }

    /** The user logs out (mine, settings) and another logs in on the login screen that follows: the main frame. */
    private static MainFrameActivity relaunch(String phone, String password) throws Exception {
        current.findViewById(R.id.rb_mine).performClick();
        current.findViewById(R.id.iv_mine_setting).performClick();
        next().findViewById(R.id.tvLogOut).performClick();
        Intent next = JobHost.logIn(next(), phone, password);
        MainFrameActivity main = Robolectric.buildActivity(MainFrameActivity.class, next).setup().get();
        settle(1000);
        return main;
    }

    /** Runs the service that the login starts, then taps the mine tab's "审批": the approval screen. */
    private static Activity approvals(MainFrameActivity main) throws Exception {
        current = main;
        JobHost.runLoginService();
        main.findViewById(R.id.rb_mine).performClick();
        settle(1000);
        main.findViewById(R.id.llApproval).performClick();
        return next();
    }
}
