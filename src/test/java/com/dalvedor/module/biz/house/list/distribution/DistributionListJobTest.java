package com.dalvedor.module.biz.house.list.distribution;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.biz.house.list.HouseListAdapter;
import com.dalvedor.module.sdk.domain.entity.HouseListEntity;
import com.dalvedor.module.sdk.router.Launcher;
import com.dalvedor.soft.android.Presentation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import start.JobHost;
import start.JobBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static start.JobHost.next;

/**
 * A distribution's list, opened by the route that its chat message takes, shows the stored houses that were
 * given in it (the seed's: 文鼎苑, given by the second user to the first).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter"})
public class DistributionListJobTest extends JobBase {
    @Test
    public void theDistributionListShowsTheGivenHouse() throws Exception {
        JobHost.mainFrame("13800000001", "agent2026");
        Launcher.Companion.enterDistributeHouseShowActivity("d7000000-0000-0000-0000-000000000001", 1, 0, 1);
        Activity list = next();
        assertEquals(DistributionHouseListActivity.class, list.getClass());
        RecyclerView rows = list.findViewById(R.id.rv_house_list);
        List<HouseListEntity> shown = ((HouseListAdapter) rows.getAdapter()).getData();
        assertEquals(1, shown.size());
        assertEquals("文鼎苑", shown.get(0).Community);
        assertNotNull(JobHost.find(rows, "文鼎苑"));
    }
}
