package com.dalvedor.module.biz.mine.contract;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.biz.mine.contract.adapter.ContractRemindAdapter;
import com.dalvedor.soft.android.Presentation.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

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
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.find;
import static start.JobHost.next;
import static start.JobHost.row;
import static start.JobHost.settle;

/**
 * A rent contract's reminders from its detail's reminder button: its expiry and monthly rent reminders are set (the
 * expiry's for a colleague picked too), stored for the contract, listed by its reminders at once, and its reminders, opened again, hold them.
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
        // its 提醒对象: the reminders' picker finds 李置业 by 李, and the expiry reminder reminds him
        JobHost.touch(set.findViewById(R.id.mCvRemindObject).findViewById(R.id.mEtItemContent));
        Activity picker = next();
        picker.<EditText>findViewById(R.id.etSearch).setText("李");
        settle(300);
        row(picker.findViewById(R.id.rvUser), "李置业").performClick();
        find(picker.findViewById(R.id.titleBar), "确定").performClick();
        JobHost.result(picker, set);
        JobHost.touch(find(set.findViewById(R.id.mClRentRemind), "定期收租提醒")); // and the monthly rent's, repeating without end
        JobHost.touch(set.findViewById(R.id.mBtSure));
        JobHost.settleUntil(20000, () -> "添加提醒成功".equals(JobHost.toast()));
        assertEquals("添加提醒成功", JobHost.toast());
        JsonObject stored = backEnd.find("reminders", "dalvedorReminderType", "9");
        assertEquals("a1000000-0000-0000-0000-000000000002", stored.get("pKObject").getAsString());
        assertTrue(stored.getAsJsonArray("pKUsers").contains(new JsonPrimitive("e0000000-0000-0000-0000-000000000002")));

        shadowOf(reminders).receiveResult(set.getIntent(), shadowOf(set).getResultCode(), shadowOf(set).getResultIntent());
        RecyclerView rows = reminders.findViewById(R.id.rvContractRemind); // the reminders, back on top, load them
        JobHost.settleUntil(20000, () -> find(rows, "租房定期收租提醒,翠苑一区,2室1厅1卫") != null);
        assertNotNull(find(rows, "租房定期收租提醒,翠苑一区,2室1厅1卫"));
        reminders.finish();
        reminders = reminders(detail);
        // the contract's reminders, synced from the store, are the list's rows
        assertTrue(((ContractRemindAdapter) reminders.<RecyclerView>findViewById(R.id.rvContractRemind).getAdapter()).getData().stream().anyMatch(i -> i.getReminderType() == 9));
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
