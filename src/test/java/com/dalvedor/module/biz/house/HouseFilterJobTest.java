package com.dalvedor.module.biz.house;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalvedor.soft.android.Presentation.R;
import com.google.gson.JsonObject;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.JobHost;
import start.JobBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The filter bar as a person uses it, with the back end's stand-in: on the rent tab a district (the region entry) and a
 * room count (the layout entry) narrow the list to the stored rentals there, and clearing brings them back; on the sale
 * tab the area sort orders the list,
 * an area range, a key (the "more" filter) and a total price
 * range narrow it to the stored sale houses in them, and clearing the filter brings all of them back, thirty a page, the next page
 * at the scroll to the end. A sandbox of its own (instrumentedPackages), as the app keeps its first start in
 * static state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter", "com.dalvedor.module.biz.house.filter.entity"})
public class HouseFilterJobTest extends JobBase {
    /** Opens a popup of the shown page's filter bar by its entry: the popup's view, known by one of its views. */
    static View popup(RecyclerView rows, int entry, int inPopup) throws Exception {
        ((View) rows.getParent()).findViewById(entry).performClick();
        JobHost.settle(300);
        android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View window = windows.getRootView(name);
            if (window.findViewById(inPopup) != null && window.isShown()) return window;
        }
        throw new AssertionError("no popup");
    }

    /** The list, scrolled until a row shows the words. */
    static RecyclerView scrolledTo(RecyclerView list, String words) throws Exception {
        java.util.ArrayList<View> shown = new java.util.ArrayList<>();
        for (int i = 0; shown.isEmpty() && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            JobHost.settle(100);
            list.findViewsWithText(shown, words, View.FIND_VIEWS_WITH_TEXT);
        }
        return list;
    }

    @Test
    public void aPriceRangeNarrowsTheSaleListAndClearingRestoresIt() throws Exception {
        JsonObject places = backEnd.store.getAsJsonObject("companyData").getAsJsonObject("districtsAndBlocks");
        JsonObject district = places.getAsJsonArray("districts").get(0).getAsJsonObject().deepCopy();
        district.addProperty("PKDistrict", "a0000000-0000-0000-0000-000000000002");
        district.addProperty("District", "拱墅区");
        district.addProperty("DistrictID", 2);
        places.getAsJsonArray("districts").add(district);
        JsonObject rental = backEnd.find("houses", "HouseNumber", "R0001").deepCopy(); // a two-room rental there
        rental.addProperty("PKHouseDeal", "9a1e0c2b-3d4f-4a5b-8c6d-7e8f90a1b2d9");
        rental.addProperty("PKDistrict", "a0000000-0000-0000-0000-000000000002");
        rental.addProperty("PKBlock", "b0000000-0000-0000-0000-000000000002");
        rental.addProperty("Community", "大关苑");
        rental.addProperty("RoomCount", 2);
        backEnd.list("houses").add(rental);
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        JobHost.runLoginService(); // the districts' table
        ViewPager pages = main.findViewById(R.id.vp_house_list_outer);
        RecyclerView rent = ((Fragment) pages.getAdapter().instantiateItem(pages, pages.getCurrentItem())).requireView().findViewById(R.id.rv_house_list);
        assertEquals("[文鼎苑, 大关苑]", HouseDetailJobTest.communities(rent).toString());
        View regions = popup(rent, R.id.nav_item_region, R.id.mRvDistrict);
        JobHost.find(regions.findViewById(R.id.mRvDistrict), "拱墅区").performClick();
        JobHost.settle(300);
        JobHost.row(regions.findViewById(R.id.mRvBlock), "不限").performClick(); // the whole district
        regions.findViewById(R.id.mTvConfirm).performClick();
        JobHost.settle(1500);
        assertEquals("[大关苑]", HouseDetailJobTest.communities(rent).toString());
        ((View) rent.getParent()).findViewById(R.id.fl_clear_filter_param).performClick();
        JobHost.settle(1500);
        assertEquals(2, HouseDetailJobTest.communities(rent).size());
        View layouts = popup(rent, R.id.nav_item_rent_way, R.id.mRvFilterWholeRent);
        JobHost.row(layouts.findViewById(R.id.mRvFilterWholeRent), "1室").performClick();
        layouts.findViewById(R.id.mTvConfirm).performClick();
        JobHost.settle(1500);
        assertEquals("[文鼎苑]", HouseDetailJobTest.communities(rent).toString()); // R0001, one room

        RecyclerView rows = JobHost.saleList(main);
        assertEquals(3, HouseDetailJobTest.communities(rows).size());

        JobHost.tap(popup(rows, R.id.iv_sort_filter, R.id.mRvFilterSort), "按面积排序");
        JobHost.settle(1500);
        assertEquals("[翠苑一区, 翠苑一区, 文鼎苑]", HouseDetailJobTest.communities(rows).toString()); // pinned, 132, 68 m²
        View popup = popup(rows, R.id.nav_item_area, R.id.mEtMinArea);
        ((EditText) popup.findViewById(R.id.mEtMinArea)).setText("60");
        ((EditText) popup.findViewById(R.id.mEtMaxArea)).setText("100");
        popup.findViewById(R.id.mTvConfirm).performClick();
        JobHost.settle(1500);
        assertEquals("[翠苑一区, 文鼎苑]", HouseDetailJobTest.communities(rows).toString()); // 89.5 and 68 m²

        ((View) rows.getParent()).findViewById(R.id.nav_item_more).performClick();
        android.app.Activity more = JobHost.next();
        JobHost.settle(500);
        RecyclerView filters = more.findViewById(R.id.mRvHouseFilter);
        java.util.ArrayList<View> key = new java.util.ArrayList<>();
        for (int i = 0; key.isEmpty() && i < filters.getAdapter().getItemCount(); i++) { // the key entry is further down
            filters.scrollToPosition(i);
            JobHost.settle(100);
            filters.findViewsWithText(key, "有钥匙", View.FIND_VIEWS_WITH_TEXT);
        }
        JobHost.tap(filters, "有钥匙");
        more.findViewById(R.id.mTvConfirm).performClick();
        JobHost.settle(1500);
        assertEquals("[翠苑一区]", HouseDetailJobTest.communities(rows).toString()); // S0002 has no key

        popup = popup(rows, R.id.nav_item_price, R.id.mEtMinTotalPrice);
        ((EditText) popup.findViewById(R.id.mEtMinTotalPrice)).setText("300");
        ((EditText) popup.findViewById(R.id.mEtMaxTotalPrice)).setText("400");
        popup.findViewById(R.id.mTvConfirm).performClick();
        JobHost.settle(1500);
        assertEquals("[翠苑一区]", HouseDetailJobTest.communities(rows).toString()); // S0001 at 320万

        View clear = ((View) rows.getParent()).findViewById(R.id.fl_clear_filter_param);
        assertTrue(clear.isShown());
        for (int i = 10; i < 40; i++) { // thirty more sale houses in the store
            JsonObject house = backEnd.find("houses", "HouseNumber", "S0003").deepCopy();
            house.addProperty("PKHouse", "9a1e0c2b-3d4f-4a5b-8c6d-7e8f90a1b3" + i);
            house.addProperty("PKHouseDeal", "9a1e0c2b-3d4f-4a5b-8c6d-7e8f90a1b4" + i);
            house.addProperty("HouseNumber", "S00" + i);
            backEnd.list("houses").add(house);
        }
        clear.performClick();
        JobHost.settleUntil(20000, () -> HouseDetailJobTest.communities(rows).size() == 30);
        assertEquals(30, HouseDetailJobTest.communities(rows).size());
        rows.scrollToPosition(29);
        JobHost.settleUntil(20000, () -> HouseDetailJobTest.communities(rows).size() == 33);
        assertEquals(33, HouseDetailJobTest.communities(rows).size());
    }

    /**
     * The "more" filter's 特色 choices (with and without) and 已收藏 narrow the sale list by the houses' stored videos and VR
     * pictures and the user's favourites.
     */
    @Test
    public void filterByRecords() throws Exception {
        RecyclerView rows = JobHost.saleList(JobHost.mainFrame("13800000001", "agent2026"));
        // S0001 has videos and no VR pictures, S0002 videos and VR pictures, S0003 neither; the user keeps S0002 as a favourite
        for (String[] pass : new String[][]{{"[翠苑一区]", "有视频", "无VR全景"}, {"[文鼎苑]", "已收藏"}}) {
            ((View) rows.getParent()).findViewById(R.id.fl_clear_filter_param).performClick();
            JobHost.settle(1500);
            ((View) rows.getParent()).findViewById(R.id.nav_item_more).performClick();
            android.app.Activity more = JobHost.next();
            if (pass.length > 2) { // the whole 特色 list, with its 无 choices
                JobHost.row(scrolledTo(more.findViewById(R.id.mRvHouseFilter), "特色"), "特色").performClick();
                android.app.Activity features = JobHost.next();
                for (int k = 1; k < pass.length; k++) JobHost.tap(scrolledTo(features.findViewById(R.id.rv_common_choose_recycler_view), pass[k]), pass[k]);
                JobHost.tap(features.findViewById(R.id.title_bar), "确定");
                JobHost.result(features, more);
                JobHost.settle(500);
            } else {
                JobHost.tap(more.findViewById(R.id.mRvHouseFilter), pass[1]);
            }
            more.findViewById(R.id.mTvConfirm).performClick();
            JobHost.settle(1500);
            assertEquals(pass[0], HouseDetailJobTest.communities(rows).toString());
        }
    }

    /**
     * The 更多 screen's decoration, pay type and floor choices narrow the sale list to its houses of the stored decoration, pay
     * type and floor; its last room, hall and toilet counts (4室+, 2厅+, 2卫+) list the houses with that many or more.
     */
    @Test
    public void filterByFields() throws Exception {
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        RecyclerView rows = JobHost.saleList(main);
        assertTrue(HouseDetailJobTest.communities(rows).size() >= 3);
        ((View) rows.getParent()).findViewById(R.id.nav_item_more).performClick();
        android.app.Activity more = JobHost.next();
        JobHost.settle(500);
        RecyclerView filters = more.findViewById(R.id.mRvHouseFilter);
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        for (int i = 0; found.isEmpty() && i < filters.getAdapter().getItemCount(); i++) { // the decorations, further down
            filters.scrollToPosition(i);
            JobHost.settle(100);
            filters.findViewsWithText(found, "精装", View.FIND_VIEWS_WITH_TEXT);
        }
        JobHost.tap(filters, "精装");
        JobHost.tap(scrolledTo(filters, "可按揭"), "可按揭"); // the seeded houses' pay type, which their detail shows
        for (int i = 0; filters.findViewById(R.id.et_max_floor) == null && i < filters.getAdapter().getItemCount(); i++) {
            filters.scrollToPosition(i);
            JobHost.settle(100);
        }
        ((EditText) filters.findViewById(R.id.et_max_floor)).setText("4");
        more.findViewById(R.id.mTvConfirm).performClick();
        JobHost.settle(1500);
        assertEquals("[翠苑一区]", HouseDetailJobTest.communities(rows).toString()); // S0001 on the 3rd floor, not S0002 on the 12th or S0003 on the 5th, all 精装

        JsonObject big = backEnd.find("houses", "HouseNumber", "S0003").deepCopy(); // a 6室4厅3卫 house
        big.addProperty("PKHouse", "9a1e0c2b-3d4f-4a5b-8c6d-7e8f90a1b2c9");
        big.addProperty("PKHouseDeal", "9a1e0c2b-3d4f-4a5b-8c6d-7e8f90a1b2d9");
        big.addProperty("Community", "金色家园");
        big.addProperty("RoomCount", 6);
        big.addProperty("HallCount", 4);
        big.addProperty("ToiletCount", 3);
        backEnd.list("houses").add(big);
        ((View) rows.getParent()).findViewById(R.id.nav_item_more).performClick();
        android.app.Activity counts = JobHost.next();
        counts.findViewById(R.id.mTvClearCondition).performClick();
        for (String last : new String[]{"4室+", "2厅+", "2卫+"}) JobHost.tap(scrolledTo(counts.findViewById(R.id.mRvHouseFilter), last), last); // 5, 3 and 3: that many or more
        counts.findViewById(R.id.mTvConfirm).performClick();
        JobHost.settle(1500);
        assertEquals("[金色家园]", HouseDetailJobTest.communities(rows).toString());
    }
}
