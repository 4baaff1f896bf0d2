/*
 * Checks the picture path of a house correction end to end: a picture picked from the album goes
 * through the correction form's upload, the saved correction's detail lists it, and a tap opens it
 * in the image viewer. The picture is a solid red PNG written to the cache, so the viewer's bitmap
 * can be checked by a single pixel. A second test opens the viewer on a list of paths and checks
 * the position counter in its title bar.
 */
package com.dalvedor.module.biz.mine.correction;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.sdk.router.LauncherNew;
import com.dalvedor.module.sdk.ui.selectorpictureview.ImageViewerActivity;
import com.dalvedor.soft.android.Presentation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import start.JobBase;
import start.JobHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.next;
import static start.JobHost.pick;
import static start.JobHost.settle;

/**
 * The image viewer: a house correction reported with a picture from the album stores the uploaded picture;
 * the correction's detail shows it, and a tap opens it in the image viewer, loaded from the stand-in's file service.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = "com.alibaba.android.arouter")
public class CorrectionPictureJobTest extends JobBase {
    @Test
    public void aStoredPictureOpensInTheImageViewer() throws Exception {
        JobHost.mainFrame("13800000001", "agent2026");
        // Opens the correction form for one house, by key and name, the same way the app's
        // launcher does.
        LauncherNew.INSTANCE.enterHouseCorrectionAdd("9a1e0c2b-3d4f-4a5b-8c6d-7e8f90a1b2c1", "翠苑一区 3-2-301", 1);
        Activity add = next();
        add.findViewById(R.id.ivAdd).performClick();
        settle(300);
        // The dialog's label is not clickable itself, so the loop climbs to the first ancestor
        // that takes the tap.
        View local = JobHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "本地照片");
        while (!local.isClickable()) local = (View) local.getParent();
        local.performClick();
        // The album request is read from the application's started activities; `pick` answers it
        // with the file.
        Intent album = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "door.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        // Try-with-resources closes the stream, so the PNG is complete on disk before `pick` hands
        // it over.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pick(add, album, picture);
        ((EditText) add.findViewById(R.id.etReason)).setText("门牌号有误");
        add.findViewById(R.id.tvSubmit).performClick();
        // Gives the upload and the save time to finish before the detail is opened.
        settle(2000);

        LauncherNew.INSTANCE.enterHouseCorrectionDetail(2); // as its row in the corrections list does
        Activity detail = next();
        RecyclerView pictures = detail.findViewById(R.id.selectorPictureView).findViewById(R.id.rvList);
        pictures.getChildAt(0).performClick();
        Activity viewer = next();
        assertEquals(ImageViewerActivity.class, viewer.getClass());
        settle(2000);
        ImageView image = viewer.findViewById(R.id.ivImage);
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // The centre pixel being red proves the viewer shows the uploaded picture itself.
        assertEquals(Color.RED, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    @Test
    public void theImageViewerCountsThePictureItOpensOn() throws Exception {
        JobHost.mainFrame("13800000001", "agent2026");
        File door = new File(RuntimeEnvironment.getApplication().getCacheDir(), "door.png");
        File hall = new File(RuntimeEnvironment.getApplication().getCacheDir(), "hall.png");
        // Index 1 is the second path, as a tap on the second picture would pass it.
        LauncherNew.INSTANCE.enterImageViewer(new ArrayList<>(Arrays.asList(door.getPath(), hall.getPath())), 1); // the second picture's tap
        Activity viewer = next();
        // The counter starts from one and shows the total, so opening at index 1 of two reads 2/2
        // straight away.
        assertNotNull(JobHost.find(viewer.findViewById(R.id.titleBar), "2/2")); // counted before any swipe
    }
}
