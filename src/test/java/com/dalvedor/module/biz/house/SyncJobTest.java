/*
 * One test follows district data from the back end to two screens. It queues a sync batch with the
 * back end before the main frame opens, then runs each LoginService that the sign-in started so
 * the local district and block tables fill. The houses tab's region popup is found among the
 * window roots. Its district and block lists are read by position and text, and a block is tapped
 * to narrow the house list. The demand tab's add form then opens the district picker, whose rows
 * are read the same way. Both readers see only the rows that are laid out.
 */
package com.dalvedor.module.biz.house;

import android.content.Intent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.login.service.LoginService;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import start.JobBase;
import start.JobHost;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.settle;

/**
 * The login's LoginService fills the local tables (districts, blocks) from the company's data, the main frame
 * applies the company's sync batch that the stand-in stores (a new district), and the houses tab's region filter reads
 * them: the city's districts, a district's blocks, and a block narrows the list; the add-client form's district picker
 * lists the same districts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter", "com.dalvedor.module.biz.house.housedetail.entity"})
public class SyncJobTest extends JobBase {
    @Test
    public void theLoginsTablesAndASyncBatchFillTheRegionFilter() throws Exception {
        // The batch carries raw SQL that adds a second district to the city the filter lists. It
        // is queued before the main frame opens so that the frame's start can apply it.
        JsonObject batch = new JsonObject();
        batch.addProperty("pkCompany", "c0000000-0000-0000-0000-000000000001");
        batch.addProperty("syncTime", System.currentTimeMillis());
        batch.addProperty("sql", "INSERT INTO Districts (PKDistrict, PKCity, District, DistrictID, IsChecked) VALUES "
                + "('a0000000-0000-0000-0000-000000000002', '6e0f0e6a-1c1d-4d52-9a34-000000000571', '拱墅区', 2, 1)");
        backEnd.listToSave("syncBatches").add(batch);
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        // This drains every started service intent. Only those naming LoginService are built and
        // run with start id 1; the rest are dropped.
        for (Intent service; (service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (LoginService.class.getName().equals(service.getComponent().getClassName())) {
                Robolectric.buildService(LoginService.class, service).create().startCommand(0, 1); // as the device runs it
            }
        }
        settle(1000);

        RecyclerView rows = JobHost.saleList(main);
        ((View) rows.getParent()).findViewById(R.id.nav_item_region).performClick();
        settle(500);
        View popup = null;
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        // The popup is its own window, so each root view is searched. The last root holding the
        // district list wins, and if none holds it, popup stays null.
        for (String name : windows.getViewRootNames()) {
            if (windows.getRootView(name).findViewById(R.id.mRvDistrict) != null) popup = windows.getRootView(name);
        }
        RecyclerView districts = popup.findViewById(R.id.mRvDistrict);
        // 不限 leads the list. 西湖区 comes from the login's tables and 拱墅区 from the batch, so 拱墅区
        // being listed shows the batch was applied.
        assertEquals("[不限, 西湖区, 拱墅区]", titles(districts).toString());
        // Index 1 is used because index 0 is the 不限 row.
        districts.getChildAt(1).performClick(); // 西湖区
        settle(500);
        RecyclerView blocks = popup.findViewById(R.id.mRvBlock);
        assertEquals(2, blocks.getChildCount()); // 不限 and the district's one block
        JobHost.find(blocks, "文三路").performClick();
        settle(1500);
        // Only houses in the 文三路 block remain, and 翠苑一区 appears twice, once per listed house.
        assertEquals("[翠苑一区, 文鼎苑, 翠苑一区]", HouseDetailJobTest.communities(rows).toString());

        main.findViewById(R.id.rb_demand).performClick(); // the add-client form's district picker reads the same table
        settle(1500);
        JobHost.addForm(main).findViewById(R.id.mDvDistrict).findViewById(R.id.mEtItemContent).performClick();
        RecyclerView picker = JobHost.next().findViewById(R.id.rv_common_choose_recycler_view);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < picker.getChildCount(); i++) {
            names.add(((TextView) picker.getChildAt(i).findViewById(R.id.tvName)).getText().toString());
        }
        // Here 拱墅区 comes before 西湖区, the reverse of the filter's order, so each screen's own order
        // is asserted.
        assertEquals("[不限, 拱墅区, 西湖区]", names.toString());
    }

    // Each child is cast straight to TextView, so a district row must be a bare TextView. Only
    // attached children are read, not the adapter's full count.
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) titles.add(((TextView) list.getChildAt(i)).getText().toString());
        return titles;
    }
}
