// Stand-in for the com.coder.ffmpeg callback (native ffmpeg): the five events of a command.
package com.coder.ffmpeg.call;

public interface CommonCallBack {
    void onStart();
    void onProgress(int progress, long pts);
    void onComplete();
    void onCancel();
    void onError(int errorCode, String errorMsg);
}
