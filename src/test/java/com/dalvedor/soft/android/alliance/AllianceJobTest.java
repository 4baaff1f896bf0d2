/*
 * Walks an agent through the alliance screen, starting from the find tab, and checks each screen
 * it reaches. The steps are: a shared house's picture grid and its agent's contact sheet; the
 * topics tab's list, its type filter and clearing that filter; the search box's house type; and
 * the league's detail page. Each screen opened by a click is taken with next(). Anything loaded
 * asynchronously is awaited with settleUntil, which polls its condition for at most 20000 ms, and
 * a short settle then lets remaining work finish before the assertions.
 */
package com.dalvedor.soft.android.alliance;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvedor.module.biz.house.search.activity.HouseSearchActivity;
import com.dalvedor.module.sdk.domain.model.HouseListQueryMap;
import com.dalvedor.module.sdk.domain.model.HouseType;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import start.JobBase;
import start.JobHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.find;
import static start.JobHost.next;
import static start.JobHost.settle;

/** The alliance from the find tab: a shared house's pictures, the topics as the stand-in stores them, their filter by type, and the league's detail. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.alibaba.android.arouter")
public class AllianceJobTest extends JobBase {
    /** A finger's tap on the words: the nearest view up from them that takes clicks. */
    private static void tap(View view, String words) {
        // find returns the view that shows the words, often a TextView inside a row. The loop
        // climbs parents until one is clickable, so the click lands on the row or button that
        // handles it, as a finger would. This relies on find returning a view and on some ancestor
        // being clickable.
        View v = find(view, words);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }

    @Test
    public void theTopicsListAndFilterByType() throws Exception {
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        main.findViewById(R.id.rb_find).performClick();
        // Gives the find tab's page time to attach before its alliance entry is clicked.
        settle(1000);
        main.findViewById(R.id.alliance_layout).performClick();
        Activity alliance = next();
        // The house list fills asynchronously, and row returns null until the named house is
        // bound. Clicking before that would fail, so the test waits for the row.
        JobHost.settleUntil(20000, () -> JobHost.row(alliance.findViewById(R.id.rv_house_list), "文三新村(西湖区-文三路)") != null);
        settle(1000);
        // a shared house of another company opens its pictures, as the stand-in keeps them
        JobHost.row(alliance.findViewById(R.id.rv_house_list), "文三新村(西湖区-文三路)").performClick();
        Activity pictures = next();
        // The type tab's label carries the picture count, so "(2)" agrees with the two grid items
        // asserted below.
        JobHost.settleUntil(20000, () -> find(pictures.findViewById(R.id.rv_type), "室内图(2)") != null);
        settle(1000);
        RecyclerView grid = pictures.findViewById(R.id.rv_images);
        assertEquals(2, grid.getAdapter().getItemCount());
        // the first tile shows the house's living room (its stored picture's colour), loaded from the stand-in's host
        ImageView tile = grid.getChildAt(0).findViewById(R.id.imageView);
        // The condition needs both a BitmapDrawable and the expected top-left pixel, so it keeps
        // waiting while the view still shows anything other than the loaded image.
        JobHost.settleUntil(20000, () -> tile.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) tile.getDrawable()).getBitmap().getPixel(0, 0) == 0xFF2980B9);
        assertEquals(0xFF2980B9, ((BitmapDrawable) tile.getDrawable()).getBitmap().getPixel(0, 0));
        assertNotNull(find(pictures.findViewById(R.id.rv_type), "室内图(2)"));
        // its agent is reached from the pictures
        tap(pictures.getWindow().getDecorView(), "联系经纪人");
        settle(300);
        // The contact sheet is the newest dialog, opened by the tap above.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(find(sheet, "李经纪"));
        assertNotNull(find(sheet, "城西置业"));
        assertNotNull(find(sheet, "拨打电话"));
        sheet.findViewById(R.id.iv_close).performClick();
        settle(300);
        // The same dialog is still the latest one, so isShowing being false proves that iv_close
        // dismissed it.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        tap(alliance.findViewById(R.id.mSimpleTabLayout), "话题");
        settle(1000);
        View topics = null;
        // The topics page is found by its fragment type; topics stays null if no
        // AllianceInvitationFragment is attached, and the next lookup would then throw.
        for (Fragment f : ((FragmentActivity) alliance).getSupportFragmentManager().getFragments()) {
            if (f instanceof AllianceInvitationFragment) topics = f.getView();
        }
        RecyclerView list = topics.findViewById(R.id.rv_house_list);
        // getData is the adapter's backing list, so the count does not depend on how many rows are
        // laid out.
        assertEquals(2, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        assertNotNull(find(list, "李经纪"));

        topics.findViewById(R.id.nav_item_type).performClick();
        settle(300);
        // The type filter opens as a PopupWindow, read from the application's shadow as the most
        // recent one.
        PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(types.getContentView(), "求租");
        types.getContentView().findViewById(R.id.mTvConfirm).performClick();
        // After confirming, the list reloads; the wait ends once it holds the single matching
        // topic.
        JobHost.settleUntil(20000, () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        settle(1000);
        assertEquals(1, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        assertNotNull(find(list, "李置业"));
        assertNull(find(list, "李经纪"));
        assertNotNull(find(list, "3000-6000元/月"));
        // the filter is cleared from the bar that it shows
        tap(topics, "清除筛选条件");
        JobHost.settleUntil(20000, () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2);
        assertEquals(2, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        // Clearing the filter also hides the bar that displayed it.
        assertEquals(View.GONE, topics.findViewById(R.id.fl_clear_filter_param).getVisibility());

        // the search box searches in the current page's type (the topics as new houses)
        alliance.findViewById(R.id.et_search_bar).performClick();
        Activity search = next();
        assertEquals(HouseSearchActivity.class, search.getClass());
        // The search screen receives the query as a serializable HouseListQueryMap under
        // HOUSE_PARAMS, and its house type must equal HouseType.New's value.
        assertEquals(HouseType.New.getValue(), ((HouseListQueryMap) search.getIntent().getSerializableExtra(HouseSearchActivity.HOUSE_PARAMS)).getHouseType());

        // the league's detail: its manager and words, and what its members share, counted from the store
        alliance.findViewById(R.id.search_bar_more).performClick();
        Activity league = next();
        // contentEquals compares the CharSequence directly; the name stays different until the
        // league's data arrives.
        JobHost.settleUntil(20000, () -> "王经理".contentEquals(((TextView) league.findViewById(R.id.manager_name)).getText()));
        settle(1000);
        assertEquals("王经理", ((TextView) league.findViewById(R.id.manager_name)).getText().toString());
        assertEquals("房源共享，合作共赢", ((TextView) league.findViewById(R.id.leagueManifesto)).getText().toString());
        assertEquals("1", ((TextView) league.findViewById(R.id.alliance_second)).getText().toString());
        // The topic count of 2 agrees with the two topics listed before filtering.
        assertEquals("2", ((TextView) league.findViewById(R.id.alliance_topic)).getText().toString());
        assertNotNull(find(league.getWindow().getDecorView(), "联盟宣言："));
    }
}
