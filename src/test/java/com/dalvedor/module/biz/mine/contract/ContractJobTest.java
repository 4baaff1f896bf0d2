package com.dalvedor.module.biz.mine.contract;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.login.service.LoginService;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import start.JobHost;
import start.JobBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.find;
import static start.JobHost.next;
import static start.JobHost.settle;

/**
 * Contracts from the mine tab's "合同": the list shows the company's stored contracts, a search shows the matching
 * one only, and its detail shows the stored contract.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own (see ApprovalJobTest).
@Config(instrumentedPackages = {"com.alibaba.android.arouter", "com.dalvedor.module.biz.mine.contract"})
public class ContractJobTest extends JobBase {
    @Test
    public void theListIsSearchedAndAContractsDetailOpens() throws Exception {
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(LoginService.class, service).create().startCommand(0, 1);
        settle(1500);
        main.findViewById(R.id.rb_mine).performClick();
        settle(1000);
        main.findViewById(R.id.llContract).performClick();
        Activity list = next();
        settle(2000);
        RecyclerView rows = list.findViewById(R.id.rvList);
        assertNotNull(find(rows, "文三新村  31501"));
        assertNotNull(find(rows, "翠苑一区  122302"));

        list.<EditText>findViewById(R.id.search_content).setText("翠苑");
        list.findViewById(R.id.tv_search).performClick();
        settle(1500);
        assertEquals(null, find(rows, "文三新村  31501"));
        assertNotNull(find(rows, "翠苑一区  122302"));
        rows.getChildAt(0).performClick();
        Activity detail = next();
        settle(2000);
        assertEquals("HT2026002", detail.<TextView>findViewById(R.id.contract_number).getText().toString());
        assertEquals("陈房东", detail.<TextView>findViewById(R.id.owner_name).getText().toString());
    }
}
