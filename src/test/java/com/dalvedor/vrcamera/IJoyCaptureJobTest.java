package com.dalvedor.vrcamera;

import android.app.Activity;

import com.dalvedor.vrcamera.iJoy.IJoyCameraControlActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.JobBase;
import start.JobHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 60, iJoy capture (as far as it goes here): on the camera's Wi-Fi (DALVEDOR_...), a house's VR pictures turn to
 * the iJoy camera's screen; its native camera library comes in a resource package that the app downloads from an
 * outside host, so here the screen closes with the app's own message that the VR module is not loaded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.alibaba.android.arouter")
public class IJoyCaptureJobTest extends JobBase {
    @Test
    public void theCameraScreenSaysThatTheVrModuleIsNotLoaded() throws Exception {
        Activity camera = VrCapture.shoot(VrCapture.housePictures(backEnd, "DALVEDOR_A0001", true), "客厅");
        assertEquals(IJoyCameraControlActivity.class, camera.getClass());
        assertEquals("vr 模块未加载, 请在联网状态下登陆后使用", JobHost.toast());
        assertTrue(camera.isFinishing());
    }
}
