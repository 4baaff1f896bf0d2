package com.dalvedor.soft.android.update;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.login.MainNaviActivity;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import start.JobHost;
import start.JobBase;
import start.Start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.settle;

/**
 * A newer version that the store forces stops the login at the update dialog, which neither a close button nor
 * the back key skips; when the store offers it unforced, the login goes on and the main frame's upgrade check shows the
 * dialog; the package is downloaded from the stand-in's file service with its progress shown to the end, checked by
 * its MD5 and handed to the installer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.alibaba.android.arouter")
public class UpdateJobTest extends JobBase {
    private static final String APK = "/download/mobile/dalvedor-7.2.0.apk";
    @Test
    public void aForcedUpdateStopsTheLoginAndAnOfferedOneIsDownloadedToTheEnd() throws Exception {
        newVersion(1);
        MainNaviActivity login = JobHost.loginScreen();
        assertNull(JobHost.logIn(login, "13800000001", "agent2026"));
        Dialog forced = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, forced.findViewById(R.id.ib_close).getVisibility());
        forced.onBackPressed(); // nor does the back key skip it
        assertTrue(forced.isShowing());
        forced.dismiss(); // the person leaves the app, as the dialog lets them do nothing else


        newVersion(0);
        Start.Screen.loadRouteTables(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(MainFrameActivity.class, JobHost.logIn(login, "13800000001", "agent2026")).setup();
        JobHost.settleUntil(20000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_update_info) != null);
        settle(1000);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("1. 营销段子可搜索", ((TextView) update.findViewById(R.id.tv_update_info)).getText().toString());
        assertEquals(View.VISIBLE, update.findViewById(R.id.ib_close).getVisibility());

        Button button = update.findViewById(R.id.btn_update);
        button.performClick();
        ProgressBar progress = ShadowDialog.getLatestDialog().findViewById(R.id.pbProgress);
        JobHost.settleUntil(30000, () -> "立即安装".contentEquals(button.getText()) && progress.getMax() == progress.getProgress());
        assertEquals(progress.getMax(), progress.getProgress());
        assertEquals("立即安装", button.getText().toString());
        Intent install = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_VIEW.equals(i.getAction())) install = i;
        }
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    /** Stores a newer version, its package the stand-in's file, at the given level (0 offered, 1 forced). */
    private static void newVersion(int level) throws Exception {
        String text = backEnd.find("webFiles", "path", APK).get("text").getAsString();
        JsonObject upgrade = backEnd.store.getAsJsonObject("upgrade");
        upgrade.addProperty("version", "7.2.0");
        upgrade.addProperty("UpgradeUrl", backEnd.url() + APK);
        upgrade.addProperty("VersionDescription", "1. 营销段子可搜索");
        upgrade.addProperty("PackageLevel", level);
        byte[] md5 = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        upgrade.addProperty("FileMD5", String.format("%032x", new BigInteger(1, md5)));
    }
}
