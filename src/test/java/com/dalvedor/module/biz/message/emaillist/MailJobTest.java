package com.dalvedor.module.biz.message.emaillist;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.biz.message.R;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;

import android.widget.EditText;

import com.google.gson.JsonObject;

import jp.wasabeef.richeditor.RichEditor;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.server.BackEndStandIn;
import start.JobHost;

import static com.dalvedor.module.biz.message.announcement.AnnouncementJobTest.click;
import static com.dalvedor.module.biz.message.announcement.AnnouncementJobTest.clickRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 34 from the messages tab: the mail entry opens the inbox, reading a mail marks it read; a mail written to a
 * picked colleague is refused while it has no addressee, then stored in the colleague's inbox and the sender's sent box.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.alibaba.android.arouter")
public class MailJobTest {
    private static BackEndStandIn backEnd;

    @BeforeClass
    public static void startBackEnd() throws Exception {
        backEnd = JobHost.startBackEnd();
    }

    @AfterClass
    public static void stopBackEnd() {
        backEnd.stop();
    }

    static void dump(View v, StringBuilder b, String indent) {
        b.append(indent).append(v.getClass().getSimpleName()).append(v.getId() > 0 ? " #" + v.getResources().getResourceEntryName(v.getId()) : "")
                .append(v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "").append(v.getVisibility() == View.VISIBLE ? "" : " (hidden)").append('\n');
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), b, indent + "  ");
    }

    @Test
    public void aMailToAPickedColleagueIsStoredInItsInboxAndTheSentBox() throws Exception {
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        main.findViewById(com.dalvedor.soft.android.Presentation.R.id.rb_message).performClick();
        JobHost.settle(300);
        clickRow(main.findViewById(com.dalvedor.soft.android.Presentation.R.id.xrv_messages), "邮件");
        Activity list = JobHost.next();
        assertEquals(OAEmailListActivity.class, list.getClass());
        clickRow(list.findViewById(R.id.rv_email_receive_task), "年终业绩盘点通知");
        Activity detail = JobHost.next();
        assertEquals("年终业绩盘点通知", ((TextView) detail.findViewById(R.id.mTvTitle)).getText().toString());
        assertTrue(backEnd.find("oaMessages", "oaMessageUserID", "1").get("read").getAsBoolean());

        click(list.getWindow().getDecorView(), "写邮件");
        Activity write = JobHost.next();
        click(write.getWindow().getDecorView(), "发送");
        assertEquals("请填写收件人", ShadowToast.getTextOfLatestToast());
        write.findViewById(R.id.mIvReceive).performClick();
        Activity contacts = JobHost.next();
        clickRow(contacts.findViewById(R.id.mRvChoose), "西湖店");
        clickRow(((ViewGroup) contacts.findViewById(R.id.mRvChoose)).getChildAt(0).findViewById(R.id.mRvContact), "李置业");
        contacts.findViewById(R.id.mTvSure).performClick();
        shadowOf(write).receiveResult(contacts.getIntent(), shadowOf(contacts).getResultCode(), shadowOf(contacts).getResultIntent());
        ((EditText) write.findViewById(R.id.mEtTheme)).setText("本周带看汇总");
        ((RichEditor) write.findViewById(R.id.mRichEditor)).setHtml("<p>本周带看 6 组。</p>");
        click(write.getWindow().getDecorView(), "发送");
        JobHost.settle(500);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        JsonObject received = backEnd.find("oaMessages", "title", "本周带看汇总");
        assertEquals("e0000000-0000-0000-0000-000000000002", received.get("pkUser").getAsString());

        click(list.getWindow().getDecorView(), "已发送");
        JobHost.settle(500);
        clickRow(list.findViewById(R.id.rv_email_send_task), "本周带看汇总");
    }
}
