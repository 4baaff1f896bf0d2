package com.dalvedor.soft.android.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dalvedor.module.sdk.utils.SharePrefManager;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.login.service.LoginService;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;
import com.dalvedor.soft.android.webview.X5WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import start.JobHost;
import start.JobBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.mainFrame;
import static start.JobHost.next;
import static start.JobHost.settle;

/**
 * The app's start: refusing the privacy consent twice leaves the app; once the login service has fetched the
 * store's current advertisement, the next launch shows it, its count-down moves on by itself and a tap opens its link;
 * after an update the introduction shows the new version's pages. One test: the app keeps its first Application in
 * static state, so a second test in the same sandbox would not start afresh.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.alibaba.android.arouter")
public class AppStartJobTest extends JobBase {
    @Test
    public void theConsentTheIntroductionAndTheAdvertisementLeadToTheLoginAndTheMainFrame() throws Exception {
        MainNaviActivity activity = Robolectric.buildActivity(MainNaviActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_negative).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("温馨提示", ((TextView) confirm.findViewById(R.id.tv_dialog_title)).getText().toString());
        confirm.findViewById(R.id.tv_negative).performClick();
        assertTrue(activity.isFinishing());

        // agreed on the next launch, the first one's introduction leads to the login
        mainFrame("13800000001", "agent2026").finish();
        runLoginService();
        // the next launch shows the store's current advertisement; its count-down ends by itself, and the user, logged
        // in by itself, is in the main frame
        Activity launch = Robolectric.buildActivity(MainNaviActivity.class).setup().get();
        settle(1500);
        TextView close = launch.findViewById(R.id.btn_close);
        assertTrue(close.getText().toString().startsWith("跳过("));
        shadowOf(Looper.getMainLooper()).idleFor(6, TimeUnit.SECONDS);
        assertEquals(MainFrameActivity.class, next().getClass());
        // a tap on it opens its link
        launch = Robolectric.buildActivity(MainNaviActivity.class).setup().get();
        settle(1500);
        launch.findViewById(R.id.iv_bg).performClick();
        assertEquals(X5WebActivity.class, next().getClass());

        // after an update the introduction shows the new version's pages
        SharePrefManager.Companion.getThenSaveLoginSp(sp -> {
            sp.setCurrentVersion("7.1.2");
            return null;
        });
        launch = Robolectric.buildActivity(MainNaviActivity.class).setup().get();
        settle(500);
        assertEquals(4, ((ViewPager) launch.findViewById(R.id.splash_view_pager)).getAdapter().getCount());
    }

    /** The login service that the login started runs as Android runs it. */
    private static void runLoginService() throws Exception {
        Intent service;
        do service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (!LoginService.class.getName().equals(service.getComponent().getClassName()));
        Robolectric.buildService(LoginService.class, service).create().startCommand(0, 1);
        settle(2000);
    }
}
