package com.dalvedor.module.biz.demand.list;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.biz.demand.detail.DemandDetailJobTest;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import start.JobBase;
import start.JobHost;

import static org.junit.Assert.assertEquals;
import static start.JobHost.next;
import static start.JobHost.settle;

/**
 * Job 27 from the clients tab's sale page: the filter bar's "更多" opens the filter, whose room count narrows the list to
 * the stored clients that ask for it; the filter's "清空条件" restores the list; a client turned invalid from his detail
 * (客源转无效) is the one that the state 全部无效 lists. A sandbox of its own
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
        RecyclerView rows = filter.findViewById(R.id.mRvDemandFilter);
        for (int i = 0; JobHost.find(rows, "2室") == null && i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            settle(100);
        }
        JobHost.find(rows, "2室").performClick();
        filter.findViewById(R.id.mTvConfirm).performClick();
        settle(1500);
        assertEquals(Arrays.asList("孙女士"), DemandListJobTest.names(main));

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
    }

    private static Activity more(View page) throws Exception {
        page.findViewById(R.id.mDemandFilterLayout).findViewById(R.id.mNavMore).performClick();
        return next();
    }
}
