package com.dalvedor.vrcamera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.JobBase;
import start.JobHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static start.JobHost.settle;

/** A camera whose Wi-Fi the phone is on but that does not answer: the app says that the connection failed. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.alibaba.android.arouter")
public class CameraOffTest extends JobBase {
    @Test
    public void aCameraThatDoesNotAnswerGetsTheAppsConnectionMessage() throws Exception {
        android.app.Activity camera = VrCapture.shoot(VrCapture.housePictures(backEnd, "Twin_A0001", false), "客厅");
        JobHost.settleUntil(30000, () -> "拍摄中遇到错误:SOCKET_CONNECT_FAILED".equals(JobHost.toast()));
        assertEquals("拍摄中遇到错误:SOCKET_CONNECT_FAILED", JobHost.toast());
        assertTrue(camera.isFinishing());
    }
}
