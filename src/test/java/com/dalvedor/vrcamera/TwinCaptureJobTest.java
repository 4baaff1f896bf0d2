package com.dalvedor.vrcamera;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.vr.view.preview.complex.ComplexVrPreviewActivity;
import com.dalvedor.vrcamera.detu.DetuCameraControlActivity;
import com.google.gson.JsonObject;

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
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.next;
import static start.JobHost.settle;

/**
 * Twin capture: on the camera's Wi-Fi (Twin_...), the VR list's camera settings show the camera's storage
 * and clear it, and the storage shown again is the cleared card's; a house's VR pictures take one with the camera; it
 * is downloaded, stitched, shown and saved in the house's VR set under its space; it opens in the set's preview (its title
 * bar one row), where a second one, deleted from the menu, leaves the set; the first is uploaded to the file service,
 * stored and listed with the house's VR pictures.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.alibaba.android.arouter")
public class TwinCaptureJobTest extends JobBase {
    @Test
    public void theStorageIsClearedAndAPictureTakenLandsInTheHousesVrSet() throws Exception {
        backEnd.store.getAsJsonObject("vrAccount").addProperty("remaindedVRImageCount", 100); // VR pictures left: the test's own call
        Activity vrList = VrCapture.cameraSettings(backEnd, "Twin_A0001");
        next();
        JobHost.settleUntil(20000, () -> shadowOf(vrList.getApplication()).peekNextStartedActivity() != null);
        settle(1000);
        Activity storage = next();
        JobHost.settleUntil(20000, () -> "8.00G".contentEquals(((TextView) storage.findViewById(R.id.tv_storage)).getText()));
        assertEquals("8.00G", ((TextView) storage.findViewById(R.id.tv_storage)).getText().toString());
        assertEquals("16G", ((TextView) storage.findViewById(R.id.mTvTotalStorage)).getText().toString());
        storage.findViewById(R.id.mTvFormatCamera).performClick();
        JobHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        next();
        JobHost.settleUntil(20000, () -> "清理成功".equals(JobHost.toast()));
        settle(1000);
        assertEquals("清理成功", JobHost.toast());
        assertSame(storage, next()); // the open storage screen takes the cleared card's figures: one back leaves it
        assertEquals("64.00M", ((TextView) storage.findViewById(R.id.tv_storage)).getText().toString());

        Activity pictures = VrCapture.housePictures(vrList);
        assertEquals(DetuCameraControlActivity.class, VrCapture.shoot(pictures, "客厅").getClass());
        assertEquals("已保存至房源 客厅", VrCapture.save(pictures));
        VrCapture.shoot(pictures, "厨房");
        VrCapture.save(pictures);
        JobHost.settleUntil(20000, () -> " 客厅 厨房".equals(VrCapture.spaces(pictures)));
        assertEquals(" 客厅 厨房", VrCapture.spaces(pictures));

        View vr = VrCapture.vrTab(pictures);
        RecyclerView grid = vr.findViewById(R.id.rv_images);
        grid.getChildAt(0).performClick();
        Activity preview = next();
        assertEquals(ComplexVrPreviewActivity.class, preview.getClass());
        assertTrue(((TextView) preview.findViewById(R.id.TitleBarGuideText)).getText().toString().startsWith("文鼎苑"));
        int[] player = new int[2], tip = new int[2], tag = new int[2];
        preview.findViewById(R.id.mHzPlayer).getLocationOnScreen(player);
        preview.findViewById(R.id.tv_vr_tip).getLocationOnScreen(tip);
        ((RecyclerView) preview.findViewById(R.id.rv_vr_images)).getChildAt(0).findViewById(R.id.tv_tag).getLocationOnScreen(tag);
        int bottom = player[1] + preview.findViewById(R.id.mHzPlayer).getHeight();
        assertTrue(player[1] < tip[1] && tip[1] < bottom && bottom <= tag[1] && tag[1] < preview.getWindow().getDecorView().getHeight()); // the slide hint over the picture, the thumbnails' tags under it on the screen
        View back = preview.findViewById(R.id.TitleBarGuideBack), title = preview.findViewById(R.id.TitleBarGuideText);
        ImageButton menu = preview.findViewById(R.id.TitleBarGuideDot);
        assertTrue(back.getRight() <= title.getLeft() && title.getRight() <= menu.getLeft()
                && title.getTop() < back.getBottom() && menu.getTop() < back.getBottom()); // the title bar is one row: back, title, menu
        assertNotNull(menu.getDrawable());
        // 厨房 deleted from the preview's menu leaves the house's VR pictures too
        ((RecyclerView) preview.findViewById(R.id.rv_vr_images)).getChildAt(1).performClick();
        JobHost.touch(menu);
        JobHost.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "删除");
        JobHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认").performClick();
        settle(500);
        JobHost.tap(preview.findViewById(R.id.bt_vr_exit), "退出"); // its exit button closes it
        assertTrue(preview.isFinishing());
        JobHost.settleUntil(20000, () -> " 客厅".equals(VrCapture.spaces(pictures)));
        assertEquals(" 客厅", VrCapture.spaces(pictures));
        assertTrue(vr.findViewById(R.id.btn_vr_upload).isShown()); // 上传VR alone, until it is tapped: then 取消 and 上传
        assertFalse(vr.findViewById(R.id.btn_upload).isShown() || vr.findViewById(R.id.btn_cancel).isShown() || vr.findViewById(R.id.btn_finish_sort).isShown());
        vr.findViewById(R.id.btn_vr_upload).performClick();
        settle(300);
        assertTrue(vr.findViewById(R.id.btn_upload).isShown() && vr.findViewById(R.id.btn_cancel).isShown());
        assertFalse(vr.findViewById(R.id.btn_vr_upload).isShown());
        grid.getChildAt(0).findViewById(R.id.checkBox).performClick();
        vr.findViewById(R.id.btn_upload).performClick();
        JobHost.settleUntil(30000, () -> backEnd.list("vrImages").size() > 2 && !grid.getChildAt(0).findViewById(R.id.iv_unUpload).isShown());
        JsonObject stored = backEnd.list("vrImages").get(2).getAsJsonObject();
        assertEquals("客厅", stored.get("VRImageTag").getAsString());
        assertTrue(stored.get("ImgPath").getAsString().startsWith("group1/M00/")); // the file service's path
        assertEquals(" 客厅", VrCapture.spaces(pictures));
        assertFalse(grid.getChildAt(0).findViewById(R.id.iv_unUpload).isShown());
    }
}
