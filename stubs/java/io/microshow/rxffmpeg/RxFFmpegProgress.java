// Stand-in for RxFFmpeg's progress item (native ffmpeg): progress in percent and time (microseconds).
package io.microshow.rxffmpeg;

public class RxFFmpegProgress {
    public final int progress;
    public final long progressTime;

    public RxFFmpegProgress(int progress, long progressTime) { this.progress = progress; this.progressTime = progressTime; }
}
