/*
 * Signs in, opens 房产头条 from the mine tab and checks that the city's articles list newest first,
 * then opens the second one and checks that its title and body reach the detail's WebView.
 */
package com.dalvedor.module.biz.mine.housenews.activity;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import start.JobHost;
import start.JobBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.row;
import static start.JobHost.next;
import static start.JobHost.settle;

/** House news: from the mine tab's 房产头条 the city's stored articles, newest first, and one opened. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.alibaba.android.arouter")
public class HouseNewsJobTest extends JobBase {
    @Test
    public void anAgentReadsTheCitysHouseNews() throws Exception {
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        main.findViewById(R.id.rb_mine).performClick();
        // The longer 1000 ms pause lets the mine tab load before its entry is searched for by
        // text.
        settle(1000);
        row(main.getWindow().getDecorView(), "房产头条").performClick();
        Activity news = next();
        List<String> titles = new ArrayList<>();
        RecyclerView list = news.findViewById(R.id.rvList);
        // Only children laid out by the RecyclerView are read, so the expected list holds just the
        // articles on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tvTitle);
            // Rows without a tvTitle are skipped, so any row that is not an article does not add a
            // title.
            if (title != null) titles.add(title.getText().toString());
        }
        assertEquals(List.of("公积金贷款新政解读", "杭州二手房成交量连续三月回升"), titles);

        // Child 1 is the second title in the list checked above, the older article.
        list.getChildAt(1).performClick();
        Activity detail = next();
        // The page is loaded as data with a base URL, so the shadow's last such call holds the
        // HTML that is checked for title and body text.
        String page = shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("杭州二手房成交量连续三月回升") && page.contains("西湖区领涨"));
    }
}
