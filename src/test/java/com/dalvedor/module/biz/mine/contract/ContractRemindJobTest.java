package com.dalvedor.module.biz.mine.contract;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.soft.android.Presentation.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import start.JobBase;
import start.JobHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static start.JobHost.find;
import static start.JobHost.next;
import static start.JobHost.settle;

/**
 * A rent contract's reminders from its detail's reminder button: its expiry reminder is set, stored for the contract,
 * and its reminders, opened again, hold it.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own (see ApprovalJobTest).
@Config(instrumentedPackages = {"com.alibaba.android.arouter", "com.dalvedor.module.biz.mine.contract"})
public class ContractRemindJobTest extends JobBase {
    @Test
    public void anExpiryReminderIsStoredAndListed() throws Exception {
        Activity list = JobHost.contracts(JobHost.mainFrame("13800000001", "agent2026"));
        list.<EditText>findViewById(R.id.search_content).setText("翠苑");
        list.findViewById(R.id.tv_search).performClick();
        settle(1500);
        list.<RecyclerView>findViewById(R.id.rvList).getChildAt(0).performClick();
        Activity detail = next();
        settle(2000);
        Activity reminders = reminders(detail);
        reminders.findViewById(R.id.tvSetRemind).performClick();
        Activity set = next();
        settle(1500);
        JobHost.touch(find(set.findViewById(R.id.mClExpireRemind), "合同到期提醒")); // a finger on the row's words
        assertTrue(set.<CompoundButton>findViewById(R.id.mSwitchRemind).isChecked());
        assertNotNull(find(set.findViewById(R.id.mClRentRemind), "定期收租提醒"));
        JobHost.touch(set.findViewById(R.id.mBtSure));
        JobHost.settleUntil(20000, () -> "添加提醒成功".equals(JobHost.toast()));
        assertEquals("添加提醒成功", JobHost.toast());
        JsonObject stored = backEnd.list("reminders").get(0).getAsJsonObject();
        assertEquals(9, stored.get("dalvedorReminderType").getAsInt());
        assertEquals("a1000000-0000-0000-0000-000000000002", stored.get("pKObject").getAsString());

        reminders.finish();
        reminders = reminders(detail);
        // the contract's reminders, synced from the store, are the list's rows
        assertEquals(1, reminders.<RecyclerView>findViewById(R.id.rvContractRemind).getChildCount());
    }

    /** Taps the detail's reminder button, the second of its title bar's menu pictures. */
    private static Activity reminders(Activity detail) throws Exception {
        ViewGroup bar = detail.findViewById(R.id.tbContractDetailTitle);
        View menu = bar.findViewById(R.id.ivTitleBarMenuImage);
        bar.getChildAt(bar.indexOfChild(menu) + 1).performClick();
        Activity reminders = next();
        settle(2000);
        return reminders;
    }
}
