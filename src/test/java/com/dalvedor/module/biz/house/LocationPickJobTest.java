package com.dalvedor.module.biz.house;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import start.JobBase;
import start.JobHost;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 8's location pick from the house add: a community that the search does not find is added, and its "地图选点" opens
 * the map at the city, where the marker dragged to a stored community's place hands back that point, whose address the
 * geocoder names, to the new community's address. A sandbox of its own (instrumentedPackages), as the app keeps its
 * first start in static state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter", "com.dalvedor.soft.android.Record.MapHouse"})
public class LocationPickJobTest extends JobBase {
    @Test
    public void theMarkerDraggedToAPlaceHandsBackItsPointAndAddress() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.2801);
        here.setLongitude(120.1302);
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        JobHost.saleList(main);
        ViewGroup fab = main.findViewById(R.id.main_floating_action_bar);
        fab.getChildAt(fab.getChildCount() - 1).performClick();
        fab.getChildAt(0).performClick(); // 录入房源
        Activity add = JobHost.next();
        add.findViewById(R.id.row_select_community).performClick();
        Activity finder = JobHost.next();
        ((EditText) finder.findViewById(R.id.mEtSearch)).setText("新月苑");
        JobHost.settle(1000);
        finder.findViewById(R.id.btnAddCommunity).performClick();
        Activity community = JobHost.next();
        community.findViewById(R.id.select_map).performClick();
        Activity pick = JobHost.next();
        JobHost.settle(1000);

        MapView map = pick.findViewById(R.id.map_view);
        Point from = map.getMap().getProjection().toScreenLocation(map.getMap().getMapStatus().target);
        Point to = map.getMap().getProjection().toScreenLocation(new LatLng(30.2794, 120.1288)); // 金色家园
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from.x, from.y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, (from.x + to.x) / 2f, (from.y + to.y) / 2f, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, to.x, to.y, 0));
        JobHost.settle(500);
        JobHost.tap(pick.findViewById(R.id.title_bar), "确定");
        shadowOf(community).receiveResult(pick.getIntent(), shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        JobHost.settle(500);
        assertEquals("文三路 300 号", ((EditText) community.findViewById(R.id.etCommunityAddress)).getText().toString());
    }
}
