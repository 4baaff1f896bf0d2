/*
 * Drives the house sheet flow through the app's own screens, checking the results in backEnd's
 * stored lists, the clipboard and WeChatStandIn. Pulling the sale list down opens the introduction
 * on the first pull and the collect screen on the next. Two checked houses give a preview that is
 * shared twice: once as first built, and once after the editor has changed its title, intro and
 * columns. Each editor screen is started for a result, so every child's result is handed back to
 * the editor before the next step. SdkTestApp.useToasts and WeChatStandIn.install run before any
 * share, because the share's toast and WeChat launch are checked later.
 */
package com.dalvedor.module.biz.house;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.biz.house.houseposter.HouseCollectActivity;
import com.dalvedor.module.biz.house.houseposter.HousePosterIntroActivity;
import com.dalvedor.module.biz.house.houseposter.PosterPreviewActivity;
import com.dalvedor.module.sdk.SdkTestApp;
import com.dalvedor.module.sdk.track.TrackManager;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import start.JobBase;
import start.JobHost;
import start.WeChatStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static start.JobHost.find;
import static start.JobHost.next;
import static start.JobHost.settle;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pulled down, the houses tab's list first shows the house sheet's introduction, then collects its houses into
 * a sheet; two of them checked make its preview, with the houses' stored data; shared to WeChat, the poster's picture
 * goes to WeChat's stand-in, whose answer the app reports as done. The sheet's title, intro and columns, edited, show in the
 * preview; the edited sheet, shared, copies a short link of the agent's card (whose page names the agent) and goes to WeChat too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter", "com.dalvedor.module_common.utils.toast"})
public class HousePosterJobTest extends JobBase {
    @Test
    public void twoHousesMakeASheetWithTheirStoredData() throws Exception {
        // Signs in and opens the main frame. Every later step reads from this session's backEnd.
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        SdkTestApp.useToasts();
        WeChatStandIn.install();
        RecyclerView rows = JobHost.saleList(main);
        View pull = main.findViewById(R.id.pull_down_layout);
        // Only the first pull brings up the introduction. Its mTvIntro tap has to come before the
        // second pull, which opens the collect screen.
        pullDown(pull);
        Activity intro = next();
        assertEquals(HousePosterIntroActivity.class, intro.getClass());
        intro.findViewById(R.id.mTvIntro).performClick();
        pullDown(pull);
        Activity collect = next();
        assertEquals(HouseCollectActivity.class, collect.getClass());
        RecyclerView houses = collect.findViewById(R.id.mRvCollect);
        // Checks the first two collect rows. mBtCollect then builds the preview from just those
        // two.
        houses.getChildAt(0).performClick();
        houses.getChildAt(1).performClick();
        collect.findViewById(R.id.mBtCollect).performClick();
        Activity preview = next();
        assertEquals(PosterPreviewActivity.class, preview.getClass());
        View pages = preview.findViewById(R.id.mViewPager);
        assertNotNull(find(pages, "精选好房")); // the first template's title, with the checked houses' stored data
        assertNotNull(find(pages, "文鼎苑"));
        assertNotNull(find(pages, "王经理"));
        assertNotNull(find(pages, "序号")); // the columns' header

        preview.findViewById(R.id.mRlPosterShare).performClick();
        // The dialog is checked for null before its decor view is read. The wait ends only once
        // the poster is stored and the share dialog offers 微信好友.
        JobHost.settleUntil(20000, () -> backEnd.list("housePosters").size() > 0 && ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信好友") != null);
        settle(1500);
        JsonObject sheet = backEnd.list("housePosters").get(0).getAsJsonObject();
        // Two entries, one for each checked row.
        assertEquals(2, sheet.getAsJsonArray("HousePosterDealModels").size());
        JobHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信好友");
        settle(600);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The first stored sheet gets /HousePoster/1. The edited sheet later gets a short /s/ link
        // instead.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("点击查看→" + backEnd.url() + "/HousePoster/1"));
        // The null checks run in order, so getComponent and getPackageName are only called on a
        // started intent that has a component.
        JobHost.settleUntil(20000, () -> shadowOf(preview.getApplication()).peekNextStartedActivity() != null && shadowOf(preview.getApplication()).peekNextStartedActivity().getComponent() != null
                && WeChatStandIn.PACKAGE.equals(shadowOf(preview.getApplication()).peekNextStartedActivity().getComponent().getPackageName())); // the poster's picture is made ready for WeChat
        // shareDone gives back the Bundle sent to WeChatStandIn. An identifier ending in
        // WXImageObject means a picture was shared, not a link.
        Bundle sent = WeChatStandIn.shareDone();
        assertTrue(sent.getString("_wxobject_identifier_").endsWith("WXImageObject"));
        // Takes the activity started by the answer. Its handling puts up the toast checked next.
        next(); // WeChat's answer comes back to the app's entry
        assertEquals("分享成功", JobHost.toast());
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE)).setSimOperatorName("中国移动");
        // The upload loop is started here by hand. Without it, the stored events would never reach
        // analyticsEvents.
        TrackManager.INSTANCE.initUploadLoop(); // as the start does: the sheet's stored events go to the tracking server
        // Searches the whole list's JSON text, so an event_path key in any event is enough.
        JobHost.settleUntil(20000, () -> backEnd.list("analyticsEvents").toString().contains("\"event_path\""));
        assertTrue(backEnd.list("analyticsEvents").toString().contains("\"event_path\""));

