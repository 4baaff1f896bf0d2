package com.dalvedor.module.biz.message.emaillist;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalvedor.module.biz.message.R;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import start.JobHost;
import start.JobBase;

import static com.dalvedor.module.biz.message.announcement.AnnouncementJobTest.click;
import static com.dalvedor.module.biz.message.announcement.AnnouncementJobTest.clickRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * From the messages tab: the mail entry opens the inbox, reading a mail marks it read in the store, and a
 * written mail without an addressee is refused with the app's message and not stored; one to a colleague picked from
 * the contacts is stored in the colleague's inbox and shows in the sender's sent box.
 * A sandbox of its own (instrumentedPackages), as the app keeps its first start in static state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter", "com.dalvedor.module.biz.message.emaillist"})
public class MailJobTest extends JobBase {
    /** Pulls the list down, as a person does to reload it. */
    static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    @Test
    public void theInboxListsTheMailReadingMarksItAndAMailWithoutAddresseeIsRefused() throws Exception {
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        main.findViewById(com.dalvedor.soft.android.Presentation.R.id.rb_message).performClick();
        JobHost.settle(300);
        clickRow(main.findViewById(com.dalvedor.soft.android.Presentation.R.id.xrv_messages), "邮件");
        Activity list = JobHost.next();
        assertEquals(OAEmailListActivity.class, list.getClass());
        JobHost.settleUntil(20000, () -> JobHost.find(list.findViewById(R.id.rv_email_receive_task), "年终业绩盘点通知") != null); // loaded on opening
        JobHost.settle(500);
        clickRow(list.findViewById(R.id.rv_email_receive_task), "年终业绩盘点通知");
        Activity detail = JobHost.next();
        assertEquals("年终业绩盘点通知", ((TextView) detail.findViewById(R.id.mTvTitle)).getText().toString());
        assertTrue(backEnd.find("oaMessages", "oaMessageUserID", "1").get("read").getAsBoolean());

        click(list.getWindow().getDecorView(), "写邮件");
        Activity write = JobHost.next();
        click(write.getWindow().getDecorView(), "发送");
        assertEquals("请填写收件人", JobHost.toast());
        assertEquals(1, backEnd.list("oaMessageBodies").size());

        // the body touched shows the editor's one 图片, which opens the album; the picked picture goes into the body
        JobHost.touch(write.findViewById(R.id.mRichEditor));
        assertEquals(1, shown(write.getWindow().getDecorView(), R.id.mIbMenuPic));
        for (int mark : new int[]{R.id.mIbMenuA, R.id.mIbMenuColor, R.id.mIbMenuB, R.id.mIbMenuSerial, R.id.mIbMenuCenter}) { // 字号, 颜色, 加粗, 列表, 居中
            assertNotNull(((android.widget.ImageButton) write.findViewById(mark)).getDrawable());
        }
        JobHost.touch(write.findViewById(R.id.mIbMenuPic));
        JobHost.settle(300);
        android.content.Intent album = org.robolectric.Shadows.shadowOf(write.getApplication()).getNextStartedActivity();
        java.io.File picture = new java.io.File(write.getCacheDir(), "room.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        JobHost.pick(write, album, picture);
        jp.wasabeef.richeditor.RichEditor body = write.findViewById(R.id.mRichEditor);
        JobHost.settleUntil(20000, () -> body.getHtml().contains("<img"));
        assertTrue(body.getHtml(), body.getHtml().contains("<img"));

        // a colleague picked from the contacts gets the mail, which shows in the sent box
        write.findViewById(R.id.mIvReceive).performClick();
        Activity contacts = JobHost.next();
        ((android.widget.EditText) contacts.findViewById(R.id.etSearch)).setText("李置业");
        contacts.findViewById(R.id.mCbAll).performClick();
        ((android.widget.EditText) contacts.findViewById(R.id.etSearch)).setText("王经理"); // a search that hides him keeps him picked
        contacts.findViewById(R.id.mTvSure).performClick();
        org.robolectric.Shadows.shadowOf(write).receiveResult(new android.content.Intent(write, contacts.getClass()),
                org.robolectric.Shadows.shadowOf(contacts).getResultCode(), org.robolectric.Shadows.shadowOf(contacts).getResultIntent());
        ((TextView) write.findViewById(R.id.mEtTheme)).setText("周末值班安排");
        body.setHtml(body.getHtml() + "周六请到西湖店值班");
        click(write.getWindow().getDecorView(), "发送");
        JobHost.settle(500);
        String id = backEnd.find("oaMessageBodies", "messageTitle", "周末值班安排").get("oaMessageID").getAsString();
        assertEquals(backEnd.find("users", "userName", "李置业").get("pkUser"), backEnd.find("oaMessages", "oaMessageID", id).get("pkUser"));
        assertTrue(backEnd.find("oaMessageBodies", "messageTitle", "周末值班安排").get("messageBody").getAsString().contains("<img")); // the picked picture
        click(list.getWindow().getDecorView(), "发件箱");
        pullToRefresh(list.findViewById(R.id.swipe_send_list));
        JobHost.settle(500);
        clickRow(list.findViewById(R.id.rv_email_send_task), "周末值班安排");

        // the colleague answers on the same phone; the manager, logged in after him, finds it in his inbox
        JobHost.next().finish(); // the sent mail's detail
        list.finish();
        MainFrameActivity his = JobHost.relaunch(main, "13800000002", "house8899");
        Activity hisList = mailList(his);
        click(hisList.getWindow().getDecorView(), "写邮件");
        Activity answer = JobHost.next();
        answer.findViewById(R.id.mIvReceive).performClick();
        Activity manager = JobHost.next();
        ((android.widget.EditText) manager.findViewById(R.id.etSearch)).setText("王经理");
        manager.findViewById(R.id.mCbAll).performClick();
        manager.findViewById(R.id.mTvSure).performClick();
        org.robolectric.Shadows.shadowOf(answer).receiveResult(new android.content.Intent(answer, manager.getClass()),
                org.robolectric.Shadows.shadowOf(manager).getResultCode(), org.robolectric.Shadows.shadowOf(manager).getResultIntent());
        ((TextView) answer.findViewById(R.id.mEtTheme)).setText("值班已收到");
        ((jp.wasabeef.richeditor.RichEditor) answer.findViewById(R.id.mRichEditor)).setHtml("周六我到西湖店");
        click(answer.getWindow().getDecorView(), "发送");
        JobHost.settle(500);
        hisList.finish();
        Activity inbox = mailList(JobHost.relaunch(his, "13800000001", "agent2026"));
        JobHost.settleUntil(20000, () -> JobHost.find(inbox.findViewById(R.id.rv_email_receive_task), "值班已收到") != null);
        clickRow(inbox.findViewById(R.id.rv_email_receive_task), "值班已收到");
    }

    @Test
    public void aColleagueWithoutAPhoneIsAmongTheContacts() throws Exception {
        com.google.gson.JsonObject colleague = backEnd.find("users", "userName", "李置业").deepCopy();
        colleague.addProperty("pkUser", "e0000000-0000-0000-0000-000000000009");
        colleague.addProperty("email", "13800000009");
        colleague.addProperty("userName", "钱新人");
        colleague.remove("cellphone"); // no phone on record
        backEnd.list("users").add(colleague);
        try {
            Activity list = mailList(JobHost.mainFrame("13800000001", "agent2026"));
            click(list.getWindow().getDecorView(), "写邮件");
            JobHost.next().findViewById(R.id.mIvReceive).performClick();
            Activity contacts = JobHost.next();
            JobHost.settle(300);
            assertNotNull(JobHost.find(contacts.findViewById(R.id.mRvChoose), "钱新人"));
        } finally {
            backEnd.list("users").remove(colleague);
        }
    }

    /** How many views with the id are shown under the view. */
    private static int shown(View view, int id) {
        int n = view.getId() == id && view.isShown() ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) n += shown(((ViewGroup) view).getChildAt(i), id);
        return n;
    }

    /** The user's mail list, from the messages tab. */
    private static Activity mailList(MainFrameActivity main) throws Exception {
        main.findViewById(com.dalvedor.soft.android.Presentation.R.id.rb_message).performClick();
        JobHost.settle(300);
        clickRow(main.findViewById(com.dalvedor.soft.android.Presentation.R.id.xrv_messages), "邮件");
        return JobHost.next();
    }
}
