// The start's phone records what its camera sees as a phone does (Robolectric's recorder writes nothing): at the stop
// (or a reset while recording), the machine's ffmpeg writes a test picture with a tone, as long as the recording ran
// and of its video size, to the output file in the recorder's format; a recording without a video source, the tone alone.
package start;

import android.media.MediaRecorder;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Implements(MediaRecorder.class)
public class PhoneMediaRecorder extends ShadowMediaRecorder {
    private long started;
    private boolean video;

    @Implementation
    @Override
    protected void setVideoSource(int source) {
        super.setVideoSource(source);
        video = true;
    }

    @Implementation
    @Override
    protected void start() {
        super.start();
        started = SystemClock.uptimeMillis();
    }

    @Implementation
    @Override
    protected void stop() {
        write();
        super.stop();
    }

    /** A reset while recording ends the recording as a stop does. */
    @Implementation
    @Override
    protected void reset() {
        write();
        super.reset();
    }

    private void write() {
        if (getState() != STATE_RECORDING) return;
        String seconds = String.valueOf(Math.max(1000, SystemClock.uptimeMillis() - started) / 1000.0);
        String size = (getVideoWidth() > 0 ? getVideoWidth() : 640) + "x" + (getVideoHeight() > 0 ? getVideoHeight() : 480);
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-y", "-v", "error"));
        if (video) command.addAll(Arrays.asList("-f", "lavfi", "-i", "testsrc=size=" + size + ":rate=15:duration=" + seconds));
        command.addAll(Arrays.asList("-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds));
        if (video) command.addAll(Arrays.asList("-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p"));
        // the container is the recorder's output format, whatever the file's name says (an MPEG-4 file named .mp3)
        command.addAll(Arrays.asList("-c:a", "aac", "-shortest", "-f", getOutputFormat() == MediaRecorder.OutputFormat.THREE_GPP ? "3gp" : "mp4", getOutputPath()));
        try {
            new ProcessBuilder(command).inheritIO().start().waitFor();
        } catch (Exception e) {
            System.out.println("the phone's recorder can't write " + getOutputPath() + ": " + e);
        }
    }
}
