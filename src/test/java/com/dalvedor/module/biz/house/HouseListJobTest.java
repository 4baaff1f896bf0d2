package com.dalvedor.module.biz.house;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalvedor.module.biz.house.list.intention.HouseIntentionListActivity;
import com.dalvedor.module.biz.mine.favorite.HouseFavoriteListActivity;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
import static org.robolectric.Shadows.shadowOf;

/**
 * From the houses tab: the rent tab lists the stored rental; the list settings' house number shows in the rows;
 * a house added to the favourites from its detail is listed in the mine tab's favourites; a client's intention list
 * offers the stored houses, and the one picked is stored as the client's intention and leaves the list. A sandbox of
 * its own (instrumentedPackages), as the app keeps its first start in static state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter", "com.dalvedor.module.biz.house.list.main"})
public class HouseListJobTest extends JobBase {
    @Test
    public void settingsFavouritesAndIntentionsOfTheHouseLists() throws Exception {
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        JobHost.settle(1500);
        assertEquals("[文鼎苑]", HouseDetailJobTest.communities(shownPage(main)).toString()); // the rent tab, R0001
        RecyclerView rows = JobHost.saleList(main);
        main.findViewById(R.id.house_list_outer_search_bar).findViewById(R.id.search_bar_more).performClick();
        JobHost.settle(600);
        JobHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "列表设置");
        Activity setting = JobHost.next();
        JobHost.settle(600);
        JobHost.tap(setting.getWindow().getDecorView(), "默认房源类型"); // the row takes a tap on its words
        JobHost.settle(600);
        assertNotNull(JobHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "新房"));
        ShadowDialog.getLatestDialog().dismiss();
        setting.findViewById(R.id.switchNumber).performClick();
        JobHost.settle(600);
        com.dalvedor.module.sdk.ui.SwitchOvalButton number = setting.findViewById(R.id.switchNumber);
        assertTrue(number.isOn() && number.getChildAt(0).getLeft() > number.getWidth() / 2); // on: its knob slid to the right
        setting.onBackPressed();
        JobHost.settle(1000);
        assertTrue(setting.isFinishing());
        rows = JobHost.saleList(main); // the tab's pages are made again from the settings
        assertTrue(description(rows.getChildAt(0)).startsWith("S0001 3室2厅"));

        rows.getChildAt(0).performClick();
        Activity detail = JobHost.next();
        detail.findViewById(R.id.ivOperCollect).performClick();
        JobHost.settle(1000);
        detail.finish();
        main.findViewById(R.id.rb_mine).performClick();
        JobHost.settle(500);
        JobHost.tap(main.findViewById(R.id.rlAlwaysFunctionList), "收藏");
        Activity favourites = JobHost.next();
        assertEquals(HouseFavoriteListActivity.class, favourites.getClass());
        JobHost.settle(300);
        FragmentManager shown = ((FragmentActivity) favourites).getSupportFragmentManager(); // the first visit's tip shows its picture, which a tap closes
        ImageView tip = shown.findFragmentByTag("image_tip_dialog").requireView().findViewById(R.id.mIv);
        assertNotNull(tip.getDrawable());
        JobHost.touch(tip);
        assertNull(shown.findFragmentByTag("image_tip_dialog"));
        JobHost.tap(favourites.findViewById(R.id.tl_tab_house_list_outer), "二手房");
        JobHost.settle(1500);
        JobHost.settleUntil(20000, () -> HouseDetailJobTest.communities(shownPage(favourites)).size() == 2);
        assertEquals("[文鼎苑, 翠苑一区]", HouseDetailJobTest.communities(shownPage(favourites)).toString()); // S0002 before

        JobHost.clients(main, "二手房").<RecyclerView>findViewById(R.id.rv_demand_list).getChildAt(0).performClick(); // 张先生
        Activity client = JobHost.next();
        client.findViewById(R.id.mTvAddIntention).performClick();
        Activity intention = JobHost.next();
        assertEquals(HouseIntentionListActivity.class, intention.getClass());
        RecyclerView offered = intention.findViewById(R.id.rv_house_list);
        assertEquals("[翠苑一区, 文鼎苑, 翠苑一区]", HouseDetailJobTest.communities(offered).toString());
        offered.getChildAt(0).performClick();
        Dialog pick = ShadowDialog.getLatestDialog();
        JobHost.tap(pick.getWindow().getDecorView(), "确定");
        JobHost.settleUntil(20000, () -> backEnd.list("houseDemandIntentions").size() > 0);
        JobHost.settle(1500);
        assertEquals("9a1e0c2b-3d4f-4a5b-8c6d-7e8f90a1b2d1", backEnd.list("houseDemandIntentions").get(0).getAsJsonObject().get("pkHouseDeal").getAsString());
        assertEquals("[文鼎苑, 翠苑一区]", HouseDetailJobTest.communities(offered).toString());
    }

    /** A house deleted from the sale list by its long press while a page is still unloaded: the scroll to the end still brings it. */
    @Test
    public void deletingAHouseKeepsTheNextPage() throws Exception {
        List<JsonObject> added = new ArrayList<>();
        try {
            for (int i = 10; i < 40; i++) { // thirty more pinned sale houses after S0001: 文鼎苑 (S0002) only on the second page
                JsonObject house = backEnd.find("houses", "HouseNumber", "S0001").deepCopy();
                house.addProperty("PKHouse", "9a1e0c2b-3d4f-4a5b-8c6d-7e8f90a1b3" + i);
                house.addProperty("PKHouseDeal", "9a1e0c2b-3d4f-4a5b-8c6d-7e8f90a1b4" + i);
                house.addProperty("HouseNumber", "S00" + i);
                added.add(house);
                backEnd.list("houses").add(house);
            }
            RecyclerView rows = JobHost.saleList(JobHost.mainFrame("13800000001", "agent2026"));
            JobHost.settleUntil(20000, () -> HouseDetailJobTest.communities(rows).size() == 30);
            rows.getChildAt(1).performLongClick(); // S0010
            JobHost.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "删除");
            JobHost.settle(500);
            JobHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除").performClick();
            JobHost.settleUntil(20000, () -> "删除成功！".equals(JobHost.toast()));
            assertEquals(29, HouseDetailJobTest.communities(rows).size());
            rows.scrollToPosition(28);
            JobHost.settleUntil(20000, () -> HouseDetailJobTest.communities(rows).contains("文鼎苑"));
            assertTrue(HouseDetailJobTest.communities(rows).contains("文鼎苑"));
        } finally {
            for (JsonObject house : added) backEnd.list("houses").remove(house);
        }
    }

    private static String description(View row) {
        return ((TextView) row.findViewById(R.id.tv_house_list_no_image_description)).getText().toString();
    }

    /** The house list of the shown page of the activity's tabs. */
    private static RecyclerView shownPage(Activity activity) {
        ViewPager pages = activity.findViewById(R.id.vp_house_list_outer);
        Fragment page = (Fragment) pages.getAdapter().instantiateItem(pages, pages.getCurrentItem());
        return page.requireView().findViewById(R.id.rv_house_list);
    }
}
