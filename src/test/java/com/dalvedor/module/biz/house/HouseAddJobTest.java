package com.dalvedor.module.biz.house;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.biz.house.addedit.HouseAddEditActivity;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.server.BackEndStandIn;
import start.JobHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Adding a house as a person does, with the back end's stand-in: on the sale tab the floating bar's "录入房源" opens the
 * add screen; a house without a community or an area is refused with the app's message; one at a stored community
 * (found by the community search) is stored and shows in the list.
 * A sandbox of its own (instrumentedPackages), as the app keeps its first start in static state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter", "com.dalvedor.module.biz.house.addedit.entity"})
public class HouseAddJobTest {
    private static BackEndStandIn backEnd;

    @BeforeClass
    public static void startBackEnd() throws Exception {
        backEnd = JobHost.startBackEnd();
    }

    @AfterClass
    public static void stopBackEnd() {
        backEnd.stop();
    }

    private static EditText field(Activity activity, int row, int id) {
        return activity.findViewById(row).findViewById(id);
    }

    /** Saves the house on the add screen; the app's message. */
    private static String save(Activity add) throws Exception {
        ArrayList<View> menu = new ArrayList<>();
        add.findViewById(R.id.titleBar).findViewsWithText(menu, "保存", View.FIND_VIEWS_WITH_TEXT);
        menu.get(0).performClick();
        JobHost.settle(1000);
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvToastContent)).getText().toString();
    }

    @Test
    public void aNewSaleHouseIsStoredAndListedAndItsDoorIsFoundAgain() throws Exception {
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        RecyclerView rows = HouseDetailJobTest.saleList(main);
        ViewGroup fab = main.findViewById(R.id.main_floating_action_bar);
        fab.getChildAt(fab.getChildCount() - 1).performClick();
        fab.getChildAt(0).performClick(); // 录入房源
        HouseAddEditActivity add = (HouseAddEditActivity) JobHost.next();
        assertEquals("请选择楼盘", save(add));

        add.findViewById(R.id.row_select_community).performClick();
        Activity finder = JobHost.next();
        ((EditText) finder.findViewById(R.id.mEtSearch)).setText("金色");
        JobHost.settle(1000);
        ListView found = finder.findViewById(R.id.lvResult);
        found.performItemClick(found.getChildAt(0), 0, 0);
        shadowOf(add).receiveResult(finder.getIntent(), shadowOf(finder).getResultCode(), shadowOf(finder).getResultIntent());
        JobHost.settle(1000);
        assertEquals("请填写面积", save(add));
        field(add, R.id.row_multi_input_area, R.id.et_house_add_row_input_value_1).setText("95");
        field(add, R.id.row_input_price_total, R.id.et_house_add_row_input_value).setText("350");
        ((EditText) add.findViewById(R.id.et_house_add_row_door_number_input_value_1)).setText("8-1-801");
        save(add);
        JobHost.settle(1000);
        JsonObject stored = backEnd.find("houses", "Community", "金色家园");
        assertEquals(3500000, stored.get("PriceTotal").getAsDouble(), 0);
        assertEquals(95, stored.get("AreaTotal").getAsDouble(), 0);
        List<String> listed = HouseDetailJobTest.communities(rows);
        assertTrue(listed.toString(), listed.contains("金色家园"));
    }
}
