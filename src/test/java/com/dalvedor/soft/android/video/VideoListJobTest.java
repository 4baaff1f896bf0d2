package com.dalvedor.soft.android.video;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalvedor.module.sdk.app.Constants;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.house.helper.HouseImageHelper;
import com.dalvedor.module.sdk.domain.entity.HouseImagesEntity;
import com.dalvedor.soft.android.house.HouseVideoFragment;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;
import com.dalvedor.soft.android.video.entity.ExportMaterial;
import com.dalvedor.soft.android.video.utils.VideoDownloader;
import com.dalvedor.soft.android.video.utils.VideoUploadUtils;
import com.dalvedor.soft.android.video.view.activity.AddMaterialActivity;
import com.dalvedor.soft.android.video.view.activity.EditVideoActivity;
import com.dalvedor.soft.android.video.view.activity.NewEditVideoActivity;
import com.dalvedor.soft.android.video.view.activity.VideoCutActivity;
import com.dalvedor.soft.android.video.view.activity.VideoListActivity;
import com.dalvedor.soft.android.video.view.activity.VideoPlayActivity;
import com.dalvedor.soft.android.video.view.fragment.AddHousePictureFragment;
import com.dalvedor.soft.android.video.view.fragment.AddHouseVideoFragment;
import com.dalvedor.videorecord.MediaPreviewActivity;
import com.dalvedor.optimize.model.VideoRecordModel;
import com.dalvedor.videorecord.MediaRecorderActivity;
import com.dalvedor.videorecord.event.VideoRecordEvent;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import java.util.List;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import start.JobBase;
import start.JobHost;
import start.PhoneMediaExtractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.next;
import static start.JobHost.settle;

