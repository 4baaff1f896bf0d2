package com.dalvedor.module.biz.house;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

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
 * The filter bar of the sale tab as a person uses it, with the back end's stand-in: a total price range narrows the
 * list to the stored sale houses in it, and clearing the filter brings all of them back, thirty a page, the next page
 * at the scroll to the end (job 6). A sandbox of its own (instrumentedPackages), as the app keeps its first start in
 * static state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter", "com.dalvedor.module.biz.house.filter.entity"})
public class HouseFilterJobTest extends JobBase {
    /** Opens the price popup of the shown page's filter bar: its view. */
    private static View pricePopup(RecyclerView rows) throws Exception {
        ((View) rows.getParent()).findViewById(R.id.nav_item_price).performClick();
        JobHost.settle(300);
        android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View window = windows.getRootView(name);
            if (window.findViewById(R.id.mEtMinTotalPrice) != null) return window;
        }
        throw new AssertionError("no price popup");
    }

    @Test
    public void aPriceRangeNarrowsTheSaleListAndClearingRestoresIt() throws Exception {
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        RecyclerView rows = HouseDetailJobTest.saleList(main);
        assertEquals(3, HouseDetailJobTest.communities(rows).size());

        View popup = pricePopup(rows);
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
        JobHost.settle(3000);
        assertEquals(30, HouseDetailJobTest.communities(rows).size());
        rows.scrollToPosition(29);
        JobHost.settle(1500);
        assertEquals(33, HouseDetailJobTest.communities(rows).size());
    }
}
