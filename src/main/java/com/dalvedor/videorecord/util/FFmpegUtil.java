package com.dalvedor.videorecord.util;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

/**
 * Builds the ffmpeg command lines (program name first) that RxFFmpegInvoke runs.
 */
public class FFmpegUtil {

    /**
     * Copies the video without its sound.
     */
    public static String[] executeClearAudio(String inputPath, String outputPath) {
        return new String[]{"ffmpeg", "-y", "-i", inputPath, "-c:v", "copy", "-an", outputPath};
    }

    /**
     * Joins audio files given as one text, separated by '|'.
     */
    public static String[] executeToConcat(String audioPaths, String outputPath) {
        return new String[]{"ffmpeg", "-y", "-i", "concat:" + audioPaths, "-acodec", "copy", outputPath};
    }

    /**
     * Mixes the audio into the video's own sound, each at its volume (1 keeps it as it is, 0
     * mutes it); the result is as long as the video.
     */
    public static String[] executeToMix(String videoPath, String audioPath, String outputPath, float videoVolume, float audioVolume) {
        String filter = "[0:a]volume=" + videoVolume + "[a0];[1:a]volume=" + audioVolume + "[a1];"
                + "[a0][a1]amix=inputs=2:duration=first[a]";
        return new String[]{"ffmpeg", "-y", "-i", videoPath, "-i", audioPath, "-filter_complex", filter,
                "-map", "0:v", "-map", "[a]", "-c:v", "copy", "-c:a", "aac", outputPath};
    }

    /**
     * A still picture shown for the given seconds, with a silent sound track, so that it mixes and joins as a filmed clip.
     */
    public static String[] executePicToVideo(String picPath, int duration, String outputPath) {
        return new String[]{"ffmpeg", "-y", "-loop", "1", "-i", picPath, "-f", "lavfi", "-i", "anullsrc", "-t", String.valueOf(duration), "-r", "25",
                "-vf", "scale=trunc(iw/2)*2:trunc(ih/2)*2", "-pix_fmt", "yuv420p", "-c:v", "libx264", "-c:a", "aac", outputPath};
    }

    /**
     * Joins videos of the same format without re-encoding, through a list file in the cache.
     */
    public static String[] executeFastMergeVideo(Context context, List<String> videoPaths, String outputPath) {
        File list = new File(context.getCacheDir(), "merge_" + System.currentTimeMillis() + ".txt");
        try (FileWriter writer = new FileWriter(list)) {
            for (String path : videoPaths) {
                writer.write("file '" + path.replace("'", "'\\''") + "'\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new String[]{"ffmpeg", "-y", "-f", "concat", "-safe", "0", "-i", list.getAbsolutePath(), "-c", "copy", outputPath};
    }

    /**
     * Scales the video to videoWidth wide and padHeight high, and puts it on a black frame
     * screenHeight high, paddingHeight from the top.
     */
    public static String[] executeToAddPad(String inputPath, String outputPath, int videoWidth, int padHeight, int screenHeight, int paddingHeight) {
        String filter = "scale=" + even(videoWidth) + ":" + even(padHeight) + ",pad=" + even(videoWidth) + ":" + even(screenHeight)
                + ":0:" + paddingHeight + ":black";
        return new String[]{"ffmpeg", "-y", "-i", inputPath, "-vf", filter, "-c:a", "copy", outputPath};
    }

    public static String[] executeCompressVideo(String inputPath, String outputPath) {
        return new String[]{"ffmpeg", "-y", "-i", inputPath, "-c:v", "libx264", "-crf", "28", "-preset", "veryfast",
                "-c:a", "aac", outputPath};
    }

    /**
     * The index of the first audio track, or -1 when there is none.
     */
    public static int selectAudioTrack(MediaExtractor extractor) {
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith("audio/")) {
                return i;
            }
        }
        return -1;
    }

    private static int even(int value) {
        return value / 2 * 2;
    }
}