        ((TitleBar) preview.findViewById(R.id.mTitleBar)).getMenuImageView().performClick(); // the sheet's editor
        settle(600);
        Activity edit = next();
        edit.findViewById(R.id.mTvEditTitle).performClick();
        settle(600);
        Activity title = next();
        ((EditText) title.findViewById(R.id.mEtTitle)).setText("西湖精选");
        JobHost.tap(title.findViewById(R.id.mTitleBar), "保存");
        settle(600);
        // Robolectric does not deliver activity results by itself. The title screen's result
        // intent is passed back, matched to the request the editor started, so the editor takes in
        // the new title.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(title).getResultIntent());
        edit.findViewById(R.id.mTvEditDescription).performClick();
        settle(600);
        // The intro screen goes through the same start-for-result pattern as the title screen.
        Activity intro2 = next();
        ((EditText) intro2.findViewById(R.id.mEtCustom)).setText("业主诚心出售，看房方便");
        JobHost.tap(intro2.findViewById(R.id.mTitleBar), "保存");
        settle(600);
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(intro2).getResultIntent());
        edit.findViewById(R.id.mTvEditField).performClick();
        settle(600);
        Activity columns = next();
        RecyclerView names = columns.findViewById(R.id.mRvColumn);
        JobHost.row(names, "装修").performClick(); // seven at most: two off, two others on
        JobHost.row(names, "朝向").performClick();
        // JobHost.row can only find laid-out rows, so the list is scrolled before each lower
        // column is tapped.
        names.scrollToPosition(12);
        settle(300);
        JobHost.row(names, "编号").performClick();
        names.scrollToPosition(16); // and the remark, which the houses have none of, for the direction
        settle(300);
        JobHost.row(names, "备注").performClick();
        ((TitleBar) columns.findViewById(R.id.mTitleBar)).getMenuImageView().performClick();
        settle(600);
        // Hands the column choice back to the editor. Tapping tvSave then applies all three edits
        // to the preview.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(columns).getResultIntent());
        edit.findViewById(R.id.tvSave).performClick();
        settle(600);
        // pages is the same preview view found before the first share, so these checks see the
        // saved edits in place.
        assertNotNull(find(pages, "西湖精选"));
        assertNotNull(find(pages, "业主诚心出售，看房方便"));
        assertNotNull(find(pages, "编号")); // the sheet's columns, as chosen
        // Turned off above, so the column no longer shows.
        assertNull(find(pages, "装修"));
        assertNotNull(find(pages, "备注"));

        preview.findViewById(R.id.mRlPosterShare).performClick(); // the edited sheet (no QR code) shares a short link of the agent's card
        // More than one stored poster shows the edited sheet was saved again, not reused.
        JobHost.settleUntil(20000, () -> backEnd.list("housePosters").size() > 1 && ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信好友") != null);
        settle(1500);
        JobHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信好友");
        JobHost.settleUntil(20000, () -> clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("点击查看→" + backEnd.url() + "/s/"));
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("点击查看→" + backEnd.url() + "/s/"));
        // Takes the newest short link's target, the agent's card.
        String card = backEnd.list("shortLinks").get(backEnd.list("shortLinks").size() - 1).getAsJsonObject().get("url").getAsString(); // where the link goes on to
        // Fetches the card page over HTTP from backEnd and reads it as UTF-8 to find the agent's
        // name.
        assertTrue(new String(new java.net.URL(card).openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("<h1>王经理</h1>"));
        JobHost.settleUntil(20000, () -> shadowOf(preview.getApplication()).peekNextStartedActivity() != null && shadowOf(preview.getApplication()).peekNextStartedActivity().getComponent() != null
                && WeChatStandIn.PACKAGE.equals(shadowOf(preview.getApplication()).peekNextStartedActivity().getComponent().getPackageName()));
        assertTrue(WeChatStandIn.shareDone().getString("_wxobject_identifier_").endsWith("WXImageObject"));
    }

    // Feeds a drag straight to the view's onTouchEvent, bypassing parent dispatch and
    // interception. All three events share x = 100 and the down time.
    private static void pullDown(View pull) throws Exception {
        long now = SystemClock.uptimeMillis();
        // The down event lands at the top edge, y = 0.
        pull.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 0, 0));
        // A 600 px move, 100 ms after the down.
        pull.onTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 100, 600, 0));
        // Lifting at y = 600 releases the pull. The following settle lets the activity it starts
        // come up for next().
        pull.onTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, 100, 600, 0));
        settle(600);
    }
}
