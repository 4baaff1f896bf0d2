package com.dalvedor.module.biz.house;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.biz.house.housedetail.views.activities.HouseDetailActivity;
import com.dalvedor.module.sdk.SdkTestApp;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;
import com.dalvedor.soft.android.presentation.snatch.HouseSnatchApplyActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import start.JobBase;
import start.JobHost;

import static org.junit.Assert.assertEquals;
import static start.JobHost.find;
import static start.JobHost.next;
import static start.JobHost.settle;

/**
 * A house of the grab pool shows 抢房 in its detail; an application without its reason is refused with the
 * app's message; with it, it is stored, pending the approval that the company's setting wants, and the detail shows the
 * house as applied for, also when it opens again. A colleague's client of the pool (the seed's company pools clients, for the whole company)
 * is applied for from its detail's "立即抢客" in the same way, and its detail shows it as applied for. A colleague's
 * applications wait in the manager's 待我审批 as approvals of 抢盘 and 抢客; passed, the house and the client are his; a
 * refused one leaves the house in the pool with nobody applying.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter", "com.dalvedor.module_common.utils.toast"})
public class HouseSnatchJobTest extends JobBase {
    @Test
    public void anApplicationForAPoolHouseIsStoredAndShows() throws Exception {
        backEnd.find("houses", "HouseNumber", "S0002").addProperty("IsOverdue", 1); // put in the grab pool
        backEnd.find("demands", "demandNumber", "K0002").addProperty("isOverdue", 1); // a colleague's client in the pool
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        SdkTestApp.useToasts();
        RecyclerView rows = JobHost.saleList(main);
        rows.getChildAt(HouseDetailJobTest.communities(rows).indexOf("文鼎苑")).performClick();
        HouseDetailActivity detail = (HouseDetailActivity) next();
        TextView snatch = detail.findViewById(R.id.tvHeaderSnatch);
        assertEquals(View.VISIBLE, snatch.getVisibility());
        assertEquals("抢房", snatch.getText().toString());

        snatch.performClick();
        Activity apply = next();
        assertEquals(HouseSnatchApplyActivity.class, apply.getClass());
        assertEquals("王经理", ((TextView) apply.findViewById(R.id.tvProposer)).getText().toString());
        find(apply.findViewById(R.id.titleBar), "提交").performClick();
        settle(600);
        assertEquals("请填写申请信息", JobHost.toast());
        assertEquals(0, backEnd.list("ownershipApplications").size());

        ((EditText) apply.findViewById(R.id.etDescription)).setText("业主已联系我，愿意继续委托");
        find(apply.findViewById(R.id.titleBar), "提交").performClick();
        JobHost.settleUntil(20000, () -> backEnd.list("ownershipApplications").size() == 1);
        settle(1500);
        JsonObject stored = backEnd.list("ownershipApplications").get(0).getAsJsonObject();
        assertEquals("业主已联系我，愿意继续委托", stored.get("Reason").getAsString());
        assertEquals(0, stored.get("Status").getAsInt());
        assertEquals(true, apply.isFinishing());
        assertEquals("已抢盘", ((TextView) detail.findViewById(R.id.tvAgentSnatchNow)).getText().toString());

        detail.finish();
        rows.getChildAt(HouseDetailJobTest.communities(rows).indexOf("文鼎苑")).performClick();
        HouseDetailActivity again = (HouseDetailActivity) next();
        assertEquals(View.GONE, again.findViewById(R.id.tvHeaderSnatch).getVisibility());
        assertEquals("已抢盘", ((TextView) again.findViewById(R.id.tvAgentSnatchNow)).getText().toString());

        JobHost.row(JobHost.clients(main, "二手房"), "孙女士").performClick();
        FragmentActivity client = (FragmentActivity) next();
        client.findViewById(R.id.tvAgentSnatchNow).performClick();
        settle(600);
        DialogFragment ask = (DialogFragment) client.getSupportFragmentManager().findFragmentByTag("simple_alert_dialog");
        ask.requireView().findViewById(R.id.mTvPositive).performClick();
        Activity applyClient = next();
        ((EditText) applyClient.findViewById(R.id.etDescription)).setText("客户主动来电，希望由我跟进");
        find(applyClient.findViewById(R.id.titleBar), "提交").performClick();
        JobHost.settleUntil(20000, () -> "已抢客".contentEquals(((TextView) client.findViewById(R.id.tvAgentSnatchNow)).getText()));
        settle(1500);
        assertEquals("客户主动来电，希望由我跟进", backEnd.list("ownershipApplications").get(1).getAsJsonObject().get("Reason").getAsString());
        assertEquals("已抢客", ((TextView) client.findViewById(R.id.tvAgentSnatchNow)).getText().toString());

        // the colleague opens what the manager put in the pools, to snatch it; the manager's private client stays refused
        backEnd.find("houses", "HouseNumber", "S0001").addProperty("IsOverdue", 1);
        backEnd.find("demands", "demandNumber", "K0001").addProperty("isOverdue", 1);
        backEnd.find("demands", "demandNumber", "Z0001").addProperty("modifier", 1); // given to the manager (distribution)
        MainFrameActivity his = JobHost.relaunch(main, "13800000002", "house8899");
        JobHost.row(JobHost.saleList(his), "320万").performClick();
        HouseDetailActivity pooled = (HouseDetailActivity) next();
        assertEquals("抢房", ((TextView) pooled.findViewById(R.id.tvHeaderSnatch)).getText().toString());
        JobHost.row(JobHost.clients(his, "二手房"), "张先生").performClick();
        FragmentActivity pooledClient = (FragmentActivity) next();
        JobHost.settleUntil(20000, () -> ((TextView) pooledClient.findViewById(R.id.tvAgentName)).length() > 0);
        assertEquals("王经理", ((TextView) pooledClient.findViewById(R.id.tvAgentName)).getText().toString());
        JobHost.row(JobHost.clients(his, "租房"), "马先生").performClick();
        FragmentActivity refused = (FragmentActivity) next();
        JobHost.settleUntil(20000, () -> refused.getSupportFragmentManager().findFragmentByTag("simple_alert_dialog") != null);
        assertEquals(null, JobHost.find(refused.getWindow().getDecorView(), "王经理"));

        // his applications wait as approvals (抢盘, 抢客) in the manager's 待我审批, who passes them: the house and the client
        // are his; the manager refuses his own, and 文鼎苑 stays open with nobody applying
        pooled.findViewById(R.id.tvHeaderSnatch).performClick();
        apply(next(), "业主是我的老客户，愿意由我继续跟进", 3);
        pooledClient.findViewById(R.id.tvAgentSnatchNow).performClick();
        settle(600);
        ((DialogFragment) pooledClient.getSupportFragmentManager().findFragmentByTag("simple_alert_dialog")).requireView().findViewById(R.id.mTvPositive).performClick();
        apply(next(), "客户是我带看过的，希望由我跟进", 4);
        MainFrameActivity manager = JobHost.relaunch(his, "13800000001", "agent2026");
        String li = backEnd.find("users", "userName", "李置业").get("pkUser").getAsString();
        decide(manager, "李置业提交的抢盘", R.id.contract_opera_two, () -> li.equals(backEnd.find("houses", "HouseNumber", "S0001").get("PKUserOwner").getAsString()));
        decide(manager, "李置业提交的抢客", R.id.contract_opera_two, () -> li.equals(backEnd.find("demands", "demandNumber", "K0001").get("pkUserOwner").getAsString()));
        decide(manager, "王经理提交的抢盘", R.id.contract_opera_one, () -> backEnd.find("approvals", "approvalStatus", "-1") != null);
        assertEquals(1, backEnd.find("houses", "HouseNumber", "S0002").get("IsOverdue").getAsInt());
        JobHost.row(JobHost.saleList(manager), "文鼎苑").performClick();
        assertEquals("房源维护人【可抢盘】", ((TextView) next().findViewById(R.id.tvAgentDesc)).getText().toString());
    }

    /** Writes the reason of the application and sends it: the store holds that many approvals. */
    private void apply(Activity apply, String reason, int approvals) throws Exception {
        ((EditText) apply.findViewById(R.id.etDescription)).setText(reason);
        find(apply.findViewById(R.id.titleBar), "提交").performClick();
        JobHost.settleUntil(20000, () -> backEnd.list("approvals").size() == approvals);
        settle(1500);
    }

    /** The manager opens the request of 待我审批 (mine, 审批) and passes or refuses it (the detail's button), until it holds. */
    public static void decide(MainFrameActivity main, String request, int button, java.util.function.BooleanSupplier done) throws Exception {
        main.findViewById(R.id.rb_mine).performClick();
        settle(1000);
        main.findViewById(R.id.llApproval).performClick();
        next().findViewById(R.id.mRlApprovalWaiting).performClick();
        Activity waiting = next();
        JobHost.settleUntil(20000, () -> JobHost.find(waiting.findViewById(R.id.mRvApproval), request) != null);
        JobHost.row(waiting.findViewById(R.id.mRvApproval), request).performClick();
        decide(next(), button, done);
    }

    /** The opened approval's detail refused or passed by its button, then submitted, until done. */
    public static void decide(Activity detail, int button, java.util.function.BooleanSupplier done) throws Exception {
        settle(1500);
        detail.findViewById(button).performClick();
        settle(1500);
        next().findViewById(R.id.approval_submit).performClick();
        JobHost.settleUntil(20000, done);
        settle(1500);
    }
}
