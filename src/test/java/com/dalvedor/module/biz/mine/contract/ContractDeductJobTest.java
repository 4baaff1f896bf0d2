/*
 * Drives one deduction from the contract's commission tab through to its decided approval,
 * checking the screens and the back end's stored contract at each step. Save is pressed twice on
 * the same add screen: first with no type, then with a type picked and an amount typed. The stored
 * record is then compared with the detail tab's row. Three logins follow in order: the first
 * account adds the deduction, the second acts on the approval, and the first reopens the contract
 * to see the outcome.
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

import start.JobBase;
import start.JobHost;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.find;
import static start.JobHost.next;
import static start.JobHost.settle;

/**
 * A contract's deductions from its commission tab: one without a type is refused with the app's message; one of the
 * company's types and an amount is stored with the contract, waiting for its approval, and the tab lists it; the
 * approval (新录扣除费用) waits in 李置业's 待我审批, and refused, the reopened tab shows the deduction 被驳回.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own (see ApprovalJobTest).
@Config(instrumentedPackages = {"com.alibaba.android.arouter", "com.dalvedor.module.biz.mine.contract"})
public class ContractDeductJobTest extends JobBase {
    @Test
    public void aDeductionIsStoredAndListed() throws Exception {
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        Activity detail = JobHost.contract(main, "文三新村  31501", "佣金");
        detail.findViewById(R.id.tvReceivableDeductCost).performClick();
        settle(500);
        // The add button belongs to the deduct tab, so that tab must be opened before the button
        // is clicked.
        detail.findViewById(R.id.add_commission_or_deduct).performClick();
        Activity add = next();
        settle(1500);
        // Nothing has been chosen yet, so this save trips the form's type check.
        add.findViewById(R.id.tvSave).performClick();
        settle(500);
        assertEquals("请选择类型", JobHost.toast());

        add.findViewById(R.id.tvChooseType).performClick();
        Activity types = next();
        // The type list loads asynchronously, so the test waits up to 20 seconds for the 过户费 row
        // and then settles again before tapping it.
        JobHost.settleUntil(20000, () -> JobHost.row(types.findViewById(R.id.contract_condition_recy), "过户费") != null);
        settle(1500);
        JobHost.row(types.findViewById(R.id.contract_condition_recy), "过户费").performClick();
        settle(500);
        // Robolectric does not hand a finished activity's result back to its caller, so the
        // picker's result code and intent are delivered to the add screen by hand, matched to the
        // request the add screen started.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        settle(500);
        // The amount is typed as the text 3000 and checked further down as the stored number 3000.
        add.<EditText>findViewById(R.id.etAmount).setText("3000");
        add.findViewById(R.id.tvSave).performClick();
        JobHost.settleUntil(20000, () -> "申请已提交，审批后生效".equals(JobHost.toast()));
        settle(1500);
        assertEquals("申请已提交，审批后生效", JobHost.toast());
        // The new record is read as element 0, which holds only while this contract's stored
        // deductions start out empty.
        JsonObject stored = backEnd.find("contracts", "PKDealContract", "a1000000-0000-0000-0000-000000000001")
                .getAsJsonArray("DeductCostRecords").get(0).getAsJsonObject();
        assertEquals("过户费", stored.get("DeductCostType").getAsString());
        assertEquals(3000, stored.get("Amount").getAsInt());
        // The detail screen, still under the add screen, refreshes its tab, so the test waits for
        // a row of the new type in its whole window.
        JobHost.settleUntil(20000, () -> JobHost.row(detail.getWindow().getDecorView(), "过户费") != null);
        settle(1500);
        View row = JobHost.row(detail.getWindow().getDecorView(), "过户费");
        assertEquals("3000", row.<TextView>findViewById(R.id.tvAmount).getText().toString());
        // While the approval is still waiting, the row's status reads 待审核.
        assertEquals("待审核", row.<TextView>findViewById(R.id.tvStatus).getText().toString());

        MainFrameActivity his = JobHost.relaunch(main, "13800000002", "house8899");
        // The second account acts on the waiting approval, and the wait ends when the record
        // fetched above reads Status 3.
        HouseSnatchJobTest.decide(his, "王经理提交的新录扣除费用", R.id.contract_opera_one, () -> stored.get("Status").getAsInt() == 3);
        // A fresh login opens a new detail screen, so its deduct tab has to be clicked again
        // before the row can show the decided status.
        Activity again = JobHost.contract(JobHost.relaunch(his, "13800000001", "agent2026"), "文三新村  31501", "佣金");
        again.findViewById(R.id.tvReceivableDeductCost).performClick();
        JobHost.settleUntil(20000, () -> JobHost.row(again.getWindow().getDecorView(), "过户费") != null);
        assertEquals("被驳回", JobHost.row(again.getWindow().getDecorView(), "过户费").<TextView>findViewById(R.id.tvStatus).getText().toString());
    }
}
