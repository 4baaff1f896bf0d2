/*
 * Drives a commission receipt through its whole life on one contract, acting as the agent and then
 * as the approver by logging in and out of the main frame. The agent's receipt form is kept in the
 * static `add`, which `choose` fills one list at a time before each save. Each step opens a
 * screen, waits for its data, taps, and then checks the toast, the stored contract record or the
 * commission tab's rows. The approver's decisions go through `HouseSnatchJobTest.decide`, and
 * between them the agent edits the refused receipt and resubmits it.
 */
package com.dalvedor.module.biz.mine.contract;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.biz.house.HouseSnatchJobTest;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import start.JobBase;
import start.JobHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.find;
import static start.JobHost.next;
import static start.JobHost.settle;

/**
 * A contract's commission receipts from its commission tab: one without a type is refused with the app's message; one
 * of the company's types, paid by the client in cash to an agent, is stored with the contract, waiting for its
 * approval, and the tab lists it; the approval (新录佣金) waits in 李置业's 待我审批; refused, the receipt edited from its
 * detail (修改) and submitted again (再次提审) waits 待审核 for a new one, and passed, the reopened tab shows it 已审核.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own (see ApprovalJobTest).
@Config(instrumentedPackages = {"com.alibaba.android.arouter", "com.dalvedor.module.biz.mine.contract"})
public class ContractReceiptJobTest extends JobBase {
    // The receipt form currently open; `choose` reads it, so it must be set before any call, and
    // it is set again when the edit form replaces it.
    private static Activity add;

    @Test
    public void aReceiptIsStoredAndListed() throws Exception {
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        // Opens the contract's detail on the 佣金 tab, where the add button and the receipt rows
        // live.
        Activity detail = JobHost.contract(main, "文三新村  31501", "佣金");
        detail.findViewById(R.id.add_commission_or_deduct).performClick();
        add = next();
        settle(1500);
        // The label rides along as the assertion message, so a failure names the missing word.
        for (String label : new String[] {"类型", "交佣方", "收款方式", "收款人", "保存"}) { // the form's words
            assertNotNull(label, JobHost.find(add.getWindow().getDecorView(), label));
        }
        // Saving the empty form must stop at the first check, the type, before anything is sent.
        add.findViewById(R.id.save_add_cms).performClick();
        settle(500);
        assertEquals("请选择类型", JobHost.toast());

        choose(R.id.choose_commission_type, "中介费");
        choose(R.id.choose_com_part, "客户");
        choose(R.id.choose_payment_type, "现金");
        add.<EditText>findViewById(R.id.commission_money).setText("5000");
        add.findViewById(R.id.choose_cms_payperson).performClick();
        Activity staff = next();
        // Waits up to 20000 for the staff list to load the row, and the extra settle lets the list
        // finish before the tap.
        JobHost.settleUntil(20000, () -> JobHost.row(staff.findViewById(R.id.rvChoose), "王经理") != null);
        settle(2000);
        JobHost.row(staff.findViewById(R.id.rvChoose), "王经理").performClick();
        staff.findViewById(R.id.tvSure).performClick();
        settle(1000);
        add.findViewById(R.id.save_add_cms).performClick();
        JobHost.settleUntil(20000, () -> "申请已提交，审批后生效".equals(JobHost.toast()));
        settle(2000);
        assertEquals("申请已提交，审批后生效", JobHost.toast());
        // Takes the first of the contract's BrokerageRecords, so this assumes the contract held no
        // receipt before this save.
        JsonObject stored = backEnd.find("contracts", "PKDealContract", "a1000000-0000-0000-0000-000000000001")
                .getAsJsonArray("BrokerageRecords").get(0).getAsJsonObject();
        assertEquals("中介费", stored.get("BrokerageType").getAsString());
        assertEquals(5000, stored.get("Amount").getAsInt());
        // The payee key must match the staff member picked from the list above.
        assertEquals("e0000000-0000-0000-0000-000000000001", stored.get("PKUserBrokerage").getAsString());
        // The tab reloads after the save, so the check waits for the new row instead of reading
        // the list at once.
        JobHost.settleUntil(20000, () -> JobHost.row(detail.getWindow().getDecorView(), "中介费") != null);
        settle(1500);
        View row = JobHost.row(detail.getWindow().getDecorView(), "中介费");
        assertEquals("5000", row.<TextView>findViewById(R.id.tvAmount).getText().toString());
        assertEquals("客户", row.<TextView>findViewById(R.id.tvName).getText().toString());
        assertEquals("待审核", row.<TextView>findViewById(R.id.tvStatus).getText().toString());

        MainFrameActivity his = JobHost.relaunch(main, "13800000002", "house8899");
        // The lambda re-reads `stored`, the object fetched after the first save, rather than
        // fetching the contract again.
        HouseSnatchJobTest.decide(his, "王经理提交的新录佣金", R.id.contract_opera_one, () -> stored.get("Status").getAsInt() == 3);
        MainFrameActivity mine = JobHost.relaunch(his, "13800000001", "agent2026");
        Activity refused = JobHost.contract(mine, "文三新村  31501", "佣金");
        // A new detail is opened after the relaunch, and its row is found by its 被驳回 status.
        JobHost.settleUntil(20000, () -> JobHost.row(refused.getWindow().getDecorView(), "被驳回") != null);
        JobHost.row(refused.getWindow().getDecorView(), "被驳回").performClick();
        find(next().findViewById(R.id.ccm_detail_title), "修改").performClick();
        // The edit form replaces the first one in `add`.
        add = next();
        settle(1500);
        add.<EditText>findViewById(R.id.commission_money).setText("5500");
        add.findViewById(R.id.save_add_cms).performClick();
        settle(1500);
        // Saving an edited, refused receipt asks through a dialog; 再次提审 resubmits it.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "再次提审").performClick();
        // The row is found by its new amount, 5500, which shows that the edit reached the list.
        JobHost.settleUntil(20000, () -> JobHost.row(refused.getWindow().getDecorView(), "5500") != null);
        assertEquals("待审核", JobHost.row(refused.getWindow().getDecorView(), "5500").<TextView>findViewById(R.id.tvStatus).getText().toString());
        his = JobHost.relaunch(mine, "13800000002", "house8899");
        HouseSnatchJobTest.decide(his, "王经理提交的新录佣金", R.id.contract_opera_two, () -> stored.get("Status").getAsInt() == 1);
        // Logs back in as the agent and opens a fresh detail, so the status shown comes from a new
        // load.
        Activity again = JobHost.contract(JobHost.relaunch(his, "13800000001", "agent2026"), "文三新村  31501", "佣金");
        JobHost.settleUntil(20000, () -> JobHost.row(again.getWindow().getDecorView(), "中介费") != null);
        assertEquals("已审核", JobHost.row(again.getWindow().getDecorView(), "中介费").<TextView>findViewById(R.id.tvStatus).getText().toString());
    }

    /** Taps the field, the row with the words in the list that it opens, and hands the choice back. */
    private static void choose(int field, String words) throws Exception {
        // Each field opens its own list screen, which `next` returns.
        add.findViewById(field).performClick();
        Activity choice = next();
        JobHost.settleUntil(20000, () -> JobHost.row(choice.findViewById(R.id.contract_condition_recy), words) != null);
        settle(1500);
        JobHost.row(choice.findViewById(R.id.contract_condition_recy), words).performClick();
        settle(500);
        // Robolectric does not deliver a finished screen's result on its own, so the chooser's
        // result code and intent are handed to the form under the intent it started for result.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
        settle(500);
        // The field shows the chosen words only once the result has been handled.
        assertEquals(words, add.<TextView>findViewById(field).getText().toString());
    }
}
