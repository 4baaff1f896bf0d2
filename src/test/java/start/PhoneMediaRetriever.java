// The start's phone reads a video file's width, height, length, bit rate, sound track and first frame (a sound file's length) as its decoder
// would (Robolectric's retriever knows only what a test adds to it): the machine's ffprobe and ffmpeg read them once a file.
package start;

import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

/**
 * Before Robolectric's retriever looks a file up, ffprobe and ffmpeg give it the file's metadata
 * and first frame.
 */
@Implements(MediaMetadataRetriever.class)
public class PhoneMediaRetriever extends ShadowMediaMetadataRetriever {
    /**
     * One key per path and last-modified time already probed; the set is static, so it is shared
     * by every retriever in the JVM.
     */
    private static final Set<String> read = new HashSet<>();

    @Implementation
    @Override
    protected void setDataSource(String path) {
        // add returns false for a key it holds, so a file is probed once until its modification
        // time changes; a path that is no file skips straight to the superclass.
        if (new File(path).isFile() && read.add(path + new File(path).lastModified())) {
            try {
                Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v", "-show_entries", "stream=width,height:format=duration,bit_rate",
                        "-of", "csv=p=0", path).start();
                // Splitting on commas and whitespace flattens the output into one list, read as
                // width, height, seconds, then bit rate.
                String[] found = new String(probe.getInputStream().readAllBytes(), StandardCharsets.US_ASCII).trim().split("[,\\s]+");
                if (found.length >= 3) {
                    addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, found[0]);
                    addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, found[1]);
                    // Seconds become milliseconds: "2.5" gives 2500.
                    addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(Math.round(Double.parseDouble(found[2]) * 1000)));
                    if (found.length >= 4) addMetadata(path, MediaMetadataRetriever.METADATA_KEY_BITRATE, found[3]);
                    Process sound = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "a", "-show_entries", "stream=index", "-of", "csv=p=0", path).start();
                    // Any stream index printed means the file has a sound track.
                    if (!new String(sound.getInputStream().readAllBytes(), StandardCharsets.US_ASCII).trim().isEmpty()) addMetadata(path, MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");
                    File frame = File.createTempFile("frame", ".png");
                    // waitFor keeps the PNG from being decoded before ffmpeg has finished writing
                    // it.
                    new ProcessBuilder("ffmpeg", "-nostdin", "-y", "-v", "error", "-i", path, "-frames:v", "1", frame.getPath()).start().waitFor();
                    // The one decoded frame answers for times 0 and 1.
                    for (long time : new long[]{0, 1}) addFrame(path, time, BitmapFactory.decodeFile(frame.getPath()));
                } else if (found.length <= 2 && found[0].matches("[0-9.]+")) { // a sound: its length only
                    // With no video stream only the format's duration prints, so the first field
                    // is the length.
                    addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(Math.round(Double.parseDouble(found[0]) * 1000)));
                }
            } catch (Exception e) {
                System.out.println("the phone's decoder can't read " + path + ": " + e);
            }
        }
        // The superclass then serves whatever was added above.
        super.setDataSource(path);
    }
}
