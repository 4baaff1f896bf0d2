package com.dalvedor.vrcamera;

import android.app.Activity;
import android.widget.Button;

import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.vr.view.xcam.XCamInitCameraActivity;
import com.dalvedor.vrcamera.xcam.XCamCameraControlActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import start.JobBase;
import start.JobHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.next;
import static start.JobHost.settle;

/**
 * xCam capture: on the camera's Wi-Fi (xCam-...), a house's VR pictures turn to the xCam camera, which is
 * initialised first (its lenses' data downloaded), then shoots; its two pictures are downloaded and merged, shown and
 * saved in the house's VR set under its space.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.alibaba.android.arouter")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class XCamCaptureJobTest extends JobBase {
    @Test
    public void theCameraIsInitialisedAndAPictureTakenLandsInTheHousesVrSet() throws Exception {
        Activity pictures = VrCapture.housePictures(backEnd, "xCam-A0001", false);
        Activity camera = VrCapture.shoot(pictures, "客厅");
        assertEquals(XCamCameraControlActivity.class, camera.getClass());
        Activity init = next();
        assertEquals(XCamInitCameraActivity.class, init.getClass());
        init.findViewById(R.id.mBtStart).performClick(); // the camera is not on yet: the initialisation fails, to be tried again
        JobHost.settleUntil(20000, () -> JobHost.toast().startsWith("初始化相机失败"));
        assertEquals("初始化相机失败（-103）", JobHost.toast());
        assertEquals("开始", ((Button) init.findViewById(R.id.mBtStart)).getText().toString());
        JobHost.joinWifi("xCam-A0001"); // the camera is on now
        settle(1000);
        init.findViewById(R.id.mBtStart).performClick();
        JobHost.settleUntil(20000, () -> "完成".contentEquals(((Button) init.findViewById(R.id.mBtStart)).getText()));
        settle(1500);
        Button done = init.findViewById(R.id.mBtStart);
        assertEquals("完成", done.getText().toString());
        done.performClick();
        shadowOf(camera).receiveResult(shadowOf(camera).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(init).getResultIntent());
        JobHost.settleUntil(30000, () -> shadowOf(camera.getApplication()).peekNextStartedActivity() != null
                && shadowOf(camera.getApplication()).peekNextStartedActivity().hasExtra("srcFilePath"));
        File photo = new File(shadowOf(camera.getApplication()).peekNextStartedActivity().getStringExtra("srcFilePath"));
        // the thumbnail is the whole picture: its lower half is the lenses' green, as in the photo
        BufferedImage thumbnail = ImageIO.read(new File(photo.getParentFile(), "small_" + photo.getName()));
        Color corner = new Color(thumbnail.getRGB(10, thumbnail.getHeight() - 10));
        assertTrue(corner.getGreen() > corner.getBlue());
        assertEquals("已保存至房源 客厅", VrCapture.save(pictures));
    }
}
