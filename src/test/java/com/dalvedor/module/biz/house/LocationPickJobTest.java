package com.dalvedor.module.biz.house;

import android.app.Activity;
import android.widget.EditText;

import com.baidu.mapapi.model.LatLng;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.JobBase;
import start.JobHost;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The location pick from the house add: a community that the search does not find is added, and its "地图选点" opens
 * the map at the city, where the marker dragged to a stored community's place hands back that point, whose address the
 * geocoder names, to the new community's address. A sandbox of its own (instrumentedPackages), as the app keeps its
 * first start in static state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter", "com.dalvedor.soft.android.Record.MapHouse"})
public class LocationPickJobTest extends JobBase {
    @Test
    public void theMarkerDraggedToAPlaceHandsBackItsPointAndAddress() throws Exception {
        JobHost.atPlace(30.2801, 120.1302);
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        JobHost.saleList(main);
        Activity add = JobHost.addForm(main); // 录入房源
        add.findViewById(R.id.row_select_community).performClick();
        Activity finder = JobHost.next();
        ((EditText) finder.findViewById(R.id.mEtSearch)).setText("新月苑");
        JobHost.settle(1000);
        finder.findViewById(R.id.btnAddCommunity).performClick();
        Activity community = JobHost.next();
        community.findViewById(R.id.select_map).performClick();
        Activity pick = JobHost.next();
        JobHost.settle(1000);

        JobHost.dragMap(pick, new LatLng(30.2794, 120.1288)); // 金色家园
        JobHost.tap(pick.findViewById(R.id.title_bar), "确定");
        shadowOf(community).receiveResult(pick.getIntent(), shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        JobHost.settle(500);
        assertEquals("文三路 300 号", ((EditText) community.findViewById(R.id.etCommunityAddress)).getText().toString());
    }
}
