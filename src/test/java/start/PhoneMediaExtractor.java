// The start's phone reads a video or sound file's tracks as its extractor would (Robolectric's extractor knows only the
// tracks a test adds to it): each track's format (mime, size, frame rate, length, sample rate, channels) read by the machine's ffprobe.
package start;

import android.media.MediaExtractor;
import android.media.MediaFormat;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.charset.StandardCharsets;

@Implements(MediaExtractor.class)
public class PhoneMediaExtractor extends ShadowMediaExtractor {
    @Implementation
    @Override
    protected void setDataSource(String path) {
        super.setDataSource(path);
        if (getTrackCount() > 0 || !new File(path).isFile()) return; // a test's tracks stay as they are
        try {
            Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "stream=codec_type,codec_name,width,height,sample_rate,channels,avg_frame_rate,duration",
                    "-of", "csv=p=0", path).start();
            for (String line : new String(probe.getInputStream().readAllBytes(), StandardCharsets.US_ASCII).trim().split("\n")) {
                String[] found = line.trim().split(","); // codec_name, codec_type, width,height (video) or sample_rate,channels (audio), frame rate, duration
                if (found.length < 6 || !(found[1].equals("video") || found[1].equals("audio"))) continue;
                boolean video = found[1].equals("video");
                String mime = found[0].equals("h264") ? "video/avc" : found[0].equals("hevc") ? "video/hevc" : found[0].equals("aac") ? "audio/mp4a-latm"
                        : found[0].equals("mp3") ? "audio/mpeg" : found[1] + "/" + found[0];
                MediaFormat format = video ? MediaFormat.createVideoFormat(mime, Integer.parseInt(found[2]), Integer.parseInt(found[3]))
                        : MediaFormat.createAudioFormat(mime, Integer.parseInt(found[2]), Integer.parseInt(found[3]));
                String[] rate = found[4].split("/");
                if (video && rate.length == 2 && !rate[1].equals("0")) format.setInteger(MediaFormat.KEY_FRAME_RATE, Math.round(Float.parseFloat(rate[0]) / Float.parseFloat(rate[1])));
                if (found[5].matches("[0-9.]+")) format.setLong(MediaFormat.KEY_DURATION, Math.round(Double.parseDouble(found[5]) * 1_000_000));
                addTrack(DataSource.toDataSource(path), format, new byte[0]);
            }
        } catch (Exception e) {
            System.out.println("the phone's extractor can't read " + path + ": " + e);
        }
        super.setDataSource(path);
    }
}
