// Stand-in for RxFFmpeg (native ffmpeg, not served): keeps the API the app calls; the work is native and
// not included, so every command reports an error to its listener or subscriber.
package io.microshow.rxffmpeg;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RxFFmpegInvoke {
    static final String NO_FFMPEG = "ffmpeg is not available: the native library is not included";
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    public interface IFFmpegListener {
        void onFinish();
        void onProgress(int progress, long progressTime);
        void onCancel();
        void onError(String message);
    }

    public static RxFFmpegInvoke getInstance() { return INSTANCE; }

    /** Like the library, the result arrives later on the main thread: here always an error. */
    public Flowable<RxFFmpegProgress> runCommandRxJava(String[] command) {
        return Flowable.<RxFFmpegProgress>error(new UnsupportedOperationException(NO_FFMPEG))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** Runs on the calling thread, like the library; reports the error at once. */
    public void runCommand(String[] command, IFFmpegListener listener) {
        if (listener != null) listener.onError(NO_FFMPEG);
    }

    public void exit() {}

    public void onDestroy() {}
}
