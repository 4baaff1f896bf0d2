package com.alibaba.android.arouter.routes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvedor.module.sdk.router.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import start.Start;

/** A path of the app's route tables, opened through the Launcher, starts the activity that the table names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RouteTablesTest {

    @Test
    public void contractListPathOpensTheContractList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.init(app);
        Start.Screen.loadRouteTables(app);

        Launcher.Companion.enterContractActivity();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.dalvedor.module.biz.mine.contract.activity.list.ContractListActivity",
                started.getComponent().getClassName());
    }
}
