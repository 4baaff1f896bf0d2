package com.dalvedor.module.biz.message.announcement;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.JobHost;
import start.JobBase;
import start.WeChatStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * From the messages tab: the announcement entry opens the boards (a single-department user sees no department
 * board) with the company's announcements, pinned first, 20 a page; opening an unread one shows it and marks it read
 * in the store; a deal report shows on its template's background.
 * A sandbox of its own (instrumentedPackages), as the app keeps its first start in static state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter", "com.dalvedor.module.biz.message.announcement"})
public class AnnouncementJobTest extends JobBase {
    /** Lays the list out and clicks the first row that shows the text. */
    public static void clickRow(RecyclerView list, String text) throws Exception {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                list.getChildAt(i).performClick();
                JobHost.settle(300);
                return;
            }
        }
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) dump(list.getChildAt(i), b);
        throw new AssertionError("no row shows " + text + b);
    }

    static void dump(View v, StringBuilder b) {
        if (v instanceof TextView) b.append(" | ").append(((TextView) v).getText());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), b);
    }

    public static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void theAnnouncementEntryListsTheBoardsAndReadingOneMarksItRead() throws Exception {
        for (int i = 10; i < 30; i++) { // a second page of older announcements
            com.google.gson.JsonObject older = backEnd.find("noticeBoards", "pkCompanyStartPageNoticeItem", "n1000000-0000-0000-0000-000000000003").deepCopy();
            older.addProperty("pkCompanyStartPageNoticeItem", "n1000000-0000-0000-0000-0000000000" + i);
            backEnd.listToSave("noticeBoards").add(older);
        }
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        main.findViewById(R.id.rb_message).performClick();
        JobHost.settle(300);
        clickRow(main.findViewById(R.id.xrv_messages), "公告");
        Activity announcements = JobHost.next();
        assertEquals(AnnouncementActivity.class, announcements.getClass());
        ViewPager pager = announcements.findViewById(com.dalvedor.module.biz.message.R.id.mViewPager);
        assertEquals(3, pager.getAdapter().getCount()); // 公司公告, 部门公告 (the company has two stores), 成交战报

        RecyclerView list = announcements.findViewById(com.dalvedor.module.biz.message.R.id.mRvAnnouncement);
        assertEquals(20, list.getAdapter().getItemCount() - 1);
        clickRow(list, "周末带看排班"); // laid out to its end, the list loads the next page
        assertEquals(23, list.getAdapter().getItemCount() - 1);
        Activity detail = JobHost.next();
        assertEquals("周末带看排班", ((TextView) detail.findViewById(com.dalvedor.module.biz.message.R.id.mTvTitle)).getText().toString());
        JobHost.settle(300);
        assertNotNull(backEnd.find("noticeReads", "pkCompanyStartPageNoticeItem", "n1000000-0000-0000-0000-000000000002"));

        click(announcements.getWindow().getDecorView(), "成交战报"); // the last 30 days' reports only
        RecyclerView reports = ((ViewGroup) pager.getChildAt(2)).findViewById(com.dalvedor.module.biz.message.R.id.mRvAnnouncement);
        assertEquals(1, reports.getAdapter().getItemCount() - 1);
        clickRow(reports, "恭喜西湖店李置业售出翠苑一区一套，总业绩320元。");
        Activity dialog = JobHost.next();
        assertEquals("售出《翠苑一区》一套", ((TextView) dialog.findViewById(com.dalvedor.module.biz.message.R.id.mTvContent)).getText().toString());
        android.widget.ImageView bg = dialog.findViewById(com.dalvedor.module.biz.message.R.id.mIvBg);
        JobHost.settleUntil(20000, () -> bg.getDrawable() != null);
        assertNotNull(bg.getDrawable()); // the template's background, unpacked from the served DealReportBgImage.zip
        WeChatStandIn.install();
        JobHost.touch(dialog.findViewById(com.dalvedor.module.biz.message.R.id.mTvShare)); // 分享 sends the report's picture to WeChat
        JobHost.settleUntil(20000, () -> org.robolectric.Shadows.shadowOf(dialog.getApplication()).peekNextStartedActivity() != null);
        assertTrue(WeChatStandIn.shareDone().getString("_wxobject_identifier_").endsWith("WXImageObject"));
    }

    /** Clicks the view that shows the text. */
    public static void click(View root, String text) throws Exception {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
            JobHost.settle(300);
            return;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (shows(((ViewGroup) root).getChildAt(i), text)) {
                click(((ViewGroup) root).getChildAt(i), text);
                return;
            }
        }
    }
}
