// Stand-in for RxFFmpeg (native ffmpeg): keeps the API the app calls and runs its command lines with the machine's
// ffmpeg (standin.ffmpeg.FFmpegProcess), reporting progress, the finish, a cancel (exit()) or ffmpeg's error.
package io.microshow.rxffmpeg;

import java.util.concurrent.CancellationException;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import standin.ffmpeg.FFmpegProcess;

public class RxFFmpegInvoke {
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    public interface IFFmpegListener {
        void onFinish();
        void onProgress(int progress, long progressTime);
        void onCancel();
        void onError(String message);
    }

    public static RxFFmpegInvoke getInstance() { return INSTANCE; }

    /** Like the library, runs in the background and hands its events to the main thread. */
    public Flowable<RxFFmpegProgress> runCommandRxJava(String[] command) {
        return Flowable.<RxFFmpegProgress>create(emitter -> {
            String error = FFmpegProcess.run(command, (progress, time) -> emitter.onNext(new RxFFmpegProgress(progress, time)));
            if (error == null) emitter.onComplete();
            else emitter.onError(FFmpegProcess.CANCELLED.equals(error) ? new CancellationException(error) : new RuntimeException(error));
        }, BackpressureStrategy.LATEST).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Runs on the calling thread, like the library. */
    public void runCommand(String[] command, IFFmpegListener listener) {
        String error = FFmpegProcess.run(command, (progress, time) -> { if (listener != null) listener.onProgress(progress, time); });
        if (listener == null) return;
        if (error == null) listener.onFinish();
        else if (FFmpegProcess.CANCELLED.equals(error)) listener.onCancel();
        else listener.onError(error);
    }

    public void exit() { FFmpegProcess.cancel(); }

    public void onDestroy() {}
}
