/*
 * Covers the two image viewers for stored pictures, both reached from the first sale house's
 * detail. The first follow-up's two photos open the image viewer. The test jumps it to the second
 * page, checks the 2/2 counter, saves through the popup menu and checks one pixel of the saved
 * file. The community's pictures then open the picture viewer, and the same checks run there. Both
 * saves land in the AndroidSoft folder under the app's external files directory. `savedPicture`
 * reads the single file there and deletes it, so the second save is again the only file. The
 * colour check and the decoding come from `OneHousePosterJobTest`.
 */
package com.dalvedor.module.biz.house;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalvedor.module.biz.house.housedetail.views.activities.PictureViewerActivity;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.housedetail.ImageViewerActivity;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import start.JobBase;
import start.JobHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.find;
import static start.JobHost.next;
import static start.JobHost.settle;

/**
 * The image viewers on stored pictures, from a house's detail: a follow-up's pictures open in the image viewer,
 * which counts them as they are swiped and saves the one shown; the community's pictures open in the picture viewer,
 * which does the same.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = {"com.alibaba.android.arouter", "com.dalvedor.module.biz.house.housedetail.entity"})
public class ImageViewerJobTest extends JobBase {
    @Test
    public void storedPicturesAreSwipedCountedAndSaved() throws Exception {
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        JobHost.saleList(main).getChildAt(0).performClick();
        Activity detail = next();
        RecyclerView followUps = detail.findViewById(R.id.rvTrackingList);
        RecyclerView photos = followUps.getChildAt(0).findViewById(R.id.rvTrackingPhoto);
        // The later 2/2 counter assumes exactly these two photos on the first follow-up.
        assertEquals(2, photos.getAdapter().getItemCount());
        photos.getChildAt(0).performClick();
        Activity viewer = next();
        assertEquals(ImageViewerActivity.class, viewer.getClass());
        ViewPager pages = viewer.findViewById(R.id.view_pager);
        // The page is set directly rather than by a touch swipe. Index 1 is the second of the two
        // photos, so the title bar should read 2/2.
        pages.setCurrentItem(1); // a swipe to the kitchen
        settle(1000);
        assertNotNull(find(viewer.findViewById(com.dalvedor.optimize.R.id.title_bar), "2/2"));
        JobHost.tap(viewer.findViewById(com.dalvedor.optimize.R.id.title_bar), "保存");
        settle(300);
        // The save option sits in a popup window rather than the activity's views, so it is
        // reached through Robolectric's latest popup window on the application.
        ListView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_menu);
        assertEquals("保存图片", ((TextView) menu.getChildAt(0).findViewById(R.id.tv_center)).getText().toString());
        // Calls the list's item-click listener for position 0, as a tap on 保存图片 would.
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        // `listFiles` returns null while the AndroidSoft folder does not exist, so that check
        // comes before the length check. The wait lasts at most 20000 ms.
        JobHost.settleUntil(20000, () -> new File(viewer.getExternalFilesDir(null), "AndroidSoft").listFiles() != null && new File(viewer.getExternalFilesDir(null), "AndroidSoft").listFiles().length > 0);
        settle(1500);
        // Samples pixel (10, 10) and compares it with a tolerance, because JPEG compression shifts
        // each channel slightly.
        assertTrue(OneHousePosterJobTest.near(0xFFF39C12, savedPicture(viewer).getPixel(10, 10))); // the kitchen, as a JPEG

        viewer.finish();
        detail.findViewById(R.id.tvCommunityName).performClick();
        Activity community = next();
        // The counter reading 1/2 shows that the community's pictures have loaded, so the pager
        // can be tapped.
        JobHost.settleUntil(20000, () -> "1/2".contentEquals(((TextView) community.findViewById(R.id.tvPicturesCount)).getText()));
        settle(1000);
        assertEquals("1/2", ((TextView) community.findViewById(R.id.tvPicturesCount)).getText().toString());
        ((ViewPager) community.findViewById(R.id.vpPictureList)).getChildAt(0).performClick();
        Activity pictures = next();
        assertEquals(PictureViewerActivity.class, pictures.getClass());
        ((ViewPager) pictures.findViewById(R.id.vpPictureList)).setCurrentItem(2);
        settle(1000);
        assertEquals("2/2", ((TextView) pictures.findViewById(R.id.tvPicturesCount)).getText().toString());
        JobHost.tap(pictures.findViewById(R.id.picTitleBar), "保存");
        JobHost.settleUntil(20000, () -> new File(pictures.getExternalFilesDir(null), "AndroidSoft").listFiles() != null && new File(pictures.getExternalFilesDir(null), "AndroidSoft").listFiles().length > 0);
        settle(1500);
        // `savedPicture` deleted the first saved file, so the one-file check here sees only this
        // save.
        assertTrue(OneHousePosterJobTest.near(0xFF27AE60, savedPicture(pictures).getPixel(10, 10)));
    }

    /** The one picture that the viewer saved. */
    private static Bitmap savedPicture(Activity activity) throws java.io.IOException {
        // The directory already holds at least one file, because the caller waited for that before
        // calling.
        File[] saved = new File(activity.getExternalFilesDir(null), "AndroidSoft").listFiles();
        assertEquals(1, saved.length);
        Bitmap picture = OneHousePosterJobTest.decoded(saved[0]);
        // Without this delete, the second viewer's wait would pass on the old file and
        // `assertEquals(1, …)` would fail.
        saved[0].delete(); // the next save is the only one again
        return picture;
    }
}
