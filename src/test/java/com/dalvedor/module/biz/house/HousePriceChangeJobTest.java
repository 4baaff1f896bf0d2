package com.dalvedor.module.biz.house;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.biz.house.list.HouseListAdapter;
import com.dalvedor.module.sdk.domain.entity.HouseListEntity;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;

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
import static org.robolectric.Shadows.shadowOf;

/**
 * The price filter's recent changes as a person uses them, with the back end's stand-in: the detail's 调价 lowers one sale
 * house and raises another, whose details mark the way, and the filter bar's 价格 lists under 最近降价 and under 最近涨价 the
 * one house whose price went that way, marked so. A sandbox of its own (instrumentedPackages), as the app keeps its
 * first start in static state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter", "com.dalvedor.module.biz.house.filter.entity",
        "com.dalvedor.module.biz.house.housedetail.entity"})
public class HousePriceChangeJobTest extends JobBase {
    /** The mark that the view shows by a price: 降 or 涨 by its picture, none where it is hidden. */
    private static String mark(View view) {
        ImageView mark = view.findViewById(R.id.iv_price_change);
        if (mark.getVisibility() != View.VISIBLE) return "none";
        return shadowOf(mark.getDrawable()).getCreatedFromResId() == R.drawable.ic_price_down ? "降" : "涨";
    }

    /** Opens the house of the row there, sets its price on the detail's 调价 screen and saves: the detail's mark before it goes back. */
    private static String adjust(RecyclerView rows, int row, String price) throws Exception {
        rows.scrollToPosition(row);
        JobHost.settle(300);
        rows.findViewHolderForAdapterPosition(row).itemView.performClick();
        Activity detail = JobHost.next();
        detail.findViewById(R.id.tvLookRecord).performClick();
        JobHost.settle(500);
        JobHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "调价");
        Activity adjust = JobHost.next();
        ((EditText) adjust.findViewById(R.id.etTotalPrice)).setText(price);
        adjust.findViewById(R.id.tvConfirm).performClick();
        JobHost.settleUntil(20000, adjust::isFinishing);
        JobHost.settle(1500);
        detail.finish();
        return mark(detail.getWindow().getDecorView());
    }

    /** Chooses the price filter's recent change: the house numbers listed, then the first row's mark. */
    private static List<String> filtered(RecyclerView rows, String change) throws Exception {
        View popup = HouseFilterJobTest.popup(rows, R.id.nav_item_price, R.id.mRvFilterPriceChange);
        JobHost.tap(popup.findViewById(R.id.mRvFilterPriceChange), change);
        popup.findViewById(R.id.mTvConfirm).performClick();
        JobHost.settle(1500);
        List<String> shown = new ArrayList<>();
        for (HouseListEntity house : ((HouseListAdapter) rows.getAdapter()).getData()) shown.add(house.HouseNumber);
        shown.add(mark(rows.findViewHolderForAdapterPosition(0).itemView));
        return shown;
    }

    @Test
    public void aLoweredAndARaisedHouseAreListedUnderTheirRecentChange() throws Exception {
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        RecyclerView rows = JobHost.saleList(main);
        main.findViewById(R.id.house_list_outer_search_bar).findViewById(R.id.search_bar_more).performClick(); // the rows with pictures mark a change
        JobHost.settle(1000);
        JobHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "图文/列表");
        JobHost.settle(1500);
        assertEquals("降", adjust(rows, 0, "310")); // S0001 at 320万
        assertEquals("涨", adjust(rows, 2, "518")); // S0003 at 498万
        assertEquals("[S0001, 降]", filtered(rows, "最近降价").toString()); // at 310万
        assertEquals("[S0003, 涨]", filtered(rows, "最近涨价").toString()); // at 518万
    }
}
