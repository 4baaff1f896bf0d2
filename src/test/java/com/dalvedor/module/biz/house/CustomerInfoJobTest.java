package com.dalvedor.module.biz.house;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.biz.house.customer.activity.CustomerInfoActivity;
import com.dalvedor.module.biz.house.customer.adapter.CustomerItemAdapter;
import com.dalvedor.module.sdk.domain.model.house.HouseCustomer;
import com.dalvedor.module.sdk.SdkTestApp;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import start.JobBase;
import start.JobHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From a sale house's detail: a look at its owner's phone, already looked at today, first asks with today's count
 * of looks (the company allows two), then is counted; its owner's info lists the owner; a contact added there without a phone is
 * refused with the app's message, one with name and phone is stored and listed; its edited name is stored and listed;
 * made the default, it is the only default listed, as is one added as 默认; deleted, it is gone from the store and the list.
 * A sandbox of its own (instrumentedPackages), as the app keeps its first start in static state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter", "com.dalvedor.module_common.utils.toast", "com.dalvedor.module.biz.house.customer"})
public class CustomerInfoJobTest extends JobBase {
    @Test
    public void anAddedOwnerContactIsStoredAndListed() throws Exception {
        JsonObject company = backEnd.store.getAsJsonObject("company");
        JsonObject setting = JsonParser.parseString(company.get("commonSetting").getAsString()).getAsJsonObject();
        setting.addProperty("DealWatchPhoneTimes", 2); // two looks a house a day
        company.addProperty("commonSetting", setting.toString());
        JsonObject look = new JsonObject(); // a colleague's look at the owner's phone today
        look.addProperty("PKObject", "9a1e0c2b-3d4f-4a5b-8c6d-7e8f90a1b2c1");
        look.addProperty("pkUser", "e0000000-0000-0000-0000-000000000002");
        look.addProperty("LogType", 1);
        look.addProperty("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA).format(new java.util.Date()));
        backEnd.listToSave("houseSecretLooks").add(look);
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        SdkTestApp.useToasts();
        RecyclerView rows = JobHost.saleList(main);
        rows.getChildAt(0).performClick();
        Activity detail = JobHost.next();
        detail.findViewById(R.id.llCustomer).performClick();
        JobHost.settleUntil(20000, () -> ShadowDialog.getLatestDialog() != null && JobHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "该房源电话今日已被查看1次，确定要继续联系业主吗？") != null);
        JobHost.settle(600);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(JobHost.find(dialog, "该房源电话今日已被查看1次，确定要继续联系业主吗？").isShown());
        TextView go = dialog.findViewById(R.id.md_button_positive);
        assertEquals("继续联系", go.getText().toString());
        go.performClick();
        JobHost.settleUntil(20000, () -> shadowOf(detail.getApplication()).peekNextStartedActivity() != null);
        Activity owner = JobHost.next();
        assertEquals(2, backEnd.list("houseSecretLooks").size());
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
        JobHost.settleUntil(20000, () -> "新增业主成功".equals(JobHost.toast()) && add.isFinishing());
        assertEquals("新增业主成功", JobHost.toast());
        assertTrue(add.isFinishing());
        assertEquals("钱女士", backEnd.list("houseCustomers").get(0).getAsJsonObject().get("CustomerName").getAsString());
        shadowOf(owner).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        JobHost.settleUntil(20000, () -> names(owner).contains("钱女士"));
        assertTrue(names(owner).contains("钱女士"));

        RecyclerView contacts = owner.findViewById(R.id.rvList);
        JobHost.settle(300);
        assertEquals(2, contacts.getChildCount()); // both contacts' rows fit on the screen
        contacts.scrollToPosition(1);
        JobHost.settle(600); // its buttons take a tap half a second after they are made
        contacts.getChildAt(contacts.getChildCount() - 1).findViewById(R.id.tvMore).performClick(); // 钱女士, the last
        JobHost.settle(600);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvEdit).performClick();
        Activity edit = JobHost.next();
        assertEquals("修改业主信息", ((TitleBar) edit.findViewById(R.id.titleBar)).getTitleText());
        ((EditText) edit.findViewById(R.id.etName)).setText("钱小姐");
        JobHost.settle(600);
        edit.findViewById(R.id.tvSave).performClick();
        JobHost.settleUntil(20000, () -> "修改业主信息成功".equals(JobHost.toast()));
        assertEquals("修改业主信息成功", JobHost.toast());
        assertEquals("钱小姐", backEnd.list("houseCustomers").get(0).getAsJsonObject().get("CustomerName").getAsString());
        shadowOf(owner).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        JobHost.settleUntil(20000, () -> names(owner).contains("钱小姐"));
        assertTrue(names(owner).contains("钱小姐"));

        JobHost.settle(600);
        contacts.getChildAt(contacts.getChildCount() - 1).findViewById(R.id.tvMore).performClick(); // 钱小姐 made the default
        JobHost.settle(600);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvDefault).performClick();
        JobHost.settleUntil(20000, () -> "设为默认业主成功".equals(JobHost.toast()));
        assertEquals("设为默认业主成功", JobHost.toast());
        assertEquals("钱小姐 ", defaults(owner)); // the only default, the house's owner no more

        JobHost.tap(owner.findViewById(R.id.titleBar), "新增"); // 孙先生 added as the default: the only default
        Activity second = JobHost.next();
        JobHost.settle(600);
        ((EditText) second.findViewById(R.id.etName)).setText("孙先生");
        ((EditText) second.findViewById(R.id.etPhone)).setText("13912345679");
        ((android.widget.CheckBox) second.findViewById(R.id.cbDefault)).setChecked(true);
        second.findViewById(R.id.tvSave).performClick();
        JobHost.settleUntil(20000, () -> "新增业主成功".equals(JobHost.toast()) && second.isFinishing());
        shadowOf(owner).receiveResult(second.getIntent(), shadowOf(second).getResultCode(), shadowOf(second).getResultIntent());
        JobHost.settleUntil(20000, () -> names(owner).contains("孙先生"));
        assertEquals("孙先生 ", defaults(owner));

        contacts.scrollToPosition(2);
        JobHost.settle(600);
        contacts.getChildAt(contacts.getChildCount() - 1).findViewById(R.id.tvMore).performClick(); // 孙先生 deleted
        JobHost.settle(600);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvDelete).performClick();
        JobHost.settle(600);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRight).performClick();
        JobHost.settleUntil(20000, () -> "删除成功".equals(JobHost.toast()));
        assertEquals("删除成功", JobHost.toast());
        assertEquals(1, backEnd.list("houseCustomers").size());
        assertFalse(names(owner).contains("孙先生"));
    }

    /** The names of the owner screen's default contacts. */
    private static String defaults(Activity owner) {
        StringBuilder names = new StringBuilder();
        for (HouseCustomer customer : ((CustomerItemAdapter) ((RecyclerView) owner.findViewById(R.id.rvList)).getAdapter()).getData()) {
            if (customer.isDefault() == 1) names.append(customer.getCustomerName()).append(' ');
        }
        return names.toString();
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
