/*
 * Checks that CameraActivity holds the device camera only while it is in front. It reads
 * CameraInterface's private camera field by reflection, waits for it to be set, and expects that
 * Camera to be released after pause and stop. After restart it expects a different, unreleased
 * Camera. The finally block destroys the screen and stops the camera through the singleton, even
 * when an assertion fails.
 */
package com.dalvedor.soft.android.presentation;

import android.hardware.Camera;

import com.dalvedor.soft.android.Tasks.CameraInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import start.JobBase;
import start.JobHost;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The photo screen holds the camera only while it is in front: leaving it releases the camera, coming back opens it again. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.alibaba.android.arouter")
public class CameraActivityTest extends JobBase {
    @Test
    public void theCameraIsReleasedWhenTheScreenPausesAndOpenedAgainWhenItResumes() throws Exception {
        ActivityController<CameraActivity> screen = Robolectric.buildActivity(CameraActivity.class).setup();
        try {
            // The field is set some time after setup, so the test waits up to 5 s for it rather
            // than reading it at once.
            JobHost.settleUntil(5000, () -> camera() != null);
            Camera first = camera();
            assertNotNull(first);
            screen.pause().stop();
            // The shadow tells whether release() was called on that very Camera object.
            assertTrue(shadowOf(first).isReleased());
            screen.restart().start().resume();
            JobHost.settleUntil(5000, () -> camera() != null);
            // assertNotSame shows that a new Camera was opened, not the released one reused.
            assertNotSame(first, camera());
            assertFalse(shadowOf(camera()).isReleased());
        } finally {
            screen.destroy();
            CameraInterface.getInstance().doStopCamera();
        }
    }

    private static Camera camera() {
        // Reads the singleton's private field named "camera"; renaming that field breaks this
        // helper.
        return ReflectionHelpers.getField(CameraInterface.getInstance(), "camera");
    }
}
