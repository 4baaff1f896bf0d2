/*
 * Drives a house detail's attachment screens under Robolectric as taps, and after each step checks
 * both the screens and the back end's "attachments" list. Each add goes through the add button's
 * popup, whose chosen item starts a picker; the test takes that started intent and answers it with
 * a file written to the cache directory. The detail stays open beneath the attachment screen, so
 * its count can be read after an upload. Order matters: the rename reads stored entry 0 and the
 * last upload lands at index 1.
 */
package com.dalvedor.module.biz.house;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.biz.house.housedetail.views.activities.HouseDetailActivity;
import com.dalvedor.module.sdk.ui.attachment.AttachmentViewerActivity;
import com.dalvedor.module.sdk.ui.attachment.HouseAttachmentActivity;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import start.JobBase;
import start.JobHost;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.next;
import static start.JobHost.pick;
import static start.JobHost.settle;

/**
 * A house's attachments, opened from its detail: a picture from the album is uploaded and listed, the stand-in
 * stores it and the detail counts it; opened again the list holds it, and its row shows the stored picture in the
 * attachment viewer; a long press on the row renames it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = {"com.alibaba.android.arouter", "com.dalvedor.module.biz.house.housedetail.entity"})
public class AttachmentJobTest extends JobBase {
    @Test
    public void aPictureIsUploadedListedAndViewed() throws Exception {
        // The first sale row's detail starts at "(0)", so the later count checks measure only this
        // test's uploads.
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        JobHost.saleList(main).getChildAt(0).performClick();
        HouseDetailActivity detail = (HouseDetailActivity) next();
        assertEquals("(0)", ((TextView) detail.findViewById(R.id.houseAttachCount)).getText().toString());
        detail.findViewById(R.id.llHouseAttachment).performClick();
        Activity attachments = next();
        assertEquals(HouseAttachmentActivity.class, attachments.getClass());

        attachments.findViewById(R.id.bt_add_attachment).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.first_item).performClick(); // 本地照片
        // The album request is kept so that pick answers the very intent the attachment screen
        // started.
        Intent album = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "客厅.png");
        // A 64×48 solid blue picture lets the viewer's later pixel and shape checks recognise it;
        // PNG at quality 100 is lossless, so the blue comes back exact.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pick(attachments, album, picture);
        // Waits for the upload to reach the back end, then settles so the list can redraw its row.
        JobHost.settleUntil(20000, () -> backEnd.list("attachments").size() == 1);
        settle(1500);
        RecyclerView rows = attachments.findViewById(R.id.rv_attachment);
        assertEquals("客厅.png", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_attachment_title)).getText().toString());
        assertEquals(1, backEnd.list("attachments").size());
        assertEquals("picture", backEnd.list("attachments").get(0).getAsJsonObject().get("FileType").getAsString());
        // Read from the detail still open beneath, with no reopening.
        assertEquals("(1)", ((TextView) detail.findViewById(R.id.houseAttachCount)).getText().toString());
        // a file over 20 MB is refused with the toast that says so, and nothing uploads
        attachments.findViewById(R.id.bt_add_attachment).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.first_item).performClick();
        File large = new File(RuntimeEnvironment.getApplication().getCacheDir(), "航拍.png");
        try (RandomAccessFile file = new RandomAccessFile(large, "rw")) {
            // 20 × 1024 × 1024 + 1 = 20,971,521 bytes, one byte past the limit; the file holds no
            // picture data, so only its size can decide the refusal.
            file.setLength(20 * 1024 * 1024 + 1);
        }
        pick(attachments, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), large);
        settle(1500);
        assertEquals("单个附件大小不得超过20M！", JobHost.toast());
        // The refused file left the stored list at its single picture.
        assertEquals(1, backEnd.list("attachments").size());
        // Closing the attachment screen and tapping the detail's row again opens a new one that
        // lists what is stored.
        attachments.finish();

        detail.findViewById(R.id.llHouseAttachment).performClick();
        attachments = next();
        rows = attachments.findViewById(R.id.rv_attachment);
        assertEquals(1, rows.getAdapter().getItemCount());
        rows.getChildAt(0).performClick();
        Activity viewer = next();
        assertEquals(AttachmentViewerActivity.class, viewer.getClass());
        assertEquals("客厅.png", ((TextView) viewer.findViewById(R.id.attachment_name)).getText().toString());
        settle(2000);
        // Both conditions are needed: the drawable must be a bitmap before its top-left pixel can
        // be read.
        JobHost.settleUntil(20000, () -> viewer.<ImageView>findViewById(R.id.iv_image).getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) viewer.<ImageView>findViewById(R.id.iv_image).getDrawable()).getBitmap().getPixel(0, 0) == Color.BLUE); // the stored picture, downloaded
        ImageView image = viewer.findViewById(R.id.iv_image);
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap(); // the stored picture, fitted to the screen
        assertEquals(Color.BLUE, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        // Holds only if the shown width and height keep the 64:48 ratio; for example a width of
        // 1080 with a height of 810 gives 64 × 810 = 51840 = 48 × 1080.
        assertEquals(64 * shown.getHeight(), 48 * shown.getWidth());
        // a long press on its row renames it: the rename pop's 确定 is on the screen and the new name is stored
        viewer.finish();
        rows.getChildAt(0).performLongClick();
        JobHost.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "修改名称");
        settle(300);
        // The latest popup is now the rename popup opened by the tap, not the action popup.
        View rename = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((TextView) rename.findViewById(R.id.et_rename)).setText("主卧");
        JobHost.touch(rename.findViewById(R.id.tv_rename_confirm));
        // The typed name 主卧 is stored with the picture's extension kept, as 主卧.png, so the wait
        // looks for the full name.
        JobHost.settleUntil(20000, () -> backEnd.list("attachments").toString().contains("主卧.png"));
        assertEquals("主卧.png", backEnd.list("attachments").get(0).getAsJsonObject().get("FileName").getAsString());

        // a document from the phone's files (本地文件): its file picker answers with it, and it uploads
        attachments.findViewById(R.id.bt_add_attachment).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.item_2th).performClick();
        File document = new File(RuntimeEnvironment.getApplication().getCacheDir(), "产权证明.pdf");
        java.nio.file.Files.write(document.toPath(), "%PDF-1.4".getBytes());
        JobHost.picked(attachments, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), document, null);
        JobHost.settleUntil(20000, () -> backEnd.list("attachments").size() == 2);
        // The PDF is appended after the renamed picture, at index 1.
        assertEquals("产权证明.pdf", backEnd.list("attachments").get(1).getAsJsonObject().get("FileName").getAsString());
    }
}
