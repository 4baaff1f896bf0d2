package com.dalvedor.soft.android.shortvideo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.sdk.domain.model.video.AIClipAdvSettingModel;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;
import com.dalvedor.soft.android.shortvideo.view.fragment.ShortVideoMainFragment;
import com.google.gson.JsonObject;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import start.JobBase;
import start.JobHost;
import start.Start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.next;
import static start.JobHost.settle;

/**
 * AI clip: the short-video home's AI 混剪 takes ten pictures (30 seconds of material, the short length 15
 * seconds); the key information typed on its edit screen is written into a script by the AI service, once the AI
 * account has quota (without it the app's own 内测 notice), and into a title and subtitle; the cloned voice has no quota
 * (the app's own notice) and its order refuses an account on trial; with a preset voice the clip speaks the script through the speech service (espeak-ng's voice
 * as MP3) and writes its subtitles with the stored taboo words replaced. The home's AI 自由创作 writes out a stored topic,
 * kept as the user's script and collected; its 文案提取 reads a shared video's words from its link (an unknown link gets
 * the service's message), kept and collected the same way; its AI房源视频 writes a picked house's script from its
 * information; a house's detail shares to AI混剪 with its stored VR scenes as material, and its 高级设置 lists the user's
 * stored opening, which its save downloads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.alibaba.android.arouter")
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the tests share the back end's store: the later one adds a script to the list that the first reads
public class AIClipJobTest extends JobBase {
    @Test
    public void anAiClipsScriptAndTitleComeFromItsInputAndItsScriptIsSpokenWithSubtitles() throws Exception {
        Start.Screen.loadRouteTables(RuntimeEnvironment.getApplication());
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        FragmentActivity home = JobHost.shortVideoHome(main);
        View homePage = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof ShortVideoMainFragment) homePage = f.requireView();
        homePage.findViewById(R.id.llAIClip).performClick();
        Activity clip = next();
        RecyclerView materials = clip.findViewById(R.id.rvMaterial);
        View add = JobHost.find(materials, "添加素材");
        while (!add.isClickable()) add = (View) add.getParent();
        add.performClick();
        Intent album = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        File[] pictures = new File[10];
        for (int i = 0; i < pictures.length; i++) {
            pictures[i] = new File(clip.getCacheDir(), "room-" + i + ".png");
            new ProcessBuilder("ffmpeg", "-nostdin", "-v", "error", "-y", "-f", "lavfi", "-i", "color=c=0x" + (i * 111111) % 1000000 + ":s=360x640",
                    "-frames:v", "1", pictures[i].getPath()).start().waitFor();
        }
        JobHost.pick(clip, album, pictures);
        JobHost.settleUntil(20000, () -> text(clip, R.id.tvTips).equals("当前已选择10个素材，总计时长30秒（每张图片计3秒）"));
        settle(500);
        assertEquals("当前已选择10个素材，总计时长30秒（每张图片计3秒）", text(clip, R.id.tvTips));
        assertTrue(JobHost.row(clip.findViewById(R.id.rvDuration), "短 (约15秒)").isShown());

        clip.findViewById(R.id.tvInfo).performClick();
        Activity edit = next();
        ((EditText) edit.findViewById(R.id.etInfo)).setText("翠苑一区，三室两厅，南北通透，小区最便宜的一套");
        ArrayList<View> save = new ArrayList<>();
        ((TitleBar) edit.findViewById(R.id.titleBar)).findViewsWithText(save, "保存", View.FIND_VIEWS_WITH_TEXT);
        save.get(0).performClick();
        shadowOf(clip).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        settle(300);
        assertEquals("翠苑一区，三室两厅，南北通透，小区最便宜的一套", text(clip, R.id.tvInfo));
        clip.findViewById(R.id.btnMakeDocs).performClick();
        JobHost.settleUntil(20000, () -> ShadowDialog.getLatestDialog() != null && JobHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "AI功能内测中") != null);
        settle(1000);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("AI功能内测中", ((TextView) notice.findViewById(R.id.tvTitle)).getText().toString()); // no quota yet
        notice.findViewById(R.id.tvLeft).performClick();
        backEnd.store.getAsJsonObject("aiAccount").addProperty("status", 1);
        clip.findViewById(R.id.btnMakeDocs).performClick();
        JobHost.settleUntil(20000, () -> text(clip, R.id.tvDocs).equals("翠苑一区。三室两厅。南北通透。小区最便宜的一套。"));
        settle(1500);
        assertEquals("翠苑一区。三室两厅。南北通透。小区最便宜的一套。", text(clip, R.id.tvDocs));
        assertEquals("24字 预计配音5s", text(clip, R.id.tvCount));
        clip.findViewById(R.id.btnMake).performClick();
        JobHost.settleUntil(20000, () -> text(clip, R.id.etTemplate).equals("翠苑一区\n三室两厅"));
        settle(1500);
        assertEquals("翠苑一区\n三室两厅", text(clip, R.id.etTemplate));

        clip.findViewById(R.id.flCloneVoice).performClick();
        JobHost.settleUntil(20000, () -> ShadowDialog.getLatestDialog() != null && JobHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您当前没有可用的克隆声音额度，是否购买") != null);
        settle(600);
        notice = ShadowDialog.getLatestDialog();
        assertEquals("您当前没有可用的克隆声音额度，是否购买", ((TextView) notice.findViewById(R.id.tvDesc)).getText().toString());
        notice.findViewById(R.id.tvRight).performClick(); // to buy: the account is on trial, and the order says so
        Activity order = next();
        JobHost.settleUntil(20000, () -> text(order, R.id.tvOrderPrice).equals("¥99"));
        assertEquals("¥99", text(order, R.id.tvOrderPrice));
        order.findViewById(R.id.tvSubmitOrder).performClick();
        JobHost.settleUntil(20000, () -> ShadowDialog.getLatestDialog() != null && JobHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您当前会员为试用状态，开通正式版才可使用；是否联系业务员开通；") != null);
        settle(300);
        assertTrue(JobHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您当前会员为试用状态，开通正式版才可使用；是否联系业务员开通；") != null);
        JobHost.row(clip.findViewById(R.id.rvVoice), "活力女声").performClick();
        ((RecyclerView) clip.findViewById(R.id.rvCover)).getChildAt(0).performClick(); // the first template
        settle(300);
        clip.findViewById(R.id.btnClip).performClick();
        JobHost.settleUntil(40000, () -> new File(clip.getCacheDir(), "subtitles.srt").length() > 0); // espeak-ng speaks each sentence, ffmpeg makes it MP3, the back end times the subtitles
        File voice = new File(clip.getCacheDir(), "doc.mp3");
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "stream=codec_name:format=duration", "-of", "csv=p=0", voice.getPath()).start();
        String[] spoken = new String(probe.getInputStream().readAllBytes(), StandardCharsets.US_ASCII).trim().split("\\s+");
        assertEquals("mp3", spoken[0]);
        assertTrue(Double.parseDouble(spoken[1]) > 2); // four sentences spoken
        String subtitles = new String(Files.readAllBytes(new File(clip.getCacheDir(), "subtitles.srt").toPath()), StandardCharsets.UTF_8);
        assertTrue(subtitles, subtitles.contains("4\n00:00:03,750 --> 00:00:06,000\n小区超值的一套。")); // the taboo word replaced

        // free writing: a stored topic written out on the make screen, kept as the user's script and collected
        homePage.findViewById(R.id.clAiFree).performClick();
        Activity free = next();
        RecyclerView topics = free.findViewById(R.id.rvList);
        JobHost.settleUntil(20000, () -> topics.getAdapter().getItemCount() == 3);
        assertEquals(3, topics.getAdapter().getItemCount());
        JobHost.row(topics, "首次购房需要准备什么").performClick();
        free.findViewById(R.id.tvMake).performClick();
        Activity make = next();
        JobHost.settleUntil(20000, () -> text(make, R.id.tvContent).equals("首次购房需要准备什么。[此内容由AI生成]"));
        settle(1500);
        assertEquals("首次购房需要准备什么。[此内容由AI生成]", text(make, R.id.tvContent));
        assertEquals("首次购房需要准备什么。", backEnd.list("myPlayscripts").get(0).getAsJsonObject().get("body").getAsString());
        make.findViewById(R.id.llCollect).performClick();
        JobHost.settleUntil(20000, () -> text(make, R.id.tvCollect).equals("已收藏"));
        settle(500);
        assertEquals("已收藏", text(make, R.id.tvCollect));

        // extraction: a shared video's words, read from its link in the shared text, kept as the user's script and collected
        homePage.findViewById(R.id.llExtract).performClick();
        Activity extract = next();
        ((EditText) extract.findViewById(R.id.etExtract)).setText("看看这套房 https://v.share.example/0000/ 复制此链接");
        extract.findViewById(R.id.tvExtract).performClick();
        JobHost.settleUntil(20000, () -> "未识别到视频链接，请检查后重试".equals(JobHost.toast()));
        settle(1000);
        assertEquals("未识别到视频链接，请检查后重试", JobHost.toast());
        ((EditText) extract.findViewById(R.id.etExtract)).setText("看看这套房 https://v.share.example/7Hk2Qm/ 复制此链接");
        extract.findViewById(R.id.tvExtract).performClick();
        JobHost.settleUntil(20000, () -> text(extract, R.id.tvContent).equals("这套房子在城东，三室两厅，南北通透。业主诚心出售，看房随时约。"));
        settle(1000);
        assertEquals("这套房子在城东，三室两厅，南北通透。业主诚心出售，看房随时约。", text(extract, R.id.tvContent));
        assertEquals("31字", text(extract, R.id.tvCount));
        assertEquals("这套房子在城东，三室两厅，南北通透", backEnd.list("myPlayscripts").get(1).getAsJsonObject().get("title").getAsString());
        extract.findViewById(R.id.llCollect).performClick();
        JobHost.settleUntil(20000, () -> text(extract, R.id.tvCollect).equals("已收藏"));
        settle(500);
        assertEquals("已收藏", text(extract, R.id.tvCollect));
        JsonObject lined = new JsonObject(); // words whose first sentence ends with a line break: the title is that line
        lined.addProperty("url", "https://v.share.example/9Xy3Pn/");
        lined.addProperty("text", "这套房子在城西，两室一厅\n业主诚心出售。");
        backEnd.listToSave("sharedVideos").add(lined);
        ((EditText) extract.findViewById(R.id.etExtract)).setText("看看这套房 https://v.share.example/9Xy3Pn/ 复制此链接");
        settle(600);
        extract.findViewById(R.id.tvExtract).performClick();
        JobHost.settleUntil(20000, () -> backEnd.list("myPlayscripts").get(1).getAsJsonObject().get("body").getAsString().startsWith("这套房子在城西"));
        settle(1000);
        assertEquals("这套房子在城西，两室一厅", backEnd.list("myPlayscripts").get(1).getAsJsonObject().get("title").getAsString());

        // a house's video: the home's AI房源视频 picks a stored house, whose information the AI service writes out
        homePage.findViewById(R.id.clAiMaterial).performClick();
        Activity pick = next();
        JobHost.settleUntil(20000, () -> JobHost.row(pick.getWindow().getDecorView(), "翠苑一区") != null);
        settle(1000);
        JobHost.row(pick.getWindow().getDecorView(), "翠苑一区").performClick();
        settle(1500);
        Activity house = next();
        JobHost.settleUntil(20000, () -> text(house, R.id.tvContent).contains("翠苑一区"));
        settle(1500);
        assertTrue(text(house, R.id.tvContent), text(house, R.id.tvContent).contains("翠苑一区"));

        // a house's own material: its detail's 抖音快手 share offers AI混剪, whose material screen lists its stored VR scenes
        JobHost.row(JobHost.saleList(main), "文鼎苑").performClick();
        Activity detail = next();
        settle(500);
        detail.findViewById(R.id.tvTakeShare).performClick();
        JobHost.settleUntil(20000, () -> ShadowDialog.getLatestDialog() != null && JobHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "抖音快手") != null);
        settle(1000);
        JobHost.row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "抖音快手").performClick();
        settle(1000);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvClip).performClick();
        Activity material = next();
        JobHost.settleUntil(20000, () -> JobHost.row(material.findViewById(R.id.rvList), "客厅") != null);
        settle(1500);
        JobHost.row(material.findViewById(R.id.rvList), "客厅").performClick();
        JobHost.tap(material.findViewById(R.id.titleBar), "下一步");
        JobHost.settleUntil(20000, () -> shadowOf(material.getApplication()).peekNextStartedActivity() != null);
        settle(1500);
        Activity houseClip = next();
        JobHost.settleUntil(20000, () -> text(houseClip, R.id.tvTips).equals("所选总时长至少30秒，请添加素材（每张图片计3秒）"));
        settle(500);
        assertEquals("所选总时长至少30秒，请添加素材（每张图片计3秒）", text(houseClip, R.id.tvTips)); // the one-second scene, too short alone
        assertEquals(2, ((RecyclerView) houseClip.findViewById(R.id.rvMaterial)).getAdapter().getItemCount()); // and 添加素材
        assertTrue(text(houseClip, R.id.tvInfo), text(houseClip, R.id.tvInfo).contains("文鼎苑"));

        // its 高级设置 lists the user's stored opening, which the save downloads for the clip
        JobHost.tap(houseClip.findViewById(R.id.titleBar), "高级设置");
        Activity setting = next();
        RecyclerView openings = setting.findViewById(R.id.rvVideoHead);
        JobHost.settleUntil(20000, () -> openings.getAdapter().getItemCount() == 1);
        settle(500);
        assertEquals("00:01", ((TextView) openings.getChildAt(0).findViewById(R.id.tvTime)).getText().toString());
        openings.getChildAt(0).performClick();
        setting.findViewById(R.id.btnSave).performClick();
        JobHost.settleUntil(20000, setting::isFinishing);
        AIClipAdvSettingModel advanced = shadowOf(setting).getResultIntent().getParcelableExtra("advSettingModel");
        assertTrue(advanced.getHeadLocalPath(), new File(advanced.getHeadLocalPath()).length() > 0);
    }

    /** Words extracted from a shared video and taken to 制作 are made there in the extraction's script group. */
    @Test
    public void extractedWordsAreMadeInTheExtractionsScriptGroup() throws Exception {
        Start.Screen.loadRouteTables(RuntimeEnvironment.getApplication());
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        FragmentActivity home = JobHost.shortVideoHome(main);
        View homePage = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof ShortVideoMainFragment) homePage = f.requireView();
        homePage.findViewById(R.id.llExtract).performClick();
        Activity extract = next();
        ((EditText) extract.findViewById(R.id.etExtract)).setText("看看这套房 https://v.share.example/7Hk2Qm/ 复制此链接");
        extract.findViewById(R.id.tvExtract).performClick();
        JobHost.settleUntil(20000, () -> text(extract, R.id.tvContent).startsWith("这套房子在城东"));
        settle(1000);
        extract.findViewById(R.id.ivMake).performClick();
        FragmentActivity make = (FragmentActivity) next();
        Fragment page = null;
        for (Fragment f : make.getSupportFragmentManager().getFragments()) if (f instanceof com.dalvedor.soft.android.shortvideo.view.fragment.AIMakeFragment) page = f;
        com.dalvedor.module.sdk.domain.model.video.req.SavePlayscriptReq extracted = org.robolectric.util.ReflectionHelpers.getField(extract, "saveReq"),
                made = org.robolectric.util.ReflectionHelpers.getField(page, "saveReq");
        assertEquals(extracted.getScript_group(), made.getScript_group());
    }

    /** A clip whose voice cannot be made (the speech service out of reach) stops waiting and says so. */
    @Test
    public void theClipStopsWaitingAndSaysSoWhenItsVoiceCannotBeMade() throws Exception {
        Start.Screen.loadRouteTables(RuntimeEnvironment.getApplication());
        FragmentActivity home = JobHost.shortVideoHome(JobHost.mainFrame("13800000001", "agent2026"));
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof ShortVideoMainFragment) f.requireView().findViewById(R.id.llAIClip).performClick();
        Activity clip = next();
        View add = JobHost.find(clip.findViewById(R.id.rvMaterial), "添加素材");
        while (!add.isClickable()) add = (View) add.getParent();
        add.performClick();
        Intent album = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        File[] pictures = new File[10];
        for (int i = 0; i < pictures.length; i++) {
            pictures[i] = new File(clip.getCacheDir(), "room-" + i + ".png");
            new ProcessBuilder("ffmpeg", "-nostdin", "-v", "error", "-y", "-f", "lavfi", "-i", "color=c=white:s=360x640", "-frames:v", "1", pictures[i].getPath()).start().waitFor();
        }
        JobHost.pick(clip, album, pictures);
        JobHost.settleUntil(20000, () -> text(clip, R.id.tvTips).startsWith("当前已选择10个素材"));
        settle(500);
        clip.findViewById(R.id.tvInfo).performClick();
        Activity edit = next();
        ((EditText) edit.findViewById(R.id.etDocs)).setText("翠苑一区。三室两厅。");
        JobHost.tap(edit.findViewById(R.id.titleBar), "保存");
        shadowOf(clip).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        JobHost.row(clip.findViewById(R.id.rvVoice), "活力女声").performClick();
        ((RecyclerView) clip.findViewById(R.id.rvCover)).getChildAt(0).performClick();
        ((EditText) clip.findViewById(R.id.etTemplate)).setText("翠苑一区");
        settle(300);
        String host = System.getProperty("tts.host");
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
            System.setProperty("tts.host", "127.0.0.1:" + closed.getLocalPort()); // closed again below: nothing answers there
        }
        try {
            clip.findViewById(R.id.btnClip).performClick();
            JobHost.settleUntil(20000, () -> "语音合成失败".equals(JobHost.toast()));
            settle(300);
            assertEquals("语音合成失败", JobHost.toast());
            assertTrue(!ShadowDialog.getLatestDialog().isShowing()); // the loading dialog is gone
        } finally {
            System.setProperty("tts.host", host);
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
