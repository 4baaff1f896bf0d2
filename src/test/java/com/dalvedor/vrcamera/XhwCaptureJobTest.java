package com.dalvedor.vrcamera;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.sdk.domain.entity.XHWPhotoEntity;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.vr.view.xhw.XHWInitCameraActivity;
import com.dalvedor.soft.android.vr.view.xhw.XHWSettingActivity;
import com.dalvedor.soft.android.vr.view.xhw.adapter.XHWPhotoAdapter;
import com.dalvedor.vrcamera.xhw.XHWCameraControlActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import start.JobBase;
import start.JobHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.next;
import static start.JobHost.row;
import static start.JobHost.settle;

/**
 * XHW capture: on the camera's Wi-Fi (XHW_...), the VR list's camera settings initialise the new camera
 * first, then show its serial number (相机信息: each value with its label) and turn its prompt tone off; a house's VR
 * pictures then take one with the camera, which is downloaded, stitched and saved to the house. The VR tab's camera
 * photos list it under its day and open its panorama, whose 信息 shows its resolution and time and whose 保存 adds it
 * to the house's VR pictures; deleting empties the camera, and the settings' free space, which the photo took, is
 * the card's again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.alibaba.android.arouter")
public class XhwCaptureJobTest extends JobBase {
    @Test
    public void theCameraIsInitialisedSetAndShootsAPanoramaSavedToTheHouse() throws Exception {
        Activity vrList = VrCapture.cameraSettings(backEnd, "XHW_A0001");
        Activity camera = next();
        assertEquals(XHWCameraControlActivity.class, camera.getClass());
        Activity init = next();
        assertEquals(XHWInitCameraActivity.class, init.getClass());
        init.findViewById(R.id.mBtStart).performClick();
        JobHost.settleUntil(20000, () -> "完成".contentEquals(((Button) init.findViewById(R.id.mBtStart)).getText()));
        settle(1500);
        Button done = init.findViewById(R.id.mBtStart);
        assertEquals("完成", done.getText().toString());
        done.performClick();
        shadowOf(camera).receiveResult(shadowOf(camera).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        JobHost.settleUntil(20000, () -> shadowOf(camera.getApplication()).peekNextStartedActivity() != null);
        settle(1000);
        Activity settings = next();
        assertEquals(XHWSettingActivity.class, settings.getClass());
        assertTrue(camera.isFinishing()); // the control screen closed: back from the settings returns to the VR list
        TextView info = settings.findViewById(R.id.mTvCameraInfo);
        // the camera answers in its own time
        JobHost.settleUntil(20000, () -> info.getText().length() > 0);
        assertEquals("XHW0001", info.getText().toString());
        CheckBox sound = settings.findViewById(R.id.mCbSound);
        sound.setPressed(true);
        sound.performClick();
        JobHost.settleUntil(20000, () -> "设置成功".equals(JobHost.toast()));
        settle(1000);
        assertEquals("设置成功", JobHost.toast());
        assertEquals("相机设置", ((TitleBar) settings.findViewById(R.id.mTitleBar)).getTitleText());
        JobHost.touch(settings.findViewById(R.id.mClCameraInfo)); // 相机信息: each value beside its label
        Activity cameraInfo = next();
        assertEquals("XHW0001", ((TextView) cameraInfo.findViewById(R.id.mTvCameraSNNumber)).getText().toString());
        assertSame(cameraInfo.findViewById(R.id.mTvCameraSNNumber).getParent(), JobHost.find(cameraInfo.getWindow().getDecorView(), "序列号").getParent());
        cameraInfo.finish();
        JobHost.touch(settings.findViewById(R.id.mClCameraStorage)); // its storage row opens the camera's storage
        Activity storage = next();
        assertEquals("相机存储", ((TitleBar) storage.findViewById(R.id.title_bar)).getTitleText());
        storage.finish();

        Activity pictures = VrCapture.housePictures(vrList);
        VrCapture.shoot(pictures, "客厅");
        // its turns are stitched (the stitcher's stand-in joins them) and the panorama is saved to the house
        assertEquals("已保存至房源 客厅", VrCapture.save(pictures));
        assertTrue(freeSpace(vrList).matches("剩余空间：31\\.\\d\\dGB")); // the 32G card less its photos (four turns of 8M each)

        // the camera's photos, from the VR tab's "+": the photo under its day, stitched, opens its panorama
        pictures.findViewById(R.id.iv_image_camera).performClick();
        settle(1000);
        row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相机照片").performClick();
        Activity album = next();
        RecyclerView photos = album.findViewById(R.id.mRvPhoto);
        assertTrue(((TextView) photos.getChildAt(0).findViewById(R.id.mTvDate)).getText().toString().matches("\\d{4}-\\d{2}-\\d{2}  1张"));
        photos.getChildAt(1).performClick();
        Activity photo = next();
        assertTrue(photo.getIntent().getStringExtra("vrPath").matches(".*/IMG_\\d{8}_\\d{6}/mosaic_8k.jpg"));
        assertNotNull(((ImageView) photo.findViewById(R.id.mIvBack)).getDrawable());
        JobHost.touch(photo.findViewById(R.id.mIvInfo)); // 信息: its resolution and the time it was taken
        View photoInfo = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(((TextView) photoInfo.findViewById(R.id.mTvResolution)).getText().toString().matches("分辨率：[1-9]\\d*\\*[1-9]\\d*"));
        assertTrue(((TextView) photoInfo.findViewById(R.id.mTvDate)).getText().toString().matches("拍摄时间：\\d{4}年\\d{2}月\\d{2}日 \\d{2}:\\d{2}:\\d{2}"));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        JobHost.touch(photo.findViewById(R.id.mRlSave)); // 保存 to the house as 卧室
        settle(500);
        // the spaces' sheet: a sheet over the photo, its spaces pills with each word in the middle of its own
        TextView bedroom = (TextView) JobHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "卧室");
        View sheet = (View) bedroom.getParent().getParent();
        assertTrue(sheet.getBackground() != null && sheet.getHeight() > bedroom.getHeight() && bedroom.getPaddingTop() > 0);
        assertTrue(bedroom.getLayout().getLineLeft(0) > 0);
        row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "卧室").performClick();
        assertEquals("保存成功", JobHost.toast());
        photo.finish();
        JobHost.settleUntil(20000, () -> " 客厅 卧室".equals(VrCapture.spaces(pictures)));
        assertEquals(" 客厅 卧室", VrCapture.spaces(pictures));
        // the camera deletes all its photos at once
        JobHost.tap(album.findViewById(R.id.mTitleBar), "选择");
        settle(1000);
        row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除照片").performClick();
        settle(500);
        photos.getChildAt(1).performClick();
        album.findViewById(R.id.mBtDelete).performClick();
        settle(1500);
        assertEquals("删除成功", JobHost.toast());
        assertEquals(View.VISIBLE, album.findViewById(R.id.mClEmpty).getVisibility());
        assertEquals("剩余空间：32.00GB", freeSpace(vrList));
    }

    @Test
    public void aDayOfTwentyCameraPhotosIsSelectedWholeForStitching() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        List<XHWPhotoEntity> photos = new ArrayList<>();
        photos.add(new XHWPhotoEntity("2026-12-01  ", "20261201", 0));
        for (int i = 0; i < 20; i++) photos.add(new XHWPhotoEntity("20261201", String.format("1000%02d", i), 1));
        XHWPhotoAdapter adapter = new XHWPhotoAdapter(100);
        adapter.setData(photos);
        adapter.setCheckBoxVisible(true, 1); // 拼接: at most 20 photos
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        list.setAdapter(adapter);
        screen.setContentView(list);
        settle(500);
        list.getChildAt(0).findViewById(R.id.mTvSelectAll).performClick();
        assertEquals(20, adapter.getCheckNum());
    }

    /** The free space that the VR list's camera settings show. */
    private static String freeSpace(Activity vrList) throws Exception {
        vrList.findViewById(R.id.iv_vr_manage_setting).performClick();
        next();
        JobHost.settleUntil(20000, () -> shadowOf(vrList.getApplication()).peekNextStartedActivity() != null);
        TextView storage = next().findViewById(R.id.mTvCameraStorage);
        JobHost.settleUntil(20000, () -> storage.getText().length() > 0);
        return storage.getText().toString();
    }
}
