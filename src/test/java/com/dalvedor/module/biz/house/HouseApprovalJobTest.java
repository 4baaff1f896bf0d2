package com.dalvedor.module.biz.house;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.sdk.SdkTestApp;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.login.service.LoginService;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import start.JobHost;
import start.JobBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.next;
import static start.JobHost.settle;

/**
 * A house's turn to invalid, asked from its detail's actions, waits as an approval (the company's setting of
 * the type is on, the manager approves it): the house keeps its state, the approvals waiting list it with the state's
 * name and its detail the house's maintainer; refused it leaves the house as it was, and asked again its pass turns
 * the house invalid, which the sale list's state 全部无效 lists alone. An application for a high-quality house waits the same way, and its pass marks the house; so
 * does a change of the house's special tag, picked among its tags in the detail, whose pass sets the house's tags.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter", "com.dalvedor.module_common.utils.toast"})
public class HouseApprovalJobTest extends JobBase {
    @Test
    public void anInvalidationWaitsForItsApprovalWhosePassChangesTheHouse() throws Exception {
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        SdkTestApp.useToasts();
        Activity approval = ask(main, "房源转无效");
        approval.findViewById(R.id.tvSubmit).performClick();
        settle(600);
        assertEquals("请填写必填项", JobHost.toast());
        submit(approval);
        JsonObject house = backEnd.find("houses", "HouseNumber", "S0001");
        assertEquals(0, house.get("BusinessState").getAsInt());
        assertEquals(4, backEnd.list("approvals").get(0).getAsJsonObject().get("type").getAsInt());

        JobHost.runLoginService();
        assertTrue(decide(main, R.id.contract_opera_one, "不同意").contains("【状态】他售")); // the waiting row names the state
        assertEquals("王经理", person); // 维  护  人: the house's maintainer
        assertEquals(0, house.get("BusinessState").getAsInt());
        submit(ask(main, "房源转无效"));
        decide(main, R.id.contract_opera_two, "同意");
        assertEquals(54, house.get("BusinessState").getAsInt());

        Activity quality = ask(main, "申请优质房源");
        ((EditText) quality.findViewById(R.id.etReason)).setText("南北通透，业主配合");
        quality.findViewById(R.id.tvSubmit).performClick();
        JobHost.settleUntil(20000, () -> "申请已提交，审批后生效".equals(JobHost.toast()));
        settle(1500);
        assertEquals("申请已提交，审批后生效", JobHost.toast());
        assertEquals(10001, backEnd.list("approvals").get(2).getAsJsonObject().get("type").getAsInt());
        decide(main, R.id.contract_opera_two, "同意");
        assertEquals(1, house.get("IsHighQuality").getAsInt());

        JobHost.saleList(main).getChildAt(0).performClick();
        FragmentActivity detail = (FragmentActivity) next();
        detail.findViewById(R.id.llSpecial).performClick();
        settle(500);
        ActivityController<?> turning = ReflectionHelpers.getField(shadowOf(detail), "controller"); // the phone turns while the tags show
        detail = (FragmentActivity) turning.recreate().get();
        settle(1000);
        assertNull(detail.getSupportFragmentManager().findFragmentByTag("HouseTagDialogFragment")); // closed, not left with a confirm that delivers nothing
        detail.findViewById(R.id.llSpecial).performClick();
        settle(500);
        View tags = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("HouseTagDialogFragment")).requireView();
        JobHost.settleUntil(5000, () -> JobHost.find(tags, "笋盘") != null); // the company's tags come first
        JobHost.tap(tags, "笋盘");
        tags.findViewById(R.id.mTvConfirm).performClick();
        Activity change = next();
        ((EditText) change.findViewById(R.id.etReason)).setText("业主急售，价格低于市场");
        change.findViewById(R.id.tvSubmit).performClick();
        JobHost.settleUntil(20000, () -> "房源特推标签变更申请已提交，审批后生效".equals(JobHost.toast()));
        settle(1500);
        assertEquals("房源特推标签变更申请已提交，审批后生效", JobHost.toast());
        assertFalse(house.has("HouseDealTags"));
        decide(main, R.id.contract_opera_two, "同意");
        assertEquals("笋盘", house.getAsJsonArray("HouseDealTags").get(0).getAsJsonObject().get("TagName").getAsString());

        RecyclerView rows = JobHost.saleList(main); // the invalid (他售) house is the one that 更多's state 全部无效 lists
        ((View) rows.getParent()).findViewById(R.id.nav_item_more).performClick();
        Activity more = next();
        JobHost.tap(more.findViewById(R.id.mRvHouseFilter), "全部有效");
        Activity states = next();
        JobHost.tap(states.getWindow().getDecorView(), "全部无效");
        JobHost.result(states, more);
        more.findViewById(R.id.mTvConfirm).performClick();
        settle(1500);
        assertEquals("[翠苑一区]", HouseDetailJobTest.communities(rows).toString());
    }

    /** The approval screen of the action, asked from the first sale house's detail's actions. */
    private static Activity ask(MainFrameActivity main, String action) throws Exception {
        JobHost.saleList(main).getChildAt(0).performClick();
        Activity detail = next();
        detail.findViewById(R.id.tvLookRecord).performClick();
        settle(500);
        JobHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), action);
        return next();
    }

    private static void submit(Activity approval) throws Exception {
        approval.findViewById(R.id.tvNewStatus).performClick();
        Activity states = next();
        JobHost.tap(states.getWindow().getDecorView(), "他售");
        shadowOf(approval).receiveResult(states.getIntent(), shadowOf(states).getResultCode(), shadowOf(states).getResultIntent());
        ((EditText) approval.findViewById(R.id.etReason)).setText("业主已自行卖出");
        approval.findViewById(R.id.tvSubmit).performClick();
        JobHost.settleUntil(20000, () -> "申请已提交，审批后生效".equals(JobHost.toast()));
        settle(1500);
        assertEquals("申请已提交，审批后生效", JobHost.toast());
    }

    /** The person that the last decided approval's detail named (维护人 of a turn to invalid). */
    private static String person;

    /** The first waiting approval, from the mine tab's approvals, refused or passed by its button; its row's content. */
    private static String decide(MainFrameActivity main, int button, String words) throws Exception {
        main.findViewById(R.id.rb_mine).performClick();
        settle(1000);
        main.findViewById(R.id.llApproval).performClick();
        next().findViewById(R.id.mRlApprovalWaiting).performClick();
        RecyclerView list = next().findViewById(R.id.mRvApproval);
        String content = ((TextView) list.getChildAt(0).findViewById(R.id.mTvContent)).getText().toString();
        list.getChildAt(0).performClick();
        Activity approvalDetail = next();
        person = ((TextView) approvalDetail.findViewById(R.id.approval_replace_person)).getText().toString();
        approvalDetail.findViewById(button).performClick();
        JobHost.settleUntil(20000, () -> shadowOf(approvalDetail.getApplication()).peekNextStartedActivity() != null);
        settle(1000);
        Activity suggest = next();
        ((EditText) suggest.findViewById(R.id.approval_suggest)).setText(words);
        suggest.findViewById(R.id.approval_submit).performClick();
        settle(1500);
        return content;
    }

}
