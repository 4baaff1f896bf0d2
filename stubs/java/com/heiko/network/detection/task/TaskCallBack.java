// Replacement for the heiko network-detection library's callback (library not served).
package com.heiko.network.detection.task;

public interface TaskCallBack {
    void onUpdated(String log);
    void onFinish(String log);
    void onFailed(Exception e);
}
