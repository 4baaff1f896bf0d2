package com.dalvedor.vrcamera;

import android.app.Activity;
import android.widget.Button;

import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.vr.view.xhw.XHWInitCameraActivity;
import com.dalvedor.vrcamera.xhw.XHWCameraControlActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.JobBase;
import start.JobHost;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.next;
import static start.JobHost.settle;

/**
 * Job 62, XHW capture: on the camera's Wi-Fi (XHW_...), a house's VR pictures take one with the camera: the new
 * camera is initialised first, then it shoots and the picture is downloaded; its stitching is native code that is
 * not available here, and the app says so.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.alibaba.android.arouter")
public class XhwCaptureJobTest extends JobBase {
    @Test
    public void theCameraIsInitialisedAndShootsButItsStitchingIsNotAvailable() throws Exception {
        Activity camera = VrCapture.shoot(VrCapture.housePictures(backEnd, "XHW_A0001", true), "客厅");
        assertEquals(XHWCameraControlActivity.class, camera.getClass());
        settle(1000);
        Activity init = next();
        assertEquals(XHWInitCameraActivity.class, init.getClass());
        init.findViewById(R.id.mBtStart).performClick();
        settle(1500);
        Button done = init.findViewById(R.id.mBtStart);
        assertEquals("完成", done.getText().toString());
        done.performClick();
        shadowOf(camera).receiveResult(shadowOf(camera).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        settle(6000);
        assertEquals("拼接图片失败 (-1)", JobHost.toast());
    }
}
