package com.dalvedor.soft.android.shortvideo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.sdk.ui.titlebar.TitleSearchBar;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;
import com.dalvedor.soft.android.shortvideo.customview.ChipView;
import com.dalvedor.soft.android.shortvideo.customview.EditTextView;
import com.dalvedor.soft.android.shortvideo.customview.TextChip;
import com.dalvedor.soft.android.shortvideo.view.activity.ShortVideoCameraActivity;
import com.dalvedor.soft.android.shortvideo.view.activity.ShortVideoEditActivity;
import com.dalvedor.soft.android.shortvideo.view.activity.InviteCenterActivity;
import com.dalvedor.soft.android.shortvideo.view.activity.ShortVideoMainActivity;
import com.dalvedor.soft.android.shortvideo.view.dialog.VideoResolutionDialog;
import com.dalvedor.soft.android.shortvideo.view.dialog.VipDialog;
import com.dalvedor.soft.android.shortvideo.view.activity.ShortVideoPublishActivity;
import com.dalvedor.soft.android.shortvideo.view.fragment.ProductFragment;
import com.dalvedor.soft.android.shortvideo.view.fragment.ShortVideoMineFragment;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.charset.StandardCharsets;

import start.JobBase;
import start.JobHost;
import start.Start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.next;
import static start.JobHost.settle;

