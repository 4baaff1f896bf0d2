// The start's phone plays a sound or video file as its player would (Robolectric's player knows only what a test adds
// to it, and refuses any other file): its length read by the machine's ffprobe, once a file.
package start;

import android.media.MediaPlayer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

@Implements(MediaPlayer.class)
public class PhoneMediaPlayer extends ShadowMediaPlayer {
    @Implementation
    @Override
    protected void setDataSource(String path) throws IOException {
        DataSource source = DataSource.toDataSource(path);
        if (new File(path).isFile() && getMediaInfo(source) == null) {
            Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", path).start();
            String duration = new String(probe.getInputStream().readAllBytes(), StandardCharsets.US_ASCII).trim();
            if (duration.matches("[0-9.]+")) addMediaInfo(source, new MediaInfo((int) Math.round(Double.parseDouble(duration) * 1000), 0));
        }
        super.setDataSource(path);
    }
}
