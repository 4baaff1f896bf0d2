/*
 * Checks two results of the shared contract-detail holder against hand-built detail responses: the
 * balance left on one payment, and a three-level audit state. Each test fills a fresh response,
 * hands it to the holder and reads the result back. The same instance serves every test, so
 * tearDown clears it afterwards.
 */
package com.dalvedor.module.biz.mine.contract;

import static org.junit.Assert.assertEquals;

import com.dalvedor.module.sdk.SdkTestApp;
import com.dalvedor.module.sdk.domain.model.ContractModel;
import com.dalvedor.module.sdk.domain.model.contract.AchievementShareRatioRecordModel;
import com.dalvedor.module.sdk.domain.model.contract.BrokerageRecodModel;
import com.dalvedor.module.sdk.domain.model.contract.CashRebateModel;
import com.dalvedor.module.sdk.domain.model.contract.DeductCostRecordModel;
import com.dalvedor.module.sdk.net.apis.contracts.ContractDetailResponse;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The contract screens split and audit money from the balances this holder computes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ContractDetailManagerTest {
    private ContractDetailManager manager;
    private ContractDetailResponse detail;

    @Before
    public void setUp() {
        SdkTestApp.use();
        manager = ContractDetailManager.INSTANCE;
        // Every list starts empty and non-null, so each test adds only the records its numbers
        // depend on.
        detail = new ContractDetailResponse();
        detail.ContractModel = new ContractModel();
        detail.BrokerageRecords = new ArrayList<>();
        detail.DeductCostRecords = new ArrayList<>();
        detail.AchievementShareRatioRecords = new ArrayList<>();
        detail.CashRebateModels = new ArrayList<>();
    }

    @After
    public void tearDown() {
        manager.clear();
    }

    /**
     * A payment record; in the tests below, status 1 counts as approved and 0 as pending.
     */
    private static BrokerageRecodModel payment(String pk, String amount, int status) {
        BrokerageRecodModel r = new BrokerageRecodModel();
        r.setPKBrokerageRecord(pk);
        r.setAmount(amount);
        r.setStatus(status);
        return r;
    }

    /**
     * A deduction is tied to its payment only through PKBrokerageRecord, so p2's deduction must
     * leave p1's balance untouched.
     */
    private static DeductCostRecordModel deduct(String pkRecord, String amount, int status) {
        DeductCostRecordModel d = new DeductCostRecordModel();
        d.setPKBrokerageRecord(pkRecord);
        d.setAmount(amount);
        d.setStatus(status);
        return d;
    }

    /**
     * A split carries its own key, used to leave itself out while it is being edited, and a delete
     * flag that drops it from the sums.
     */
    private static AchievementShareRatioRecordModel split(String pk, String pkRecord, String received, boolean deleted) {
        AchievementShareRatioRecordModel s = new AchievementShareRatioRecordModel();
        s.setPKAchievementShareRatioRecord(pk);
        s.setPKBrokerageRecord(pkRecord);
        s.setReceivedAmount(received);
        s.setDeleteStatus(deleted);
        return s;
    }

    @Test
    public void paymentBalanceTakesOffOnlyApprovedDeductsLiveSplitsAndApprovedRebates() {
        detail.BrokerageRecords.add(payment("p1", "1000.00", 1));
        detail.DeductCostRecords.addAll(Arrays.asList(
                deduct("p1", "100.00", 1), deduct("p1", "50.00", 0), deduct("p2", "999.00", 1)));
        detail.AchievementShareRatioRecords.addAll(Arrays.asList(
                split("s1", "p1", "200.00", false), split("s2", "p1", "300.00", true)));
        detail.CashRebateModels.addAll(Arrays.asList(
                new CashRebateModel(1, "c1", 50.0, "", "p1", 1), new CashRebateModel(2, "c2", 70.0, "", "p1", 0)));
        // These contract-wide figures feed only the case with no payment chosen: 800 - 300 = 500.
        detail.ReceivableAchievementAmount = 800.0;
        detail.ReceivableAchievementValueAmount = 300.0;
        manager.getContractDetail().setValue(detail);

        // 1000 - 100 (approved deduction) - 200 (live split s1) - 50 (rebate c1, last argument 1)
        // = 650. The pending 50, p2's 999, deleted s2 and c2 (last argument 0) are left out.
        assertEquals(650.0, manager.getDeductedBalanceByPKBrokerageRecord("p1", null), 0.001);
        // editing split s1 gives its own 200 back to the balance
        assertEquals(850.0, manager.getDeductedBalanceByPKBrokerageRecord("p1", "s1"), 0.001);
        // no payment chosen: the contract-wide receivable achievement left
        assertEquals(500.0, manager.getDeductedBalanceByPKBrokerageRecord("", null), 0.001);
        assertEquals(0.0, manager.getDeductedBalanceByPKBrokerageRecord("unknown", null), 0.001);
    }

    @Test
    public void auditStateFollowsPendingAndPaidAgainstCommission() {
        // The payments are measured against sell plus buy commission, 3000 + 2000 = 5000.
        detail.ContractModel.setAmountBrokerageSell(3000.0);
        detail.ContractModel.setAmountBrokerageBuy(2000.0);
        manager.getContractDetail().setValue(detail);
        assertEquals("no payments yet", 2, manager.getAuditComplete());

        // The detail is edited in place after setValue, with no second setValue, so the holder
        // reads the new payments from the same object.
        detail.BrokerageRecords.add(payment("p1", "3000.00", 1));
        // An approved 3000 is below 5000 and nothing is pending, so the state stays 2.
        assertEquals("paid below commission", 2, manager.getAuditComplete());

        detail.BrokerageRecords.add(payment("p2", "2000.00", 0));
        // One pending payment, p2 at status 0, gives state 1.
        assertEquals("a payment waits for audit", 1, manager.getAuditComplete());

        detail.BrokerageRecords.get(1).setStatus(1);
        // Approved 3000 + 2000 = 5000 reaches the commission, giving state 0.
        assertEquals("commission fully paid", 0, manager.getAuditComplete());
    }
}
