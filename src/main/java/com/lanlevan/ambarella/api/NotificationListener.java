package com.lanlevan.ambarella.api;

/**
 * A message the camera sends on its own: its type (e.g. "record_stop"), its param and the raw JSON.
 */
public interface NotificationListener {
    void onReceive(String type, String message, String json);
}
