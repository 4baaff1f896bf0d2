/*
 * Tests a house's poster, opened each time through the detail's share sheet and its 房源海报 entry.
 * Template paging is checked at page 2 and again after a jump to page 8 and back. It also checks a
 * theme colour that repaints the page and is kept in the JPEG saved to Pictures, and poster info
 * that stays per house. The share sheet drops 保存至相册 while the second house's micro-site code is
 * unavailable. A moments guide must survive an activity recreation. The micro-site test changes
 * the backend's vipAccount and its GetShareUrl handler, and restores both in a finally block.
 * `posterInfo`, `near` and `decoded` are package-level helpers; `ImageViewerJobTest` reuses the
 * last two.
 */
package com.dalvedor.module.biz.house;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import start.JobBase;
import start.JobHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static start.JobHost.next;
import static start.JobHost.settle;
import static org.robolectric.Shadows.shadowOf;

/**
 * A house's poster, opened from its detail's share sheet: the poster prints the stored house's data; a theme
 * colour repaints it, and 保存至相册 saves a picture of the poster in that colour.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = {"com.alibaba.android.arouter", "com.dalvedor.module.biz.house.housedetail.entity"})
public class OneHousePosterJobTest extends JobBase {
    @Test
    public void aHousePosterShowsTheHouseTakesAColourAndIsSaved() throws Exception {
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        JobHost.saleList(main).getChildAt(0).performClick();
        Activity detail = next();
        // The share sheet shows as a dialog, so the next step looks it up as Robolectric's latest
        // dialog.
        detail.findViewById(R.id.tvTakeShare).performClick();
        settle(1000);
        JobHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "房源海报");
        Activity poster = next();
        settle(1500);
        ViewPager pages = poster.findViewById(R.id.mViewPager);
        // Waits until the adapter exists and holds more than two pages, so that position 2 can be
        // selected.
        JobHost.settleUntil(20000, () -> pages.getAdapter() != null && pages.getAdapter().getCount() > 2);
        // With smooth scrolling off, the pager jumps straight to position 2 and no animation has
        // to settle.
        pages.setCurrentItem(2, false); // a swipe to the next template
        JobHost.settleUntil(20000, () -> "2 / 10".contentEquals(((TextView) poster.findViewById(R.id.tvIndex)).getText()));
        settle(1500);
        assertEquals("2 / 10", ((TextView) poster.findViewById(R.id.tvIndex)).getText().toString());
        // Fetches the fragment at position 2 to read the house fields printed on that template.
        android.view.View page = ((Fragment) pages.getAdapter().instantiateItem(pages, 2)).requireView();
        assertEquals("翠苑一区", ((TextView) page.findViewById(R.id.tvHouseInfo0)).getText().toString());
        assertEquals("320万", ((TextView) page.findViewById(R.id.tvHouseInfo1)).getText().toString());
        assertEquals("3室2厅1卫", ((TextView) page.findViewById(R.id.tvHouseInfo2)).getText().toString());

        RecyclerView colours = poster.findViewById(R.id.rvThemeColor);
        // The second swatch; the assertion below expects the red colour resource.
        colours.getChildAt(1).performClick(); // red
        settle(300);
        int red = poster.getColor(com.dalvedor.dynamic.R.color.color_E84444_red);
        // The page's bottom background must now be a `ColorDrawable` of exactly that resolved
        // colour.
        assertEquals(red, ((ColorDrawable) page.findViewById(R.id.ivBgBottom).getBackground()).getColor());

        JobHost.tap(poster.findViewById(com.dalvedor.optimize.R.id.title_bar), "分享");
        settle(1500);
        JobHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "保存至相册");
        // Waits until the Pictures folder under the external files directory exists and is
        // non-empty. A null from `listFiles` means the folder is missing.
        JobHost.settleUntil(20000, () -> new File(poster.getExternalFilesDir(null), "Pictures").listFiles() != null && new File(poster.getExternalFilesDir(null), "Pictures").listFiles().length > 0);
        settle(1000);
        File[] saved = new File(poster.getExternalFilesDir(null), "Pictures").listFiles();
        assertEquals(1, saved.length);
        Bitmap picture = decoded(saved[0]);
        // Samples the horizontal centre, 5 px above the bottom edge. Here the poster foot carries
        // the theme colour, compared with the JPEG tolerance.
        assertTrue(near(red, picture.getPixel(picture.getWidth() / 2, picture.getHeight() - 5))); // the poster's foot, as a JPEG
    }

    @Test
    public void aTemplateSwipedFarAwayAndBackStillShowsTheHouse() throws Exception {
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        JobHost.saleList(main).getChildAt(0).performClick();
        Activity detail = next();
        detail.findViewById(R.id.tvTakeShare).performClick();
        settle(1000);
        JobHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "房源海报");
        Activity poster = next();
        settle(1500);
        ViewPager pages = poster.findViewById(R.id.mViewPager);
        // Needs more than eight pages before position 8 is selected.
        JobHost.settleUntil(20000, () -> pages.getAdapter() != null && pages.getAdapter().getCount() > 8);
        pages.setCurrentItem(8, false); // six templates on, the first ones' views are let go
        settle(1500);
        android.view.View far = ((Fragment) pages.getAdapter().instantiateItem(pages, 8)).requireView();
        // The name line on this template must end with a full-width colon followed by the
        // session's cellphone.
        assertTrue(((TextView) far.findViewById(R.id.tvName)).getText().toString().endsWith("：" + com.dalvedor.module.sdk.setting.Session.getCellphone())); // this template joins the phone to the name
        // Returning to position 2 makes its template build its views again, and they must still
        // show the first house's data.
        pages.setCurrentItem(2, false); // and back
        JobHost.settleUntil(20000, () -> "2 / 10".contentEquals(((TextView) poster.findViewById(R.id.tvIndex)).getText()));
        settle(1500);
        android.view.View page = ((Fragment) pages.getAdapter().instantiateItem(pages, 2)).requireView();
        assertEquals("翠苑一区", ((TextView) page.findViewById(R.id.tvHouseInfo0)).getText().toString());
        assertEquals("320万", ((TextView) page.findViewById(R.id.tvHouseInfo1)).getText().toString());
        assertEquals("3室2厅1卫", ((TextView) page.findViewById(R.id.tvHouseInfo2)).getText().toString());
    }

    @Test
    public void infoSavedForOneHouseLeavesTheNextHousesOwn() throws Exception {
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        Activity edit = posterInfo(main, 0);
        assertTrue(JobHost.find(edit.findViewById(R.id.rvPosterInfo), "翠苑一区") != null);
        // Saves the first house's info, which must not carry over to the next house.
        JobHost.tap(edit.findViewById(R.id.titleBar), "保存");
        settle(1500);
        // The second row's editor must list its own community, 文鼎苑, and not the saved 翠苑一区.
        edit = posterInfo(main, 1); // the same poster's info for another house
        assertTrue(JobHost.find(edit.findViewById(R.id.rvPosterInfo), "文鼎苑") != null);
        assertTrue(JobHost.find(edit.findViewById(R.id.rvPosterInfo), "翠苑一区") == null);
    }

    /** With the micro-site open, a second house's poster shared before its micro-site code is made waits for that code: it never shares the first house's. */
    @Test
    public void aSecondHousesPosterWaitsForItsOwnMicrositeCode() throws Exception {
        // Keeps a deep copy of the account so the finally block can put back the unchanged object.
        com.google.gson.JsonObject vip = backEnd.store.getAsJsonObject("vipAccount"), before = vip.deepCopy();
        vip.addProperty("vipStatus", 1); // the account's micro-site is open: the posters carry its code
        vip.addProperty("vipUserStatus", 1);
        vip.addProperty("vipEndTime", "2099-01-01 00:00:00");
        try {
            MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
            // Opens the poster for rows 0 and 1. The share sheet is only opened on the second
            // pass.
            for (int row = 0; row < 2; row++) {
                JobHost.saleList(main).getChildAt(row).performClick();
                Activity detail = next();
                detail.findViewById(R.id.tvTakeShare).performClick();
                settle(1000);
                JobHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "房源海报");
                Activity poster = next();
                settle(1500);
                // The failing GetShareUrl handler is installed at the end of the first pass, so
                // only the second house meets it. The handler fails the request when IsShortLink
                // is "0" and still answers the other link. 保存至相册 must then be absent from the
                // sheet.
                if (row == 1) {
                    JobHost.tap(poster.findViewById(com.dalvedor.optimize.R.id.title_bar), "分享");
                    settle(1500);
                    assertTrue(JobHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "保存至相册") == null);
                }
                // Both activities are closed so the next pass starts again from the main frame's
                // sale list.
                poster.finish();
                detail.finish();
                // the second house's micro-site code is not made yet (its share text's link is)
                backEnd.handle("/House/GetShareUrl", r -> "0".equals(r.param("IsShortLink")) ? standin.server.BackEndStandIn.fail(1, "二维码生成中")
                        : backEnd.url() + "/share/house?pkHouse=" + r.param("PKHouse") + "&houseType=" + r.param("HouseType"));
            }
        } finally {
            // `JsonObject.add` replaces the existing vipAccount member with the saved copy.
            backEnd.store.add("vipAccount", before);
            // Puts back a handler that always answers with the share link.
            backEnd.handle("/House/GetShareUrl", r -> backEnd.url() + "/share/house?pkHouse=" + r.param("PKHouse") + "&houseType=" + r.param("HouseType"));
        }
    }

    /** The phone turns while the first moments share's guide shows: the guide comes back with the poster's tip, and its close button closes it. */
    @Test
    public void theMomentsGuideKeepsItsTipAndClosesAfterThePhoneTurns() throws Exception {
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        JobHost.saleList(main).getChildAt(0).performClick();
        Activity detail = next();
        detail.findViewById(R.id.tvTakeShare).performClick();
        settle(1000);
        JobHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "房源海报");
        FragmentActivity poster = (FragmentActivity) next();
        settle(1500);
        JobHost.tap(poster.findViewById(com.dalvedor.optimize.R.id.title_bar), "分享");
        settle(1500);
        // Picks the moments share, which opens the share dialog fragment tagged
        // `shareDialogFragment`.
        JobHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "朋友圈");
        settle(600);
        ((DialogFragment) poster.getSupportFragmentManager().findFragmentByTag("shareDialogFragment")).requireView().findViewById(R.id.mTvUse).performClick(); // copy the text: the first time, the guide shows
        settle(600);
        // Reads Robolectric's activity controller from the shadow's private field so the activity
        // can be recreated, as a rotation would do.
        ActivityController<?> turning = ReflectionHelpers.getField(shadowOf(poster), "controller"); // the phone turns while the guide shows
        // `recreate` tears the activity down and builds a new one. The checks below must use the
        // returned activity.
        FragmentActivity turned = (FragmentActivity) turning.recreate().get();
        settle(1000);
        // After recreation the guide is found again by its tag in the new fragment manager.
        DialogFragment guide = (DialogFragment) turned.getSupportFragmentManager().findFragmentByTag("share_weixin_circle");
        ImageView tip = guide.requireView().findViewById(R.id.ivGuide);
        // `sameAs` compares the two bitmaps' sizes and pixels. The guide image must still be the
        // poster tip drawable.
        assertTrue(((BitmapDrawable) tip.getDrawable()).getBitmap().sameAs(((BitmapDrawable) turned.getDrawable(R.drawable.bg_house_poster_wechat_circle_tip)).getBitmap()));
        guide.requireView().findViewById(R.id.btCloseGuide).performClick();
        settle(600);
        // Once closed, the fragment manager no longer holds a fragment under the guide's tag.
        assertNull(turned.getSupportFragmentManager().findFragmentByTag("share_weixin_circle"));
    }

    /** The poster info editor of the sale list's house at the row, from its detail's share sheet. */
    static Activity posterInfo(MainFrameActivity main, int row) throws Exception {
        JobHost.saleList(main).getChildAt(row).performClick();
        Activity detail = next();
        detail.findViewById(R.id.tvTakeShare).performClick();
        settle(1000);
        JobHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "房源海报");
        Activity poster = next();
        settle(1500);
        poster.findViewById(R.id.ivEditPoster).performClick();
        Activity edit = next();
        RecyclerView rows = edit.findViewById(R.id.rvPosterInfo);
        // The editor is returned only after more than two info rows are bound, waiting up to 10000
        // ms.
        JobHost.settleUntil(10000, () -> rows.getChildCount() > 2);
        return edit;
    }

    /** The same colour, give or take a JPEG's rounding. */
    static boolean near(int colour, int pixel) {
        // Sums the absolute red, green and blue differences and ignores alpha. For example,
        // offsets of 4, 3 and 4 sum to 11 and pass, while 4, 4 and 4 sum to 12 and fail.
        return Math.abs(Color.red(colour) - Color.red(pixel)) + Math.abs(Color.green(colour) - Color.green(pixel)) + Math.abs(Color.blue(colour) - Color.blue(pixel)) < 12;
    }

    static Bitmap decoded(File file) throws java.io.IOException {
        // Reads the whole file and decodes it. `BitmapFactory` returns null for bytes it cannot
        // decode.
        byte[] bytes = java.nio.file.Files.readAllBytes(file.toPath());
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
