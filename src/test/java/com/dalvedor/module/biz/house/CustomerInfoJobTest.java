package com.dalvedor.module.biz.house;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.biz.house.customer.activity.CustomerInfoActivity;
import com.dalvedor.module.biz.house.customer.adapter.CustomerItemAdapter;
import com.dalvedor.module.sdk.domain.model.house.HouseCustomer;
import com.dalvedor.module.sdk.SdkTestApp;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import start.JobBase;
import start.JobHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 14 from a sale house's detail: its owner's info lists the owner; a contact added there without a phone is
 * refused with the app's message, one with name and phone is stored and listed; its edited name is stored and listed.
 * A sandbox of its own (instrumentedPackages), as the app keeps its first start in static state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter", "com.dalvedor.module_common.utils.toast", "com.dalvedor.module.biz.house.customer"})
public class CustomerInfoJobTest extends JobBase {
    @Test
    public void anAddedOwnerContactIsStoredAndListed() throws Exception {
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        SdkTestApp.useToasts();
        RecyclerView rows = JobHost.saleList(main);
        rows.getChildAt(0).performClick();
        Activity detail = JobHost.next();
        detail.findViewById(R.id.llCustomer).performClick();
        JobHost.settle(1000);
        Activity owner = JobHost.next();
        assertEquals(CustomerInfoActivity.class, owner.getClass());
        JobHost.tap(owner.findViewById(R.id.titleBar), "新增");
        Activity add = JobHost.next();
        JobHost.settle(600);
        add.findViewById(R.id.tvSave).performClick();
        JobHost.settle(600);
        assertEquals("请填写姓名和电话", JobHost.toast());
        ((EditText) add.findViewById(R.id.etName)).setText("钱女士");
        ((EditText) add.findViewById(R.id.etPhone)).setText("13912345678");
        add.findViewById(R.id.tvSave).performClick();
        JobHost.settle(1500);
        assertEquals("新增业主成功", JobHost.toast());
        assertTrue(add.isFinishing());
        assertEquals("钱女士", backEnd.list("houseCustomers").get(0).getAsJsonObject().get("CustomerName").getAsString());
        shadowOf(owner).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        JobHost.settle(500);
        assertTrue(names(owner).contains("钱女士"));

        RecyclerView contacts = owner.findViewById(R.id.rvList);
        contacts.scrollToPosition(1);
        JobHost.settle(600); // its buttons take a tap half a second after they are made
        contacts.getChildAt(contacts.getChildCount() - 1).findViewById(R.id.tvMore).performClick(); // 钱女士, the last
        JobHost.settle(600);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvEdit).performClick();
        Activity edit = JobHost.next();
        ((EditText) edit.findViewById(R.id.etName)).setText("钱小姐");
        JobHost.settle(600);
        edit.findViewById(R.id.tvSave).performClick();
        JobHost.settle(1500);
        assertEquals("修改业主信息成功", JobHost.toast());
        assertEquals("钱小姐", backEnd.list("houseCustomers").get(0).getAsJsonObject().get("CustomerName").getAsString());
        shadowOf(owner).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        JobHost.settle(500);
        assertTrue(names(owner).contains("钱小姐"));
    }


    /** The names of the owner screen's contacts. */
    private static String names(Activity owner) {
        StringBuilder names = new StringBuilder();
        for (HouseCustomer customer : ((CustomerItemAdapter) ((RecyclerView) owner.findViewById(R.id.rvList)).getAdapter()).getData()) {
            names.append(customer.getCustomerName()).append(' ');
        }
        return names.toString();
    }
}
