package com.dalvedor.module.biz.house;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.house.HouseImageActivity;
import com.dalvedor.soft.android.house.floorplan.ApartmentRenderingsActivity;
import com.dalvedor.soft.android.login.service.LoginService;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import start.JobHost;
import start.JobBase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.next;
import static start.JobHost.settle;

/**
 * Floor plans: the house pictures' "搜户型图" opens the plans of the house's community, of its room count, with
 * their areas and layouts; "不限" lists all of the community's stored plans; one imported into the house is stored as its
 * floor plan and shown among its pictures.
 * A sandbox of its own (instrumentedPackages), as the app keeps its first start in static state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter", "com.dalvedor.soft.android.house.floorplan"})
public class HouseFloorPlanJobTest extends JobBase {
    private static List<String> names(RecyclerView plans) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < plans.getChildCount(); i++) {
            TextView name = plans.getChildAt(i).findViewById(R.id.tvFloorPlanName);
            if (name != null) shown.add(name.getText().toString());
        }
        return shown;
    }

    @Test
    public void theCommunitysPlansOfTheRoomCountThenAllOfThem() throws Exception {
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        Robolectric.buildService(LoginService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1);
        settle(1000);
        JobHost.saleList(main).getChildAt(0).performClick();
        Activity detail = next();
        detail.findViewById(R.id.tvTakePhoto).performClick();
        HouseImageActivity images = (HouseImageActivity) next();
        settle(1000);
        images.findViewById(R.id.iv_image_camera).performClick();
        settle(500);
        DialogFragment add = (DialogFragment) images.getSupportFragmentManager().findFragmentByTag("PhotoDialogFragment");
        JobHost.tap(add.requireView(), "搜户型图");
        ApartmentRenderingsActivity plans = (ApartmentRenderingsActivity) next();
        JobHost.settleUntil(20000, () -> names(plans.findViewById(R.id.rvFloorPlan)).toString().equals("[89.5㎡/3室2厅1卫]"));
        settle(1500);
        RecyclerView rows = plans.findViewById(R.id.rvFloorPlan);
        assertEquals("[89.5㎡/3室2厅1卫]", names(rows).toString()); // 翠苑一区, three rooms, as the house

        JobHost.tap(plans.findViewById(R.id.rvRoom), "不限");
        JobHost.settleUntil(20000, () -> names(rows).size() == 2);
        assertEquals("[89.5㎡/3室2厅1卫, 68.0㎡/2室1厅1卫]", names(rows).toString());

        rows.getChildAt(1).performClick(); // the two-room plan, imported into the house: its picture is fetched and uploaded
        settle(1000);
        ((DialogFragment) plans.getSupportFragmentManager().findFragmentByTag("custom")).requireView().findViewById(R.id.btImportHouse).performClick();
        JobHost.settleUntil(20000, () -> backEnd.list("houseImages").size() == 1);
        assertEquals(1, backEnd.list("houseImages").get(0).getAsJsonObject().get("GroupType").getAsInt());
        plans.finish();
        JobHost.settleUntil(20000, () -> JobHost.find(images.findViewById(R.id.rv_type), "户型图(1)") != null);
        assertEquals(1, ((RecyclerView) images.findViewById(R.id.rv_images)).getAdapter().getItemCount());
    }
}
