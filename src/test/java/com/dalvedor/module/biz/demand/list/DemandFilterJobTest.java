package com.dalvedor.module.biz.demand.list;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.biz.demand.detail.DemandDetailJobTest;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import start.JobBase;
import start.JobHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.next;
import static start.JobHost.settle;

/**
 * From the clients tab's sale page: the filter bar's "更多" opens the filter, whose room count narrows the list to
 * the stored clients that ask for it (4室+ for five rooms or more); the filter's "清空条件" restores the list; a client turned invalid from his detail
 * (客源转无效) is the one that the state 全部无效 lists. 7天未跟进 leaves out a client followed up today from his detail,
 * 已关联访客 (its rows marked so) and 特项's 公客 and 私客 list the stored clients that are so, and 按登记时间排序 lists the newest entry first. A sandbox of its own
 * (instrumentedPackages), as the app keeps its first start in static state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter", "com.dalvedor.module.biz.demand.list"})
public class DemandFilterJobTest extends JobBase {
    @Test
    public void theFilterNarrowsTheClientsToTheRoomCountAndClearingRestoresThem() throws Exception {
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        View page = JobHost.clients(main, "二手房");

        Activity filter = more(page);
        choose(filter, "2室");
        filter.findViewById(R.id.mTvConfirm).performClick();
        settle(1500);
        assertEquals(Arrays.asList("孙女士"), DemandListJobTest.names(main));

        backEnd.find("demands", "customerName", "张先生").addProperty("roomCount", 6); // 4室+ (sent as 5) takes 5 rooms or more
        filter = more(page);
        filter.findViewById(R.id.mTvClearCondition).performClick();
        choose(filter, "4室+");
        filter.findViewById(R.id.mTvConfirm).performClick();
        settle(1500);
        assertEquals(Arrays.asList("张先生"), DemandListJobTest.names(main));

        filter = more(page);
        filter.findViewById(R.id.mTvClearCondition).performClick();
        filter.findViewById(R.id.mTvConfirm).performClick();
        settle(1500);
        assertEquals(Arrays.asList("张先生", "孙女士"), DemandListJobTest.names(main));

        JobHost.row(page, "张先生").performClick(); // turned to 暂缓, he is no more valid: 全部无效 lists him alone
        DemandDetailJobTest.invalid(next(), "暂缓", "客户暂缓购房");
        filter = more(page);
        JobHost.tap(filter.findViewById(R.id.mRvDemandFilter), "全部有效");
        Activity states = next();
        JobHost.tap(states.getWindow().getDecorView(), "全部无效");
        JobHost.result(states, filter);
        filter.findViewById(R.id.mTvConfirm).performClick();
        settle(1500);
        assertEquals(Arrays.asList("张先生"), DemandListJobTest.names(main));

        filter = more(page); // a top price of 1000万 typed in shows again when the filter opens once more
        maxPrice(filter).setText("1000");
        filter.findViewById(R.id.mTvConfirm).performClick();
        settle(1500);
        assertEquals("1000", maxPrice(more(page)).getText().toString());
    }

    @Test
    public void theFollowUpSpecialVisitorAndSortChoicesAnswerFromTheStoredClients() throws Exception {
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        View page = JobHost.clients(main, "二手房");
        JobHost.row(page, "张先生").performClick(); // followed up today from his detail, 孙女士 last 11 days before
        Activity client = next();
        client.findViewById(R.id.mClAddFollow).performClick();
        Activity add = next();
        ((EditText) add.findViewById(R.id.etDescription)).setText("客户想看学区房");
        JobHost.find(add.getWindow().getDecorView(), "保存").performClick();
        JobHost.settleUntil(20000, () -> backEnd.list("trackingRecords").size() == 1);
        client.finish();
        Activity filter = more(page);
        choose(filter, "7天未跟进");
        filter.findViewById(R.id.mTvConfirm).performClick();
        settle(1500);
        assertEquals(Arrays.asList("孙女士"), DemandListJobTest.names(main));

        JsonObject sun = backEnd.find("demands", "customerName", "孙女士"); // a private client, linked to a visitor
        sun.addProperty("modifier", 1);
        sun.addProperty("isRelevantVisitor", 1);
        filter = more(page);
        filter.findViewById(R.id.mTvClearCondition).performClick();
        choose(filter, "已关联访客");
        filter.findViewById(R.id.mTvConfirm).performClick();
        settle(1500);
        assertEquals(Arrays.asList("孙女士"), DemandListJobTest.names(main));
        android.widget.TextView linked = JobHost.row(page, "孙女士").findViewById(R.id.tv_grab_visitor); // the linked client's mark
        assertEquals("已关联访客", linked.getText().toString());
        assertTrue(linked.isShown());
        filter = more(page);
        filter.findViewById(R.id.mTvClearCondition).performClick();
        filter.findViewById(R.id.mTvConfirm).performClick();
        settle(1500);
        assertEquals(Arrays.asList("张先生"), special(main, page, "公客"));
        assertEquals(Arrays.asList("孙女士"), special(main, page, "私客"));

        backEnd.find("demands", "customerName", "张先生").addProperty("topStatus", 0); // unpinned, the newer entry comes first
        special(main, page, "不限");
        page.findViewById(R.id.ivSortFilter).performClick();
        settle(500);
        JobHost.tap(shadowOf(main.getApplication()).getLatestPopupWindow().getContentView(), "按登记时间排序");
        settle(1500);
        assertEquals(Arrays.asList("孙女士", "张先生"), DemandListJobTest.names(main));
    }

    /** 确定 tapped while the 更多 screen's choices are still loading closes it, as with nothing chosen. */
    @Test
    public void confirmBeforeTheChoicesHaveLoadedClosesTheFilter() throws Exception {
        View page = JobHost.clients(JobHost.mainFrame("13800000001", "agent2026"), "二手房");
        java.util.concurrent.CountDownLatch tapped = new java.util.concurrent.CountDownLatch(1); // a slow phone: the choices load after the tap
        java.util.concurrent.ExecutorService slow = java.util.concurrent.Executors.newSingleThreadExecutor();
        slow.execute(() -> { try { tapped.await(); } catch (InterruptedException ignored) { } });
        io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(scheduler -> io.reactivex.schedulers.Schedulers.from(slow));
        try {
            Activity filter = more(page);
            filter.findViewById(R.id.mTvConfirm).performClick();
            assertTrue(filter.isFinishing());
        } finally {
            io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(null);
            tapped.countDown();
            slow.shutdown();
        }
        settle(1500);
    }

    /** An end date picked for 跟进时间 stays that day when the rows are drawn again (here after 2室 is ticked). */
    @Test
    public void thePickedFollowUpEndDateStaysWhenTheRowsRedraw() throws Exception {
        Activity filter = more(JobHost.clients(JobHost.mainFrame("13800000001", "agent2026"), "二手房"));
        android.widget.TextView end = scrolledTo(filter, R.id.tv_max_time);
        end.performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick(); // today, the picker's first date
        String today = java.time.LocalDate.now(start.PhoneClock.clock()).toString();
        assertEquals(today, end.getText().toString());
        choose(filter, "2室");
        settle(500);
        assertEquals(today, DemandFilterJobTest.<android.widget.TextView>scrolledTo(filter, R.id.tv_max_time).getText().toString());
        filter.finish();
    }

    /** The clients that the filter bar's 特项 choice lists. */
    private static java.util.List<String> special(MainFrameActivity main, View page, String choice) throws Exception {
        page.findViewById(R.id.mNavSpecial).performClick();
        settle(500);
        JobHost.tap(shadowOf(main.getApplication()).getLatestPopupWindow().getContentView(), choice);
        settle(1500);
        return DemandListJobTest.names(main);
    }

    /** Taps the 更多 screen's choice, scrolled to. */
    private static void choose(Activity filter, String choice) throws Exception {
        RecyclerView rows = filter.findViewById(R.id.mRvDemandFilter);
        for (int i = 0; JobHost.find(rows, choice) == null && i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            settle(100);
        }
        JobHost.find(rows, choice).performClick();
    }

    /** The 更多 screen's typed top price (万), scrolled to. */
    private static EditText maxPrice(Activity filter) throws Exception {
        return scrolledTo(filter, R.id.et_max_price);
    }

    /** The 更多 screen's view with that id, scrolled to. */
    private static <T extends View> T scrolledTo(Activity filter, int id) throws Exception {
        RecyclerView rows = filter.findViewById(R.id.mRvDemandFilter);
        for (int i = 0; rows.findViewById(id) == null && i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            settle(100);
        }
        return rows.findViewById(id);
    }

    private static Activity more(View page) throws Exception {
        page.findViewById(R.id.mDemandFilterLayout).findViewById(R.id.mNavMore).performClick();
        return next();
    }
}
