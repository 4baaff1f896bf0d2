/*
 * Drives the app under Robolectric from sign-in to the favourites screen and checks what it shows
 * against the test back end's stored favourites. The client is favoured from its detail, opened
 * from the sale clients' list, and the back end's favourites count is checked right away. The
 * favourites are then reached through the mine tab's function list, and the names are read from
 * the pager page that is showing. The names helper walks the view tree depth first, so the names
 * come out in the rows' layout order.
 */
package com.dalvedor.module.biz.demand.list;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import start.JobBase;
import start.JobHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static start.JobHost.next;
import static start.JobHost.settle;

/**
 * Client favourites: a client favoured from its detail is stored, and the mine tab's favourites list its clients'
 * tab with the user's favoured clients. A sandbox of its own (instrumentedPackages), as the app keeps its first start in
 * static state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter", "com.dalvedor.module.biz.demand.demandcollect.list"})
public class DemandFavoriteJobTest extends JobBase {
    @Test
    public void aClientFavouredFromItsDetailIsListedInTheFavourites() throws Exception {
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        JobHost.row(JobHost.clients(main, "二手房").findViewById(R.id.rv_demand_list), "张先生").performClick();
        Activity detail = next();
        detail.findViewById(R.id.mTvCollect).performClick();
        settle(1000);
        // One tap adds one entry, so a count of 2 means one favourite was already stored, the one
        // the final list shows as 孙女士.
        assertEquals(2, backEnd.list("demandFavorites").size());
        // The detail is closed before the mine tab is used.
        detail.finish();

        main.findViewById(R.id.rb_mine).performClick();
        settle(500);
        // The text found is only the label; the loop below climbs its parents to the first
        // clickable view, the entry that takes the tap.
        View collect = JobHost.find(main.findViewById(R.id.rlAlwaysFunctionList), "收藏");
        while (!collect.isClickable()) collect = (View) collect.getParent();
        collect.performClick();
        Activity favourites = next();
        // The clients' section is picked before its sale tab is tapped.
        favourites.findViewById(R.id.rlCollectDemand).performClick();
        settle(1500);
        JobHost.find(favourites.findViewById(R.id.tl_tab_demand_collect), "二手房").performClick();
        settle(1500);
        ViewPager tabs = favourites.findViewById(R.id.demandCollectViewPage);
        // The tab row ending at or above the pager's top means the tabs are not drawn over the
        // list.
        assertTrue(favourites.findViewById(R.id.tl_tab_demand_collect).getBottom() <= tabs.getTop()); // the tab row above the list
        // The list is read from the pager child at the current item's position.
        RecyclerView favoured = tabs.getChildAt(tabs.getCurrentItem()).findViewById(R.id.rv_demand_favorite_fragment);
        assertEquals(Arrays.asList("张先生", "孙女士"), names(favoured)); // pinned first
    }

    /** The client names of the rows under the view. */
    private static List<String> names(View view) {
        List<String> names = new ArrayList<>();
        // A TextView with the name id counts, then every child is visited in order, so nested rows
        // add their names in layout order.
        if (view instanceof TextView && view.getId() == R.id.tvDemandName) names.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) names.addAll(names(((ViewGroup) view).getChildAt(i)));
        return names;
    }
}