/**
 * The find tab's 短视频 opens the short-video home; its materials list the stored scripts of the first
 * category, a search by keyword finds a script, and its detail shows its opening, body and the ending signed with the
 * agent's name, with an example video; shooting opens the camera with the script as prompt; collected there, the script is
 * listed in the materials' 我的, 收藏; a clip picked for 剪辑
 * opens in the editor, whose 字幕 makes each spoken stretch of its sound a subtitle (the caption service's; a silent clip gets
 * 未识别到语音), which takes a stored music (downloaded on the music screen) and a frame as cover, is trimmed to its first second (the timeline
 * dragged, divided and the rest deleted), and whose next step makes the video by ffmpeg and opens publishing with it (which asks for a title
 * first, then a platform), with the sound mixed with the music; it is published to the channels account that the agent bound (kept by the video
 * service with its publish event); the made video is listed among the works with its cover,
 * plays in its preview and opens in publishing from there, where the agent binds Kuaishou and publishes it there through
 * its open API (reported to the back end's promotions). A marketing account starts on the marketing centre (the same
 * home), which offers the renewal of its ended membership.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.alibaba.android.arouter")
public class ShortVideoJobTest extends JobBase {
    @Test
    public void aMaterialIsShotAndAPickedClipIsEditedIntoAVideoThatIsPublishedAndKeptAmongTheWorks() throws Exception {
        Start.Screen.loadRouteTables(RuntimeEnvironment.getApplication());
        backEnd.store.getAsJsonObject("appConfig").addProperty("wechatchannels_status", 1); // the test's own calls: the company publishes to WeChat channels,
        JsonObject channels = new JsonObject(); // and the agent bound a channels account in WeChat (outside)
        channels.addProperty("pkUser", backEnd.find("users", "cellphone", "13800000001").get("pkUser").getAsString());
        for (String[] field : new String[][]{{"open_id", "wx-channels-1"}, {"auth_status", "1"}, {"platform", "2"}, {"status", "1"}, {"nick_name", "小王说房"}}) channels.addProperty(field[0], field[1]);
        backEnd.listToSave("wechatChannelAuths").add(channels);
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        FragmentActivity home = JobHost.shortVideoHome(main);
        home.findViewById(R.id.rb_material).performClick();
        settle(1000);
        View materials = home.getWindow().getDecorView();
        assertNull(JobHost.row(materials, "小区周边的学校和菜场")); // of the second category
        ((View) JobHost.find(materials, "搜索素材").getParent()).performClick();
        Activity search = next();
        TitleSearchBar bar = search.findViewById(R.id.searchBar);
        bar.getEtSearchBar().setText("两居室");
        bar.getTvForward().performClick();
        JobHost.settleUntil(20000, () -> JobHost.row(search.findViewById(R.id.rvList), "三分钟带你看懂一套两居室") != null);
        settle(1000);
        JobHost.row(search.findViewById(R.id.rvList), "三分钟带你看懂一套两居室").performClick();
        settle(500);
        Activity detail = next();
        JobHost.settleUntil(20000, () -> text(detail, R.id.tv_title).equals("三分钟带你看懂一套两居室"));
        assertEquals("三分钟带你看懂一套两居室", text(detail, R.id.tv_title));
        assertTrue(text(detail, R.id.tv_body).contains("两个卧室都有窗"));
        assertTrue(text(detail, R.id.tv_end).endsWith("关注我，带你看更多好房子。"));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rvList)).getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) { // switching the opening twice brings the first of its two openings back
            settle(600);
            detail.findViewById(R.id.tv_change_start).performClick();
        }
        assertEquals("开头：想在城西买两居室的朋友看过来", text(detail, R.id.tv_start));
        settle(600);
        detail.findViewById(R.id.tv_shot).performClick();
        settle(500);
        Activity camera = next();
        assertEquals(ShortVideoCameraActivity.class, camera.getClass());
        assertTrue(((TextView) camera.findViewById(R.id.promptTextView)).getText().toString().contains("两个卧室都有窗")); // the script, as prompt
        camera.finish();
        detail.findViewById(R.id.llCollect).performClick(); // collected, it is listed in the materials' 我的, 收藏
        settle(500);
        assertEquals("收藏成功", JobHost.toast());
        home.findViewById(R.id.tvMine).performClick();
        settle(500);
        View mine = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) if (c instanceof ShortVideoMineFragment) mine = c.requireView();
        }
        RecyclerView collected = mine.findViewById(R.id.rvList);
        JobHost.tap(mine.findViewById(R.id.tabLayout), "收藏");
        JobHost.settleUntil(20000, () -> JobHost.row(collected, "三分钟带你看懂一套两居室") != null);
        assertNotNull(JobHost.row(collected, "三分钟带你看懂一套两居室"));

        // a clip from the album, cut in the editor
        home.findViewById(R.id.rb_home_page).performClick();
        settle(300);
        home.findViewById(R.id.llCut).performClick();
        settle(300);
        Intent album = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4"), spoken = File.createTempFile("words", ".wav"); // espeak-ng cuts a long path
        new ProcessBuilder("espeak-ng", "-v", "cmn", "-s", "220", "-m", "-w", spoken.getPath(), "<speak>看房<break time=\"400ms\"/>你好</speak>")
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor(); // two spoken stretches
        new ProcessBuilder("ffmpeg", "-nostdin", "-y", "-f", "lavfi", "-i", "testsrc=size=90x160:rate=10:duration=2", "-i", spoken.getPath(), "-af", "apad",
                "-shortest", "-pix_fmt", "yuv420p", clip.getPath()).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor();
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        ShadowMediaMetadataRetriever.addFrame(clip.getPath(), 0, Bitmap.createBitmap(9, 16, Bitmap.Config.ARGB_8888));
        JobHost.pick(home, album, clip);
        settle(500);
        Activity edit = next();
        assertEquals(ShortVideoEditActivity.class, edit.getClass());
        ChipView chips = edit.findViewById(R.id.chip_view); // it opens on 字幕 once its player is ready, which recognises the speech: each spoken
        // stretch that the caption service finds stands as a subtitle at its times
        JobHost.settleUntil(20000, () -> chips.getTextRecChips().size() == 2);
        assertEquals("语音2", chips.getTextRecChips().get(1).getText());
        assertEquals(0, chips.getTextRecChips().get(0).getStartTime());
        assertEquals(760, chips.getTextRecChips().get(0).getEndTime(), 100);
        assertEquals(1170, chips.getTextRecChips().get(1).getStartTime(), 100);
        assertNotNull(JobHost.find(edit.findViewById(R.id.edt_rec_chip), "语音1"));
        assertTrue(new File(chips.getTextRecChips().get(0).getSource()).exists()); // its picture, which the made video lays over the frame
        edit.findViewById(R.id.btn_choose_music).performClick(); // music from the store, downloaded, then used
        settle(300);
        Activity music = next();
        JobHost.settleUntil(20000, () -> JobHost.row(music.findViewById(R.id.rvList), "晴天散步") != null);
        settle(1000);
        JobHost.row(music.findViewById(R.id.rvList), "晴天散步").findViewById(R.id.ivDownload).performClick();
        JobHost.settleUntil(20000, () -> JobHost.row(music.findViewById(R.id.rvList), "晴天散步").findViewById(R.id.tvUse).getVisibility() == View.VISIBLE);
        settle(600);
        JobHost.row(music.findViewById(R.id.rvList), "晴天散步").findViewById(R.id.tvUse).performClick();
        settle(500);
        assertTrue(((ChipView) edit.findViewById(R.id.chip_view)).getAudioChips().get(0).getSource().endsWith("walk-1.mp3"));
        edit.findViewById(R.id.btn_setting).performClick(); // the frame at the start, saved as the cover with a text cover picked by its 添加
        settle(300);
        JobHost.touch(edit.findViewById(R.id.tv_add));
        Activity covers = next();
        settle(300);
        ((RecyclerView) covers.findViewById(R.id.rvList)).getChildAt(1).performClick();
        covers.findViewById(R.id.tvSelect).performClick();
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, shadowOf(covers).getResultCode(), shadowOf(covers).getResultIntent());
        assertEquals(View.VISIBLE, edit.findViewById(R.id.cl_cover_text).getVisibility());
        Dialog words = ShadowDialog.getLatestDialog(); // its words typed in the text sheet, which its text, tapped round to the start, opens again
        ((EditText) words.findViewById(R.id.editText)).setText("精装两居");
        words.findViewById(R.id.ivConfirm).performClick();
        assertEquals("精装两居", ((TextView) edit.findViewById(R.id.tvCover)).getText().toString());
        settle(300);
        for (int i = 0; i < 3; i++) JobHost.touch(edit.findViewById(R.id.tvCover));
        assertNotSame(words, ShadowDialog.getLatestDialog());
        ShadowDialog.getLatestDialog().findViewById(R.id.ivCancel).performClick();
        edit.findViewById(R.id.tv_save).performClick();
        // trimmed: the timeline dragged on by its first second, divided there, the rest deleted
        float x = chips.getWidth() / 2f, y = chips.getHeight() / 3f + chips.getMaxX() / 4, second = chips.getMaxX() / 2;
        touch(chips, MotionEvent.ACTION_DOWN, x, y);
        touch(chips, MotionEvent.ACTION_MOVE, x - second, y);
        touch(chips, MotionEvent.ACTION_UP, x - second, y);
        edit.findViewById(R.id.btn_divide).performClick();
        touch(chips, MotionEvent.ACTION_DOWN, x + second / 2, y);
        touch(chips, MotionEvent.ACTION_UP, x + second / 2, y);
        edit.findViewById(R.id.btn_delete).performClick();
        settle(300);
        ((FragmentActivity) edit).getSupportFragmentManager().findFragmentByTag("chip_delete").requireView().findViewById(R.id.mTvPositive).performClick();
        touch(chips, MotionEvent.ACTION_DOWN, x, y); // back to the start
        touch(chips, MotionEvent.ACTION_MOVE, x + chips.getMaxX(), y);
        touch(chips, MotionEvent.ACTION_UP, x + chips.getMaxX(), y);
        JobHost.touch(edit.findViewById(R.id.btn_add_text)); // 添加文字: the text stands on the video, and in the made one
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.editText)).setText("南北通透");
        sheet.findViewById(R.id.ivConfirm).performClick();
        settle(300);
        assertEquals("南北通透", chips.getTextChips().get(0).getText());
        assertTrue(new File(chips.getTextChips().get(0).getSource()).exists());
        TextChip first = chips.getTextChips().get(0);
        JobHost.touch(edit.findViewById(R.id.btn_add_text)); // a second text, shown on the player in its place
        sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.editText)).setText("采光好");
        sheet.findViewById(R.id.ivConfirm).performClick();
        settle(300);
        EditTextView shown = edit.findViewById(R.id.edt_chip);
        y = chips.getHeight() / 3 + 95 * chips.getResources().getDisplayMetrics().density + 5; // the added texts' axis, tapped at 南北通透: shown on the player
        touch(chips, MotionEvent.ACTION_DOWN, x + chips.getMaxX() / 2, y);
        touch(chips, MotionEvent.ACTION_UP, x + chips.getMaxX() / 2, y);
        settle(300);
        assertNotNull(JobHost.find(shown, "南北通透"));
        float placed = first.getX(); // dragged to the left, it stands further left in the made video
        Rect at = new Rect();
        shown.getGlobalVisibleRect(at);
        JobHost.finger(shown.getRootView(), at.exactCenterX(), at.exactCenterY(), at.exactCenterX() - 100, at.exactCenterY(), 50);
        assertEquals(placed - 100 * 720f / chips.getWidth(), first.getX(), 1);
        shown.findViewById(R.id.tvContent).performClick(); // tapped, it shows its ×: off the timeline and the player, and not in the made video
        shown.findViewById(R.id.ivClose).performClick();
        assertEquals(1, chips.getTextChips().size());
        assertEquals("采光好", chips.getTextChips().get(0).getText());
        assertEquals(View.GONE, shown.getVisibility());
        edit.findViewById(R.id.btn_music_volume).performClick(); // 音量: 原声 and 音乐, from the current volumes down to nothing, in the players and the made video
        Dialog volumes = ShadowDialog.getLatestDialog();
        assertEquals(50, ((SeekBar) volumes.findViewById(R.id.sb_music_volume)).getProgress());
        for (int id : new int[]{R.id.sb_video_volume, R.id.sb_music_volume}) {
            View slider = volumes.findViewById(id);
            JobHost.finger(slider, slider.getWidth() / 2f, slider.getHeight() / 2f, -slider.getWidth(), slider.getHeight() / 2f, 50);
        }
        volumes.dismiss();
        assertEquals(0f, ((ShortVideoEditActivity) edit).getPlayer().getVolume() + ((ShortVideoEditActivity) edit).getAudioPlayer().getVolume(), 0);
        edit.findViewById(R.id.btn_next).performClick(); // the first compose asks the resolution first (标清 where none is kept)
        Dialog resolution = ShadowDialog.getLatestDialog();
        assertEquals(VideoResolutionDialog.class, resolution.getClass());
        assertEquals("标清", text(edit, R.id.tvResolution));
        settle(600);
        resolution.findViewById(R.id.tvConfirm).performClick();
        JobHost.settleUntil(30000, () -> shadowOf(edit.getApplication()).peekNextStartedActivity() != null); // ffmpeg makes the video
        FragmentActivity publish = (FragmentActivity) next();
        assertEquals(ShortVideoPublishActivity.class, publish.getClass());
        String made = publish.getIntent().getStringExtra("videoPath");
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v", "-show_entries", "stream=width,duration", "-of", "csv=p=0", made).start();
        String[] found = new String(probe.getInputStream().readAllBytes(), StandardCharsets.US_ASCII).trim().split(",");
        assertEquals("720", found[0]); // the editor's upright 720x1280
        assertEquals(1.2, Double.parseDouble(found[found.length - 1]), 0.2); // the first second, cut by stream copy (a few frames past the cut)
        probe = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "a", "-show_entries", "stream=codec_type", "-of", "csv=p=0", made).start();
        assertEquals("audio", new String(probe.getInputStream().readAllBytes(), StandardCharsets.US_ASCII).trim()); // the clip's sound mixed with the music
        probe = new ProcessBuilder("ffmpeg", "-nostdin", "-i", made, "-af", "volumedetect", "-f", "null", "-").redirectErrorStream(true).start();
        assertTrue(new String(probe.getInputStream().readAllBytes(), StandardCharsets.US_ASCII).contains("max_volume: -91.0 dB")); // both at nothing: silent
        String command = ShadowLog.getLogsForTag("VideoMaker").stream().filter(l -> l.msg.contains("-s 720x1280")).findFirst().get().msg; // the subtitles and 采光好 laid over, not the removed 南北通透
        assertTrue(command.contains(chips.getTextChips().get(0).getSource()));
        assertFalse(command.contains(first.getSource()));
        publish.findViewById(R.id.tvPublish).performClick();
        settle(300);
        publish.getSupportFragmentManager().findFragmentByTag("checkPublishDialog").requireView().findViewById(R.id.tv_publish).performClick();
        settle(300);
        assertEquals("请输入标题！", JobHost.toast());
        ((EditText) publish.findViewById(R.id.etTitle)).setText("城西两居室实拍");
        publish.findViewById(R.id.tvPublish).performClick();
        settle(300);
        publish.getSupportFragmentManager().findFragmentByTag("checkPublishDialog").requireView().findViewById(R.id.tv_publish).performClick();
        settle(300);
        assertEquals("请先选择发布平台！", JobHost.toast());
        publish.findViewById(R.id.clWechatVideo).performClick(); // the bound channels account, published to through the video service
        for (int[] key : new int[][]{{MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, 720}, {MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, 1280}, {MediaMetadataRetriever.METADATA_KEY_DURATION, 1000}}) {
            ShadowMediaMetadataRetriever.addMetadata(made, key[0], String.valueOf(key[1])); // what the device's decoder reads of the made video
        }
        publish.findViewById(R.id.tvPublish).performClick();
        settle(300);
        publish.getSupportFragmentManager().findFragmentByTag("checkPublishDialog").requireView().findViewById(R.id.tv_publish).performClick();
        JobHost.settleUntil(20000, () -> "视频号发布成功".equals(JobHost.toast()) && backEnd.list("shortVideoEvents").size() > 0); // the event is told after the message
        assertEquals("视频号发布成功", JobHost.toast());
        JsonObject issued = backEnd.list("shortVideos").get(0).getAsJsonObject();
        assertEquals("城西两居室实拍", issued.get("title").getAsString());
        assertEquals("wx-channels-1", issued.get("openId_wechatchannels").getAsString());
        assertEquals(1, backEnd.list("shortVideoEvents").get(0).getAsJsonObject().get("fx_short_video_id").getAsInt());
        publish.finish();
        JobHost.touch(edit.findViewById(R.id.tvResolution)); // 高清, chosen in the resolution dialog, is shown and kept for the next editor
        resolution = ShadowDialog.getLatestDialog();
        settle(600);
        resolution.findViewById(R.id.ivHD).performClick();
        resolution.findViewById(R.id.tvConfirm).performClick();
        assertEquals("高清", text(edit, R.id.tvResolution));
        JobHost.touch(edit.findViewById(R.id.btn_previous)); // 添加 on the first step puts a clip from the album at the timeline's end
        JobHost.touch(edit.findViewById(R.id.btn_previous));
        JobHost.touch(edit.findViewById(R.id.btn_add));
        JobHost.pick(edit, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), clip);
        assertEquals(2, chips.getVideoChips().size());
        assertEquals("/ 00:03", text(edit, R.id.tv_total_time));
        float half = chips.getMaxX() / 6, drag = chips.getCurrentX() - half; // divided at half a second, then 删除 with no clip tapped deletes nothing
        y = chips.getHeight() / 3f + half;
        touch(chips, MotionEvent.ACTION_DOWN, x, y);
        touch(chips, MotionEvent.ACTION_MOVE, x + drag, y);
        touch(chips, MotionEvent.ACTION_UP, x + drag, y);
        JobHost.touch(edit.findViewById(R.id.btn_divide));
        JobHost.touch(edit.findViewById(R.id.btn_delete));
        assertNull(((FragmentActivity) edit).getSupportFragmentManager().findFragmentByTag("chip_delete"));
        assertEquals(3, chips.getVideoChips().size());
        touch(chips, MotionEvent.ACTION_DOWN, x - half / 2, y); // 移动 puts the added clip after the tapped first one
        touch(chips, MotionEvent.ACTION_UP, x - half / 2, y);
        JobHost.touch(edit.findViewById(R.id.btn_move));
        assertEquals(2000, chips.getVideoChips().get(1).getSourceEndTime());
        assertEquals(2000, ((ShortVideoEditActivity) edit).getPlayer().getMediaItemAt(1).clippingProperties.endPositionMs);
        edit.finish();
        File silent = new File(clip.getParent(), "silent.mp4"); // a silent clip: 识别字幕, twice (ffmpeg writes its files anew), finds no speech
        new ProcessBuilder("ffmpeg", "-nostdin", "-y", "-f", "lavfi", "-i", "testsrc=size=90x160:rate=10:duration=2", "-f", "lavfi", "-i", "anullsrc",
                "-shortest", "-pix_fmt", "yuv420p", silent.getPath()).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor();
        ShadowMediaMetadataRetriever.addMetadata(silent.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        settle(1000); // the album opens only once 600 ms have passed since it last opened (its double-click guard)
        home.findViewById(R.id.llCut).performClick();
        JobHost.pick(home, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), silent);
        settle(500);
        Activity quiet = next();
        assertFalse(quiet.findViewById(R.id.edt_chip).isShown() || quiet.findViewById(R.id.edt_rec_chip).isShown()); // no text yet: no empty text box on the player
        assertEquals("高清", text(quiet, R.id.tvResolution));
        JobHost.settleUntil(20000, () -> "未识别到语音".equals(JobHost.toast()));
        ShadowToast.reset();
        JobHost.touch(quiet.findViewById(R.id.btn_auto_recognize));
        JobHost.settleUntil(20000, () -> !JobHost.toast().isEmpty());
        assertEquals("未识别到语音", JobHost.toast());
        assertTrue(((ChipView) quiet.findViewById(R.id.chip_view)).getTextRecChips().isEmpty());
        JobHost.touch(quiet.findViewById(R.id.btn_previous)); // the spoken clip added, no music: 原声 at nothing makes a silent video
        JobHost.touch(quiet.findViewById(R.id.btn_add));
        JobHost.pick(quiet, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), clip);
        quiet.findViewById(R.id.btn_music_volume).performClick();
        View slider = ShadowDialog.getLatestDialog().findViewById(R.id.sb_video_volume);
        JobHost.finger(slider, slider.getWidth() / 2f, slider.getHeight() / 2f, -slider.getWidth(), slider.getHeight() / 2f, 50);
        ShadowDialog.getLatestDialog().dismiss();
        JobHost.touch(quiet.findViewById(R.id.btn_next));
        JobHost.touch(quiet.findViewById(R.id.btn_next));
        JobHost.settleUntil(30000, () -> shadowOf(quiet.getApplication()).peekNextStartedActivity() != null);
        Activity muted = next();
        probe = new ProcessBuilder("ffmpeg", "-nostdin", "-i", muted.getIntent().getStringExtra("videoPath"), "-af", "volumedetect", "-f", "null", "-").redirectErrorStream(true).start();
        assertTrue(new String(probe.getInputStream().readAllBytes(), StandardCharsets.US_ASCII).contains("max_volume: -91.0 dB"));
        muted.finish();
        quiet.finish();

        home.finish(); // the short-video home, opened again, lists the works
        main.findViewById(R.id.rlShortvideo).performClick();
        home = (FragmentActivity) next();
        home.findViewById(R.id.rb_video).performClick();
        settle(1000);
        View works = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) if (c instanceof ProductFragment) works = c.requireView();
        }
        RecyclerView worksList = works.findViewById(R.id.rvList);
        JobHost.settleUntil(20000, () -> worksList.findViewHolderForAdapterPosition(0) != null);
        RecyclerView.ViewHolder work = worksList.findViewHolderForAdapterPosition(1); // the first made (the one without music is listed before it)
        assertTrue(((TextView) work.itemView.findViewById(R.id.tvTitle)).getText().toString().startsWith("作品"));
        assertEquals("00:00:01", ((TextView) work.itemView.findViewById(R.id.tvDuration)).getText().toString());
        assertNotNull(((ImageView) work.itemView.findViewById(R.id.ivCover)).getDrawable()); // the cover kept with it
        work.itemView.performClick(); // the work plays in its preview, and is published from there
        Activity preview = next();
        preview.findViewById(R.id.clPlayer).performClick();
        assertEquals(View.GONE, preview.findViewById(R.id.ivPlay).getVisibility());
        assertEquals("发布", text(preview, R.id.tvMake));
        preview.findViewById(R.id.tvMake).performClick();
        publish = (FragmentActivity) next();
        assertEquals(ShortVideoPublishActivity.class, publish.getClass());
        String again = publish.getIntent().getStringExtra("videoPath");
        assertTrue(new File(again).exists());
        JobHost.openPlatforms(); // Kuaishou on the phone: bound from publishing, which then publishes through its open API
        publish.findViewById(R.id.clKwai).performClick();
        FragmentActivity kwai = publish;
        JobHost.settleUntil(20000, () -> !text(kwai, R.id.tvKwaiAccount).isEmpty()); // bound, its account shown
        assertEquals(standin.openapi.KwaiOpenStandIn.NICK_NAME, text(publish, R.id.tvKwaiAccount));
        settle(1000);
        publish.findViewById(R.id.clKwai).performClick(); // chosen
        ((EditText) publish.findViewById(R.id.etTitle)).setText("城西两居室快手版");
        for (int[] key : new int[][]{{MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, 720}, {MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, 1280}, {MediaMetadataRetriever.METADATA_KEY_DURATION, 1000}}) {
            ShadowMediaMetadataRetriever.addMetadata(again, key[0], String.valueOf(key[1]));
        }
        ShadowMediaMetadataRetriever.addFrame(again, 1, Bitmap.createBitmap(72, 128, Bitmap.Config.ARGB_8888)); // its cover's frame
        publish.findViewById(R.id.tvPublish).performClick();
        settle(300);
        publish.getSupportFragmentManager().findFragmentByTag("checkPublishDialog").requireView().findViewById(R.id.tv_publish).performClick();
        JobHost.settleUntil(30000, () -> "快手发布成功".equals(JobHost.toast()));
        assertEquals("快手发布成功", JobHost.toast());
        assertEquals("城西两居室快手版", standin.openapi.KwaiOpenStandIn.videos.get(0).get("caption"));
        assertEquals(1, backEnd.find("douyinPromotions", "photoId", "ks-photo-1").get("kwaiStatus").getAsInt());
    }

    @Test
    public void aMarketingAccountStartsOnTheMarketingCentreWhichOffersItsRenewal() throws Exception {
        Start.Screen.loadRouteTables(RuntimeEnvironment.getApplication());
        backEnd.find("users", "cellphone", "13800000001").addProperty("marketingVip", true); // the test's own call: a marketing account
        Intent next = JobHost.logIn(JobHost.loginScreen(), "13800000001", "agent2026");
        FragmentActivity centre = Robolectric.buildActivity(ShortVideoMainActivity.class, next).setup().get();
        JobHost.settleUntil(20000, () -> ShadowDialog.getLatestDialog() instanceof VipDialog);
        settle(1500);
        assertNotNull(JobHost.find(centre.getWindow().getDecorView(), "营销中心"));
        Dialog offer = ShadowDialog.getLatestDialog(); // the membership has ended: the renewal offer
        assertEquals(VipDialog.class, offer.getClass());
        offer.findViewById(R.id.btnInvite).performClick();
        assertEquals(InviteCenterActivity.class, next().getClass());
    }

    private static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
