package com.lanlevan.ambarella.api;

/**
 * Progress of a file sent to the camera; onProgress gets the percent sent.
 */
public interface FileSendListener {
    void onProgress(int current);

    void onSuccess();

    void onFailed();
}
