package com.dalvedor.videorecord.util;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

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
     * Joins the videos one after another, each for the length of its picture. Videos of one format (size, frame rate,
     * rotation, sound) are joined without re-encoding, through a list file in the cache; videos that differ (a picture's
     * clip, made at the screen size and 25 fps, among filmed ones) are re-encoded by the concat filter, each fitted into
     * the screen's size at 25 fps, its sound (silence where it has none) in one format and cut to that length.
     */
    public static String[] executeFastMergeVideo(Context context, List<String> videoPaths, String outputPath) {
        Set<String> formats = new HashSet<>();
        StringBuilder filter = new StringBuilder(), joined = new StringBuilder();
        int width = even(DeviceUtils.getScreenWidth(context)), height = even(DeviceUtils.getScreenHeight(context));
        for (int i = 0; i < videoPaths.size(); i++) {
            StringBuilder format = new StringBuilder();
            String sound = "anullsrc,";
            long length = 0;
            for (MediaFormat track : tracks(videoPaths.get(i))) {
                String mime = track.getString(MediaFormat.KEY_MIME);
                format.append(mime);
                for (String key : new String[]{MediaFormat.KEY_WIDTH, MediaFormat.KEY_HEIGHT, MediaFormat.KEY_FRAME_RATE, "rotation-degrees",
                        MediaFormat.KEY_SAMPLE_RATE, MediaFormat.KEY_CHANNEL_COUNT}) {
                    if (track.containsKey(key)) {
                        format.append(" ").append(key).append("=").append(track.getInteger(key));
                    }
                }
                format.append(";");
                if (mime.startsWith("audio/")) {
                    sound = "[" + i + ":a]";
                } else if (mime.startsWith("video/") && track.containsKey(MediaFormat.KEY_DURATION)) {
                    length = track.getLong(MediaFormat.KEY_DURATION);
                }
            }
            formats.add(format.toString());
            filter.append("[").append(i).append(":v]scale=").append(width).append(":").append(height).append(":force_original_aspect_ratio=decrease,pad=")
                    .append(width).append(":").append(height).append(":(ow-iw)/2:(oh-ih)/2,setsar=1,fps=25[v").append(i).append("];")
                    .append(sound).append("aformat=sample_rates=44100:channel_layouts=stereo,atrim=end=").append(length / 1000000.0).append("[a").append(i).append("];");
            joined.append("[v").append(i).append("][a").append(i).append("]");
        }
        if (formats.size() > 1) {
            List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-y"));
            for (String path : videoPaths) {
                command.addAll(Arrays.asList("-i", path));
            }
            command.addAll(Arrays.asList("-filter_complex", filter.append(joined).append("concat=n=").append(videoPaths.size()).append(":v=1:a=1[v][a]").toString(),
                    "-map", "[v]", "-map", "[a]", "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", outputPath));
            return command.toArray(new String[0]);
        }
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

    /**
     * The video's tracks as the extractor reads them; none where it can't read the video.
     */
    private static List<MediaFormat> tracks(String path) {
        MediaExtractor extractor = new MediaExtractor();
        List<MediaFormat> tracks = new ArrayList<>();
        try {
            extractor.setDataSource(path);
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                tracks.add(extractor.getTrackFormat(i));
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            extractor.release();
        }
        return tracks;
    }

    private static int even(int value) {
        return value / 2 * 2;
    }
}
