/*
 * Logs in, opens the main frame and runs the LoginService that the login started, then clicks each
 * find-tab entry in turn. A native entry is checked by the class of the activity it starts. A web
 * entry is checked by fetching the URL its web view last loaded and reading the page's title.
 * Route tables are loaded before the login so routed entries resolve. The individual-house entry,
 * last, must show a dialog titled 提示 instead of a screen.
 */
package com.dalvedor.soft.android.presentation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalvedor.soft.android.shortvideo.view.activity.ShortVideoMainActivity;

import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.Scanner.CaptureActivity;
import com.dalvedor.soft.android.alliance.AllianceActivity;
import com.dalvedor.soft.android.login.service.LoginService;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import start.JobBase;
import start.JobHost;
import start.Start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.find;
import static start.JobHost.next;
import static start.JobHost.settle;

/**
 * The find tab's entries open their screens (short video, invite, alliance) or their pages from the stand-in's
 * web host (activity, cooperation); the individual houses keep their VIP check (unpaid: the app's own offer).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.alibaba.android.arouter")
public class FindJobTest extends JobBase {
    /** The page that the web screen loads, as its web view fetches it. */
    private static String page(Activity web) throws Exception {
        // The shadow keeps the last URL handed to the web view; the assertion message is the URL
        // itself, so a failure shows where it pointed.
        String url = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        // Only pages under backEnd's own URL are accepted, which keeps the fetch below on the
        // test's back end.
        assertTrue(url, url.startsWith(backEnd.url() + "/"));
        // The page is fetched again over plain HTTP so its text can be compared; readAllBytes
        // needs Java 9 or later.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void eachEntryOpensItsScreenOrPage() throws Exception {
        // Loads the routing tables into the application before any click relies on them.
        Start.Screen.loadRouteTables(RuntimeEnvironment.getApplication());
        Intent next = JobHost.logIn(JobHost.loginScreen(), "13800000001", "agent2026");
        MainFrameActivity main = Robolectric.buildActivity(MainFrameActivity.class, next).setup().get();
        settle(1000);
        // the service that the login starts, as the main frame opens: the activities and the city's services, stored
        // after the tabs have resumed
        Robolectric.buildService(LoginService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1);
        // Settles after the service so its stored data reaches the resumed tabs.
        settle(1500);
        main.findViewById(R.id.rb_find).performClick();
        settle(1000);

        main.findViewById(R.id.rlShortvideo).performClick();
        assertEquals(ShortVideoMainActivity.class, next().getClass());

        // The activity entry's label comes from the service's data, and its page must carry the
        // same title.
        assertEquals("春季经纪人大赛", ((TextView) main.findViewById(R.id.tv_mobile_advance)).getText().toString());
        main.findViewById(R.id.mobile_advance).performClick();
        assertTrue(page(next()).contains("<title>春季经纪人大赛</title>"));

        main.findViewById(R.id.clCooperation).performClick();
        assertTrue(page(next()).contains("<title>合作</title>"));

        main.findViewById(R.id.mortgage_calculator).performClick();
        assertTrue(page(next()).contains("<title>房贷计算器</title>"));

        // The scanner entry must open CaptureActivity itself rather than a page.
        main.findViewById(R.id.scanner).performClick();
        assertEquals(CaptureActivity.class, next().getClass());

        main.findViewById(R.id.invite_friend).performClick();
        assertEquals(AddNewFriendActivity.class, next().getClass());

        main.findViewById(R.id.alliance_layout).performClick();
        Activity alliance = next();
        assertEquals(AllianceActivity.class, alliance.getClass());
        assertEquals("西湖经纪联盟", ((TextView) alliance.findViewById(R.id.league_name)).getText().toString());

        main.findViewById(R.id.individual_house).performClick();
        settle(1000);
        // For this account the individual-house entry shows a dialog, found by the 提示 text in its
        // decor view, instead of opening a screen.
        Dialog offer = ShadowDialog.getLatestDialog();
        assertNotNull(find(offer.getWindow().getDecorView(), "提示"));
    }
}