/**
 * The mine tab's 房源视频, put among its shortcuts by the function manager, lists the houses with stored videos
 * and each house's video tags; a house's videos play, and one picked for export is downloaded, copied in the editor,
 * joined by a picture of the house (its 调整 after a 排序 on the clip chosen), made into one video by ffmpeg and saved to
 * the gallery; the recorder turns to the album, where a clip of
 * over two minutes goes to the cut screen; a search by community shows only the houses that match; a clip that the app
 * made goes up and lists among its house's videos with its scene; a video's menu makes it secret, deletes it and sorts
 * the videos, which the house's reopened videos show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.alibaba.android.arouter", shadows = PhoneMediaExtractor.class) // the phone's extractor reads the clips that ffmpeg makes
public class VideoListJobTest extends JobBase {
    @Test
    public void theHouseVideosListPlayAreEditedIntoAnExportedVideoAndTheirSearchFindsACommunity() throws Exception {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication()); // as a new process would have it (see MineJobTest)
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        // the device's decoder reads a downloaded clip: here, Robolectric's is told the stand-in's one-second upright clip's
        String clip = VideoUploadUtils.LOCAL_VIDEO_PATH + "group1/M00/video/cuiyuan-1.mp4";
        ShadowMediaMetadataRetriever.addMetadata(clip, MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        ShadowMediaMetadataRetriever.addMetadata(clip, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "90");
        ShadowMediaMetadataRetriever.addMetadata(clip, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "160");
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(clip), MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 1), new byte[0]);
        main.findViewById(R.id.rb_mine).performClick();
        settle(1000);
        main.findViewById(R.id.llFunctionManager).performClick();
        settle(300);
        Activity manager = next();
        entry(manager.findViewById(R.id.rvAllFunction), "房源视频").findViewById(R.id.iv_remove_function).performClick();
        settle(200);
        ArrayList<View> done = new ArrayList<>();
        ((TitleBar) manager.findViewById(R.id.function_manage_title_bar)).findViewsWithText(done, "完成", View.FIND_VIEWS_WITH_TEXT);
        done.get(0).performClick();
        settle(1000);
        entry(main.findViewById(R.id.rlAlwaysFunctionList), "房源视频").performClick();
        Activity videos = next();
        assertEquals(VideoListActivity.class, videos.getClass());
        RecyclerView houses = videos.findViewById(R.id.rv_video_house);
        JobHost.settleUntil(20000, () -> houses.getAdapter().getItemCount() == 3 && houses.getChildAt(0) != null);
        assertEquals(2, houses.getAdapter().getItemCount() - 1); // and the load-more row
        assertTrue(text(houses.getChildAt(0), R.id.tv_house_title).startsWith("翠苑一区"));
        assertEquals("客厅", text(houses.getChildAt(0), R.id.image_1_tip));
        assertEquals("卧室", text(houses.getChildAt(0), R.id.image_2_tip));

        houses.getChildAt(0).findViewById(R.id.images_container).performClick();
        settle(1000);
        FragmentActivity files = (FragmentActivity) next();
        // a picture of the house, from the gallery under its 图片 tab, for the editor's 添加
        files.findViewById(R.id.rl_image_pic).performClick();
        settle(1000);
        files.findViewById(R.id.iv_image_camera).performClick();
        settle(500);
        JobHost.tap(((DialogFragment) files.getSupportFragmentManager().findFragmentByTag("PhotoDialogFragment")).requireView(), "添加图片");
        settle(500);
        File picture = new File(files.getCacheDir(), "room.jpg");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        JobHost.pick(files, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), picture);
        settle(600);
        JobHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "室内图");
        JobHost.settleUntil(20000, () -> backEnd.list("houseImages").size() > 0);
        settle(2000);
        files.findViewById(R.id.rl_image_video).performClick();
        settle(1000);
        View house = null;
        for (Fragment f : files.getSupportFragmentManager().getFragments()) if (f instanceof HouseVideoFragment) house = f.requireView();
        ((RecyclerView) house.findViewById(R.id.rv_images)).getChildAt(0).performClick();
        Activity play = next();
        assertEquals(VideoPlayActivity.class, play.getClass());
        assertEquals(2, ((RecyclerView) play.findViewById(R.id.rv_videos)).getAdapter().getItemCount()); // the house's videos to play
        house.findViewById(R.id.btn_export_video).performClick();
        Activity export = next();
        RecyclerView clips = export.findViewById(R.id.rv_video_list);
        assertEquals(2, clips.getChildCount());
        // its title, 确定 with its word, the tags' arrow and strip above the list; the words of an empty tag's list wait hidden
        assertTrue(JobHost.find(export.findViewById(R.id.title_bar), "导出视频") != null);
        assertEquals("确定", text(export.getWindow().getDecorView(), R.id.bt_video_count));
        int[] strip = new int[2], list = new int[2];
        export.findViewById(R.id.rv_video_type).getLocationInWindow(strip);
        clips.getLocationInWindow(list);
        assertTrue(((ImageButton) export.findViewById(R.id.ib_video_arrow_down)).getDrawable() != null && strip[1] < list[1]);
        assertTrue(!export.findViewById(R.id.tv_video_empty).isShown() && !text(export.getWindow().getDecorView(), R.id.tv_video_empty).isEmpty());
        clips.getChildAt(0).findViewById(R.id.constraintLayout).performClick();
        export.findViewById(R.id.bt_video_count).performClick();
        JobHost.settleUntil(30000, () -> shadowOf(export.getApplication()).peekNextStartedActivity() != null); // the clip is downloaded and the download polled every 1.5 s
        Activity edit = next();
        assertEquals(NewEditVideoActivity.class, edit.getClass());
        RecyclerView.Adapter<?> timeShaft = ((RecyclerView) edit.findViewById(R.id.rv_edit_time_shaft)).getAdapter();
        int shaft = timeShaft.getItemCount();
        JobHost.touch(edit.findViewById(R.id.ll_edit_tools_copy));
        settle(600);
        assertEquals(shaft + 1, timeShaft.getItemCount());
        // the timeline shows the clips side by side, each with its thumbnail and length, between its two 添加 items
        RecyclerView timeline = edit.findViewById(R.id.rv_edit_time_shaft);
        assertEquals(4, timeline.getChildCount());
        assertTrue(timeline.getChildAt(1).getRight() <= timeline.getChildAt(2).getLeft() && timeline.getChildAt(2).findViewById(R.id.iv_item_shaft_pic).getWidth() > 0);
        assertEquals("1秒", text(timeline.getChildAt(2), R.id.tv_item_shaft_time));
        // 添加 shows the house's clips under its 视频 and 图片 tabs: the first, ticked, is numbered and 确定 adds it
        JobHost.touch(edit.findViewById(R.id.ll_edit_tools_add));
        FragmentActivity add = (FragmentActivity) next();
        assertEquals(AddMaterialActivity.class, add.getClass());
        assertTrue(add.findViewById(R.id.rl_material_video).getHeight() > 0 && add.findViewById(R.id.rl_material_pic).getHeight() > 0);
        assertEquals("图片", text(add.findViewById(R.id.rl_material_pic), R.id.tv_material_tab_pic));
        RecyclerView added = null;
        for (Fragment f : add.getSupportFragmentManager().getFragments()) if (f instanceof AddHouseVideoFragment) added = f.requireView().findViewById(R.id.recyclerView);
        RecyclerView material = added;
        JobHost.settleUntil(10000, () -> material.getChildAt(0) != null);
        JobHost.touch(material.getChildAt(0));
        assertEquals("1", text(material.getChildAt(0), R.id.tv_check));
        JobHost.touch(add.findViewById(R.id.bt_material_count));
        JobHost.settleUntil(30000, () -> timeShaft.getItemCount() == shaft + 2);
        assertTrue(add.isFinishing());
        // 排序 shows the clips side by side
        JobHost.touch(edit.findViewById(R.id.ll_edit_tools_sort));
        RecyclerView sort = edit.findViewById(R.id.rv_sort);
        assertTrue(sort.getChildCount() >= 2 && sort.getChildAt(0).getWidth() < sort.getWidth() / 2);
        settle(600); // the editor takes no second tap within half a second
        JobHost.touch(edit.findViewById(R.id.iv_sort_back));
        settle(600);
        JobHost.touch(edit.findViewById(R.id.ll_edit_tools_cancel)); // 撤销 takes the added clip out again
        settle(600);
        assertEquals(shaft + 1, timeShaft.getItemCount());
        JobHost.touch(edit.findViewById(R.id.ll_edit_tools_word)); // 文字 opens the text editor on the clip, by its action
        Activity words = next();
        assertEquals(EditVideoActivity.class, words.getClass());
        words.finish();
        // the timeline's own 添加 before the first clip adds the house's picture, which 调整 shows on the whole screen, with
        // 返回, 旋转 and 确定 in a row
        JobHost.touch(timeline.getChildAt(0).findViewById(R.id.rl_item_shaft_add));
        FragmentActivity pictures = (FragmentActivity) next();
        JobHost.touch(pictures.findViewById(R.id.rl_material_pic));
        ViewPager pager = pictures.findViewById(R.id.viewpager);
        pager.scrollTo(pager.getWidth() * pager.getCurrentItem(), 0); // where its smooth scroll to the tab's page ends (the host draws no frames)
        settle(300);
        RecyclerView shown = null;
        for (Fragment f : pictures.getSupportFragmentManager().getFragments()) if (f instanceof AddHousePictureFragment) shown = f.requireView().findViewById(R.id.recyclerView);
        RecyclerView housePictures = shown;
        JobHost.settleUntil(10000, () -> housePictures.getChildAt(0) != null);
        JobHost.touch(housePictures.getChildAt(0));
        JobHost.touch(pictures.findViewById(R.id.bt_material_count));
        Activity adjust = next();
        settle(1000);
        assertEquals(adjust.getWindow().getDecorView().getWidth(), adjust.findViewById(R.id.iv_adjust).getWidth());
        assertTrue(adjust.findViewById(R.id.iv_adjust).getHeight() > adjust.getWindow().getDecorView().getHeight() / 2);
        int[] back = new int[2], rotate = new int[2], ok = new int[2];
        adjust.findViewById(R.id.iv_adjust_back).getLocationInWindow(back);
        adjust.findViewById(R.id.iv_adjust_rotate).getLocationInWindow(rotate);
        adjust.findViewById(R.id.iv_adjust_ok).getLocationInWindow(ok);
        assertTrue(back[1] == rotate[1] && rotate[1] == ok[1] && back[0] < rotate[0] && rotate[0] < ok[0]);
        for (int id : new int[]{R.id.iv_adjust_back, R.id.iv_adjust_rotate, R.id.iv_adjust_ok}) assertTrue(((ImageView) adjust.findViewById(id)).getDrawable() != null);
        // its duration strip shows the picture's frames side by side, 60 dp each, as PictureDurationView counts them
        RecyclerView frames = adjust.findViewById(R.id.rv_pic);
        int frame = Math.round(60 * adjust.getResources().getDisplayMetrics().density);
        assertTrue(frames.getChildCount() > 1 && frames.getChildAt(0).getWidth() == frame && frames.getChildAt(1).getLeft() == frame);
        JobHost.touch(adjust.findViewById(R.id.iv_adjust_ok));
        settle(600);
        assertEquals(shaft + 2, timeShaft.getItemCount());
        // two copies of a clip put the last clip off the timeline's screen; the picture, chosen and dragged by 排序 to the
        // end, is what 调整 then edits
        JobHost.touch(timeline.getChildAt(2).findViewById(R.id.relativeLayout));
        for (int i = 0; i < 2; i++) {
            settle(600);
            JobHost.touch(edit.findViewById(R.id.ll_edit_tools_copy));
        }
        settle(600);
        JobHost.touch(timeline.getChildAt(1).findViewById(R.id.relativeLayout));
        settle(600);
        JobHost.touch(edit.findViewById(R.id.ll_edit_tools_sort));
        settle(600);
        View dragged = sort.getChildAt(0);
        int[] from = new int[2];
        dragged.getLocationInWindow(from);
        JobHost.finger(sort.getRootView(), from[0] + 10, from[1] + 10, from[0] + 10 + 4 * dragged.getWidth() + 10, from[1] + 10, ViewConfiguration.getLongPressTimeout() + 100, 300);
        settle(600);
        JobHost.touch(edit.findViewById(R.id.iv_sort_confirm));
        settle(600);
        JobHost.touch(edit.findViewById(R.id.ll_edit_tools_adjust));
        Activity adjusted = next();
        settle(1000);
        assertEquals(1, ((ExportMaterial) adjusted.getIntent().getSerializableExtra("pic_material")).getMaterialType());
        JobHost.touch(adjusted.findViewById(R.id.iv_adjust_ok));
        settle(600);
        assertEquals("总时长 14", ((TextView) edit.findViewById(R.id.tv_edit_time_total)).getText().toString());
        JobHost.touch(edit.findViewById(R.id.tv_edit_preview));
        Activity preview = next();
        JobHost.settleUntil(60000, () -> "14秒".contentEquals(((TextView) preview.findViewById(R.id.tv_preview_time)).getText())); // ffmpeg compresses each clip, the picture's made a clip, and merges them
        assertEquals("14秒", ((TextView) preview.findViewById(R.id.tv_preview_time)).getText().toString());
        String music = new VideoRecordModel().getMusic1(); // 轻松, a two-second tone that the phone plays
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(music), new ShadowMediaPlayer.MediaInfo(2088, 0));
        ShadowMediaMetadataRetriever.addMetadata(music, MediaMetadataRetriever.METADATA_KEY_DURATION, "2088");
        JobHost.touch(preview.findViewById(R.id.iv_preview_music)); // a music of the package from the download host, mixed in by ffmpeg
        JobHost.settleUntil(20000, () -> ((FragmentActivity) preview).getSupportFragmentManager().findFragmentByTag("mix_music_dialog") != null);
        View tones = ((FragmentActivity) preview).getSupportFragmentManager().findFragmentByTag("mix_music_dialog").requireView();
        ((RecyclerView) tones.findViewById(R.id.rv_mix)).getChildAt(1).performClick();
        tones.findViewById(R.id.bt_mix_sure).performClick();
        JobHost.settleUntil(20000, () -> preview.findViewById(R.id.iv_preview_music).isSelected());
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        shadowOf(preview.getContentResolver()).setNextDatabaseIdForInserts(1);
        shadowOf(preview.getContentResolver()).registerOutputStream(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 1), saved);
        JobHost.touch(preview.findViewById(R.id.iv_preview_export));
        JobHost.settleUntil(20000, () -> "已保存到相册".equals(JobHost.toast()));
        settle(500);
        assertEquals("已保存到相册", JobHost.toast());
        assertEquals("ftyp", new String(saved.toByteArray(), 4, 4, StandardCharsets.US_ASCII)); // an MP4 that ffmpeg made
        assertEquals(14.0, seconds(saved.toByteArray()), 0.2);
        // the four clips and the picture, made at the screen size, in one size at 25 fps; the picture's part from 4 s on
        assertEquals("height=470 r_frame_rate=25/1 width=320 4.0", probe(saved.toByteArray()));

        // the camera entry opens the recorder: it turns to the front camera, records with its timer counting and hands the
        // clip on when stopped; its 上传 turns to the album, where a picked clip of over two minutes is cut
        files.findViewById(R.id.iv_image_camera).performClick();
        Activity recorder = next();
        assertEquals(MediaPreviewActivity.class, recorder.getClass());
        assertEquals("点击开始拍摄", text(recorder.getWindow().getDecorView(), R.id.tv_video_tips));
        JobHost.touch(recorder.findViewById(R.id.iv_change_camera));
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, ShadowCamera.getLastOpenedCameraId());
        JobHost.touch(recorder.findViewById(R.id.rb_start));
        JobHost.waitFor(4);
        assertTrue(text(recorder.getWindow().getDecorView(), R.id.tv_shooting_point).matches("[4-9]秒"));
        JobHost.touch(recorder.findViewById(R.id.rb_start));
        Intent recorded = shadowOf(recorder).getNextStartedActivityForResult().intent;
        assertEquals(MediaRecorderActivity.class.getName(), recorded.getComponent().getClassName());
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // the recorded screen (on the downloaded clip: Robolectric's camera records none): 重拍, 音乐 and 下一步 on the screen;
        // a music of the package from the download host is mixed into the clip by ffmpeg
        recorder.startActivity(recorded.putExtra("orinalPut", clip));
        FragmentActivity played = (FragmentActivity) next();
        shadowOf(recorder).getNextStartedActivityForResult();
        for (int id : new int[]{R.id.iv_close, R.id.iv_music, R.id.iv_next}) {
            int[] at = new int[2];
            played.findViewById(id).getLocationOnScreen(at);
            assertTrue(at[1] > 0 && at[1] + played.findViewById(id).getHeight() <= played.getWindow().getDecorView().getHeight());
        }
        played.findViewById(R.id.iv_music).performClick();
        JobHost.settleUntil(20000, () -> played.getSupportFragmentManager().findFragmentByTag("mix_music_dialog") != null);
        View mix = played.getSupportFragmentManager().findFragmentByTag("mix_music_dialog").requireView();
        ((RecyclerView) mix.findViewById(R.id.rv_mix)).getChildAt(1).performClick();
        mix.findViewById(R.id.bt_mix_sure).performClick();
        JobHost.settleUntil(20000, () -> played.findViewById(R.id.iv_music).isSelected());
        String mixed = shadowOf((android.widget.VideoView) played.findViewById(R.id.vv_play)).getVideoPath();
        assertTrue(!clip.equals(mixed) && mixed.endsWith(".mp4"));
        assertEquals(1.0, seconds(Files.readAllBytes(new File(mixed).toPath())), 0.2);
        played.findViewById(R.id.iv_next).performClick();
        settle(300);
        assertTrue(JobHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "选择视频场景") != null);
        ShadowDialog.getLatestDialog().dismiss();
        played.findViewById(R.id.iv_close).performClick(); // 重拍
        recorder.findViewById(R.id.iv_upload_video).performClick();
        JobHost.result(recorder, files); // the recorder's answer to the house's videos, which asked for it by action
        File longClip = new File(files.getCacheDir(), "long.mp4");
        Files.copy(new File(clip).toPath(), longClip.toPath());
        ShadowMediaMetadataRetriever.addMetadata(longClip.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "150000");
        LocalMedia media = LocalMedia.generateLocalMedia(longClip.getPath(), "video/mp4");
        media.setRealPath(longClip.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>(java.util.List.of(media));
        shadowOf(files).receiveResult(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        Activity cut = next();
        assertEquals(VideoCutActivity.class, cut.getClass());
        assertEquals("已选取120S", text(cut.getWindow().getDecorView(), R.id.tvDurations));

        ((EditText) videos.findViewById(R.id.search_content)).setText("文鼎");
        videos.findViewById(R.id.tv_search).performClick();
        JobHost.settleUntil(20000, () -> houses.getAdapter().getItemCount() == 2);
        settle(1000);
        assertEquals(1, houses.getAdapter().getItemCount() - 1);
        assertTrue(text(houses.getChildAt(0), R.id.tv_house_title).startsWith("文鼎苑"));
        assertEquals("外景", text(houses.getChildAt(0), R.id.image_1_tip));

        // a clip that the app made goes up with its scene and length (the phone here encodes none, so the cut clip's event
        // is posted as the cutter posts it) and lists among the house's videos
        File made = new File(files.getCacheDir(), "made.mp4");
        Files.copy(new File(clip).toPath(), made.toPath());
        ShadowMediaMetadataRetriever.addFrame(made.getPath(), 1, Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888));
        ShadowMediaMetadataRetriever.addMetadata(made.getPath(), MediaMetadataRetriever.METADATA_KEY_BITRATE, String.valueOf(made.length() * 8));
        EventBus.getDefault().post(new VideoRecordEvent(made.getPath(), "", 0, (int) made.length(), "厨房", 1, 0, 1));
        JobHost.settleUntil(30000, () -> "上传成功！".equals(JobHost.toast()));
        ((EditText) videos.findViewById(R.id.search_content)).setText("翠苑");
        videos.findViewById(R.id.tv_search).performClick();
        JobHost.settleUntil(20000, () -> houses.getChildAt(0) != null && "厨房".equals(text(houses.getChildAt(0), R.id.image_3_tip)));
        assertEquals("厨房", text(houses.getChildAt(0), R.id.image_3_tip));

        // 王经理's menu of a video: 设为保密视频, 删除 and 调整顺序 (a held finger drags it) are kept, as the reopened videos show
        houses.getChildAt(0).findViewById(R.id.images_container).performClick();
        RecyclerView grid = grid();
        menu(JobHost.row(grid, "客厅"), "设为保密视频").findViewById(R.id.tvRight).performClick();
        JobHost.settleUntil(10000, () -> "设为保密视频成功".equals(JobHost.toast()));
        menu(JobHost.row(grid, "厨房"), "删除").findViewById(R.id.mTvPositive).performClick();
        JobHost.settleUntil(10000, () -> "删除视频成功".equals(JobHost.toast()));
        View first = JobHost.row(grid, "客厅");
        menu(first, "调整顺序");
        int[] at = new int[2];
        first.getLocationInWindow(at);
        JobHost.finger(grid.getRootView(), at[0] + 10, at[1] + 10, at[0] + 10 + first.getWidth(), at[1] + 10, ViewConfiguration.getLongPressTimeout() + 100, 0);
        ((View) grid.getParent()).findViewById(R.id.btn_finish_sort).performClick();
        JobHost.settleUntil(10000, () -> "排序完成".equals(JobHost.toast()));
        houses.getChildAt(0).findViewById(R.id.images_container).performClick();
        RecyclerView reopened = grid();
        assertEquals(2, reopened.getChildCount());
        assertEquals("卧室", text(reopened.getChildAt(0), R.id.tv_tag));
        assertEquals(View.VISIBLE, reopened.getChildAt(1).findViewById(R.id.ivDisplayInWebsite).getVisibility());
    }

    @Test
    public void wordsOnAClipKeepTheClipItself() throws Exception {
        // a clip of the editor's, under the app's video folder; the text editor merges the words into a new one
        String path = "words/clip.mp4";
        File clip = new File(VideoUploadUtils.LOCAL_VIDEO_PATH + path);
        clip.getParentFile().mkdirs();
        new ProcessBuilder("ffmpeg", "-nostdin", "-y", "-v", "error", "-f", "lavfi", "-i", "color=c=blue:s=90x160:d=1", "-c:v", "mpeg4", clip.getPath()).start().waitFor();
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "90");
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "160");
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditVideoActivity.class).putExtra("isNewEdit", true)
                .putExtra("originalPath", path).putExtra("firstFrameImage", "words/clip.jpg").putExtra("hint", "翠苑一区");
        Activity words = Robolectric.buildActivity(EditVideoActivity.class, intent).setup().get();
        settle(500);
        words.findViewById(R.id.iv_confirm).performClick();
        JobHost.settleUntil(30000, words::isFinishing);
        assertTrue(words.isFinishing());
        assertTrue(clip.isFile()); // the clip stays for a second edit
    }

    /** A clip whose container has no rotation metadata opens in the text editor, as an unturned one. */
    @Test
    public void aClipWithoutRotationOpensInTheTextEditor() throws Exception {
        String path = "words/unturned.mp4";
        File clip = new File(VideoUploadUtils.LOCAL_VIDEO_PATH + path);
        clip.getParentFile().mkdirs();
        new ProcessBuilder("ffmpeg", "-nostdin", "-y", "-v", "error", "-f", "lavfi", "-i", "color=c=blue:s=90x160:d=1", "-c:v", "mpeg4", clip.getPath()).start().waitFor();
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "90");
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "160");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditVideoActivity.class).putExtra("isNewEdit", true)
                .putExtra("originalPath", path).putExtra("firstFrameImage", "words/unturned.jpg").putExtra("hint", "翠苑一区");
        Activity words = Robolectric.buildActivity(EditVideoActivity.class, intent).setup().get();
        settle(500);
        assertTrue(words.findViewById(R.id.iv_confirm).isShown());
    }

    @Test
    public void aHousesStoredPicturesComeToTheScreensThread() throws Exception {
        JobHost.mainFrame("13800000001", "agent2026");
        Boolean[] onMain = {null};
        HouseImageHelper.getHouseImagesFromLocal(false, "1", new HouseImageHelper.OnDataLoadCallback<HouseImagesEntity>() {
            @Override
            public void onNext(List<HouseImagesEntity> entitys) {
            }

            @Override
            public void onNext(List<HouseImagesEntity> entitys, boolean isSucess) {
                onMain[0] = Looper.myLooper() == Looper.getMainLooper();
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onError(Throwable e, boolean isSucess) {
            }
        });
        JobHost.settleUntil(10000, () -> onMain[0] != null);
        assertEquals(Boolean.TRUE, onMain[0]);
    }

    /** A house's pictures that the server refuses to list end in the screen's error, so it stops waiting for them. */
    @Test
    public void aRefusedListOfAHousesPicturesEndsInAnError() throws Exception {
        JobHost.mainFrame("13800000001", "agent2026");
        java.util.Map<String, standin.server.BackEndStandIn.Handler> handlers = org.robolectric.util.ReflectionHelpers.getField(backEnd, "handlers");
        standin.server.BackEndStandIn.Handler listed = handlers.get("/houseimage/imagelist_v1");
        backEnd.handle("/HouseImage/ImageList_V1", r -> standin.server.BackEndStandIn.fail(1, "房源不存在"));
        try {
            String[] end = {null};
            HouseImageHelper.getHouseImages("1", new HouseImageHelper.OnDataLoadCallback<HouseImagesEntity>() {
                @Override
                public void onNext(List<HouseImagesEntity> entitys) {
                    end[0] = "pictures";
                }

                @Override
                public void onNext(List<HouseImagesEntity> entitys, boolean isSucess) {
                    end[0] = "pictures";
                }

                @Override
                public void onError(Throwable e) {
                    end[0] = e.getMessage();
                }

                @Override
                public void onError(Throwable e, boolean isSucess) {
                    end[0] = e.getMessage();
                }
            });
            JobHost.settleUntil(20000, () -> end[0] != null);
            assertEquals("获取图片出错，请检查网络", end[0]);
        } finally {
            backEnd.handle("/HouseImage/ImageList_V1", listed);
        }
    }

    @Test
    public void aVideoThatTheServerLacksIsNotSaved() throws Exception {
        File saved = new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.mp4");
        java.util.concurrent.CompletableFuture<String> end = new java.util.concurrent.CompletableFuture<>();
        new VideoDownloader().downloadVideo(Constants.FILE_SERVER + "group1/M00/video/missing.mp4", saved.getPath(), new VideoDownloader.ProgressListener() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onComplete(String savePath) {
                end.complete("saved");
            }

            @Override
            public void onFailure(String message) {
                end.complete("failed");
            }
        });
        assertEquals("failed", end.get(20, java.util.concurrent.TimeUnit.SECONDS));
        assertTrue(!saved.exists());
    }

    /** A video of a saved set that the server lacks is neither saved nor reported done. */
    @Test
    public void aVideoOfASetThatTheServerLacksIsNotSaved() throws Exception {
        File saved = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "AndroidSoft/missing.mp4");
        List<String> done = new java.util.concurrent.CopyOnWriteArrayList<>();
        com.dalvedor.soft.android.video.utils.VideosDownloader downloader = new com.dalvedor.soft.android.video.utils.VideosDownloader();
        downloader.downloadVideos(RuntimeEnvironment.getApplication(), java.util.Collections.singletonList("group1/M00/video/missing.mp4"), (index, path) -> done.add(path));
        List<kotlinx.coroutines.Job> jobs = org.robolectric.util.ReflectionHelpers.getField(downloader, "downloadJobs");
        JobHost.settleUntil(20000, () -> jobs.get(0).isCompleted());
        assertTrue(done.isEmpty() && !saved.exists());
    }

    @Test
    public void aRecordingHandedOnShowsNoTooShortTipWhenTheRecorderPauses() throws Exception {
        JobHost.cameras();
        ActivityController<MediaPreviewActivity> recorder = Robolectric.buildActivity(MediaPreviewActivity.class).setup();
        settle(1000);
        JobHost.touch(recorder.get().findViewById(R.id.rb_start));
        JobHost.waitFor(4);
        JobHost.touch(recorder.get().findViewById(R.id.rb_start));
        assertEquals(MediaRecorderActivity.class.getName(), shadowOf(recorder.get()).getNextStartedActivityForResult().intent.getComponent().getClassName());
        recorder.pause(); // the recorded screen opens over the recorder, which is idle again
        settle(1000);
        assertNull(JobHost.find(recorder.get().getWindow().getDecorView(), "录制时间不能少于3秒"));
    }

    /** The grid of the house's videos on the media screen that opens, loaded. */
    private static RecyclerView grid() throws Exception {
        settle(1000);
        for (Fragment f : ((FragmentActivity) next()).getSupportFragmentManager().getFragments()) if (f instanceof HouseVideoFragment) return f.requireView().findViewById(R.id.rv_images);
        return null;
    }

    /** A long press on the video opens its menu, where the entry is tapped: the dialog that it opens. */
    private static android.app.Dialog menu(View video, String entry) throws Exception {
        video.performLongClick();
        settle(600); // the menu, as the dialog that it opens, takes no tap in its first half second
        JobHost.touch(JobHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), entry));
        settle(600);
        return ShadowDialog.getLatestDialog();
    }

    /** The length of a video, read by ffprobe. */
    private static double seconds(byte[] video) throws Exception {
        File file = File.createTempFile("export", ".mp4");
        Files.write(file.toPath(), video);
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", file.getPath()).start();
        String duration = new String(probe.getInputStream().readAllBytes(), StandardCharsets.US_ASCII).trim();
        probe.waitFor();
        file.delete();
        return Double.parseDouble(duration);
    }

    /** The video's frames' widths and heights (each once), its frame rate and where its last scene change is (to a tenth of a second), read by ffprobe and ffmpeg. */
    private static String probe(byte[] video) throws Exception {
        File file = File.createTempFile("export", ".mp4");
        Files.write(file.toPath(), video);
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v", "-show_entries", "frame=width,height:stream=r_frame_rate", "-of", "default=nw=1", file.getPath()).start();
        java.util.TreeSet<String> found = new java.util.TreeSet<>(java.util.Arrays.asList(new String(probe.getInputStream().readAllBytes(), StandardCharsets.US_ASCII).trim().split("\\s+")));
        probe.waitFor();
        Process scenes = new ProcessBuilder("ffmpeg", "-nostdin", "-i", file.getPath(), "-vf", "select='gt(scene,0.3)',showinfo", "-an", "-f", "null", "-").redirectErrorStream(true).start();
        java.util.regex.Matcher at = java.util.regex.Pattern.compile("pts_time:([0-9.]+)").matcher(new String(scenes.getInputStream().readAllBytes(), StandardCharsets.US_ASCII));
        String last = "none";
        while (at.find()) last = String.format(java.util.Locale.ROOT, "%.1f", Double.parseDouble(at.group(1)));
        scenes.waitFor();
        file.delete();
        return String.join(" ", found) + " " + last;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The entry of a function list that shows the name. */
    private static View entry(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View entry = list.getChildAt(i);
            if (name.contentEquals(((TextView) entry.findViewById(R.id.tv_function_image)).getText())) return entry;
        }
        return null;
    }
}
