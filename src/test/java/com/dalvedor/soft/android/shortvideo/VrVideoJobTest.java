package com.dalvedor.soft.android.shortvideo;

import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.sdk.domain.model.video.res.VRDetailRes;
import com.dalvedor.module.sdk.router.Launcher;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;
import com.dalvedor.soft.android.shortvideo.view.activity.VRDetailActivity;
import com.dalvedor.soft.android.shortvideo.view.activity.VRMakeActivity;
import com.dalvedor.soft.android.shortvideo.view.fragment.VRListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import start.JobBase;
import start.JobHost;
import start.PhoneMediaRecorder;
import start.Start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.next;
import static start.JobHost.settle;

/**
 * The find tab's 短视频 opens the short-video home, whose VR tab lists the houses with a stored VR video set;
 * the set opens in the VR video maker with its downloaded scenes, waiting for dubbing; a scene's script is picked from
 * its tag's templates and the agent's voice, recorded by the phone while the stop button shows, is mixed into the scene by
 * ffmpeg, which marks it dubbed; a deleted
 * scene is added again; the scenes go on to the editor, which makes them into one tour video by ffmpeg for publishing; a set
 * that the agent shot opens in its detail, and from there in the maker.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.alibaba.android.arouter", shadows = PhoneMediaRecorder.class) // the phone's microphone records
public class VrVideoJobTest extends JobBase {
    @Test
    public void aStoredVrSetsScenesAreDubbedDeletedAndAddedAndAShotSetsDetailOpens() throws Exception {
        Start.Screen.loadRouteTables(RuntimeEnvironment.getApplication());
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        FragmentActivity home = JobHost.shortVideoHome(main);
        home.findViewById(R.id.rb_material).performClick();
        settle(500);
        home.findViewById(R.id.rlVR).performClick();
        settle(1500);
        assertEquals("", JobHost.toast()); // the home loaded without a failure
        View vr = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) if (c instanceof VRListFragment) vr = c.requireView();
        }
        RecyclerView list = vr.findViewById(R.id.rvList);
        JobHost.settleUntil(20000, () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        settle(600);
        assertEquals(2, list.getAdapter().getItemCount() - 1); // and the load-more row
        JobHost.row(list, "文鼎苑").performClick();
        settle(1000);
        Activity make = next();
        RecyclerView scenes = make.findViewById(R.id.rvList);
        JobHost.settleUntil(30000, () -> JobHost.row(scenes, "主卧") != null && JobHost.row(scenes, "客厅") != null
                && JobHost.find(JobHost.row(scenes, "客厅"), "待配音") != null); // the scenes are downloaded and given a silent track by ffmpeg
        settle(600);
        View livingRoom = JobHost.row(scenes, "客厅");
        assertTrue(JobHost.row(scenes, "主卧").isShown());
        assertTrue(JobHost.find(livingRoom, "待配音").isShown());
        // the device's decoder reads the downloaded scene's length: here, Robolectric's is told the three-second clip's
        String scene = new File(make.getExternalFilesDir("VR"), "wending-1.mp4").getPath();
        ShadowMediaMetadataRetriever.addMetadata(scene, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        livingRoom.performClick();
        settle(300);
        make.findViewById(R.id.llOperate).performClick();
        Activity script = next();
        RecyclerView templates = script.findViewById(R.id.rvList);
        assertEquals(2, templates.getChildCount()); // the living room's templates
        templates.getChildAt(0).performClick();
        script.findViewById(R.id.tvSelect).performClick();
        shadowOf(make).receiveResult(script.getIntent(), shadowOf(script).getResultCode(), shadowOf(script).getResultIntent());
        settle(300);
        Activity dubbing = next();
        dubbing.findViewById(R.id.ivStart).performClick();
        assertTrue(dubbing.findViewById(R.id.ivStop).isShown());
        settle(3500); // the scene's three-second take, which the recorder writes as sound alone
        dubbing.findViewById(R.id.ivGet).performClick();
        JobHost.settleUntil(20000, () -> ShadowDialog.getLatestDialog() != null && JobHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定，只要录音") != null);
        settle(600);
        JobHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定，只要录音").performClick();
        JobHost.settleUntil(30000, () -> shadowOf(dubbing).getResultIntent() != null && shadowOf(dubbing).getResultIntent().hasExtra("vrDubbingRes")); // ffmpeg mixes the voice into the scene
        String dubbed = shadowOf(dubbing).getResultIntent().getStringExtra("vrDubbingRes");
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "stream=codec_type", "-of", "csv=p=0", dubbed).start();
        assertEquals("video\naudio", new String(probe.getInputStream().readAllBytes(), StandardCharsets.US_ASCII).trim());
        shadowOf(make).receiveResult(dubbing.getIntent(), shadowOf(dubbing).getResultCode(), shadowOf(dubbing).getResultIntent());
        settle(300);
        assertFalse(JobHost.row(scenes, "客厅").findViewById(R.id.tvCover).isShown());

        JobHost.row(scenes, "主卧").findViewById(R.id.ivDelete).performClick();
        settle(600);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRight).performClick();
        settle(300);
        assertNull(JobHost.row(scenes, "主卧"));
        make.findViewById(R.id.tvAddMaterial).performClick();
        Activity add = next();
        JobHost.settleUntil(20000, () -> JobHost.row(add.getWindow().getDecorView(), "主卧") != null);
        settle(600);
        View bedroom = JobHost.row(add.getWindow().getDecorView(), "主卧"); // the deleted scene, to add again
        bedroom.performClick();
        settle(300);
        add.findViewById(R.id.tvAdd).performClick();
        shadowOf(make).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        JobHost.settleUntil(30000, () -> JobHost.row(scenes, "主卧") != null && JobHost.row(scenes, "主卧").isShown());
        settle(1000);
        assertTrue(JobHost.row(scenes, "主卧").isShown());
        // the tour video: the scenes, the living room with its voice, made into one video in the editor by ffmpeg
        for (File clip : make.getExternalFilesDir("VR").listFiles()) ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        ShadowMediaMetadataRetriever.addMetadata(dubbed, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        make.findViewById(R.id.tvNext).performClick();
        JobHost.settleUntil(20000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.tvLeft) != null);
        settle(1000);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvLeft).performClick(); // 忽略: without an opening and an ending
        JobHost.settleUntil(20000, () -> shadowOf(make).peekNextStartedActivity() != null);
        settle(300);
        Activity edit = next();
        JobHost.settleUntil(20000, () -> "/ 00:06".contentEquals(((TextView) edit.findViewById(R.id.tv_total_time)).getText()));
        assertEquals("/ 00:06", ((TextView) edit.findViewById(R.id.tv_total_time)).getText().toString());
        edit.findViewById(R.id.btn_next).performClick();
        settle(600);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick(); // the first compose asks the resolution
        JobHost.settleUntil(30000, () -> shadowOf(edit.getApplication()).peekNextStartedActivity() != null);
        Activity publish = next();
        String made = publish.getIntent().getStringExtra("videoPath"); // on to publishing
        probe = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v", "-show_entries", "stream=width,duration", "-of", "csv=p=0", made).start();
        String[] found = new String(probe.getInputStream().readAllBytes(), StandardCharsets.US_ASCII).trim().split(",");
        assertEquals("720", found[0]);
        assertEquals(6.0, Double.parseDouble(found[1]), 0.5);
        String loudest = ""; // the living room's voice is heard in its three seconds, the bedroom stays silent
        for (String from : new String[]{"0", "3.2"}) {
            probe = new ProcessBuilder("ffmpeg", "-nostdin", "-ss", from, "-t", "2.6", "-i", made, "-af", "volumedetect", "-f", "null", "-").redirectErrorStream(true).start();
            loudest += new String(probe.getInputStream().readAllBytes(), StandardCharsets.UTF_8).replaceAll("(?s).*max_volume: (-?[0-9.]+|-inf) dB.*", "$1 ");
        }
        assertTrue(loudest, loudest.matches("-?[1-3]?[0-9]\\.[0-9]+ -(9[0-9]\\.[0-9]+|inf) "));
        publish.finish();
        edit.finish();

        list.scrollToPosition(1);
        settle(300);
        JobHost.row(list, "翠苑一区").performClick(); // a set that the agent shot: its detail, and from there the maker
        settle(300);
        Activity detail = next();
        assertEquals(VRDetailActivity.class, detail.getClass());
        settle(600);
        JobHost.touch(detail.findViewById(R.id.clPlayer)); // a tap on the video plays it: the app's cover goes
        assertFalse(detail.findViewById(R.id.ivCover).isShown());
        detail.findViewById(R.id.tvMake).performClick();
        Activity maker = next();
        assertEquals(VRMakeActivity.class, maker.getClass());
        settle(600);
        JobHost.touch(maker.findViewById(R.id.tvEmpty)); // 添加空白片段: a blank clip of a picked tag
        settle(600);
        View tags = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        JobHost.touch(JobHost.find(tags, "卫生间"));
        JobHost.touch(tags.findViewById(R.id.tvSure));
        settle(600);
        assertNotNull(JobHost.row(maker.findViewById(R.id.rvList), "卫生间"));
    }

    /** The phone turns on the maker's add screen: its VR, video and picture pages still offer their items, which 添加 hands back. */
    @Test
    public void theAddScreenKeepsItsItemsWhenThePhoneTurns() throws Exception {
        Start.Screen.loadRouteTables(RuntimeEnvironment.getApplication());
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        String[] tags = {"主卧", "客厅", "户型图"};
        ArrayList<VRDetailRes.ItemBean> items = new ArrayList<>();
        for (int i = 0; i < 3; i++) items.add(new VRDetailRes.ItemBean("scene-" + i, "", tags[i], "", "", "", "", false, false, "", "", i + 1, false));
        Launcher.Companion.enterVRAddActivity(main, items, 1);
        Activity add = next();
        settle(600);
        assertNotNull(JobHost.row(add.getWindow().getDecorView(), tags[0]));
        org.robolectric.android.controller.ActivityController<?> turning = org.robolectric.util.ReflectionHelpers.getField(shadowOf(add), "controller");
        Activity turned = turning.recreate().get();
        settle(600);
        int[] tabs = {R.id.rlVR, R.id.rlVideo, R.id.rlImage};
        for (int i = 0; i < 3; i++) {
            turned.findViewById(tabs[i]).performClick();
            settle(600);
            JobHost.row(turned.getWindow().getDecorView(), tags[i]).performClick();
            settle(300);
        }
        turned.findViewById(R.id.tvAdd).performClick();
        ArrayList<VRDetailRes.ItemBean> added = shadowOf(turned).getResultIntent().getParcelableArrayListExtra("vrDetailRes");
        assertEquals(3, added.size());
    }

    @Test
    public void aClipDeletedAboveThePickedOneLeavesThePickOnItsOwnClip() throws Exception {
        Start.Screen.loadRouteTables(RuntimeEnvironment.getApplication());
        JobHost.mainFrame("13800000001", "agent2026");
        Launcher.Companion.enterVRMakeActivity("9a1e0c2b-3d4f-4a5b-8c6d-7e8f90a1b2c1", 1, 1); // 翠苑一区's maker, without scenes
        Activity maker = next();
        settle(600);
        for (String tag : new String[]{"卫生间", "餐厅"}) { // two blank clips
            JobHost.touch(maker.findViewById(R.id.tvEmpty));
            settle(600);
            View tags = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            JobHost.touch(JobHost.find(tags, tag));
            JobHost.touch(tags.findViewById(R.id.tvSure));
            settle(600);
        }
        RecyclerView clips = maker.findViewById(R.id.rvList);
        JobHost.row(clips, "餐厅").performClick(); // the second, picked
        settle(600);
        JobHost.row(clips, "卫生间").findViewById(R.id.ivDelete).performClick(); // the first, deleted
        settle(600);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRight).performClick();
        settle(600);
        maker.findViewById(R.id.llOperate).performClick(); // 拍摄: its script is picked first
        Activity script = next();
        assertEquals("餐厅", script.getIntent().getStringExtra("scenetag"));
    }
}
