package com.dalvedor.module.biz.message.stastic;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;
import com.dalvedor.soft.android.statistics.HouseRankActivity;
import com.dalvedor.module.biz.message.stastic.view.DailyReportLandActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.JobHost;
import start.JobBase;

import static com.dalvedor.module.biz.message.announcement.AnnouncementJobTest.clickRow;
import static org.junit.Assert.assertEquals;

/**
 * From the messages tab: the micro-site assistant leads to the website house ranking, the company's
 * second-hand houses seen on the micro-sites in the last 7 days, counted from the stored visits (one row each, priced
 * in 万, none deleted, and the ranking's footer), and to the agents' ranking, counted from the same visits and the stored praises; the assistant's statistics count the company's visits of the day, and lead to the daily
 * report, whose row of the day counts them too. A sandbox of its own (instrumentedPackages), as the app keeps its first start in static state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter", "com.dalvedor.module.biz.message.stastic"})
public class StatisticJobTest extends JobBase {
    @Test
    public void theAssistantLeadsToTheHouseRanking() throws Exception {
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        main.findViewById(R.id.rb_message).performClick();
        JobHost.settle(300);
        clickRow(main.findViewById(R.id.xrv_messages), "微站助手");
        Activity assistant = JobHost.next();
        assistant.findViewById(R.id.tv_right_house_rank).performClick();
        Activity rank = JobHost.next();
        assertEquals(HouseRankActivity.class, rank.getClass());
        RecyclerView ranked = rank.findViewById(R.id.rvHouseRank);
        assertEquals(2 + 1, ranked.getAdapter().getItemCount()); // not the deleted S0004
        ranked.measure(0, 0);
        ranked.layout(0, 0, 480, 4000);
        assertEquals("320万/3室2厅1卫/89.5㎡", ((android.widget.TextView) ranked.getChildAt(0).findViewById(R.id.tv_house_info)).getText().toString());
        // the rent rows give the rent with its unit and the area in ㎡, as the sale rows do
        com.dalvedor.module.biz.message.announcement.AnnouncementJobTest.click(rank.getWindow().getDecorView(), "租房");
        JobHost.settle(1000);
        ranked.measure(0, 0);
        ranked.layout(0, 0, 480, 4000);
        assertEquals("3200元/月/1室1厅1卫/42.0㎡", text(ranked.getChildAt(0), R.id.tv_house_info));

        rank.finish();
        // the agents' ranking: the user's own row first, then each agent by the visits to his micro-site in 7 days
        assistant.findViewById(R.id.tv_middle_micro_rank).performClick();
        JobHost.settle(500);
        Activity praise = JobHost.next();
        RecyclerView agents = praise.findViewById(R.id.rv_staffs);
        agents.measure(0, 0);
        agents.layout(0, 0, 480, 4000);
        android.view.View second = agents.getChildAt(3); // after the refresh header, the own row and the first
        assertEquals("2 李置业 1 点赞 1", text(second, R.id.tv_sort_rank) + " " + text(second, R.id.tv_name) + " " + text(second, R.id.tv_num) + " " + text(second, R.id.tv_praise));
        praise.finish();
        assistant.findViewById(R.id.tv_left_micro_statistic).performClick();
        JobHost.settle(500);
        Activity statistic = JobHost.next();
        assertEquals("公司概况", text(statistic, com.dalvedor.module.biz.message.R.id.tv_all_statistic));
        // today's visits to the company's micro-sites, counted from the store: two in all, one on the micro-site
        assertEquals("2/1", text(statistic, com.dalvedor.module.biz.message.R.id.totalVisitCount) + "/" + text(statistic, com.dalvedor.module.biz.message.R.id.weizhanVisit));
        // the period's pop-up: 近七天 counts the visits of the last seven days, today's among them
        statistic.findViewById(com.dalvedor.module.biz.message.R.id.tvReportTime).performClick();
        JobHost.settle(300);
        for (String name : android.view.WindowManagerGlobal.getInstance().getViewRootNames()) {
            android.view.View item = JobHost.find(android.view.WindowManagerGlobal.getInstance().getRootView(name), "近七天");
            if (item != null) item.performClick();
        }
        JobHost.settle(1000);
        java.util.Calendar week = java.util.Calendar.getInstance();
        week.add(java.util.Calendar.DATE, -6);
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd");
        assertEquals(day.format(week.getTime()) + "至" + day.format(new java.util.Date()), text(statistic, com.dalvedor.module.biz.message.R.id.tvReportTime));
        assertEquals("5", text(statistic, com.dalvedor.module.biz.message.R.id.totalVisitCount)); // the stored visits of those days added up
        statistic.findViewById(com.dalvedor.module.biz.message.R.id.ivLandScreen).performClick();
        JobHost.settle(500);
        Activity daily = JobHost.next();
        assertEquals(DailyReportLandActivity.class, daily.getClass());
        // the daily report's row of today counts the same two visits
        RecyclerView days = daily.findViewById(com.dalvedor.module.biz.message.R.id.rl_scroll_date_land);
        int today = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) days.getAdapter()).getData().indexOf(new java.text.SimpleDateFormat("MM-dd").format(new java.util.Date()));
        RecyclerView rows = daily.findViewById(com.dalvedor.module.biz.message.R.id.rl_daily_report);
        rows.measure(0, 0);
        rows.layout(0, 0, 1600, 4000);
        assertEquals("2", ((android.widget.TextView) rows.getChildAt(today).findViewById(com.dalvedor.module.biz.message.R.id.totalVisitCount)).getText().toString());
        // its counts stand side by side in the row, each under its own title: 分享次数's after 访问量's
        android.view.View visits = rows.getChildAt(today).findViewById(com.dalvedor.module.biz.message.R.id.totalVisitCount);
        android.view.View shares = rows.getChildAt(today).findViewById(com.dalvedor.module.biz.message.R.id.shareCountSta);
        assertEquals(visits.getTop(), shares.getTop());
        assertEquals(visits.getRight(), shares.getLeft());
        RecyclerView titles = daily.findViewById(com.dalvedor.module.biz.message.R.id.rl_business_name);
        assertEquals("分享次数", text(titles.getChildAt(1), com.dalvedor.module.biz.message.R.id.item_demo_date_name));
        assertEquals(titles.getChildAt(1).getLeft(), shares.getLeft());
    }

    private static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(android.view.View row, int id) {
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }
}
