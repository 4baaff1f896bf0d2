package com.dalvedor.vrcamera;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.vrcamera.detu.DetuCameraControlActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.JobBase;
import start.JobHost;

import static org.junit.Assert.assertEquals;
import static start.JobHost.next;
import static start.JobHost.settle;

/**
 * Job 61, Twin capture: on the camera's Wi-Fi (Twin_...), a house's VR pictures take one with the camera; it is
 * downloaded, stitched, shown and saved in the house's VR set under its space.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.alibaba.android.arouter")
public class TwinCaptureJobTest extends JobBase {
    @Test
    public void aPictureTakenWithTheCameraLandsInTheHousesVrSet() throws Exception {
        Activity pictures = VrCapture.housePictures(backEnd, "Twin_A0001", true);
        assertEquals(DetuCameraControlActivity.class, VrCapture.shoot(pictures, "客厅").getClass());
        settle(4000);
        Activity preview = next();
        preview.findViewById(R.id.mTvSave).performClick();
        settle(1000);
        assertEquals("已保存至房源", JobHost.toast());
        RecyclerView vr = VrCapture.vrPictures(pictures);
        assertEquals(1, vr.getChildCount());
        assertEquals("客厅", ((TextView) vr.getChildAt(0).findViewById(R.id.tv_tag)).getText().toString());
    }
}
