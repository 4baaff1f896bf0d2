package com.dalvedor.vrcamera;

import android.app.Activity;

import com.dalvedor.vrcamera.iJoy.IJoyCameraControlActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.JobBase;

import static org.junit.Assert.assertEquals;

/**
 * Job 60, iJoy capture: on the camera's Wi-Fi (DALVEDOR_...), a house's VR pictures turn to the iJoy camera's screen,
 * whose camera library the login downloaded (the VR module's package from the download host); the camera takes the
 * space's picture, which is shown and saved in the house's VR set under its space.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.alibaba.android.arouter")
public class IJoyCaptureJobTest extends JobBase {
    @Test
    public void aPictureTakenWithTheCameraLandsInTheHousesVrSet() throws Exception {
        Activity pictures = VrCapture.housePictures(backEnd, "DALVEDOR_A0001", true);
        assertEquals(IJoyCameraControlActivity.class, VrCapture.shoot(pictures, "客厅").getClass());
        assertEquals("已保存至房源 客厅", VrCapture.save(pictures));
    }
}
