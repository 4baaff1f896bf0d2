package com.dalvedor.module.biz.house.delegate;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.biz.house.delegate.activity.DelegateAddActivity;
import com.dalvedor.module.sdk.SdkTestApp;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import start.JobHost;
import start.JobBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static start.JobHost.find;
import static start.JobHost.next;
import static start.JobHost.settle;
import static org.robolectric.Shadows.shadowOf;

/**
 * A house's entrusts, from the houses tab's row and its detail's entrust entry: none yet; a new one needs its
 * start date, then is stored with the ID card picked from the album, counted on the detail with its kind, and lists with its kind and agent; opened from its
 * row it shows its agent, and edited, its change is stored and it keeps its picture; its data counts and lists the house's showings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter", "com.dalvedor.module_common.utils.toast"})
public class DelegateJobTest extends JobBase {
    @Test
    public void aNewEntrustIsStoredAndListed() throws Exception {
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        SdkTestApp.useToasts();
        JobHost.saleList(main).getChildAt(0).performClick();
        Activity house = next();
        house.findViewById(R.id.llHouseEntrust).performClick();
        Activity list = next();
        assertEquals("添加委托", ((TextView) list.findViewById(R.id.tvAddVisit)).getText().toString());

        find(list.getWindow().getDecorView(), "添加").performClick();
        Activity add = next();
        assertEquals(DelegateAddActivity.class, add.getClass());
        add.findViewById(R.id.tvSure).performClick();
        settle(600);
        assertEquals("请添加委托开始时间！", JobHost.toast());
        assertEquals(0, backEnd.list("houseEntrusts").size());

        // 身份证's add cell opens the album, and the picture picked stands before it
        RecyclerView idCards = add.findViewById(R.id.imageCollector2).findViewById(R.id.rvPhotoList);
        assertTrue(idCards.getChildAt(0).findViewById(R.id.llContainer).getHeight() > 0);
        idCards.getChildAt(0).performClick();
        File card = new File(add.getCacheDir(), "idcard.png");
        try (FileOutputStream out = new FileOutputStream(card)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        JobHost.pick(add, shadowOf(add.getApplication()).getNextStartedActivity(), card);
        JobHost.settleUntil(20000, () -> idCards.getAdapter().getItemCount() == 2);
        assertEquals(2, idCards.getAdapter().getItemCount());

        add.findViewById(R.id.rsvDelegateStartTime).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        add.findViewById(R.id.tvSure).performClick();
        JobHost.settleUntil(20000, () -> backEnd.list("houseEntrusts").size() == 1);
        settle(1500);
        assertEquals(1, backEnd.list("houseEntrusts").size());
        assertEquals(1, backEnd.list("houseEntrusts").get(0).getAsJsonObject().getAsJsonArray("entrustFiles").get(0).getAsJsonObject().get("fileCategory").getAsInt()); // the ID card's picture
        JobHost.settleUntil(20000, () -> "(1)".contentEquals(((TextView) house.findViewById(R.id.houseEntrustCount)).getText()));
        assertEquals("(1)", ((TextView) house.findViewById(R.id.houseEntrustCount)).getText().toString()); // the detail counts it
        assertEquals("一般委托", ((TextView) house.findViewById(R.id.tvInfoDelegate)).getText().toString());

        View row = ((ViewGroup) list.findViewById(R.id.rvDelegate)).getChildAt(0);
        assertEquals("售房", ((TextView) row.findViewById(R.id.tvBusinessType)).getText().toString());
        assertEquals("王经理", ((TextView) row.findViewById(R.id.tvEntrust)).getText().toString());

        row.performClick();
        Activity detail = next();
        ((TitleBar) detail.findViewById(R.id.titleBar)).getMenuImageView().performClick();
        settle(1000);
        assertNotNull(find(detail.findViewById(R.id.rsvDelegateUser), "王经理"));
        TextView menuEdit = window(R.id.tvEdit).findViewById(R.id.tvEdit);
        assertEquals("编辑", menuEdit.getText().toString());
        JobHost.touch(menuEdit); // the menu's 编辑 is on the screen
        Activity edit = next();
        ((TextView) edit.findViewById(R.id.etDescription)).setText("业主同意独家委托");
        edit.findViewById(R.id.tvSure).performClick();
        JobHost.settleUntil(20000, () -> backEnd.list("houseEntrusts").toString().contains("业主同意独家委托"));
        settle(1500);
        assertEquals("业主同意独家委托", backEnd.list("houseEntrusts").get(0).getAsJsonObject().get("description").getAsString());
        // the detail still shows the ID card's picture, kept by its stored (https) address and loaded from there
        RecyclerView shown = detail.findViewById(R.id.imageCollector2).findViewById(R.id.rvPhotoList);
        settle(1500);
        ImageView picture = shown.getChildAt(0).findViewById(R.id.iv_image);
        assertTrue(picture.isShown() && picture.getDrawable() != null);

        String pkHouse = backEnd.list("houseEntrusts").get(0).getAsJsonObject().get("pkHouse").getAsString();
        backEnd.listToSave("visitRecords").add(com.google.gson.JsonParser.parseString("{\"pkUserExecutant\": \"e0000000-0000-0000-0000-000000000002\", "
                + "\"executionTimeStart\": \"2026-12-01 10:00:00\", \"description\": \"嫌楼层低\", \"houses\": [{\"pkHouse\": \"" + pkHouse + "\", \"intentionLevel\": 2}]}"));
        ((TitleBar) detail.findViewById(R.id.titleBar)).getMenuImageView().performClick();
        settle(1000);
        JobHost.touch(window(R.id.tvData).findViewById(R.id.tvData)); // 委托资料: the house's showings counted and listed
        Activity data = next();
        JobHost.settleUntil(20000, () -> ((ViewGroup) data.findViewById(R.id.rvList)).getChildCount() > 1);
        assertEquals("1", ((TextView) data.findViewById(R.id.tvVisitTotal)).getText().toString());
        assertEquals("--", ((TextView) data.findViewById(R.id.tvIntention)).getText().toString()); // another agent's showing: its intention is not shown without the right to see it
    }

    private static View window(int id) {
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        for (String name : global.getViewRootNames()) if (global.getRootView(name).findViewById(id) != null) return global.getRootView(name);
        throw new AssertionError("no window holds the view");
    }
}
