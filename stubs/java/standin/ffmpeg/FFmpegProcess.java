// Runs an app's ffmpeg command line with the machine's ffmpeg (Debian's /usr/bin/ffmpeg), for the stand-ins of
// RxFFmpeg and com.coder.ffmpeg: the argument array as given (a leading "ffmpeg" is the program), progress read from
// ffmpeg's time= against the duration of the output (-t) or of the longest input.
package standin.ffmpeg;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FFmpegProcess {
    public interface Progress { void onProgress(int percent, long timeUs); }

    /** What stopped a run that did not finish: the cancel of {@link #cancel()}. */
    public static final String CANCELLED = "cancelled";
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static volatile Process running;
    private static volatile boolean cancelled;

    private FFmpegProcess() {}

    /** Runs the command on the calling thread; null when ffmpeg made its output, else its last lines (or CANCELLED). */
    public static String run(String[] command, Progress progress) {
        List<String> args = new ArrayList<>(Arrays.asList(command));
        if (!args.isEmpty() && "ffmpeg".equals(args.get(0))) args.remove(0);
        args.addAll(0, Arrays.asList("ffmpeg", "-nostdin"));
        long durationUs = 0;
        int t = args.lastIndexOf("-t");
        if (t > 0 && t + 1 < args.size()) durationUs = seconds(args.get(t + 1));
        boolean fixed = durationUs > 0;
        ArrayDeque<String> last = new ArrayDeque<>();
        cancelled = false;
        try {
            Process process = new ProcessBuilder(args).redirectErrorStream(true).start();
            running = process;
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
            StringBuilder line = new StringBuilder();
            for (int c; (c = in.read()) != -1; ) {
                if (c != '\r' && c != '\n') { line.append((char) c); continue; }
                if (line.length() == 0) continue;
                String text = line.toString();
                line.setLength(0);
                if (last.size() == 5) last.removeFirst();
                last.addLast(text);
                Matcher d = DURATION.matcher(text);
                if (!fixed && d.find()) durationUs = Math.max(durationUs, micros(d));
                Matcher m = TIME.matcher(text);
                if (m.find() && progress != null) {
                    long timeUs = micros(m);
                    progress.onProgress(durationUs > 0 ? (int) Math.min(100, timeUs * 100 / durationUs) : 0, timeUs);
                }
            }
            int code = process.waitFor();
            if (cancelled) return CANCELLED;
            return code == 0 ? null : "ffmpeg exit " + code + ": " + String.join("\n", last);
        } catch (Exception e) {
            return cancelled ? CANCELLED : String.valueOf(e.getMessage());
        } finally {
            running = null;
        }
    }

    /** Stops the command that runs now, if any. */
    public static void cancel() {
        Process process = running;
        if (process != null) {
            cancelled = true;
            process.destroy();
        }
    }

    private static long micros(Matcher m) {
        return (long) ((Long.parseLong(m.group(1)) * 3600 + Long.parseLong(m.group(2)) * 60 + Double.parseDouble(m.group(3))) * 1_000_000);
    }

    /** ffmpeg's duration forms: seconds ("1.5") or [HH:]MM:SS[.ms]; 0 when unreadable. */
    private static long seconds(String value) {
        try {
            double s = 0;
            for (String part : value.split(":")) s = s * 60 + Double.parseDouble(part);
            return (long) (s * 1_000_000);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
