/*
 * Walks the app's screens through a reminder created from a house's entrust. It logs in, opens the
 * delegate list for a house, adds an entrust, confirms its start time and opens the reminder form
 * from it. The form must reject empty content with a toast. The scope is then set twice: first a
 * user from the staff picker, then a department through a second picker opened from the scope
 * screen. Each picker's choice is handed back with JobHost.result before the next screen reads it,
 * and the saved record is finally read from backEnd's "reminders" list.
 */
package com.dalvedor.module.sdk.ui.activity.reminder;

import android.app.Activity;
import android.provider.CalendarContract;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.biz.house.delegate.activity.DelegateListActivity;
import com.dalvedor.module.sdk.SdkTestApp;
import com.dalvedor.module.sdk.domain.model.HouseDealModel;
import com.dalvedor.module.sdk.domain.model.HouseEntity;
import com.dalvedor.soft.android.Presentation.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.calendar.CalendarStandIn;
import start.JobBase;
import start.JobHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static start.JobHost.find;
import static start.JobHost.next;
import static start.JobHost.row;
import static start.JobHost.settle;

/**
 * A reminder added from a house's new entrust (its expiry), refused without content, else stored for the users
 * picked and the department picked from the reminder group's picker.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter", "com.dalvedor.module_common.utils.toast"})
public class ReminderJobTest extends JobBase {
    @Test
    public void anEntrustsReminderIsStored() throws Exception {
        Activity main = JobHost.mainFrame("13800000001", "agent2026");
        SdkTestApp.useToasts();
        // Registers CalendarStandIn under CalendarContract.AUTHORITY, so content resolver calls to
        // the calendar authority reach it while the form works.
        Robolectric.setupContentProvider(CalendarStandIn.class, CalendarContract.AUTHORITY);
        HouseEntity house = new HouseEntity();
        house.PKHouse = "9a1e0c2b-3d4f-4a5b-8c6d-7e8f90a1b2c1";
        DelegateListActivity.Companion.startActivity(main, 1, house, new HouseDealModel(), "翠苑一区");
        find(next().getWindow().getDecorView(), "添加").performClick();
        Activity entrust = next();
        // The start time is picked and confirmed in the latest dialog before tvAddReminder is
        // clicked, so the form opens from an entrust whose time is set and whose prefilled text
        // speaks of its expiry.
        entrust.findViewById(R.id.rsvDelegateStartTime).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        entrust.findViewById(R.id.tvAddReminder).performClick();
        Activity reminder = next();
        EditText content = reminder.findViewById(R.id.et_remind_edit_text);
        assertTrue(content.getText().toString().endsWith("要到期了，请关注！"));

        // Clearing the prefilled text tests the refusal: saving empty content must raise the toast
        // read below.
        content.setText("");
        find(reminder.findViewById(R.id.titleBar), "保存").performClick();
        // settle gives the save's handling time to run before ShadowToast is asked for the latest
        // toast.
        settle(300);
        assertNotNull(find(ShadowToast.getLatestToast().getView(), "请输入有意义的提醒"));
        content.setText("委托快到期了，联系业主续签");
        // 提醒对象: the picker lists the company's staff, finds 李置业 by 李, and he is reminded too
        reminder.findViewById(R.id.tv_remind_scope).performClick();
        Activity picker = next();
        RecyclerView users = picker.findViewById(R.id.rvUser);
        assertNotNull(row(users, "赵离职"));
        // A one-character search narrows the staff list, which first includes a departed user, to
        // the single matching row; settle lets the filter apply before the child count is read.
        picker.<EditText>findViewById(R.id.etSearch).setText("李");
        settle(300);
        assertEquals(1, users.getChildCount());
        row(users, "李置业").performClick();
        find(picker.findViewById(R.id.titleBar), "确定").performClick();
        // The picker's result is delivered to the form before the scope text is read, since the
        // form only updates from that result.
        JobHost.result(picker, reminder);
        // The scope text lists the current user first, then the picked user, separated by a
        // semicolon.
        assertEquals("本人;李置业", reminder.<TextView>findViewById(R.id.tv_remind_scope).getText().toString());
        // 提醒群组 opens a second picker of the departments: its 本门店 comes back to the first, and that one's to the form
        reminder.findViewById(R.id.tv_remind_scope).performClick();
        Activity scope = next();
        scope.findViewById(R.id.llGroup).performClick();
        Activity departments = next();
        row(departments.findViewById(R.id.rvUser), "本门店").performClick();
        find(departments.findViewById(R.id.titleBar), "确定").performClick();
        // Results are delivered innermost first, from the departments to the scope screen and then
        // from the scope screen to the form, matching the order in which those screens close.
        JobHost.result(departments, scope);
        assertEquals("西湖店", scope.<TextView>findViewById(R.id.tvGroup).getText().toString());
        find(scope.findViewById(R.id.titleBar), "确定").performClick();
        JobHost.result(scope, reminder);
        assertTrue(reminder.<TextView>findViewById(R.id.tv_remind_scope).getText().toString().contains("西湖店"));
        find(reminder.findViewById(R.id.titleBar), "保存").performClick();
        settle(1500);
        // get(0) relies on the store holding no reminders before this save.
        JsonObject stored = backEnd.list("reminders").get(0).getAsJsonObject();
        assertEquals("委托快到期了，联系业主续签", stored.get("dalvedorReminderContent").getAsString());
        assertEquals("e0000000-0000-0000-0000-000000000001", stored.get("pKUser").getAsString());
        // 李置业 is reminded as one of 西湖店 (department 1), the group picked
        JsonObject group = stored.getAsJsonArray("groups").get(0).getAsJsonObject();
        // The group stored is the picked department, of type 1, with its department key.
        assertEquals(1, group.get("groupType").getAsInt());
        assertEquals("d0000000-0000-0000-0000-000000000001", group.get("pKGroup").getAsString());
        // A successful save closes the form.
        assertTrue(reminder.isFinishing());
    }
}
