package com.dalvedor.vrcamera;

import android.app.Activity;
import android.widget.TextView;

import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.vrcamera.iJoy.IJoyCameraControlActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import start.JobBase;
import start.JobHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.find;
import static start.JobHost.next;
import static start.JobHost.settle;

/**
 * iJoy capture: on the camera's Wi-Fi (DALVEDOR_...), a house's VR pictures turn to the iJoy camera's screen,
 * whose camera library the login downloaded (the VR module's package from the download host); the camera takes the
 * space's picture, which is shown and saved in the house's VR set under its space; the VR list's camera settings then
 * show the card's space in use by the picture.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.alibaba.android.arouter")
public class IJoyCaptureJobTest extends JobBase {
    @Test
    public void aPictureTakenWithTheCameraLandsInTheHousesVrSet() throws Exception {
        Activity vrList = VrCapture.vrList(backEnd, "DALVEDOR_A0001", true);
        Activity pictures = VrCapture.housePictures(vrList);
        assertEquals(IJoyCameraControlActivity.class, VrCapture.shoot(pictures, "客厅").getClass());
        assertEquals("已保存至房源 客厅", VrCapture.save(pictures));

        vrList.findViewById(R.id.iv_vr_manage_setting).performClick();
        next();
        JobHost.settleUntil(20000, () -> shadowOf(vrList.getApplication()).peekNextStartedActivity() != null);
        settle(1000);
        assertNotEquals("0.00M", ((TextView) next().findViewById(R.id.tv_storage)).getText().toString());
    }

    @Test
    public void aFullCardOffersItsCleanupInsteadOfShooting() throws Exception {
        System.setProperty("camera.ijoy.remain", "0");
        try {
            Activity pictures = VrCapture.housePictures(VrCapture.vrList(backEnd, "DALVEDOR_A0001", true));
            VrCapture.shoot(pictures, "客厅");
            JobHost.settleUntil(20000, () -> ShadowDialog.getLatestDialog() != null
                    && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相机内存已满，无法拍摄") != null);
            find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即清理").performClick();
            settle(1000);
            assertEquals("com.dalvedor.vrcamera.storagecontrol", shadowOf(pictures.getApplication()).peekNextStartedActivity().getAction());
        } finally {
            System.clearProperty("camera.ijoy.remain");
        }
    }
}
