package com.dalvedor.module.biz.message.stastic;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.BackEndStandIn;
import start.JobHost;

import static com.dalvedor.module.biz.message.announcement.AnnouncementJobTest.clickRow;
import static org.junit.Assert.assertEquals;

/**
 * Job 35 from the messages tab: the micro-site assistant leads to the statistics and to the website house ranking,
 * counted from the stored visits.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.alibaba.android.arouter")
public class StatisticJobTest {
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
    public void theAssistantLeadsToTheStatisticsAndTheHouseRanking() throws Exception {
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        main.findViewById(R.id.rb_message).performClick();
        JobHost.settle(300);
        clickRow(main.findViewById(R.id.xrv_messages), "微站助手");
        Activity assistant = JobHost.next();
        assistant.findViewById(R.id.tv_right_house_rank).performClick();
        Activity rank = JobHost.next();
        StringBuilder b = new StringBuilder();
        dump(rank.getWindow().getDecorView(), b, "");
        System.out.println(b);
        assistant.findViewById(R.id.tv_left_micro_statistic).performClick();
        Activity statistic = JobHost.next();
        b = new StringBuilder();
        dump(statistic.getWindow().getDecorView(), b, "");
        System.out.println(b);
    }
}
