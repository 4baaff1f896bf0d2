package com.dalvedor.soft.android.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.biz.house.housedetail.views.activities.HouseDetailActivity;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.soft.android.Application.ForWebActivity;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import start.JobBase;
import start.JobHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.next;
import static start.JobHost.settle;

/**
 * The find tab's mortgage calculator opens the app's page from the stand-in's web host; the page's link to a
 * house goes through the URL-scheme router to the house's native detail, and one to a course album to the album's
 * stored courses; a link to the app for the logged-in user (ForWebActivity) opens the house that it names over the
 * main frame. The page's native bridges answer the app's page, and not a page of another site that a link in it leads to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.alibaba.android.arouter")
public class WebPageJobTest extends JobBase {
    @Test
    public void anAppPageOpensAndItsAppLinksOpenTheNativeScreens() throws Exception {
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        main.findViewById(R.id.rb_find).performClick();
        settle(500);
        main.findViewById(R.id.mortgage_calculator).performClick();
        Activity web = next();
        assertEquals(X5WebActivity.class, web.getClass());
        WebView view = web.findViewById(R.id.webView);
        String url = shadowOf(view).getLastLoadedUrl();
        assertTrue(url, url.startsWith(backEnd.url() + "/calculator2/mobile/"));
        String page;
        try (InputStream in = new URL(url).openStream()) { // what the web view loads
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(page.contains("<title>房贷计算器</title>"));

        String link = page.substring(page.indexOf("href='") + 6, page.indexOf("'>翠苑一区"));
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, link)); // the link's tap
        Activity detail = next();
        assertEquals(HouseDetailActivity.class, detail.getClass());
        assertEquals("翠苑一区", ((TextView) detail.findViewById(R.id.tvCommunityName)).getText().toString());
        link = page.substring(page.lastIndexOf("href='") + 6, page.indexOf("'>新人经纪人入门"));
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, link)); // a course album's link (SchemeParser)
        Activity album = next();
        settle(1000);
        assertEquals(2, ((RecyclerView) album.findViewById(R.id.rv_courses)).getAdapter().getItemCount());

        Uri appLink = Uri.parse(backEnd.url() + "/app?pkuserid=E0000000-0000-0000-0000-000000000001&type=2&typeid=9a1e0c2b-3d4f-4a5b-8c6d-7e8f90a1b2c1");
        Robolectric.buildActivity(ForWebActivity.class, new Intent(Intent.ACTION_VIEW, appLink)).setup();
        Intent house = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the latest, over the main frame
        assertEquals(MainFrameActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        detail = Robolectric.buildActivity(HouseDetailActivity.class, house).setup().get();
        settle(1000);
        assertEquals("翠苑一区", ((TextView) detail.findViewById(R.id.tvCommunityName)).getText().toString());
    }

    @Test
    public void theNativeBridgesAnswerTheAppPageAndNotAnotherSiteLinkedFromIt() throws Exception {
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        main.findViewById(R.id.rb_find).performClick();
        settle(500);
        main.findViewById(R.id.mortgage_calculator).performClick();
        Activity web = next();
        WebView view = web.findViewById(R.id.webView);
        WebViewClient client = shadowOf(view).getWebViewClient();
        X5WebActivity.InJavaScriptLocalObj bridge = (X5WebActivity.InJavaScriptLocalObj) shadowOf(view).getJavascriptInterface("local_obj");
        client.onPageStarted(view, shadowOf(view).getLastLoadedUrl(), null); // the app's page
        assertEquals(Session.getPKUser(), bridge.getCurViewer());
        assertFalse(client.shouldOverrideUrlLoading(view, "https://www.example.org/news.html")); // a link to another site loads in place
        client.onPageStarted(view, "https://www.example.org/news.html", null);
        assertEquals("", bridge.getCurViewer());
        bridge.nativeBack();
        assertFalse(web.isFinishing());
    }
}
