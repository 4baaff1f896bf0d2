package com.dalvedor.vrcamera;

import android.app.Activity;
import android.widget.TextView;

import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.vrcamera.detu.DetuCameraControlActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import start.JobBase;
import start.JobHost;

import static org.junit.Assert.assertEquals;
import static start.JobHost.next;
import static start.JobHost.settle;

/**
 * Job 61, Twin capture: on the camera's Wi-Fi (Twin_...), the VR list's camera settings show the camera's storage
 * and clear it; a house's VR pictures take one with the camera; it is downloaded, stitched, shown and saved in the
 * house's VR set under its space.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.alibaba.android.arouter")
public class TwinCaptureJobTest extends JobBase {
    @Test
    public void theStorageIsClearedAndAPictureTakenLandsInTheHousesVrSet() throws Exception {
        Activity vrList = VrCapture.cameraSettings(backEnd, "Twin_A0001");
        next();
        settle(1000);
        Activity storage = next();
        assertEquals("8.00G", ((TextView) storage.findViewById(R.id.tv_storage)).getText().toString());
        assertEquals("16G", ((TextView) storage.findViewById(R.id.mTvTotalStorage)).getText().toString());
        storage.findViewById(R.id.mTvFormatCamera).performClick();
        JobHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        next();
        settle(1000);
        assertEquals("清理成功", JobHost.toast());
        next();

        Activity pictures = VrCapture.housePictures(vrList);
        assertEquals(DetuCameraControlActivity.class, VrCapture.shoot(pictures, "客厅").getClass());
        settle(4000);
        assertEquals("已保存至房源 客厅", VrCapture.save(pictures));
    }
}
