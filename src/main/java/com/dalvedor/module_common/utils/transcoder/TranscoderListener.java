package com.dalvedor.module_common.utils.transcoder;

/**
 * Events of one transcode, delivered on the main thread.
 */
public interface TranscoderListener {

    /** progress from 0 to 1 */
    void onTranscodeProgress(double progress);

    /** successCode is Transcoder.SUCCESS_TRANSCODED or Transcoder.SUCCESS_NOT_NEEDED */
    void onTranscodeCompleted(int successCode);

    void onTranscodeCanceled();

    void onTranscodeFailed(Throwable exception);
}
