package com.dalvedor.module.sdk.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvedor.module.biz.house.approval.activity.HouseApprovalStateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import start.Start;

/**
 * With the generated route tables loaded from the class path, a launcher's path opens the activity its table names.
 * Native graphics, as Start.Screen has, puts this in a sandbox of its own: the real tables stay out of the Warehouse
 * of tests that register routes by hand. The plain application: the app's own starts ARouter on a thread of its own,
 * racing the tables loaded here, and calls its servers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RouteTablesTest {

    @Test
    public void aTablePathOpensItsActivity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.init(app);
        Start.Screen.loadRouteTables(app);

        ARouter.getInstance().build(LauncherNew.HOUSE_APPROVAL_STATE).navigation();
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing started for " + LauncherNew.HOUSE_APPROVAL_STATE, started);
        assertEquals(new ComponentName(app, HouseApprovalStateActivity.class), started.getComponent());
    }
}
