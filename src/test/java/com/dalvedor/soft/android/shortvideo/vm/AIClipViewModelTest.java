/*
 * Checks AIClipViewModel's two helpers without running ffmpeg. mergeConsecutiveImages folds each
 * run of pictures into one item between videos. makeVideoCmd returns the ffmpeg command as a
 * string, which the tests compare literally or by fragment. The command depends on background
 * music, voice, subtitles, cover title and taboo-word list. The cmd helper fixes the input and
 * output names, so only the options under test change.
 */
package com.dalvedor.soft.android.shortvideo.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dalvedor.module.sdk.domain.model.video.AIMaterialModel;
import com.dalvedor.module.sdk.domain.model.video.ShortVideoTabooWordModel;
import com.dalvedor.soft.android.shortvideo.model.AIClipCoverModel;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The AI clip screen groups the picked material and renders the short video with this ffmpeg command. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AIClipViewModelTest {
    /**
     * JUnit makes a new test instance for each test method, so every test starts with a fresh view
     * model.
     */
    private final AIClipViewModel viewModel = new AIClipViewModel();
    private Context context;

    @Before
    public void setUp() throws IOException {
        context = RuntimeEnvironment.getApplication();
        // An empty file is made at fonts/biaozhun.ttf in the cache directory; mkdirs runs first,
        // because createNewFile throws when the folder is missing.
        File font = new File(context.getCacheDir(), "fonts/biaozhun.ttf");
        font.getParentFile().mkdirs();
        font.createNewFile();
    }

    private static AIClipCoverModel cover(String title, String subTitle) {
        // Only the title and subtitle vary; passing two empty strings gives a cover with no title
        // text.
        return new AIClipCoverModel(2, "white", "black", "yellow", "red", "000000", title, subTitle);
    }

    private static AIMaterialModel material(int type, String path) {
        // In these tests type 0 marks a picture and type 1 a video.
        return new AIMaterialModel(type, path, 9, "客厅", "", false, 0);
    }

    private String cmd(boolean bgMusic, AIClipCoverModel cover, String voice, String srt,
                       List<ShortVideoTabooWordModel> taboo) {
        return viewModel.makeVideoCmd(context, "in.mp4", "out.mp4", bgMusic, cover, voice, srt, "", false, taboo);
    }

    @Test
    public void runsOfPicturesBecomeOneSlideshowBetweenVideos() {
        AIMaterialModel video = material(1, "v.mp4");
        List<AIMaterialModel> merged = viewModel.mergeConsecutiveImages(Arrays.asList(
                material(0, "a.jpg"), material(0, "b.jpg"), video, material(0, "c.jpg")));

        // Trace: a.jpg, b.jpg, video, c.jpg gives three items. The two pictures are joined as
        // "a.jpg,b.jpg", the video object is kept as it is, and the lone c.jpg stays on its own.
        assertEquals(3, merged.size());
        assertEquals("a.jpg,b.jpg", merged.get(0).getPath());
        assertSame(video, merged.get(1));
        assertEquals("c.jpg", merged.get(2).getPath());
    }

    @Test
    public void withoutVoiceSubtitlesOrTitleTheClipIsCopiedAsItIs() {
        assertEquals("ffmpeg -y -i in.mp4 -c:v copy -pix_fmt yuv420p out.mp4",
                cmd(false, cover("", ""), "", "", Collections.emptyList()));
    }

    @Test
    public void voiceIsMixedWithTheClipSoundOnlyWhenBackgroundMusicIsOn() {
        String mixed = cmd(true, cover("", ""), "v.mp3", "", Collections.emptyList());
        // With background music, the clip's own sound [0:a] and the voice [1:a] are mixed, lasting
        // as long as the longer one. Without it, the voice alone passes through volume=1.0.
        assertEquals("ffmpeg -y -i in.mp4 -i v.mp3 -filter_complex [0:a][1:a]amix=inputs=2:duration=longest[bgma];"
                + " -map 0:v -map [bgma] -c:v copy -c:a aac -pix_fmt yuv420p out.mp4", mixed);

        String voiceOnly = cmd(false, cover("", ""), "v.mp3", "", Collections.emptyList());
        assertTrue(voiceOnly, voiceOnly.contains("-filter_complex [1:a]volume=1.0[bgma]; -map 0:v -map [bgma]"));
        assertFalse(voiceOnly, voiceOnly.contains("amix"));
    }

    @Test
    public void subtitlesThenTitleAreChainedAndTheVideoIsReencoded() {
        String c = cmd(false, cover("好房", ""), "v.mp3", "s.srt", Collections.emptyList());
        // The subtitles output [outv_temp] feeds drawtext, which ends in [outv_filter]. Any video
        // filter turns -c:v copy into a libx264 re-encode.
        assertTrue(c, c.contains("-filter_complex [0:v]subtitles=s.srt:"));
        assertTrue(c, c.contains("[outv_temp];[outv_temp]drawtext="));
        assertTrue(c, c.endsWith("[outv_filter];[1:a]volume=1.0[bgma]; -map [outv_filter] -map [bgma] -c:v libx264 -c:a aac -pix_fmt yuv420p out.mp4"));
    }

    @Test
    public void titleTabooWordsAreReplacedThenTitleCutToTenAndSubtitleToThirteen() {
        List<ShortVideoTabooWordModel> taboo = java.util.Arrays.asList(new ShortVideoTabooWordModel("最好", "优质"),
                new ShortVideoTabooWordModel("VIP", "会员"));
        // Trace: 最好→优质 gives 全城优质的学区房源直降五十万, cut to ten characters as 全城优质的学区房源直. The lowercase
        // vip still matches VIP, giving 会员口:首付30%即可入住电梯洋房, cut to thirteen. The colon is then
        // escaped as \: and the percent sign as \\%.
        String c = cmd(false, cover("全城最好的学区房源直降五十万", "vip口:首付30%即可入住电梯洋房"), "", "", taboo);

        assertTrue(c, c.contains(":text='全城优质的学区房源直':fontsize=60"));
        assertTrue(c, c.contains(":text='会员口\\:首付30\\\\%即可入住':fontsize=40"));
    }

    @Test
    public void aTitledClipWithoutVoiceKeepsItsOwnSound() {
        String c = cmd(false, cover("好房", ""), "", "", Collections.emptyList());
        // With no voice, the optional map 0:a? keeps the clip's own sound if it has any, copied
        // without re-encoding.
        assertTrue(c, c.endsWith(" -map [outv_filter] -map 0:a? -c:v libx264 -c:a copy -pix_fmt yuv420p out.mp4"));
    }
}
