/*
 * Exercises the reminders list reached from the messages tab through three cases that share
 * backEnd's "reminders" list. The first adds, edits and closes a reminder with the company's SMS
 * package on. The second changes only the end count of a yearly repeat. The third seeds two daily
 * reminders straight into the store, one of them closed from a later date. Each case logs in with
 * JobHost.mainFrame, registers CalendarStandIn under the calendar authority, opens the list by its
 * "提醒" row and uses settle to let the screens' network work finish. The last two cases remove
 * "reminders" in a finally block, because the first case expects the list to start empty.
 */
package com.dalvedor.module.sdk.ui.activity.reminder;

import android.app.Activity;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.biz.message.announcement.AnnouncementJobTest;
import com.dalvedor.module.sdk.SdkTestApp;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.calendar.CalendarStandIn;
import start.JobBase;
import start.JobHost;

import static org.junit.Assert.assertEquals;
import static start.JobHost.find;
import static start.JobHost.next;
import static start.JobHost.settle;

/**
 * The messages tab's reminders list, a reminder added from it stored and listed, and its detail; with the company's
 * SMS package (ERP SMS) the reminder's SMS to its user is sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter", "com.dalvedor.module_common.utils.toast"})
public class ReminderListJobTest extends JobBase {
    @Test
    public void aReminderAddedFromTheListIsListedAndShownInItsDetail() throws Exception {
        // sms is the object held inside the store itself, not a copy, so the count check below
        // reads what the app's send did to it.
        JsonObject sms = backEnd.store.getAsJsonObject("companyData").getAsJsonObject("erpSmsInfo");
        sms.addProperty("status", 1); // the company's SMS package, bought for this test
        sms.addProperty("count", 10);
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        JobHost.runLoginService(); // the company's data with its SMS package
        SdkTestApp.useToasts();
        Robolectric.setupContentProvider(CalendarStandIn.class, CalendarContract.AUTHORITY);
        // Switching to the messages tab and settling lets its rows load before the "提醒" row is
        // looked up.
        main.findViewById(R.id.rb_message).performClick();
        settle(300);
        AnnouncementJobTest.clickRow(main.findViewById(R.id.xrv_messages), "提醒");
        Activity list = next();
        settle(1000);
        // The empty tip holds only if no other case left reminders in the store.
        assertEquals("暂无提醒", ((TextView) list.findViewById(R.id.tv_empty_tip)).getText().toString());

        list.findViewById(R.id.iv_add_remind).performClick();
        Activity add = next();
        ((EditText) add.findViewById(R.id.et_remind_edit_text)).setText("周五下午带孙女士复看");
        find(add.findViewById(R.id.titleBar), "保存").performClick();
        settle(1500);
        // This is the only reminder in the store, so it is read as the first record.
        assertEquals("周五下午带孙女士复看", backEnd.list("reminders").get(0).getAsJsonObject().get("dalvedorReminderContent").getAsString());
        // the reminder's SMS to its user, planned for its time, from the company's package
        JsonObject sent = backEnd.list("erpSms").get(0).getAsJsonObject();
        assertEquals(11, sent.get("ErpType").getAsInt());
        // The SMS is tied to the reminder by PKObject equal to the stored reminder's key, and it
        // is addressed to the logged-in cellphone.
        assertEquals(backEnd.list("reminders").get(0).getAsJsonObject().get("pKDalvedorReminder").getAsString(), sent.get("PKObject").getAsString());
        assertEquals("13800000001", sent.getAsJsonArray("Cellphones").get(0).getAsString());
        // The count of 10 set above, less the one SMS sent for this reminder, leaves 9.
        assertEquals(9, sms.get("count").getAsInt());
        RecyclerView rows = list.findViewById(R.id.rv_remind_list);
        AnnouncementJobTest.clickRow(rows, "周五下午带孙女士复看");
        Activity detail = next();
        settle(1000);
        // The detail's content field is nested inside etRemindContentEditText, so it is found in
        // two steps.
        assertEquals("周五下午带孙女士复看", ((EditText) detail.findViewById(R.id.etRemindContentEditText).findViewById(R.id.et_remind_edit_text)).getText().toString());
        assertEquals("待办", ((TextView) detail.findViewById(R.id.tvRemindDetailStatus)).getText().toString());
        assertEquals("王经理", ((TextView) detail.findViewById(R.id.tvRemindCreator)).getText().toString());

        // its change, for this reminder only, is stored and listed; its close is stored, so the list's next sync shows it closed
        detail.findViewById(R.id.tvRemindDetailEdit).performClick();
        Activity edit = next();
        ((EditText) edit.findViewById(R.id.et_remind_edit_text)).setText("周六上午带孙女士复看");
        find(edit.findViewById(R.id.titleBar), "保存").performClick();
        settle(300);
        // Saving an edit asks whether the change covers this reminder only or all future ones;
        // this case takes the first, the repeat case the second.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "只针对此条提醒").performClick();
        settle(1500);
        assertEquals("周六上午带孙女士复看", backEnd.list("reminders").get(0).getAsJsonObject().get("dalvedorReminderContent").getAsString());
        // rows belongs to the list still open underneath, so finding the new text there shows the
        // list refreshed after the edit.
        AnnouncementJobTest.clickRow(rows, "周六上午带孙女士复看");
        Activity changed = next();
        settle(1000);
        changed.findViewById(R.id.tvRemindDetailClose).performClick();
        // Closing needs confirming in its dialog; the wait lets the close reach the store before
        // the toast is read.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "关闭").performClick();
        settle(1500);
        assertEquals("关闭成功", JobHost.toast());
        // The list is finished and opened again, so that the closed status comes from a fresh load
        // and not from rows already shown.
        list.finish();
        AnnouncementJobTest.clickRow(main.findViewById(R.id.xrv_messages), "提醒");
        Activity again = next();
        settle(1000);
        AnnouncementJobTest.clickRow(again.findViewById(R.id.rv_remind_list), "周六上午带孙女士复看");
        // next() is the detail opened by the row click just above.
        assertEquals("已关闭", ((TextView) next().findViewById(R.id.tvRemindDetailStatus)).getText().toString());
    }

    @Test
    public void aRepeatEndingAfterACountIsChangedByItsCountAlone() throws Exception {
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        SdkTestApp.useToasts();
        Robolectric.setupContentProvider(CalendarStandIn.class, CalendarContract.AUTHORITY);
        // The try ensures the reminder saved here is removed even if an assertion fails, so the
        // other cases still start empty.
        try {
            main.findViewById(R.id.rb_message).performClick();
            settle(300);
            AnnouncementJobTest.clickRow(main.findViewById(R.id.xrv_messages), "提醒");
            Activity list = next();
            settle(1000);
            list.findViewById(R.id.iv_add_remind).performClick();
            Activity add = next();
            ((EditText) add.findViewById(R.id.et_remind_edit_text)).setText("每年复查孙女士的租约");
            add.findViewById(R.id.tv_remind_duplicate).performClick();
            Activity repeat = next();
            // The repeat chooser is its own screen; its "每年" choice reaches the form only through
            // the result delivered on the next line.
            AnnouncementJobTest.clickRow(repeat.findViewById(R.id.rv_common_choose_recycler_view), "每年");
            JobHost.result(repeat, add);
            // btnEndTime makes the repeat end after a count, entered as 5 in etEndTime.
            add.findViewById(R.id.btnEndTime).performClick();
            ((EditText) add.findViewById(R.id.etEndTime)).setText("5");
            find(add.findViewById(R.id.titleBar), "保存").performClick();
            settle(1500);
            // The list fills asynchronously after the save, so the wait polls for up to 20000 ms
            // until a row exists before one is clicked.
            JobHost.settleUntil(20000, () -> ((RecyclerView) list.findViewById(R.id.rv_remind_list)).getAdapter().getItemCount() > 0);
            // its edit opens with the count; the count alone changed is a change, sent as a count
            AnnouncementJobTest.clickRow(list.findViewById(R.id.rv_remind_list), "每年复查孙女士的租约");
            Activity detail = next();
            settle(1000);
            detail.findViewById(R.id.tvRemindDetailEdit).performClick();
            Activity edit = next();
            ((EditText) edit.findViewById(R.id.etEndTime)).setText("3");
            find(edit.findViewById(R.id.titleBar), "保存").performClick();
            settle(300);
            find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "针对将来所有提醒").performClick();
            settle(1500);
            JsonArray reminders = backEnd.list("reminders");
            // The last record is read, since the change applied to all future reminders is
            // expected at the end of the list.
            JsonObject stored = reminders.get(reminders.size() - 1).getAsJsonObject();
            // repeatTimeType is 1 here, while the seeded reminders of the next case carry 0 with
            // an end date; repeatTimes holds the new count of 3, not the 5 first saved.
            assertEquals(1, stored.get("repeatTimeType").getAsInt());
            assertEquals(3, stored.get("repeatTimes").getAsInt());
        } finally {
            backEnd.store.remove("reminders"); // the other case starts with no reminders
        }
    }

    @Test
    public void tomorrowsOccurrenceOfADailyReminderIsToDoTillItsCloseDate() throws Exception {
        // two daily reminders of 13800000001's, due today and tomorrow: one left open, one he closed from three days on
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA);
        // day is 24 × 60 × 60 × 1000 = 86400000 ms.
        long now = System.currentTimeMillis(), day = 86400000L;
        // due later today and tomorrow, at whatever hour the test runs: the start stays on today's date, the end on tomorrow's
        java.util.Calendar lastOfToday = java.util.Calendar.getInstance();
        lastOfToday.set(java.util.Calendar.HOUR_OF_DAY, 23);
        lastOfToday.set(java.util.Calendar.MINUTE, 59);
        lastOfToday.set(java.util.Calendar.SECOND, 59);
        // start is one hour from now, capped at 23:59:59 today. Run at 10:00, start is 11:00 and
        // end is 23:59:59 tomorrow. Run at 23:30, now plus one hour would fall on tomorrow, so the
        // cap keeps start at 23:59:59 today.
        long start = Math.min(now + 3600000L, lastOfToday.getTimeInMillis()), end = lastOfToday.getTimeInMillis() + day;
        String me = "e0000000-0000-0000-0000-000000000001";
        String[] contents = {"每天带看前确认钥匙", "每天下班前回访客户"};
        for (String content : contents) {
            JsonObject reminder = new JsonObject();
            reminder.addProperty("pKDalvedorReminder", java.util.UUID.randomUUID().toString());
            reminder.addProperty("rowVersion", 1);
            reminder.addProperty("dalvedorReminderType", 0);
            reminder.addProperty("pKObject", "00000000-0000-0000-0000-000000000000");
            reminder.addProperty("dalvedorReminderContent", content);
            reminder.addProperty("dalvedorReminderStartDate", format.format(new java.util.Date(start)));
            // Each occurrence lasts one hour from its start.
            reminder.addProperty("dalvedorReminderEndDate", format.format(new java.util.Date(start + 3600000L)));
            reminder.addProperty("pKUser", me);
            reminder.addProperty("createTime", format.format(new java.util.Date(now)));
            reminder.addProperty("advanceTime", 0);
            reminder.addProperty("repeatType", 1);
            reminder.addProperty("repeatTimeType", 0);
            reminder.addProperty("repeatTimes", 0);
            // The daily repeat ends late tomorrow, so each reminder has exactly two occurrences to
            // list, today's and tomorrow's.
            reminder.addProperty("repeatReminderEndDate", format.format(new java.util.Date(end)));
            reminder.add("pKUsers", new com.google.gson.JsonArray());
            reminder.getAsJsonArray("pKUsers").add(me);
            reminder.add("groups", new com.google.gson.JsonArray());
            // Only the second reminder gets closedFrom, keyed by the user's key and dated three
            // days ahead, after both occurrences, so both of its rows must still read "待办".
            if (content.equals(contents[1])) {
                JsonObject closedFrom = new JsonObject();
                closedFrom.addProperty(me, format.format(new java.util.Date(now + 3 * day)));
                reminder.add("closedFrom", closedFrom);
            }
            // The reminders go into the store before login, so the list's first load already finds
            // them.
            backEnd.listToSave("reminders").add(reminder);
        }
        try {
            MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
            Robolectric.setupContentProvider(CalendarStandIn.class, CalendarContract.AUTHORITY);
            main.findViewById(R.id.rb_message).performClick();
            settle(300);
            AnnouncementJobTest.clickRow(main.findViewById(R.id.xrv_messages), "提醒");
            Activity list = next();
            settle(1000);
            RecyclerView rows = list.findViewById(R.id.rv_remind_list);
            // RecyclerView creates child views only during layout, and a height of up to 4000 px
            // lets every row lay out at once, so getChildCount covers all four rows.
            rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            rows.layout(0, 0, 480, 4000);
            for (String content : contents) {
                int shown = 0;
                for (int i = 0; i < rows.getChildCount(); i++) {
                    if (!AnnouncementJobTest.shows(rows.getChildAt(i), content)) continue;
                    shown++;
                    assertEquals(content + " #" + shown, "待办", ((TextView) rows.getChildAt(i).findViewById(R.id.tv_remind_to_do_status)).getText().toString());
                }
                // Two rows per content: today's occurrence and tomorrow's.
                assertEquals(2, shown);
            }
        } finally {
            backEnd.store.remove("reminders"); // the other cases start with no reminders
        }
    }
}
