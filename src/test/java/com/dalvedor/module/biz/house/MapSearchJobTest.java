package com.dalvedor.module.biz.house;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.biz.house.list.HouseListAdapter;
import com.dalvedor.module.biz.house.map.CommunityFilterActivity;
import com.dalvedor.module.sdk.domain.entity.HouseListEntity;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.Record.MapHouse.HouseLocationMapActivity;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import start.JobBase;
import start.JobHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * From the houses tab's sale list: its "地图找房" opens the map, which at the device's location shows the stored
 * communities with the count of their sale houses; a community's marker opens its houses in the drawer, whose tap opens
 * the community's list; a house's detail shows its place's address, and its map locates it there; its correction, with a
 * point and words, is stored; the map's search by a keyword finds the community, which the map then shows alone. A sandbox of its own (instrumentedPackages), as the app keeps its first start in static state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter", "com.dalvedor.module.biz.house.map"})
public class MapSearchJobTest extends JobBase {
    @Test
    public void theMapShowsTheCommunitiesWithTheirHouseCountsAndOneOpensItsHouses() throws Exception {
        JobHost.atPlace(30.2801, 120.1302);
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        JobHost.saleList(main);
        main.findViewById(R.id.house_list_outer_search_bar).findViewById(R.id.search_bar_more).performClick();
        JobHost.settle(600);
        JobHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "地图找房");
        Activity map = JobHost.next();
        map.findViewById(R.id.mIvLocation).performClick();
        JobHost.settle(1500);

        View mapView = map.findViewById(R.id.mMapView);
        assertNotNull(JobHost.find(mapView, "文鼎苑(1套)"));
        assertNull(JobHost.find(mapView, "金色家园(0套)")); // no house there
        JobHost.tap(mapView, "翠苑一区(2套)");
        JobHost.settle(1000);
        assertEquals("翠苑一区", ((TextView) map.findViewById(R.id.mTvCardTitle)).getText().toString());
        assertEquals("[S0001, S0003]", numbers(map.findViewById(R.id.mRvCommunity)).toString());

        View drawer = map.findViewById(R.id.mMapDrawer);
        drawer.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        drawer.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        Activity community = JobHost.next();
        assertEquals(CommunityFilterActivity.class, community.getClass());
        RecyclerView houses = community.findViewById(R.id.mRvCommunity);
        assertEquals("[S0001, S0003]", numbers(houses).toString());

        houses.getChildAt(0).performClick();
        Activity detail = JobHost.next();
        TextView place = detail.findViewById(R.id.tvMapPlace);
        assertEquals("文三路 100 号", place.getText().toString()); // the address at the community's point
        place.performClick();
        Activity location = JobHost.next();
        assertEquals(HouseLocationMapActivity.class, location.getClass());
        assertEquals("文三路 100 号", ((TextView) location.findViewById(R.id.mTvMapDescription)).getText().toString());

        // its position correction: the point picked on the map, with the words, is sent and stored
        JobHost.tap(location.findViewById(R.id.title_bar), "纠错");
        Activity pick = JobHost.next();
        JobHost.tap(pick.findViewById(R.id.title_bar), "确定");
        Activity correction = JobHost.next();
        ((EditText) correction.findViewById(R.id.mEtModification)).setText("小区大门在文三路北侧");
        correction.findViewById(R.id.mBtSubmit).performClick();
        JobHost.settle(1000);
        JsonObject suggestion = backEnd.list("communityMapSuggestions").get(0).getAsJsonObject();
        assertEquals("小区大门在文三路北侧", suggestion.get("Suggestion").getAsString());
        assertTrue(JobHost.toast().startsWith("\u63d0\u4ea4\u6210\u529f"));
        assertTrue(correction.isFinishing());

        // the map's search finds the community of the keyword with its count; picked, the map shows it alone
        JobHost.tap(map.findViewById(R.id.mTitleBar), "搜索");
        Activity search = JobHost.next();
        ((EditText) search.findViewById(R.id.etKeyword)).setText("文鼎");
        JobHost.settleUntil(20000, () -> JobHost.find(search.findViewById(R.id.mRvSearchResult), "1套") != null);
        View found = JobHost.row(search.findViewById(R.id.mRvSearchResult), "1套");
        assertEquals("文鼎苑", ((TextView) found.findViewById(R.id.mTvKeyword_map)).getText().toString());
        found.performClick();
        JobHost.settleUntil(20000, () -> JobHost.find(mapView, "翠苑一区(2套)") == null);
        assertTrue(search.isFinishing());
        assertNotNull(JobHost.find(mapView, "文鼎苑(1套)"));
        assertNull(JobHost.find(mapView, "翠苑一区(2套)"));
        assertEquals("文鼎苑", ((TextView) map.findViewById(R.id.mTvCardTitle)).getText().toString()); // its drawer opens by itself

        // with a district picked, the markers follow each filter: 300-500万 leaves 翠苑一区 (文鼎苑's house is 265万)
        JobHost.finger(mapView, 10, 10, 10, 10, 50); // a tap on the map closes the drawer and its community
        JobHost.settle(1500);
        // a drag that starts on the community's marker moves the map, the marker with it; a tap on it opens its drawer
        int[] at = at(JobHost.find(mapView, "文鼎苑(1套)"));
        JobHost.finger(mapView.getRootView(), at[0], at[1], at[0] - 150, at[1], 50);
        JobHost.settle(1500);
        assertEquals(at[0] - 150, at(JobHost.find(mapView, "文鼎苑(1套)"))[0], 2);
        assertEquals(View.GONE, drawer.getVisibility());
        JobHost.touch(JobHost.find(mapView, "文鼎苑(1套)"));
        JobHost.settle(1000);
        assertEquals(View.VISIBLE, drawer.getVisibility());
        JobHost.finger(mapView, 10, 10, 10, 10, 50);
        JobHost.settle(1500);
        map.findViewById(R.id.nav_item_region).performClick();
        JobHost.settle(300);
        JobHost.find(popup(R.id.mRvDistrict), "西湖区").performClick();
        JobHost.settle(1500);
        map.findViewById(R.id.nav_item_price).performClick();
        JobHost.settle(300);
        View prices = popup(R.id.mRvFilterPrice);
        JobHost.find(prices, "300-500万").performClick();
        prices.findViewById(R.id.mTvConfirm).performClick();
        JobHost.settle(1500);
        assertNotNull(JobHost.find(mapView, "翠苑一区(2套)"));
        assertNull(JobHost.find(mapView, "文鼎苑(1套)"));
    }

    /** The view's centre in its window. */
    private static int[] at(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new int[] {at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2};
    }

    /** The shown popup window that holds the view. */
    private static View popup(int inPopup) {
        android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            if (windows.getRootView(name).findViewById(inPopup) != null && windows.getRootView(name).isShown()) return windows.getRootView(name);
        }
        throw new AssertionError("no popup");
    }

    private static List<String> numbers(RecyclerView rows) {
        List<String> numbers = new ArrayList<>();
        for (HouseListEntity house : ((HouseListAdapter) rows.getAdapter()).getData()) numbers.add(house.HouseNumber);
        return numbers;
    }
}
