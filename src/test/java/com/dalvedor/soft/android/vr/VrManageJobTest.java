package com.dalvedor.soft.android.vr;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.biz.house.HouseImageJobTest;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.house.HouseImageActivity;
import com.dalvedor.soft.android.login.service.LoginService;
import com.dalvedor.soft.android.vr.view.introduce.VrIntroduceActivity;
import com.dalvedor.soft.android.vr.view.manage.VrManageActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import start.JobBase;
import start.JobHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.find;

/**
 * VR management from the mine tab: with the company's VR right (the test's own call; the stand-in answers none),
 * its VR entry opens the VR list of the stored houses with the user's VR pictures; a house's pictures open (opened again,
 * they keep the order a drag gives them), and so does the VR introduction (its title bar one row, its background from
 * the resource package of the download host across its width), whose VR视频教学 plays its stored lesson.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.alibaba.android.arouter")
public class VrManageJobTest extends JobBase {
    @Test
    public void theVrListShowsTheStoredHousesWithTheirPictures() throws Exception {
        backEnd.store.getAsJsonObject("vrAccount").addProperty("status", 1);
        Activity manage = JobHost.vrEntry();
        assertEquals(VrManageActivity.class, manage.getClass());
        RecyclerView houses = manage.findViewById(R.id.rv_vr_house);
        View row = houses.getChildAt(0);
        assertNull(houses.getChildAt(1).findViewById(R.id.tv_house_title));
        assertEquals("客厅", ((TextView) row.findViewById(R.id.image_1_tip)).getText().toString());
        assertNotNull(find(row, "2026-12-01"));
        assertTrue(((TextView) row.findViewById(R.id.tv_house_title)).getText().toString().startsWith("文鼎苑"));
        row.findViewById(R.id.images_container).performClick();
        JobHost.settleUntil(20000, () -> shadowOf(manage.getApplication()).peekNextStartedActivity() != null);
        HouseImageActivity sorting = (HouseImageActivity) JobHost.next();
        JobHost.settle(1000);
        // 调整顺序: 客厅 is dragged behind 主卧, and the house's VR pictures, opened again, keep that order
        View tab = sorting.getSupportFragmentManager().getFragments().get(1).requireView();
        RecyclerView sorted = tab.findViewById(R.id.rv_images);
        menu(sorted, 0, "调整顺序");
        HouseImageJobTest.drag(sorted, sorted.getChildAt(0), sorted.getChildAt(1));
        tab.findViewById(R.id.btn_finish_sort).performClick();
        JobHost.settleUntil(20000, () -> "排序完成".equals(JobHost.toast()));
        sorting.finish();
        row.findViewById(R.id.images_container).performClick();
        JobHost.settleUntil(20000, () -> shadowOf(manage.getApplication()).peekNextStartedActivity() != null);
        HouseImageActivity images = (HouseImageActivity) JobHost.next();
        JobHost.settle(1000);
        RecyclerView vrs = images.getSupportFragmentManager().getFragments().get(1).requireView().findViewById(R.id.rv_images);
        assertEquals("主卧", ((TextView) vrs.getChildAt(0).findViewById(R.id.tv_tag)).getText().toString());
        assertEquals("客厅", ((TextView) vrs.getChildAt(1).findViewById(R.id.tv_tag)).getText().toString());
        // its VR menu: the first picture (主卧) is named 卧室 and made public, the second deleted, each stored
        menu(vrs, 0, "设置名称");
        Activity tags = JobHost.next();
        JobHost.tap(tags.getWindow().getDecorView(), "卧室");
        find(tags.getWindow().getDecorView(), "确定").performClick();
        shadowOf(images).receiveResult(tags.getIntent(), shadowOf(tags).getResultCode(), shadowOf(tags).getResultIntent());
        JsonObject first = backEnd.list("vrImages").get(1).getAsJsonObject(), second = backEnd.list("vrImages").get(0).getAsJsonObject();
        JobHost.settleUntil(20000, () -> "卧室".equals(first.get("VRImageTag").getAsString()));
        menu(vrs, 0, "设为公开全景");
        menu(vrs, 1, "删除");
        JobHost.settleUntil(20000, () -> second.get("DeleteStatus").getAsInt() == 1 && vrs.getChildCount() == 1);
        assertEquals("卧室", ((TextView) vrs.getChildAt(0).findViewById(R.id.tv_tag)).getText().toString());
        assertEquals(1, first.get("DisplayModelInWebsite").getAsInt());
        assertEquals(1, vrs.getChildCount());
        images.finish();
        // the VR list opened again shows the house without its deleted picture
        RecyclerView again = Robolectric.buildActivity(VrManageActivity.class).setup().get().findViewById(R.id.rv_vr_house);
        JobHost.settle(2000);
        assertEquals("卧室", ((TextView) again.getChildAt(0).findViewById(R.id.image_1_tip)).getText().toString());
        assertEquals(View.INVISIBLE, again.getChildAt(0).findViewById(R.id.thumb_container_2).getVisibility());
        manage.findViewById(R.id.iv_vr_manage_connection).performClick();
        JobHost.settleUntil(20000, () -> shadowOf(manage.getApplication()).peekNextStartedActivity() != null);
        Activity introduce = JobHost.next();
        assertEquals(VrIntroduceActivity.class, introduce.getClass());
        View back = introduce.findViewById(R.id.TitleBarGuideBack), title = introduce.findViewById(R.id.TitleBarGuideText);
        assertTrue(back.getRight() <= title.getLeft() && title.getTop() < back.getBottom()); // back and its title in one row
        assertEquals(introduce.getWindow().getDecorView().getWidth(), introduce.findViewById(R.id.iv_introduce).getWidth()); // the picture fills the width
        introduce.findViewById(R.id.course_container).performClick(); // VR视频教学: the stored lesson plays its clip
        JobHost.settleUntil(20000, () -> shadowOf(manage.getApplication()).peekNextStartedActivity() != null);
        Activity lesson = JobHost.next();
        JobHost.settleUntil(20000, () -> lesson.findViewById(R.id.ll_failed).getVisibility() == View.VISIBLE);
        lesson.findViewById(R.id.ll_failed_btn).performClick(); // play on mobile data
        JobHost.settleUntil(30000, () -> "重新播放".contentEquals(((TextView) lesson.findViewById(R.id.tv_retry_oper)).getText()));
        assertEquals("重新播放", ((TextView) lesson.findViewById(R.id.tv_retry_oper)).getText().toString()); // the clip played to its end
    }

    /** Long-presses the list's picture and picks the words from its menu. */
    private static void menu(RecyclerView pictures, int position, String words) throws Exception {
        pictures.getChildAt(position).performLongClick();
        JobHost.settle(600);
        JobHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), words);
        JobHost.settle(600);
    }
}
