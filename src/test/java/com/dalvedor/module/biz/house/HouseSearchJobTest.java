package com.dalvedor.module.biz.house;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.biz.house.search.activity.HouseSearchActivity;
import com.dalvedor.soft.android.Presentation.R;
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
 * The keyword search: the houses tab's search bar opens the search; a typed community suggests the stored
 * community with its counted houses, whose row lists the sale houses in it; the next search shows it in the history,
 * an owner's phone lists that owner's house, and a
 * house number lists that house.
 * A sandbox of its own (instrumentedPackages), as the app keeps its first start in static state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter", "com.dalvedor.module.biz.house.search.activity"})
public class HouseSearchJobTest extends JobBase {
    private static HouseSearchActivity search(MainFrameActivity main) throws Exception {
        main.findViewById(R.id.house_list_outer_search_bar).findViewById(R.id.et_search_bar).performClick();
        HouseSearchActivity search = (HouseSearchActivity) JobHost.next();
        JobHost.settle(1000);
        return search;
    }

    @Test
    public void aCommunityKeywordListsItsHousesAndStaysInTheHistory() throws Exception {
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        RecyclerView rows = JobHost.saleList(main);
        assertEquals(3, HouseDetailJobTest.communities(rows).size());

        HouseSearchActivity search = search(main);
        ((EditText) search.findViewById(R.id.etKeyword)).setText("翠苑");
        JobHost.settle(1500);
        View suggestions = search.findViewById(R.id.mRvSearchResult);
        assertTrue(JobHost.find(suggestions, "2套").isShown());
        JobHost.tap(suggestions, "翠苑一区");
        JobHost.settle(2000);
        assertEquals("[翠苑一区, 翠苑一区]", HouseDetailJobTest.communities(rows).toString());

        search = search(main);
        assertEquals("翠苑一区", ((EditText) search.findViewById(R.id.etKeyword)).getText().toString());
        search.findViewById(R.id.ivKeywordDelete).performClick();
        JobHost.settle(1000);
        assertTrue(JobHost.find(search.findViewById(R.id.mRvHistorySearch), "翠苑一区").isShown());

        ((EditText) search.findViewById(R.id.etKeyword)).setText("13900000012"); // an owner's phone
        JobHost.settle(1500);
        JobHost.tap(search.findViewById(R.id.mRvSearchResult), "13900000012");
        JobHost.settle(2000);
        assertEquals("[文鼎苑]", HouseDetailJobTest.communities(rows).toString());

        search = search(main);
        ((EditText) search.findViewById(R.id.etKeyword)).setText("S0003"); // a house number
        JobHost.settle(1500);
        JobHost.tap(search.findViewById(R.id.mRvSearchResult), "S0003");
        JobHost.settle(2000);
        assertEquals("[翠苑一区]", HouseDetailJobTest.communities(rows).toString());
    }
}
