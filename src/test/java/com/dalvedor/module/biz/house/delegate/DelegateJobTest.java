package com.dalvedor.module.biz.house.delegate;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvedor.module.biz.house.delegate.activity.DelegateAddActivity;
import com.dalvedor.module.biz.house.delegate.activity.DelegateListActivity;
import com.dalvedor.module.sdk.SdkTestApp;
import com.dalvedor.module.sdk.domain.model.HouseDealModel;
import com.dalvedor.module.sdk.domain.model.HouseEntity;
import com.dalvedor.soft.android.Presentation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import start.JobHost;
import start.JobBase;

import static org.junit.Assert.assertEquals;
import static start.JobHost.find;
import static start.JobHost.next;
import static start.JobHost.settle;

/**
 * Job 16: a house's entrusts, opened as the house detail opens them: none yet; a new one needs its start date, then is
 * stored and lists with its kind and agent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter", "com.dalvedor.module_common.utils.toast"})
public class DelegateJobTest extends JobBase {
    @Test
    public void aNewEntrustIsStoredAndListed() throws Exception {
        Activity main = JobHost.mainFrame("13800000001", "agent2026");
        SdkTestApp.useToasts();
        HouseEntity house = new HouseEntity();
        house.PKHouse = "9a1e0c2b-3d4f-4a5b-8c6d-7e8f90a1b2c1";
        DelegateListActivity.Companion.startActivity(main, 1, house, new HouseDealModel(), "翠苑一区");
        Activity list = next();
        assertEquals("添加委托", ((TextView) list.findViewById(R.id.tvAddVisit)).getText().toString());

        find(list.getWindow().getDecorView(), "添加").performClick();
        Activity add = next();
        assertEquals(DelegateAddActivity.class, add.getClass());
        add.findViewById(R.id.tvSure).performClick();
        settle(600);
        assertEquals("请添加委托开始时间！", JobHost.toast());
        assertEquals(0, backEnd.list("houseEntrusts").size());

        add.findViewById(R.id.rsvDelegateStartTime).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        add.findViewById(R.id.tvSure).performClick();
        settle(1500);
        assertEquals(1, backEnd.list("houseEntrusts").size());

        View row = ((ViewGroup) list.findViewById(R.id.rvDelegate)).getChildAt(0);
        assertEquals("售房", ((TextView) row.findViewById(R.id.tvBusinessType)).getText().toString());
        assertEquals("王经理", ((TextView) row.findViewById(R.id.tvEntrust)).getText().toString());
    }
}
