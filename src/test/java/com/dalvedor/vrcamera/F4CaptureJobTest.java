package com.dalvedor.vrcamera;

import android.app.Activity;

import com.dalvedor.vrcamera.detu.DetuCameraControlActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.JobBase;
import start.JobHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static start.JobHost.settle;

/**
 * Job 61 with an F4 Plus: on the camera's Wi-Fi (F4Plus_...), a house's VR pictures take one with the camera at
 * camera.host, which connects and shoots with its four lenses; the capture screen takes one two-fisheye picture over
 * HTTP, not the four lenses' pictures, and says that it has no file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.alibaba.android.arouter")
public class F4CaptureJobTest extends JobBase {
    @Test
    public void theCameraConnectsAndShootsButItsFourPicturesAreNotTaken() throws Exception {
        Activity camera = VrCapture.shoot(VrCapture.housePictures(backEnd, "F4Plus_A0001", true), "客厅");
        assertEquals(DetuCameraControlActivity.class, camera.getClass());
        settle(4000);
        assertEquals("拍摄中遇到错误:NO_FILE_ERROR", JobHost.toast());
        assertTrue(camera.isFinishing());
    }
}
