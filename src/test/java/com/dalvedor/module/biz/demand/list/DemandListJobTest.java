package com.dalvedor.module.biz.demand.list;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.soft.android.Presentation.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import start.JobHost;
import start.JobBase;

import static org.junit.Assert.assertEquals;
import static start.JobHost.next;
import static start.JobHost.settle;

/**
 * From the main frame: the clients tab's tabs list the stored clients of their type (pinned first), a page of
 * 20 on a finger's pull to refresh and the next on scrolling; a keyword searched from the tab's search bar narrows the list to the clients
 * that hold it, and is offered again from the search's history; a word of the remarks is among the suggestions. A sandbox of its own
 * (instrumentedPackages), as the app keeps its first start in static state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter", "com.dalvedor.module.biz.demand.list"})
public class DemandListJobTest extends JobBase {
    @Test
    public void theClientsTabListsTheStoredClientsAndASearchNarrowsThem() throws Exception {
        MainFrameActivity main = JobHost.clientsTab();
        ViewGroup tabs = main.findViewById(R.id.tl_tab_demand_list_outer);
        assertEquals(Arrays.asList("租房", "二手房", "新房"), texts(tabs, R.id.tl_tab_demand_list_outer));
        assertEquals(Arrays.asList("马先生"), names(main));

        JsonObject stored = backEnd.find("demands", "customerName", "马先生");
        for (int i = 0; i < 20; i++) {
            JsonObject more = stored.deepCopy();
            more.addProperty("pkCompanyDemand", UUID.randomUUID().toString());
            backEnd.list("demands").add(more);
        }
        View page = JobHost.clientPage(main);
        // a finger pulls the list down: its circle comes out, and the list is asked again when it is in place
        int[] at = new int[2];
        page.findViewById(R.id.rv_demand_list).getLocationInWindow(at);
        JobHost.finger(page.getRootView(), at[0] + 100, at[1] + 20, at[0] + 100, at[1] + 220, 0);
        JobHost.settleUntil(20000, () -> ((BaseQuickAdapter<?, ?>) page.<RecyclerView>findViewById(R.id.rv_demand_list).getAdapter()).getData().size() == 20);
        settle(1500);
        RecyclerView list = page.findViewById(R.id.rv_demand_list);
        assertEquals(20, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        list.scrollToPosition(19);
        JobHost.settleUntil(20000, () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 21);
        assertEquals(21, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());

        JobHost.find(tabs, "二手房").performClick();
        JobHost.settleUntil(20000, () -> names(main).equals(Arrays.asList("张先生", "孙女士")));
        settle(1500);
        assertEquals(Arrays.asList("张先生", "孙女士"), names(main));

        main.findViewById(R.id.demand_list_outer_bar).findViewById(R.id.et_search_bar).performClick();
        Activity search = next();
        ((EditText) search.findViewById(R.id.mEtKeyword)).setText("孙女士");
        search.findViewById(R.id.bt_demand_cancel).performClick();
        JobHost.settleUntil(20000, () -> names(main).equals(Arrays.asList("孙女士")));
        settle(1500);
        assertEquals(Arrays.asList("孙女士"), names(main));

        main.findViewById(R.id.demand_list_outer_bar).findViewById(R.id.et_search_bar).performClick();
        search = next();
        ((EditText) search.findViewById(R.id.mEtKeyword)).setText("");
        settle(1000);
        JobHost.find(search.findViewById(R.id.mHistorySearch), "孙女士").performClick();
        settle(1500);
        assertEquals(Arrays.asList("孙女士"), names(main));

        // a word of a client's remarks is offered among the suggestions, and finds him
        main.findViewById(R.id.demand_list_outer_bar).findViewById(R.id.et_search_bar).performClick();
        Activity remarks = next();
        ((EditText) remarks.findViewById(R.id.mEtKeyword)).setText("学区");
        JobHost.settleUntil(20000, () -> remarks.findViewById(R.id.mSearchResult).getVisibility() == View.VISIBLE
                || remarks.findViewById(R.id.mLlResultEmpty).getVisibility() == View.VISIBLE);
        settle(500);
        assertEquals(View.VISIBLE, remarks.findViewById(R.id.mSearchResult).getVisibility());
        JobHost.row(remarks.findViewById(R.id.mSearchResult), "学区").performClick();
        JobHost.settleUntil(20000, () -> names(main).equals(Arrays.asList("张先生")));
        assertEquals(Arrays.asList("张先生"), names(main));
    }

    /** The client names of the tab's current page. */
    static List<String> names(MainFrameActivity main) {
        return texts(JobHost.clientPage(main).findViewById(R.id.rv_demand_list), R.id.tvDemandName);
    }

    private static List<String> texts(View view, int id) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && (view.getId() == id || ((View) view.getParent()).getId() == id)) texts.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i), id));
        return texts;
    }
}
