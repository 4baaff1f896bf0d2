/*
 * Drives the app through Robolectric to the short-video home's 我的 tab and checks two things there.
 * The first test follows the invite button into the invite centre, opens and closes its share
 * dialog, and follows 邀请记录 into the web screen. It then fetches the record page itself and checks
 * its contents. The second test draws the tab's score ring into a bitmap and samples one pixel.
 * Each test gets its screens from JobHost: next() takes the next started activity and settle()
 * gives queued work time to run.
 */
package com.dalvedor.soft.android.shortvideo.invite;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;
import com.dalvedor.soft.android.shortvideo.view.activity.InviteCenterActivity;
import com.dalvedor.soft.android.shortvideo.view.dialog.InviteShareDialog;
import com.dalvedor.soft.android.webview.X5WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import start.JobBase;
import start.JobHost;
import start.Start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.find;
import static start.JobHost.next;
import static start.JobHost.settle;

/**
 * The invite centre, opened from the invite entry of the short-video home's 我的 tab, shows the stored
 * posters; the poster with the QR code of the agent's invitation link is shared, and the invitation record lists the
 * users that the agent invited.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.alibaba.android.arouter")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InviteCenterJobTest extends JobBase {
    @Test
    public void anAgentSharesAnInvitePosterAndSeesWhomItInvited() throws Exception {
        Start.Screen.loadRouteTables(RuntimeEnvironment.getApplication());
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        Activity home = JobHost.shortVideoHome(main);
        assertEquals("我的", ((TextView) home.findViewById(R.id.rb_shortvideo_mine)).getText().toString()); // the home's tab, with its words
        home.findViewById(R.id.rb_shortvideo_mine).performClick();
        settle(1000);
        home.findViewById(R.id.ivInvite).performClick();
        Activity centre = next();
        assertEquals(InviteCenterActivity.class, centre.getClass());
        // The dot row under the posters is expected to hold two children, one per stored poster
        // shown in the centre.
        assertEquals(2, ((ViewGroup) centre.findViewById(R.id.llDot)).getChildCount());
        find(centre.getWindow().getDecorView(), "立即邀请").performClick();
        settle(500);
        assertTrue(ShadowDialog.getLatestDialog() instanceof InviteShareDialog);
        // The share dialog is closed before going on, so it is not left open over the centre while
        // 邀请记录 is tapped.
        ShadowDialog.getLatestDialog().dismiss();

        find(centre.getWindow().getDecorView(), "邀请记录").performClick();
        Activity web = next();
        assertEquals(X5WebActivity.class, web.getClass());
        // Robolectric's WebView does not fetch or render pages, so the test reads the address the
        // screen asked it to load.
        String url = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(backEnd.url() + "/marketingUser/#/invitationRecord"));
        String page;
        // The test fetches that address directly, getting the same page the web view would be
        // given.
        try (InputStream in = new URL(url).openStream()) { // what the web view loads
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // One seeded name must appear and the other must not, so the record lists only the users
        // this agent invited.
        assertTrue(page.contains("赵晓峰"));
        assertFalse(page.contains("钱小雨"));
    }

    @Test
    public void theMineTabsScoreRingShowsItsScale() throws Exception {
        Start.Screen.loadRouteTables(RuntimeEnvironment.getApplication());
        Activity home = JobHost.shortVideoHome(JobHost.mainFrame("13800000001", "agent2026"));
        home.findViewById(R.id.rb_shortvideo_mine).performClick();
        settle(1000);
        View ring = home.findViewById(R.id.cpbDouyin);
        // The bitmap takes the ring's laid-out size; createBitmap throws on a zero width or
        // height, so the ring must be measured by the time settle returns.
        Bitmap drawn = Bitmap.createBitmap(ring.getWidth(), ring.getHeight(), Bitmap.Config.ARGB_8888);
        ring.draw(new Canvas(drawn));
        // For a 200×200 ring the sample is pixel (100, 50), on the ring's top. NATIVE graphics
        // mode really paints there, and alpha 255 means the tick drawn at that spot is fully
        // opaque.
        assertEquals(255, Color.alpha(drawn.getPixel(ring.getWidth() / 2, ring.getHeight() / 4))); // the top tick, opaque
    }
}
