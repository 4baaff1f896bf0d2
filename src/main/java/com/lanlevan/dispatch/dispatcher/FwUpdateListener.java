/*
 * Callbacks for a firmware update's success, failure and progress percentage.
 */
package com.lanlevan.dispatch.dispatcher;

public interface FwUpdateListener {
    void onSuccess();
    void onFailure();
    void onProgress(int percent);
}
