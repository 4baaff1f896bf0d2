package com.dalvedor.soft.android.video;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.house.HouseVideoFragment;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;
import com.dalvedor.soft.android.video.utils.VideoUploadUtils;
import com.dalvedor.soft.android.video.view.activity.AddMaterialActivity;
import com.dalvedor.soft.android.video.view.activity.EditVideoActivity;
import com.dalvedor.soft.android.video.view.activity.NewEditVideoActivity;
import com.dalvedor.soft.android.video.view.activity.VideoCutActivity;
import com.dalvedor.soft.android.video.view.activity.VideoListActivity;
import com.dalvedor.soft.android.video.view.activity.VideoPlayActivity;
import com.dalvedor.soft.android.video.view.fragment.AddHouseVideoFragment;
import com.dalvedor.videorecord.MediaPreviewActivity;
import com.dalvedor.optimize.model.VideoRecordModel;
import com.dalvedor.videorecord.MediaRecorderActivity;
import com.dalvedor.videorecord.event.VideoRecordEvent;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import start.JobBase;
import start.JobHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.next;
import static start.JobHost.settle;

/**
 * Job 69: the mine tab's 房源视频, put among its shortcuts by the function manager, lists the houses with stored videos
 * and each house's video tags; a house's videos play, and one picked for export is downloaded, copied in the editor,
 * made into one two-second video by ffmpeg and saved to the gallery; the recorder turns to the album, where a clip of
 * over two minutes goes to the cut screen; a search by community shows only the houses that match; a clip that the app
 * made goes up and lists among its house's videos with its scene; a video's menu makes it secret, deletes it and sorts
 * the videos, which the house's reopened videos show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.alibaba.android.arouter")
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
        JobHost.touch(edit.findViewById(R.id.tv_edit_preview));
        Activity preview = next();
        JobHost.settleUntil(30000, () -> "2秒".contentEquals(((TextView) preview.findViewById(R.id.tv_preview_time)).getText())); // ffmpeg compresses each clip and merges the two
        assertEquals("2秒", ((TextView) preview.findViewById(R.id.tv_preview_time)).getText().toString());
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
        assertEquals(2.0, seconds(saved.toByteArray()), 0.2);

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
