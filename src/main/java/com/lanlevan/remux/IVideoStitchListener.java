/*
 * Receives stitch progress in percent and the final result code.
 */
package com.lanlevan.remux;

public interface IVideoStitchListener {
    void onVideoStitchProgressChanged(int progress);

    void onVideoStitchStateChanged(RetCode retCode);
}
