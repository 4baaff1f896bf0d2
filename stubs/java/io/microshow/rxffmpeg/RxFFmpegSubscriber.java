// Stand-in for RxFFmpeg's subscriber (native ffmpeg): maps the RxJava events to the four callbacks.
package io.microshow.rxffmpeg;

import io.reactivex.subscribers.ResourceSubscriber;

public abstract class RxFFmpegSubscriber extends ResourceSubscriber<RxFFmpegProgress> {
    public abstract void onFinish();
    public abstract void onProgress(int progress, long progressTime);
    public abstract void onCancel();
    public abstract void onError(String message);

    @Override public void onNext(RxFFmpegProgress p) { onProgress(p.progress, p.progressTime); }
    @Override public void onError(Throwable t) { if (t instanceof java.util.concurrent.CancellationException) onCancel(); else onError(String.valueOf(t.getMessage())); }
    @Override public void onComplete() { onFinish(); }
}
