// The start's phone plays a sound or video as its player would (Robolectric's player knows only what a test adds to it,
// and refuses any other source): whatever the app gives it (a path, a file, content or http Uri, a file descriptor, an
// asset's, a MediaDataSource) plays for its length, read by the machine's ffprobe, once a source; one that cannot be
// read fails to open with an IOException, as a phone's does.
package start;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaDataSource;
import android.media.MediaPlayer;
import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpCookie;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@Implements(MediaPlayer.class)
public class PhoneMediaPlayer extends ShadowMediaPlayer {
    @Implementation
    @Override
    protected void setDataSource(String path) throws IOException {
        know(DataSource.toDataSource(path), path, null);
        super.setDataSource(path);
    }

    @Implementation
    @Override
    protected void setDataSource(String path, Map<String, String> headers) throws IOException {
        know(DataSource.toDataSource(path, headers), path, null);
        super.setDataSource(path, headers);
    }

    @Implementation
    @Override
    protected void setDataSource(Context context, Uri uri, Map<String, String> headers, List<HttpCookie> cookies) throws IOException {
        DataSource source = DataSource.toDataSource(context, uri, headers, cookies);
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) know(source, uri.getPath(), null);
        else if (uri.getScheme().startsWith("http")) know(source, uri.toString(), null);
        else if (getMediaInfo(source) == null) know(source, null, context.getContentResolver().openInputStream(uri));
        super.setDataSource(context, uri, headers, cookies);
    }

    @Implementation
    @Override
    protected void setDataSource(FileDescriptor fd, long offset, long length) throws IOException {
        know(DataSource.toDataSource(fd, offset, length), fd, offset, length);
        super.setDataSource(fd, offset, length);
    }

    @Implementation
    @Override
    protected void setDataSource(AssetFileDescriptor afd) throws IOException {
        know(DataSource.toDataSource(afd), afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        super.setDataSource(afd);
    }

    @Implementation
    @Override
    protected void setDataSource(MediaDataSource media) throws IOException {
        DataSource source = DataSource.toDataSource(media);
        if (getMediaInfo(source) == null) {
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[65536];
            for (long at = 0, n; (n = media.readAt(at, buffer, 0, buffer.length)) > 0; at += n) bytes.write(buffer, 0, (int) n);
            know(source, null, new ByteArrayInputStream(bytes.toByteArray()));
        }
        super.setDataSource(media);
    }

    /** Gives a file descriptor's part (to its end for a negative length) its length; the descriptor stays open, its offset where it was. */
    private static void know(DataSource source, FileDescriptor fd, long offset, long length) throws IOException {
        if (getMediaInfo(source) != null) return;
        FileChannel channel = new FileInputStream(fd).getChannel(); // not closed: closing it would close the app's descriptor
        ByteBuffer bytes = ByteBuffer.allocate((int) Math.min(length < 0 ? Long.MAX_VALUE : length, Math.max(0, channel.size() - offset)));
        while (bytes.hasRemaining() && channel.read(bytes, offset + bytes.position()) > 0) {
        }
        know(source, null, new ByteArrayInputStream(bytes.array(), 0, bytes.position()));
    }

    /** Gives the source its length, read by ffprobe from the path or URL, or from the stream's bytes; an unreadable one fails to open. */
    private static void know(DataSource source, String path, InputStream content) throws IOException {
        if (getMediaInfo(source) != null) return;
        File copy = null;
        if (content != null) {
            copy = File.createTempFile("media", null);
            try (InputStream in = content) {
                Files.copy(in, copy.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
            path = copy.getPath();
        }
        String duration = "";
        if (path != null && (path.startsWith("http") || new File(path).isFile())) {
            Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", path).start();
            try {
                if (probe.waitFor(30, TimeUnit.SECONDS)) duration = new String(probe.getInputStream().readAllBytes(), StandardCharsets.US_ASCII).trim();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } finally {
                probe.destroy();
            }
        }
        if (copy != null) copy.delete();
        // a length of at least a millisecond, so that a looping player's completion waits for the clock
        if (!duration.matches("[0-9.]+")) throw new IOException("setDataSource failed.");
        addMediaInfo(source, new MediaInfo(Math.max(1, (int) Math.round(Double.parseDouble(duration) * 1000)), 0));
    }
}
