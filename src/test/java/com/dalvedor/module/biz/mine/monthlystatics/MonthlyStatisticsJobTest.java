package com.dalvedor.module.biz.mine.monthlystatics;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.biz.mine.monthlystatics.setting.MonthlyStatisticsOrderingActivity;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.utils.SharedPrefUtils;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.login.service.LoginService;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.find;
import static start.JobHost.next;
import static start.JobHost.settle;

/**
 * Monthly statistics from the mine tab's "更多": the overview's achievement is counted from the stored contracts of
 * the period (a contract signed today adds its brokerage), as is the week's trend of the user day by day, and the
 * ranking lists the staff of the user's group (no group: the user); the data report sums the user's week above its days,
 * its achievement split by the contracts' kind and its 房源 and 客源 totals the houses and clients that the user holds.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own (see ApprovalJobTest).
@Config(instrumentedPackages = {"com.alibaba.android.arouter", "com.dalvedor.module.biz.mine.monthlystatics"})
public class MonthlyStatisticsJobTest extends JobBase {
    @Test
    public void theOverviewCountsAContractSignedTodayAndTheRankingListsTheStaff() throws Exception {
        for (JsonElement e : backEnd.list("contracts")) e.getAsJsonObject().addProperty("ContractDate", "2025-01-06 10:00:00");
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        JobHost.runLoginService();
        main.findViewById(R.id.rb_mine).performClick();
        settle(1000);
        main.findViewById(R.id.llMonthlyMore).performClick();
        Activity statistics = next();
        settle(3000);
        assertEquals("0", achievement(statistics));

        JsonObject contract = backEnd.list("contracts").get(0).getAsJsonObject().deepCopy();
        contract.addProperty("PKDealContract", "a1000000-0000-0000-0000-000000000009");
        contract.addProperty("ContractDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        backEnd.list("contracts").add(contract);
        main.findViewById(R.id.llMonthlyMore).performClick();
        statistics = next();
        settle(3000);
        assertEquals("3.00w", achievement(statistics));
        // the week's achievement trend of the user (who may see no other): nothing before today, today's contract today
        com.dalvedor.module.sdk.ui.Data trend = statistics.<com.dalvedor.module.sdk.ui.ChartView2>findViewById(R.id.chart_view_1).getDatas().get(0);
        assertEquals("本人", trend.getName());
        assertEquals(new SimpleDateFormat("MM/dd").format(new Date()), trend.getXLabel()[6]);
        assertEquals(java.util.Arrays.asList(0, 0, 0, 0, 0, 0, 30000), java.util.Arrays.asList(trend.getYData()));

        find(statistics.findViewById(R.id.tl_tab_statistics), "排行榜").performClick();
        settle(3000);
        View first = statistics.<RecyclerView>findViewById(R.id.rvRankList).getChildAt(0);
        assertEquals("王经理", first.<TextView>findViewById(R.id.tvStaffName).getText().toString());
        assertEquals("30,000", first.<TextView>findViewById(R.id.tvStaffSalary).getText().toString());
        assertEquals(null, find(statistics.findViewById(R.id.rvRankList), "孙沪办")); // of another store

        // the data report's summary: its row above the user's days of the week, side by side with their counts
        find(statistics.findViewById(R.id.tl_tab_statistics), "数据报表").performClick();
        settle(3000);
        RecyclerView days = statistics.findViewById(R.id.rl_scroll_date), report = statistics.findViewById(R.id.rl_daily_report);
        assertEquals(java.time.LocalDate.now().getDayOfWeek().getValue() + 1, report.getAdapter().getItemCount());
        assertEquals("全部", days.getChildAt(0).<TextView>findViewById(R.id.item_all_data).getText().toString());
        assertEquals("30,000", report.getChildAt(0).<TextView>findViewById(R.id.text9).getText().toString());
        int[] day = new int[2], counts = new int[2];
        days.getChildAt(1).getLocationOnScreen(day);
        report.getChildAt(1).getLocationOnScreen(counts);
        assertEquals(day[1], counts[1]);
        assertTrue(counts[0] > day[0]);
        // today's contract is a sale's; on 房源 and 客源 the totals are the houses and clients the user holds
        assertEquals("30,000", report.getChildAt(0).<TextView>findViewById(R.id.text10).getText().toString());
        androidx.viewpager.widget.ViewPager pages = statistics.findViewById(R.id.mViewPager);
        for (int page = 1; page <= 2; page++) {
            statistics.findViewById(page == 1 ? R.id.rb_house : R.id.rb_demand).performClick();
            settle(1000);
            RecyclerView totals = ((androidx.fragment.app.FragmentPagerAdapter) pages.getAdapter()).getItem(page).getView().findViewById(R.id.rl_daily_report_static);
            assertEquals("2", totals.getChildAt(0).<TextView>findViewById(R.id.text1).getText().toString());
        }
    }

    @Test
    public void theOrderingOpensBeforeAnyOrderIsStored() throws Exception {
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        main.findViewById(R.id.rb_mine).performClick();
        settle(1000);
        // no order stored on this phone yet, as when the mine tab could not fetch it
        SharedPrefUtils.putString(main, "businessDisplayModelJson" + Session.getPKUser(), "", Session.getPKUser());
        main.findViewById(R.id.llMonthlyMore).performClick();
        next().findViewById(R.id.iv_statistics_setting).performClick();
        next().findViewById(R.id.setting_title_bar).findViewById(R.id.ivTitleBarMenuImage).performClick();
        assertEquals(MonthlyStatisticsOrderingActivity.class, next().getClass());
    }

    /** The overview's achievement count. */
    private static String achievement(Activity statistics) {
        View name = find(statistics.findViewById(R.id.rv_all_statistic_view), "业绩");
        assertNotNull(name);
        return ((TextView) ((View) name.getParent()).findViewById(R.id.tv_all_static_count)).getText().toString();
    }
}
